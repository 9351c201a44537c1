package app.velnezo.com.rules;

import org.junit.Test;

import java.util.regex.Matcher;

import app.velnezo.com.util.CheckTextFormatUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input checks the login, register, profile and post screens run before sending. */
public class InputRulesTest {

    @Test
    public void phoneNumbersAreElevenDigitsFrom13To19() {
        assertTrue(CheckTextFormatUtil.isMobile("13800138000"));
        assertTrue(CheckTextFormatUtil.isMobile("19912345678"));
        assertTrue(CheckTextFormatUtil.isMobile(" 15012345678 "));
        assertFalse(CheckTextFormatUtil.isMobile("12800138000"));
        assertFalse(CheckTextFormatUtil.isMobile("1380013800"));
        assertFalse(CheckTextFormatUtil.isMobile("138001380001"));
        assertFalse(CheckTextFormatUtil.isMobile("1380013800a"));
        assertFalse(CheckTextFormatUtil.isMobile(null));
        assertTrue(CheckTextFormatUtil.isNull("   "));
        assertTrue(CheckTextFormatUtil.isNull(null));
        assertFalse(CheckTextFormatUtil.isNull(" x "));
    }

    @Test
    public void idCardsNeedARealDateAndTheRightCheckDigit() {
        assertTrue(CheckTextFormatUtil.personIdValidation("11010519491231002X"));
        assertTrue(CheckTextFormatUtil.personIdValidation("11010519491231002x"));
        assertEquals(10, CheckTextFormatUtil.getCheckCode("11010519491231002"));
        // a wrong check digit, a month 13, a day 32, too short, letters inside
        assertFalse(CheckTextFormatUtil.personIdValidation("110105194912310021"));
        assertFalse(CheckTextFormatUtil.personIdValidation("11010519491331002X"));
        assertFalse(CheckTextFormatUtil.personIdValidation("11010519491232002X"));
        assertFalse(CheckTextFormatUtil.personIdValidation("11010519491231002"));
        assertFalse(CheckTextFormatUtil.personIdValidation("1101051949A231002X"));
        assertFalse(CheckTextFormatUtil.personIdValidation(null));
    }

    @Test
    public void emailWebAddressAndMoney() {
        assertTrue(CheckTextFormatUtil.checkEmail("li.si@example.com"));
        assertFalse(CheckTextFormatUtil.checkEmail("li.si@example"));
        assertFalse(CheckTextFormatUtil.checkEmail("lisi.example.com"));
        assertTrue(CheckTextFormatUtil.personSate("http://www.example.com/about?id=1"));
        assertTrue(CheckTextFormatUtil.personSate("https://example.com:8080"));
        assertFalse(CheckTextFormatUtil.personSate("www.example.com"));
        assertFalse(CheckTextFormatUtil.personSate("ftp://example.com"));
        assertTrue(CheckTextFormatUtil.isCurrency("100"));
        assertTrue(CheckTextFormatUtil.isCurrency("9.99"));
        assertFalse(CheckTextFormatUtil.isCurrency("9.999"));
        assertFalse(CheckTextFormatUtil.isCurrency("012"));
        assertFalse(CheckTextFormatUtil.isCurrency("-1"));
        assertEquals("85.46", CheckTextFormatUtil.doubleTo2Str(85.456));
        assertEquals("3.00", CheckTextFormatUtil.doubleTo2Str(3));
    }

    @Test
    public void emojiNicknamesAndMentions() {
        assertTrue(CheckTextFormatUtil.containsEmoji("hi \uD83D\uDE00"));
        assertTrue(CheckTextFormatUtil.containsEmoji("\u2764"));
        assertFalse(CheckTextFormatUtil.containsEmoji("张三 abc 123，。"));
        assertFalse(CheckTextFormatUtil.containsEmoji(null));

        Matcher nick = CheckTextFormatUtil.checkNickString("张三_li!4");
        StringBuilder kept = new StringBuilder();
        while (nick.find()) {
            kept.append(nick.group());
        }
        assertEquals("张三li4", kept.toString());

        Matcher at = CheckTextFormatUtil.checkAtString("hello @王五 and @bob-1 end");
        assertTrue(at.find());
        assertEquals("hello @王五", at.group());
        assertTrue(at.find());
        assertEquals(" and @bob-1", at.group());
        assertFalse(at.find());
    }
}
