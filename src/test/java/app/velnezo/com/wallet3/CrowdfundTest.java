package app.velnezo.com.wallet3;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.PrjInfoAddActivity;
import app.velnezo.com.newui.PrjInfoListActivity;
import app.velnezo.com.newui.cloud.CloudDetailActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.newui.cloud.CloudSearchListActivity;
import app.velnezo.com.newui.cloud.InvestmentActivity;
import app.velnezo.com.newui.cloud.InvestorsListActivity;
import app.velnezo.com.newui.cloud.PassCardEvaluationActivity;
import app.velnezo.com.newui.cloud.SendEvaluateActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Crowdfund projects: browse, search, detail, invest, investors, comments (from the my page). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CrowdfundTest {

    private static final String INITIATOR = "13800000071";
    private static final String INVESTOR = "13800000072";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        Wallets.settle();
    }

    private static RecyclerView list(android.app.Activity a) {
        RecyclerView l = a.findViewById(R.id.recyclerview);
        Wallets.waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 2);
        return l;
    }

    private static AlertDialog shown(String text) {
        AlertDialog[] found = new AlertDialog[1];
        Wallets.waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && String.join("|", Wallets.texts(d.getWindow().getDecorView())).contains(text)) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** An investor browses the board, invests 30 VCC with the SMS code, then sees the detail and comments on it. */
    @Test
    public void browseInvestDetailAndComment() {
        Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "2");
        Wallets.login(INVESTOR);
        StubServer.approveIdentity(INVESTOR);
        StubServer.credit(INVESTOR, "coin", 100, "top up");

        CloudProjectActivity board = Projects.board();
        View row = Wallets.rowWith(list(board), "青山茶园");
        TextView invest = row.findViewById(R.id.tv_investment);
        assertEquals("投资", invest.getText().toString());
        Wallets.click(invest);
        InvestmentActivity inv = Wallets.next(board, InvestmentActivity.class);
        Wallets.waitFor(() -> "100.0".equals(((TextView) inv.findViewById(R.id.balance)).getText().toString()));
        // An amount that does not divide evenly by the rate keeps its decimals (5 VCC at rate 2 is 2.5 tokens).
        Wallets.type(inv.findViewById(R.id.et_nums), "5");
        assertEquals("2.5", ((TextView) inv.findViewById(R.id.changevalue)).getText().toString().replaceAll("\\.?0+$", ""));
        Wallets.type(inv.findViewById(R.id.et_nums), "30");
        assertEquals("15", ((TextView) inv.findViewById(R.id.changevalue)).getText().toString().replaceAll("\\.?0+$", ""));
        Wallets.click(inv.findViewById(R.id.tv_investment));
        AlertDialog code = shown("验证码已发送");
        Wallets.waitFor(() -> StubServer.lastPayCode(INVESTOR) != null);
        Wallets.confirm(code, StubServer.lastPayCode(INVESTOR));
        Wallets.waitFor(() -> StubServer.records("invest") == 1);
        Wallets.confirm(shown("支付成功"), null);
        assertTrue(inv.isFinishing());
        assertEquals(70, Wallets.call("credit/app/userAccount/getAccountInfo").getAsJsonObject("data")
                .get("balanceMainCoin").getAsDouble(), 0);

        Wallets.click(row);
        CloudDetailActivity detail = Wallets.next(board, CloudDetailActivity.class);
        Wallets.waitFor(() -> Wallets.texts(detail.getWindow().getDecorView()).contains("1人"));

        Wallets.click(row.findViewById(R.id.title));
        PassCardEvaluationActivity comments = Wallets.next(board, PassCardEvaluationActivity.class);
        Wallets.click(comments.findViewById(R.id.btn_evaluation));
        SendEvaluateActivity send = Wallets.next(comments, SendEvaluateActivity.class);
        Wallets.type(send.findViewById(R.id.et_content), "好项目");
        Wallets.click(send.findViewById(R.id.tvbtn_send));
        Wallets.waitFor(send::isFinishing);
        RecyclerView talk = comments.findViewById(R.id.talkRecyclerview);
        Wallets.waitFor(() -> talk.getAdapter().getItemCount() > 3);
        assertEquals(1, StubServer.records("comment"));
    }

    /** The initiator finds the project by search and sees its investor with the tokens bought. */
    @Test
    public void searchAndInvestors() {
        String fundNo = Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "2");
        Projects.approvedProject(INITIATOR, "海边民宿", "SEA", "1");
        Wallets.login(INVESTOR);
        Wallets.call("credit/app/user/v1/updateUserInfo", "realName", "投资人");
        Wallets.call("credit/app/crowdFund/sendVerifyCode", "phoneNum", INVESTOR);
        StubServer.credit(INVESTOR, "coin", 100, "top up");
        Wallets.call("credit/app/crowdFund/investFund", "fundNo", fundNo, "investMainCoinAmount", "30",
                "verifyCode", StubServer.lastPayCode(INVESTOR), "phoneNum", INVESTOR);
        Wallets.login(INITIATOR);

        CloudProjectActivity board = Projects.board();
        Wallets.click(board.findViewById(R.id.ll_search));
        CloudSearchListActivity search = Wallets.next(board, CloudSearchListActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("民宿");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search);
        assertTrue(Wallets.rowTexts(found).contains("海边民宿"));
        assertFalse(Wallets.rowTexts(found).contains("青山茶园"));

        TextView mine = Wallets.rowWith(list(board), "青山茶园").findViewById(R.id.tv_investment);
        assertEquals("查看投资人", mine.getText().toString());
        Wallets.click(mine);
        InvestorsListActivity investors = Wallets.next(board, InvestorsListActivity.class);
        Wallets.waitFor(() -> Wallets.texts(investors.getWindow().getDecorView()).contains("联系方式：" + INVESTOR));
    }

    /** Info disclosure: the initiator publishes a disclosure from the project detail; the list shows it. */
    @Test
    public void publishDisclosure() {
        Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "2");
        CloudProjectActivity board = Projects.board();
        Wallets.click(Wallets.rowWith(list(board), "青山茶园"));
        CloudDetailActivity detail = Wallets.next(board, CloudDetailActivity.class);
        Wallets.waitFor(() -> Wallets.texts(detail.getWindow().getDecorView()).contains("青山茶园"));
        Wallets.click(detail.findViewById(R.id.tv_infoPublishTag));
        PrjInfoListActivity infos = Wallets.next(detail, PrjInfoListActivity.class);
        Wallets.click(infos.findViewById(R.id.new_album));
        PrjInfoAddActivity add = Wallets.next(infos, PrjInfoAddActivity.class);
        Wallets.type(add.findViewById(R.id.et_title), "第一季度报告");
        Wallets.type(add.findViewById(R.id.PT_edit), "茶园扩建完成");
        Wallets.click(((HeadView2) add.findViewById(R.id.head_view)).getTxvExt());
        Wallets.toast("发布成功");
        assertEquals(1, StubServer.records("disclosure"));
    }

    /** Errors: no real-name check, an empty amount, an amount over the balance. */
    @Test
    public void investRefusals() {
        Projects.approvedProject(INITIATOR, "青山茶园", "TEA", "2");
        Wallets.login(INVESTOR);
        StubServer.credit(INVESTOR, "coin", 10, "top up");
        CloudProjectActivity board = Projects.board();
        TextView invest = Wallets.rowWith(list(board), "青山茶园").findViewById(R.id.tv_investment);
        Wallets.click(invest);
        AlertDialog verify = Wallets.waitAlert();
        assertEquals("去实名认证", verify.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        verify.dismiss();

        StubServer.approveIdentity(INVESTOR);
        Wallets.click(invest);
        InvestmentActivity inv = Wallets.next(board, InvestmentActivity.class);
        Wallets.waitFor(() -> "10.0".equals(((TextView) inv.findViewById(R.id.balance)).getText().toString()));
        Wallets.click(inv.findViewById(R.id.tv_investment));
        Wallets.toast("请输入有效额度");
        Wallets.type(inv.findViewById(R.id.et_nums), "50");
        AlertDialog low = Wallets.waitAlert();
        assertEquals("去充值", low.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(inv.findViewById(R.id.tv_investment).isEnabled());
        assertEquals(0, StubServer.records("invest"));
    }
}
