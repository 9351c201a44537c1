package app.velnezo.com.enterprise.newentity;

import java.io.Serializable;
import java.util.List;

public class GetGrowsEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataGrowsEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataGrowsEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataGrowsEnt implements Serializable {
        private int growId;
        private String name;
        private int type;
        private int growDate;
        private int growYear;
        private String content;

        public int getGrowId() {
            return growId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getGrowDate() {
            return growDate;
        }

        public int getGrowYear() {
            return growYear;
        }

        public String getContent() {
            return content;
        }
    }
}
