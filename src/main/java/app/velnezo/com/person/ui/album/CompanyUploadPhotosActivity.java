/*
 * Lets a user pick up to 50 photos, give them one caption and add them to a company album. The
 * header action runs addToAlbum, which checks the caption and the photo list, starts compression
 * of the chosen paths through the inherited newCompressPhoto and passes mHandler to setMHandler.
 * When mHandler receives message 2, it joins tempImageUrlList and the caption into one
 * addCompanyPhoto request. handlerResult turns a successful reply into result 100 and finishes.
 */
package app.velnezo.com.person.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.UpLoadPhotoReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyUploadPhotosActivity extends UploadImageBaseActivity2 implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.text_edit)
    EditText mTextEdit;

    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.add_recycle)
    BGASortableNinePhotoLayout addRecycle;
    /**
     * Caption limit in characters; the watcher checks it while typing and addToAlbum checks it
     * again on submit.
     */
    private final int MAX_NUM = 300;
    private KeyboardPatch mKeyboardPatch;
    private String title = "";
    private String companyId = "";
    private String companyUid = "";
    private List<DataBean> albumList = new ArrayList<>();
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_company_photos);
        // Binding must happen first, because all three init steps use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListner();
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        companyId = getIntent().getStringExtra("companyId");
        companyUid = getIntent().getStringExtra("companyUid");
        mHeadView.setTxvTitle(title);
    }

    private void initListner() {
        addRecycle.setPlusEnable(true);
        addRecycle.setDelegate(this);
        // The layout's setMaxItemCount and the inherited setMaxCount are both 50; change them
        // together to keep the two limits equal.
        addRecycle.setMaxItemCount(50);
        setMaxCount(50);
        addRecycle.setPlusDrawableResId(R.drawable.upload_photo);
    }


    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns result 200, which the caller can tell apart from the 100 sent after
                // a successful upload.
                setResult(200);
                finish();
            }
        });
        mHeadView.setTxvExt("上传");
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    addToAlbum();

                }
            }
        });
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        mTextEdit.addTextChangedListener(textWatcher);
        GlobalUtil.showSoftKeyboard(activity, mTextEdit);
        // KeyboardPatch is built on the scroll view and enabled here; onDestroy disables it.
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();
        // Hands addRecycle to the inherited setBGASortableNinePhotoLayout.
        setBGASortableNinePhotoLayout(addRecycle);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKeyboardPatch.disable();
    }


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Going past 300 characters only shows a toast on each edit; the text is not cut, so a
            // 301-character caption stays until addToAlbum rejects it.
            if (s.length() > MAX_NUM) {
                showToast(String.format("输入字数已超%d个", MAX_NUM));
                return;
            }
        }
    };

    private void addToAlbum() {
        // ASCII commas become full-width commas because the handler joins the captions with ","; a
        // caption such as "a,b" would otherwise add extra separators.
        content = GlobalUtil.lastTrim(mTextEdit.getText().toString()).replace(",", "，");
        if (TextUtils.isEmpty(content)) {
            showToast("请输入照片名称~");
            return;
        }
        if (content.length() > MAX_NUM) {
            showToast(String.format("输入字数已超%d个", MAX_NUM));
            return;
        }
        // A caption containing emoji is rejected before any photo work starts.
        if (CheckTextFormatUtil.containsEmoji(content)) {
            showToast("请勿输入特殊符号");
            return;
        }
        ArrayList<String> pathList = addRecycle.getData();
        // At least one photo is required; the caption checks run first, so an empty caption is
        // reported before a missing photo.
        if (pathList.size() == 0) {
            showToast("请上传照片");
            return;
        }
        if (pathList.size() != 0) {
            String[] imgs = new String[pathList.size()];
            pathList.toArray(imgs);
            // isCompress is set before newCompressPhoto gets the paths as an array; mHandler is
            // then passed to setMHandler.
            isCompress = true;
            newCompressPhoto(imgs);
        }
        setMHandler(mHandler);
    }

    /**
     * Built with the no-argument Handler constructor during activity construction, so it uses the
     * main thread's Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 2 is taken to mean tempImageUrlList holds the uploaded URLs. The caption
                // is repeated once per image so both strings have the same count: three images
                // give "u1,u2,u3" and "c,c,c".
                case 2:
                    UpLoadPhotoReq req = new UpLoadPhotoReq();
                    int picLength = tempImageUrlList.size();
                    StringBuilder sb = new StringBuilder();
                    StringBuilder contentSb = new StringBuilder();
                    for (int i = 0; i < picLength; i++) {
                        if (i == picLength - 1) {
                            sb.append(tempImageUrlList.get(i));
                            contentSb.append(content);
                        } else {
                            sb.append(tempImageUrlList.get(i)).append(",");
                            contentSb.append(content).append(",");
                        }
                    }
                    String url = sb.toString();
                    req.setCompany_id(companyId);
                    req.setUid(companyUid);
                    req.setImgStr(url);
                    req.setPhotoIntroduce(contentSb.toString());
                    // Sent with code 1001 and this activity as listener, so the reply arrives in
                    // handlerResult.
                    CallNetUtil.connIDCardNet(activity, req, "addCompanyPhoto", PersonUserService.class, 1001, CompanyUploadPhotosActivity.this);
                    break;

            }
        }
    };

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                if (entity.getStatus() == 1) {
                    showToast("上传成功");
                    setResult(100);
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
        }
    }

}
