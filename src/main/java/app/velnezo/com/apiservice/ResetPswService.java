/*
 * Retrofit interface that posts to the same changePassword endpoint as ModifyPswService, with cate
 * sent as requestInfo.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetPswService {
    @POST("/apis/users/changePassword")
    @FormUrlEncoded
    Call<GetUniversal> cate(@Field("requestInfo") String cate);
}
