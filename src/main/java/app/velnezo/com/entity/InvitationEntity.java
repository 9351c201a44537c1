package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/jobs/getUserJobAppointments.
 */
public class InvitationEntity {
    private boolean isSuccess;
    private List<ResponseDataEntity> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataEntity> getResponseData() {
        return responseData;
    }

    public static class ResponseDataEntity {
        private AppointmentDetailEntity appointmentDetail;
        private PublisherDetailBean publisherDetail;
        private JobDetailEntity jobDetail;

        public AppointmentDetailEntity getAppointmentDetail() {
            return appointmentDetail;
        }

        public PublisherDetailBean getPublisherDetail() {
            return publisherDetail;
        }

        public JobDetailEntity getJobDetail() {
            return jobDetail;
        }

        public static class AppointmentDetailEntity {
            private long subscribeTime;
            private String subscribeAddress;
            private int status;
            private long appointmentId;

            public long getSubscribeTime() {
                return subscribeTime;
            }

            public String getSubscribeAddress() {
                return subscribeAddress;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getAppointmentId() {
                return appointmentId;
            }
        }

        public static class JobDetailEntity {
            private String companyIcon;
            private String jobTitle;
            private String companyName;
            private int salary;

            public String getCompanyIcon() {
                return companyIcon;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getSalary() {
                return salary;
            }
        }

        public static class PublisherDetailBean {
            private long phoneNumber;

            public long getPhoneNumber() {
                return phoneNumber;
            }
        }
    }
}
