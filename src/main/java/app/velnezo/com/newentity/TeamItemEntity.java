package app.velnezo.com.newentity;

import java.util.List;

public class TeamItemEntity {
    private int code;
    private List<TeamDataBean> data;

    public int getCode() {
        return code;
    }

    public List<TeamDataBean> getData() {
        return data;
    }
}
