/*
 * Shows a two-column list of photo albums, ten per page: the user's own, or a friend's when a
 * nonzero friendId extra is given. getAlbumList builds its request from the shared fields page,
 * friendId and refresh. Its response handler appends results, records loadedPage and noMore, and
 * updates visibility through texExtShow. Refresh, load-more, onResume after album creation and
 * onActivityResult each set those fields before calling it. createAlbum posts a new album and
 * opens the upload screen with request code 200. That screen's results come back to
 * onActivityResult, which removes or updates a row.
 */
package app.velnezo.com.person.ui.hefiles;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newadapter.AlubmPhotoAdapter;
import app.velnezo.com.newentity.AlbumListEntity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepeatPhotoActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = RepeatPhotoActivity.class.getSimpleName();
    @Bind(R.id.headview)
    HeadView2 mHeadView;
    @Bind(R.id.photos_recycle)
    XRecyclerView mPhotosRecycle;
    @Bind(R.id.new_album)
    Button newAlbum;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linearHasnoalbum;

    public long friendId = 0;//有值，就表示获取的是朋友的信息；没有值就是获取自己的信息
    /**
     * page is the number the next request sends. Every reload path resets it to 1.
     */
    private int page = 1;
    //最后一次成功加载的页码
    private int loadedPage = 0;
    //标识是否已经加载全部数据了
    private int noMore = 0;
    //标识是否是刷新
    private boolean refresh = false;
    private AlubmPhotoAdapter mPhotoAdapter;
    /**
     * Overwritten by each result that onActivityResult handles.
     */
    private long albumId = 0;
    /**
     * For the user's own albums, index 0 holds an empty placeholder entry, added when page 1
     * loads, ahead of the server items.
     */
    List<AlbumListEntity.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Taken from the latest successful response and folded into noMore.
     */
    private boolean isLastPage;
    /**
     * Set after a successful album creation so the next onResume reloads the list once. It is
     * cleared there.
     */
    private boolean isCreateAlbum =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        // Binding must come before initView and initListener, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after createAlbum succeeded. Resetting page, refresh and isLastPage makes the
        // delayed reload replace the list from page 1.
        if(isCreateAlbum){
             new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    isLastPage =false;
                    isCreateAlbum =false;
                    getAlbumList();
                }, 500);
        }

    }


    private void initListener() {
        // Both header controls go to onClick, which dispatches on the view id.
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setText("上传照片");
        mHeadView.getTxvExt().setTextSize(12);
        mHeadView.getTxvExt().setOnClickListener(this);
        mPhotosRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sets page to 1 and refresh to true, so the response handler clears mDataList
                // before appending.
                new Handler().postDelayed(()->  {
                    page = 1;
                    refresh = true;
                    isLastPage =false;
                    getAlbumList();
                },500);
            }

            @Override
            public void onLoadMore() {
                // Without a network the loading footer is stopped and page stays unchanged.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    mPhotosRecycle.refreshComplete();
                    return;
                }
                // noMore comes from the last successful response. Returning before page is
                // advanced keeps the page number from moving past the end.
                if (noMore == 1) {
                    mPhotosRecycle.refreshComplete();
                    mPhotosRecycle.mNoMoreFootView.setState(2);
                    return;
                }
                // page is set to the one after the last loaded page before the request. The
                // response handler reads it to decide whether to add the placeholder.
                page = loadedPage + 1;
                new Handler().postDelayed(() -> {
                        // refresh is cleared so the handler appends instead of replacing. For
                        // example, after page 1 has loaded, loadedPage is 1 and this request asks
                        // for page 2.
                        refresh = false;
                        getAlbumList();
                },500);
            }
        });
    }

    private void initView() {
        isCreateAlbum =false;
        // A missing friendId extra gives 0, which means the user's own albums. Only in that case
        // is the new-album button shown.
        friendId = getIntent().getLongExtra("friendId",0);
        newAlbum.setVisibility(friendId ==0?View.VISIBLE:View.INVISIBLE);
        mHeadView.setTxvTitle("相册");
        // The cast assumes the header's extra text view sits in a RelativeLayout. Its margins are
        // 9 dp top and bottom and 15 dp right, converted to pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeadView.getTxvExt().getLayoutParams();
        int px15 = DensityUtil.dip2px(this,15);
        int px9 = DensityUtil.dip2px(this,9);
        params.setMargins(0,px9,px15,px9);
        mHeadView.getTxvExt().setLayoutParams(params);
        mHeadView.getTxvExt().setBackground(getResources().getDrawable(R.drawable.bg_border_corner_white2));
        initRecycle();
        getAlbumList();
    }

    //TextView上传照片状态显示
    private void texExtShow() {
        // For own albums the threshold is a size above 1, because index 0 is the placeholder. A
        // list holding only the placeholder (size 1) shows the empty view. A friend's list has no
        // placeholder, so one item is enough. The upload text shows only for the user's own
        // non-empty list.
        if(mDataList.size()>1&&friendId==0){
            mPhotosRecycle.setVisibility(View.VISIBLE);
            linearHasnoalbum.setVisibility(View.GONE);
            mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        }else if(mDataList.size()>0&&friendId!=0){
            mPhotosRecycle.setVisibility(View.VISIBLE);
            linearHasnoalbum.setVisibility(View.GONE);
            mHeadView.getTxvExt().setVisibility(View.GONE);
        }else {
            mPhotosRecycle.setVisibility(View.GONE);
            linearHasnoalbum.setVisibility(View.VISIBLE);
            mHeadView.getTxvExt().setVisibility(View.GONE);
        }
    }

    private void initRecycle() {
        // The list is still empty here, so the empty view shows until the first response arrives.
        texExtShow();
        mPhotoAdapter = new AlubmPhotoAdapter(activity,mDataList, R.layout.layout_album_item);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 2);
        //纵向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPhotosRecycle.setLayoutManager(layoutManager);
        mPhotosRecycle.setAdapter(mPhotoAdapter);
        excuteDelayed(mPhotosRecycle, 500);
    }

    /**
     * 获取自己的相册列表和获取朋友的相册列表
     */
    private void getAlbumList() {
         // The background step does nothing. The request is built in onPostExecute on the main
         // thread, so page, friendId and refresh are read when that runs, not when getAlbumList is
         // called.
         new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {

                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("page", page));
                // A short page does not set noMore by itself. Only isLastPage or an empty list
                // does.
                req.add(new RequestParameter("pageSize", 10));
                String method;
                if(friendId ==0){
                    method = ApiName.getAlbumList;
                }else{
                    // Friend requests use a different endpoint and add friendId.
                    method = ApiName.getFriendAlbumList;
                    req.add(new RequestParameter("friendId", friendId));
                }
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(method);
                NewCallNetUtil.apiResponse(mPhotosRecycle, page == 1, activity, builder,2, (o, request) -> {
                    // The callback acts only when request equals the 2 passed in. Any other value,
                    // and any response that is not a String, is ignored.
                    if (request == 2) {
                        // The loading indicator stops before parsing, so it also stops when the
                        // code is nonzero.
                        mPhotosRecycle.refreshComplete();
                        if (o instanceof String) {
                            AlbumListEntity entity = mGson.fromJson(o.toString(), AlbumListEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                isLastPage = entity.getData().isLastPage();
                                // refresh is not cleared here. It stays true until the next
                                // load-more clears it.
                                if (refresh) {
                                    mDataList.clear();
                                    page =1;
                                }
                                // The placeholder is added only on the first page of own albums,
                                // so it stays at index 0. For example, a first own load of 10
                                // albums gives a size of 11.
                                if(page==1){
                                    if(friendId==0){
                                        AlbumListEntity.DataBean.ListBean item0 = new AlbumListEntity.DataBean.ListBean();
                                        mDataList.add(item0);
                                    }
                                }
                                mDataList.addAll(entity.getData().getList());
                                // loadedPage advances only on success, so a failed load-more asks
                                // for the same page number next time.
                                loadedPage = page;
                                mPhotoAdapter.notifyDataSetChanged();
                                activity.excuteDelayed(mPhotosRecycle, 0);
                                texExtShow();
                                // Example: isLastPage false with 10 items gives noMore 0. A later
                                // page with 0 items gives 1, after which onLoadMore returns early.
                                noMore = isLastPage || entity.getData().getList().size() == 0 ? 1 : 0;
                            } else if (entity != null) {
                                // A nonzero code only shows the server message. The list and
                                // counters stay as they were.
                                activity.showToast(entity.getMsg());
                            }
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used for both launches of the upload screen.
        if(requestCode ==200){
            switch (resultCode){
                case 1000//删除标识，需要删除本地数据
                        :
                    if(data!=null){
                        albumId = data.getLongExtra("albumId", 0);
                        // Removes the first row whose id matches, then stops. An id of 0, or no
                        // match, leaves the list unchanged.
                        if(albumId!=0){
                            int length = mDataList.size();
                            for (int i = 0; i < length; i++) {
                                if (mDataList.get(i).getId() == albumId) {
                                    mDataList.remove(i);
                                    mPhotoAdapter.notifyDataSetChanged();
                                    texExtShow();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 1001://uploadPage上传完成，返回的albumId
                    if(data!=null){
                        albumId = data.getLongExtra("albumId", 0);
                       if(albumId!=0){
                           int length = mDataList.size();
                           // With at most the placeholder row there is no album to update in
                           // place. The list is cleared and page 1 is reloaded, and because page
                           // is 1 the handler adds the placeholder again.
                           if(friendId ==0&&(length==0||length==1)){
                               page =1;
                               mDataList.clear();
                               mPhotoAdapter.notifyDataSetChanged();
                               getAlbumList();
                               break;
                           }
                           // Otherwise only the matching row changes: its title and count are
                           // fetched by id and written back at that index.
                           for (int i = 0; i < length; i++) {
                                if (mDataList.get(i).getId() == albumId) {
                                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                                    builder.addParam("id", albumId).get().url(ApiName.getAlbumInfo);
                                    // finalI is the row's index when the request is sent. The
                                    // callback writes into that position.
                                    int finalI = i;
                                    NewCallNetUtil.apiResponse(activity, builder, 2, new NewCallNetUtil.HandlerResult() {
                                        @Override
                                        public void handlerResult(Object response, int request) {
                                            if (request == 2) {
                                                if (response instanceof String) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response.toString());
                                                        int code = jsonObject.getInt("code");
                                                        if (code == 0) {
                                                            JSONObject dataJson = jsonObject.getJSONObject("data");
                                                            String title = dataJson.getString("title");
                                                            int count = dataJson.getInt("count");
                                                            // A missing or empty title is stored as an empty
                                                            // string.
                                                            mDataList.get(finalI).setTitle(TextUtils.isEmpty(title) ? "" : title);
                                                            mDataList.get(finalI).setCount(count);
                                                            mPhotoAdapter.notifyDataSetChanged();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                       }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @OnClick({R.id.new_album, R.id.ibtn_back})
    @Override
    public void onClick(View v) {
        // The click is dropped when Utils.isFastClick1() returns true.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (v.getId()) {
            case R.id.new_album:
                createAlbum();
                break;
            case R.id.ibtn_back:
                finish();
                break;
            // Opens the upload screen without an albumId. Its result arrives in onActivityResult
            // under request code 200.
            case R.id.txv_ext:
                Intent intent = new Intent(this, RepeatUploadPhotosActivity.class);
                changeActivity(intent,200);
                break;
        }
    }


    /**
     * 创建相册
     */
    public void createAlbum() {
        // The dialog callback passes back the dialog as data and the entered title as data2.
        DialogUtil.yesOrNoDialog(activity, "创建相册", "请输入相册名", new HandlerInterface() {
            @Override
            public void callBack(Object data, final Object data2) {
                final Dialog dialog = (Dialog) data;
                final String title = (String) data2;
                new AsyncTask<String, Integer, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected Boolean doInBackground(String... params) {

                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        List<RequestParameter> req = new ArrayList<>();
                        req.add(new RequestParameter("title", title));
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        builder.addAllParam(req).post().url(ApiName.postAlbumCreate);
                        NewCallNetUtil.apiResponse(activity, builder,2, new NewCallNetUtil.HandlerResult() {
                            @Override
                            public void handlerResult(Object o, int request) {
                                if (request == 2) {
                                    if (o instanceof String) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(o.toString());
                                            int code = jsonObject.getInt("code");
                                            if (code == 0) {
                                                // On success the dialog closes and the list reloads
                                                // with refresh set. The upload screen then opens for
                                                // the new album id read from data. isCreateAlbum
                                                // makes onResume reload once more on return.
                                                isCreateAlbum  =true;
                                                dialog.dismiss();
                                                refresh = true;
                                                getAlbumList();
                                                Intent intent = new Intent(activity,RepeatUploadPhotosActivity.class);
                                                long albumId = jsonObject.getInt("data");
                                                intent.putExtra("albumId",albumId);
                                                changeActivity(intent,200);
                                            } else {
                                                activity.showToast(jsonObject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }.execute();
            }
        });
    }
}
