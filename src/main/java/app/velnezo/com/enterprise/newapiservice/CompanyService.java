package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//公司
public interface CompanyService {

    //公司创建
    @FormUrlEncoded
    @POST("/apis/company/addCompany")
    Call<GetUniversal> addCompany(
            @Field("requestInfo") String requestInfo
    );

    //添加&修改公司发展信息
    @FormUrlEncoded
    @POST("/apis/company/addUpdateGrow")
    Call<GetUniversal> addUpdateGrow(
            @Field("requestInfo") String requestInfo
    );

    //添加&修改公司产品
    @FormUrlEncoded
    @POST("/apis/company/addUpdateProduct")
    Call<GetUniversal> addUpdateProduct(
            @Field("requestInfo") String requestInfo
    );

    //添加&修改团队
    @FormUrlEncoded
    @POST("/apis/company/addUpdateTeam")
    Call<GetUniversal> addUpdateTeam(
            @Field("requestInfo") String requestInfo
    );

    //认证公司
    @FormUrlEncoded
    @POST("/apis/company/authCompany")
    Call<GetUniversal> authCompany(
            @Field("requestInfo") String requestInfo
    );

    //判断是否存在公司
    @FormUrlEncoded
    @POST("/apis/company/checkCompanyExists")
    Call<GetUniversal> checkCompanyExists(
            @Field("requestInfo") String requestInfo
    );

    //评论公司
    @FormUrlEncoded
    @POST("/apis/company/commentCompany")
    Call<GetUniversal> commentCompany(
            @Field("requestInfo") String requestInfo
    );

    //删除发展历程
    @FormUrlEncoded
    @POST("/apis/company/deleteGrow")
    Call<GetUniversal> deleteGrow(
            @Field("requestInfo") String requestInfo
    );

    //删除产品
    @FormUrlEncoded
    @POST("/apis/company/deleteProduct")
    Call<GetUniversal> deleteProduct(
            @Field("requestInfo") String requestInfo
    );

    //删除团队成员
    @FormUrlEncoded
    @POST("/apis/company/deleteTeam")
    Call<GetUniversal> deleteTeam(
            @Field("requestInfo") String requestInfo
    );

    //Hr关注公司
    @FormUrlEncoded
    @POST("/apis/company/follow")
    Call<GetUniversal> follow(
            @Field("requestInfo") String requestInfo
    );

    //Hr查看暖贴接口
    @FormUrlEncoded
    @POST("/apis/company/getCommentEffects")
    Call<GetUniversal> getCommentEffects(
            @Field("requestInfo") String requestInfo
    );

    //查看暖贴列表接口
    @FormUrlEncoded
    @POST("/apis/company/getComments")
    Call<GetUniversal> getComments(
            @Field("requestInfo") String requestInfo
    );

    //获取公司详情
    @FormUrlEncoded
    @POST("/apis/company/getCompanyDetail")
    Call<GetUniversal> getCompanyDetail(
            @Field("requestInfo") String requestInfo
    );

    //获取公司发展列表
    @FormUrlEncoded
    @POST("/apis/company/getGrows")
    Call<GetUniversal> getGrows(
            @Field("requestInfo") String requestInfo
    );

    //公告详情
    @FormUrlEncoded
    @POST("/apis/job/getNoticeDetail")
    Call<GetUniversal> getNoticeDetail(
            @Field("requestInfo") String requestInfo
    );

    //产品详情
    @FormUrlEncoded
    @POST("/apis/company/getProductDetail")
    Call<GetUniversal> getProductDetail(
            @Field("requestInfo") String requestInfo
    );

    //获取公司产品列表
    @FormUrlEncoded
    @POST("/apis/company/getProducts")
    Call<GetUniversal> getProducts(
            @Field("requestInfo") String requestInfo
    );

    //成员详情
    @FormUrlEncoded
    @POST("/apis/company/getTeamDetail")
    Call<GetUniversal> getTeamDetail(
            @Field("requestInfo") String requestInfo
    );

    //获取公司成员列表
    @FormUrlEncoded
    @POST("/apis/company/getTeams")
    Call<GetUniversal> getTeams(
            @Field("requestInfo") String requestInfo
    );

    //解除公司认证
    @FormUrlEncoded
    @POST("/apis/company/relieveCompany")
    Call<GetUniversal> relieveCompany(
            @Field("requestInfo") String requestInfo
    );

    //发布公告
    @FormUrlEncoded
    @POST("/apis/job/seedNotice")
    Call<GetUniversal> seedNotice(
            @Field("requestInfo") String requestInfo
    );

    //修改公司资料
    @FormUrlEncoded
    @POST("/apis/company/updateCompany")
    Call<GetUniversal> updateCompany(
            @Field("requestInfo") String requestInfo
    );

}
