/*
 * Lets the user pick, crop and preview photos of the front and back of an ID card, then uploads
 * both in one multipart POST and reports the server's answer in a dialog. Tapping a card image
 * records the side in imgIndex and calls showDialog. onActivityResult sends each returned picture
 * through UCrop and stores the crop output in frontFile or behindFile. Tapping the certification
 * button needs both files to be set, then calls addPrj. Its callback reads the JSON "code" and
 * "msg" fields.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_cabbs_inf)
public class CaBbsInfoActivity extends BaseActivity {
    @ViewInject(R.id.head_view)
    HeadView2 headView;
    //正面
    @ViewInject(R.id.cv_front)
    FrameLayout cv_front;
    @ViewInject(R.id.iv_front)
    ImageView ivFront;
    @ViewInject(R.id.tv_front)
    TextView tvFront;

    //背面
    @ViewInject(R.id.cv_behind)
    FrameLayout cv_behind;
    @ViewInject(R.id.iv_behind)
    ImageView ivBehind;
    @ViewInject(R.id.tv_behind)
    TextView tvBehind;
    //认证
    @ViewInject(R.id.tv_certification)
    TextView tvCertification;

    /**
     * Which side the next crop result fills: 0 means the front and anything else the back. It is
     * set on each image tap, before the crop flow starts.
     */
    private int imgIndex = 0;

    /**
     * Both files stay null until a crop succeeds for that side, and the upload is refused while
     * either is null. onDestroy deletes them.
     */
    private File frontFile = null;
    private File behindFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        headView.setTxvTitle("身份认证");
        headView.getIbtReturn().setOnClickListener(v -> finish());
        int ScreenWidth = 0;
        int padding_15 = org.xutils.common.util.DensityUtil.dip2px(15);
        int padding_21 = org.xutils.common.util.DensityUtil.dip2px(21);
        //卡片高宽比
        float ratio = 0.627907F;
        //设置 正面 大小
        ConstraintLayout.LayoutParams frontlp = (ConstraintLayout.LayoutParams) cv_front.getLayoutParams();
        frontlp.setMargins(padding_15, padding_21, padding_15, 0);
        // Card width is the screen width minus the 15dp margin on each side. For example, on a
        // 1080px screen with density 3, padding_15 is 45, so the width is 1080 - 90 = 990.
        ScreenWidth = org.xutils.common.util.DensityUtil.getScreenWidth() - 2 * padding_15;
        // Height follows the fixed ratio and is truncated to an int. In the example, 990 *
        // 0.627907 = 621.6, so the height is 621px. The back card repeats the same calculation.
        frontlp.height = (int) (ScreenWidth * ratio);
        cv_front.setLayoutParams(frontlp);
        //设置背面 大小
        ConstraintLayout.LayoutParams behindlp = (ConstraintLayout.LayoutParams) cv_behind.getLayoutParams();
        behindlp.setMargins(padding_15, padding_21, padding_15, 0);
        ScreenWidth = org.xutils.common.util.DensityUtil.getScreenWidth() - 2 * padding_15;
        behindlp.height = (int) (ScreenWidth * ratio);
        cv_behind.setLayoutParams(behindlp);
    }

    /**
     * 上传身份证正反面文件
     *
     * @param requestcode
     * @param handlerResult
     */
    public void addPrj(final int requestcode, final NewCallNetUtil.HandlerResult handlerResult) {
        // Without a network the method only shows a toast, so the callback is never invoked.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String httpUrl = ApiName.postAuthIdentityFile;
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout is 120 seconds, which leaves time to send two image files.
            client.setTimeout(120 * 1000);
            String phone = GlobalUtil.getUserPhone(LieTouApplication.getInstance());
            // The session id is looked up under the stored user phone and is sent as a header
            // instead of a form field.
            String sessionId = GlobalUtil.getSessionId(LieTouApplication.getInstance(), phone);
            client.addHeader("sessionId", sessionId);
            RequestParams params = new RequestParams();
            try {
                // The server receives the two images under the field names frontFile and backFile.
                // put throws FileNotFoundException when a file no longer exists.
                params.put("frontFile", frontFile);
                params.put("backFile", behindFile);
                activity.showProgressDialog();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            client.post(httpUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    activity.removeProgressDialog();
                    // The progress dialog is always removed, but the caller's handler only runs
                    // for a non-empty body, and then with the original request code.
                    if (!TextUtils.isEmpty(content)) {
                        handlerResult.handlerResult(content, requestcode);
                        super.onSuccess(content);
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    activity.removeProgressDialog();
                    // A failure shows the error body with a toast and does not invoke the caller's
                    // handler.
                    activity.showToast("服务器异常" + content);
                    super.onFailure(error, content);

                }
            });
        }
    }

    @Event({R.id.tv_certification, R.id.iv_behind, R.id.iv_front})
    private void onViewInject(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                imgIndex = 0;
                showDialog(activity, 1);
                break;
            case R.id.iv_behind:
                imgIndex = 1;
                showDialog(activity, 1);
                break;
            case R.id.tv_certification:
                // Utils.isFastClick1 reports repeated taps, and those return early, so one burst
                // of taps cannot start several uploads.
                if(Utils.isFastClick1()){
                    return;
                }else{
                    // The checks run in order, front then back, so only the first missing side is
                    // named.
                    if (frontFile == null) {
                        showToast("请上传身份证正面");
                    } else if (behindFile == null) {
                        showToast("请上传身份证反面");
                    } else {
                        // Request code 1001 is passed through addPrj and checked again here, so
                        // only this request's response is parsed.
                        addPrj(1001, (Object obj, int request) -> {
                            if (request == 1001 && obj instanceof String) {
                                try {
                                    JSONObject json = new JSONObject(obj.toString());
                                    // Code 0 shows the success dialog. Any other code shows the
                                    // server's "msg" text. Both dialogs set RESULT_OK and finish
                                    // when confirmed.
                                    if (json.getInt("code") == 0) {
                                        DialogUtil.schedulTipsAlert(activity, "<font> 认证成功</font>", "提示", "确定", 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object com, Object obj) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                    }else{
                                        DialogUtil.schedulTipsAlert(activity, String.format("<font> %s</font>", json.getString("msg")), "提示", "确定", 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object com, Object obj) {
                                                setResult(RESULT_OK);
                                                finish();

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    activity.showToast(activity.getResources().getString(R.string.data_exception_msg));
                                }

                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch below runs only when the returned result is RESULT_OK, so a cancelled
        // picker or cropper leaves the stored files unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.RESULT_ERROR:
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null)
                        activity.showToast(cropError.getMessage());
                    else
                        activity.showToast("未知错误");
                    break;
                case 111:
                case 112:
                    // Request codes 111 and 112 both come back with a picture.
                    // PhotoShot.getDataUri turns the code and intent into a content Uri.
                    Uri uri = PhotoShot.getDataUri(this, requestCode, data);
                    if (uri != null) {
                        // The crop is fixed at 16:9 and capped at the screen size. Output goes to
                        // a new cache-dir JPEG named by the current millisecond time, so each crop
                        // gets its own file.
                        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")))
                                .withAspectRatio(16, 9)
                                .withMaxResultSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                                .start(activity);
                    } else activity.showToast("图片异常");
                    break;
                case UCrop.REQUEST_CROP: {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            // The Android Uri is converted to a java.net.URI because the File(URI)
                            // constructor needs a file: URI. A malformed string throws
                            // URISyntaxException, which is only logged.
                            URI uri1 = new URI(resultUri.toString());
                            if (uri1 == null) {
                                activity.showToast("图片异常");
                                return;
                            }
                            // A newer crop replaces the File reference for that side. Glide
                            // previews the crop output with centerCrop.
                            if (imgIndex == 0) {
                                frontFile = new File(uri1);
                                Glide.with(activity).load(resultUri).centerCrop().into(ivFront);
                            } else {
                                behindFile = new File(uri1);
                                Glide.with(activity).load(resultUri).centerCrop().into(ivBehind);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes, and the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored files are the crop outputs in the cache directory, so deleting them when the
        // activity is destroyed removes the images kept for upload.
        if (frontFile != null) {
            frontFile.delete();
        }
        if (behindFile != null) {
            behindFile.delete();
        }
    }
}
