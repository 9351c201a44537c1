/*
 * Retrofit interface for bounty rewards: publishing, paying and unshelving rewards, reading
 * details and published results, bidding, and handling candidates and appointments. Every method
 * posts a single requestInfo form field and returns GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RewardService {
    @POST("/apis/rewards/getRewardDetail")
    @FormUrlEncoded
    Call<GetUniversal> getRewardDetail(@Field("requestInfo") String requestInfo);

    /**
     * rewardAppointResult posts to subscribeRewardCandidate, the reward counterpart of
     * JobBaseService.applyForPoster.
     */
    @POST("/apis/rewards/subscribeRewardCandidate")
    @FormUrlEncoded
    Call<GetUniversal> rewardAppointResult(@Field("requestInfo") String requestInfo);

    /**
     * rewardPeopleResult lists a reward's candidates, like jobTalent does for jobs.
     */
    @POST("/apis/rewards/getRewardCandidates")
    @FormUrlEncoded
    Call<GetUniversal> rewardPeopleResult(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/getPublishedRewardsResult")
    @FormUrlEncoded
    Call<GetUniversal> getRewardResult(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/publishReward")
    @FormUrlEncoded
    Call<GetUniversal> offerReward(@Field("requestInfo") String requestInfo);

    /**
     * HeRewards reads the rewards a given user has published, the counterpart of TaJob.
     */
    @POST("/apis/rewards/getUserPublishedRewards")
    @FormUrlEncoded
    Call<GetUniversal> HeRewards(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/payReward")
    @FormUrlEncoded
    Call<GetUniversal> payReward(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/bidReward")
    @FormUrlEncoded
    Call<GetUniversal> bidReward(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/getUserBidRewards")
    @FormUrlEncoded
    Call<GetUniversal> getUserBidRewards(@Field("requestInfo") String requestInfo);

    @POST("/apis/rewards/getUserRewardAppointments")
    @FormUrlEncoded
    Call<GetUniversal> getRewardAppoint(@Field("requestInfo") String requestInfo);

    /**
     * operateRewardAppoint mirrors JobBaseService.agreeAppoint for rewards.
     */
    @POST("/apis/rewards/operateRewardAppointment")
    @FormUrlEncoded
    Call<GetUniversal> operateRewardAppoint(@Field("requestInfo") String requestInfo);
    /**
     * Callers use the name unSheleveRewardResult as spelled; it posts to unShelveReward.
     */
    @POST("/apis/rewards/unShelveReward")
    @FormUrlEncoded
    Call<GetUniversal> unSheleveRewardResult(@Field("requestInfo") String requestInfo);
}
