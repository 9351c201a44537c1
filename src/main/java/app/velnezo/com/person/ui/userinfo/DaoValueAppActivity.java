/*
 * Shows a service-center menu titled 服务中心. Three file entries open other screens, and twelve _ttv
 * entries only show a 敬请期待~ toast. onCreate sets the layout, binds the sixteen view fields and the
 * click handler through ButterKnife, then titles the header and makes its return button close the
 * screen. Every tap first passes a fast-click check and is then dispatched by view id.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.RepeatPhotoActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DaoValueAppActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.file2)
    TitleTagView file2;
    @Bind(R.id.file3)
    TitleTagView file3;
    @Bind(R.id.file4)
    TitleTagView file4;
    @Bind(R.id.sport_ttv)
    TitleTagView sport_ttv;
    @Bind(R.id.reward_ttv)
    TitleTagView reward_ttv;
    @Bind(R.id.test_ttv)
    TitleTagView test_ttv;
    @Bind(R.id.activity_ttv)
    TitleTagView activity_ttv;
    @Bind(R.id.resume_template_ttv)
    TitleTagView resume_template_ttv;
    @Bind(R.id.city_service_ttv)
    TitleTagView city_service_ttv;
    @Bind(R.id.topup_phone_ttv)
    TitleTagView topup_phone_ttv;
    @Bind(R.id.share_bicycle_ttv)
    TitleTagView share_bicycle_ttv;
    @Bind(R.id.hotel_ttv)
    TitleTagView hotel_ttv;
    @Bind(R.id.air_ttv)
    TitleTagView air_ttv;
    @Bind(R.id.train_ttv)
    TitleTagView train_ttv;
    @Bind(R.id.courier_ttv)
    TitleTagView courier_ttv;

    /**
     * setContentView must come before ButterKnife.bind because the binder looks views up in the
     * content view; initView comes last because it uses the bound headView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_value_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headView.setTxvTitle("服务中心");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.file2, R.id.file3, R.id.file4,
            R.id.sport_ttv, R.id.reward_ttv, R.id.test_ttv,
            R.id.activity_ttv, R.id.resume_template_ttv,
            R.id.city_service_ttv, R.id.topup_phone_ttv,
            R.id.share_bicycle_ttv, R.id.hotel_ttv, R.id.air_ttv,
            R.id.train_ttv, R.id.courier_ttv})
    public void onClick(View view) {
        // Returns without any action whenever Utils.isFastClick1 reports true; this check runs on
        // top of the binder's own debouncing.
        if (Utils.isFastClick1())
            return;
        switch (view.getId()) {
            case R.id.file2:
                activity.changeActivity(MyTalkActivity.class);
                break;
            case R.id.file3:
                // Clears the shared static ReqConstant.INT_UID to an empty string before opening
                // RepeatPhotoActivity, so a uid left by an earlier screen is not carried over.
                ReqConstant.INT_UID = "";
                activity.changeActivity(RepeatPhotoActivity.class);
                break;
            case R.id.file4:
                activity.changeActivity(MyFootPrintListActivity.class);
                break;
            // All twelve _ttv entries fall through to one placeholder toast; an id outside the
            // switch does nothing.
            case R.id.sport_ttv:
            case R.id.reward_ttv:
            case R.id.test_ttv:
            case R.id.activity_ttv:
            case R.id.resume_template_ttv:
            case R.id.city_service_ttv:
            case R.id.topup_phone_ttv:
            case R.id.share_bicycle_ttv:
            case R.id.hotel_ttv:
            case R.id.air_ttv:
            case R.id.train_ttv:
            case R.id.courier_ttv:
                activity.showToast("敬请期待~");
                break;
        }
    }
}
