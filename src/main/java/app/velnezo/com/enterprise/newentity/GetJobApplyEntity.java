package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetJobApplyEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataEnt {
        private ApplyEnt apply;
        private UserEnt user;

        public ApplyEnt getApply() {
            return apply;
        }

        public UserEnt getUser() {
            return user;
        }

        public static class ApplyEnt {
            private int applyId;
            private long applyed;

            public int getApplyId() {
                return applyId;
            }

            public long getApplyed() {
                return applyed;
            }
        }

        public static class UserEnt {
            private int uid;
            private String name;
            private String atourl;
            private int level;
            private int sex;
            private String city;
            private String title;
            private int credit;
            private int experience;
            private int edu;
            private int age;

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAtourl() {
                return atourl;
            }

            public int getLevel() {
                return level;
            }

            public int getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getTitle() {
                return title;
            }

            public int getCredit() {
                return credit;
            }

            public int getExperience() {
                return experience;
            }

            public int getEdu() {
                return edu;
            }

            public int getAge() {
                return age;
            }
        }
    }
}
