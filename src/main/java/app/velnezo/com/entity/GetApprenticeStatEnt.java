package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getApprenticeStatistics.
 */
public class GetApprenticeStatEnt {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private List<StatisticsBean> statistics;

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public static class StatisticsBean {
            private int count;
            private int credits;

            public int getCount() {
                return count;
            }

            public int getCredits() {
                return credits;
            }
        }
    }
}
