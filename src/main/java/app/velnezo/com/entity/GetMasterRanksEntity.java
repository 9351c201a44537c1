package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getMasterRanks.
 */
public class GetMasterRanksEntity implements Serializable {
    private List<ResponseDataBean> responseData;
    private boolean isSuccess;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public static class ResponseDataBean implements Serializable {
        private MasterBean master;
        private RankBean rank;

        public MasterBean getMaster() {
            return master;
        }

        public RankBean getRank() {
            return rank;
        }

        public static class MasterBean implements Serializable {
            private String nickname;
            private String title;
            private String avatorUrl;
            private int credits;
            private String userId;

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public int getCredits() {
                return credits;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class RankBean implements Serializable {
            private String apprenticeCount;
            private int isApprentice;

            public String getApprenticeCount() {
                return apprenticeCount;
            }

            public int getIsApprentice() {
                return isApprentice;
            }
        }
    }
}
