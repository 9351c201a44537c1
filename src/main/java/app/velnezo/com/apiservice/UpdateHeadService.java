/*
 * Form POST to the avatar update endpoint; the string argument becomes field requestInfo and the
 * reply parses as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 更新用户头像
 */

public interface UpdateHeadService {
    @FormUrlEncoded
    @POST("/apis/users/updateAvator")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
