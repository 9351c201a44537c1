package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getSpecificSupportOptions.
 */
public class BackSpecificOptionsEnt {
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
        private int optionId;
        private String content;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getOptionId() {
            return optionId;
        }

        public String getContent() {
            return content;
        }
    }
}
