/*
 * Retrofit interface for the job-seeking side: recommended jobs, job detail and applying for a
 * job. Each method posts a requestInfo form field and returns GetUniversal, and parameters named
 * cate are sent under requestInfo.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JobPushService {
    @FormUrlEncoded
    @POST("/apis/jobs/getRecommendJobs")
    Call<GetUniversal> cate(@Field("requestInfo") String cate);

    @POST("/apis/jobs/getJobDetail")
    @FormUrlEncoded
    Call<GetUniversal> jobDetail(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/applyJob")
    @FormUrlEncoded
    Call<GetUniversal> applyForJob(@Field("requestInfo") String cate);
}
