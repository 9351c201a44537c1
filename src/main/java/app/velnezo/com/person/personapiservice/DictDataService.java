/*
 * Retrofit service for three form-encoded POSTs under dict/ (data, area, occupation); each sends
 * the caller's map as form fields and returns a BaseResponse Call that runs only once executed or
 * enqueued.
 */
package app.velnezo.com.person.personapiservice;

import app.velnezo.com.entity.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DictDataService {

    @FormUrlEncoded
    @POST("dict/data")
    Call<BaseResponse> getDictData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("dict/area")
    Call<BaseResponse> getAreaData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("dict/occupation")
    Call<BaseResponse> getOccupationData(@FieldMap Map<String, String> map);
}
