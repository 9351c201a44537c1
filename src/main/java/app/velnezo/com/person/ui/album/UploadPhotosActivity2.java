/*
 * Lets the user pick up to 50 photos, choose an album and upload them. onCreate seeds albumList
 * with a 新建相册 entry (id -1) and starts request 200, whose reply refills albumList from the server.
 * Pressing 上传 runs addToAlbum, which compresses the chosen paths and registers mHandler. When
 * mHandler gets message 2 it sends request 1001, whose reply either finishes the activity or
 * allows another attempt. The album row opens a picker whose -1 entry starts CreatePhotoActivity2
 * with request 10, and that result is handled in onActivityResult.
 */
package app.velnezo.com.person.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AlbumSelectListEntity;
import app.velnezo.com.person.personrequest.AddImgReq;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.person.ui.hefiles.CreatePhotoActivity2;
import app.velnezo.com.share.HeadView2;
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
 * 上传图片
 */
public class UploadPhotosActivity2 extends UploadImageBaseActivity2 implements View.OnClickListener, CallNetUtil.NewHandlerResult {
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
    @Bind(R.id.ll_hiden)
    LinearLayout ll_hiden;
    @Bind(R.id.add_recycle)
    BGASortableNinePhotoLayout addRecycle;

    private KeyboardPatch mKeyboardPatch;

    private boolean isAnonymity = false;//是否匿名
    private int isPublish = 0;

    private final int MAX_NUM = 300;

    /**
     * title mirrors the label shown in tvAlbum, while preTitle and preAlbumId keep the pair in
     * effect before the picker opened, so a cancelled album creation can put it back.
     */
    private String title = "新建相册";
    /**
     * -1 is the id given to the 新建相册 entry in albumList. Choosing that entry opens
     * CreatePhotoActivity2 instead of picking an album. While it is -1 the upload names no album.
     */
    private String albumId = "-1";
    /**
     * The 新建相册 entry is always first in albumList, and handlerResult rebuilds the rest from the
     * server.
     */
    private List<DataBean> albumList = new ArrayList<>();
    //记录上次选择的相册
    private String preTitle = "";
    private String preAlbumId = "";

