/*
 * Retrofit service of three form-encoded POST calls under api-user/: work-list, work-list-search
 * and teacher-list. Each sends the caller's map as form fields and returns an unexecuted Call of
 * BaseResponse.
 */
package app.velnezo.com.person.personapiservice;

import app.velnezo.com.entity.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocialService {


    @FormUrlEncoded
    @POST("api-user/work-list")
    Call<BaseResponse> workList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("api-user/work-list-search")
    Call<BaseResponse> workListSearch(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("api-user/teacher-list")
    Call<BaseResponse> teacherList(@FieldMap Map<String,String> map);
}
