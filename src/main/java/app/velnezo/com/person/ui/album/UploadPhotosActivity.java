/*
 * Lets the user pick an album, write a caption and choose up to 50 photos, then uploads them.
 * onCreate binds the views and seeds the album list with a "create album" entry (id -1). It then
 * requests the user's album names (request code 200) and applies any title and albumId from the
 * intent. Tapping the header's upload text runs addToAlbum, which validates the input, starts
 * compression and registers mHandler. When mHandler gets message 2, it joins tempImageUrlList and
 * posts addAlbum (request code 1001). The hasUpload flag blocks a second upload until validation
 * fails or the addAlbum response arrives.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AlbumSelectListEntity;
import app.velnezo.com.person.personrequest.AddAlbumReq;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.person.ui.hefiles.CreatePhotoActivity2;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传照片
 */
public class UploadPhotosActivity extends UploadImageBaseActivity2 implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    /**
     * Caption limit in characters. While typing it only warns; in addToAlbum it blocks the upload.
     */
    private final int MAX_NUM = 300;
    private boolean isAnonymity = false;
    private int isPublish = 0;

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.text_edit)
    EditText mTextEdit;
    @Bind(R.id.tv_album)
    TextView tvAlbum;
    @Bind(R.id.rl_select_album)
    RelativeLayout rlSelectAlbum;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    private KeyboardPatch mKeyboardPatch;
    @Bind(R.id.add_recycle)
    BGASortableNinePhotoLayout addRecycle;
    private String title = "新建相册";
    /**
     * "-1" together with the title 新建相册 means no real album is chosen yet, and addToAlbum refuses
     * to upload in that state.
     */
    private String albumId = "-1";
    private List<DataBean> albumList = new ArrayList<>();
    /**
     * The selection shown before the dialog opened, restored if album creation returns without
     * data.
     */
    private String preTitle = "", preAlbumId = "";
    private String content = "";
    /**
     * Set at the start of addToAlbum so repeated taps on the upload text do not start a second
     * upload.
     */
    private boolean hasUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photos);
        ButterKnife.bind(this);
        initView();
        // The create entry is added before the request, so the dialog still offers it if the album
        // list never loads.
        albumList.add(new DataBean("新建相册", -1));
        initAlbumList();
        initData();
        initListner();
    }

    private void initData() {
        // Missing or empty extras fall back to the create-album defaults, so a plain launch starts
        // with no album chosen.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "新建相册";
        }
        albumId = getIntent().getStringExtra("albumId");
        if (TextUtils.isEmpty(albumId)) {
            albumId = "-1";
        }
        tvAlbum.setText(title);
    }

    private void initAlbumList() {
        GetAlbumReq r = new GetAlbumReq();
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        r.setUid(uid);
        // The reply reaches handlerResult with request code 200.
        CallNetUtil.connNewDetailNet(activity, r, "getAlbumNmaeList", PersonUserService.class,
                200, this);
    }

    private void initListner() {
        addRecycle.setPlusEnable(true);
        addRecycle.setDelegate(this);
        addRecycle.setMaxItemCount(50);
        // The base-class limit is kept at the same 50 as the grid's item limit.
        setMaxCount(50);
        addRecycle.setPlusDrawableResId(R.drawable.upload_photo);
    }

    private void initView() {
        mHeadView.setTxvTitle("上传照片");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 200 is set on back as well as after a successful upload.
                setResult(200);
                finish();
            }
        });
        mHeadView.setTxvExt("上传");
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasUpload){
                    addToAlbum();
                }
            }
        });
        mTextEdit.addTextChangedListener(textWatcher);
        GlobalUtil.showSoftKeyboard(activity, mTextEdit);
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();

        setBGASortableNinePhotoLayout(addRecycle);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 with request 10 comes from the album-creation screen opened by the dialog.
        // The new title and id are taken, and the list is reloaded so the new album appears in it.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        title = data.getStringExtra("title");
                        tvAlbum.setText(title);
                        albumId = data.getStringExtra("albumId");
                        initAlbumList();
                    } else {
                        // Without data, the selection saved in onClick is restored, because the
                        // create entry was picked but nothing was created.
                        title = preTitle;
                        tvAlbum.setText(title);
                        albumId = preAlbumId;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKeyboardPatch.disable();
    }

    private void addToAlbum() {
        hasUpload = true;
        // Trailing whitespace is trimmed before the checks, so the caption that gets checked is
        // the one later sent as depict.
        content = GlobalUtil.lastTrim(mTextEdit.getText().toString());
        // Checks run in this order, and each failure shows a toast and clears hasUpload so the
        // user can retry. Example: a 301-character caption stops here even with photos chosen.
        if (content.length() > MAX_NUM) {
            showToast(String.format("输入字数已超%d个", MAX_NUM));
            hasUpload = false;
        } else if (albumId.equals("-1") && title.equals("新建相册")) {
            showToast("请新建相册");
            hasUpload = false;
        } else if (CheckTextFormatUtil.containsEmoji(content)) {
            showToast("请勿输入特殊符号");
            hasUpload = false;
        } else {
            ArrayList<String> pathList = addRecycle.getData();
            if (pathList.size() == 0) {
                showToast("请上传照片");
                hasUpload = false;
            } else {
                if (pathList.size() != 0) {
                    String[] imgs = new String[pathList.size()];
                    pathList.toArray(imgs);
                    // The flag is set and mHandler registered so that mHandler's message 2 branch
                    // can build the addAlbum request from tempImageUrlList.
                    isCompress = true;
                    newCompressPhoto(imgs);
                }
                this.setMHandler(mHandler);
            }
        }

    }

    /**
     * Fills the caption from a shared-text intent, and leaves it unchanged when EXTRA_TEXT is
     * absent.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        intent.getStringExtra(Intent.EXTRA_TITLE);
        if (sharedText != null) {
            mTextEdit.setText(sharedText);
        }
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
            // This only warns and does not cut the text, so addToAlbum still rejects an over-long
            // caption.
            if (s.length() > MAX_NUM) {
                showToast(String.format("输入字数已超%d个", MAX_NUM));
            }
        }
    };

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {

            case 200:
                if (entity.getStatus() == 1) {
                    // The generic data object is turned back into JSON and parsed as a list of
                    // AlbumSelectListEntity.
                    String data = activity.mGson.toJson(entity.getData());
                    ArrayList<AlbumSelectListEntity> list = GsonUtils.parseJsonArray(data,
                            AlbumSelectListEntity.class);
                    // An empty list leaves albumList as it was. Otherwise the list is rebuilt with
                    // the create entry first and each id parsed to int, so a non-numeric id throws
                    // NumberFormatException.
                    if (list.size() > 0) {
                        albumList.clear();
                        albumList.add(new DataBean("新建相册", -1));
                        for (AlbumSelectListEntity bean : list) {
                            albumList.add(new DataBean(bean.getName(), Integer.valueOf(bean.getId())));
                        }
                    }
                }
                break;
            case 1001:
                if (entity.getStatus() == 1) {
                    showToast("上传成功");
                    // Success and failure both clear hasUpload, but only success closes the screen
                    // with result 200.
                    setResult(200);
                    hasUpload = false;
                    finish();
                } else {
                    showToast(entity.getMsg());
                    hasUpload = false;
                }
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    AddAlbumReq r = new AddAlbumReq();
                    int picLength = tempImageUrlList.size();
                    StringBuilder sb = new StringBuilder();
                    // Joins the URLs with commas and no trailing comma: [a, b, c] gives "a,b,c",
                    // and an empty list gives an empty string.
                    for (int i = 0; i < picLength; i++) {
                        if (i == picLength - 1) {
                            sb.append(tempImageUrlList.get(i));
                        } else {
                            sb.append(tempImageUrlList.get(i)).append(",");
                        }
                    }
                    String images = sb.toString();
                    r.setAlbum_id(albumId);
                    r.setUid(String.valueOf(GlobalUtil.getUserId(UploadPhotosActivity.this)));
                    r.setImage(images);
                    r.setDepict(content);
                    CallNetUtil.connNewDetailNet(activity, r, "addAlbum", PersonUserService.class,
                            1001, UploadPhotosActivity.this);
                    break;
            }
        }
    };

    @OnClick(R.id.rl_select_album)
    public void onClick() {
        GlobalUtil.hideSoftKeyboard(activity);
        // The current selection is saved before the dialog opens, so onActivityResult can restore
        // it if album creation is cancelled.
        preTitle = tvAlbum.getText().toString().trim();
        preAlbumId = albumId;
        showDataSelectDialog("上传到", tvAlbum, albumList, new OnDialogItemClickListener() {
            @Override
            public void onItemClick(int dataId) {
                // Id -1 is the create entry and opens CreatePhotoActivity2 with request code 10,
                // handled in onActivityResult. Any other id becomes the selected albumId.
                if (dataId == -1) {
                    changeActivity(CreatePhotoActivity2.class, 10);
                } else {
                    albumId = String.valueOf(dataId);
                }

            }
        });
    }
}
