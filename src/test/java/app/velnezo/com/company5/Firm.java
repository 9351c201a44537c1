package app.velnezo.com.company5;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import app.velnezo.com.R;
import app.velnezo.com.company2.Jobs;
import app.velnezo.com.startup.Steps;

/** Steps of the company-side tests: an HR signed up and in, whose company and posts carry the forms' fields. */
final class Firm {

    private Firm() {
    }

    /** Signs an HR up and in on the app's screens and saves its company as the company form sends it; the home intent. */
    static Intent hr(String phone) {
        Steps.registerHr(phone, "secret12");
        Intent home = Steps.loginHr(phone, "secret12");
        Jobs.post("company/add-company", "name", "蜗牛科技", "natureid", "1", "indfirid", "1", "indid", "101",
                "sizeid", "2", "financle", "1", "prov", "北京市", "provid", "1", "city", "北京市", "cityid", "101",
                "address", "中关村大街1号", "welfare_ids", "1,2", "content", "做招聘的公司");
        return home;
    }

    /** Publishes a post as the job form sends it (PublishPositionActivity.publish); returns its id. */
    static String post(String position) {
        Jobs.post("job/add-job", "position", position, "positionid", "101", "jobtypefir", "1", "jobtypesec", "1",
                "indfirid", "1", "indid", "101", "wagemin", "10", "wagemax", "20", "prov", "北京市", "provid", "1",
                "city", "北京市", "cityid", "101", "address", "中关村大街1号", "workexp", "2", "edu", "2",
                "ended", "2030-01-01", "attraction", "五险一金,弹性工作", "attraction_ids", "1,3", "descp", "写Java服务");
        return Jobs.post("job/company-job-list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Opens a post's 更多 menu, taps the entry, and confirms the quota notice if one is shown. */
    static void menu(View row, int entry) {
        Dialog before = ShadowDialog.getLatestDialog();
        Steps.click(Jobs.inRow(row, R.id.tv_more));
        Steps.click(ShadowDialog.getLatestDialog().findViewById(entry));
        Dialog tips = ShadowDialog.getLatestDialog();
        if (tips != before && tips.findViewById(R.id.tv_btnOk) != null && tips.isShowing()) {
            Steps.click(tips.findViewById(R.id.tv_btnOk));
        }
    }
}
