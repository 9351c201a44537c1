package app.velnezo.com.util.wallet;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.nio.charset.Charset;
import java.security.SignatureException;

/**
 * Ethereum signatures of the app's requests (LockAccount, RawTransaction, AddTokenWithSign): the
 * request's toString() text, UTF-8, signed with the wallet key as web3j's Sign.signMessage does
 * (secp256k1 over the Keccak-256 hash). The result is 65 bytes: r (32), s (32), v (27 or 28).
 */
public class EthSignUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] getSign(String message, String privateKey) throws SignatureException {
        if (message == null) {
            throw new SignatureException("nothing to sign");
        }
        ECKeyPair keyPair;
        try {
            keyPair = ECKeyPair.create(Numeric.toBigInt(privateKey));
        } catch (RuntimeException e) {
            throw new SignatureException("invalid private key", e);
        }
        Sign.SignatureData data = Sign.signMessage(message.getBytes(UTF_8), keyPair);
        byte[] out = new byte[65];
        System.arraycopy(data.getR(), 0, out, 0, 32);
        System.arraycopy(data.getS(), 0, out, 32, 32);
        out[64] = data.getV();
        return out;
    }
}
