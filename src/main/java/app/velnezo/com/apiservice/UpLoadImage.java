/*
 * Multipart POST of one image body; the part header carries a fixed image.png filename, and the
 * reply parses as PhotoBackUrl.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.PhotoBackUrl;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传图片
 */

public interface UpLoadImage {
    @Multipart
    @POST("/apis/common/uploadImage")
    public Call<PhotoBackUrl> upload(@Part("file\"; filename=\"image.png\"") RequestBody file);

}
