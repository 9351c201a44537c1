package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getAreaApprentices.
 */
public class GetAreaCountEnt {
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
        private long areaId;
        private String count;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public long getAreaId() {
            return areaId;
        }

        public String getCount() {
            return count;
        }
    }
}
