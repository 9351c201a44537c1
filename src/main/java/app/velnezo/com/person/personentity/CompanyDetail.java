package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of company/company-detail.
 */
public class CompanyDetail {
    private String cid;
    private String name;
    private String image;
    private String trade;
    private String financle_type;
    private String scale;
    private String content;
    private String address;
    private List<String> welfare;
    private List<JobListBean> job_list;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTrade() {
        return trade;
    }

    public String getFinancle_type() {
        return financle_type;
    }

    public String getScale() {
        return scale;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getWelfare() {
        return welfare;
    }

    public List<JobListBean> getJob_list() {
        return job_list;
    }

    public static class JobListBean {
        private String wagemax;
        private String position;
        private String name;
        private String created_text;
        private String prov;
        private String education;
        private String workexp_data;
        private String wagemin;
        private String jid;
        private String cid;

        public String getWagemax() {
            return wagemax;
        }

        public String getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getCreated_text() {
            return created_text;
        }

        public String getProv() {
            return prov;
        }

        public String getEducation() {
            return education;
        }

        public String getWorkexp_data() {
            return workexp_data;
        }

        public String getWagemin() {
            return wagemin;
        }

        public String getJid() {
            return jid;
        }

        public String getCid() {
            return cid;
        }
    }

    public static class UserListBean {
        private String name;
        private String occupation_name;
        private String company_name;
        private String atourl;
        private String uid;
        private String related_status;

        public String getName() {
            return name;
        }

        public String getOccupation_name() {
            return occupation_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getUid() {
            return uid;
        }

        public String getRelated_status() {
            return related_status;
        }
    }
}
