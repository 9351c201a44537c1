// Part of the stand-in for the app's servers (see StubServer): the server side of the app's
// encrypted envelope (util/AESOperator + util/MD5 as used by util/EncryAndDecip). Keep KEY, IV and
// the transformation equal to AESOperator's.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    static final String KEY = "velnezoBoardKey1";
    static final String IV = "velnezoBoardIv01";

    private Crypto() {
    }

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts, or returns null when the text is not a ciphertext of this key. */
    static String decrypt(String cipherText) {
        try {
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            byte[] raw = Base64.getMimeDecoder().decode(cipherText.trim());
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return Store.hex(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
