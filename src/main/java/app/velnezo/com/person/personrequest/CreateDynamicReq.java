package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * New post: api-user/create-dynamic. The images fill img1 to img9 in order.
 */
public class CreateDynamicReq extends BaseRequest {

    private String content;
    private int ispublic;
    private String isanonymous;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String img7;
    private String img8;
    private String img9;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIspublic(int ispublic) {
        this.ispublic = ispublic;
    }

    public void setIsanonymous(String isanonymous) {
        this.isanonymous = isanonymous;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public void setImg6(String img6) {
        this.img6 = img6;
    }

    public void setImg7(String img7) {
        this.img7 = img7;
    }

    public void setImg8(String img8) {
        this.img8 = img8;
    }

    public void setImg9(String img9) {
        this.img9 = img9;
    }
}
