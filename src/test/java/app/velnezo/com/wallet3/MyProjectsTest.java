package app.velnezo.com.wallet3;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.newui.TeamAddPerActivity;
import app.velnezo.com.newui.TeamNumsActivity;
import app.velnezo.com.newui.cloud.AboutMyPrjActivity;
import app.velnezo.com.newui.cloud.CloudDetailActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.newui.cloud.SendPrjActivity;
import app.velnezo.com.person.ui.view.NewItemRecyclerView;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My published / invested projects from the board's menu; the publish gates and the form's first check. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyProjectsTest {

    private static final String INITIATOR = "13800000073";
    private static final String INVESTOR = "13800000074";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        Wallets.settle();
    }

    /** Taps the board's menu button, then the menu item id. */
    private static void menu(CloudProjectActivity board, int id) {
        Wallets.click(((HeadView2) board.findViewById(R.id.headview)).getIbtnExt());
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Wallets.click(content.findViewById(id));
    }

    private static int rows(AboutMyPrjActivity about) {
        int[] n = {0};
        Wallets.waitFor(() -> {
            RecyclerView list = about.findViewById(R.id.apprise_recycle);
            return list != null && list.getAdapter() != null && (n[0] = list.getAdapter().getItemCount()) > 0;
        });
        return n[0];
    }

    /** 我投资的项目 lists the project invested in; the initiator's 我发布的项目 lists both of theirs. */
    @Test
    public void myInvestedAndPublished() {
        String fundNo = Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "1");
        Projects.approvedProject(INITIATOR, "海边民宿", "SEA", "1");
        Wallets.login(INVESTOR);
        StubServer.credit(INVESTOR, "coin", 50, "top up");
        Wallets.call("credit/app/crowdFund/sendVerifyCode", "phoneNum", INVESTOR);
        Wallets.call("credit/app/crowdFund/investFund", "fundNo", fundNo, "investMainCoinAmount", "20",
                "verifyCode", StubServer.lastPayCode(INVESTOR), "phoneNum", INVESTOR);

        CloudProjectActivity board = Projects.board();
        menu(board, R.id.tv_my_investment);
        AboutMyPrjActivity invested = Wallets.next(board, AboutMyPrjActivity.class);
        Wallets.waitFor(() -> Wallets.texts(invested.getWindow().getDecorView()).contains("青山茶园"));
        assertTrue(!Wallets.texts(invested.getWindow().getDecorView()).contains("海边民宿"));

        Wallets.login(INITIATOR);
        CloudProjectActivity mine = Projects.board();
        menu(mine, R.id.tv_my_send);
        AboutMyPrjActivity published = Wallets.next(mine, AboutMyPrjActivity.class);
        Wallets.waitFor(() -> Wallets.texts(published.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("青山茶园", "海边民宿")));
    }

    /** Team members: from the project detail the initiator finds a verified user by name and adds them to the team. */
    @Test
    public void addTeamMember() {
        Wallets.login("13800000077");
        Wallets.call("credit/app/user/v1/updateUserInfo", "realName", "李四");
        StubServer.approveIdentity("13800000077");
        Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "1");
        CloudProjectActivity board = Projects.board();
        RecyclerView projects = board.findViewById(R.id.recyclerview);
        Wallets.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 2);
        Wallets.click(Wallets.rowWith(projects, "青山茶园"));
        CloudDetailActivity detail = Wallets.next(board, CloudDetailActivity.class);
        Wallets.waitFor(() -> Wallets.texts(detail.getWindow().getDecorView()).contains("青山茶园"));
        Wallets.click(detail.findViewById(R.id.founder_tag));
        TeamNumsActivity team = Wallets.next(detail, TeamNumsActivity.class);
        addLiSi(team);
        Wallets.waitFor(() -> StubServer.records("fundMember") == 1);
    }

    /** On the publish form a chosen team member is removed again; the form drops them too. */
    @Test
    public void removeAChosenTeamMember() {
        Wallets.login("13800000077");
        Wallets.call("credit/app/user/v1/updateUserInfo", "realName", "李四");
        StubServer.approveIdentity("13800000077");
        Wallets.login(INITIATOR);
        StubServer.approveIdentity(INITIATOR);
        Wallets.createWallet("main", "pass1234");
        CloudProjectActivity board = Projects.board();
        menu(board, R.id.tv_send);
        SendPrjActivity form = Wallets.next(board, SendPrjActivity.class);
        RecyclerView members = ((NewItemRecyclerView) form.findViewById(R.id.item_name)).item_recyclerview;

        Wallets.click(form.findViewById(R.id.item_name));
        Intent open = shadowOf(form).getNextStartedActivity();
        TeamNumsActivity team = Robolectric.buildActivity(TeamNumsActivity.class, open).setup().get();
        addLiSi(team);
        Wallets.click(((HeadView2) team.findViewById(R.id.headview)).getIbtReturn());
        shadowOf(form).receiveResult(open, shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
        assertEquals(1, members.getAdapter().getItemCount());

        // opened again, the member is removed from the list, then back to the form
        Wallets.click(form.findViewById(R.id.item_name));
        Intent again = shadowOf(form).getNextStartedActivity();
        TeamNumsActivity team2 = Robolectric.buildActivity(TeamNumsActivity.class, again).setup().get();
        RecyclerView rows = team2.findViewById(R.id.recyclerview);
        Wallets.click(Wallets.rowWith(rows, "李四").findViewById(R.id.ll_slip));
        Wallets.confirm(Wallets.waitAlert(), null);
        Wallets.click(((HeadView2) team2.findViewById(R.id.headview)).getIbtReturn());
        shadowOf(form).receiveResult(again, shadowOf(team2).getResultCode(), shadowOf(team2).getResultIntent());
        assertEquals(0, members.getAdapter().getItemCount());
    }

    /** Gates: dao value too low, then no wallet; with a wallet the form asks for the business licence first. */
    @Test
    public void publishGatesAndLicenceRequired() {
        Wallets.login(INITIATOR);
        CloudProjectActivity board = Projects.board();
        menu(board, R.id.tv_send);
        AlertDialog low = Wallets.waitAlert();
        assertEquals("去提升刀值", low.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        low.dismiss();

        StubServer.approveIdentity(INITIATOR);
        menu(board, R.id.tv_send);
        AlertDialog noWallet = Wallets.waitAlert();
        assertEquals("去创建", noWallet.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        noWallet.dismiss();

        Wallets.createWallet("main", "pass1234");
        menu(board, R.id.tv_send);
        SendPrjActivity form = Wallets.next(board, SendPrjActivity.class);
        Wallets.click(form.findViewById(R.id.bt_publish_prj));
        Wallets.toast("请上传营业执照");
        assertEquals(0, StubServer.records("fund"));
    }

    /** The project-name editor keeps its character check after the screen is recreated (rotation). */
    @Test
    public void nameEditorKeepsCheckAfterRotation() {
        Wallets.login(INITIATOR);
        StubServer.approveIdentity(INITIATOR);
        Wallets.createWallet("main", "pass1234");
        CloudProjectActivity board = Projects.board();
        menu(board, R.id.tv_send);
        SendPrjActivity form = Wallets.next(board, SendPrjActivity.class);
        Wallets.click(form.findViewById(R.id.item_prj_name));
        ActivityController<NewEditTextActivity> editor = Robolectric.buildActivity(NewEditTextActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        editor.recreate();
        NewEditTextActivity name = editor.get();
        Wallets.type(name.findViewById(R.id.edit_content), "_茶园");
        Wallets.click(((HeadView2) name.findViewById(R.id.head_view)).getTxvExt());
        Wallets.toast("请输入正常汉字");
        assertTrue(!name.isFinishing());
    }

    /** 添加成员 on the member list: finds 李四 and adds him. */
    private static void addLiSi(TeamNumsActivity team) {
        Wallets.click(team.findViewById(R.id.ll_search));
        TeamAddPerActivity add = Wallets.next(team, TeamAddPerActivity.class);
        EditText key = add.findViewById(R.id.et_search);
        key.setText("李四");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = add.findViewById(R.id.recyclerview);
        Wallets.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 2);
        Wallets.click(Wallets.rowWith(found, "李四").findViewById(R.id.tv_addfriend));
        Wallets.click(((HeadView2) add.findViewById(R.id.headview)).getTxvExt());
    }
}
