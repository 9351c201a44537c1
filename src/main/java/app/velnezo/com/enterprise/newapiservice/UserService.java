/*
 * Declares Retrofit form POST endpoints for user accounts and mines features. Each method sends a
 * single requestInfo field and parses the reply as GetUniversal. All paths except getAccessToken
 * start with /apis/, so they resolve from the host root and ignore any path in the base URL.
 */
package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//用户信息
public interface UserService {

    /**
     * A null requestInfo drops the field, and the POST goes out with an empty form body.
     */
    @FormUrlEncoded
    @POST("/apis/users/askLogin")
    Call<GetUniversal> askLogin(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/changePassword")
    Call<GetUniversal> changePassword(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/checkUser")
    Call<GetUniversal> checkUser(
            @Field("requestInfo") String requestInfo
    );

    /**
     * This path has no leading slash, so it is appended to the base URL's path: with a base path
     * of /v1/ it resolves to /v1/apis/users/getAccessToken, while the other methods ignore /v1/.
     */
    @FormUrlEncoded
    @POST("apis/users/getAccessToken")
    Call<GetUniversal> getAccessToken(
            @Field("requestInfo") String requestInfo
    );

    /**
     * This is routed to /apis/mines/ rather than /apis/users/, as are getSignin, getTasks and
     * signin.
     */
    @FormUrlEncoded
    @POST("/apis/mines/getJobCount")
    Call<GetUniversal> getJobCount(
            @Field("requestInfo") String requestInfo
    );

    //getSignin 获取签到
    @FormUrlEncoded
    @POST("/apis/mines/getSignin")
    Call<GetUniversal> getSignin(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/mines/getTasks")
    Call<GetUniversal> getTasks(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/getUserDetail")
    Call<GetUniversal> getUserDetail(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/register")
    Call<GetUniversal> register(
            @Field("requestInfo") String requestInfo
    );

    //signin 签到
    @FormUrlEncoded
    @POST("/apis/mines/signin")
    Call<GetUniversal> signin(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/thirdpartylogin")
    Call<GetUniversal> thirdpartylogin(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/tieWechat")
    Call<GetUniversal> tieWechat(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/updateIdentity")
    Call<GetUniversal> updateIdentity(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/users/updatePhone")
    Call<GetUniversal> updatePhone(
            @Field("requestInfo") String requestInfo
    );

    /**
     * Each call returns a new Call that can run once, so clone it to retry.
     */
    @FormUrlEncoded
    @POST("/apis/users/updateWechat")
    Call<GetUniversal> updateWechat(
            @Field("requestInfo") String requestInfo
    );

}
