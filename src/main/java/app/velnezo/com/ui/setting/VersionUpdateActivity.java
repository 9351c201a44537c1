/*
 * Shows the version update screen with a header that can close the screen or share the app's
 * download details. onCreate sets the layout, binds the header and then calls initView and
 * initData. initView sets up the header buttons and creates the share helper. initData fills the
 * share content from string resources. Tapping the share button opens a share popup with that
 * content.
 */
package app.velnezo.com.ui.setting;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.ShareUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * @Description 版本更新
 */
public class VersionUpdateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView headView;

    private ShareUtil mShareUtil;
    /**
     * Created with the instance, so onClick never sees null; initData fills its fields after the
     * view is set up.
     */
    private ShareContentEntity mShareContent = new ShareContentEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        // Must follow setContentView so head_view exists to bind; initView reads headView, so it
        // must come after this call.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mShareContent.setTitle("蜗牛职信下载地址");
        mShareContent.setTitleUrl(getResources().getString(R.string.app_download));
        mShareContent.setUrl(getResources().getString(R.string.app_download));
        mShareContent.setImageUrl(getResources().getString(R.string.share_app_icon));
        mShareContent.setContent(getResources().getString(R.string.share_app_content));
    }

    public void initView() {
        headView.setTxvTitle(getResources().getString(R.string.version_update));
        headView.getTxvTitle().setTextSize(18);
        // The extra header button becomes the share icon, and its clicks are routed to this
        // activity's onClick.
        headView.setIbtnExtRes(R.drawable.share);
        headView.getIbtnExt().setOnClickListener(this);
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VersionUpdateActivity.this.finish();//退出此界面
            }
        });

        // Created before any click can arrive, so the share branch in onClick always has a helper
        // to use.
        mShareUtil = new ShareUtil(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the extra header button reaches this listener; the return button has its own
            // handler that finishes the screen.
            case R.id.ibtn_ext:  //分享
                mShareUtil.showPopShare(mShareContent);
                break;
            default:
                break;
        }

    }


}
