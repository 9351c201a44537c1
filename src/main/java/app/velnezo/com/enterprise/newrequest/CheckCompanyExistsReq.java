/*
 * Holds a company name and a device string, each null until its setter runs; no auth token is part
 * of this request.
 */
package app.velnezo.com.enterprise.newrequest;

public class CheckCompanyExistsReq {

    private String comName;
    private String device;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
