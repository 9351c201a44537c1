package app.velnezo.com.enterprise.newrequest;

/**
 * New or edited company product, sent encrypted to apis/company/addUpdateProduct.
 */
public class AddUpdateProductReq {

    private String authToken;
    private String device;
    private int productId;
    private String name;
    private String shape;
    private String pic;
    private String content;
    private String link;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
