/*
 * Carries the details of one company: address, phone, name, financing and industry codes, city,
 * icon, coordinates and two document links, along with the caller's token, device string and a
 * company id. Values pass through plain getters and setters with no checks or conversions. Because
 * it implements Serializable, its field values can be written and read back through Java
 * serialization.
 */
package app.velnezo.com.request;

import java.io.Serializable;

public class AddCompanyReq implements Serializable {
    private String address;
    private String phoneNumber;
    private String companyName;
    private String authToken;
    /**
     * financing, industry, cityId and companyId are primitives, so a value that was never set
     * reads as 0 and cannot be told apart from a real 0.
     */
    private int financing;
    private int industry;
    private long cityId;
    private String device;
    private long companyId;
    private String companyIcon;

    //longitude
	private Double longitude;
	/**
	 * The coordinates are boxed Double, unlike the other numbers, so they stay null until set, and
	 * setLongitude or setLatitude with null clears them again.
	 */
	private Double latitude;

	//companyCertificateUrl
	private String companyCertificateUrl;
	//businessCardUrl
	private String businessCardUrl;


	public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;

    }
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public int getFinancing() {
        return financing;
    }
    public int getIndustry() {
        return industry;
    }
    public long getCityId() {
        return cityId;
    }

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setFinancing(int financing) {
        this.financing = financing;
    }
    public void setIndustry(int industry) {
        this.industry = industry;
    }
    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getCompanyCertificateUrl() {
        return companyCertificateUrl;
    }

    public void setCompanyCertificateUrl(String companyCertificateUrl) {
        this.companyCertificateUrl = companyCertificateUrl;
    }

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string labelled AddCompanyReqJson that includes neither address nor
        // phoneNumber; null strings appear as the word null inside the quotes, so with only cityId
        // set to 12 the output contains cityId=12, companyName='null'.
        return "AddCompanyReqJson{" +
                "authToken='" + authToken + '\'' +
                ", financing=" + financing +
                ", industry=" + industry +
                ", cityId=" + cityId +
                ", companyName='" + companyName + '\'' +
                ", companyIcon='" + companyIcon + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", companyCertificateUrl='" + companyCertificateUrl + '\'' +
                ", businessCardUrl='" + businessCardUrl + '\'' +
                ", device='" + device + '\'' +
                ", companyId=" + companyId +
                '}';
    }
}
