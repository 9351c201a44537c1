package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of time-axis/index.
 */
public class TimeAxisIndexEntity {
    private PagesBean pages;
    private List<DataBeanX> data;

    public PagesBean getPages() {
        return pages;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String atourl;
        private String uid;
        private String name;
        private String status;
        private String crated_text;
        private DataBean data;
        private String status_id;

        public String getAtourl() {
            return atourl;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getCrated_text() {
            return crated_text;
        }

        public DataBean getData() {
            return data;
        }

        public String getStatus_id() {
            return status_id;
        }

        public static class DataBean {
            private Data1Bean data1;
            private Data2Bean data2;
            private Data3Bean data3;
            private Data4Bean data4;
            private Data5Bean data5;

            public Data1Bean getData1() {
                return data1;
            }

            public Data2Bean getData2() {
                return data2;
            }

            public Data3Bean getData3() {
                return data3;
            }

            public Data4Bean getData4() {
                return data4;
            }

            public Data5Bean getData5() {
                return data5;
            }

            public static class Data1Bean {
                private String comnum;
                private String likenum;
                private String title;
                private String content;
                private String image;

                public String getComnum() {
                    return comnum;
                }

                public String getLikenum() {
                    return likenum;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getImage() {
                    return image;
                }
            }

            public static class Data2Bean {
                private String comnum;
                private String likenum;
                private String title;
                private List<DataTo2Bean> data;

                public String getComnum() {
                    return comnum;
                }

                public String getLikenum() {
                    return likenum;
                }

                public String getTitle() {
                    return title;
                }

                public List<DataTo2Bean> getData() {
                    return data;
                }

                public static class DataTo2Bean {
                    private String my_album_id;
                    private String image;

                    public String getMy_album_id() {
                        return my_album_id;
                    }

                    public String getImage() {
                        return image;
                    }
                }
            }

            public static class Data3Bean {
                private String title;
                private String image;

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }
            }

            public static class Data4Bean {
                private String uid_atourl;
                private String uid;
                private String uid_name;
                private String name;
                private String content;
                private String mark_quality;
                private String mark_character;
                private String mark_ability;
                private List<String> classifyList;
                private String touid;

                public String getUid_atourl() {
                    return uid_atourl;
                }

                public String getUid() {
                    return uid;
                }

                public String getUid_name() {
                    return uid_name;
                }

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public String getMark_quality() {
                    return mark_quality;
                }

                public String getMark_character() {
                    return mark_character;
                }

                public String getMark_ability() {
                    return mark_ability;
                }

                public List<String> getClassifyList() {
                    return classifyList;
                }

                public String getTouid() {
                    return touid;
                }
            }

            public static class Data5Bean {
                private String dvalue;

                public String getDvalue() {
                    return dvalue;
                }
            }
        }
    }

    public static class PagesBean {
        private String page;
        private String pageCount;

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }
    }
}
