package app.velnezo.com.wallet3;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

/** Shared steps of the crowdfund tests: an approved project on the server, the project board from the my page. */
public final class Projects {

    private Projects() {
    }

    /** initiator publishes a project (as SendPrjActivity's reqJsonStr) and an auditor approves it; returns its fundNo. */
    static String approvedProject(String initiator, String name, String symbol, String rate) {
        Wallets.login(initiator);
        Wallets.call("credit/app/user/v1/updateUserInfo", "realName", "发起人");
        JsonObject req = new JsonObject();
        req.addProperty("name", name);
        req.addProperty("intro", name + " intro");
        req.addProperty("recompense", "dividends");
        req.addProperty("tokenName", name + " token");
        req.addProperty("tokenSymbol", symbol);
        req.addProperty("targetTokenCoinTotal", "1000");
        req.addProperty("tokenCirculativeTotal", "500");
        req.addProperty("tokenRmbRate", rate);
        Wallets.call("credit/app/crowdFund/publishFundProj", "reqJsonStr", req.toString());
        StubServer.grantAuditor(initiator);
        JsonObject list = Wallets.call("credit/app/crowdFund/queryFundIssueListIPublished", "page", "1");
        JsonObject f = list.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        Wallets.call("credit/app/crowdFund/auditFundIssue", "id", f.get("id").getAsString(), "status", "1");
        return f.get("fundNo").getAsString();
    }

    /** Opens the home screen (my page) and taps 我的项目; returns the project board. */
    public static CloudProjectActivity board() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent home = new Intent(ctx, MainActivity.class);
        home.putExtra("source", "logo_in");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Wallets.waitFor(() -> GlobalUtil.getUserId7(ctx, GlobalUtil.getUserPhone(ctx)) != 0);
        Wallets.click(main.findViewById(R.id.cloud_prj_ttv));
        return Wallets.next(main, CloudProjectActivity.class);
    }
}