    /**
     * 防止多次点击
     */
    private boolean hasUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photos);
        ButterKnife.bind(this);

        initView();
        initListner();
        // Adding the -1 entry before the request means the picker offers album creation even if
        // the album request fails or returns nothing.
        albumList.add(new DataBean("新建相册",-1));
        initAlbumList();
    }

    private void initAlbumList() {
        GetAlbumReq req = new GetAlbumReq();
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        req.setUid(uid);
        // 200 is the request code that handlerResult switches on for the album list reply.
        CallNetUtil.connNewDetailNet(activity, req, "getAlbumNmaeList",
                PersonUserService.class, 200, this);
    }

    private void initListner() {
        addRecycle.setPlusEnable(true);
        addRecycle.setDelegate(this);
        addRecycle.setMaxItemCount(50);
        // setMaxCount gets the same 50 as the layout's item limit, so keep the two equal when
        // changing the cap.
        setMaxCount(50);
        addRecycle.setPlusDrawableResId(R.drawable.upload_photo);
    }

    private void initView() {
        mHeadView.setTxvTitle("上传照片");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 200 is returned both when leaving by the back button and after a
                // successful upload.
                setResult(200);
                finish();
            }
        });
        mHeadView.setTxvExt("上传");
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasUpload stays true from the start of addToAlbum until the 1001 reply arrives
                // or the selection proves empty, so repeated taps don't start a second upload.
                if(!hasUpload){
                    addToAlbum();
                }
            }
        });
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        ll_hiden.setVisibility(View.GONE);
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        // Enabled here and disabled in onDestroy, so the patch lives exactly as long as the
        // activity.
        mKeyboardPatch.enable();

        setBGASortableNinePhotoLayout(addRecycle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 for request 10, the code CreatePhotoActivity2 is started with, is
        // handled, and any other result leaves title and albumId unchanged.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10:
                    if(data!=null){//新建相册了
                        title = data.getStringExtra("title");
                        tvAlbum.setText(title);
                        // The new album's id is adopted and the album list is requested again, so
                        // the picker then includes the new album.
                        albumId = data.getStringExtra("albumId");
                        initAlbumList();
                    }else{//取消
                        // With no data, the label and id saved in onClick are put back.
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
        // The flag is set first so that a second tap is ignored. It is cleared here only for an
        // empty selection, and otherwise by the 1001 reply.
        hasUpload = true;
        ArrayList<String> pathList = addRecycle.getData();
        if(pathList.size() == 0){
            showToast("请上传照片");
            hasUpload = false;
        }else {
            //上传照片
            if (pathList.size() != 0) {
                String[] imgs = new String[pathList.size()];
                // For example, three chosen paths become a String[3] that is passed to
                // newCompressPhoto with isCompress set.
                pathList.toArray(imgs);
                isCompress = true;
                newCompressPhoto(imgs);
            }
            // mHandler is registered so that its message 2 can build and send the add request.
            setMHandler(mHandler);
        }
    }

    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        intent.getStringExtra(Intent.EXTRA_TITLE);
        if (sharedText != null) {
            mTextEdit.setText(sharedText);
        }
    }

    /**
     * For message 2, joins the uploaded image URLs with commas, e.g. ["a.jpg", "b.jpg"] gives
     * "a.jpg,b.jpg". An empty list sends "". The request uses code 1001.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    AddImgReq req = new AddImgReq();
                    String url = "";
                    int picLength = tempImageUrlList.size();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < picLength; i++) {
                        // The last URL is appended without a trailing comma.
                        if (i == picLength - 1) {
                            sb.append(tempImageUrlList.get(i));
                        } else {
                            sb.append(tempImageUrlList.get(i)).append(",");
                        }
                    }
                    url = sb.toString();

                    req.setUid(String.valueOf(GlobalUtil.getUserId(UploadPhotosActivity2.this)));
                    if (!"-1".equals(albumId)) {
                        req.setAlbum_id(albumId);
                    }
                    req.setImg(url);
                    CallNetUtil.connNewDetailNet(activity, req, "addNewImg",
                            PersonUserService.class, 1001, UploadPhotosActivity2.this);
                    break;
            }
        }
    };


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 200:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    ArrayList<AlbumSelectListEntity> list = GsonUtils.parseJsonArray(data,
                            AlbumSelectListEntity.class);
                    // An empty reply keeps the current entries, and a non-empty one rebuilds from
                    // the 新建相册 entry plus one entry per album. For example, ids "5" and "9" give
                    // entries -1, 5 and 9. Integer.parseInt throws on a non-numeric id.
                    if (list.size() > 0) {
                        albumList.clear();
                        albumList.add(new DataBean("新建相册",-1));
                        for (AlbumSelectListEntity bean : list) {
                            albumList.add(new DataBean(bean.getName(),Integer.parseInt(bean.getId())));
                        }
                    }
                }
                break;
            case 1001:
                if (entity.getStatus() == 1) {
                    showToast("上传成功");
                    // Both the success and failure paths clear hasUpload, so after a failed upload
                    // the user can tap 上传 again.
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

    @OnClick(R.id.rl_select_album)
    public void onClick() {
        //弹出对话框
        GlobalUtil.hideSoftKeyboard(activity);
        // The current label and id are saved before the dialog opens, so onActivityResult can
        // restore them if album creation is cancelled.
        preTitle = tvAlbum.getText().toString().trim();
        preAlbumId = albumId;
        showDataSelectDialog("上传到",tvAlbum,albumList, new OnDialogItemClickListener() {
            @Override
            public void onItemClick(int dataId) {
                // The -1 entry starts album creation instead of selecting an album, and albumId is
                // then set in onActivityResult.
                if(dataId == -1){
                    changeActivity(CreatePhotoActivity2.class,10);
                }else {
                    albumId = String.valueOf(dataId);
                }
            }
        });
    }
}
