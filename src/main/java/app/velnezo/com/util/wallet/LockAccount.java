package app.velnezo.com.util.wallet;

import org.web3j.utils.Numeric;

/**
 * Body of the lock/unlock account request (JSON through Gson). toString() is the text that is
 * signed: "token=<token>&addr=<addr>&nonce=<nonce>&data=<data as 0x hex>"; sign is not part of it.
 */
public class LockAccount {
    private String token;
    private String addr;
    private int nonce;
    private byte[] data;
    private byte[] sign;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setNonce(int nonce) {
        this.nonce = nonce;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "token=" + token + "&addr=" + addr + "&nonce=" + nonce
                + "&data=" + (data == null ? "" : Numeric.toHexString(data));
    }
}
