package app.velnezo.com.older4;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoFragment;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoItemActivity;
import app.velnezo.com.enterprise.ui.beidiao.BeiDiaoOrderActivity;
import app.velnezo.com.enterprise.ui.beidiao.MyBeiDiaoActivity;
import app.velnezo.com.enterprise.ui.beidiao.NewBeiDiaoItemActivity;
import app.velnezo.com.enterprise.ui.beidiao.WaitShouQuanFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import app.velnezo.com.enterprise.ui.setting.RechargeActivity;
import app.velnezo.com.older.Older;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A company orders a paid background check: items, order, payment from the cash wallet, then the authorisation list. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OldBackCheckOrderTest {

    private static final String PHONE = "13800000442";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Desk.login(PHONE, "c");
    }

    @Test
    public void orderPayAndAwaitAuthorisation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBeiDiaoItemActivity.class)
                .putExtra("moblie", "13900000001").putExtra("bodNumber", "110101199001011234").putExtra("name", "李四");
        NewBeiDiaoItemActivity items = Robolectric.buildActivity(NewBeiDiaoItemActivity.class, intent).setup().get();
        assertTrue(Older.shows(items, "李四"));
        CheckBox first = find(items.findViewById(R.id.big_recycle));
        assertNotNull("no item to check", first);
        first.performClick();
        String money = ((TextView) items.findViewById(R.id.tv_itemMoney)).getText().toString();
        assertTrue(money, money.startsWith("￥") && !money.equals("￥0.0"));

        items.findViewById(R.id.ll_comit).performClick();
        Older.waitFor(items::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent orderIntent = Desk.started(items, BeiDiaoOrderActivity.class);
        assertNotNull(orderIntent);

        BeiDiaoOrderActivity order = Robolectric.buildActivity(BeiDiaoOrderActivity.class, orderIntent).setup().get();
        String total = "合计 ¥" + Float.parseFloat(money.substring(1)) + "元";
        Older.waitFor(() -> Older.shows(order, total));

        // the wallet is empty: the app offers a recharge instead of paying
        Older.click(order, R.id.bt_order);
        Older.waitFor(() -> Older.byText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "充值") != null);
        Thread.sleep(650);
        Desk.dialogButton("充值");
        assertNotNull(Desk.started(order, RechargeActivity.class));

        StubServer.credit(PHONE, "money", 100, "recharge");
        Older.click(order, R.id.bt_order);
        Older.waitFor(order::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Desk.started(order, MainActivity.class));

        // the paid order waits for the person's authorisation: the first tab's list, pulled down to refresh
        MyBeiDiaoActivity mine = Robolectric.buildActivity(MyBeiDiaoActivity.class).setup().get();
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaitShouQuanFragment) {
                ((XRecyclerView) f.getView().findViewById(R.id.shouquan_recycle)).setRefreshing(true);
            }
        }
        Older.waitFor(() -> Older.shows(mine, "李四") && Older.shows(mine, "110101199001011234"));
    }

    @Test
    public void itemUncheckedAfterListRebindIsNotOrdered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBeiDiaoItemActivity.class)
                .putExtra("moblie", "13900000001").putExtra("bodNumber", "110101199001011234").putExtra("name", "李四");
        NewBeiDiaoItemActivity items = Robolectric.buildActivity(NewBeiDiaoItemActivity.class, intent).setup().get();
        String[] titles = items.getResources().getStringArray(R.array.one_list);
        XRecyclerView big = items.findViewById(R.id.big_recycle);
        assertTrue(Older.shows(items, titles[1]));
        java.util.List<CheckBox> boxes = new java.util.ArrayList<>();
        findAll(big, boxes);
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        // the groups are bound again (as when scrolled back into view), then the second item is unchecked
        big.getAdapter().notifyDataSetChanged();
        assertTrue(Older.shows(items, titles[1]));
        boxes.clear();
        findAll(big, boxes);
        assertTrue(boxes.get(1).isChecked());
        boxes.get(1).performClick();

        items.findViewById(R.id.ll_comit).performClick();
        Older.waitFor(items::isFinishing);
        BeiDiaoOrderActivity order = Robolectric.buildActivity(BeiDiaoOrderActivity.class,
                Desk.started(items, BeiDiaoOrderActivity.class)).setup().get();
        Older.waitFor(() -> Older.shows(order, titles[0]));
        assertFalse(Older.shows(order, titles[1]));
    }

    /** The old start form hands the name, ID number and phone typed in on to the item screen. */
    @Test
    public void startFormPassesPersonToItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeiDiaoFragment form = new BeiDiaoFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        ((EditText) form.getView().findViewById(R.id.ed_name)).setText("李四");
        ((EditText) form.getView().findViewById(R.id.ed_bodyNum)).setText("110101199001011234");
        ((EditText) form.getView().findViewById(R.id.ed_phone)).setText("13900000001");
        form.getView().findViewById(R.id.bt_next).performClick();
        Intent items = Desk.started(main, BeiDiaoItemActivity.class);
        assertEquals("李四", items.getStringExtra("name"));
        assertEquals("110101199001011234", items.getStringExtra("bodNumber"));
        assertEquals("13900000001", items.getStringExtra("moblie"));
    }

    private static void findAll(View root, java.util.List<CheckBox> out) {
        if (root instanceof CheckBox) {
            out.add((CheckBox) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    private static CheckBox find(View root) {
        if (root instanceof CheckBox) {
            return (CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox c = find(((ViewGroup) root).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
