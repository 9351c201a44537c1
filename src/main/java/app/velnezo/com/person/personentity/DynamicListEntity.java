package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of api-user/create-dynamic, api-user/dynamic-detail, api-user/dynamic-list-new.
 */
public class DynamicListEntity implements Serializable {
    private String id;
    private String uid;
    private String transmit_no;
    private String comment_no;
    private String thumbs_type;
    private String praise_no;
    private String record_status;
    private String isanonymous;
    private String name;
    private String title;
    private String atourl;
    private String verstatus;
    private String created;
    private String parent_deleted_type;
    private String forward_type;
    private String forward_content;
    private String parent_user_nickname;
    private String content;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String img7;
    private String img8;
    private String img9;
    private String isteacher;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTransmit_no() {
        return transmit_no;
    }

    public void setTransmit_no(String transmit_no) {
        this.transmit_no = transmit_no;
    }

    public String getComment_no() {
        return comment_no;
    }

    public void setComment_no(String comment_no) {
        this.comment_no = comment_no;
    }

    public String getThumbs_type() {
        return thumbs_type;
    }

    public void setThumbs_type(String thumbs_type) {
        this.thumbs_type = thumbs_type;
    }

    public String getPraise_no() {
        return praise_no;
    }

    public void setPraise_no(String praise_no) {
        this.praise_no = praise_no;
    }

    public String getRecord_status() {
        return record_status;
    }

    public String getIsanonymous() {
        return isanonymous;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getVerstatus() {
        return verstatus;
    }

    public String getCreated() {
        return created;
    }

    public String getParent_deleted_type() {
        return parent_deleted_type;
    }

    public String getForward_type() {
        return forward_type;
    }

    public String getForward_content() {
        return forward_content;
    }

    public String getParent_user_nickname() {
        return parent_user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    public String getImg6() {
        return img6;
    }

    public String getImg7() {
        return img7;
    }

    public String getImg8() {
        return img8;
    }

    public String getImg9() {
        return img9;
    }

    public String getIsteacher() {
        return isteacher;
    }
}
