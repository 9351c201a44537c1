package app.velnezo.com.person2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;

import java.util.Collections;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newui.AlbumManagerActivity;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An album is created from 相册 (then the upload screen opens for it), renamed and a photo deleted in its 管理 screen. */
@RunWith(AppTestRunner.class)
public class AlbumTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void createAnAlbum() {
        String me = People.logIn("13800006021");
        RepeatPhotoActivity act = Robolectric.buildActivity(RepeatPhotoActivity.class).setup().get();
        Me.click(act.findViewById(R.id.new_album));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ok.performClick()); // no name yet: refused in the field
        assertTrue(dialog.isShowing());
        EditText input = People.edit(dialog.getWindow().getDecorView());
        assertEquals("请输入相册名", input.getError().toString());

        input.setText("旅行");
        assertTrue(ok.performClick());
        Friends.waitFor(() -> !dialog.isShowing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(RepeatUploadPhotosActivity.class.getName(), next.getComponent().getClassName());
        JsonArray albums = People.call(me, "credit/image/album/v1/list", "page", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, albums.size());
        assertEquals("旅行", albums.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(albums.get(0).getAsJsonObject().get("id").getAsLong(), next.getLongExtra("albumId", 0));
        // The list behind shows the new album once, after the 新建 card.
        View list = act.findViewById(R.id.photos_recycle);
        Friends.waitFor(() -> People.rows(list).contains("旅行"));
        assertEquals(1, Collections.frequency(People.rows(list), "旅行"));
    }

    @Test
    public void renameAnAlbum() {
        String me = People.logIn("13800006022");
        long id = People.call(me, "credit/image/album/v1/create", "title", "旅行").get("data").getAsLong();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumManagerActivity.class);
        intent.putExtra("albumId", id); // as PhotoAlbumFlowActivity's 管理 puts it
        AlbumManagerActivity act = Robolectric.buildActivity(AlbumManagerActivity.class, intent).setup().get();
        EditText title = act.findViewById(R.id.et_title);
        Friends.waitFor(() -> "旅行".equals(title.getText().toString()));

        title.setText("  ");
        Me.click(act.findViewById(R.id.tv_modify));
        assertEquals("相册名不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("毕业旅行");
        Me.click(act.findViewById(R.id.tv_modify));
        Friends.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("毕业旅行", People.call(me, "credit/image/album/v1/get", "id", String.valueOf(id))
                .getAsJsonObject("data").get("title").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    public void deleteAPhoto() throws Exception {
        String me = People.logIn("13800006023");
        long id = People.call(me, "credit/image/album/v1/create", "title", "旅行").get("data").getAsLong();
        // a photo in the album, sent as the upload screen sends its file (credit/image/v1/save)
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(
                app.velnezo.com.share.Constant.API_URL + "credit/image/v1/save?id=" + id).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "image/jpeg");
        con.setRequestProperty("sessionId", me);
        con.getOutputStream().write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        assertEquals(200, con.getResponseCode());
        assertEquals(1, StubServer.records("image"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumManagerActivity.class);
        intent.putExtra("albumId", id);
        AlbumManagerActivity act = Robolectric.buildActivity(AlbumManagerActivity.class, intent).setup().get();
        // (a tall screen, so the album's grid is laid out)
        Friends.waitFor(() -> act.findViewById(R.id.img_good) != null);
        Me.click(act.findViewById(R.id.img_good));
        assertEquals(1, act.ids.size());
        Me.click(act.findViewById(R.id.ll_delete));
        Friends.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.records("image"));
    }
}
