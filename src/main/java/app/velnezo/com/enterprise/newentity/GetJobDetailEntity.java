package app.velnezo.com.enterprise.newentity;

public class GetJobDetailEntity {
    private boolean isSuccess;
    private String message;
    private ResponseDataEnt responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataEnt getResponseData() {
        return responseData;
    }

    public static class ResponseDataEnt {
        private JobEnt job;
        private CompanyEnt company;

        public JobEnt getJob() {
            return job;
        }

        public CompanyEnt getCompany() {
            return company;
        }

        public static class JobEnt {
            private String position;
            private String type;
            private int wage;
            private int workexp;
            private int edu;
            private int validity;
            private String address;
            private String prov;
            private int provId;
            private String city;
            private int cityId;
            private int ispush;
            private String attraction;
            private String descp;

            public String getPosition() {
                return position;
            }

            public String getType() {
                return type;
            }

            public int getWage() {
                return wage;
            }

            public int getWorkexp() {
                return workexp;
            }

            public int getEdu() {
                return edu;
            }

            public int getValidity() {
                return validity;
            }

            public String getAddress() {
                return address;
            }

            public String getProv() {
                return prov;
            }

            public int getProvId() {
                return provId;
            }

            public String getCity() {
                return city;
            }

            public int getCityId() {
                return cityId;
            }

            public int getIspush() {
                return ispush;
            }

            public String getAttraction() {
                return attraction;
            }

            public String getDescp() {
                return descp;
            }
        }

        public static class CompanyEnt {
            private String name;
            private String logo;
            private int industry;
            private int scale;
            private int financle;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getIndustry() {
                return industry;
            }

            public int getScale() {
                return scale;
            }

            public int getFinancle() {
                return financle;
            }
        }
    }
}
