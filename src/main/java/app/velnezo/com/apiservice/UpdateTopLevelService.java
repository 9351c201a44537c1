/*
 * Form POST updating the user's highest education; the string argument travels as field
 * requestInfo, the reply as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 更新最高学历
 */

public interface UpdateTopLevelService {
    @FormUrlEncoded
    @POST("/apis/users/updateUserEducation")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
