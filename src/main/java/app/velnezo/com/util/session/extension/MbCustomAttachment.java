package app.velnezo.com.util.session.extension;

/**
 * The interview invitation a chat message carries (CustomAttachmentType.InterviewMessage): who is
 * invited, when and where, and the job and company.
 */
public class MbCustomAttachment {
    private String peopleName;
    private String logoUrl;
    private String position;
    private String address;
    private String industry;
    private String companyName;
    private String scale;
    private String time;
    private String phoneNumber;
    private String financle;
    private String wage;
    private String city;
    private String edu;
    private String workExp;

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setFinancle(String financle) {
        this.financle = financle;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }
}
