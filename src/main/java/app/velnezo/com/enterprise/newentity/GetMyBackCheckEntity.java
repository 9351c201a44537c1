package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetMyBackCheckEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataBean> responseData;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int bcId;
        private String serialNum;
        private String name;
        private String card;
        private String phone;
        private String type;
        private int status;
        private float amount;
        private long created;
        private long comTime;
        private String title;
        private int reportId;
        private int resId;
        private String fileName;
        private String fileUrl;
        private long fileUpdated;

        public int getBcId() {
            return bcId;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public float getAmount() {
            return amount;
        }

        public long getCreated() {
            return created;
        }

        public long getComTime() {
            return comTime;
        }

        public String getTitle() {
            return title;
        }

        public int getReportId() {
            return reportId;
        }

        public int getResId() {
            return resId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public long getFileUpdated() {
            return fileUpdated;
        }
    }
}
