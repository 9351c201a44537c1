package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/jobs/getPublishedJobsResult.
 */
public class JobManagerEntity {
    private boolean isSuccess;
    private List<ResponseDataEntity> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataEntity> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataEntity {
        private JobDetailEntity jobDetail;
        private JobResultEntity jobResult;

        public JobDetailEntity getJobDetail() {
            return jobDetail;
        }

        public JobResultEntity getJobResult() {
            return jobResult;
        }

        public static class JobDetailEntity {
            private String jobTitle;
            private long publishDate;
            private long cityId;
            private int experience;
            private int education;
            private String companyName;
            private int jobStatus;
            private long jobId;
            private String salary;

            public String getJobTitle() {
                return jobTitle;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public long getCityId() {
                return cityId;
            }

            public int getExperience() {
                return experience;
            }

            public int getEducation() {
                return education;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(int jobStatus) {
                this.jobStatus = jobStatus;
            }

            public long getJobId() {
                return jobId;
            }

            public String getSalary() {
                return salary;
            }
        }

        public static class JobResultEntity {
            private String subscribedCount;
            private String applicantCount;

            public String getSubscribedCount() {
                return subscribedCount;
            }

            public String getApplicantCount() {
                return applicantCount;
            }
        }
    }
}
