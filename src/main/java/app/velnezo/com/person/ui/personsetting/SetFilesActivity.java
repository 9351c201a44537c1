/*
 * Lets the user switch three profile settings, labelled salary, resume and jobrecommend, each sent
 * to the server as a label plus status 1 or 0. A click flips the toggle's selected flag, writes
 * the label and new status into the one shared request object, and calls setSystem, which sends it
 * with request code 10. The activity is its own result handler and only shows a toast for success
 * or failure.
 */
package app.velnezo.com.person.ui.personsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personrequest.SysnewsReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 档案设置
 */

public class SetFilesActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.toggle_salary)
    ToggleButton toggleSalary;
    @Bind(R.id.toggle_resume)
    ToggleButton toggleResume;
    @Bind(R.id.toggle_recommend)
    ToggleButton toggleRecommend;
    /**
     * Shared by all three toggles; each click overwrites both fields, so the request carries only
     * the setting just changed.
     */
    private SysnewsReq sysReq = new SysnewsReq();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_files);
        ButterKnife.bind(this);
        initview();
        initListener();
    }

    private void initview() {
        headView.setTxvTitle("档案设置");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    finish();
                }
            }
        });
    }

    private void initListener() {
        toggleSalary.setOnClickListener(this);
        toggleResume.setOnClickListener(this);
        toggleRecommend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toggle_salary:
                // The salary toggle is skipped when Utils.isFastClick1 returns true, leaving its
                // state and the server unchanged for that click.
                if (!Utils.isFastClick1()) {
                    // The selected flag, not the button's checked state, decides the status:
                    // selected sends 1, unselected sends 0.
                    toggleSalary.setSelected(!toggleSalary.isSelected());
                    if (toggleSalary.isSelected()) {
                        sysReq.setConfig_label("salary");
                        sysReq.setConfig_status(1);
                    } else {
                        sysReq.setConfig_label("salary");
                        sysReq.setConfig_status(0);
                    }
                    setSystem();
                }
                break;
            case R.id.toggle_resume:
                toggleResume.setSelected(!toggleResume.isSelected());
                if (toggleResume.isSelected()) {
                    sysReq.setConfig_label("resume");
                    sysReq.setConfig_status(1);
                } else {
                    sysReq.setConfig_label("resume");
                    sysReq.setConfig_status(0);
                }
                setSystem();
                break;
            case R.id.toggle_recommend:
                toggleRecommend.setSelected(!toggleRecommend.isSelected());
                if (toggleRecommend.isSelected()) {
                    sysReq.setConfig_label("jobrecommend");
                    sysReq.setConfig_status(1);
                } else {
                    sysReq.setConfig_label("jobrecommend");
                    sysReq.setConfig_status(0);
                }
                setSystem();
                break;
        }
    }

    /**
     * 档案设置
     */
    public void setSystem() {
        CallNetUtil.connNewNet(this, sysReq, "sysnews", SettingService.class, 10, this);
    }

    /**
     * Only request code 10 is handled, and status 1 counts as success. The toggle keeps its new
     * selected flag even when the server reports failure.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    showToast("设置成功");
                } else {
                    showToast("设置失败");
                }
                break;
        }
    }
}
