/*
 * Shows a single article whose id comes from the launching intent, and lets the user delete it
 * when no friendId was passed. onCreate binds the views, reads the extras, wires the buttons and
 * then fetches the article. When the response arrives it is stored in detail and rendered by
 * detailData. Deleting sends a request with the same id, sets result code 1000 on success and
 * closes the screen. The WebView is released in onDestroy.
 */
package app.velnezo.com.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.ArticleDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.LocationWatchUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情
 */

public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;

    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;

    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;

    @Bind(R.id.post_name)
    TextView mPostName;

    @Bind(R.id.wv_content)
    WebView wv_content;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the last successful response; detailData renders nothing while it is null.
     */
    private ArticleDetailEntity detail;

    /**
     * Set to -1 when the intent has no friendId extra, which marks the article as the user's own.
     */
    private long friendId = 0;
    /**
     * Article id read from the intent, defaulting to 0; it is sent with both the detail request
     * and the delete request.
     */
    private int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_article_details);
        // Views must be bound before initView and initListener, because both dereference bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        // Runs last, so the id read in initView is already set when the request is built.
        getDynamicDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * 释放WebView资源
     */
    public void destroyWebView() {
        // The field is nulled after cleanup, so a second call does nothing.
        if (wv_content != null) {
            wv_content.clearHistory();
            wv_content.clearCache(true);
            wv_content.freeMemory();
            // pauseTimers affects WebView timers process-wide, not only this view.
            wv_content.pauseTimers();
            wv_content = null;
        }
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
    }




    private void initView() {
        // A friendId extra of -1 cannot be told apart from no extra at all, and both show the
        // delete button.
        friendId = getIntent().getLongExtra("friendId", -1);
        id = getIntent().getIntExtra("id", 0);
        mHeadView.setTxvTitle("文章详情");

        if (friendId == -1) {//未传friendId时为自己的文章，可删除
            mHeadView.setIbtnExtRes(R.drawable.more_white_dot_icon);
            mHeadView.getIbtnExt().setOnClickListener(this);
        }
    }


    private void detailData() {
        if (detail == null) {
            return;
        }
        // An empty avatar URL falls back to the bundled default head image.
        if (!TextUtils.isEmpty(detail.getData().getAvatar())) {
            ImageUtils.LoadNetImage(activity, detail.getData().getAvatar(), user_head_im, 50, 50);
        } else {
            user_head_im.setImageResource(R.mipmap.user_info_head);
        }
        mUserNameTv.setText(detail.getData().getUserName());
        tv_title.setText(detail.getData().getTitle());
        tv_title.setVisibility(TextUtils.isEmpty(detail.getData().getTitle()) ? View.GONE : View.VISIBLE);
        Calendar instance = Calendar.getInstance();
        // The create time must match this pattern exactly; otherwise the ParseException branch
        // clears the date text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = format.parse(detail.getData().getCreateTime());
            instance.setTime(parse);
            // Calendar.MONTH is zero-based, hence the +1. Fields are printed without zero padding,
            // so month 3 and day 5 appear as ".3.5".
            mPostName.setText(String.format("%d.%d.%d", instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DATE)));
        } catch (ParseException e) {
            e.printStackTrace();
            mPostName.setText("");
        }

        wv_content.setVisibility(TextUtils.isEmpty(detail.getData().getContent()) ? View.INVISIBLE : View.VISIBLE);
        // A null base URL means relative links in the HTML content have no base to resolve
        // against.
        wv_content.loadDataWithBaseURL(null, detail.getData().getContent(), "text/html", "UTF-8", null);

    }

    /**
     * 数据交互
     */
    private void getDynamicDetail() {

        BaseOkHttpClient.Builder params = BaseOkHttpClient.newBuilder();
        params.addParam("id", id).get().url(ApiName.getArticleDetail);
        // The request code 2 passed here is checked in the callback, so only this request's
        // results are handled.
        NewCallNetUtil.apiResponse(activity, params, 2, (o, request) -> {
            if (request == 2 && o instanceof String) {
                ArticleDetailEntity data = mGson.fromJson(o.toString(), ArticleDetailEntity.class);
                // A non-zero code shows the server message. A null parse result is ignored without
                // any message.
                if (data != null && data.getCode() == 0) {
                    detail = data;
                    detailData();
                } else if (data != null) {
                    activity.showToast(data.getMsg());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_ext://删除
                GlobalUtil.hideSoftKeyboard(activity);
                // The lambda given to LocationWatchUtil sends the delete request; showPopShare
                // displays its popup.
                new LocationWatchUtil(ArticleDetailsActivity.this, o -> {
                    final BaseOkHttpClient.Builder params = BaseOkHttpClient.newBuilder();
                    params.addParam("id", id).get().url(ApiName.getArticleDelete);
                    NewCallNetUtil.apiResponse(activity, params, 2, (o1, request) -> {
                        if (request == 2 && o1 instanceof String) {
                            try {
                                JSONObject mObject = new JSONObject(o1.toString());
                                if (mObject.getInt("code") == 0) {
                                    // Result code 1000 tells the caller the article was deleted
                                    // before the screen closes.
                                    setResult(1000);
                                    finish();
                                } else {
                                    activity.showToast(mObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }).showPopShare();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 返回键监听
         */
        if (keyCode == event.KEYCODE_BACK) {
            // finish is called, and the key event is still passed on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
