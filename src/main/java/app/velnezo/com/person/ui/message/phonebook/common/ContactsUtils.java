package app.velnezo.com.person.ui.message.phonebook.common;

import app.velnezo.com.definedview.indexrecycleview.pinyin.CharacterParser;

import java.util.Locale;

/**
 * Index keys for contact lists.
 */
public class ContactsUtils {

    private ContactsUtils() {
    }

    /**
     * Upper-case pinyin of the name ("张三" gives "ZHANGSAN"); a name that does not start with a
     * letter A-Z is prefixed with "#" so it sorts after the letters. Never empty: a null or empty
     * name gives "#".
     */
    public static String getAbbreviation(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        String pinyin = CharacterParser.getInstance().getSelling(name.trim()).toUpperCase(Locale.US);
        char first = pinyin.charAt(0);
        if (first >= 'A' && first <= 'Z') {
            return pinyin;
        }
        return "#" + pinyin;
    }
}
