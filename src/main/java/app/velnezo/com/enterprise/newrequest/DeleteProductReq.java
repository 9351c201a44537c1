package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/company/deleteProduct.
 */
public class DeleteProductReq {

    private String authToken;
    private String device;
    private int productId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
