/*
 * Form POST to the title update endpoint, posting the string as field requestInfo and parsing the
 * reply as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 更新职位
 */

public interface UpdateTitleSevice {
    @FormUrlEncoded
    @POST("/apis/users/updateTitle")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
