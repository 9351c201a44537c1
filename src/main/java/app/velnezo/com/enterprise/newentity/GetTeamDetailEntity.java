package app.velnezo.com.enterprise.newentity;

public class GetTeamDetailEntity {
    private boolean isSuccess;
    private ResponseDataTeamEnt responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataTeamEnt getResponseData() {
        return responseData;
    }

    public static class ResponseDataTeamEnt {
        private String name;
        private String pic;
        private String position;
        private String content;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPosition() {
            return position;
        }

        public String getContent() {
            return content;
        }
    }
}
