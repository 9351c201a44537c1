package app.velnezo.com.enterprise.newentity;

public class GetProductDetailEntity {
    private boolean isSuccess;
    private ProductEnt responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ProductEnt getResponseData() {
        return responseData;
    }

    public static class ProductEnt {
        private String name;
        private String pic;
        private String shape;
        private String link;
        private String content;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getShape() {
            return shape;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }
    }
}
