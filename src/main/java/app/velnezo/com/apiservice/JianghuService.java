/*
 * Retrofit interface with one POST that fetches user ranks, sending requestInfo as a form field
 * and returning GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JianghuService {
    @POST("/apis/sns/getUserRanks")
    @FormUrlEncoded
    Call<GetUniversal> getRanks(@Field("requestInfo") String requestInfo);
}
