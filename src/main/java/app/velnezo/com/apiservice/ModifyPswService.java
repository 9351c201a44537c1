/*
 * Retrofit interface with one POST to changePassword; ResetPswService declares the same endpoint,
 * so both send requestInfo to one path.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ModifyPswService {
    @POST("/apis/users/changePassword")
    @FormUrlEncoded
    Call<GetUniversal> cate(@Field("requestInfo") String requestInfo);
}
