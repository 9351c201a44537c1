package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of bd/main/getBackGroundList.
 */
public class BackGroundList {
    private String name;
    private String reportType;
    private String publishTime;
    private String position;
    private String company;
    private String avatarUrl;
    private String uid;
    private String reportResult;
    private String telNumber;

    public String getName() {
        return name;
    }

    public String getReportType() {
        return reportType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getReportResult() {
        return reportResult;
    }

    public String getTelNumber() {
        return telNumber;
    }
}
