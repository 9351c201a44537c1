/*
 * Retrofit interface with one POST that registers a user, sending requestInfo as a form field and
 * returning GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 注册
 */
public interface RegisterService {
    @POST("/apis/users/register")
    @FormUrlEncoded
    Call<GetUniversal> cate(@Field("requestInfo") String requestInfo);
}
