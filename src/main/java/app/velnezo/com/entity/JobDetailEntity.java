package app.velnezo.com.entity;

import java.io.Serializable;

/**
 * A job as the board host returns it; also passed between job screens as a Serializable extra.
 */
public class JobDetailEntity implements Serializable {
    private long jobId;
    private String jobTitle;
    private int jobType;
    private int salary;
    private int experience;
    private int education;
    private String jobContent;
    private String jobNeed;
    private long companyId;
    private long cityId;
    private String companyIcon;
    private String companyName;
    private String financing;
    private String industry;
    private long publishDate;

    public long getJobId() {
        return jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getJobType() {
        return jobType;
    }

    public int getSalary() {
        return salary;
    }

    public int getExperience() {
        return experience;
    }

    public int getEducation() {
        return education;
    }

    public String getJobContent() {
        return jobContent;
    }

    public String getJobNeed() {
        return jobNeed;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFinancing() {
        return financing;
    }

    public String getIndustry() {
        return industry;
    }

    public long getPublishDate() {
        return publishDate;
    }
}
