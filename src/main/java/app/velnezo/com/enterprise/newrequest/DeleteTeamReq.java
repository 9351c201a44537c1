/*
 * Holds an auth token, an int teamId and a device string. The layout is the same as
 * GetTeamDetailReq, so only the type tells the two apart.
 */
package app.velnezo.com.enterprise.newrequest;

public class DeleteTeamReq {

    private String authToken;
    /**
     * Unset, teamId is 0.
     */
    private int teamId;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
