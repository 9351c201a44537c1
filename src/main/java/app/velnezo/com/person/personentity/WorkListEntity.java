package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of api-user/work-list.
 */
public class WorkListEntity {
    private String wish_job;
    private List<ListBean> list;

    public String getWish_job() {
        return wish_job;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String city;
        private String jobid;
        private String position;
        private String name;
        private String wage;
        private String edu;
        private String workexp;
        private String logo;

        public String getCity() {
            return city;
        }

        public String getJobid() {
            return jobid;
        }

        public String getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getWage() {
            return wage;
        }

        public String getEdu() {
            return edu;
        }

        public String getWorkexp() {
            return workexp;
        }

        public String getLogo() {
            return logo;
        }
    }
}
