package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetTeamsEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataTeamsEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataTeamsEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataTeamsEnt {
        private int teamId;
        private String name;
        private String pic;
        private String position;
        private String content;

        public int getTeamId() {
            return teamId;
        }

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
