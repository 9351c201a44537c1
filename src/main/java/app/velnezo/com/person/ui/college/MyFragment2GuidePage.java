/*
 * Shows a full-screen guide overlay above another screen and closes it when the user taps the
 * confirm button or presses back. The caller picks which overlay to reveal through the
 * guidPageType extra and may pass a position in tv_change2X and tv_change2Y. onCreate stores those
 * values, then initView makes the matching overlay visible, places its icons by rewriting
 * RelativeLayout margins through setLayoutPar, and passes the type to a matching GlobalUtil
 * setter. A missing or unknown type changes no visibility at all.
 */
package app.velnezo.com.person.ui.college;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MyFragment2GuidePage extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.ll_know_btn)
    LinearLayout ll_know_btn;

    /*********************** 首页个人模块引导页控件 *********************/
    @Bind(R.id.rl_dao_value)
    RelativeLayout rl_dao_value;
    @Bind(R.id.iv_arrowdow_guid_icon)
    ImageView iv_arrowdow_guid_icon;
    @Bind(R.id.iv_up_guid_icon)
    ImageView iv_up_guid_icon;

    /*********************** 人脉引导页控件 *********************/
    @Bind(R.id.rl_friend_guide)
    RelativeLayout rl_friend_guide;
    @Bind(R.id.iv_arrowleft_guid_icon)
    ImageView iv_arrowleft_guid_icon;
    @Bind(R.id.iv_friend_guid_text_icon)
    ImageView iv_friend_guid_text_icon;

    /*********************** 职位页面首页引导页控件 *********************/
    @Bind(R.id.rl_position_list_guide)
    RelativeLayout rl_position_list_guide;
    @Bind(R.id.iv_plus_guid_icon)
    ImageView iv_plus_guid_icon;

    /*********************** 下拉筛选引导页控件 *********************/
    @Bind(R.id.rl_position_select_guide)
    RelativeLayout rl_position_select_guide;
    @Bind(R.id.iv_popselecte_position_guid_icon)
    ImageView iv_popselecte_position_guid_icon;

    /*********************** 职位管理引导页控件 *********************/
    @Bind(R.id.rl_position_manager_guide)
    RelativeLayout rl_position_manager_guide;
    @Bind(R.id.iv_position_manager1_guid_icon)
    ImageView iv_position_manager1_guid_icon;
    @Bind(R.id.iv_position_manager2_guid_icon)
    ImageView iv_position_manager2_guid_icon;

    /*********************** 人才列表引导页控件 *********************/
    @Bind(R.id.rl_talentlist_guide)
    RelativeLayout rl_talentlist_guide;
    @Bind(R.id.iv_talentlist1_guide_icon)
    ImageView iv_talentlist1_guide_icon;
    /**
     * Position passed in by the caller, 0 when the extra is absent; only the PersonMyFragment5
     * overlay places icons from it.
     */
    int tv_change2X;
    int tv_change2Y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams
                .FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it;
        // otherwise the click listener below would be set on a null field.
        setContentView(R.layout.guidepage_activity);
        ButterKnife.bind(this);
        //初始化监听
        ll_know_btn.setOnClickListener(this);

        //初始化数据
        String guidPageType = getIntent().getStringExtra("guidPageType");
        int tv_change2X = getIntent().getIntExtra("tv_change2X", 0);
        int tv_change2Y = getIntent().getIntExtra("tv_change2Y", 0);
        // Copied into the fields before initView is called, because initView reads the fields and
        // not these locals.
        this.tv_change2X = tv_change2X;
        this.tv_change2Y = tv_change2Y;
        initView(guidPageType);
    }

    private void initView(String guidPageType) {
        //获取屏幕的宽度
        int width = DensityUtil.getScreenWidth(this);
        int height = DensityUtil.getScreenHeight(this);

        // Scale factors from a 750 by 1334 design to the real screen: on a 1080 by 1920 screen
        // width1 is 1.44 and height1 about 1.439, so a design offset of 152 becomes a top margin
        // of about 218 once setLayoutPar truncates it.
        float width1 = width / 750f;//宽度比
        float height1 = height / 1334f;//高度比
        // A null or empty type becomes an empty string so the equals calls below cannot throw; it
        // then matches no branch and no overlay is made visible.
        if (TextUtils.isEmpty(guidPageType))
            guidPageType = "";
        if (guidPageType.equals("PersonMyFragment5")) {//首页个人模块引导页控件
            rl_dao_value.setVisibility(View.VISIBLE);
            // Places the down arrow at a third of the caller's x plus 18dp across and two thirds
            // of its y minus 5dp down; for x 300 and y 600 that is 100 px plus 18dp and 400 px
            // minus 5dp.
            setLayoutPar(iv_arrowdow_guid_icon, tv_change2X / 3 + DensityUtil.dip2px(this, 18),
                    tv_change2Y * 2 / 3 - DensityUtil.dip2px(this, 5), 0, 0);
            setLayoutPar(iv_up_guid_icon, tv_change2X, tv_change2Y, 0, 0);

            GlobalUtil.setGuidPagePersonMyFragment5(this, guidPageType);
        } else if (guidPageType.equals("FriendFragment1")) {//人脉引导页控件
            rl_friend_guide.setVisibility(View.VISIBLE);
            // The text icon keeps 20dp from both sides and the bottom, with its top at a fifth of
            // the screen height; the arrow below starts at mid-width and keeps 64dp from the
            // bottom.
            setLayoutPar(iv_friend_guid_text_icon, DensityUtil.dip2px(this, 20), DensityUtil.getScreenHeight(this) / 5, DensityUtil.dip2px(this, 20), DensityUtil.dip2px(this, 20));
            setLayoutPar(iv_arrowleft_guid_icon,
                    DensityUtil.getScreenWidth(this) / 2, 0, 0, DensityUtil.dip2px(this, 64));

            GlobalUtil.setGuidPageFriendFragment1(this, guidPageType);
        } else if (guidPageType.equals("PositionFragment")) {//职位页面首页引导页控件
            rl_position_list_guide.setVisibility(View.VISIBLE);

            GlobalUtil.setGuidPagePositionFragment(this, guidPageType);
        } else if (guidPageType.equals("PopSelecteListActivity")) {//下拉筛选引导页控件
            rl_position_select_guide.setVisibility(View.VISIBLE);
            int pad = tv_change2X * 2 / 3;
            setLayoutPar(iv_popselecte_position_guid_icon, 28 * width1, 152 * height1, 41 * width1, 33 * height1);
            GlobalUtil.setGuidPagePopSelecteListActivity(this, guidPageType);
        } else if (guidPageType.equals("PositionManageActivity")) {//职位管理引导页控件
            rl_position_manager_guide.setVisibility(View.VISIBLE);

            GlobalUtil.setGuidPagePositionManageActivity(this, guidPageType);
        } else if (guidPageType.equals("PositionFragment2TalentList")) {//人才列表引导页控件
            rl_talentlist_guide.setVisibility(View.VISIBLE);
            // Only the vertical margins scale with the screen height, while left and right stay 0.
            setLayoutPar(iv_talentlist1_guide_icon, 0, 180 * height1, 0, 16 * height1);

            GlobalUtil.setGuidPagePositionFragment2TalentList(this, guidPageType);
        }
    }

    /**
     * Requires the icon's parent to be a RelativeLayout, since its existing params are cast to
     * that type. Float margins are truncated toward zero, and setting the params again makes the
     * view lay out with the new margins.
     */
    private void setLayoutPar(ImageView ivIcon, float left, float top, float right, float down) {
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
        par.setMargins((int) left, (int) top, (int) right, (int) down);
        ivIcon.setLayoutParams(par);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard and closes the guide, then sets no enter animation and
            // anima_up_out as the exit animation; overridePendingTransition has to follow finish
            // for it to apply to this close.
            case R.id.ll_know_btn:
                GlobalUtil.hideSoftKeyboard(this);//隐藏软件盘
                finish();
                overridePendingTransition(0, R.anim.anima_up_out);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the guide with the same exit animation as the button but does not hide the
        // keyboard, and the event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.anima_up_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
