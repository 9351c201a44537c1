/*
 * Shows a user's photo albums in a two-column grid, with an empty-state panel when there are none.
 * getAlbumList sends a "getAlbums" request under code 1001, and handlerResult turns the reply into
 * mDataList, which initdata then renders. Pull-to-refresh and returning from the create-album or
 * upload screens fetch the list again. The header's extra text button opens the upload screen, and
 * it is shown only when at least one album exists.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.RepeatMyPhotoAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.RepeatAlbumListEntity;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RepeatPhotoActivityOld extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.headview)
    HeadView2 mHeadView;
    @Bind(R.id.photos_recycle)
    XRecyclerView mPhotosRecycle;

    @Bind(R.id.new_album)
    Button newAlbum;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linearHasnoalbum;
    private String TAG = RepeatPhotoActivityOld.class.getSimpleName();
    private RepeatMyPhotoAdapter mPhotoAdapter;
    /**
     * Shared by handlerResult and the adapter. When any album exists, index 0 holds an empty
     * entity ahead of the real albums, so the size is either 0 or at least 2.
     */
    List<RepeatAlbumListEntity> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setText("上传照片");
        mHeadView.getTxvExt().setTextSize(12);
        // onClick handles this view under its R.id.txv_ext case, which opens the upload screen
        // with request code 200.
        mHeadView.getTxvExt().setOnClickListener(this);
        mPhotosRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getAlbumList();
            }

            // Left empty because load-more is turned off in initView.
            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("相册");
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mHeadView.getTxvExt().getLayoutParams();
        // Margins are given in dp and converted to pixels for this device's density.
        int margin15 = DensityUtil.dip2px(this, 15);
        int margin9 = DensityUtil.dip2px(this, 9);
        p.setMargins(0, margin9, margin15, margin9);
        mHeadView.getTxvExt().setLayoutParams(p);
        mHeadView.getTxvExt().setBackground(getResources().getDrawable(R.drawable.bg_border_corner_white2));


        getAlbumList();
        mPhotosRecycle.setLoadingMoreEnabled(false);
    }

    private void initdata() {
        // The threshold is 1 rather than 0 because of the leading empty entry. For example, 3
        // albums from the server give a size of 4, which shows the grid and the upload button. No
        // albums give a size of 0, which shows the empty panel and hides the button.
        mHeadView.getTxvExt().setVisibility(mDataList.size() > 1 ? View.VISIBLE : View.GONE);
        if (mDataList.size() <= 1) {
            linearHasnoalbum.setVisibility(View.VISIBLE);
            mPhotosRecycle.setVisibility(View.GONE);
        } else {
            linearHasnoalbum.setVisibility(View.GONE);
            mPhotosRecycle.setVisibility(View.VISIBLE);
            // The adapter and layout manager are built again on every result rather than notified
            // of the change.
            mPhotoAdapter = new RepeatMyPhotoAdapter(activity, mDataList, R.layout.layout_my_photo_item);
            FullyGridLayoutManager manager2 = new FullyGridLayoutManager(activity, 2);
            manager2.setOrientation(OrientationHelper.VERTICAL);
            mPhotosRecycle.setLayoutManager(manager2);
            mPhotosRecycle.setAdapter(mPhotoAdapter);
            excuteDelayed(mPhotosRecycle, 500);
        }
    }


    private void getAlbumList() {
        GetAlbumReq req = new GetAlbumReq();
        // MyUid is always the signed-in user. Uid is ReqConstant.INT_UID when that is non-empty,
        // so the list can belong to another user.
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        if (!TextUtils.isEmpty(ReqConstant.INT_UID)) {
            req.setUid(ReqConstant.INT_UID);
        } else {
            req.setUid(uid);
        }
        req.setMyUid(uid);
        // The reply is delivered to handlerResult under request code 1001.
        CallNetUtil.connIDCardNet(activity, req, "getAlbums",
                PersonUserService.class, 1001, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case fetches the list again whatever the resultCode. 200 comes from the upload
        // screen and 10 from the create-album screen.
        switch (requestCode) {
            case 200:
            case 20:
                getAlbumList();
                break;

            // This case fetches again only when a result intent came back; the returned album id
            // is only logged.
            case 10:
                if (data != null) {
                    String albumId = data.getStringExtra("data");
                    Log.d(TAG, "onActivityResult: albumId==" + albumId);
                    getAlbumList();
                }
                break;
        }

    }

    @OnClick({R.id.new_album, R.id.ibtn_back})
    @Override
    public void onClick(View view) {
        // Clicks that isFastClick1 reports as too quick are dropped, in addition to the binder's
        // debouncing.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.new_album:
                // Request code 10 sends the result to the case 10 branch of onActivityResult.
                changeActivity(RepeatCreatePhotoActivity.class, 10);

                break;


            case R.id.ibtn_back:
                finish();
                break;




            case R.id.txv_ext:

                Intent intent = new Intent(this, RepeatUploadPhotosActivity.class);
                changeActivity(intent, 200);

                break;
        }
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                // A status of 1 means success. The data object is serialized back to JSON and then
                // parsed into a list of album entities.
                if (entity.getStatus() == 1) {
                    String objectString = activity.mGson.toJson(entity.getData());
                    ArrayList<RepeatAlbumListEntity> dataList = GsonUtils.parseJsonArray(objectString, RepeatAlbumListEntity.class);
                    mDataList.clear();
                    // With no albums the list stays cleared, so initdata shows the empty panel.
                    if (dataList.size() > 0) {
                        // Placeholder entry shown before the real albums
                        RepeatAlbumListEntity entitys = new RepeatAlbumListEntity();
                        mDataList.add(entitys);
                        mDataList.addAll(dataList);
                    }
                    initdata();

                } else {
                    // On failure the list is not cleared, so initdata redraws whatever was loaded
                    // before.
                    showToast(entity.getMsg());
                    initdata();
                }
                break;
        }
    }


}
