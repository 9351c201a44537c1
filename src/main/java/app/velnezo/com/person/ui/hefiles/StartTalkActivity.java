/*
 * Lets the user write an article with a title and a mixed picture-and-text body, then publish it.
 * One text watcher is shared by both inputs. It enables the header's publish button only while
 * both have text, updates the body counter and warns past the length limits. A picked gallery
 * image is compressed with Luban and handed to PostFileNew. At publish time, startTalk drops
 * images whose local path is gone from the body and swaps each remaining local path for the
 * getNetimagelist entry at the same index. It then posts the title and an HTML body as JSON.
 */
package app.velnezo.com.person.ui.hefiles;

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
import app.velnezo.com.newentity.ArticleInsertEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class StartTalkActivity extends AvatarBaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.tv_insert_icon)
    TextView tv_insert_icon;
    @Bind(R.id.tv_text_num)
    TextView tv_text_num;
    @Bind(R.id.PT_edit)
    PictureAndTextEditorView PTEdit;
    @Bind(R.id.et_title)
    EditText etTitle;
    /**
     * Maximum body length in characters; the counter text in afterTextChanged hard-codes the same
     * 4000, so both must change together.
     */
    final int CONTEXT_NUMS = 4000;
    /**
     * Maximum title length in characters, checked both while typing and again on publish.
     */
    final int TITLE_NUMS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_talk);
        // Binding must come before initview and initlistener, which dereference the bound fields.
        ButterKnife.bind(this);
        initview();
        initlistener();

    }

    private void initlistener() {
        tv_insert_icon.setOnClickListener(this);
    }

    private void initview() {
        headView.setTxvTitle("发布文章");
        headView.setTxvExt("发布");
        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTalk();
            }
        });
        headView.getIbtReturn().setVisibility(View.VISIBLE);
        headView.getTvCancel().setVisibility(View.GONE);
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    finish();
                }
            }
        });

        GlobalUtil.showSoftKeyboard(activity, etTitle);

        // The publish button starts disabled in the pale color; only the text watcher turns it on,
        // once both fields have text.
        headView.getTxvExt().setEnabled(false);
        headView.getTxvExt().setTextColor(getResources().getColor(R.color.color_72c4ff));

        etTitle.addTextChangedListener(textWatcher);
        PTEdit.addTextChangedListener(textWatcher);

    }

    /**
     * Attached to both inputs, so it rereads both lengths on every edit instead of using the
     * Editable it is given.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            int txTitleLength = etTitle.length();
            int txPTSize = PTEdit.length();
            // Enabled when both title and body have at least one character; whitespace alone
            // counts here, which is why startTalk trims and checks again.
            headView.getTxvExt().setEnabled(txTitleLength > 0 && txPTSize > 0);

            headView.getTxvExt().setTextColor(getResources().
                    getColor(txTitleLength > 0 && txPTSize > 0 ?
                            R.color.white : R.color.color_72c4ff));

            // Only warns; typing past the limit is not blocked, and startTalk refuses to publish
            // instead.
            if (txTitleLength > TITLE_NUMS) {
                activity.showToast(String.format("文章标题不能超过%d个字", TITLE_NUMS));
            }
            // For example a 12-character body shows 12/4000; lengths above the limit are shown as
            // they are, such as 4005/4000.
            tv_text_num.setText(String.format("%d/4000", txPTSize));

            if (txPTSize > CONTEXT_NUMS) {
                activity.showToast(String.format("文章内容不能超过%d个字", CONTEXT_NUMS));
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_insert_icon:
                // Storage is checked before camera, and each click starts at most one permission
                // flow; the picker opens only when neither check returns true.
                if (PermissionsActivity.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionsActivity.jumpPermissionAction(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                } else if (PermissionsActivity.checkSelfPermission(activity, "android.permission.CAMERA")) {
                    PermissionsActivity.jumpPermissionAction(activity, "android.permission.CAMERA");
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");

                    // Asks for activities that handle the pick intent, so startActivityForResult
                    // is never called without a handler, which would throw
                    // ActivityNotFoundException.
                    PackageManager manager = getPackageManager();
                    List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);
                    // 有可用的相册应用时才打开
                    if (apps.size() > 0) {
                        // 0x2001 is the request code matched in onActivityResult.
                        startActivityForResult(intent, 0x2001);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x2001:
                    if (data != null) {
                        // Resolving the picked Uri to a path and launching compression both happen
                        // in doInBackground, off the main thread.
                        new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                            }

                            @Override
                            protected Void doInBackground(Void... params) {

                                Uri selectedImage = data.getData();
                                final String imageurl = ImageUtils.getImageAbsolutePath(activity, selectedImage);

                                // An empty path means the Uri did not resolve to a file; then
                                // nothing is compressed and neither a dialog nor a toast appears.
                                if (!TextUtils.isEmpty(imageurl)) {
                                    Luban.with(activity)
                                            .load(imageurl)
                                            .ignoreBy(100)
                                            .setTargetDir(getPath())
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                    // 压缩开始前调用，启动 loading UI
                                                    if (progressDialog == null) {
                                                        // The dialog is created once and reused for later
                                                        // picks.
                                                        progressDialog = new ProgressDialog(activity);
                                                    }
                                                    progressDialog.setMessage(getResources().getString(R.string.listview_loading));
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // 压缩成功后调用，上传压缩后的图片文件
                                                    PostFileNew(file, PTEdit, imageurl);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // 当压缩过程出现问题时调用
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    activity.showToast("上传失败");
                                                }
                                            }).launch();
                                }
                                return null;
                            }
                        }.execute();
                    }
                    break;
            }
        }
    }


    private String getPath() {
        // mkdirs returns false both when the directory already exists and when it cannot be made,
        // and the same path is returned in every case.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    public void startTalk() {

        // Both values are trimmed, so text made only of spaces or newlines is rejected as empty
        // here, even though the watcher enabled the button.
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

        // Limits are enforced again here because the watcher only warned.
        if (title.length() > TITLE_NUMS) {
            activity.showToast(String.format("文章标题不能超过%d个字", TITLE_NUMS));
            return;
        }

        if (content.length() > CONTEXT_NUMS) {
            activity.showToast(String.format("文章内容不能超过%d个字", CONTEXT_NUMS));
            return;
        }

        showProgressDialog();

        // Encoding happens before image paths are replaced, so the search below uses the encoded
        // form of each local path, while the inserted network URLs are not encoded.
        StringBuilder sb = new StringBuilder(TextUtils.htmlEncode(content));

        // 去掉内容中已删除的图片
        int len = imagelist.size();
        for (int i = 0; i < len; i++) {
            if (!content.contains(imagelist.get(i))) {
                imagelist.remove(i);
                getNetimagelist().remove(i);
                // Stepping i and len back re-examines the element that shifted into slot i. Take a
                // list [a, b, c] whose body contains only a and c. At i=1, b is removed, so i
                // drops to 0 and then returns to 1, and len becomes 2. c, now at index 1, is
                // checked next.
                i--;
                len--;
            }
        }

        // 本地图片路径替换为上传后的网络地址
        for (int i = 0; i < imagelist.size(); i++) {
            String localPath = TextUtils.htmlEncode(imagelist.get(i));
            // indexOf finds the first occurrence, so each list entry replaces one occurrence of
            // its path.
            int startIndex = sb.indexOf(localPath);
            int endIndex = startIndex + localPath.length();
            sb = sb.replace(startIndex, endIndex, getNetimagelist().get(i));
        }

        ArticleInsertEntity req = new ArticleInsertEntity();
        req.setTitle(title);
        // The body is wrapped in a div and each newline becomes a br tag; for example a, newline,
        // b turns into a and b separated by one br inside the div.
        req.setContent("<div>" + sb.toString().replace("\n", "<br/>") + "</div>");
        String requestParam = activity.mGson.toJson(req);
        NewCallNetUtil.apiResponse(activity,
                BaseOkHttpClient
                        .newBuilder()
                        .jsonParameter(requestParam)
                        .post()
                        .url(ApiName.postArticleSave),
                1, (response, request) -> {
                    if (response instanceof String && request == 1) {
                        try {
                            // The publish button is re-enabled on any String response before
                            // parsing, so it stays usable after a failure too.
                            headView.getTxvExt().setEnabled(true);
                            Log.d("postResumeUpdate", response.toString());
                            JSONObject object = new JSONObject(response.toString());
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Code 0 means success: result code 1000 is returned to the caller and
                            // the screen closes. Any other code shows the server's msg.
                            if (code == 0) {
                                activity.showToast("发布成功");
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

}
