package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//支付模块
public interface PaymentService {

    //addInvoice 添加发票
    @FormUrlEncoded
    @POST("/apis/pay/addInvoice")
    Call<GetUniversal> addInvoice(
            @Field("requestInfo") String requestInfo
    );

    //createOrder 生成订单
    @FormUrlEncoded
    @POST("/apis/pay/createorder")
    Call<GetUniversal> createOrder(
            @Field("requestInfo") String requestInfo
    );

    //getGold 获取金币数
    @FormUrlEncoded
    @POST("/apis/pay/getGold")
    Call<GetUniversal> getGold(
            @Field("requestInfo") String requestInfo
    );

    //getGoldSchedule 获取金币流水
    @FormUrlEncoded
    @POST("/apis/pay/getGoldSchedule")
    Call<GetUniversal> getGoldSchedule(
            @Field("requestInfo") String requestInfo
    );

    //getWallet 获取钱包信息
    @FormUrlEncoded
    @POST("/apis/pay/getWallet")
    Call<GetUniversal> getWallet(
            @Field("requestInfo") String requestInfo
    );

    //getWalletSchedule 获取钱包金额流水
    @FormUrlEncoded
    @POST("/apis/pay/getWalletSchedule")
    Call<GetUniversal> getWalletSchedule(
            @Field("requestInfo") String requestInfo
    );

    //withdraw 提现
    @FormUrlEncoded
    @POST("/apis/pay/withdraw")
    Call<GetUniversal> withdraw(
            @Field("requestInfo") String requestInfo
    );
}
