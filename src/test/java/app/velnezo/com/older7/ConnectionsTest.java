package app.velnezo.com.older7;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.social.FriendCircleActivity2;
import app.velnezo.com.person.ui.social.MasterMainFragment;
import app.velnezo.com.person.ui.social.MasterSearchActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.wallet.Wallets;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Phone contacts matched and invited from the friend circle; masters ranked and searched. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ConnectionsTest {

    /** The phone's address book, as the contacts provider answers FragmentContacts' query. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, "Old Teacher", "139 0000 7321", "a", 1, 0, "l1"});
            c.addRow(new Object[]{2, "Aunt May", "13900007999", "b", 2, 0, "l2"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A bare BaseActivity, as the missing social tab host was. */
    public static class Host extends BaseActivity {
    }

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static void nickname(String name) throws Exception {
        String req = "{\"nickname\":\"" + name + "\",\"authToken\":\"" + Constant.authToken + "\",\"device\":\""
                + Constant.PHONESKUNUM + "\"}";
        Older.post("http://board.example/apis/users/updateNickname", "requestInfo="
                + URLEncoder.encode(EncryAndDecip.EncryptTransform(new com.google.gson.JsonParser().parse(req)), "UTF-8"));
    }

    private static void dialogOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        Older.click(Older.byText(d.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void phoneContactsAreMatchedInvitedAndAdded() throws Exception {
        Older.login("13900007321", "Old Teacher");
        Older.login("13900007322", "Me");
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        FriendCircleActivity2 circle = Robolectric.buildActivity(FriendCircleActivity2.class, new Intent()).setup().get();
        Older.click(circle, R.id.tv_tag2);
        Older.click(circle, R.id.bt_to_lead);
        Older.waitFor(() -> Older.shows(circle, "有1位联系人未加入"));
        assertEquals(2, StubServer.records("phoneContact"));

        View invite = Older.byText(circle.getWindow().getDecorView(), "Aunt May").getRootView()
                .findViewById(R.id.tv_invite_btn);
        Older.click(invite);
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isClickable());
        Older.waitFor(() -> StubServer.records("invite") == 1);

        Older.click(circle.findViewById(R.id.iv_add_btn));
        dialogOk();
        Older.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.records("relation"));
    }

    @Test
    public void friendCircleSuggestsContactsAndAddsThemAll() throws Exception {
        Older.login("13900007341", "Old Friend");
        Older.login("13900007342", "Me");
        Older.post("http://api.example/api-user/import-phone-contacts", "item=" + URLEncoder.encode(
                "[{\"nickname\":\"Old Friend\",\"mobile\":\"13900007341\"}]", "UTF-8"));
        FriendCircleActivity2 circle = Robolectric.buildActivity(FriendCircleActivity2.class, new Intent()).setup().get();
        Older.waitFor(() -> Older.shows(circle, "Old Friend") && Older.shows(circle, "手机联系人"));
        Older.click(circle, R.id.btn_add_all);
        dialogOk();
        Older.waitFor(() -> StubServer.records("relation") == 1);
        assertFalse(circle.findViewById(R.id.btn_add_all).isClickable());

        // asked again, nobody is left to suggest, and "add all" finds no one
        FriendCircleActivity2 again = Robolectric.buildActivity(FriendCircleActivity2.class, new Intent()).setup().get();
        Older.waitFor(() -> again.findViewById(R.id.fl_nomore).isShown());
        Older.click(again, R.id.btn_add_all);
        dialogOk();
        assertEquals("没有可以添加的好友！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("relation"));
    }

    @Test
    public void mastersAreRankedAndSearched() throws Exception {
        masterZhangTeaches("13900007331", "13900007332");
        Older.login("13900007333", "Seeker");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment ranks = new MasterMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();
        Older.waitFor(() -> Older.shows(host, "Master Zhang"));
        Older.click(Older.byText(ranks.getView(), "徒弟数"));
        Older.waitFor(() -> Older.shows(host, "Master Zhang"));

        MasterSearchActivity search = Robolectric.buildActivity(MasterSearchActivity.class, new Intent()).setup().get();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("Zhang");
        Older.waitFor(() -> Older.shows(search, "Master Zhang"));
        key.setText("Nobody");
        Older.waitFor(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Older.shows(search, "Master Zhang"));
    }

    /** Typed quickly, the earlier keywords' replies come after the list was emptied for the last one. */
    @Test
    public void quickTypingListsOnlyTheLastKeywordsMasters() throws Exception {
        masterZhangTeaches("13900007351", "13900007352");
        Older.login("13900007353", "Seeker");
        MasterSearchActivity search = Robolectric.buildActivity(MasterSearchActivity.class, new Intent()).setup().get();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("Zhang");
        key.setText("Nobody");
        Older.waitFor(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        Wallets.settle();
        assertFalse(Older.shows(search, "Master Zhang"));
    }

    /** "Master Zhang" (the first phone) takes the second phone's user as his pupil. */
    private static void masterZhangTeaches(String masterPhone, String pupilPhone) throws Exception {
        String master = Older.login(masterPhone, "Zhang");
        nickname("Master Zhang");
        String zhang = Constant.authToken;
        Older.login(pupilPhone, "Pupil");
        Older.post("http://board.example/apis/apprenticeship/applyApprenticeship", "requestInfo=" + URLEncoder.encode(
                EncryAndDecip.EncryptTransform(new com.google.gson.JsonParser().parse("{\"userId\":" + master
                        + ",\"content\":\"hi\",\"authToken\":\"" + Constant.authToken + "\"}")), "UTF-8"));
        Constant.authToken = zhang;
        Older.post("http://board.example/apis/apprenticeship/operateApprenticeApplication", "requestInfo="
                + URLEncoder.encode(EncryAndDecip.EncryptTransform(new com.google.gson.JsonParser().parse(
                "{\"applicationId\":1,\"status\":1,\"authToken\":\"" + zhang + "\"}")), "UTF-8"));
    }
}
