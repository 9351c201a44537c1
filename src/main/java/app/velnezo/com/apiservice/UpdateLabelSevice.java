/*
 * Form POST to the user tags update endpoint, sending the string as field requestInfo and
 * returning a GetUniversal call.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 更新标签
 */

public interface UpdateLabelSevice {
    @FormUrlEncoded
    @POST("/apis/users/updateUserTags")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
