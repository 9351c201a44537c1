package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//HR用户
public interface HRsInforService {


    //HR认证
    @FormUrlEncoded
    @POST("/apis/mines/authHR")
    Call<GetUniversal> authHR(
            @Field("requestInfo") String requestInfo
    );

    //此接口用于修改用户所属的HR信息
    @FormUrlEncoded
    @POST("/apis/mines/updateHR")
    Call<GetUniversal> updateHR(
            @Field("requestInfo") String requestInfo
    );

}
