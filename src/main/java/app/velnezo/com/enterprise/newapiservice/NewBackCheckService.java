package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//背调
public interface NewBackCheckService {

    //addBackCheck 背调申请
    @FormUrlEncoded
    @POST("/apis/backcheck/addBackCheck")
    Call<GetUniversal> addBackCheck(
            @Field("requestInfo") String requestInfo
    );

    //delFile 删除背调文件
    @FormUrlEncoded
    @POST("/apis/backcheck/delFile")
    Call<GetUniversal> delFile(
            @Field("requestInfo") String requestInfo
    );

    //getBackCheckSpeType 获取背调类别
    @FormUrlEncoded
    @POST("/apis/backcheck/getBackCheckSpeType")
    Call<GetUniversal> getBackCheckSpeType(
            @Field("requestInfo") String requestInfo
    );

    //getBackCheckType 获取背调类别
    @FormUrlEncoded
    @POST("/apis/backcheck/getBackCheckType")
    Call<GetUniversal> getBackCheckType(
            @Field("requestInfo") String requestInfo
    );

    //getBackChecks 获取背调申请列表
    @FormUrlEncoded
    @POST("/apis/backcheck/getBackChecks")
    Call<GetUniversal> getBackChecks(
            @Field("requestInfo") String requestInfo
    );

    //sendBackCheckFile 背调添加文件
    @FormUrlEncoded
    @POST("/apis/backcheck/sendBackCheckFile")
    Call<GetUniversal> sendBackCheckFile(
            @Field("requestInfo") String requestInfo
    );
}
