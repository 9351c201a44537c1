/*
 * Offers two visibility options, with their labels set in code, and returns the pick to the caller
 * as a string extra, "0" or "1". initView reads the incoming code and title from the intent,
 * selects one option and draws the icons; initListener then attaches the clicks. The TextViews'
 * selected flags hold the state. A tap on the unselected option flips both flags, and every exit
 * path goes through doback, which reads mTvPublish's flag and finishes with result code 100.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SetPermissionActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.tv_publish)
    TextView mTvPublish;
    @Bind(R.id.tv_private)
    TextView mTvPrivate;
    /**
     * Incoming code: "0", or an empty or absent extra, selects mTvPublish; any other string
     * selects mTvPrivate.
     */
    private String isPublish;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rumor_permission);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // initView runs first and has already set these same texts, so setting them again here
        // leaves the labels unchanged.
        mTvPublish.setText("仅HR可见");
        mTvPrivate.setText("不允许任何人查看");
        mTvPublish.setOnClickListener(this);
        mTvPrivate.setOnClickListener(this);
    }

    private void initView() {
        //判断title为null
        Intent intent = getIntent();
        isPublish = intent.getStringExtra("permissionStatus");
        mTitle = intent.getStringExtra("title");
        mTitle = TextUtils.isEmpty(mTitle) ? "" : mTitle;
        isPublish = TextUtils.isEmpty(isPublish) ? "0" : isPublish;

        mHeadView.setTxvTitle(mTitle);
        mHeadView.getIbtReturn().setOnClickListener(this);
        mTvPublish.setText("仅HR可见");
        mTvPrivate.setText("不允许任何人查看");
        if (isPublish.equals("0")) {
            mTvPublish.setSelected(true);
        } else {
            mTvPrivate.setSelected(true);
        }
        setSelectStatus(mTvPublish);
        setSelectStatus(mTvPrivate);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                if (!Utils.isFastClick1()) doback();
                break;
            case R.id.tv_publish:
                // Only the publish option is guarded by isFastClick1; mTvPrivate closes on every
                // tap.
                if (!Utils.isFastClick1()) {
                    // Flipping both flags keeps exactly one option selected, because initView
                    // starts with exactly one.
                    if (!mTvPublish.isSelected()) {
                        changePermissionStatus(mTvPublish);
                        changePermissionStatus(mTvPrivate);
                    }
                    doback();
                }

                break;
            case R.id.tv_private:
                if (!mTvPrivate.isSelected()) {
                    changePermissionStatus(mTvPublish);
                    changePermissionStatus(mTvPrivate);
                }
                doback();
                break;
        }
    }

    private void changePermissionStatus(TextView view) {
        view.setSelected(!view.isSelected());
        setSelectStatus(view);
    }

    /**
     * The check drawable goes at the end side when the view is selected, the radio drawable
     * otherwise.
     */
    private void setSelectStatus(TextView view) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, view.isSelected() ? R.drawable
                        .wallet_check_in : R.mipmap.radio_button_company,
                0);
    }

    private void doback() {
        Intent intent = new Intent();
        // Returns "0" when mTvPublish is selected and "1" otherwise, so any incoming code other
        // than "0" comes back as "1" unless the user changes it.
        if (mTvPublish.isSelected()) {
            intent.putExtra("permissionStatus", "0");
        } else {
            intent.putExtra("permissionStatus", "1");
        }
        setResult(100, intent);
        finish();
    }

    /**
     * 返回按钮事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and returns the choice; repeats fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
