/*
 * Form screen for a new album: a name and a description filled in through EditTextActivity, plus
 * two radio groups for album type and visibility. Clicking the name row or the description opens
 * the editor with 10 or 11, and onActivityResult applies what comes back under the same number.
 * The radio groups and the save button only show toasts.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CreatePhotoActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.photo_name_tv)
    TextView mPhotoNameTv;
    @Bind(R.id.rl_photo_name)
    RelativeLayout mRlPhotoName;
    @Bind(R.id.photo_des)
    TextView mPhotoDes;
    @Bind(R.id.style_rg)
    RadioGroup mStyleRg;
    @Bind(R.id.authority_rg)
    RadioGroup mAuthorityRg;

    /**
     * Set to true whenever onActivityResult applies an edit result.
     */
    private boolean isModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_photos);
        // Binding must come before initView and initListener, both of which use the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        // The header's text button acts as the save button; initView gives it its label.
        mHeadView.getTxvExt().setOnClickListener(this);
        mRlPhotoName.setOnClickListener(this);
        mPhotoDes.setOnClickListener(this);
        mStyleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice only shows its label as a toast; the checked id is not kept in a
                // field.
                switch (checkedId) {
                    case R.id.production:
                        showToast("作品");
                        break;
                    case R.id.moments_life:
                        showToast("生活点滴");
                        break;
                    case R.id.collect:
                        showToast("精品收藏");
                        break;
                    default:
                        break;
                }
            }
        });
        mAuthorityRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all_see:
                        showToast("所有人可见");
                        break;
                    case R.id.friend_see:
                        showToast("朋友可见");
                        break;
                    case R.id.master_see:
                        showToast("师傅可见");
                        break;
                    case R.id.apprentice_see:
                        showToast("徒弟可见");
                        break;
                    case R.id.self_see:
                        showToast("自己可见");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("新建相册");
        mHeadView.setTxvExt("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_photo_name:
                // The 10 passed here matches the case 10 branch in onActivityResult, which copies
                // the edited text into mPhotoNameTv.
                EditTextActivity.showEditableActivity(activity, mPhotoNameTv, "相册名称",
                        "请输入相册名称", 10, 0, 0);
                break;
            case R.id.photo_des:
                // 11 pairs with case 11 in onActivityResult, which marks the description with an
                // end icon rather than setting its text.
                EditTextActivity.showEditableActivity(activity, mPhotoDes, "相册描述",
                        "请输入相册描述", 11, 0, 0);
                break;
            case R.id.txv_ext:
                showToast("保存成功");
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is applied; any other code, such as a cancel, leaves the form as it
        // was, and data is read only on this path.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    isModified = true;
                    // The edited text is read from the EDIT_CONTENT extra, so the editor must
                    // return that extra together with result code 200.
                    mPhotoNameTv.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 11:
                    isModified = true;
                    // Only the end drawable changes here; the description text is left as it was.
                    mPhotoDes.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.wallet_check_in, 0);
                    break;
            }
        }
    }
}
