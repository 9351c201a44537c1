/*
 * Lets the user write a disclosure entry for the fund named by the "fundNo" intent extra, made of
 * a title and a body editor that can hold picked images, and posts it as JSON. One shared
 * TextWatcher enables the header's publish text only when both fields have text and warns when a
 * limit is passed, while startTalk re-checks the trimmed text and refuses to post. A picked image
 * is resolved to a file path off the main thread, compressed by Luban, then handed to the
 * inherited PostFileNew together with the editor and the original path. Before posting, startTalk
 * swaps each imagelist string still found in the body for the getNetimagelist() entry at the same
 * index. On success it sets result code 1000 and finishes.
 */
package app.velnezo.com.newui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.PictureAndTextEditorView;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加信息披露
 */
@ContentView(R.layout.start_talk)
public class PrjInfoAddActivity extends AvatarBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.head_view)
    HeadView2 headView;

    @ViewInject(R.id.tv_insert_icon)
    TextView tv_insert_icon;

    @ViewInject(R.id.et_title)
    EditText etTitle;

    /**
     * Body editor: its text becomes the posted content, and it is passed to PostFileNew after each
     * image is compressed.
     */
    @ViewInject(R.id.PT_edit)
    PictureAndTextEditorView PTEdit;

    /**
     * Live counter of the body's length, shown against the fixed total 4000.
     */
    @ViewInject(R.id.tv_text_num)
    TextView tv_text_num;

    /**
     * Read from the intent in initview; it is null when the extra is absent, and startTalk refuses
     * to post when it is null or empty.
     */
    private String fundNo = "";

    /**
     * Limits are compared with length() in chars; the counter text at the watcher hard-codes
     * "/4000", so that text must change together with CONTEXT_NUMS.
     */
    final int CONTEXT_NUMS = 4000;
    final int TITLE_NUMS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initlistener();
    }

    private void initlistener() {
        tv_insert_icon.setOnClickListener(this);
    }

    private void initview() {
        fundNo = getIntent().getStringExtra("fundNo");
        headView.setTxvTitle("添加信息披露");
        headView.setTxvExt("发布");
        // Publishing goes through startTalk, but this text stays disabled until both fields hold
        // text.
        headView.getTxvExt().setOnClickListener(v -> startTalk());
        headView.getIbtReturn().setVisibility(View.VISIBLE);
        headView.getTvCancel().setVisibility(View.GONE);
        headView.getIbtReturn().setOnClickListener(v -> {
            // finish runs only when Utils.isFastClick1() returns false.
            if (!Utils.isFastClick1())
                finish();
        });
        GlobalUtil.showSoftKeyboard(activity, etTitle);
        // Starts disabled and pale; textWatcher later sets the enabled state and the color
        // together so they never disagree.
        headView.getTxvExt().setEnabled(false);
        headView.getTxvExt().setTextColor(getResources().getColor(R.color.color_72c4ff));

        // The same watcher is attached to both fields because the enabled state depends on both
        // lengths at once.
        etTitle.addTextChangedListener(textWatcher);
        PTEdit.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both lengths are read fresh on every edit, whichever field fired; e.g. title 3 and
            // body 0 keeps publish disabled and pale, title 3 and body 1 enables it in white.
            int txTitleLength = etTitle.length();
            int txPTSize = PTEdit.length();
            headView.getTxvExt().setEnabled(txTitleLength > 0 && txPTSize > 0);
            headView.getTxvExt().setTextColor(getResources().getColor(txTitleLength > 0 && txPTSize > 0 ? R.color.white : R.color.color_72c4ff));
            // Only warns and does not block; the untrimmed length is used here, so a 20-char title
            // plus a trailing space triggers this toast yet still passes startTalk after trim.
            if (txTitleLength > TITLE_NUMS) {
                activity.showToast(String.format("披露标题不能超过%d个字", TITLE_NUMS));
            }
            tv_text_num.setText(String.format("%d/4000", txPTSize));
            if (txPTSize > CONTEXT_NUMS) {
                activity.showToast(String.format("披露内容不能超过%d个字", CONTEXT_NUMS));
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_insert_icon: // 插入图片
                // Storage permission is dealt with first, then camera, and the picker opens only
                // when neither call returns true; each branch returns without picking.
                if (PermissionsActivity.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsActivity.jumpPermissionAction(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (PermissionsActivity.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity,
                            Manifest.permission.CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picker is started only if some installed activity resolves this intent;
                    // if none does, the tap does nothing.
                    PackageManager manager = getPackageManager();
                    List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);
                    if (apps.size() > 0) {
                        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                    }
                }
                break;
        }
    }

    /**
     * Identifies the picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x2001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the editor unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:// 结果码

                switch (requestCode) {
                    case REQUEST_CODE_PICK_IMAGE:// 获取图片的请求码
                        if (data != null) {
                            new AsyncTask<Void, Void, Void>() {
                                Uri selectedImage;

                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                }

                                @Override
                                protected Void doInBackground(Void... params) {
                                    // Resolving the content Uri to an absolute path runs in
                                    // doInBackground so it stays off the main thread.
                                    selectedImage = data.getData(); // 获取系统返回的照片的Uri
                                    String imageurl = ImageUtils.getImageAbsolutePath(activity, selectedImage);
                                    // With no path there is nothing to compress; no dialog is
                                    // shown and nothing is inserted.
                                    if(TextUtils.isEmpty(imageurl)){
                                        return null;
                                    }
                                    // ignoreBy(100) makes Luban skip compressing images under 100
                                    // KB; output goes to the directory from getPath().
                                    Luban.with(activity)
                                            .load(imageurl)
                                            .ignoreBy(100)
                                            .setTargetDir(getPath())
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                    // The dialog is created once and reused across later
                                                    // picks.
                                                    if(progressDialog==null){
                                                        progressDialog  = new ProgressDialog(activity);
                                                    }
                                                    progressDialog.setMessage(getResources().getString(R.string.listview_loading));
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // Receives the compressed file plus the original
                                                    // path.
                                                    PostFileNew(file,PTEdit,imageurl);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Compression failed: the dialog shown in onStart is
                                                    // closed and the user is told.
                                                    if (progressDialog != null)
                                                        progressDialog.dismiss();
                                                    activity.showToast("上传失败");
                                                }
                                            }).launch();
                                    return null;
                                }
                            }.execute();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    private String getPath() {
        // The directory is created if missing; mkdirs returns false when it already exists, and
        // the path string is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    public void startTalk() {
        // TextUtils.isEmpty covers both null and "" here.
        if (TextUtils.isEmpty(fundNo)) {
            showToast("fundNo为空");
            return;
        }

        // Both texts are trimmed, so the checks below and the posted content ignore leading and
        // trailing whitespace.
        String title = etTitle.getText().toString().trim();
        String content = PTEdit.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        if (title.length() > TITLE_NUMS) {
            activity.showToast(String.format("披露标题不能超过%d个字", TITLE_NUMS));
            return;
        }
        if (content.length() > CONTEXT_NUMS) {
            activity.showToast(String.format("披露内容不能超过%d个字", CONTEXT_NUMS));
            return;
        }


        showProgressDialog();
        StringBuilder sb = new StringBuilder(content);
        // Drops every imagelist entry whose string is no longer in the body, and removes the same
        // index from getNetimagelist() so the two lists stay paired; i and len step back after
        // each removal, e.g. [a,b,c] with b deleted removes index 1, then re-checks the new index
        // 1, which now holds c.
        int len = imagelist.size();
        for (int i = 0; i < len; i++) {
            if (!content.contains(imagelist.get(i))) {
                imagelist.remove(i);
                getNetimagelist().remove(i);
                i--;
                len--;
            }
        }
        // Each remaining local string is replaced at its first occurrence in the body by the
        // paired entry of getNetimagelist().
        for (int i = 0; i < imagelist.size(); i++) {
            sb = sb.replace(sb.indexOf(imagelist.get(i)), sb.indexOf(imagelist.get(i)) + imagelist.get(i).length(), getNetimagelist().get(i));
        }
        ReqEntity req = new ReqEntity();
        req.setFundNo(fundNo);
        req.setTitle(title);
        // The body is wrapped in a div with every newline turned into <br/>.
        req.setContent("<div>" + sb.toString().replace("\n", "<br/>") + "</div>");
        // Gson maps ReqEntity's fields to the JSON keys content, fundNo and title.
        String requestJsession = activity.mGson.toJson(req);

        // Tag 1 passed here is the type the callback checks before parsing.
        NewCallNetUtil.apiResponse(activity,
                BaseOkHttpClient.newBuilder().jsonParameter(requestJsession).post().url(ApiName.postAddFundInfoDisclosure),
                1, (response, type) -> {

                    if (response instanceof String && type == 1) {
                        try {
                            headView.getTxvExt().setEnabled(true);
                            Log.d("postResumeUpdate", response.toString());
                            JSONObject object = new JSONObject(response.toString());
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 0) {
                                activity.showToast("发布成功");
                                // Result 1000 is what PrjInfoListActivity checks to reload its
                                // list.
                                setResult(1000);
                                finish();
                            } else {
                                activity.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Request body for the add call; only the fields reach the JSON, and the getters return "" in
     * place of null.
     */
    class ReqEntity {
        private String content;
        private String fundNo;
        private String title;

        public String getFundNo() {
            if (fundNo == null) {
                return "";
            }
            return fundNo;
        }

        public void setFundNo(String fundNo) {
            this.fundNo = fundNo;
        }

        public String getContent() {
            if (content == null) {
                return "";
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
