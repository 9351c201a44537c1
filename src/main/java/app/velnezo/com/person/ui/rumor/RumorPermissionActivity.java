/*
 * Lets the user pick one of two visibility options and returns the pick to the caller as an int
 * extra. onCreate binds the views, then initView marks one option selected from the incoming
 * "permissionStatus" extra, and initListener attaches the clicks. The two TextViews' selected
 * flags are the only state read on exit. Either option tap, the header back button or the hardware
 * back key runs doback, which reads mTvPublish's flag and finishes with result code 100.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;

import butterknife.Bind;
import butterknife.ButterKnife;

public class RumorPermissionActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.head_view) HeadView2 mHeadView;
    @Bind(R.id.tv_publish) TextView mTvPublish;
    @Bind(R.id.tv_private) TextView mTvPrivate;
    /**
     * Incoming status: 0 starts with the publish option selected; any other value, including the
     * -1 default for an absent extra, selects the private option.
     */
    private int isPublish;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rumor_permission);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mTvPrivate.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("谁能看见");
        mHeadView.getIbtReturn().setOnClickListener(this);
        isPublish = getIntent().getIntExtra("permissionStatus", -1);
        if (isPublish == 0) {
            mTvPublish.setSelected(true);
        } else {
            mTvPrivate.setSelected(true);
        }
        // Draws the check or radio icon on each option to match its selected flag, because setting
        // the flag alone does not change the icon.
        setSelectStatus(mTvPublish);
        setSelectStatus(mTvPrivate);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                if (!Utils.isFastClick1()) doback();
                break;
            case R.id.tv_publish:
                // Tapping the unselected option flips both flags, so exactly one option stays
                // selected; tapping the already selected one skips the flip and only closes.
                if (!mTvPublish.isSelected()) {
                    changePermissionStatus(mTvPublish);
                    changePermissionStatus(mTvPrivate);
                }
                doback();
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

    private void setSelectStatus(TextView view){
       view.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,0,view.isSelected()? R.drawable
                       .wallet_check_in:R.mipmap.radio_button_company,
               0);
    }

    private void doback(){
        Intent intent = new Intent();
        if (mTvPublish.isSelected()) {
            // 0 when publish is selected, otherwise 1, matching the incoming encoding.
            intent.putExtra("permissionStatus",0);
        }else {
        intent.putExtra("permissionStatus",1);
        }
        setResult(100,intent);
        finish();
    }

    /**
     * 返回按钮事件监听
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event returns the choice instead of a plain finish; repeats fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
