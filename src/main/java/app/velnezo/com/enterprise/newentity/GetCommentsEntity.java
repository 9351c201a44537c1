package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetCommentsEntity {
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
        private CommentEnt comment;
        private UserEnt user;

        public CommentEnt getComment() {
            return comment;
        }

        public UserEnt getUser() {
            return user;
        }

        public static class CommentEnt {
            private String content;
            private long created;
            private List<ScoreEnt> score;

            public String getContent() {
                return content;
            }

            public long getCreated() {
                return created;
            }

            public List<ScoreEnt> getScore() {
                return score;
            }

            public static class ScoreEnt {
                private int id;
                private String value;

                public int getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class UserEnt {
            private String name;
            private String atourl;

            public String getName() {
                return name;
            }

            public String getAtourl() {
                return atourl;
            }
        }
    }
}
