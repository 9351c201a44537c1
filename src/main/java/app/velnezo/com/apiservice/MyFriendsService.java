/*
 * Retrofit interface with one POST that fetches the user's relationships; the cate parameter is
 * sent as the requestInfo form field.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人脉
 */
public interface MyFriendsService {
    @POST("/apis/users/getUserRelationships")
    @FormUrlEncoded
    Call<GetUniversal> getFriends(@Field("requestInfo") String cate);
}
