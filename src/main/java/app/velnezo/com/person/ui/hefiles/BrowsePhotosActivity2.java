/*
 * Shows a user's album photos in a pull-to-refresh grid, with an upload button offered only when
 * the viewed user is the signed-in user. onCreate binds the views, then initView reads the intent
 * extras, sets up the header and an empty grid, and sends the album request. The reply arrives in
 * handlerResult, which replaces detailsList and calls initData to rebuild the grid or show the
 * empty-state layout. Pulling to refresh and coming back from the upload screen both send the same
 * request again, so every reload passes through handlerResult and then initData.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.NewPhotoEntity;
import app.velnezo.com.person.personrequest.GetAlbumDetailReq;
import app.velnezo.com.person.ui.album.UploadPhotosActivity2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览用户相册照片
 */
public class BrowsePhotosActivity2 extends BaseActivity implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.photo_recycle)
    XRecyclerView mPhotoRecycle;

    private PopupWindow mRumorPopupWindow;
    private TextView mOneMenu, mTwoMenu, mThreeMenu;
    private PhotoAdapter mAdapter;
    /**
     * Display copy of detailsList, one ImageEntity per photo URL, cleared and refilled before each
     * adapter is made.
     */
    protected List<ImageEntity> imageList = new ArrayList<>();
    /**
     * Menu-key flags read and changed only by onKey; both start false.
     */
    boolean isRumorOut;
    boolean isRumorIn;
    public static final int HEFILE = 1;
    private View no_message;
    public static final int MYRESUME = 2;
    public static String SOURCE = "source";
    private String albumId;
    private int mSource;
    private boolean isShowAddIcon = false;
    private boolean isShowDeleteIcon = false;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    /**
     * Id of the user whose album is shown, replaced by the "uid" extra in initView; while it is
     * empty, getDetailEntity sends nothing.
     */
    private String uid = "";
    /**
     * Album entries from the last successful reply; handlerResult swaps in a new list object, so a
     * reference to the old list goes stale after a reload.
     */
    private List<NewPhotoEntity> detailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_photos);
        // Binding must come before initView and initListener, which both use the bound header and
        // list.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    /**
     * 初始化菜单PopupWindow
     */
    private void initRumorPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.layout_photo_menu, null);
        mOneMenu = (TextView) view.findViewById(R.id.menu_one);
        mTwoMenu = (TextView) view.findViewById(R.id.menu_two);
        mThreeMenu = (TextView) view.findViewById(R.id.menu_three);
        // Focus in touch mode plus this activity as key listener lets onKey see the menu key while
        // the popup has focus.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        mRumorPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The third constructor argument makes the popup focusable, and setting a background
        // drawable lets a touch outside the popup dismiss it.
        mRumorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void getDetailEntity() {
        // The reply comes back to handlerResult tagged with 1001, which is how it is told apart
        // there.
        if (!TextUtils.isEmpty(uid)) {
            GetAlbumDetailReq req = new GetAlbumDetailReq();
            req.setUid(String.valueOf(uid));
            CallNetUtil.connNewDetailNet(activity, req, "getNewAlbums", PersonUserService.class, 1001, BrowsePhotosActivity2.this);
        }
    }

    private void initData() {
        excuteDelayed(mPhotoRecycle, 500L);
        int maxImageNum = this.detailsList.size();
        // No photos: hide the list and show the empty-state layout, whose text initView set.
        if (maxImageNum == 0) {
            mPhotoRecycle.setVisibility(View.GONE);
            ll_no_message.setVisibility(View.VISIBLE);
        } else {
            ll_no_message.setVisibility(View.GONE);
            mPhotoRecycle.setVisibility(View.VISIBLE);
            imageList.clear();
            ImageEntity image;
            for (NewPhotoEntity imageBean : detailsList) {
                image = new ImageEntity();
                image.setUrl(imageBean.getPhoto());
                imageList.add(image);
            }
            FullyGridLayoutManager manager;
            // Exactly one photo gets a single full-width column; any other count uses three, so 2
            // photos fill two cells of one row and 7 photos make rows of 3, 3 and 1.
            if (maxImageNum == 1) {
                manager = new FullyGridLayoutManager(this, 1);
            } else {
                manager = new FullyGridLayoutManager(this, 3);
            }
            manager.setOrientation(OrientationHelper.VERTICAL);
            mPhotoRecycle.setLayoutManager(manager);
            // A fresh adapter over the rebuilt imageList replaces the old one, so the grid shows
            // the new list at once.
            mAdapter = new PhotoAdapter(this, imageList, false, false);
            mPhotoRecycle.setAdapter(mAdapter);
        }
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getIbtnExt().setOnClickListener(this);
        // Pull-to-refresh sends the album request again; loading more is turned off in initView,
        // so onLoadMore is left empty.
        mPhotoRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDetailEntity();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initView() {
        albumId = getIntent().getStringExtra("albumId");
        uid = getIntent().getStringExtra("uid");
        mHeadView.setTxvTitle("查看相册");
        mHeadView.setIbtnExtRes(R.drawable.publish_rumor);
        // The upload button shows only when the viewed uid equals the signed-in user's id; equals
        // is called on uid, so the "uid" extra must be present.
        mHeadView.getIbtnExt().setVisibility(uid.equals(GlobalUtil.getUserId(this)) ? View.VISIBLE : View.GONE);
        mPhotoRecycle.setLoadingMoreEnabled(false);
        // detailsList is still empty here, so a size of 0 takes the three-column branch and builds
        // an empty grid that initData later replaces.
        int maxImageNum = this.detailsList.size();
        imageList.clear();
        ImageEntity image;
        for (NewPhotoEntity imageBean : detailsList) {
            image = new ImageEntity();
            image.setUrl(imageBean.getPhoto());
            imageList.add(image);
        }
        FullyGridLayoutManager manager;
        if (maxImageNum == 1) {
            manager = new FullyGridLayoutManager(this, 1);
        } else {
            manager = new FullyGridLayoutManager(this, 3);
        }
        manager.setOrientation(OrientationHelper.VERTICAL);
        mPhotoRecycle.setLayoutManager(manager);
        mAdapter = new PhotoAdapter(this, imageList, false, false);
        mPhotoRecycle.setAdapter(mAdapter);
        TextView text_tip = (TextView) ll_no_message.findViewById(R.id.reminder_tv);
        text_tip.setText("暂无数据");
        // The request goes out last, once the header, grid and empty-state text are ready for
        // handlerResult.
        getDetailEntity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 200 is the request code passed when the upload screen is opened in onClick; the list
            // reloads whatever result code comes back.
            case 200:
                getDetailEntity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                // The starting activity receives RESULT_OK when this screen is left with the back
                // button.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ibtn_ext:
                // 上传照片
                Intent intent = new Intent(this, UploadPhotosActivity2.class);
                changeActivity(intent,200);
                break;
            default:
                break;
        }
    }

    // 改变传闻PopupWindow显示状态
    private void changeRumorPopupWindowState() {
        // Toggles the popup; when shown it sits at the top right, 10 dp in from the right edge,
        // with its top at the header's bottom edge on screen.
        if (mRumorPopupWindow.isShowing()) {
            mRumorPopupWindow.dismiss();
        } else {
            int[] locations = new int[2];
            mHeadView.getLocationOnScreen(locations);
            mRumorPopupWindow.showAtLocation(mHeadView, Gravity.RIGHT
                            | Gravity.TOP, DensityUtil.dip2px(activity, 10),
                    locations[1] + mHeadView.getHeight());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // With isRumorOut true and isRumorIn false, a menu press flips them to false and
                // true and toggles the popup; the next press, seeing false and true, clears
                // isRumorIn and toggles again; once both are false, further presses change
                // nothing.
                if (isRumorOut && !isRumorIn) {
                    isRumorOut = false;
                    isRumorIn = true;
                    changeRumorPopupWindowState();
                } else if (!isRumorOut && isRumorIn) {
                    isRumorIn = false;
                    changeRumorPopupWindowState();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the key event unconsumed, so normal key handling still runs.
        return false;
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                // Status 1 is success: the data payload is turned back into JSON with the
                // activity's Gson and parsed as a list of NewPhotoEntity; any other status shows
                // the server message and keeps the current list.
                if (entity.getStatus() == 1) {
                    String json = activity.mGson.toJson(entity.getData());
                    detailsList.clear();
                    detailsList = GsonUtils.parseJsonArray(json, NewPhotoEntity.class);
                } else {
                    showToast(entity.getMsg());
                }
                // initData runs on both outcomes, so a failed reload still redraws the current
                // list or the empty-state layout.
                initData();
                break;

        }
    }
}
