package app.velnezo.com.enterprise.newrequest;

/**
 * New or edited team member, sent encrypted to apis/company/addUpdateTeam.
 */
public class AddUpdateTeamReq {

    private String authToken;
    private String device;
    private int teamId;
    private String pic;
    private String position;
    private String name;
    private String content;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
