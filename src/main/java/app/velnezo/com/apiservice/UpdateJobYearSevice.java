/*
 * Form POST updating the user's experience years; the string argument is sent as field requestInfo
 * and the reply parsed as GetUniversal.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 修改职业年限
 */

public interface UpdateJobYearSevice {
    @FormUrlEncoded
    @POST("/apis/users/updateUserExperience")
    Call<GetUniversal> cate(@Field("requestInfo") String uid);
}
