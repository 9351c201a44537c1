/*
 * Retrofit interface with one POST that fetches hot screenings; BackCheckService.getHotBack
 * targets the same endpoint with the same form field.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取热门背调
 */
public interface GetHotPersonalsService {
    @POST("/apis/screening/getHotPersonalscreenings")
    @FormUrlEncoded
    Call<GetUniversal> getHotPersonal(@Field("requestInfo") String requestInfo);
}
