/*
 * Shows the photos of one album as a list paged by date, in either own-album or friend's-album
 * mode. A friendId of 0 means own-album mode, which shows the management bar, the delete menu and
 * the upload entry. Any other friendId only browses that friend's album. getList fetches one page
 * using startDate as the cursor and appends it to the adapter's list. The refresh flag and the
 * noMore flag decide whether the list is cleared first and whether load-more may fire. Leaving the
 * screen goes through finishHandler, which reports albumId back only in own-album mode.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.PhotoFlowAdapter;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.album.RepeatUploadPhotosActivity;
import app.velnezo.com.person.ui.album.UploadImageBaseActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.LocationWatchUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功     能：相册 瀑布流
 */
public class PhotoAlbumFlowActivity extends UploadImageBaseActivity2 implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.fl_layout)
    FrameLayout fl_layout;
    @Bind(R.id.photo_recycle)
    XRecyclerView mPhotoRecycle;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.ll_manager)
    LinearLayout ll_manager;
    @Bind(R.id.ll_manager_album)
    LinearLayout ll_manager_album;
    @Bind(R.id.ll_upload_img)
    LinearLayout ll_upload_img;
    /**
     * friendId 0, the default when the extra is missing, selects own-album mode; albumId is sent
     * with every list, manage and upload request.
     */
    private long friendId, albumId;
    private PhotoFlowAdapter mAdapter;
    /**
     * Paging cursor: empty means first page, otherwise it holds the date of the last photo
     * received.
     */
    private String startDate = "";
    private List<PhotoFlowEntity.DataBean> list = new ArrayList<>();
    /**
     * When true, the next successful page replaces the list instead of being appended.
     */
    private boolean refresh;
    /**
     * 1 after an empty page, which makes load-more stop without requesting.
     */
    private int noMore = 0;

    /**
     * Request codes for the result sent to the caller via finishHandler; RESULT_CODE_UPDATE is
     * also the request code for child screens.
     */
    private final int RESULT_CODE_DELETE = 1000;
    private final int RESULT_CODE_UPDATE = 1001;

    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoalbum_flow);
        // Binding must follow setContentView so the generated binder can find the views.
        ButterKnife.bind(this);

        // initView reads the intent extras and creates the adapter, both of which getList and the
        // listeners need.
        initView();

        initListener();
        getList();
    }

    private void getList() {
        ll_no_message.setVisibility(View.GONE);

        // The background step does nothing; the request is built and sent from onPostExecute on
        // the main thread, after onPreExecute has shown the progress bar.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                String method;

                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("startDate", startDate));
                // Own album and friend's album use different endpoints; only the friend request
                // carries friendId.
                if (friendId == 0) {
                    method = ApiName.getMyImageList;
                } else {
                    method = ApiName.getFriendImageList;
                    req.add(new RequestParameter("friendId", friendId));
                }
                req.add(new RequestParameter("albumId", albumId));
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(method);
                // The second argument is true only when startDate is empty, i.e. for the first
                // page.
                NewCallNetUtil.apiResponse(mPhotoRecycle, TextUtils.isEmpty(startDate), activity, builder, 2, (o, request) -> {
                    if (request == 2 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        PhotoFlowEntity entity = mGson.fromJson(o.toString(), PhotoFlowEntity.class);
                        // On a missing or non-zero response code the server message is shown and
                        // the list and cursor stay unchanged.
                        if (entity == null || entity.getCode() != 0) {
                            if (entity != null) {
                                activity.showToast(entity.getMsg());
                            }
                            return;
                        }
                        int length = entity.getData().size();
                        // An empty page marks the end of data; the empty-state view replaces the
                        // list only if nothing was loaded before.
                        if (length == 0) {
                            activity.excuteDelayed(mPhotoRecycle, 0);
                            noMore = 1;
                            if (list.size() == 0) {
                                ll_no_message.setVisibility(View.VISIBLE);
                                mPhotoRecycle.setVisibility(View.GONE);

                            }
                        } else {
                            if (length > 0) {
                                // Moves the cursor forward: with 3 photos returned, startDate
                                // becomes the date of the item at index 2.
                                startDate = entity.getData().get(length - 1).getDate();
                            }

                            // Set by refresh and by a returning update, so a reload starts from an
                            // empty list.
                            if (refresh) {
                                list.clear();
                            }
                            list.addAll(entity.getData());
                            mAdapter.notifyDataSetChanged();
                            activity.excuteDelayed(mPhotoRecycle, 0);
                            if (list.size() > 0) {
                                ll_no_message.setVisibility(View.GONE);
                                mPhotoRecycle.setVisibility(View.VISIBLE);
                            }
                            // length is above 0 in this branch, so this always resets noMore to 0.
                            noMore = length == 0 ? 1 : 0;
                        }
                    }
                });
            }
        }.execute();
    }

    private void initListener() {
        ll_manager_album.setOnClickListener(this);
        ll_upload_img.setOnClickListener(this);
        mHeadView.getIbtReturn().setOnClickListener(this);
        mPhotoRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, resets the flag, cursor and list, then loads the first page again.
                new Handler().postDelayed(() -> {
                    refresh = true;
                    startDate = "";
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    getList();
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Without a network, a message is shown and the footer is stopped with no request.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    mPhotoRecycle.refreshComplete();
                } else {

                    if (noMore == 1) {
                        mPhotoRecycle.refreshComplete();
                        // Once an empty page has been seen, load-more only updates the footer
                        // state.
                        mPhotoRecycle.mNoMoreFootView.setState(2);
                    } else {
                        // Appends the next page after 500 ms, using the current startDate cursor.
                        new Handler().postDelayed(() -> {
                            refresh = false;
                            getList();
                        }, 500);
                    }

                }
            }
        });
    }

    private void initView() {
        friendId = getIntent().getLongExtra("friendId", 0);
        albumId = getIntent().getLongExtra("albumId", 0);
        // Null if the caller did not pass a title.
        title = getIntent().getStringExtra("title");
        mHeadView.getIbtnExt().setOnClickListener(this);
        mHeadView.setTxvTitle(title);
        reminder_tv.setText("暂无图片");
        mPhotoRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PhotoFlowAdapter(this, list);
        mPhotoRecycle.setAdapter(mAdapter);
        mPhotoRecycle.setHasFixedSize(true);
        // The cast assumes fl_layout sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_layout.getLayoutParams();
        // In own-album mode, the 45dp bottom margin keeps the list clear of the visible management
        // bar. In friend mode the bar is hidden and the margin is 0.
        if (friendId == 0) {
            ll_manager.setVisibility(View.VISIBLE);
            mHeadView.setIbtnExtRes(R.drawable.more_white_dot_icon);
            params.setMargins(0, 0, 0, DensityUtil.dip2px(activity, 45));
        } else {
            ll_manager.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        }
        fl_layout.setLayoutParams(params);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a screen started with RESULT_CODE_UPDATE that answers with result
        // code 100 triggers a full reload.
        if (requestCode == RESULT_CODE_UPDATE && resultCode == 100) {
            new Handler().postDelayed(() -> {
                refresh = true;
                startDate = "";
                list.clear();
                mAdapter.notifyDataSetChanged();
                getList();
            }, 500);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored before any branch runs.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_back:
                finishHandler(RESULT_CODE_UPDATE);
                break;
            case R.id.ibtn_ext:
                GlobalUtil.hideSoftKeyboard(activity);
                // The popup runs the callback, which sends the delete request for albumId. On code
                // 0 the result is set to 200, then finishHandler overrides it with
                // RESULT_CODE_DELETE and albumId when friendId is 0. Any other code shows the
                // server message. A malformed reply is only printed.
                new LocationWatchUtil(this, "删除相册", o -> {
                    //请求网络
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().addParam("id", albumId).url(ApiName.getAlbumDelete);
                    NewCallNetUtil.apiResponse(activity, builder, 2, (obj, request) -> {
                        if (request == 2 && obj instanceof String) {

                            try {
                                JSONObject object = new JSONObject(obj.toString());
                                if (object.getInt("code") == 0) {
                                    setResult(200);
                                    activity.showToast("删除成功");
                                    finishHandler(RESULT_CODE_DELETE);
                                } else {
                                    activity.showToast(object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }).showPopShare();
                break;
            case R.id.ll_manager_album:
                Intent intent = new Intent(activity, AlbumManagerActivity.class);
                intent.putExtra("albumId", albumId);
                // Opened for a result so that a code of 100 from the manager reloads this list.
                activity.changeActivity(intent, RESULT_CODE_UPDATE);
                break;
            case R.id.ll_upload_img:
                Intent intent0 = new Intent(this, RepeatUploadPhotosActivity.class);
                intent0.putExtra("albumId", albumId);
                // This screen finishes right after starting the upload screen, reporting
                // RESULT_CODE_UPDATE to its own caller.
                changeActivity(intent0, RESULT_CODE_UPDATE);
                finishHandler(RESULT_CODE_UPDATE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key takes the same exit path as the header back button, so the caller gets the
        // update result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishHandler(RESULT_CODE_UPDATE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only own-album mode sets a result with albumId; in friend mode the screen just finishes.
     */
    private void finishHandler(int code) {
        if (friendId == 0) {
            Intent intent = new Intent();
            intent.putExtra("albumId", albumId);
            setResult(code, intent);
        }
        finish();
    }


}
