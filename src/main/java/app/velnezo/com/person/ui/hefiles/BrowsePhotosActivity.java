/*
 * Shows one photo album: a header with its title and intro above a list of photos, with an
 * empty-state message when there is nothing to show. onCreate reads albumId and uid from the
 * intent, sets up the list and fires the album request. handlerResult parses the reply into
 * detailEntity, and initData redraws from it. The upload button appears only when the intent uid
 * matches GlobalUtil.getUserId. Pull-to-refresh and any return from the upload screen repeat the
 * request.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BrowsePhotosAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.RepeatAlbumDescEntity;
import app.velnezo.com.person.personrequest.GetAlbumDetailReq;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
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

public class BrowsePhotosActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {

    public static final int HEFILE = 1;
    public static final int MYRESUME = 2;
    public static String SOURCE = "source";
    private int mSource;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.photo_recycle)
    XRecyclerView mPhotoRecycle;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;

    private BrowsePhotosAdapter mAdapter;

    private String uid;
    protected List<ImageEntity> imageList = new ArrayList<ImageEntity>();
    private boolean isShowAddIcon = false;
    private boolean isShowDeleteIcon = false;
    private String albumId;
    /**
     * Last album reply; it stays null until the first successful response.
     */
    private RepeatAlbumDescEntity detailEntity;
    /**
     * Photo rows shown by the adapter; initData replaces it with the list inside detailEntity.
     */
    private List<RepeatAlbumDescEntity.AlbumListBean> detailsList = new ArrayList<>();
    TextView tvAlbumTitle;
    TextView tvAlbumDescripe;
    boolean isRumorIn;
    boolean isRumorOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_photos);
        // initView has to run before initListener: it reads uid from the intent, which
        // initListener compares against the user id.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private PopupWindow mRumorPopupWindow;
    private TextView mOneMenu;
    private TextView mTwoMenu;
    private TextView mThreeMenu;

    private void initRumorPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_photo_menu, null);
        mOneMenu = (TextView) view.findViewById(R.id.menu_one);
        mTwoMenu = (TextView) view.findViewById(R.id.menu_two);
        mThreeMenu = (TextView) view.findViewById(R.id.menu_three);
        // The content view is focusable in touch mode and has this activity as its key listener,
        // so key presses reach onKey while the focusable popup is open.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        mRumorPopupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        mRumorPopupWindow.setBackgroundDrawable(new BitmapDrawable());

    }

    private void getDetailEntity() {
        // Without both a uid and an album id no request is sent, and the screen keeps its current
        // state.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(albumId)) {
            return;
        }
        ll_no_message.setVisibility(View.GONE);
        GetAlbumDetailReq req = new GetAlbumDetailReq();
        // The local uid shadows the field, so the request carries the id from
        // GlobalUtil.getUserId; the intent uid only decides whether to ask at all. The reply
        // arrives in handlerResult under request code 1001.
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        req.setUid(uid);
        req.setAlbumId(albumId);
        CallNetUtil.connIDCardNet(activity, req, "getAlbumPhotos", PersonUserService.class, 1001, this);
    }

    private void initData() {
        // Called from onCreate before any reply, when detailEntity is null and only the empty view
        // shows, and again after each successful reply.
        excuteDelayed(mPhotoRecycle, 500);
        if (detailEntity == null) {
            ll_no_message.setVisibility(View.VISIBLE);
        } else {
            tvAlbumTitle.setText(detailEntity.getAlbum_title());
            tvAlbumTitle.setVisibility(TextUtils.isEmpty(detailEntity.getAlbum_title()) ? View.GONE : View.VISIBLE);
            tvAlbumDescripe.setText(TextUtils.isEmpty(detailEntity.getAlbum_intro()) ? "" : detailEntity.getAlbum_intro());
            tvAlbumDescripe.setVisibility(TextUtils.isEmpty(detailEntity.getAlbum_intro()) ? View.GONE : View.VISIBLE);
            // Clearing first empties the list instance the adapter was created with; the field
            // then points at the reply's list, which is handed over with setList.
            detailsList.clear();
            detailsList = detailEntity.getAlbumList();
            // An empty album shows the message. Otherwise the message becomes INVISIBLE rather
            // than GONE, so it keeps its space.
            if (detailsList.size() == 0) {
                ll_no_message.setVisibility(View.VISIBLE);
            } else {
                ll_no_message.setVisibility(View.INVISIBLE);
                mAdapter.setList(detailsList);
            }

        }
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        // The upload button shows only when the intent uid equals the id GlobalUtil.getUserId
        // returns.
        mHeadView.getTxvExt().setVisibility(uid.equals(GlobalUtil.getUserId(this)) ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeadView.getTxvExt().getLayoutParams();
        // Margins are 15 dp at the right and 9 dp top and bottom, converted to pixels for the
        // screen density; at density 2 that is 30 px and 18 px.
        int paddingHorizontal = DensityUtil.dip2px(this, 15);
        int paddingVertical = DensityUtil.dip2px(this, 9);
        params.setMargins(0, paddingVertical, paddingHorizontal, paddingVertical);
        mHeadView.getTxvExt().setLayoutParams(params);
        mHeadView.getTxvExt().setBackground(getResources().getDrawable(R.drawable.bg_border_corner_white2));
        mHeadView.getTxvExt().setText("上传照片");
        mHeadView.getTxvExt().setTextSize(12);
        mPhotoRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                getDetailEntity();
            }

            // Left empty because initView disables loading more.
            @Override
            public void onLoadMore() {

            }
        });

    }

    private void initView() {


        albumId = getIntent().getStringExtra("albumId");
        uid = getIntent().getStringExtra("uid");
        mHeadView.setTxvTitle("查看相册");
        mHeadView.getTxvExt().setVisibility(uid.equals(GlobalUtil.getUserId(this)) ? View.VISIBLE : View.GONE);
        reminder_tv.setText(uid.equals(GlobalUtil.getUserId(this)) ? "暂无图片，请上传~" : "暂无图片");
        View head = View.inflate(this, R.layout.headview_browse_photos, null);
        tvAlbumTitle = (TextView) head.findViewById(R.id.tv_album_title);
        tvAlbumDescripe = (TextView) head.findViewById(R.id.tv_album_descripe);
        mPhotoRecycle.addHeaderView(head);
        mPhotoRecycle.setLoadingMoreEnabled(false);
        mPhotoRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrowsePhotosAdapter(this, detailsList);
        mPhotoRecycle.setAdapter(mAdapter);
        getDetailEntity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 200 is the code onClick starts the upload screen with; any return from it, whatever
            // the result code, reloads the album.
            case 200:
                getDetailEntity();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeat taps flagged by Utils.isFastClick1 are ignored.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_back:
                // Reports RESULT_OK to the caller on every back press.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.txv_ext:
                // Passes the album title (an empty string when blank) and the album id when
                // present, and starts the screen with 200 so onActivityResult reloads afterwards.
                Intent intent = new Intent(this, RepeatUploadPhotosActivity.class);
                if (detailEntity != null) {
                    intent.putExtra("title", TextUtils.isEmpty(detailEntity.getAlbum_title()) ? "" : detailEntity.getAlbum_title());
                }
                if (!TextUtils.isEmpty(albumId)) {
                    intent.putExtra("albumId", albumId);
                }
                changeActivity(intent, 200);
                break;
        }
    }

    private void changeRumorPopupWindowState() {
        if (mRumorPopupWindow.isShowing()) {
            mRumorPopupWindow.dismiss();
        } else {
            int[] locations = new int[2];
            mHeadView.getLocationOnScreen(locations);
            // Pinned to the top right, 10 dp in from the edge, with y at the header's bottom on
            // screen. A header at y 50 px and 120 px tall puts the menu at y 170.
            mRumorPopupWindow.showAtLocation(mHeadView, Gravity.RIGHT | Gravity.TOP,
                    DensityUtil.dip2px(activity, 10),
                    locations[1] + mHeadView.getHeight());
        }
    }

    /**
     * 监听菜单键，切换弹出菜单的显示状态
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The menu key toggles the popup only when exactly one of isRumorOut and isRumorIn is
        // true, updating the flags each time. Returning false lets the key event continue to other
        // handlers.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (isRumorOut && !isRumorIn) {
                    isRumorOut = false;
                    isRumorIn = true;
                    changeRumorPopupWindowState();
                } else if (!isRumorOut && isRumorIn) {
                    isRumorIn = false;
                    changeRumorPopupWindowState();
                }


                break;
        }
        return false;
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                // Status 1 is success: the data object is re-serialized with the activity's Gson
                // and parsed as RepeatAlbumDescEntity before redrawing. Any other status shows the
                // server message as a toast.
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    detailEntity = GsonUtils.parseJson(data, RepeatAlbumDescEntity.class);
                    initData();
                } else {
                    showToast(entity.getMsg());
                }
                break;
        }
    }
}
