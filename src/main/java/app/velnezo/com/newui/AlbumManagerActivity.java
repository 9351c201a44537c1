/*
 * Lets the user manage one photo album whose id arrives in the launching intent. It loads the
 * album title and pages of images, renames the album, and deletes the images whose ids are in ids.
 * Back hands the title and loaded list to the caller. The image list is shared in place with the
 * adapter. Paging runs through startDate as a cursor plus the refresh and noMore flags. The delete
 * and rename results arrive in callbacks that update this shared state before the list reloads.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.newadapter.PhotoFlowModifyAdapter;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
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

public class AlbumManagerActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.photo_recycle)
    XRecyclerView mPhotoRecycle;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Read from the intent extra "albumId", and 0 when the extra is missing. It is sent as "id"
     * for the title and rename requests and as "albumId" for the image list.
     */
    private long albumId;
    /**
     * The title last loaded or last saved successfully. callBackData returns it to the caller, or
     * "" when it is empty.
     */
    String contentTitle;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;
    @Bind(R.id.fl_layout)
    FrameLayout fl_layout;
    @Bind(R.id.ll_manager)
    LinearLayout ll_manager;
    @Bind(R.id.ll_manager_album)
    LinearLayout ll_manager_album;
    @Bind(R.id.ll_upload_img)
    LinearLayout ll_upload_img;
    @Bind(R.id.ll_delete)
    LinearLayout ll_delete;
    @Bind(R.id.tv_delete)
    public TextView tv_delete;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.et_title)
    NomalEditText et_title;
    @Bind(R.id.tv_modify)
    TextView tv_modify;
    private PhotoFlowModifyAdapter mAdapter;
    /**
     * When true, the next non-empty page replaces list instead of being appended to it.
     */
    private boolean refresh;
    /**
     * Paging cursor: "" requests the first page. After each non-empty page it becomes the date of
     * that page's last item.
     */
    private String startDate = "";
    /**
     * The same instance is passed to the adapter, so clearing or appending followed by
     * notifyDataSetChanged updates the screen. It is also the list returned in callBackData, which
     * casts it to ArrayList. That cast holds because the field is created as an ArrayList and
     * never reassigned.
     */
    private List<PhotoFlowEntity.DataBean> list = new ArrayList<>();
    /**
     * Set to 1 after an empty page. onLoadMore then stops requesting and only shows the no-more
     * footer.
     */
    private int noMore = 0;
    /**
     * Maximum title length, enforced when saving and warned about while typing.
     */
    final int maxLength = 10;
    /**
     * Image ids sent by the delete request. It is public, and this class only reads and clears it.
     */
    public ArrayList<Integer> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoalbum_flow);
        // Binding must come first because initView and initListener use the bound views.
        ButterKnife.bind(this);
        // initView must run before both requests: it sets albumId and creates mAdapter, and the
        // getList callback calls mAdapter.
        initView();
        initListener();
        getAlbumInf();
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the delete label grey when no ids are held and blue otherwise.
        tv_delete.setTextColor(activity.getResources().getColor(ids.size() == 0? R.color.color_999:R.color.color_29a1f7));
    }

    private void getAlbumInf() {
        // doInBackground does no work, so the request is simply started from onPostExecute on the
        // main thread.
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
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("id" ,albumId).get().url(ApiName.getAlbumInfo);
                // Request code 2 is passed in and checked again in the callback, so only this
                // call's response is handled.
                NewCallNetUtil.apiResponse(activity,builder,2, (o, request) -> {
                    if(request == 2 && o instanceof String){
                        try {
                            JSONObject object = new JSONObject(o.toString());
                            if(object.getInt("code")==0){
                                JSONObject data = object.getJSONObject("data");
                                contentTitle = data.getString("title");
                                // An empty title leaves the input blank and disables the rename
                                // button. A non-empty title fills the input and enables it.
                                if (TextUtils.isEmpty(contentTitle)) {
                                    tv_modify.setTextColor(activity.getResources().getColor(R.color.color_form_name));
                                    tv_modify.setEnabled(false);
                                } else {
                                    et_title.setText(contentTitle);
                                    tv_modify.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                                    tv_modify.setEnabled(true);
                                }
                                // The title row appears only after a response with code 0.
                                ll_title.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.execute();
    }

    private void getList() {
        ll_no_message.setVisibility(View.GONE);
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("startDate",startDate));
                req.add(new RequestParameter("albumId",albumId));
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(ApiName.getMyImageList);
                // Each callback hides the progress bar, but only for a String response with
                // request code 2.
                NewCallNetUtil.apiResponse(mPhotoRecycle,TextUtils.isEmpty(startDate),activity,builder,2, (o, request) -> {
                    if (request == 2 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        try {
                            PhotoFlowEntity entity = mGson.fromJson(o.toString(), PhotoFlowEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                int length = entity.getData().size();
                                // An empty page sets noMore. The no-message view is shown only if
                                // nothing has been loaded at all.
                                if (length == 0) {
                                    mAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(mPhotoRecycle, 0L);
                                    noMore = 1;
                                    if(list.size() == 0){
                                        ll_no_message.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (length > 0) {
                                        // Moves the cursor forward. For example, if a page's last
                                        // item has date D, the next load-more sends startDate=D.
                                        startDate = entity.getData().get(length - 1).getDate();
                                    }
                                    // On refresh, the list is cleared only now that new data has
                                    // arrived.
                                    if (refresh) {
                                        list.clear();
                                    }
                                    list.addAll(entity.getData());
                                    mAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(mPhotoRecycle, 0L);
                                    if (list.size() > 0) {
                                        ll_no_message.setVisibility(View.GONE);
                                    }
                                    // This branch always has at least one item, so noMore is reset
                                    // to 0 and later load-more calls request again.
                                    noMore = length == 0 ? 1 : 0;
                                }
                            }else {
                            // A non-zero code shows the server's message instead of changing the
                            // list.
                            activity.showToast(entity.getMsg());}
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.execute();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        et_title.setOnClickListener(this);
        mPhotoRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the cursor, empties the list and reloads from the first
                // page.
                refresh = true;
                list.clear();
                startDate = "";
                mAdapter.notifyDataSetChanged();
                getList();
            }

            @Override
            public void onLoadMore() {
                // Without a network, load-more ends at once with a toast and sends no request.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    mPhotoRecycle.refreshComplete();
                } else if (noMore == 1) {
                    mPhotoRecycle.refreshComplete();
                    mPhotoRecycle.mNoMoreFootView.setState(2);
                } else {
                    // The next page is requested after 500 ms with refresh false, so it is
                    // appended.
                    new Handler().postDelayed(() -> {
                        refresh = false;
                        getList();
                    }, 500);
                }
            }
        });

        /**
         * 一系列文本输入控制措施
         */
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns when the text exceeds 10 characters. The text is not cut; the rename
                // click rejects it.
                if (s.length() > (maxLength)) {
                    Toast.makeText(activity,String.format("相册名称不能超过%d个字",maxLength),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Keeps the rename button disabled and grey while the input is empty.
                if (TextUtils.isEmpty(content)) {
                    tv_modify.setTextColor(activity.getResources().getColor(R.color.color_form_name));
                    tv_modify.setEnabled(false);
                } else {
                    tv_modify.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
                    tv_modify.setEnabled(true);
                }
            }
        });
    }

    private void initView() {
        albumId = getIntent().getLongExtra("albumId", 0);
        mHeadView.setTxvTitle("管理相册");
        reminder_tv.setText("暂无图片");
        mPhotoRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity and the shared list.
        mAdapter = new PhotoFlowModifyAdapter(this,list);
        mPhotoRecycle.setAdapter(mAdapter);
        // The cast requires fl_layout's parent to be a RelativeLayout. The margin is applied with
        // setLayoutParams below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_layout.getLayoutParams();
        ll_manager.setVisibility(View.GONE);
        ll_delete.setVisibility(View.VISIBLE);
        tv_modify.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        // Leaves a 45 dp bottom margin, converted to pixels, under the list frame while the delete
        // bar is visible.
        params.setMargins(0,0,0, DensityUtil.dip2px(activity,45));
        fl_layout.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever Utils.isFastClick1() returns true.
        if (!Utils.isFastClick1()){
            switch (v.getId()) {
                case R.id.ibtn_back:
                    // Sets the result before finish so the caller receives the title and list.
                    callBackData();
                    finish();
                    break;
                case R.id.et_title:
                    et_title.setCursorVisible(true);
                    break;
                case R.id.tv_modify:
                    // Validation uses the trimmed text: "  abc  " passes as 3 characters. The
                    // request below sends the text as typed.
                    if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                        activity.showToast("相册名不能为空");
                        return;
                    } else if (et_title.getText().toString().trim().length() > maxLength) {
                        activity.showToast(String.format("相册名称不能超过%d个字",maxLength));
                        return;
                    }
                    GlobalUtil.hideSoftKeyboard(activity);
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.addParam("id",albumId).addParam("title",et_title.getText().toString()).get().url(ApiName.getAlbumUpdate);
                    // Request code 11 pairs this call with its callback check.
                    NewCallNetUtil.apiResponse(activity,builder,11,(o, request) -> {
                        if (request == 11 && o instanceof String) {
                            try {
                                JSONObject object = new JSONObject(o.toString());
                                if (object.getInt("code") == 0) {
                                    activity.showToast("修改成功");
                                    et_title.setCursorVisible(false);
                                    // contentTitle changes only on success, so the back action
                                    // returns the last saved title.
                                    contentTitle = et_title.getText().toString();
                                } else {
                                    activity.showToast(object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case R.id.ll_delete:
                    // Reuses the builder variable declared in the tv_modify case; both cases share
                    // the switch's scope.
                    builder = BaseOkHttpClient.newBuilder();
                    // Sends the whole ids list as the "ids" parameter in a POST request.
                    builder.addParam("ids",ids).post().url(ApiName.postImgDelete);
                    NewCallNetUtil.apiResponse(activity,builder,100, (o, request) -> {
                        Log.d("handlerResult",o.toString());
                        if(o instanceof String &&  request ==100){
                            try {
                                // ids is cleared as soon as the response arrives, whether or not
                                // the deletion succeeded.
                                ids.clear();
                                JSONObject object = new JSONObject(o.toString());
                                if (object.getInt("code") == 0) {
                                    activity.showToast("删除成功");
                                    // After a successful delete the list reloads from the first
                                    // page: refresh is set, the cursor is reset and the list is
                                    // emptied.
                                    refresh = true;
                                    startDate = "";
                                    list.clear();
                                    mAdapter.notifyDataSetChanged();
                                    // ids was just cleared, so the delete label always turns grey
                                    // here.
                                    tv_delete.setTextColor(activity.getResources().getColor(ids.size() == 0? R.color.color_999:R.color.color_29a1f7));
                                    getList();
                                } else {
                                    activity.showToast(object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and finishes. Every other key goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            callBackData();
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void callBackData() {
        Intent intent = new Intent();
        intent.putExtra("title",TextUtils.isEmpty(contentTitle)?"":contentTitle);
        intent.putParcelableArrayListExtra("ImgListBean",(ArrayList) list);
        // The caller receives result code 100 with the extras "title" and "ImgListBean".
        setResult(100,intent);
    }
}
