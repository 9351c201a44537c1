/*
 * Retrofit interface for the job-publishing side: publishing and unshelving jobs, reading
 * published jobs and funds, and handling candidates through subscribe, appointment, hire and
 * unhire calls. Every method posts a single requestInfo form field and returns GetUniversal, so
 * the whole request content travels inside that one string.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JobBaseService {
    @POST("/apis/jobs/getPublishedJobsResult")
    @FormUrlEncoded
    Call<GetUniversal> jobManager(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/publishJob")
    @FormUrlEncoded
    Call<GetUniversal> publishJob(@Field("requestInfo") String requestInfo);

    /**
     * TaJob reads the jobs a given user has published, apart from jobManager's published-jobs
     * result.
     */
    @POST("/apis/jobs/getUserPublishedJobs")
    @FormUrlEncoded
    Call<GetUniversal> TaJob(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/subscribeJobCandidate")
    @FormUrlEncoded
    Call<GetUniversal> applyForPoster(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/getJobCandidates")
    @FormUrlEncoded
    Call<GetUniversal> jobTalent(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/operateJobAppointment")
    @FormUrlEncoded
    Call<GetUniversal> agreeAppoint(@Field("requestInfo") String requestInfo);

    /**
     * hire and unHire use paired endpoints with the same single-field form.
     */
    @POST("/apis/jobs/hireJobCandidate")
    @FormUrlEncoded
    Call<GetUniversal> hire(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/unHireJobCandidate")
    @FormUrlEncoded
    Call<GetUniversal> unHire(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/getUserJobAppointments")
    @FormUrlEncoded
    Call<GetUniversal> selectAppiont(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/unShelveJob")
    @FormUrlEncoded
    Call<GetUniversal> jobunShelve(@Field("requestInfo") String requestInfo);

    @POST("/apis/jobs/getPublishJobFunds")
    @FormUrlEncoded
    Call<GetUniversal> jobFunds(@Field("requestInfo") String requestInfo);
}
