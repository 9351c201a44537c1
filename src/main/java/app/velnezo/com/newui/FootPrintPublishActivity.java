/*
 * Screen for composing and publishing a footprint post made of text, local photos and an optional
 * location. The header's publish button starts disabled and is enabled when there is text or a
 * photo, tracked both by a text watcher and by the photo grid's recycler listener. Tapping it
 * checks the length limit, drops "-1" entries from the inherited image list, starts compression
 * when photos remain, and then either posts message 2 to mHandler at once or hands mHandler to the
 * base class through setMHandler. Message 2 fills the shared request from the text, location and
 * compressed image list, serializes it with Gson and posts it to the track-add API. Location comes
 * from an AMap client started on demand, and its coordinates are kept in longitude and latitude
 * until cleared.
 */
package app.velnezo.com.newui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoLocalAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newentity.ReqTrackAddEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.album.UploadImageBaseActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.LocationWatchUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FootPrintPublishActivity extends UploadImageBaseActivity2 implements View.OnClickListener {
    /**
     * Character limit used in the hint, the afterTextChanged warning and both publish checks; with
     * 300 the hint reads "可输入300字".
     */
    private final int MAX_NUM = 300;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.text_edit)
    public EditText mTextEdit;
    public PhotoLocalAdapter photoAdapter;
    @Bind(R.id.photo_recycle)
    RecyclerView photoRecycle;

    private File YsFile = null;
    private String smallPic = "";
    private String bigPic = "";
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.tv_location_bt)
    TextView tv_location_bt;
    /**
     * Both coordinates at zero mean no location: publishRumor then sends an empty location string,
     * and clearing the location resets both to zero.
     */
    private double longitude = 0;
    private double latitude = 0;

    public TextView getTv_location() {
        return tv_location;
    }

    public TextView getTv_location_bt() {
        return tv_location_bt;
    }

    /**
     * One request object is reused for every publish attempt; publishRumor overwrites its fields
     * each time before it is serialized.
     */
    ReqTrackAddEntity req = new ReqTrackAddEntity();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:     //压缩完之后或没有图片时发布
                    publishRumor();
                    String requestParam = activity.mGson.toJson(req);
                    // Request code 1 is passed here and matched in the callback's switch, so only
                    // that response is handled; results that are not a String are ignored.
                    NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(requestParam).post().url(ApiName.postTrackAdd), 1, (o, request) -> {
                        if (o instanceof String) {
                            switch (request) {
                                case 1:
                                    try {
                                        // The image lists are emptied and the publish button
                                        // re-enabled on any String response, before the status
                                        // code is parsed.
                                        getImageUrlList.clear();
                                        fileHashCodes.clear();
                                        tempImageUrlList.clear();
                                        mUrlList.clear();
                                        mHeadView.getTxvExt().setEnabled(true);
                                        Log.d("postResumeUpdate", o.toString());
                                        JSONObject object = new JSONObject(o.toString());
                                        int code = object.getInt("code");                   //接口返回来的状态码  0成功
                                        String message = object.getString("msg");             //接口返回来的消息
                                        if (code == 0) {
                                            activity.showToast("保存成功");
                                            // Result code 200 tells the calling screen the
                                            // footprint was saved before this one closes.
                                            setResult(200);
                                            finish();
                                        } else {
                                            activity.showToast(message);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;

                            }
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print_publish);
        ButterKnife.bind(this);
        initView();
        initListner();
    }

    private void initLocation() {
        //初始化client
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            //设置为低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setInterval(1000);    // 设置定位间隔,单位毫秒
            mLocationOption.setNeedAddress(true);  // 返回地址信息
            mLocationOption.setMockEnable(true);   // 允许模拟位置
            mLocationOption.setHttpTimeOut(20 * 1000);  // 请求超时,单位是毫秒
            mLocationClient.setLocationOption(mLocationOption); // 给定位客户端设置参数
            // Stopping before starting makes the client begin fresh with the options just set.
            mLocationClient.stopLocation();     // 停止定位
            mLocationClient.startLocation();    //启动定位
        }
    }

    private void initListner() {
        tv_location_bt.setVisibility(View.VISIBLE);
        tv_location_bt.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        //返回按钮
        mHeadView.getIbtReturn().setOnClickListener(v -> finish());
        mHeadView.getTxvExt().setOnClickListener(this);

        // Runs each time a photo item view is recycled, which keeps the button state in step with
        // removals from the grid; unlike the text watcher it checks the lastTrim text.
        photoRecycle.setRecyclerListener(holder -> {
            //输入框和图片都为空时不能发布，图片列表只剩一项时视为没有图片
            if (GlobalUtil.lastTrim(mTextEdit.getText().toString()).length() == 0 && photoRecycle.getAdapter().getItemCount() == 1) {
                mHeadView.setTxvColor(activity.getResources().getColor(R.color.color_848a99));
                mHeadView.getTxvExt().setEnabled(false);
            } else {
                mHeadView.setTxvColor(activity.getResources().getColor(R.color.white));
                mHeadView.getTxvExt().setEnabled(true);
            }
        });
        GlobalUtil.showSoftKeyboard(activity, mTextEdit);
    }

    private void initView() {
        mHeadView.setTxvTitle("添加足迹");
        mHeadView.setTxvExt("发布");
        //不可点击
        mHeadView.setTxvColor(activity.getResources().getColor(R.color.color_848a99));
        mHeadView.getTxvExt().setEnabled(false);
        //显示删除图标
        setShowDeleteIcon(true);
        String sTextEdit = String.format("此刻想说点什么,可输入%d字...", MAX_NUM);
        mTextEdit.setHint(sTextEdit);
        mTextEdit.addTextChangedListener(textWatcher);
        /**
         *图片设置
         */
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        photoRecycle.setLayoutManager(layoutManager);
        photoAdapter = new PhotoLocalAdapter(this);
        photoRecycle.setAdapter(photoAdapter);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the raw length, so whitespace-only text enables the button here, while the
            // recycler listener's trimmed check may disable it again.
            int mcount = s.length();
            if (mcount == 0 && getImageUrlList.size() == 0) {
                mHeadView.setTxvColor(activity.getResources().getColor(R.color.color_848a99));
                mHeadView.getTxvExt().setEnabled(false);
            } else {
                mHeadView.setTxvColor(activity.getResources().getColor(R.color.white));
                mHeadView.getTxvExt().setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only warns; the text is not cut, so the limit is checked again on publish.
            if (s.length() > MAX_NUM) {
                showToast(String.format("输入字数已超%d个", MAX_NUM));
            }
        }
    };

    /**
     * 释放销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client may still be running from a locate request, so it is released together with
        // the activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 初始化定位
     */
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Any non-null callback, success or failure, dismisses the progress dialog shown
                // when locating began.
                activity.removeProgressDialog();
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    tv_location.setText(String.format("%s", TextUtils.isEmpty(amapLocation.getAddress()) ? "" : amapLocation.getAddress()));
                    tv_location.setVisibility(View.VISIBLE);
                    tv_location_bt.setVisibility(View.GONE);
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                } else {
                    //定位失败
                    tv_location.setVisibility(View.GONE);
                    tv_location_bt.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick1() returns false.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.tv_location:
                    /**
                     * 查看或清除当前位置
                     * */
                    GlobalUtil.hideSoftKeyboard(activity);
                    // The callback clears the location: it hides the address, shows the locate
                    // button again and resets both coordinates to 0, so publishRumor sends no
                    // location.
                    new LocationWatchUtil(this, o -> {
                        tv_location.setVisibility(View.GONE);
                        tv_location_bt.setVisibility(View.VISIBLE);
                        tv_location.setText("");
                        longitude = 0;
                        latitude = 0;
                    }, tv_location.getText().toString()).showPopShare();
                    break;
                case R.id.tv_location_bt:
                    /**
                     * 获取当前位置
                     * */
                    if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    } else {
                        activity.showProgressDialog("获取当前位置中...");
                        initLocation();
                    }
                    break;
                case R.id.txv_ext:        //点击发布 有图片时先压缩图片再提交
                    String content = GlobalUtil.lastTrim(mTextEdit.getText().toString());
                    // With MAX_NUM at 300, a 301-character text stops here, and the button is
                    // re-enabled so the user can edit and try again.
                    if (!TextUtils.isEmpty(content) && content.length() > MAX_NUM) {
                        showToast(String.format("输入字数已超%d个", MAX_NUM));
                        mHeadView.getTxvExt().setEnabled(true);
                    } else {
                        //图片的操作 删除掉带-1的
                        for (int i = 0, j = getImageUrlList.size(); i < j; i++) {
                            if (getImageUrlList.get(i).equals("-1")) {
                                getImageUrlList.remove(i);
                            }
                        }
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.addAll(getImageUrlList);
                        // isCompress is set only when paths remain, just before newCompressPhoto
                        // receives them as an array.
                        if (pathList.size() != 0) {
                            String[] imgs = new String[pathList.size()];
                            pathList.toArray(imgs);
                            isCompress = true;
                            newCompressPhoto(imgs);
                        }

                        //内容为空，且没有在压缩图片
                        if (TextUtils.isEmpty(content) && progressDialog == null) {
                            activity.showToast("请输入内容~");
                            mHeadView.getTxvExt().setEnabled(true);
                            //有内容，无图片
                        } else if (!TextUtils.isEmpty(content) && progressDialog == null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                        } else {
                            // While compression is pending, the handler is passed to the base
                            // class instead of publishing now.
                            setMHandler(mHandler);
                        }
                    }
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 together with request code 20 is handled.
        if (resultCode == 100) {
            switch (requestCode) {
                case 20:     //@某人
                    // A name "Tom" appends "@Tom  " with two trailing spaces; an empty name
                    // appends nothing.
                    String nickName = data.getStringExtra("name");
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = "";
                    } else {
                        nickName = "@" + nickName + "  ";
                    }
                    mTextEdit.append(nickName);
                    // The whole text is rendered again as clickable, then the cursor goes to the
                    // end so typing continues after the inserted name.
                    GlobalUtil.setClickableText(this, mTextEdit, mTextEdit.getText().toString());
                    Selection.setSelection(mTextEdit.getText(), mTextEdit.getText().length());
                    break;
            }
        }
    }

    //组装请求参数
    private void publishRumor() {
        // Uses the same lastTrim text as the click handler, and tempImageUrlList, whose size
        // stands for the number of compressed images.
        String content = GlobalUtil.lastTrim(mTextEdit.getText().toString());
        int picLength = tempImageUrlList.size();             //拿到进行压缩之后的地址
        if (content.length() > MAX_NUM) {
            showToast(String.format("输入字数已超%d个", MAX_NUM));
        } else {
            //内容为空，也没有图片
            if (TextUtils.isEmpty(content) && picLength == 0) {
                showToast("请内容或图片不能为空~");
                mHeadView.getTxvExt().setEnabled(true);
            } else {
                req.setContent(content);
                req.setLocationName(tv_location.getText().toString().trim());
                if (latitude == 0 && longitude == 0) {
                    req.setLocation("");
                } else {
                    // Longitude comes first: 116.4 and 39.9 give "116.4,39.9".
                    req.setLocation(longitude + "," + latitude);
                }
                req.setImageList(tempImageUrlList);
            }
        }
    }
}
