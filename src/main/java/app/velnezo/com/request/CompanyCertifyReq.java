/*
 * Holds a token, device string, company id and two document links, a certificate URL and a
 * business card URL, through plain getters and setters, with none of the company details kept in
 * AddCompanyReq.
 */
package app.velnezo.com.request;

public class CompanyCertifyReq {
	private String authToken;
	private String companyCertificateUrl;
	private String businessCardUrl;
	private String device;
	/**
	 * A primitive long, so an unset id reads as 0.
	 */
	private long companyId;

	public String getAuthToken() {
		return authToken;
	}

	public String getCompanyCertificateUrl() {
		return companyCertificateUrl;
	}

	public String getBusinessCardUrl() {
		return businessCardUrl;
	}

	public String getDevice() {
		return device;
	}

	public long getCompanyId() {
		return companyId;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setCompanyCertificateUrl(String companyCertificateUrl) {
		this.companyCertificateUrl = companyCertificateUrl;
	}

	public void setBusinessCardUrl(String businessCardUrl) {
		this.businessCardUrl = businessCardUrl;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
}
