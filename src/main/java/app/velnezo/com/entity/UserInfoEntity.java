package app.velnezo.com.entity;

import java.io.Serializable;

/**
 * Parsed from the decrypted reply of apis/users/changePassword, apis/users/getUserDetail, apis/users/login and others.
 */
public class UserInfoEntity implements Serializable {
    private ResponseDataBean responseData;
    private boolean isSuccess;
    private String message;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean implements Serializable {
        private String authToken;
        private int uid;
        private String phone;
        private int companyId;
        private String company;
        private String name;
        private String atorUrl;
        private String email;
        private String identity;
        private String wechatName;
        private int hrStatus;
        private int verStatus;
        private float avail;
        private int yuanbao;
        private String nickName;
        private String atoUrl;
        private int sex;
        private String birth;
        private String city;
        private String title;
        private int companyStatus;
        private int credit;
        private int level;
        private int jobOnNum;
        private int jobOffNum;
        private int bcNum;
        private int pushNum;
        private boolean signStatus;
        private boolean companyInfo;

        public String getAuthToken() {
            return authToken;
        }

        public int getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }

        public String getAtorUrl() {
            return atorUrl;
        }

        public String getEmail() {
            return email;
        }

        public String getIdentity() {
            return identity;
        }

        public String getWechatName() {
            return wechatName;
        }

        public int getHrStatus() {
            return hrStatus;
        }

        public int getVerStatus() {
            return verStatus;
        }

        public float getAvail() {
            return avail;
        }

        public int getYuanbao() {
            return yuanbao;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAtoUrl() {
            return atoUrl;
        }

        public int getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getCity() {
            return city;
        }

        public String getTitle() {
            return title;
        }

        public int getCompanyStatus() {
            return companyStatus;
        }

        public int getCredit() {
            return credit;
        }

        public int getLevel() {
            return level;
        }

        public int getJobOnNum() {
            return jobOnNum;
        }

        public int getJobOffNum() {
            return jobOffNum;
        }

        public int getBcNum() {
            return bcNum;
        }

        public int getPushNum() {
            return pushNum;
        }

        public boolean isSignStatus() {
            return signStatus;
        }

        public boolean isCompanyInfo() {
            return companyInfo;
        }
    }
}
