/*
 * Retrofit interface with one POST that logs the user in, sending requestInfo as a form field and
 * returning GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录
 */
public interface LoginService {
    @POST("/apis/users/login")
    @FormUrlEncoded
    Call<GetUniversal> cate(@Field("requestInfo") String requestInfo);
}
