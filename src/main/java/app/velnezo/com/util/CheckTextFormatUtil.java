package app.velnezo.com.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.velnezo.com.util.datastore.DictionaryUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks (phone, code, password, ID card, e-mail, web address, emoji) and the dictionary
 * look-ups that turn job codes into text.
 */
public class CheckTextFormatUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern CURRENCY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    private static final Pattern WEB_SITE = Pattern.compile(
            "^(https?://)([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}(:\\d+)?(/[\\w\\-./?%&=#+~]*)?$");
    /** Runs of Chinese characters, letters and digits: the parts of a name that are kept. */
    private static final Pattern NICK = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9]+");
    /** "@name" mentions, with what precedes each one. */
    private static final Pattern AT_USER = Pattern.compile("[^@]*@[\\u4e00-\\u9fa5A-Za-z0-9_-]+");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * Phone number check with a toast for what is wrong.
     */
    public static boolean checkInputNumber(String number, Context context) {
        if (isNull(number)) {
            toast(context, "请输入手机号");
            return false;
        }
        if (!isMobile(number)) {
            toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Check of the login screen's second field with a toast for what is wrong: the SMS code on the
     * personal tab, the password (up to 12 characters) on the HR tab.
     */
    public static boolean checkInputCode(String code, Context context) {
        if (isNull(code)) {
            toast(context, "请输入验证码");
            return false;
        }
        if (!code.trim().matches("\\S{4,12}")) {
            toast(context, "请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * Password check: emptyTips is toasted when empty; 6 to 16 letters or digits are accepted.
     */
    public static boolean checkNewPassword(String password, Context context, String emptyTips) {
        if (isNull(password)) {
            toast(context, emptyTips);
            return false;
        }
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            toast(context, "密码为6-16位字母或数字");
            return false;
        }
        return true;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Money with at most two decimals, e.g. "100" or "9.99".
     */
    public static boolean isCurrency(String value) {
        return value != null && CURRENCY.matcher(value.trim()).matches();
    }

    /**
     * A web address such as "http://www.example.com/path".
     */
    public static boolean personSate(String url) {
        return url != null && WEB_SITE.matcher(url.trim()).matches();
    }

    /**
     * Matcher over the name's runs of Chinese characters, letters and digits.
     */
    public static Matcher checkNickString(String nick) {
        return NICK.matcher(nick == null ? "" : nick);
    }

    /**
     * Matcher over "text@name" pieces; each group splits on "@" into what came before and the
     * mentioned name.
     */
    public static Matcher checkAtString(String text) {
        return AT_USER.matcher(text == null ? "" : text);
    }

    /**
     * True when the text holds an emoji or another character outside the basic plane or in the
     * symbol blocks emoji use.
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || isEmojiSymbol(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiSymbol(char c) {
        return (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF) || c == 0x203C || c == 0x2049
                || (c >= 0x2190 && c <= 0x21FF) || (c >= 0x2300 && c <= 0x23FF) || c == 0xFE0F || c == 0x20E3;
    }

    /**
     * Check digit of an 18-digit ID card from its first 17 digits: 0 to 9, or 10 for "X".
     */
    public static int getCheckCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        char check = ID_CHECK[sum % 11];
        return check == 'X' ? 10 : check - '0';
    }

    /**
     * An 18-digit mainland ID card number: birth date and check digit must be right.
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        String text = id.trim().toUpperCase();
        if (!text.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(10, 12));
        int day = Integer.parseInt(text.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int code = getCheckCode(text.substring(0, 17));
        char last = text.charAt(17);
        return code == 10 ? last == 'X' : last == (char) ('0' + code);
    }

    /**
     * Two decimals, rounded half up: 85.456 gives "85.46".
     */
    public static String doubleTo2Str(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Caps the text at maxLength characters; with showTips a toast says so when input is cut.
     */
    public static void setupLengthFilter(EditText editText, final Context context, final int maxLength, final boolean showTips) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null && showTips) {
                    toast(context, String.format("最多输入%d个字", maxLength));
                }
                return result;
            }
        }});
    }

    public static String getJobType(Object value, Context context) {
        return dictText(DictionaryUtils.JobTypeIndex, value);
    }

    public static String getSalary(Object value, Context context) {
        return dictText(DictionaryUtils.SalaryIndex, value);
    }

    public static String getExperienceTime(Object value, Context context) {
        return dictText(DictionaryUtils.ExperienceIndex, value);
    }

    public static String getEducationTime(Object value, Context context) {
        return dictText(DictionaryUtils.EduIndex, value);
    }

    public static String getFinancing(Object value, Context context) {
        return dictText(DictionaryUtils.FinancingIndex, value);
    }

    public static String getIndustry(Object value, Context context) {
        return dictText(DictionaryUtils.IndustryIndex, value);
    }

    /**
     * The dictionary's text for a code (an int, or its text such as "3" or "3.0"); "" when there
     * is none. A value that is not a code is already text and is returned as is.
     */
    private static String dictText(int type, Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            return "";
        }
        int id;
        try {
            id = (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return text;
        }
        String name = DictionaryUtils.findStringValue(type, id);
        return name == null ? "" : name;
    }

    private static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
