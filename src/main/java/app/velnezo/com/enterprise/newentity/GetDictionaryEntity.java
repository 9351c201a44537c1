package app.velnezo.com.enterprise.newentity;

import app.velnezo.com.entity.DataBean;

import java.util.List;

public class GetDictionaryEntity {
    private boolean isSuccess;
    private List<DataBean> responseData;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public List<DataBean> getResponseData() {
        return responseData;
    }
}
