package app.velnezo.com.enterprise.newentity;

import java.io.Serializable;
import java.util.List;

public class GetPublishJobsEntity implements Serializable {
    private boolean isSuccess;
    private String message;
    private ResponseDataEnt responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataEnt getResponseData() {
        return responseData;
    }

    public static class ResponseDataEnt implements Serializable {
        private int num;
        private List<DataEnt> data;

        public int getNum() {
            return num;
        }

        public List<DataEnt> getData() {
            return data;
        }

        public static class DataEnt implements Serializable {
            private int jobId;
            private String position;
            private String company;
            private String city;
            private int wage;
            private int workexp;
            private int edu;
            private int appnum;
            private long published;
            private long ended;
            private long closed;

            public int getJobId() {
                return jobId;
            }

            public String getPosition() {
                return position;
            }

            public String getCompany() {
                return company;
            }

            public String getCity() {
                return city;
            }

            public int getWage() {
                return wage;
            }

            public int getWorkexp() {
                return workexp;
            }

            public int getEdu() {
                return edu;
            }

            public int getAppnum() {
                return appnum;
            }

            public long getPublished() {
                return published;
            }

            public long getEnded() {
                return ended;
            }

            public long getClosed() {
                return closed;
            }
        }
    }
}
