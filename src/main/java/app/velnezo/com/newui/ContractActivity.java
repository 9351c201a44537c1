/*
 * Lets the user view or upload a contract image for one job. initView reads the job from the
 * dataBean intent extra, fills the header card and picks upload or view mode from the job's
 * status. initData then fetches the stored contract path for that jobId into images[0]. In upload
 * mode, the bottom dialog from showDialog starts a gallery pick or a camera shot; onActivityResult
 * previews the returned file, and PostFile uploads it and stores the returned URL in images[0].
 * The images and titles arrays are what the image browser opens from both the contract image and
 * the view-contract label.
 */
package app.velnezo.com.newui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PositionItemEntity1;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.event.PgproWatcher;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.tv_tips_content)
    TextView tv_tips_content;
    @Bind(R.id.btn_tips_content)
    Button btn_tips_content;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.iv_contract)
    ImageView iv_contract;
    @Bind(R.id.rl_item)
    RelativeLayout rl_item;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.iv_company_icon)
    ImageView iv_company_icon;
    @Bind(R.id.tv_postion_name)
    TextView tv_postion_name;
    @Bind(R.id.tv_time_check)
    TextView tv_time_check;
    @Bind(R.id.tv_iscontract)
    TextView tv_iscontract;
    @Bind(R.id.tv_contract_state_text)
    TextView tv_contract_state_text;
    @Bind(R.id.ll_tips)
    LinearLayout ll_tips;
    private PositionItemEntity1.DataBean dataBean;
    /**
     * Job status from the intent; it stays -1 when no dataBean is passed, which matches neither
     * mode in initView.
     */
    private int status = -1;
    /**
     * Stays -1 without a dataBean, and that value is still sent to both the contract-path request
     * and the upload request.
     */
    private int jobId = -1;
    /**
     * Single slot holding the contract image URL; initData and PostFile overwrite index 0, and the
     * image browser reads the array as it is at the time of the click.
     */
    private String images[] = {""};
    private String titles[] = {"合同"};
    /**
     * Last picked or shot file; it is not reset between results.
     */
    private File YsFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_layout);
        ButterKnife.bind(this);
        initView();
        // initData runs after initView because it reads the jobId that initView takes from the
        // intent.
        initData();

    }

    private void initData() {
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder()
                .addParam("jobId", jobId).get().url(ApiName.getContractpath), 1, (o, request) -> {
            // The response is used only when code is 0; otherwise images[0] keeps its previous
            // value. A missing data or contractPath key throws JSONException, which is caught and
            // printed.
            if (o instanceof String && request == 1) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    int code = object.getInt("code");
                    JSONObject data = object.getJSONObject("data");
                    if (data != null) {
                        String url = data.getString("contractPath");
                        if (code == 0) {
                            images[0] = url;
                            ImageUtils.LoadNetImage(activity, images[0], iv_contract);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });
    }

    private void initView() {
        btn_tips_content.setVisibility(View.INVISIBLE);
        tv_tips_content.setText("您的合同审核通过，奖金即将到账");
        dataBean = getIntent().getParcelableExtra("dataBean");
        if (dataBean != null) {
            status = dataBean.getStatus();
            jobId = dataBean.getJid();
            ImageUtils.LoadNetImage(activity, dataBean.getCompanyLogo(), iv_company_icon);
            tv_postion_name.setText(dataBean.getPosition());
            tv_time_check.setText(dataBean.getCompanyName());
            // Statuses 3 and 4 show the tips panel, the same statuses that select view mode below.
            if (status == 3 || status == 4) {
                ll_tips.setVisibility(View.VISIBLE);
            } else {
                ll_tips.setVisibility(View.GONE);
            }
        }

        mHeadView.getIbtReturn().setOnClickListener(v -> {
            // The back button reports result code 1001 to the calling activity before finishing.
            setResult(1001);
            finish();
        });
        mHeadView.setTxvTitle("上传合同");
        // Statuses 0, 1, 2 and 5 are upload mode: the contract image is shown, the job card is
        // hidden, and the label opens the photo dialog. The label's text is set for 1 and for 2 or
        // 5; status 0 keeps the layout's text.
        if (status == 0 || status == 1 || status == 2 || status == 5) {
            if (status == 1) {
                status_tv.setText("上传合同");
            }
            iv_contract.setVisibility(View.VISIBLE);
            rl_item.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            if (status == 2 || status == 5) {
                status_tv.setText("重新上传");
            }
            status_tv.setOnClickListener(v -> {
                showDialog(this);
            });
        } else {
            // Statuses 3 and 4 are view mode: the job card replaces the image, and the label opens
            // the browser on images. Any other status, including -1, leaves the layout as inflated
            // with no label listener.
            if (status == 3 || status == 4) {
                status_tv.setText("查看合同");
                iv_contract.setVisibility(View.GONE);
                rl_item.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                status_tv.setOnClickListener(v -> {
                    PgproWatcher.getInstance().imageBrower(activity, 0, images, titles);
                });
            }

        }
        // Tapping the image opens the browser in either mode, starting at index 0.
        iv_contract.setOnClickListener(v -> {
            PgproWatcher.getInstance().imageBrower(activity, 0, images, titles);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 comes from the gallery pick and 112 goes through PhotoShot.startCutPhoto3.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    if (data != null) {
                        // When data is null, YsFile keeps whatever file it held from an earlier
                        // result, and the check below tests that file.
                        YsFile = PhotoShot.getLocalPhoto1(this, data);
                    }
                    if (YsFile != null && YsFile.exists()) {
                        // The local file is shown before the upload starts, so the preview does
                        // not wait for the server reply.
                        Glide.with(this)
                                .load(FileUtils.getFileUri(YsFile))
                                .centerCrop()
                                .into(iv_contract);
                        PostFile(YsFile);
                    } else {
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 112:
                    // The crop result is turned into a file by PhotoShot.startCutPhoto3 using this
                    // request code and intent.
                    YsFile = PhotoShot.startCutPhoto3(this, requestCode, data);
                    if (YsFile != null && YsFile.exists()) {
                        Glide.with(this)
                                .load(FileUtils.getFileUri(YsFile))
                                .centerCrop()
                                .into(iv_contract);
                        PostFile(YsFile);
                    } else {
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private void PostFile(File file) {
        // The progress dialog is removed inside the callback's String branch, before the JSON is
        // parsed, so a parse failure still dismisses it.
        activity.showProgressDialog("正在上传...");
        // Request code 1024 is passed with the upload and matched by the switch below to pick out
        // this reply.
        CallNetUtil.newUploadFile(activity, file, jobId, 1024, (o, request) -> {
            switch (request) {
                case 1024:
                    if (o instanceof String) {
                        try {
                            activity.removeProgressDialog();
                            JSONObject object = new JSONObject(o.toString());
                            int code = object.getInt("code");
                            String url = object.getString("url");
                            // An empty url is kept as an empty string, and images[0] is only
                            // replaced when code is 0, so a failed upload leaves the previous URL
                            // for the browser.
                            if (TextUtils.isEmpty(url)) {
                                url = "";
                            }
                            if (code == 0) {
                                images[0] = url;
                            }
                            if (file != null) {
                                ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        });


    }

    @Override
    public void showDialog(final BaseActivity context) {
        GlobalUtil.hideSoftKeyboard(context);
        View view = context.getLayoutInflater().inflate(
                R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context,
                R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);
        cancel_photo.setOnClickListener(v -> {
            dialog.cancel();
        });
        // 在相册中选取
        map_storage.setOnClickListener(v -> {
            dialog.cancel();
            // When checkSelfPermission returns true, the permission screen is opened instead of
            // the gallery; the gallery picker starts only when it returns false.
            if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                PhotoShot.startLocalPhoto(context);
            }
        });
        // 调用摄像头拍照
        take_picture.setOnClickListener(v -> {
            dialog.cancel();
            // The camera path checks CAMERA first, then WRITE_EXTERNAL_STORAGE, and opens the
            // camera only when neither check returns true; at most one permission screen is opened
            // per tap.
            if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.CAMERA);
            } else if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                PhotoShot.startShotPhoto(context);
            }


        });

    }


}
