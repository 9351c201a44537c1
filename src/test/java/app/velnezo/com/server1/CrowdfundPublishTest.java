package app.velnezo.com.server1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.newui.cloud.BusinessLicenseActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.newui.cloud.SendPrjActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.wallet.Wallets;
import app.velnezo.com.wallet3.Projects;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的项目 → 发项目: a crowdfund project published on SendPrjActivity, its business licence checked on its own screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CrowdfundPublishTest {

    private static final String INITIATOR = "13800001481";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        Wallets.settle();
    }

    @Test
    public void aProjectIsPublishedWithItsLicence() throws Exception {
        Wallets.login(INITIATOR);
        StubServer.approveIdentity(INITIATOR);
        Wallets.createWallet("main", "pass1234");
        CloudProjectActivity board = Projects.board();
        Wallets.click(((HeadView2) board.findViewById(R.id.headview)).getIbtnExt());
        Wallets.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_send));
        SendPrjActivity form = Wallets.next(board, SendPrjActivity.class);

        // the licence: a picture from the gallery, sent for recognition on 营业执照认证
        Wallets.click(form.findViewById(R.id.item_busines_license));
        Intent asked = shadowOf(form).getNextStartedActivity();
        BusinessLicenseActivity licence = Robolectric.buildActivity(BusinessLicenseActivity.class, asked).setup().get();
        shadowOf(licence).callOnActivityResult(111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(licence))));
        Wallets.click(licence.findViewById(R.id.tv_certification));
        Wallets.waitFor(licence::isFinishing);
        shadowOf(form).receiveResult(asked, shadowOf(licence).getResultCode(), shadowOf(licence).getResultIntent());
        assertEquals("已认证", ((NewItemSelectedView) form.findViewById(R.id.item_busines_license)).tv_value.getText().toString());

        // the rest of the form, each editor and crop answered as the screen receives it
        shadowOf(form).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture(form))));
        Wallets.click(form.findViewById(R.id.item_token_logo));
        Wallets.dialog().dismiss();
        shadowOf(form).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture(form))));
        String[] texts = {"青山茶园", "Tea coin", "TEA", "123456"};
        int[] requests = {100, 101, 102, 104};
        for (int i = 0; i < texts.length; i++) {
            shadowOf(form).callOnActivityResult(requests[i], 200, new Intent().putExtra(EditTextActivity.EDIT_CONTENT, texts[i]));
        }
        shadowOf(form).callOnActivityResult(200, 2001, new Intent().putExtra("mMyAdvantage", "山上的有机茶园"));
        shadowOf(form).callOnActivityResult(201, 2001, new Intent().putExtra("mMyAdvantage", "每年送一盒新茶"));
        Wallets.type(((NewItemSelectedView) form.findViewById(R.id.item_amount)).et_value, "1000");
        Wallets.type(((NewItemSelectedView) form.findViewById(R.id.item_circulate_amount)).et_value, "500");
        Wallets.type(((NewItemSelectedView) form.findViewById(R.id.item_financing_costs)).et_value, "1");
        Wallets.click(form.findViewById(R.id.bt_publish_prj));
        Wallets.confirm(Wallets.waitAlert(), "pass1234");
        assertTrue(Wallets.texts(Wallets.waitAlert().getWindow().getDecorView()).toString().contains("发送成功"));
        assertEquals(1, StubServer.records("fund"));
    }

    /** A small picture file, as the gallery or the crop screen leaves it. */
    private static File picture(Activity a) throws Exception {
        File f = File.createTempFile("pic", ".jpg", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }
}
