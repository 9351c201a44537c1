package app.velnezo.com.older3;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.js.JSToApp;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.hefiles.HeFilesActivity;
import app.velnezo.com.person.ui.hefiles.HeMasterActivity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "his files" — from a masters list page (HeMasterActivity, as hisApprentices opens it) the page's
 * script opens another user's archive (HeFilesActivity), whose script adds him as a friend over
 * api-user/circle-add-relation and opens his masters page.
 */
@RunWith(AppTestRunner.class)
public class HisFilesTest {

    private String bUid;
    private String aUid;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        bUid = Older.login("13800003352", "李四");
        aUid = Older.login("13800003351", "张三");
    }

    private static HeMasterActivity masters(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeMasterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(HeMasterActivity.class, intent).setup().get();
    }

    @Test
    public void archiveAddsFriendAndOpensHisMasters() {
        String token = GlobalUtil.getToken(RuntimeEnvironment.getApplication());
        HeMasterActivity list = masters("他的徒弟", "http://h5.example/index/tastu?uid=" + aUid + "&authToken=" + token);
        WebView listPage = list.findViewById(R.id.web_view);
        assertEquals("http://h5.example/index/tastu?uid=" + aUid + "&authToken=" + token, shadowOf(listPage).getLastLoadedUrl());
        ((JSToApp.HeMasterInterface) shadowOf(listPage).getJavascriptInterface("relationList")).browseFlies("李四", bUid);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HeFilesActivity.class.getName(), open.getComponent().getClassName());

        HeFilesActivity files = Robolectric.buildActivity(HeFilesActivity.class, open).setup().get();
        WebView page = files.findViewById(R.id.wb_he_files);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("http://h5.example/index/taarchives?indentity=p&applyid=0&type=0&uid=" + bUid + "&mid=" + aUid));
        JSToApp.HeFilesInterface js = (JSToApp.HeFilesInterface) shadowOf(page).getJavascriptInterface("heFiles");
        js.addFriend();
        Older.waitFor(() -> "request sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:addfreind()", shadowOf(page).getLastLoadedUrl());

        js.hisMasters();
        Intent his = shadowOf(files).getNextStartedActivity();
        HeMasterActivity hisMasters = Robolectric.buildActivity(HeMasterActivity.class, his).setup().get();
        assertEquals("http://h5.example/index/tamaster?uid=" + bUid + "&authToken=" + token,
                shadowOf((WebView) hisMasters.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void addingYourselfFromYourOwnArchiveIsRefused() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HeFilesActivity.class);
        open.putExtra("name", "张三");
        open.putExtra("uid", Integer.parseInt(aUid));
        open.putExtra("ss", new String[0]);
        HeFilesActivity files = Robolectric.buildActivity(HeFilesActivity.class, open).setup().get();
        WebView page = files.findViewById(R.id.wb_he_files);
        ((JSToApp.HeFilesInterface) shadowOf(page).getJavascriptInterface("heFiles")).addFriend();
        Older.waitFor(() -> "you cannot add yourself".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://h5.example/index/taarchives"));
    }

    /** The page's script calls in on the WebView's own thread; dropping an application asks first. */
    @Test
    public void droppingAnApplicationFromThePageAsksFirst() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HeFilesActivity.class);
        open.putExtra("name", "李四");
        open.putExtra("uid", Integer.parseInt(bUid));
        open.putExtra("applyId", 7);
        open.putExtra("ss", new String[0]);
        HeFilesActivity files = Robolectric.buildActivity(HeFilesActivity.class, open).setup().get();
        WebView page = files.findViewById(R.id.wb_he_files);
        JSToApp.HeFilesInterface js = (JSToApp.HeFilesInterface) shadowOf(page).getJavascriptInterface("heFiles");
        Executors.newSingleThreadExecutor().submit(js::dropJobApply).get();
        Older.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Older.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定不安排此人面试"));
    }
}
