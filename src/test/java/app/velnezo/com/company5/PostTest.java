package app.velnezo.com.company5;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.person.ui.view.TitleTextTagView;
import app.velnezo.com.startup.Steps;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Right after signing in, the HR pins a post (which sends the company's id) and refreshes it, each taking one of
 * 我的公司's 可置顶量/可刷新量 (a pin is refused once none is left), and edits it on the job form. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PostTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void pinAndEditAPostRightAfterSigningIn() {
        Firm.hr("13900000501");
        Firm.post("Java开发");
        // signing in again, the login learns the HR's company; straight to 我的公司 -> 职位管理
        Intent home = Steps.loginHr("13900000501", "secret12");
        MainActivity main = Jobs.home(home, 2);
        View page = Jobs.tab(main, 2).getView();
        TitleTextTagView quota = page.findViewById(R.id.releaseable);
        Steps.waitFor(() -> "19".equals(quota.getmContent()));
        Steps.forgetStarted(main);
        Steps.click(page.findViewById(R.id.recruit2));
        PositionManageActivity manage = (PositionManageActivity) Steps.open(Steps.next(main));
        RecyclerView list = manage.findViewById(R.id.talkRecyclerview);
        Firm.menu(Jobs.row(list, "Java开发"), R.id.btn_Stick);
        Steps.waitFor(() -> "pinned".equals(ShadowToast.getTextOfLatestToast()));
        Firm.menu(Jobs.row(list, "Java开发"), R.id.btn_fresh);
        Steps.waitFor(() -> "refreshed".equals(ShadowToast.getTextOfLatestToast()));
        // each took one of the HR's 3 pins and 10 refreshes; once the pins are used up, pinning is refused
        for (String toast : new String[]{"unpinned", "pinned", "unpinned", "pinned", "unpinned", "no pins left"}) {
            Firm.menu(Jobs.row(list, "Java开发"), R.id.btn_Stick);
            Steps.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        View again = Jobs.tab(Jobs.home(home, 2), 2).getView();
        Steps.waitFor(() -> "0".equals(((TitleTextTagView) again.findViewById(R.id.stickable)).getmContent())
                && "9".equals(((TitleTextTagView) again.findViewById(R.id.refreshable)).getmContent()));

        // the form opens filled with the post, and saving it updates the post
        Steps.forgetStarted(manage);
        Steps.click(Jobs.inRow(Jobs.row(list, "Java开发"), R.id.ll_right));
        PublishPositionActivity form = (PublishPositionActivity) Steps.open(Steps.next(manage));
        NewItemSelectedView welfare = form.findViewById(R.id.item_position_attraction);
        Steps.waitFor(() -> "五险一金,弹性工作".equals(welfare.getTv_value().getText().toString()));
        assertEquals("Java开发", ((NewItemSelectedView) form.findViewById(R.id.item_position_name)).getTv_value().getText().toString());
        Jobs.edit(form, R.id.item_position_requirement, "写Java和Go服务");
        Steps.click(form, R.id.bt_publish_position);
        Steps.waitFor(form::isFinishing);
        assertEquals("job updated", ShadowToast.getTextOfLatestToast());
        assertEquals("写Java和Go服务", Jobs.post("job/company-job-list").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("descp").getAsString());
    }
}
