/*
 * Shows three visibility options and returns the chosen one to the caller as a string code: "0"
 * for mTvPublish, "1" for mTvPrivate, "2" for tv_other. initView reads the incoming code and
 * title, selects the matching option and draws the icons. onCreate then makes the third option and
 * the divider view visible. A tap stores the new code in isPublish, tags the tapped view with it,
 * redraws the icons by comparing tags to that code, and finishes with result code 100.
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

public class SetFilePermissionActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.head_view) HeadView2 mHeadView;
    @Bind(R.id.tv_publish) TextView mTvPublish;
    @Bind(R.id.tv_private) TextView mTvPrivate;
    @Bind(R.id.tv_other) TextView tv_other;
    /**
     * Current code as a string. An empty or absent extra becomes "0"; any other string, such as
     * "5", leaves all three options unselected.
     */
    private String isPublish;
    private String mTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rumor_permission);
        ButterKnife.bind(this);
        initView();
        initListener();
        findViewById(R.id.invlude_line).setVisibility(View.VISIBLE);
        tv_other.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        mTvPrivate.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        tv_other.setOnClickListener(this);
    }

    private void initView() {
        //判断title为null
        Intent intent = getIntent();
        isPublish = intent.getStringExtra("permissionStatus");
        mTitle = intent.getStringExtra("title");
        mTitle = TextUtils.isEmpty(mTitle)?"":mTitle;
        isPublish = TextUtils.isEmpty(isPublish )?"0":isPublish ;

        mHeadView.setTxvTitle(mTitle);
        mHeadView.getIbtReturn().setOnClickListener(this);
        mTvPublish.setText("任何人可见");
        // Tags start empty, so in the tag comparison only a view tapped in this session can match
        // isPublish.
        mTvPublish.setTag("");
        tv_other.setText("仅好友可见");
        tv_other.setTag("");
        mTvPrivate.setText("不允许任何人看");
        mTvPrivate.setTag("");
        // Exactly one option is selected only when the code is "0", "1" or "2".
        mTvPublish.setSelected(isPublish .equals("0"));
        tv_other.setSelected(isPublish .equals("2"));
        mTvPrivate.setSelected(isPublish .equals("1"));
        setSelectStatus(mTvPublish);
        setSelectStatus(tv_other);
        setSelectStatus(mTvPrivate);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                if (!Utils.isFastClick1()) doback();
                break;
            case R.id.tv_publish:
                if (!Utils.isFastClick1()) {
                    isPublish = "0";
                    // The tag carries this option's code, which onClickResult compares with
                    // isPublish to choose each icon.
                    mTvPublish.setTag("0");
                    onClickResult();
                    doback();
                }
                break;
            case R.id.tv_private:
                if (!Utils.isFastClick1()) {
                    isPublish = "1";
                    mTvPrivate.setTag("1");
                    onClickResult();
                    doback();
                }
                break;
            case R.id.tv_other:
                // This branch runs without the isFastClick1 check that the other two options
                // apply.
                isPublish = "2";
                tv_other.setTag("2");
                onClickResult();
                doback();
                break;
        }
    }

    /**
     * Redraws all three icons from the tags rather than from the selected flags, which keep the
     * values initView gave them.
     */
    private void onClickResult(){

        setSelectStatus(mTvPublish,isPublish);
        setSelectStatus(tv_other,isPublish);
        setSelectStatus(mTvPrivate,isPublish);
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
    private void setSelectStatus(TextView view ,String ispublish){
        String tag=view.getTag().toString();
        // getTag() must already hold a value when this runs; initView gives every view one before
        // any click can arrive.
        tag = TextUtils.isEmpty(tag)?"":tag;
        view.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,0,tag.equals(ispublish)? R.drawable
                        .wallet_check_in:R.mipmap.radio_button_company,
                0);
    }
    private void doback() {
        Intent intent = new Intent();
        // The selected flags only decide whether the extra is written; its value is always the
        // current isPublish. If no option started selected, the intent carries no extra.
        if (mTvPublish.isSelected()) {
            intent.putExtra("permissionStatus", isPublish);
        } else if (mTvPrivate.isSelected()) {
            intent.putExtra("permissionStatus", isPublish);
       } else if (tv_other.isSelected()) {
            intent.putExtra("permissionStatus", isPublish);
        }

        setResult(100,intent);
        finish();
    }

    /**
     * 返回按钮事件监听
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event returns the current code; repeats go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
