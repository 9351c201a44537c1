package app.velnezo.com.entity;

import java.util.List;

public class BackApartEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private boolean checked;
        private String participantId;
        private String avatorUrl;
        private String userId;
        private String nickname;
        private String title;
        private String content;
        private long createDate;
        private String multimedia;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getParticipantId() {
            return participantId;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getMultimedia() {
            return multimedia;
        }
    }
}
