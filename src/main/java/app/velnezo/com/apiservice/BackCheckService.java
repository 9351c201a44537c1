/*
 * Retrofit interface for background-screening calls: listing, recommending and detailing
 * screenings, complaints and their options, participants, payment, reports, tags, and building a
 * screening. The /apis methods post one requestInfo form field and return GetUniversal. The three
 * user/ methods instead post each map entry as its own form field and return BaseResponse. Paths
 * with a leading slash resolve from the host root of the Retrofit base URL, while the user/ paths
 * have no slash and are appended to the base URL's path, so the two groups can land under
 * different prefixes.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BackCheckService {
    @POST("/apis/screening/getPersonalscreenings")
    @FormUrlEncoded
    Call<GetUniversal> getBackFirst(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getRecommendPersonalscreenings")
    @FormUrlEncoded
    Call<GetUniversal> getTitleBack(@Field("requestInfo") String requestInfo);

    /**
     * Posts to the same endpoint with the same field as GetHotPersonalsService.getHotPersonal.
     */
    @POST("/apis/screening/getHotPersonalscreenings")
    @FormUrlEncoded
    Call<GetUniversal> getHotBack(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getPersonalScreeningDetail")
    @FormUrlEncoded
    Call<GetUniversal> getBackDetail(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/addScreeningComplaint")
    @FormUrlEncoded
    Call<GetUniversal> addScreeningComplaint(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getScreeningParticipant")
    @FormUrlEncoded
    Call<GetUniversal> getScreeningParticipant(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/addParticipant")
    @FormUrlEncoded
    Call<GetUniversal> addParticipant(@Field("requestInfo") String requestInfo);

    /**
     * getBackOrder and doBackPay use the backcheck prefix rather than screening.
     */
    @POST("/apis/backcheck/getBackDetails")
    @FormUrlEncoded
    Call<GetUniversal> getBackOrder(@Field("requestInfo") String requestInfo);

    @POST("/apis/backcheck/doBackPay")
    @FormUrlEncoded
    Call<GetUniversal> doBackPay(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getPublishedScreeningResult")
    @FormUrlEncoded
    Call<GetUniversal> getPublishedScreeningResult(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getScreeningReportDetail")
    @FormUrlEncoded
    Call<GetUniversal> getScreeningReportDetail(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getScreeningReportResult")
    @FormUrlEncoded
    Call<GetUniversal> getScreeningReportResult(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/buildScreeningTag")
    @FormUrlEncoded
    Call<GetUniversal> buildScreeningTag(@Field("requestInfo") String requestInfo);
    /**
     * 提交背调申请
     */
    @POST("/apis/screening/buildScreening")
    @FormUrlEncoded
    Call<GetUniversal> buildScreening(@Field("requestInfo") String requestInfo);

    /**
     * 添加个人信息到背调系统
     */
    @POST("/apis/screening/addPersonalScreening")
    @FormUrlEncoded
    Call<GetUniversal> addPersonalScreening(@Field("requestInfo") String requestInfo);

    @POST("/apis/screening/getScreeningComplaintOptions")
    @FormUrlEncoded
    Call<GetUniversal> getScreeningComplaintOptions(@Field("requestInfo") String requestInfo);

    /**
     * Retrofit throws if the map, any key or any value is null, so callers must fill every entry
     * before the call is built.
     */
    @POST("user/userback-record-post")
    @FormUrlEncoded
    Call<BaseResponse> userback_post(@FieldMap Map<String, String> map);

    @POST("user/userback-record-view")
    @FormUrlEncoded
    Call<BaseResponse> userback_view(@FieldMap Map<String, String> map);

    @POST("user/userback-record-list")
    @FormUrlEncoded
    Call<BaseResponse> record_list(@FieldMap Map<String, String> map);
    @POST("/apis/screening/getSpecificSupportOptions")
    @FormUrlEncoded
    Call<GetUniversal> getSpecificSupportOptions(@Field("requestInfo") String requestInfo);

}
