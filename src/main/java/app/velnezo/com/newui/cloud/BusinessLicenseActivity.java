/*
 * Lets the user pick or shoot a business-license photo, previews it, and uploads it to the server
 * for verification. A tap on the image opens the photo dialog. The result comes back through
 * onActivityResult, which stores the file in frontFile, shows it, and compresses it in the
 * background when it is large. The certification button stays disabled until a photo is ready,
 * then posts frontFile as multipart data through addPrj. A response with code 0 goes back to the
 * caller as the "businessLicenseStr" extra with result code 2002.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.os.AsyncTask;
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
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Description:  营业执照认证页
 */
@ContentView(R.layout.activity_cabbs_inf)
public class BusinessLicenseActivity extends BaseActivity {

    @ViewInject(R.id.head_view)
    HeadView2 headView;
    @ViewInject(R.id.iv_front)
    ImageView ivFront;
    @ViewInject(R.id.tv_front)
    TextView tvFront;
    @ViewInject(R.id.tips_tv)
    TextView tvTips;
    @ViewInject(R.id.cv_behind)
    FrameLayout cv_behind;
    @ViewInject(R.id.cv_front)
    FrameLayout cv_front;
    @ViewInject(R.id.tv_certification)
    TextView tvCertification;

    /**
     * Holds the photo to upload: null until a photo arrives, then the picked file or, after
     * compression, the compressed copy. onDestroy deletes whichever file it points to.
     */
    private File frontFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        //头部
        headView.setTxvTitle("营业执照认证");
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });

        //认证按钮
        tvCertification.setEnabled(false);
        int margins = DensityUtil.dip2px(15);
        //图片高宽比
        float radios = 0.627907F;

        ConstraintLayout.LayoutParams frontParams = (ConstraintLayout.LayoutParams) cv_front.getLayoutParams();
        frontParams.setMargins(margins, DensityUtil.dip2px(21), margins, 0);
        frontParams.height = (int) ((DensityUtil.getScreenWidth() - margins * 2) * radios);
        cv_front.setLayoutParams(frontParams);

        // Only the front card is used here. INVISIBLE keeps the hidden card's layout space.
        cv_behind.setVisibility(View.INVISIBLE);

        ivFront.setImageResource(R.drawable.business_license_bg);
        tvFront.setText("+营业执照");
        tvTips.setText("请上传真实营业执照,拍照大小不超过4M，请保证需要识别的部分为图片主体部分，若上传其他照片将无法通过，谢谢！");
    }

    /**
     * 网络请求
     *
     * @param requestcode
     * @param handlerResult
     */
    public void addPrj(final int requestcode, final NewCallNetUtil.HandlerResult handlerResult) {
        // With no network the method returns after a toast, and the callback is never called.
        boolean isNetAvailable = CacheServerResponse.getInstance()
                .checkNetworkAvailable(activity);

        if (!isNetAvailable) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {
            String url = ApiName.postAuthBizLicenseFile;

            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is 120 seconds, and the session id sent below is the one stored for the
            // current user's phone number.
            client.setTimeout(120 * 1000);// 超时设置

            client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance())));

            RequestParams params = new RequestParams();

            try {
                // The server receives the photo under the multipart field name "frontFile". If put
                // throws FileNotFoundException, the progress dialog is not shown, but the post
                // still goes out.
                params.put("frontFile", frontFile);

                activity.showProgressDialog();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            client.post(url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(String json) {
                    activity.removeProgressDialog();
                    // An empty body closes the dialog without calling handlerResult, so the caller
                    // gets no answer.
                    if (!TextUtils.isEmpty(json)) {
                        handlerResult.handlerResult(json, requestcode);
                        super.onSuccess(json);
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    activity.removeProgressDialog();
                    activity.showToast("服务器异常" + content);
                    super.onFailure(error, content);
                }

            });

        }
    }

    @Event(value = {R.id.tv_certification, R.id.iv_front})
    private void onViewInject(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                // Opens the photo dialog. onActivityResult handles the returned photo under
                // request codes 111 and 112.
                showDialog(activity, 1);
                break;
            case R.id.tv_certification:
                // Rapid repeated taps are dropped, so one tap makes one upload.
                if (Utils.isFastClick1()) {
                    return;
                }

                if (frontFile == null) {
                    showToast("请上传营业执照");
                    return;
                }

                // Request code 1001 is passed in and checked again in the callback, so the handler
                // only acts on this upload's reply.
                addPrj(1001, (o, request) -> {
                    if (request == 1001) {
                        if (o instanceof String) {
                            try {
                                JSONObject businesLicenseObject = new JSONObject(o.toString());
                                // Code 0 means success: the "data" string goes back to the caller
                                // and the activity closes. Any other code shows the server's "msg"
                                // and re-enables the button.
                                if (businesLicenseObject.getInt("code") == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("businessLicenseStr",
                                            businesLicenseObject.getString("data"));
                                    setResult(2002, intent);
                                    finish();
                                } else {
                                    activity.showToast(businesLicenseObject
                                            .getString("msg"));
                                    tvCertification.setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.showToast(activity
                                        .getResources().getString(
                                                R.string.data_exception_msg));
                            }
                        }
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:

                    // Both request codes are handled alike, and PhotoShot.getPhotoFile turns the
                    // returned intent into a file.
                    frontFile = PhotoShot.getPhotoFile(this, requestCode, data);

                    // A null or missing file shows a failure toast and leaves the button as it
                    // was.
                    if (frontFile == null || !frontFile.exists()) {
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    try {
                        Glide.with(activity)
                                .load(FileUtils.getFileUri(frontFile)).centerCrop().into(ivFront);
                        tvFront.setVisibility(View.INVISIBLE);

                        // 超过4M的照片先压缩
                        if (GlobalUtil.getFileSize(frontFile) > 1024 * 1024 * 4) {
                            new AsyncTask<String, Void, Boolean>() {

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    activity.showProgressDialog("正在处理照片中...");
                                    tvCertification.setText("照片处理中...");
                                }

                                @Override
                                protected Boolean doInBackground(String... params) {
                                    String cutPath = "";
                                    try {
                                        // frontFile is swapped for the compressed copy only when
                                        // compressImage returns without throwing.
                                        cutPath = ShangChuanImage.compressImage(params[0], 1024 * 4, false, activity);

                                        frontFile = new File(cutPath);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // If compressImage throws, cutPath keeps its initial empty
                                    // value and the task reports false, so the button reads "重新上传"
                                    // instead of "认证". Either way the button ends up enabled.
                                    if (!TextUtils.isEmpty(cutPath)) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }

                                @Override
                                protected void onPostExecute(Boolean result) {
                                    super.onPostExecute(result);
                                    activity.removeProgressDialog();
                                    if (result != null && result) {
                                        tvCertification.setText("认证");
                                    } else {
                                        tvCertification.setText("重新上传");
                                   }
                                    tvCertification.setEnabled(true);
                                }
                            }.execute(frontFile.getAbsolutePath());
                        }else {
                            tvCertification.setEnabled(true);
                            tvCertification.setText("认证");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity before the usual key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the file from disk, whether it is the picked photo or the compressed copy.
        if (frontFile != null) {
            frontFile.delete();
        }
    }
}
