/*
 * Retrofit interface for company calls that post a requestInfo form field and return GetUniversal:
 * listing the user's companies, adding one, checking whether one exists, and submitting
 * authentication.
 */
package app.velnezo.com.apiservice;

import app.velnezo.com.entity.GetUniversal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CompanyService {
    @POST("/apis/company/getUserOwnedCompany")
    @FormUrlEncoded
    Call<GetUniversal> getUserCompany(@Field("requestInfo") String requestInfo);

    @POST("/apis/company/addNewCompany")
    @FormUrlEncoded
    Call<GetUniversal> addNewCompany(@Field("requestInfo") String requestInfo);

    /**
     * Callers reach the checkCompanyExists endpoint under the singular method name
     * checkCompanyExist.
     */
    @POST("/apis/company/checkCompanyExists")
    @FormUrlEncoded
    Call<GetUniversal> checkCompanyExist(@Field("requestInfo") String requestInfo);

    /**
     * 企业认证
     */
    @POST("/apis/company/addCompanyAuthentication")
    @FormUrlEncoded
    Call<GetUniversal> checkCompanyCertify(@Field("requestInfo") String requestInfo);
}
