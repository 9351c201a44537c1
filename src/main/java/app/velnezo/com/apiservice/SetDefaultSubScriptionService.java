/*
 * Retrofit form POST to the default job subscription endpoint; the string goes in field
 * requestInfo and the reply parses as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 设置默认职位订阅
 */

public interface SetDefaultSubScriptionService {
    @FormUrlEncoded
    @POST("/apis/jobs/setDefaultJobSubscription")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
