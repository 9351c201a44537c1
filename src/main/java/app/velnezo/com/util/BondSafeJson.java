/*
 * Holds a checksum string and a request payload string, each set separately. No getters exist, so
 * toString is the only way to read them, and it prints null for unset fields.
 */
package app.velnezo.com.util;

public class BondSafeJson {
    private String checkSum;
    private String requestData;

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    @Override
    public String toString() {
        return "BondSafeJson{" +
                "checkSum='" + checkSum + '\'' +
                ", requestData='" + requestData + '\'' +
                '}';
    }
}
