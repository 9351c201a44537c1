/*
 * Retrofit interface for apprenticeship features: finding and ranking masters and apprentices,
 * applying and handling applications, user feeds with rewards, gifts and deletion, apprentice
 * groups, and a location trace. Every method posts one requestInfo form field and returns
 * GetUniversal. Every path starts with a slash, so each one resolves from the host root of the
 * base URL. lbstrace is the only path here under sns rather than apprenticeship.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MasterService {
    @POST("/apis/apprenticeship/getAreaApprentices")
    @FormUrlEncoded
    Call<GetUniversal> getAreaApprentices(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getRecommendMasters")
    @FormUrlEncoded
    Call<GetUniversal> getRecommendMasters(@Field("requestInfo") String requestInfo);

    /**
     * Named applyMaster in code, but it posts to applyApprenticeship.
     */
    @POST("/apis/apprenticeship/applyApprenticeship")
    @FormUrlEncoded
    Call<GetUniversal> applyMaster(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getApprenticeApplications")
    @FormUrlEncoded
    Call<GetUniversal> getApprenticeApplications(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/operateApprenticeApplication")
    @FormUrlEncoded
    Call<GetUniversal> operateApprenticeApplication(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getMasterRanks")
    @FormUrlEncoded
    Call<GetUniversal> getMasterRanks(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getUserMasters")
    @FormUrlEncoded
    Call<GetUniversal> getUserMasters(@Field("requestInfo") String requestInfo);

    /**
     * The method name is singular while the endpoint is getUserApprentices.
     */
    @POST("/apis/apprenticeship/getUserApprentices")
    @FormUrlEncoded
    Call<GetUniversal> getUserApprentice(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getApprenticeStatistics")
    @FormUrlEncoded
    Call<GetUniversal> getApprenticeStatistics(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/publishFeed")
    @FormUrlEncoded
    Call<GetUniversal> publishFeed(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getUserFeeds")
    @FormUrlEncoded
    Call<GetUniversal> getUserFeeds(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/rewardFeed")
    @FormUrlEncoded
    Call<GetUniversal> rewardFeed(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/addApprenticeGroup")
    @FormUrlEncoded
    Call<GetUniversal> addApprenticeGroup(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/getGroupMembers")
    @FormUrlEncoded
    Call<GetUniversal> getGroupMembers(@Field("requestInfo") String requestInfo);

    /**
     * Shares the sns prefix with JianghuService's rank call.
     */
    @POST("/apis/sns/lbstrace")
    @FormUrlEncoded
    Call<GetUniversal> lbstrace(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/deleteFeed")
    @FormUrlEncoded
    Call<GetUniversal> deleteFeed(@Field("requestInfo") String requestInfo);

    @POST("/apis/apprenticeship/givegift")
    @FormUrlEncoded
    Call<GetUniversal> givegift(@Field("requestInfo") String requestInfo);
}
