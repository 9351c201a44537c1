package app.velnezo.com.enterprise.newrequest;

/**
 * Invoice request, sent encrypted to apis/pay/addInvoice.
 */
public class AddInvoiceReq {

    private String authToken;
    private String device;
    private String company;
    private int logid;
    private int itype;
    private double amount;
    private String contact;
    private String phone;
    private String address;
    private int type;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setLogid(int logid) {
        this.logid = logid;
    }

    public void setItype(int itype) {
        this.itype = itype;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }
}
