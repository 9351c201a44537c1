/*
 * Form POST to the multimedia upload endpoint; unlike the image upload it sends no file part, only
 * a string in field requestInfo.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 上传多媒体文件
 */

public interface UploadVoiceService {
    @FormUrlEncoded
    @POST("/apis/common/uploadMultimedia")
    Call<GetUniversal> uploadMedia(@Field("requestInfo") String uid);
}
