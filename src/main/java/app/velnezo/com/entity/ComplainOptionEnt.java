package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getScreeningComplaintOptions.
 */
public class ComplainOptionEnt {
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
        private String content;
        private boolean checked;
        private long optionId;

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public long getOptionId() {
            return optionId;
        }
    }
}
