/*
 * Declares two Retrofit form POSTs under /apis/news/, each sending one requestInfo field and
 * parsing the reply as GetUniversal.
 */
package app.velnezo.com.enterprise.newapiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {

    /**
     * A null requestInfo is omitted rather than rejected.
     */
    @FormUrlEncoded
    @POST("/apis/news/addMsg")
    Call<GetUniversal> addMsg(
            @Field("requestInfo") String requestInfo
    );

    @FormUrlEncoded
    @POST("/apis/news/getSysNews")
    Call<GetUniversal> getSysNews(
            @Field("requestInfo") String requestInfo
    );
}
