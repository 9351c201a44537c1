package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetPushTalentEntity {
    private boolean isSuccess;
    private List<ResponseDataEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataEnt {
        private JobEnt job;
        private List<UsersEnt> users;

        public JobEnt getJob() {
            return job;
        }

        public List<UsersEnt> getUsers() {
            return users;
        }

        public static class JobEnt {
            private int jobId;
            private String position;
            private long published;

            public int getJobId() {
                return jobId;
            }

            public String getPosition() {
                return position;
            }

            public long getPublished() {
                return published;
            }
        }

        public static class UsersEnt {
            private int uid;
            private int applyId;
            private String name;
            private String atourl;
            private int sex;
            private int age;
            private String city;
            private int credit;
            private int edu;
            private int experience;
            private int level;
            private String title;

            public int getUid() {
                return uid;
            }

            public int getApplyId() {
                return applyId;
            }

            public String getName() {
                return name;
            }

            public String getAtourl() {
                return atourl;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getCity() {
                return city;
            }

            public int getCredit() {
                return credit;
            }

            public int getEdu() {
                return edu;
            }

            public int getExperience() {
                return experience;
            }

            public int getLevel() {
                return level;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
