package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//操作岗位
public interface PostService {
    //添加岗位
    @FormUrlEncoded
    @POST("/apis/job/addJob")
    Call<GetUniversal> addJob(
            @Field("requestInfo") String requestInfo
    );

    //关闭岗位
    @FormUrlEncoded
    @POST("/apis/job/closeJob")
    Call<GetUniversal> closeJob(
            @Field("requestInfo") String requestInfo
    );

    //评论应聘人才
    @FormUrlEncoded
    @POST("/apis/job/commentUser")
    Call<GetUniversal> commentUser(
            @Field("requestInfo") String requestInfo
    );

    //删除岗位
    @FormUrlEncoded
    @POST("/apis/job/deleteJob")
    Call<GetUniversal> deleteJob(
            @Field("requestInfo") String requestInfo
    );

    //放弃应聘岗位
    @FormUrlEncoded
    @POST("/apis/job/dropJobApply")
    Call<GetUniversal> dropJobApply(
            @Field("requestInfo") String requestInfo
    );

    //查看公司岗位列表
    @FormUrlEncoded
    @POST("/apis/job/getCompanyJobs")
    Call<GetUniversal> getCompanyJobs(
            @Field("requestInfo") String requestInfo
    );

    //岗位应聘人数
    @FormUrlEncoded
    @POST("/apis/job/getJobApply")
    Call<GetUniversal> getJobApply(
            @Field("requestInfo") String requestInfo
    );

    //获取岗位详情
    @FormUrlEncoded
    @POST("/apis/job/getJobDetail")
    Call<GetUniversal> getJobDetail(
            @Field("requestInfo") String requestInfo
    );

    //HR发布的岗位列表
    @FormUrlEncoded
    @POST("/apis/job/getPublishJobs")
    Call<GetUniversal> getPublishJobs(
            @Field("requestInfo") String requestInfo
    );

    //查看岗位符合要求人才列表
    @FormUrlEncoded
    @POST("/apis/job/getPushTalent")
    Call<GetUniversal> getPushTalent(
            @Field("requestInfo") String requestInfo
    );

    //刷新岗位
    @FormUrlEncoded
    @POST("/apis/job/refreshJob")
    Call<GetUniversal> refreshJob(
            @Field("requestInfo") String requestInfo
    );

    //重新发布岗位
    @FormUrlEncoded
    @POST("/apis/job/republishJob")
    Call<GetUniversal> republishJob(
            @Field("requestInfo") String requestInfo
    );

    //发布公告
    @FormUrlEncoded
    @POST("/apis/job/seedNotice")
    Call<GetUniversal> seedNotice(
            @Field("requestInfo") String requestInfo
    );

    //修改岗位
    @FormUrlEncoded
    @POST("/apis/job/updateJob")
    Call<GetUniversal> updateJob(
            @Field("requestInfo") String requestInfo
    );
}
