package app.velnezo.com.entity;

/**
 * Reply of the encrypted board host: {"responseData": "<cipher text>"}. The text is decrypted
 * with EncryAndDecip.DecrypTransform and parsed into the caller's entity ({isSuccess, message, responseData}).
 */
public class GetUniversal {
    private String responseData;

    public String getResponseData() {
        return responseData;
    }
}
