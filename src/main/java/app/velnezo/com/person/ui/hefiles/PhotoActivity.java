/*
 * Shows the user's photo albums in a two-column grid, with an empty-state layout when there are
 * none. getAlbumList sends the user id under request code 1001. handlerResult rebuilds mDataList
 * with an empty placeholder entry in front of the returned albums, then calls initdata, which
 * chooses between the grid and the empty state and sets up the adapter. The list loads once from
 * initView, again on pull-to-refresh, and again when a launched screen returns with code 10, 20 or
 * 200; load-more is turned off.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyPhotoAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AlbumListEntity;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.person.ui.album.UploadPhotosActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相簿
 */
public class PhotoActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.headview)
    HeadView2 mHeadView;
    @Bind(R.id.photos_recycle)
    XRecyclerView mPhotosRecycle;
    @Bind(R.id.new_album)
    Button newAlbum;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linearHasnoalbum;


    /**
     * Tag for the log line written when the album creation screen returns.
     */
    private String TAG = PhotoActivity.class.getSimpleName();
    private MyPhotoAdapter mPhotoAdapter;
    /**
     * Holds either nothing or an empty placeholder at index 0 followed by the albums; initdata
     * treats a size of 1 or less as having no albums.
     */
    List<AlbumListEntity> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // The extra header button has no binding annotation, so its clicks reach onClick only
        // through this listener.
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getIbtnExt().setOnClickListener(this);

        mPhotosRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PhotoActivity.this.getAlbumList();
            }

            @Override
            public void onLoadMore() {
            }
        });


    }

    private void initView() {

        mHeadView.setTxvTitle("相册");
        mHeadView.setIbtnExtRes(R.drawable.publish_rumor);
        mHeadView.getIbtnExt().setVisibility(View.VISIBLE);
        getAlbumList();

        mPhotosRecycle.setLoadingMoreEnabled(false);
    }

    private void initdata() {
        // With 3 albums the size is 4, so the upload button and the grid are shown; an empty reply
        // gives size 0, so both are hidden and the empty layout is shown.
        mHeadView.getIbtnExt().setVisibility(mDataList.size() <= 1 ? View.GONE : View.VISIBLE);
        if (mDataList.size() <= 1) {
            linearHasnoalbum.setVisibility(View.VISIBLE);
            mPhotosRecycle.setVisibility(View.GONE);
        } else {
            linearHasnoalbum.setVisibility(View.GONE);
            mPhotosRecycle.setVisibility(View.VISIBLE);
            // Each reload that returns albums builds a new adapter and layout manager, replacing
            // the previous ones.
            mPhotoAdapter = new MyPhotoAdapter(activity, mDataList, R.layout.layout_my_photo_item);
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 2);
            layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);

            mPhotosRecycle.setLayoutManager(layoutManager);
            mPhotosRecycle.setAdapter(mPhotoAdapter);
            excuteDelayed(mPhotosRecycle,500);
        }
    }

    private void getAlbumList() {
        GetAlbumReq mGetAlbumReq = new GetAlbumReq();
        // GlobalUtil returns the user id as a number, and it is sent as text.
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        mGetAlbumReq.setUid(uid);
        CallNetUtil.connNewDetailNet(activity, mGetAlbumReq, "getAlbumList", PersonUserService.class, 1001, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The album creation screen returns here; the list reloads only if that screen sent
            // back an intent.
            case 10: {
                if (data != null) {
                    String albumId = data.getStringExtra("data");
                    Log.d(TAG, "onActivityResult: albumId==" + albumId);
                    getAlbumList();
                }
            }
            break;
            // Code 200 comes from the upload screen and always reloads, whatever the result code
            // is.
            case 200: {
                getAlbumList();
            }
            break;

            case 20: {

                getAlbumList();
            }
            break;
            default:
                break;
        }
    }

    @OnClick({R.id.new_album, R.id.ibtn_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_album:
                changeActivity(CreatePhotoActivity2.class, 10);
                break;
            case R.id.ibtn_back:
                finish();
                break;
            // ibtn_ext is not in the @OnClick list; its clicks arrive through the listener set in
            // initListener.
            case R.id.ibtn_ext: {
                Intent intent = new Intent(this, UploadPhotosActivity.class);
                changeActivity(intent, 200);

            }
            break;
            default:
                break;

        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    // This local list hides the field of the same name; the field is cleared and
                    // then filled from it.
                    ArrayList<AlbumListEntity> mDataList = GsonUtils.parseJsonArray(data, AlbumListEntity.class);
                    this.mDataList.clear();

                    // The placeholder is added only when albums exist, so an empty reply keeps the
                    // size at 0.
                    if (mDataList.size() > 0) {
                        // empty first entry serves as the list header
                        AlbumListEntity mAlbumListEntity = new AlbumListEntity();
                        this.mDataList.add(mAlbumListEntity);
                        this.mDataList.addAll(mDataList);
                    }
                    initdata();
                } else {
                    // On failure the message is shown and initdata runs again with mDataList
                    // unchanged, so the albums already shown stay on screen.
                    showToast(entity.getMsg());
                    initdata();
                }
                break;
        }
    }

}
