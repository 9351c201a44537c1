package app.velnezo.com.older9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newentity.PositionItemEntity1;
import app.velnezo.com.newui.ContractActivity;
import app.velnezo.com.newui.CreateWalletActivityTest;
import app.velnezo.com.newui.SpaceImgPreviewActivity;
import app.velnezo.com.newui.WalletActivityTest;
import app.velnezo.com.older.Older;
import app.velnezo.com.older5.Accounts;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Space photo preview with delete, a job's contract upload, the early wallet test screens. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewuiScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void ownSpacePhotoIsDeletedFromThePreview() throws Exception {
        String phone = "13900009151";
        Accounts.logIn(phone, "Owner");
        long album = Older.post(Constant.API_URL + "credit/image/album/v1/create", "title=Trip").get("data").getAsLong();
        upload("credit/image/v1/save?id=" + album);
        upload("credit/image/v1/save?id=" + album);
        PhotoFlowEntity flow = new Gson().fromJson(Older.post(Constant.API_URL + "credit/image/v1/list", "page=1"),
                PhotoFlowEntity.class);
        ArrayList<PhotoFlowEntity.DataBean.ListBean> photos = new ArrayList<>(flow.getData().get(0).getList());
        assertEquals(2, photos.size());

        // as PgproWatcher2.imageSpaceBrower opens it from the photo stream, on the second photo
        SpaceImgPreviewActivity act = Robolectric.buildActivity(SpaceImgPreviewActivity.class, preview(photos, 1))
                .setup().get();
        TextView indicator = act.findViewById(R.id.indicator);
        assertEquals("2/2", indicator.getText().toString());
        Older.click(act, R.id.tv_delete);
        Older.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Older.waitFor(() -> "1/1".equals(indicator.getText().toString()));
        assertEquals(1, StubServer.records("image"));
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(100, shadowOf(act).getResultCode());

        // someone else's photos: no delete offered, nothing reported back
        Accounts.logIn("13900009152", "Visitor");
        SpaceImgPreviewActivity other = Robolectric.buildActivity(SpaceImgPreviewActivity.class,
                preview(new ArrayList<>(photos.subList(0, 1)), 0)).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete).getVisibility());
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void contractIsUploadedForTheJob() throws Exception {
        Accounts.logIn("13900009153", "Publisher");
        Older.post("http://api.example/company/create-company", "name=Acme%20Ltd");
        Older.post("http://api.example/job/add-job", "position=Tester&isPrizes=1");
        JsonObject row = Older.post("http://api.example/job/company-job-list", "page=1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        long jobId = row.get("jid").getAsLong();
        row.addProperty("status", 1); // the job list's row as NewPostionAdapter2 hands it on: contract to upload
        PositionItemEntity1.DataBean bean = new Gson().fromJson(row, PositionItemEntity1.DataBean.class);

        ContractActivity act = Robolectric.buildActivity(ContractActivity.class,
                new Intent().putExtra("dataBean", bean)).setup().get();
        assertEquals("上传合同", ((TextView) act.findViewById(R.id.status_tv)).getText().toString());
        // a picture from the gallery (request 111)
        shadowOf(act).callOnActivityResult(111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("contract"))));
        Older.waitFor(() -> contractPath(jobId).startsWith("http"));
        Older.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void testWalletScreensCreateAWallet() throws Exception {
        String phone = "13900009154";
        Accounts.logIn(phone, "Holder");
        WalletActivityTest start = Robolectric.buildActivity(WalletActivityTest.class, new Intent()).setup().get();
        Older.click(start, R.id.btn_CreateWallet);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CreateWalletActivityTest.class.getName(), next.getComponent().getClassName());

        CreateWalletActivityTest create = Robolectric.buildActivity(CreateWalletActivityTest.class, next).setup().get();
        View button = create.findViewById(R.id.sign_in_button);
        ((EditText) create.findViewById(R.id.phone)).setText(phone);
        assertFalse(button.isEnabled()); // no password yet
        ((EditText) create.findViewById(R.id.password)).setText("wallet88");
        assertTrue(button.isEnabled());
        Older.click(button);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("创建钱包成功 地址为 walletAddr0x"));
        String address = shadowOf(create).getResultIntent().getStringExtra("walletAddress");
        assertTrue(toast.endsWith(address));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(GlobalUtil.getUserPhoneKeystore(ctx, phone).toLowerCase().contains(address.substring(2).toLowerCase()));
    }

    private static Intent preview(ArrayList<PhotoFlowEntity.DataBean.ListBean> photos, int index) {
        return new Intent(RuntimeEnvironment.getApplication(), SpaceImgPreviewActivity.class)
                .putExtra(SpaceImgPreviewActivity.EXTRA_IMAGE_INDEX, index)
                .putParcelableArrayListExtra("ImgListBean", photos);
    }

    /** A photo sent as the album upload screen sends its file. */
    private static void upload(String path) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Constant.API_URL + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "image/jpeg");
        con.setRequestProperty("sessionId", Constant.authToken);
        con.getOutputStream().write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        assertEquals(200, con.getResponseCode());
    }

    private static File png(String name) throws Exception {
        File f = File.createTempFile(name, ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static String contractPath(long jobId) {
        try {
            JsonObject r = Older.post(Constant.API_URL + "credit/app/contract/v1/contractpath", "jobId=" + jobId);
            return r.has("data") && r.get("data").isJsonObject() ? r.getAsJsonObject("data").get("contractPath").getAsString() : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
