package app.velnezo.com.older3;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.message.NoteActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A friend request sent from 好友验证 (opened as JournalDetailActivity opens it) is accepted in 备注
 * (add mode, as the contact adapters open it), which files the friend in a group; the friend then
 * shows in the address book (user/user-contact).
 */
@RunWith(AppTestRunner.class)
public class FriendRequestTest {

    private String aUid;
    private String bUid;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        bUid = Older.login("13800003332", "李四");
        aUid = Older.login("13800003331", "张三");
    }

    private static NoteActivity note(String uid, String phone, String nickname) {
        AddressListEntity.ListBean data = new AddressListEntity.ListBean();
        data.setUid(uid);
        data.setPhone(phone);
        data.setNickname(nickname);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class);
        intent.putExtra("noteActivity", bundle);
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    @Test
    public void requestAcceptedFilesTheFriend() throws Exception {
        // what JournalDetailActivity hands on after nhh/user/getUidDetail for the scanned uid
        JsonObject detail = Older.post("http://api.example:8080/nhh/user/getUidDetail", "uid=" + bUid + "&my_uid=" + aUid);
        UidDetailEntity bean = new Gson().fromJson(detail.get("data"), UidDetailEntity.class);
        bean.setUid(bUid);
        Bundle bundle = new Bundle();
        bundle.putParcelable("UidDetailEntity", bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendVerificationActivity.class);
        intent.putExtra("bundle", bundle);
        FriendVerificationActivity verify = Robolectric.buildActivity(FriendVerificationActivity.class, intent).setup().get();
        Older.click(verify, R.id.txv_ext); // greeting left empty: its hint is sent
        Older.waitFor(verify::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("request sent", ShadowToast.getTextOfLatestToast());

        Older.login("13800003332", "李四");
        NoteActivity accept = note(aUid, "13800003331", "张三");
        Older.click(accept, R.id.tv_colleague);
        Older.click(accept, R.id.tv_add);
        Older.waitFor(accept::isFinishing);
        assertEquals(10, shadowOf(accept).getResultCode());
        assertEquals("5", shadowOf(accept).getResultIntent().getStringExtra("staticX"));
        JsonObject contacts = Older.post("http://api.example/user/user-contact", "");
        assertTrue(contacts.toString(), contacts.toString().contains("\"uid\":" + aUid));
    }

    @Test
    public void acceptingWithoutARequestIsRefused() throws Exception {
        NoteActivity accept = note(bUid, "13800003332", "李四");
        Older.click(accept, R.id.tv_add);
        Older.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("there is no request from this user", ShadowToast.getTextOfLatestToast());
        assertFalse(accept.isFinishing());
    }
}
