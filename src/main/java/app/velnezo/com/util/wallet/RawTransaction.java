package app.velnezo.com.util.wallet;

import org.web3j.utils.Numeric;

import java.math.BigInteger;

/**
 * Body of a token transfer the server carries out (JSON through Gson). toString() is the text
 * that is signed: "token=<token>&to=<to>&value=<value>&nonce=<nonce>&data=<data as 0x hex>"; sign
 * is not part of it.
 */
public class RawTransaction {
    private String token;
    private String to;
    private BigInteger value;
    private int nonce;
    private byte[] data;
    private byte[] sign;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setValue(BigInteger value) {
        this.value = value;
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
        return "token=" + token + "&to=" + to + "&value=" + (value == null ? "" : value.toString())
                + "&nonce=" + nonce + "&data=" + (data == null ? "" : Numeric.toHexString(data));
    }
}
