package app.velnezo.com.rules;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.definedview.spinnerwheel.PostTypePicker;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.util.GsonUtils;
import cn.qqtheme.framework.widget.WheelView;

import static org.junit.Assert.assertEquals;

/** The post-type picker's linkage (PostTypePicker), built from the occupation reply as the work-record editor does. */
@RunWith(AppTestRunner.class)
public class PickerLinkageTest {

    @Test
    public void turningTheFirstWheelRefillsTheOthersAndSubmitReportsThePick() {
        // the dict/occupation reply's data, parsed as EditWorkRecordActivity (request 110) parses it
        ArrayList<FristPostEntity> posts = GsonUtils.parseJsonArray("[{\"name\":\"技术\",\"child\":["
                + "{\"name\":\"Java开发\",\"child\":[]},{\"name\":\"Android开发\",\"child\":[]}]},"
                + "{\"name\":\"产品\",\"child\":[{\"name\":\"产品经理\",\"child\":[]},"
                + "{\"name\":\"产品助理\",\"child\":[{\"name\":\"初级助理\"},{\"name\":\"高级助理\"}]}]}]",
                FristPostEntity.class);
        Activity activity = Robolectric.setupActivity(Activity.class);
        PostTypePicker picker = new PostTypePicker(activity, posts);
        picker.setHideFristPost(false);
        picker.setTextSize(14);
        picker.setHalfScreen(true);
        picker.setSelectedItem("产品", "产品经理", "产品经理"); // the earlier pick, as the screen restores it
        final List<String> picked = new ArrayList<>();
        picker.setOnPostPickListener((first, second, third) -> picked.add(first + "." + second + "." + third));
        picker.show();

        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collect(root, wheels);
        assertEquals(3, wheels.size());
        settle(wheels, "产品 产品经理 产品经理");

        // the user turns the second wheel to 产品助理: the third shows its posts of a third level
        turn(wheels.get(1), 1);
        settle(wheels, "产品 产品助理 初级助理");
        // then the first back to 技术: the second starts again at its first post, and the third, with
        // no posts of a third level there, repeats the second's name
        turn(wheels.get(0), 0);
        settle(wheels, "技术 Java开发 Java开发");

        Older.byText(root, "确定").performClick();
        assertEquals(Collections.singletonList("技术.Java开发.Java开发"), picked);
    }

    /** A user's turn of the wheel to the row at index, let go there. */
    private static void turn(WheelView wheel, int index) {
        wheel.scrollTo(0, index * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Lets the wheels scroll to their selections, then reads their middle rows. */
    private static void settle(List<WheelView> wheels, String expected) {
        for (int i = 0; i < 50 && !expected.equals(centred(wheels)); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(expected, centred(wheels));
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts in the middle rows of the wheels (the focused colour marks them). */
    private static String centred(List<WheelView> wheels) {
        StringBuilder sb = new StringBuilder();
        for (WheelView w : wheels) {
            ViewGroup rows = (ViewGroup) w.getChildAt(0);
            int height = rows.getChildAt(0).getHeight();
            if (height == 0) {
                return "";
            }
            int index = (w.getScrollY() + height / 2) / height + 2;
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) rows.getChildAt(index)).getText());
        }
        return sb.toString();
    }
}
