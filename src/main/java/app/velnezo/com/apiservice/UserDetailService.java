/*
 * Four form POSTs for user data: fetching details, inserting an HR record, checking in and
 * fetching the archive. Each sends one string as field requestInfo and returns a GetUniversal
 * call; the archive method's Java name differs from its endpoint path.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户详情相关接口
 */

public interface UserDetailService {
    @FormUrlEncoded
    @POST("/apis/users/getUserDetail")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
    @FormUrlEncoded
    @POST("/apis/mines/insertHR")
    Call<GetUniversal> insertHR(@Field("requestInfo") String uid);
    @FormUrlEncoded
    @POST("/apis/users/checkin")
    Call<GetUniversal> checkin(@Field("requestInfo") String uid);
    @FormUrlEncoded
    @POST("/apis/users/getUserArchive")
    Call<GetUniversal> getUserFile(@Field("requestInfo") String uid);

}
