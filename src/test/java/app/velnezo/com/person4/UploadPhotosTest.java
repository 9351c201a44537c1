package app.velnezo.com.person4;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.company3.Co;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.my.Me;
import app.velnezo.com.newui.PhotoAlbumFlowActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.album.CompanyUploadPhotosActivity;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.album.UploadPhotosActivity;
import app.velnezo.com.person.ui.album.UploadPhotosActivity2;
import app.velnezo.com.person.ui.hefiles.CreatePhotoActivity2;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.backcheck.CompainActivity;
import app.velnezo.com.ui.backcheck.JoinBackCheckActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photos picked from the gallery are compressed and uploaded to an album from 相册's 上传 screen;
 * a crowd background check is joined with a recorded voice answer uploaded to the upload host, or
 * complained about for a chosen reason.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadPhotosTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void uploadAPhotoToAnAlbum() throws Exception {
        String phone = "13800006401";
        Me.login(phone);
        Context ctx = RuntimeEnvironment.getApplication();
        String me = GlobalUtil.getSessionId(ctx, phone);
        long album = Me.post(Constant.API_URL + "credit/image/album/v1/create", me, "title", "旅行")
                .get("data").getAsLong();
        // the user allows storage and camera, as the picker asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // 相册 -> 上传: the upload screen picks the user's first album
        RepeatPhotoActivity albums = Robolectric.buildActivity(RepeatPhotoActivity.class).setup().get();
        Me.click(albums.findViewById(R.id.txv_ext));
        Intent open = shadowOf(albums).getNextStartedActivity();
        assertEquals(RepeatUploadPhotosActivity.class.getName(), open.getComponent().getClassName());
        RepeatUploadPhotosActivity act = Robolectric.buildActivity(RepeatUploadPhotosActivity.class, open).setup().get();
        TextView target = act.findViewById(R.id.tv_album);
        Friends.waitFor(() -> "旅行".equals(target.getText().toString()));
        View upload = act.findViewById(R.id.txv_ext);
        assertFalse(upload.isEnabled()); // nothing picked yet

        File picture = picture("beach.jpg");
        pick(act, picture);
        Friends.waitFor(upload::isEnabled); // the grid rebinds with the photo and enables 上传
        // a harmless slip: the photo is removed again, then 上传 is tapped with nothing to send
        Me.click(act.findViewById(R.id.img_del));
        Friends.waitFor(() -> rows(act) == 1);
        Me.click(upload);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.records("image"));

        pick(act, picture);
        Friends.waitFor(() -> rows(act) == 2);
        Me.click(upload);
        Friends.waitFor(act::isFinishing);
        assertTrue(picture.exists()); // the picked original stays; a compressed copy is sent
        assertEquals(1, StubServer.records("image"));
        JsonArray days = Me.post(Constant.API_URL + "credit/image/v1/list", me, "albumId", String.valueOf(album))
                .getAsJsonArray("data");
        assertEquals(1, days.get(0).getAsJsonObject().getAsJsonArray("list").size());

        // the album screen opens for that album and lists the photo
        Intent flow = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoAlbumFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(album, flow.getLongExtra("albumId", 0));
        assertEquals("旅行", flow.getStringExtra("title"));
        PhotoAlbumFlowActivity shown = Robolectric.buildActivity(PhotoAlbumFlowActivity.class, flow).setup().get();
        RecyclerView list = shown.findViewById(R.id.photo_recycle);
        String day = days.get(0).getAsJsonObject().get("date").getAsString();
        Friends.waitFor(() -> laidOut(list).contains(day)); // the day's group of photos
        assertEquals(View.GONE, shown.findViewById(R.id.ll_no_message).getVisibility());
    }

    /** 查看相册's 上传照片: the picked photo is uploaded and its address handed to nhh/myFiles/addImg. */
    @Test
    public void uploadAPhotoFromTheOlderScreen() throws Exception {
        String uid = Older.login("13800006404", "张三");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadPhotosActivity2 act = Robolectric.buildActivity(UploadPhotosActivity2.class).setup().get();
        pickOnGrid(act, picture("park.jpg"));
        Me.click(act.findViewById(R.id.txv_ext));
        Friends.waitFor(act::isFinishing);
        JsonArray photos = Older.post("http://api.example:8080/nhh/myFiles/getAlbums", "uid=" + uid).getAsJsonArray("data");
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getAsJsonObject().get("img").getAsString().startsWith("http"));
    }

    /** 上传到 → 新建相册 on the older upload screen: the photo is added to the album just made. */
    @Test
    public void uploadToANewAlbumFromTheOlderScreen() throws Exception {
        String uid = Older.login("13800006405", "张三");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadPhotosActivity2 act = Robolectric.buildActivity(UploadPhotosActivity2.class).setup().get();
        String album = newAlbum(act, "旅行");
        pickOnGrid(act, picture("park.jpg"));
        Me.click(act.findViewById(R.id.txv_ext));
        Friends.waitFor(act::isFinishing);
        JsonArray photos = Older.post("http://api.example:8080/nhh/myFiles/getAlbums", "uid=" + uid).getAsJsonArray("data");
        assertEquals(album, photos.get(0).getAsJsonObject().get("album_id").getAsString());
    }

    /** 相册's 上传 screen (as PhotoActivity opens it): the photo goes to nhh/myFiles/addAlbum by its uploaded address. */
    @Test
    public void uploadAPhotoFromTheAlbumsScreen() throws Exception {
        String uid = Older.login("13800006406", "张三");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadPhotosActivity act = Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
        newAlbum(act, "旅行");
        pickOnGrid(act, picture("park.jpg"));
        Me.click(act.findViewById(R.id.txv_ext));
        Friends.waitFor(act::isFinishing);
        JsonArray photos = Older.post("http://api.example:8080/nhh/myFiles/getAlbums", "uid=" + uid).getAsJsonArray("data");
        assertTrue(photos.get(0).getAsJsonObject().get("image").getAsString().startsWith("http"));
    }

    /** A company's 公司照片 upload (as CompanyPhotoFragment opens it): the photo goes to addCompanyPhoto by its uploaded address. */
    @Test
    public void uploadACompanyPhoto() throws Exception {
        Co.hrWithCompany("13800006407", "星光科技");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyUploadPhotosActivity.class)
                .putExtra("title", "公司照片").putExtra("companyId", Constant.GLOBAL_COMPANY_ID)
                .putExtra("companyUid", GlobalUtil.getUserId(RuntimeEnvironment.getApplication()));
        CompanyUploadPhotosActivity act = Robolectric.buildActivity(CompanyUploadPhotosActivity.class, open).setup().get();
        ((EditText) act.findViewById(R.id.text_edit)).setText("前台");
        pickOnGrid(act, picture("office.jpg"));
        Me.click(act.findViewById(R.id.txv_ext));
        Friends.waitFor(act::isFinishing);
        JsonArray photos = Older.post("http://api.example:8080/wn/PhotoManager/getCompanyPhoto",
                "company_id=" + Constant.GLOBAL_COMPANY_ID).getAsJsonArray("data");
        assertTrue(photos.get(0).getAsJsonObject().get("imgStr").getAsString().startsWith("http"));
    }

    @Test
    public void joinABackgroundCheckWithAVoiceNote() throws Exception {
        Older.login("13800006402", "张三");
        StubServer.credit("13800006402", "money", 50, "recharge");
        JsonObject made = Older.post("http://board.example/apis/screening/addPersonalScreening",
                "title=" + java.net.URLEncoder.encode("王五的工作表现", "UTF-8") + "&remark=x&rewardFee=50&expireDays=7&multimedia=[]");
        long check = new JsonParser().parse(EncryAndDecip.DecrypTransform(made.get("responseData").getAsString()))
                .getAsJsonObject().getAsJsonObject("responseData").get("id").getAsLong();
        String phone = "13800006403";
        Older.login(phone, "李四");
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ctx, JoinBackCheckActivity.class);
        intent.putExtra("personalScreenId", check); // as BackCheckFragment puts it
        JoinBackCheckActivity act = Robolectric.buildActivity(JoinBackCheckActivity.class, intent).setup().get();
        TextView title = act.findViewById(R.id.title);
        Friends.waitFor(() -> "[ 王五的工作表现 ]".equals(title.getText().toString()));
        assertEquals("赏金：50", ((TextView) act.findViewById(R.id.shangjin_tv)).getText().toString());

        // not yet real-name verified: joining is refused with the app's prompt
        Me.click(act.findViewById(R.id.commit));
        assertTrue(Me.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("参加背调需要实名认证"));
        ShadowDialog.getLatestDialog().dismiss();
        StubServer.approveIdentity(phone);
        GlobalUtil.setStatus(ctx, 3); // as the 我的 page stores the verified status it reads

        // a voice answer: the microphone is allowed, the recorder's file is handed over, 取消 stops and sends it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((EditText) act.findViewById(R.id.back_my_word)).setText("他工作认真");
        Me.click(act.findViewById(R.id.voice));
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(Me.texts(recording.getWindow().getDecorView()).contains("正在录音"));
        File voice = new File(Environment.getExternalStorageDirectory(), "test_audio_recorder_for_mp3.mp3");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        Me.click(Older.byText(recording.getWindow().getDecorView(), "取消"));
        Friends.waitFor(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("screeningParticipant"));
    }

    @Test
    public void complainAboutABackgroundCheckForTheChosenReason() throws Exception {
        Older.login("13800006404", "王五");
        // as JoinBackCheckActivity's 投诉 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompainActivity.class).putExtra("personalScreenId", 1L);
        CompainActivity act = Robolectric.buildActivity(CompainActivity.class, intent).setup().get();
        Friends.waitFor(() -> Older.shows(act, "态度恶劣"));
        Me.click(((View) Older.byText(act.getWindow().getDecorView(), "态度恶劣").getParent()).findViewById(R.id.item_layout));
        ((EditText) act.findViewById(R.id.complain_edit)).setText("报告与事实不符");
        Me.click(act.findViewById(R.id.commit));
        Friends.waitFor(act::isFinishing);
        assertEquals("2", StubServer.newest("screeningComplaint", "optionId"));
    }

    /** A small real JPEG in the test's temp folder (what the gallery would hand back). */
    private File picture(String name) throws Exception {
        File f = tmp.newFile(name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3388CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the grid's + tile and hands back the photo picker's result with the chosen file. */
    private static void pick(RepeatUploadPhotosActivity act, File picture) {
        RecyclerView grid = act.findViewById(R.id.add_recycle);
        pick(act, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_good), picture);
    }

    /** Taps the + tile of an upload screen's photo grid and hands back the picker's result with the chosen file. */
    private static void pickOnGrid(Activity act, File picture) {
        RecyclerView grid = act.findViewById(R.id.add_recycle);
        Friends.waitFor(() -> grid.getChildCount() == 1);
        pick(act, grid.getChildAt(0), picture);
    }

    private static void pick(Activity act, View plus, File picture) {
        Me.click(plus);
        Intent picker = shadowOf(act).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
    }

    /** 上传到 → 新建相册: names and saves the album on CreatePhotoActivity2 and hands its answer back; the album's id. */
    private static String newAlbum(Activity act, String title) {
        Me.click(act.findViewById(R.id.rl_select_album));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // 新建相册
        Intent create = shadowOf(act).getNextStartedActivity();
        CreatePhotoActivity2 made = Robolectric.buildActivity(CreatePhotoActivity2.class, create).setup().get();
        Me.click(made.findViewById(R.id.rl_title));
        shadowOf(made).receiveResult(shadowOf(made).getNextStartedActivity(), 200,
                new Intent().putExtra(EditTextActivity.EDIT_CONTENT, title));
        Me.click(made.findViewById(R.id.txv_ext));
        Friends.waitFor(made::isFinishing);
        shadowOf(act).receiveResult(create, shadowOf(made).getResultCode(), shadowOf(made).getResultIntent());
        return shadowOf(made).getResultIntent().getStringExtra("albumId");
    }

    /** The texts of a list's rows, laid out on a tall phone screen (so every row is bound). */
    private static java.util.List<String> laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return Me.texts(list);
    }

    /** Tiles the add-photo grid shows (photos plus the + tile). */
    private static int rows(RepeatUploadPhotosActivity act) {
        return ((RecyclerView) act.findViewById(R.id.add_recycle)).getChildCount();
    }
}
