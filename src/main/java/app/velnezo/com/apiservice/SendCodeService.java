/*
 * Retrofit interface with one POST that sends a verification code; the cate parameter is sent as
 * the requestInfo form field.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发送验证码-共用
 */
public interface SendCodeService {
    @POST("/apis/compres/sendCode")
    @FormUrlEncoded
    Call<GetUniversal> sendCode(@Field("requestInfo") String cate);
}
