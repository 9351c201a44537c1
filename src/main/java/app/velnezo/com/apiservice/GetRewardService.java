/*
 * Retrofit interface with one form-encoded POST for recommended rewards; annotation order does not
 * matter, and cate is sent as requestInfo.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetRewardService {
    @FormUrlEncoded
    @POST("/apis/rewards/getRecommendRewards")
    Call<GetUniversal> cate(@Field("requestInfo") String cate);
}
