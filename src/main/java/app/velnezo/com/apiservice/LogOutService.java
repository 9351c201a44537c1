/*
 * Retrofit interface with one POST that logs the user out, sending requestInfo and returning
 * GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogOutService {
    @POST("/apis/users/logout")
    @FormUrlEncoded
    Call<GetUniversal> cate(@Field("requestInfo") String requestInfo);
}
