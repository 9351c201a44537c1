package app.velnezo.com.older;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.college.CollegeStudentSignActivity;
import app.velnezo.com.person.ui.college.DialogTagActivity;
import app.velnezo.com.person.ui.college.MyCollegeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** College — sign up for a course (as the course detail screen opens the form), then see it under my courses. */
@RunWith(AppTestRunner.class)
public class CollegeTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800000702", "李四");
    }

    private static CollegeStudentSignActivity signForm() {
        Intent intent = new Intent().putExtra("curriculum_id", "7");
        return Robolectric.buildActivity(CollegeStudentSignActivity.class, intent).setup().get();
    }

    @Test
    public void signUpShowsUnderMyCourses() {
        CollegeStudentSignActivity sign = signForm();
        assertEquals("李四", ((TextView) sign.findViewById(R.id.tv_name)).getText().toString());
        Older.click(sign, R.id.bt_save);
        Older.waitFor(sign::isFinishing);
        assertEquals(100001, shadowOf(sign).getResultCode());
        assertEquals(DialogTagActivity.class.getName(),
                shadowOf(sign).getNextStartedActivity().getComponent().getClassName());

        MyCollegeActivity mine = Robolectric.buildActivity(MyCollegeActivity.class).setup().get();
        Older.waitFor(() -> mine.findViewById(R.id.ll_no_message).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void signUpNeedsAPlainNameAndPhone() {
        CollegeStudentSignActivity sign = signForm();
        TextView name = sign.findViewById(R.id.tv_name);
        name.setText("");
        Older.click(sign, R.id.bt_save);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        name.setText("@@##");
        Older.click(sign, R.id.bt_save);
        assertEquals("请勿输入特殊符号", ShadowToast.getTextOfLatestToast());

        name.setText("李四");
        ((TextView) sign.findViewById(R.id.tv_postName)).setText("");
        Older.click(sign, R.id.bt_save);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
    }
}
