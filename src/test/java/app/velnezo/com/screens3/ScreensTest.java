package app.velnezo.com.screens3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.MyAddFriendActivity2;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.view.SwitchView;
import app.velnezo.com.share.Constant;
import app.velnezo.com.startup.Steps;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The HR's first 人才 tab, 设置's switches, 添加好友's recommended people, the new-friend badge. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** The HR's first 人才 tab opens its guide page, which shows the talent-list guide and closes. */
    @Test
    public void firstTalentTabShowsItsGuide() {
        Steps.registerHr("13900002201", "secret12");
        MainActivity main = (MainActivity) Steps.open(Steps.loginHr("13900002201", "secret12"));
        Screens.tab(main, 0);
        MyFragment2GuidePage guide = (MyFragment2GuidePage) Steps.open(Screens.started(main, MyFragment2GuidePage.class));
        assertTrue(guide.findViewById(R.id.iv_talentlist1_guide_icon).isShown());
        Steps.click(guide, R.id.ll_know_btn);
        assertTrue(guide.isFinishing());
    }

    /** Notification switches turned off in 设置 are still off when 设置 opens again. */
    @Test
    public void switchesTurnedOffStayOff() {
        MainActivity main = (MainActivity) Steps.open(Steps.loginPerson("13800002202"));
        PersonSettingsActivity set = settings(main);
        Steps.click(((SwitchView) set.findViewById(R.id.sw_tongtai)).switch_btn);
        Steps.click(((SwitchView) set.findViewById(R.id.sw_recruit)).switch_btn);
        Steps.click(set.findViewById(R.id.ibtn_back));
        Steps.waitFor(() -> "1".equals(GlobalUtil.getMfileName(set, "recruit_type")));
        PersonSettingsActivity again = settings(main);
        Steps.waitFor(() -> ((SwitchView) again.findViewById(R.id.sw_people)).switch_btn.isSelected());
        assertTrue(!((SwitchView) again.findViewById(R.id.sw_tongtai)).switch_btn.isSelected());
        assertTrue(!((SwitchView) again.findViewById(R.id.sw_recruit)).switch_btn.isSelected());
    }

    private static PersonSettingsActivity settings(MainActivity main) {
        Steps.forgetStarted(main);
        Steps.click(main, R.id.set_rl);
        return (PersonSettingsActivity) Steps.open(Steps.next(main));
    }

    /** 添加好友 lists people of the user's own position (learnt on 我的) and sends one a request. */
    @Test
    public void addFriendListsPeopleOfMyPosition() throws Exception {
        Screens.person("13800002203", "李雷", "Java开发");
        Screens.person("13800002204", "韩梅", "UI设计");
        Intent home = Steps.loginPerson("13800002205");
        Screens.profile(Constant.authToken, "王芳", "Java开发");
        MainActivity main = (MainActivity) Steps.open(home);
        TextView position = main.findViewById(R.id.position);
        Steps.waitFor(() -> position.getText().toString().contains("Java开发"));
        Screens.tab(main, 0);
        Steps.forgetStarted(main);
        Steps.click(Screens.tabView(main, 0).findViewById(R.id.ibtn_ext));
        MyAddFriendActivity2 add = (MyAddFriendActivity2) Steps.open(Steps.next(main));
        View list = add.findViewById(R.id.recyclerview);
        Steps.waitFor(() -> Screens.withText(list, "李雷") != null);
        assertEquals(null, Screens.withText(list, "韩梅"));
        View row = Screens.withText(list, "李雷");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Steps.click(Screens.withText(row, "加好友"));
        Steps.waitFor(() -> "request sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Friend requests waiting show on the 好友 tab's new-friend badge. */
    @Test
    public void newFriendBadgeShowsWaitingRequests() throws Exception {
        Intent home = Steps.loginPerson("13800002206");
        String me = Screens.post(Constant.authToken, "credit/app/user/v1/userInfo", "", false)
                .getAsJsonObject("data").get("userId").getAsString();
        Screens.post(Screens.person("13800002207", "李雷", "")[0], "credit/app/userRelation/v1/addUserRelation", "friendUserId=" + me, false);
        MainActivity main = (MainActivity) Steps.open(home);
        Screens.tab(main, 0);
        TextView badge = Screens.tabView(main, 0).findViewById(R.id.tv_num_newfriend);
        Steps.waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }
}
