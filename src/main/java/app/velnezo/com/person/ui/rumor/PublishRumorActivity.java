/*
 * Screen that composes either a post with up to nine photos or a footprint entry with one image
 * and a title of at most 20 characters, chosen by the isAddJournal intent extra. initView reads
 * the extras and shapes the header and visible controls, then initListner uses those values to
 * pick the photo widget and, when journalId is set, asks the server for the existing footprint.
 * The header's action button sends: footprint mode goes through publishJournal, post mode either
 * calls publishRumor at once or compresses the chosen photos first and waits for handler message
 * 2. Network replies come back through handlerResult, keyed by the request code passed with each
 * call. The image URL list from the base class carries uploaded or loaded image addresses between
 * these steps.
 */
package app.velnezo.com.person.ui.rumor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personentity.JournalDetailEntity;
import app.velnezo.com.person.personrequest.CreateDynamicReq;
import app.velnezo.com.person.personrequest.CreateJournalReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.userinfo.conlist.MailListActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ImageBaseActivity;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;

/*发布动态界面*/
@SuppressWarnings("all")
public class PublishRumorActivity extends ImageBaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.text_edit)
    EditText mTextEdit;
    /**
     * mAddRecycle is the single-image list shown only in footprint mode, while mPhotosSnpl below
     * is the photo grid shown only in post mode.
     */
    @Bind(R.id.add_recycle)
    RecyclerView mAddRecycle;
    @Bind(R.id.snpl_moment_recycle)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @Bind(R.id.image_icon)
    ImageView mImageIcon;
    @Bind(R.id.anonymity_publish)
    TextView mAnonymityPublish;
    @Bind(R.id.take_image)
    ImageView mTakeImage;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.text_permission)
    TextView mTextPermission;
    @Bind(R.id.ll_permission)
    LinearLayout mLlPermission;
    @Bind(R.id.computer_icon)
    ImageView mComputerIcon;
    @Bind(R.id.view_line)
    View view_line;//公开状态下的分割线

    private boolean isAnonymity = false;//是否匿名发布
    /**
     * Sent as ispublic; 0 is shown as public and any other value as private, and it is updated
     * from the permission screen's result.
     */
    private int isPublish = 0;//是否公开发布动态
    private KeyboardPatch mKeyboardPatch;
    /**
     * MAX_NUM caps post text at 300 characters, while footprint titles use a literal limit of 20
     * instead.
     */
    private final int MAX_NUM = 300, MAX_9NUM = 9;
    private boolean isAddJournal = false;//是否为发布足迹
    /**
     * Cropped image file from the crop step; it is deleted after the upload reply and again in
     * onDestroy.
     */
    private File YsFile = null;
    /**
     * getStringExtra can leave this null; every check on it goes through TextUtils.isEmpty, which
     * treats null and empty the same.
     */
    private String journalId = "";//足迹的id
    /**
     * smallPic and bigPic are filled from the footprint detail reply, and only bigPic is put into
     * the image list.
     */
    private String smallPic = "";
    private String bigPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_rumor);
        ButterKnife.bind(this);
        // initView must run first, because initListner reads isAddJournal and journalId, which
        // initView copies from the intent.
        initView();
        initListner();

    }

    /**
     * Wires the clicks, then sets up the photo widgets for the current mode; the back button just
     * finishes without saving anything.
     */
    private void initListner() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mHeadView.getTxvExt().setOnClickListener(this);
        mImageIcon.setOnClickListener(this);
        mTakeImage.setOnClickListener(this);
        mAnonymityPublish.setOnClickListener(this);
        mLlPermission.setOnClickListener(this);
        mComputerIcon.setOnClickListener(this);
        // The grid's own add tile is turned off, so photos are added only through the camera and
        // gallery icons.
        mPhotosSnpl.setPlusEnable(false);//关闭添加按钮
        mPhotosSnpl.setDelegate(this);
        if (isAddJournal) {

            mAddRecycle.setVisibility(View.VISIBLE);//显示自定义图片
            mPhotosSnpl.setVisibility(View.GONE);//隐藏相册
            if (!TextUtils.isEmpty(journalId)) {
                CreateJournalReq jReq = new CreateJournalReq();
                jReq.setId(journalId);
                jReq.setUid(GlobalUtil.getUserId(this));
                // When editing an existing footprint, request code 201 routes the reply to
                // handlerResult, which fills in the title and the image.
                CallNetUtil.connNewDetailNet(activity, jReq, "getFootprintDetail", PersonUserService.class, 201, this);
            }

        } else {
            mAddRecycle.setVisibility(View.GONE);//隐藏自定义图片
            mPhotosSnpl.setVisibility(View.VISIBLE);//显示相册
        }
        // Runs in both modes; in footprint mode it draws whatever is in the image URL list at this
        // moment, and the 201 reply redraws it later.
        initImageRecycleView(mAddRecycle, isAddJournal);
    }

    private void initView() {

        Intent intent = getIntent();
        isAddJournal = intent.getBooleanExtra("isAddJournal", false);//是否为发布足迹页面
        journalId = intent.getStringExtra("journalId");
        // The header title reads add footprint, edit footprint when a journalId was passed, or
        // publish post.
        mHeadView.setTxvTitle(isAddJournal ? (TextUtils.isEmpty(journalId) ? "添加足迹" : "编辑足迹") : "发布动态");
        // Footprint mode hides the divider, the visibility row and the company icon, so request
        // codes 10 and 20 are only started in post mode.
        view_line.setVisibility(isAddJournal ? View.GONE : View.VISIBLE);
        mLlPermission.setVisibility(isAddJournal ? View.GONE : View.VISIBLE);
        mComputerIcon.setVisibility(isAddJournal ? View.GONE : View.VISIBLE);
        mHeadView.setTxvExt(isAddJournal ? "确认" : "发布");
        mHeadView.getTxvExt().setClickable(true);
        setShowDeleteIcon(true);
        // The hint states the limit: 20 characters for a footprint, 300 for a post.
        String sTextEdit = String.format("此刻想说点什么,可输入%d字...", isAddJournal ? 20 : 300);
        mTextEdit.setHint(sTextEdit);
        // 监听edittext字数
        mTextEdit.addTextChangedListener(textWatcher);
        // 弹出软键盘
        GlobalUtil.showSoftKeyboard(activity, mTextEdit);
        // KeyboardPatch is enabled here and disabled in onDestroy, so onDestroy depends on
        // initView having run.
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_image://相机
                // When checkSelfPermission returns true, the permission screen is opened and this
                // click ends there.
                if (PermissionsActivity.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    return;
                } else {
                    // 隐藏键盘
                    GlobalUtil.hideSoftKeyboard(this);
                    getImageUrlList().size();
                    // mPicNum is one less than the cap: 0 allows one footprint image and 8 allows
                    // nine post photos. In footprint mode with one URL already stored, 0 + 1 == 1
                    // shows the already-added toast.
                    int mPicNum = isAddJournal ? 0 : 8;
                    if (isAddJournal) {//s如果是足迹
                        if (mPicNum + 1 == getImageUrlList().size()) {
                            activity.showToast("已添加足迹图片");
                        } else {
                            PhotoShot.startShotPhoto(this);
                        }
                    } else {
                        setBGASortableNinePhotoLayout(mPhotosSnpl);
                        // Example: with 5 photos, mConut is 9 - 5 = 4 and 5 > 8 is false, so
                        // newAddPic(1, 4) runs; with 9 photos, 9 > 8 shows the more-than-nine
                        // toast.
                        final int mConut = 9 - mPhotosSnpl.getItemCount();//最多添加九张图片
                        if (mPhotosSnpl.getItemCount() > mPicNum) {
                            showToast(String.format("已超过%d张照片", mPicNum + 1));
                        } else {
                            // The camera path passes 1 as the first argument and the gallery path
                            // passes 0.
                            newAddPic(1, mConut);
                        }
                    }
                }


                break;
            case R.id.image_icon: //相册
                // Gallery taps that Utils.isFastClick1 reports as too fast are ignored.
                if (!Utils.isFastClick1()) {
                    if (PermissionsActivity.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsActivity.jumpPermissionAction(activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        return;
                    }else {
                        GlobalUtil.hideSoftKeyboard(this);
                        getImageUrlList().size();
                        int mPicNum = isAddJournal ? 0 : 8;
                        if (isAddJournal) {//s如果是足迹
                            if (mPicNum + 1 == getImageUrlList().size()) {
                                activity.showToast("已添加足迹图片");
                            } else {
                                PhotoShot.startLocalPhoto(this);
                            }
                        } else {
                            setBGASortableNinePhotoLayout(mPhotosSnpl);
                            final int mConut = 9 - mPhotosSnpl.getItemCount();//最多添加九张图片
                            if (mPhotosSnpl.getItemCount() > mPicNum) {
                                showToast(String.format("已超过%d张照片", mPicNum + 1));
                            } else {
                                newAddPic(0, mConut);
                            }
                        }
                    }
                }
                break;
            case R.id.computer_icon://添加企业
                Intent mailIntent = new Intent(this, MailListActivity.class);//通讯录
                mailIntent.putExtra("needResult", true);// 需要返回
                // The reply comes back with resultCode 100 and a name extra, and onActivityResult
                // handles it under request 20.
                activity.startActivityForResult(mailIntent, 20);//20为添加企业的回调码
                break;
            case R.id.anonymity_publish: //匿名键
                changePublishStatus();
                break;
            case R.id.ll_permission://权限
                Intent intent = new Intent(this, RumorPermissionActivity.class);
                // The current visibility value is passed to the permission screen, and the new
                // value comes back under request 10.
                intent.putExtra("permissionStatus", isPublish);
                startActivityForResult(intent, 10);//10为权限回调码
                break;
            case R.id.txv_ext://发布/确认
                // The button stays disabled until there is an outcome; each validation failure and
                // each failed server reply re-enables it.
                mHeadView.getTxvExt().setClickable(false);
                if (isAddJournal) {
                    publishJournal();//发布足迹
                } else {
                    String content = GlobalUtil.lastTrim(mTextEdit.getText().toString());
                    if (!TextUtils.isEmpty(content) && content.length() > MAX_NUM) {
                        showToast(String.format("输入字数已超%d个", MAX_NUM));
                        mHeadView.getTxvExt().setClickable(true);//重新可以点击
                        return;
                    } else {
                        ArrayList<String> pathList = mPhotosSnpl.getData();
                        if (pathList.size() != 0) {
                            String[] imgs = new String[pathList.size()];
                            pathList.toArray(imgs);//将列表转为数组
                            isCompress = true;
                            newCompressPhoto(imgs);//开始压缩图片
                        }
                    }
                    // A progressDialog that is still null is taken to mean no compression is
                    // running. In that case empty text is rejected and non-empty text is sent at
                    // once. Otherwise mHandler is registered so that message 2 from the
                    // compression step calls publishRumor.
                    if (TextUtils.isEmpty(content) && progressDialog == null) {
                        activity.showToast("请输入内容~");
                        mHeadView.getTxvExt().setClickable(true);//重新可以点击
                        return;
                    } else if (!(TextUtils.isEmpty(content)) && progressDialog == null) {//如果只输入文本内容
                        publishRumor();//发布动态请求网络
                        return;
                    } else {//压缩
                        setMHandler(mHandler);//压缩Handler
                    }
                }
                break;
        }
    }

    /**
     * what 2 completes the post after compression; what 100001 redraws the footprint image list
     * after an upload reply.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {//如果是压缩之后图片 则发布动态
                publishRumor();//发布动态请求网络
            } else if (msg.what == 100001) {
                initImageRecycleView(mAddRecycle, isAddJournal);//刷新足迹图片
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Footprint mode only reacts to RESULT_OK, and the crop result 113 carries the cropped
        // file's path in the imgFile extra.
        if (isAddJournal) {//是否为足迹页面
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Results 111 and 112 both go to startCutPhoto3 with their own request code.
                    case 111:
                    case 112:
                        PhotoShot.startCutPhoto3(this, requestCode, data, 2);
                        break;

                    case 113:
                        if (data != null) {
                            String imgFile = data.getStringExtra("imgFile");
                            YsFile = new File(imgFile);
                        }
                        // If data is null, YsFile keeps its earlier value; a missing or
                        // non-existent file shows the failure toast instead of starting an upload.
                        if (YsFile != null && YsFile.exists()) {

                            PostFile(YsFile);//上传文件
                        } else {
                            Toast.makeText(this, "上传产品失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        } else {
            // Post mode expects the child screens to answer with resultCode 100, not RESULT_OK.
            if (resultCode == 100) {
                switch (requestCode) {
                    case 10://修改了权限
                        isPublish = data.getIntExtra("permissionStatus", -1);
                        mTextPermission.setText(isPublish == 0 ? "公开" : "私密");
                        break;
                    case 20://添加了企业
                        String nickName = data.getStringExtra("name");//名字
                        // Example: the name X becomes "@X  " with two trailing spaces, and a
                        // missing name appends nothing.
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = "";
                        } else {
                            nickName = "@" + nickName + "  ";
                        }
                        mTextEdit.append(nickName);
                        GlobalUtil.setClickableText(this, mTextEdit, mTextEdit.getText().toString());
                        // The cursor is placed at the end of the text once the mention has been
                        // added.
                        Selection.setSelection(mTextEdit.getText(), mTextEdit.getText().length());
                        break;
                }
            }
        }
    }


    //上传文件
    @Override
    public void PostFile(File file) {
        // 1024 is the request code that handlerResult uses to route the upload reply.
        CallNetUtil.uploadFile(activity, file, 1024, this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher only warns: text over the limit stays in the field and each later change
            // repeats the toast, so the real checks happen at send time.
            int max = isAddJournal ? 20 : MAX_NUM;//最多字数
            if (editable.length() > max) {
                showToast(String.format("输入字数已超%d个", max));
            }
        }
    };

    //设置匿名状态
    private void changePublishStatus() {
        // Toggles on each tap, and publishRumor sends the value as "1" or "0".
        isAnonymity = !isAnonymity;
        mAnonymityPublish.setCompoundDrawablesRelativeWithIntrinsicBounds(isAnonymity ?
                R.drawable.wallet_check_in : R.mipmap.radio_button_company, 0, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKeyboardPatch.disable();
        if (YsFile != null) {
            // Removes the cropped file, if there is one, when the screen is destroyed.
            YsFile.delete();
        }
    }

    // 发布足迹动态
    private void publishJournal() {
        CreateJournalReq jReq = new CreateJournalReq();
        // The id is set only when editing, so a new footprint is sent without one.
        if (!TextUtils.isEmpty(journalId)) {
            jReq.setId(journalId);//足迹id
        }
        jReq.setUid(GlobalUtil.getUserId(this));//用户id
        int jPicLength = getImageUrlList().size();
        if (jPicLength > 0) {
            // Only the first URL in the list is sent as the footprint image.
            jReq.setImage(getImageUrlList().get(0));//图片
        } else {
            jReq.setImage("");
        }
        String title = GlobalUtil.lastTrim(mTextEdit.getText().toString());
        // Refused only when both the image and the title are empty, so an image with no title is
        // accepted.
        if (TextUtils.isEmpty(jReq.getImage()) && TextUtils.isEmpty(title) && TextUtils.isEmpty(title)) {
            showToast("请输入内容");
            mHeadView.getTxvExt().setClickable(true);//重新可以点击
        } else if (CheckTextFormatUtil.containsEmoji(title)) {
            showToast("请不要输入特殊字符");
            mHeadView.getTxvExt().setClickable(true);//重新可以点击
        } else {
            title = TextUtils.isEmpty(title) ? "" : title;
            // Example: a 21-character title is refused here, the same limit of 20 that the hint
            // and the watcher use.
            if (title.length() > 20) {
                showToast(String.format("输入字数已超%d个", 20));
                mHeadView.getTxvExt().setClickable(true);//重新可以点击
            } else {
                jReq.setTitle(title);//标题内容
                // Request code 200 routes the reply to handlerResult, which finishes with result
                // 200 on success.
                CallNetUtil.connNewDetailNet(activity, jReq, "saveFootprint", PersonUserService.class, 200, this);
            }
        }
    }

    //发布动态
    private void publishRumor() {
        String content = GlobalUtil.lastTrim(mTextEdit.getText().toString());
        if (content.length() > MAX_NUM) {
            showToast(String.format("输入字数已超%d个", MAX_NUM));
        } else {
            CreateDynamicReq req = new CreateDynamicReq();
            int picLength = getImageUrlList.size();//图片集合长度
            // Image-only posts are allowed; a post with empty text and no images is refused.
            if (TextUtils.isEmpty(content) && picLength == 0) {
                showToast("请输入内容");
                mHeadView.getTxvExt().setClickable(true);//重新可以点击
            } else {
                req.setContent(content);
                req.setIspublic(isPublish);//是否公开发布

                // List position i goes to slot img(i+1) in order, so with 3 URLs get(0), get(1)
                // and get(2) fill img1 to img3. A count over 9 matches no branch and no image is
                // set.
                if (picLength == 1) {
                    req.setImg1(getImageUrlList().get(picLength - 1));
                } else if (picLength == 2) {
                    req.setImg1(getImageUrlList().get(picLength - 2));
                    req.setImg2(getImageUrlList().get(picLength - 1));
                } else if (picLength == 3) {
                    req.setImg1(getImageUrlList().get(picLength - 3));
                    req.setImg2(getImageUrlList().get(picLength - 2));
                    req.setImg3(getImageUrlList().get(picLength - 1));
                    Log.d("PublishRumorActivity  ", req.getImg1() + "\n" + req.getImg2() + "\n" + req.getImg3());
                } else if (picLength == 4) {
                    req.setImg1(getImageUrlList().get(picLength - 4));
                    req.setImg2(getImageUrlList().get(picLength - 3));
                    req.setImg3(getImageUrlList().get(picLength - 2));
                    req.setImg4(getImageUrlList().get(picLength - 1));
                } else if (picLength == 5) {
                    req.setImg1(getImageUrlList().get(picLength - 5));
                    req.setImg2(getImageUrlList().get(picLength - 4));
                    req.setImg3(getImageUrlList().get(picLength - 3));
                    req.setImg4(getImageUrlList().get(picLength - 2));
                    req.setImg5(getImageUrlList().get(picLength - 1));
                } else if (picLength == 6) {
                    req.setImg1(getImageUrlList().get(picLength - 6));
                    req.setImg2(getImageUrlList().get(picLength - 5));
                    req.setImg3(getImageUrlList().get(picLength - 4));
                    req.setImg4(getImageUrlList().get(picLength - 3));
                    req.setImg5(getImageUrlList().get(picLength - 2));
                    req.setImg6(getImageUrlList().get(picLength - 1));
                } else if (picLength == 7) {
                    req.setImg1(getImageUrlList().get(picLength - 7));
                    req.setImg2(getImageUrlList().get(picLength - 6));
                    req.setImg3(getImageUrlList().get(picLength - 5));
                    req.setImg4(getImageUrlList().get(picLength - 4));
                    req.setImg5(getImageUrlList().get(picLength - 3));
                    req.setImg6(getImageUrlList().get(picLength - 2));
                    req.setImg7(getImageUrlList().get(picLength - 1));
                } else if (picLength == 8) {
                    req.setImg1(getImageUrlList().get(picLength - 8));
                    req.setImg2(getImageUrlList().get(picLength - 7));
                    req.setImg3(getImageUrlList().get(picLength - 6));
                    req.setImg4(getImageUrlList().get(picLength - 5));
                    req.setImg5(getImageUrlList().get(picLength - 4));
                    req.setImg6(getImageUrlList().get(picLength - 3));
                    req.setImg7(getImageUrlList().get(picLength - 2));
                    req.setImg8(getImageUrlList().get(picLength - 1));
                } else if (picLength == 9) {
                    req.setImg1(getImageUrlList().get(picLength - 9));
                    req.setImg2(getImageUrlList().get(picLength - 8));
                    req.setImg3(getImageUrlList().get(picLength - 7));
                    req.setImg4(getImageUrlList().get(picLength - 6));
                    req.setImg5(getImageUrlList().get(picLength - 5));
                    req.setImg6(getImageUrlList().get(picLength - 4));
                    req.setImg7(getImageUrlList().get(picLength - 3));
                    req.setImg8(getImageUrlList().get(picLength - 2));
                    req.setImg9(getImageUrlList().get(picLength - 1));
                }

                req.setIsanonymous(String.valueOf(isAnonymity ? 1 : 0));//是否匿名发布
                // The base-class image lists are emptied before the request is sent, not after it
                // succeeds.
                getImageUrlList.clear();
                fileHashCodes.clear();
                mUrlList.clear();
                CallNetUtil.connNewNet(activity, req, "createDynamic", PersonUserService.class, 10, this);
            }
        }
    }

    /**
     * Copies shared text from EXTRA_TEXT into the editor; a null extra leaves the field unchanged.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        intent.getStringExtra(Intent.EXTRA_TITLE);
        if (sharedText != null) {
            mTextEdit.setText(sharedText);
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10://发布动态请求网络
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    DynamicListEntity dynamicEntity = GsonUtils.parseJson(data, DynamicListEntity.class);
                    showToast("发布成功");
                    Intent intent = new Intent();
                    // The created post goes back to the caller under the key CreateDynamicEntity
                    // with result code 200.
                    intent.putExtra("CreateDynamicEntity", dynamicEntity);
                    setResult(200, intent);
                    finish();
                } else {
                    mHeadView.getTxvExt().setClickable(true);//重新可以点击
                    showToast(entity.getMsg());
                }
                break;
            case 200://发布足迹
                if (entity.getStatus() == 1) {
                    setResult(200);
                    finish();
                } else {
                    mHeadView.getTxvExt().setClickable(true);//重新可以点击
                    showToast(entity.getMsg());
                }
                break;
            case 201://足迹详情
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    JournalDetailEntity detail = GsonUtils.parseJson(data, JournalDetailEntity.class);
                    // A null title becomes "" so that setSelection gets a valid end index.
                    String s = TextUtils.isEmpty(detail.getTitle()) ? "" : detail.getTitle();
                    mTextEdit.setText(s);
                    mTextEdit.setSelection(s.length());
                    smallPic = detail.getSmallPic();
                    bigPic = detail.getBigPic();
                    // The list is replaced so that the loaded bigPic becomes the only footprint
                    // image; an empty bigPic leaves the list empty.
                    getImageUrlList().clear();
                    if (!TextUtils.isEmpty(bigPic))
                        getImageUrlList().add(bigPic);
                    initImageRecycleView(mAddRecycle, isAddJournal);
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 1024://上传文件
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                    GlobalUtil.removeProgressDialog();
                    // The local cropped file is deleted whether the upload succeeds or fails, and
                    // the media scanner is told about its path only when deletion succeeds.
                    if (YsFile != null && YsFile.exists()) {
                        if (YsFile.delete()) {
                            ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                        }
                    }
                    // The old URL is dropped even if bean is null, but the redraw message is sent
                    // only when bean was parsed.
                    getImageUrlList().clear();
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getBigPic()))
                            getImageUrlList().add(bean.getBigPic());
                        Message msg = mHandler.obtainMessage();
                        msg.what = 100001;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    showToast(entity.getMsg());
                    if (YsFile != null && YsFile.exists()) {
                        if (YsFile.delete()) {
                            ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                        }
                    }
                    GlobalUtil.removeProgressDialog();
                }
                break;
        }
    }
}
