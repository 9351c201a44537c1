/*
 * Retrofit service with two form-encoded POSTs, space/personal-comment and api-user/job-apply,
 * each sending the caller's map as form fields to a path relative to the Retrofit base URL.
 */
package app.velnezo.com.person.personapiservice;

import app.velnezo.com.entity.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HeFilesService {
    @FormUrlEncoded
    @POST("space/personal-comment")
    Call<BaseResponse> personalComment(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("api-user/job-apply")
    Call<BaseResponse> jobApply(@FieldMap Map<String,String> map);
}
