/*
 * Retrofit interface for invite codes: one POST creates a code and another reads the code count.
 * Both send a requestInfo field and return GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 生成邀请码
 */
public interface InviteCodeService {
    @POST("/apis/users/createInviteCode")
    @FormUrlEncoded
    Call<GetUniversal> generateCode(@Field("requestInfo") String requestInfo);

    @POST("/apis/users/getInviteCodeCount")
    @FormUrlEncoded
    Call<GetUniversal> getrCodeCount(@Field("requestInfo") String requestInfo);
}
