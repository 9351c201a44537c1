/*
 * Two form POSTs against the pay endpoints, one for the account summary and one for the account
 * schedules; both take a string in field requestInfo and return GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletService {
    @FormUrlEncoded
    @POST("/apis/pay/getAccountSummary")
    Call<GetUniversal> getTotalFunds(@Field("requestInfo") String uid);

    @FormUrlEncoded
    @POST("/apis/pay/getAccountSchedules")
    Call<GetUniversal> getAccount(@Field("requestInfo") String uid);
}
