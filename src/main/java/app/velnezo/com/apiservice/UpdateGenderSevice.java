/*
 * Form POST to the user sex update endpoint, sending the string argument as field requestInfo and
 * parsing a GetUniversal reply.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 修改性别
 */

public interface UpdateGenderSevice {
    @FormUrlEncoded
    @POST("/apis/users/updateSex")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
