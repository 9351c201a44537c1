package app.velnezo.com.newentity;

import java.util.List;

public class ReqTrackAddEntity {
    private String content;
    private String locationName;
    private String location;
    private List<String> imageList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
