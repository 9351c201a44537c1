package app.velnezo.com.rules;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.util.CheckTextFormatUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages the login and password screens show for a field that is empty or wrong. */
@RunWith(AppTestRunner.class)
public class FieldMessagesTest {

    @Test
    public void emptyOrWrongFieldsAreRefusedWithTheirMessage() {
        Context context = RuntimeEnvironment.application;
        assertFalse(CheckTextFormatUtil.checkInputNumber(" ", context));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckTextFormatUtil.checkInputNumber("1380013800", context));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(CheckTextFormatUtil.checkInputNumber("13800138000", context));

        assertFalse(CheckTextFormatUtil.checkInputCode("", context));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckTextFormatUtil.checkInputCode("123", context));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(CheckTextFormatUtil.checkInputCode("1234", context));

        assertFalse(CheckTextFormatUtil.checkNewPassword("", context, "请输入新密码"));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckTextFormatUtil.checkNewPassword("abc12", context, "请输入新密码"));
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
        assertFalse(CheckTextFormatUtil.checkNewPassword("abc_123", context, "请输入新密码"));
        assertTrue(CheckTextFormatUtil.checkNewPassword("abc123", context, "请输入新密码"));
    }
}
