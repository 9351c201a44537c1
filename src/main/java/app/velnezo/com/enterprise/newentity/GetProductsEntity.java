package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetProductsEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataGetProductsEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataGetProductsEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataGetProductsEnt {
        private int productId;
        private String name;
        private String pic;
        private String shape;
        private String content;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getShape() {
            return shape;
        }

        public String getContent() {
            return content;
        }
    }
}
