/*
 * Retrofit interface for job subscriptions: one POST lists the user's subscriptions and another
 * adds one, while DeleteSubService removes them. Both send requestInfo.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MySubScritpptionService {
    @FormUrlEncoded
    @POST("/apis/jobs/getUserJobSubscriptions")
    Call<GetUniversal> cate(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/addUserJobSubscription")
    @FormUrlEncoded
    Call<GetUniversal> addUserJob(@Field("requestInfo") String requestInfo);
}
