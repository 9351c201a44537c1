package app.velnezo.com.newscreens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.setting.BuyYuanbaoActivity;
import app.velnezo.com.enterprise.ui.setting.RechargeWayActivity;
import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.ui.message.chat.ImagePagerCProductActivity;
import app.velnezo.com.person.ui.message.event.PgproWatcherCProduct;
import app.velnezo.com.ui.CustomCaptureActivity;
import app.velnezo.com.ui.wallet.SendActivity;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 充值方式 (from 购买元宝), the product pager and the wallet scanner's result, each opened as its caller opens it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PayScanPagerTest {

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        if (main != null) {
            Wallets.settle();
            main.pause().stop().destroy();
        }
    }

    /** 购买元宝 -> 充值方式: no amount or no channel is refused; the order reaches the server, whose provider is not available. */
    @Test
    public void buyYuanbaoReachesTheProvider() throws Exception {
        Older.login("13800000911", "周一");
        BuyYuanbaoActivity buy = Robolectric.buildActivity(BuyYuanbaoActivity.class).setup().get();
        Older.click(buy, R.id.btn_next);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Older.click(buy, R.id.rl_check500);
        Older.click(buy, R.id.btn_next);
        Intent way = shadowOf(buy).getNextStartedActivity();
        assertEquals(RechargeWayActivity.class.getName(), way.getComponent().getClassName());

        RechargeWayActivity pay = Robolectric.buildActivity(RechargeWayActivity.class, way).setup().get();
        assertEquals("确认支付 ¥50.0", ((TextView) pay.findViewById(R.id.btn_next)).getText().toString());
        assertTrue(Older.shows(pay, "购买元宝"));
        Older.click(pay, R.id.btn_next);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Older.click(pay, R.id.ali_layout);
        Older.click(pay, R.id.btn_next);
        Older.waitFor(() -> "online payment is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    private static CompanyProductEntity product(int id, String name, String infor) {
        CompanyProductEntity p = new CompanyProductEntity();
        p.setId(id);
        p.setName(name);
        p.setInfor(infor);
        p.setImgUrl("http://img.example/p" + id + ".png");
        p.setCompanyId("77");
        return p;
    }

    /** Product pager: opens at the product it is handed, with its name and text; paging moves the indicator; closing reports no edit. */
    @Test
    public void productPagerShowsTheHandedProducts() {
        ArrayList<CompanyProductEntity> list = new ArrayList<>();
        list.add(product(1, "蜗牛壳", "坚固耐用"));
        list.add(product(2, "蜗牛车", "慢而稳"));
        // as PgproWatcherCProduct.imageBrower puts them for a tap on the second product
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerCProductActivity.class)
                .putExtra(PgproWatcherCProduct.EXTRA_IMAGE_INDEX, 1)
                .putParcelableArrayListExtra(PgproWatcherCProduct.EXTRA_PRODUCT_LIST, list);
        ImagePagerCProductActivity a = Robolectric.buildActivity(ImagePagerCProductActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        TextView indicator = a.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        View page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1)).getView();
        assertEquals("蜗牛车", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("慢而稳", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_ext).getVisibility());

        pager.setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());
        a.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    /** Wallet send: 扫一扫 opens the scanner for result; a decoded address fills the address field, a failed decode says so. */
    @Test
    public void scanResultFillsTheSendAddress() {
        Wallets.login("13800000912");
        Wallets.createWallet("main", "pass1234");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyWalletFragment tab = Wallets.walletTab(main);
        Wallets.click(tab.getView().findViewById(R.id.rlSend));
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        SendActivity send = Robolectric.buildActivity(SendActivity.class, i).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Wallets.click(send.findViewById(R.id.tv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1001, scan.requestCode);

        String addr = "0x52908400098527886E0F7030069857D2E4169EE7";
        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", addr));
        assertEquals(addr, ((EditText) send.findViewById(R.id.et_address_num)).getText().toString());

        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertEquals(addr, ((EditText) send.findViewById(R.id.et_address_num)).getText().toString());
    }
}
