package app.velnezo.com.request;

/**
 * New or edited job: apis/jobs/publishJob, sent encrypted. The screen reads the required values
 * back to check them before sending.
 */
public class PostJobReq {

    private String authToken;
    private String device;
    private long jobId;
    private long companyId;
    private long cityId;
    private String jobTitle;
    private int jobType;
    private int salary;
    private int experience;
    private int education;
    private String jobNeed;
    private String jobContent;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setJobNeed(String jobNeed) {
        this.jobNeed = jobNeed;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }
}
