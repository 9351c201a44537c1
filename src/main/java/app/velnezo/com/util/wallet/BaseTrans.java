package app.velnezo.com.util.wallet;

/**
 * Address spelling helpers: with or without the "0x" prefix.
 */
public class BaseTrans {
    private static final String PREFIX = "0x";

    /**
     * The address with a leading "0x" (added when missing); null stays null.
     */
    public static String hasPlus0xSuf(String address) {
        if (address == null) {
            return null;
        }
        String trimmed = address.trim();
        if (trimmed.startsWith(PREFIX) || trimmed.startsWith("0X")) {
            return PREFIX + trimmed.substring(2);
        }
        return PREFIX + trimmed;
    }

    /**
     * The address without a leading "0x"; null stays null.
     */
    public static String hasOxSuf(String address) {
        if (address == null) {
            return null;
        }
        String trimmed = address.trim();
        if (trimmed.startsWith(PREFIX) || trimmed.startsWith("0X")) {
            return trimmed.substring(2);
        }
        return trimmed;
    }
}
