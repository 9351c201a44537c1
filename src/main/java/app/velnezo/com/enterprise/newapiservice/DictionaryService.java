/*
 * Declares Retrofit dictionary lookups in two styles. The first group posts an arbitrary form
 * field map and parses the reply as BaseResponse. The later group posts a single requestInfo form
 * field and parses GetUniversal. Retrofit builds the implementation from this interface, so each
 * method only describes a request: the returned Call does nothing until execute or enqueue is
 * called, and each Call runs once. Paths without a leading slash resolve under the base URL's
 * path, while the /apis/ paths resolve from the host root.
 */
package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//字典
public interface DictionaryService {
    //获取全部字典值
    @FormUrlEncoded
    @POST("dict/get-dao-value")
    Call<BaseResponse> getDaoValueApi(
        @FieldMap Map<String, String> fieldMap
    );


    //单独获取字典
    @FormUrlEncoded
    @POST("company/nature")
    Call<BaseResponse> nature(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * Each map entry becomes one form field, and Retrofit throws an IllegalArgumentException if
     * the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("company/scale")
    Call<BaseResponse> scale(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * The path is relative, so with a base URL path of /api/ the request goes to
     * /api/company/uptrade.
     */
    @FormUrlEncoded
    @POST("company/uptrade")
    Call<BaseResponse> uptrade(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * An empty map is accepted and sends the POST with an empty form body.
     */
    @FormUrlEncoded
    @POST("company/welfare")
    Call<BaseResponse> welfare(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * Retrofit form-encodes the keys and values before sending, because the FieldMap is not marked
     * as already encoded.
     */
    @FormUrlEncoded
    @POST("company/financle")
    Call<BaseResponse> financle(
        @FieldMap Map<String, String> fieldMap
    );


    /**
     * Like the company lookups above, the reply parses as BaseResponse, not GetUniversal.
     */
    @FormUrlEncoded
    @POST("job/areas")
    Call<BaseResponse> areas(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * Passing a null map, rather than an empty one, makes Retrofit throw instead of sending the
     * request.
     */
    @FormUrlEncoded
    @POST("job/edu")
    Call<BaseResponse> edu(
        @FieldMap Map<String, String> fieldMap
    );

    @FormUrlEncoded
    @POST("job/job-type")
    Call<BaseResponse> jobType(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * Form fields follow the map's iteration order, so a LinkedHashMap keeps its insertion order
     * in the body.
     */
    @FormUrlEncoded
    @POST("job/jobfir")
    Call<BaseResponse> jobfir(
        @FieldMap Map<String, String> fieldMap
    );


    /**
     * Each invocation returns a fresh Call. Executing one twice throws IllegalStateException, so
     * clone it to retry.
     */
    @FormUrlEncoded
    @POST("job/overtime")
    Call<BaseResponse> overtime(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * Whether the reply parses into BaseResponse depends on the converter registered on the
     * Retrofit instance.
     */
    @FormUrlEncoded
    @POST("job/targetcurr")
    Call<BaseResponse> targetcurr(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * A non-2xx reply still completes the Call, but body() is null and the error is in
     * errorBody().
     */
    @FormUrlEncoded
    @POST("job/wage")
    Call<BaseResponse> wage(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * A network failure surfaces as an IOException from execute, or through onFailure from
     * enqueue, and not as a response.
     */
    @FormUrlEncoded
    @POST("job/workexp")
    Call<BaseResponse> workexp(
        @FieldMap Map<String, String> fieldMap
    );


    /**
     * Map keys become the form field names as they are, so one map cannot send two fields with the
     * same name.
     */
    @FormUrlEncoded
    @POST("job/duration")
    Call<BaseResponse> duration(
        @FieldMap Map<String, String> fieldMap
    );

    /**
     * This is the last of the map-based group. The following endpoints take requestInfo and return
     * GetUniversal, so switching a caller between the groups changes how it builds the request.
     */
    @FormUrlEncoded
    @POST("job/job-attraction")
    Call<BaseResponse> jobAttraction(
        @FieldMap Map<String, String> fieldMap
    );


    //获取公司行业
    @FormUrlEncoded
    @POST("/apis/dicts/getIndustry")
    Call<GetUniversal> getIndustry(
            @Field("requestInfo") String requestInfo
    );

    //获取公司融资信息
    @FormUrlEncoded
    @POST("/apis/dicts/getFinancing")
    Call<GetUniversal> getFinancing(
            @Field("requestInfo") String requestInfo
    );

    //获取公司规模
    @FormUrlEncoded
    @POST("/apis/dicts/getTeamSize")
    Call<GetUniversal> getTeamSize(
            @Field("requestInfo") String requestInfo
    );

    //获取公司历程类型
    @FormUrlEncoded
    @POST("/apis/dicts/getCompanyHistoryType")
    Call<GetUniversal> getCompanyHistoryType(
            @Field("requestInfo") String requestInfo
    );

    //获取公司产品风格
    @FormUrlEncoded
    @POST("/apis/dicts/getCompanyProductStyle")
    Call<GetUniversal> getCompanyProductStyle(
            @Field("requestInfo") String requestInfo
    );

    //获取公司印象tag
    @FormUrlEncoded
    @POST("/apis/dicts/getCompanyImpression")
    Call<GetUniversal> getCompanyImpression(
            @Field("requestInfo") String requestInfo
    );

    //获取关系标签
    @FormUrlEncoded
    @POST("/apis/dicts/getCompanyRelation")
    Call<GetUniversal> getCompanyRelation(
            @Field("requestInfo") String requestInfo
    );

    //取性别
    @FormUrlEncoded
    @POST("/apis/dicts/getSex")
    Call<GetUniversal> getSex(
            @Field("requestInfo") String requestInfo
    );

    //取员工印象标签
    @FormUrlEncoded
    @POST("/apis/dicts/getApplicantImpression")
    Call<GetUniversal> getApplicantImpression(
            @Field("requestInfo") String requestInfo
    );

    //获取公司印象
    @FormUrlEncoded
    @POST("/apis/dicts/getCompanyTag")
    Call<GetUniversal> getCompanyTag(
            @Field("requestInfo") String requestInfo
    );

    //取地区列表
    @FormUrlEncoded
    @POST("/apis/dicts/getArea")
    Call<GetUniversal> getArea(
            @Field("requestInfo") String requestInfo
    );

    //取学历列表
    @FormUrlEncoded
    @POST("/apis/dicts/getEdu")
    Call<GetUniversal> getEdu(
            @Field("requestInfo") String requestInfo
    );

    //取工作经验
    @FormUrlEncoded
    @POST("/apis/dicts/getExperience")
    Call<GetUniversal> getExperience(
            @Field("requestInfo") String requestInfo
    );

    //取职位类别
    @FormUrlEncoded
    @POST("/apis/dicts/getJobType")
    Call<GetUniversal> getJobType(
            @Field("requestInfo") String requestInfo
    );

    //取岗位薪资
    @FormUrlEncoded
    @POST("/apis/dicts/getSalary")
    Call<GetUniversal> getSalary(
            @Field("requestInfo") String requestInfo
    );

    //取发布时长
    @FormUrlEncoded
    @POST("/apis/dicts/getJobValidDate")
    Call<GetUniversal> getJobValidDate(
            @Field("requestInfo") String requestInfo
    );

    //取筛选条件
    @FormUrlEncoded
    @POST("/apis/dicts/getLevelExp")
    Call<GetUniversal> getLevelExp(
            @Field("requestInfo") String requestInfo
    );

    //取岗位亮点
    @FormUrlEncoded
    @POST("/apis/dicts/getJobAttraction")
    Call<GetUniversal> getJobAttraction(
            @Field("requestInfo") String requestInfo
    );

    //取发送简历展示
    @FormUrlEncoded
    @POST("/apis/dicts/getInterviewResume")
    Call<GetUniversal> getInterviewResume(
            @Field("requestInfo") String requestInfo
    );

    //取面试抢答
    @FormUrlEncoded
    @POST("/apis/dicts/getInterview")
    Call<GetUniversal> getInterview(
            @Field("requestInfo") String requestInfo
    );


}
