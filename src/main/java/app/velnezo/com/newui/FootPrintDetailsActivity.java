/*
 * Displays one footprint post, fetched from the server by the trackId passed in the launching
 * intent, and lets its owner delete it. onCreate binds the views, sets up a three-column image
 * grid and click listeners, then requests the detail. A successful response is kept in detail and
 * copied into the views by detailData. The delete icon appears only when the post belongs to the
 * current user. A confirmed delete sets result 200 and closes the screen.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.newentity.FootDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.LocationWatchUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情
 */

public class FootPrintDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so the ids
     * must exist in activity_footprint_details.
     */
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;//头像
    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;//用户名
    @Bind(R.id.post_name)
    TextView mPostName;//发表日期
    @Bind(R.id.back_apart_tv)
    TextView mBackApartTv;//分享内容
    @Bind(R.id.tv_location)
    TextView tv_location;//位置信息
    @Bind(R.id.back_apart_recycle)
    RecyclerView mBackApartRecycle;//图片
    @Bind(R.id.show_popWindow)
    ImageView mShowPopWindow;
    /**
     * Assigned only when a response with code 0 arrives, and null before that.
     */
    private FootDetailEntity detail;
    /**
     * Read once in initData and reused by both the detail request and the delete request.
     */
    private int trackId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint_details);
        // Must run before initView and initListener, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();

        initListener();
        initData();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mShowPopWindow.setOnClickListener(this);
        // Starts hidden, so the delete icon cannot be tapped before ownership is known; detailData
        // shows it for the owner.
        mShowPopWindow.setVisibility(View.INVISIBLE);
    }

    private void initView() {
        mHeadView.setTxvTitle("详情");
        mBackApartRecycle.setVisibility(View.VISIBLE);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(activity, 3);
        fullyGridLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        mBackApartRecycle.setLayoutManager(fullyGridLayoutManager);
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to -1 when the intent has no trackId, and that value is still sent to the
        // server.
        trackId = intent.getIntExtra("trackId", -1);
        getDynamicDetail();
    }

    private void detailData() {
        if (null != detail) {
            // Assumes getData() is non-null whenever the response code was 0.
            mShowPopWindow.setVisibility(detail.getData().isMyself() ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(detail.getData().getAvatar()))
                ImageUtils.LoadNetImage(activity, detail.getData().getAvatar(),
                        user_head_im, 50, 50);
            else
                user_head_im.setImageResource(R.mipmap.user_info_head);
            mUserNameTv.setText(detail.getData().getUserName());
            mBackApartTv.setText(detail.getData().getContent());
            mBackApartTv.setVisibility(TextUtils.isEmpty(detail.getData().getContent()) ? View.GONE : View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            // The server time must match this pattern exactly, or ParseException blanks the date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = simpleDateFormat.parse(detail.getData().getCreateTime());
                calendar.setTime(date);
                // Calendar months start at 0, hence the +1. Numbers are not zero-padded, so month
                // 4, day 5 prints as "<year>.4.5".
                mPostName.setText(String.format("%d.%d.%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            } catch (ParseException e) {
                e.printStackTrace();
                mPostName.setText("");
            }
            List<ImageEntity> list = new ArrayList<>();
            // Blank paths are skipped by addToArray, so the grid may show fewer images than the
            // list holds.
            for (int i = 0; i < detail.getData().getImageList().size(); i++) {
                addToArray(detail.getData().getImageList().get(i), list);
            }
            PhotoAdapter photoAdapter = new PhotoAdapter(activity, list, false, false);
            // Converts 77dp to pixels for the adapter's left margin.
            photoAdapter.setMarginLeft(DensityUtil.dip2px(activity, 77f));
            mBackApartRecycle.setAdapter(photoAdapter);
            // INVISIBLE keeps the row's space when there is no location, whereas the empty content
            // text above is removed with GONE.
            tv_location.setVisibility(TextUtils.isEmpty(detail.getData().getLocationName()) ? View.INVISIBLE : View.VISIBLE);
            tv_location.setText(detail.getData().getLocationName());
        }
    }

    /***
     * 获取足迹详情
     */
    private void getDynamicDetail() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().addParam("trackId", trackId)
                .url(ApiName.getTrackDetail);
        // The 2 passed here is echoed back as key, and the callback only handles that key.
        NewCallNetUtil.apiResponse(activity, builder, 2, (tag, key) -> {
            if (key == 2) {
                if (tag instanceof String) {
                    FootDetailEntity footDetailEntity = mGson.fromJson(tag.toString(), FootDetailEntity.class);
                    // A non-zero code shows the server message and leaves the views empty. A null
                    // parse result is ignored silently.
                    if (footDetailEntity != null && footDetailEntity.getCode() == 0) {
                        detail = footDetailEntity;
                        detailData();
                    } else if (footDetailEntity != null) {
                        activity.showToast(footDetailEntity.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Wraps a non-empty path in an ImageEntity and appends it to the list.
     */
    protected void addToArray(String path, List<ImageEntity> mDataList2) {
        if (!TextUtils.isEmpty(path)) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUrl(path);
            mDataList2.add(imageEntity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The return button inside the head view closes the screen.
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.show_popWindow:
                GlobalUtil.hideSoftKeyboard(activity);
                // The lambda handed to LocationWatchUtil issues the delete request for the same
                // trackId when it is invoked.
                new LocationWatchUtil(this, (v1) -> {
                    //删除
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.get().addParam("trackId", trackId)
                            .url(ApiName.getTrackDel);
                    NewCallNetUtil.apiResponse(activity, builder, 2, (tag, key) -> {
                        if (key == 2) {
                            if (tag instanceof String) {
                                try {
                                    JSONObject jsonObject = new JSONObject(tag.toString());
                                    // A missing or non-boolean "data" field throws JSONException,
                                    // which is only logged, so the user sees no message.
                                    if (jsonObject.getBoolean("data")) {
                                        // Result code 200 tells the launching screen that the post
                                        // was removed.
                                        setResult(200);
                                        activity.showToast("删除成功");
                                        finish();
                                    } else {
                                        activity.showToast(jsonObject.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

                }).showPopShare();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishing here and then calling super, which also handles the back key, still
                // leaves the activity closed.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
