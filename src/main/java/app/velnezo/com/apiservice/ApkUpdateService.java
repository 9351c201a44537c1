/*
 * Retrofit interface with one form-encoded POST that sends a requestInfo string and returns the
 * app version reply as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApkUpdateService {
    @POST("/apis/global/getAppVersion")
    @FormUrlEncoded
    Call<GetUniversal> apkUpdate(@Field("requestInfo") String requestInfo);
}
