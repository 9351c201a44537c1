/*
 * Lets the user pick one of three visibility levels and hands the choice back to the caller as an
 * int. The caller's current level arrives as the permissionStatus extra (1, 2 or 3) and preselects
 * the matching option. Each option shows a check or radio icon depending on its selected flag.
 * Tapping an option, the header's back button or the back key all go through doback, which reads
 * the selected flags and finishes with result code 200.
 */
package app.velnezo.com.person.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PermissionActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.tv_all_friend)
    TextView tvAllFriend;
    @Bind(R.id.tv_only_friend)
    TextView tvOnlyFriend;
    @Bind(R.id.tv_only_self)
    TextView tvOnlySelf;

    /**
     * Incoming level: 1, 2 or 3, or -1 when the extra is absent, in which case no option starts
     * selected.
     */
    private int isPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_permission);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        tvAllFriend.setOnClickListener(this);
        tvOnlyFriend.setOnClickListener(this);
        tvOnlySelf.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("权限");
        mHeadView.getIbtReturn().setOnClickListener(this);
        isPermission = this.getIntent().getIntExtra("permissionStatus", -1);
        if (isPermission == 1) {
            tvAllFriend.setSelected(true);
        } else if (isPermission == 2) {
            tvOnlyFriend.setSelected(true);
        } else if (isPermission == 3) {
            tvOnlySelf.setSelected(true);
        }
        // All three icons are redrawn after the preselection, since setting the selected flag
        // alone does not change the drawable.
        setSelectStatus(tvAllFriend);
        setSelectStatus(tvOnlyFriend);
        setSelectStatus(tvOnlySelf);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                doback();
                break;
            // Selecting an option clears the other two, so at most one is selected, then the
            // screen closes at once. Tapping the option that is already selected skips the redraw
            // and still closes.
            case R.id.tv_all_friend:
                if (!tvAllFriend.isSelected()) {
                    tvAllFriend.setSelected(true);
                    tvOnlyFriend.setSelected(false);
                    tvOnlySelf.setSelected(false);
                    setSelectStatus(tvAllFriend);
                    setSelectStatus(tvOnlyFriend);
                    setSelectStatus(tvOnlySelf);
                }
                doback();
                break;
            case R.id.tv_only_friend:
                if (!tvOnlyFriend.isSelected()) {
                    tvAllFriend.setSelected(false);
                    tvOnlyFriend.setSelected(true);
                    tvOnlySelf.setSelected(false);
                    setSelectStatus(tvAllFriend);
                    setSelectStatus(tvOnlyFriend);
                    setSelectStatus(tvOnlySelf);
                }
                doback();
                break;
            case R.id.tv_only_self:
                if (!tvOnlySelf.isSelected()) {
                    tvAllFriend.setSelected(false);
                    tvOnlyFriend.setSelected(false);
                    tvOnlySelf.setSelected(true);
                    setSelectStatus(tvAllFriend);
                    setSelectStatus(tvOnlyFriend);
                    setSelectStatus(tvOnlySelf);
                }
                doback();
                break;
        }
    }

    private void changePermissionStatus(TextView v) {
        v.setSelected(!v.isSelected());
        setSelectStatus(v);
    }

    /**
     * Puts the check drawable at the end side of the text when selected and the radio drawable
     * otherwise. The zeros leave start, top and bottom empty.
     */
    private void setSelectStatus(TextView v) {
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                v.isSelected() ? R.drawable.wallet_check_in: R.mipmap.radio_button_company, 0);
    }

    /**
     * Maps the selection back to 1, 2 or 3. With nothing selected the else branch yields 3, so a
     * screen opened with -1 and left via back reports 3.
     */
    private void doback() {
        Intent intent = new Intent();
        if (tvAllFriend.isSelected()) {
            intent.putExtra("permissionStatus", 1);
        } else if (tvOnlyFriend.isSelected()) {
            intent.putExtra("permissionStatus", 2);
        } else {
            intent.putExtra("permissionStatus", 3);
        }
        setResult(200, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first event of a back press (repeat count 0) returns the result and is
        // consumed. Other keys and repeated events go to BaseActivity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            doback();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
