/*
 * Form POST to the nickname update endpoint; the string argument fills field requestInfo and the
 * reply parses as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 更新用户昵称
 */

public interface UpdateNameService {
    @FormUrlEncoded
    @POST("/apis/users/updateNickname")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
