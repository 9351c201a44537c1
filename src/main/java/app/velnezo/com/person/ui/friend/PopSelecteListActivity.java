/*
 * Shows a list of position tags passed in by the caller and returns the one the user picks as an
 * activity result. onCreate binds the views and reads the title and tag list from the intent. Each
 * onResume rebuilds the tags and may open a guide page. Tapping a tag copies its fields into
 * resultBean, stores it in backintent and, unless the name contains "其他", returns result code 2017
 * at once. A tag whose name contains "其他" is clicked in code and hidden, so it stays selected; the
 * button then returns it with the typed text as the position name.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.PositionNameItemEntity;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PopSelecteListActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;

    @Bind(R.id.ll_second_tabs_root)
    LinearLayout llSecondTabsRoot;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.tv_btn)
    TextView tv_btn;

    private String title;
    /**
     * The tags to show, replaced in initView by the list from the intent.
     */
    private List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> mDatas = new ArrayList<>();
    /**
     * Receives the fields of the tapped tag. It is reused for every pick, so it always holds the
     * most recent selection.
     */
    private PositionNameItemEntity resultBean = new PositionNameItemEntity();

    /**
     * The one tag currently selected, or null. It is used to switch the previous tag off and to
     * decide whether the button may return.
     */
    private TagView preTagText;
    /**
     * The result intent, filled on each selection and sent by both the tag path and the button
     * path.
     */
    private Intent backintent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_tabs_selecte1);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. The rebuild therefore removes the old tag rows
        // before adding new ones.
        initTags();
        // The guide page opens only while the stored guide value for this screen's key is empty.
        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePopSelecteListActivity(activity, "PopSelecteListActivity"))) {
            Intent intent = new Intent(activity, MyFragment2GuidePage.class);
            intent.putExtra("guidPageType", "PopSelecteListActivity");
            startActivity(intent);
            overridePendingTransition(R.anim.anima_down_in, 0);
        }
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        // The caller must pass a Bundle extra "datas" holding the list under this key;
        // getBundleExtra returns null without it. The cast is unchecked.
        mDatas = (List<ThreeTabsEntity.SecondSonBean.ThreeSonBean>) getIntent().getBundleExtra("datas").getSerializable("ThreeTabsEntity.SecondSonBean.ThreeSonBean");
        // Removes every ">>" from the title, so "销售>>" shows as "销售"; a null or empty title shows
        // as empty text.
        mHeadView.setTxvTitle(TextUtils.isEmpty(title) ? "" : title.replace(">>", ""));
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getTxvExt().setVisibility(View.GONE);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_btn.setOnClickListener(this);
    }


    private void initTags() {
        // The task does no real background work, since doInBackground returns true at once. All
        // view building happens in onPostExecute on the main thread.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // With an empty list only the tip is shown and no tag row is added.
                if (mDatas.size() == 0) {
                    tv_tip.setVisibility(View.VISIBLE);
                } else {
                    llSecondTabsRoot.removeAllViews();
                    //三级标签
                    View view1 = View.inflate(activity, R.layout.item_second_tabs_select, null);
                    // The row's heading is shrunk to 1 px, given no margins and hidden, because
                    // this screen shows a single group with no title.
                    TextView tv = (TextView) view1.findViewById(R.id.tv_tabs_title);
                    LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    tvLayoutParams.height = 1;
                    tvLayoutParams.setMargins(0, 0, 0, 0);
                    tv.setLayoutParams(tvLayoutParams);
                    tv.setVisibility(View.GONE);
                    FlowLayout flLabel = (FlowLayout) view1.findViewById(R.id.fl_label);
                    LinearLayout.LayoutParams flLayoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    flLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    flLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    flLayoutParams.setMargins(0, 0, 0, 0);
                    flLabel.setLayoutParams(flLayoutParams);
                    // Tags use the selector layout, with one colour for selected and another for
                    // default.
                    initFlowLayout(flLabel, mDatas, R.layout.tag_layout_selector,
                            getResources().getColor(R.color.color_29a1f7),
                            getResources().getColor(R.color.color_999));
                    llSecondTabsRoot.addView(view1);
                }
            }
        }.execute();
    }

    /**
     * Adds one TagView per bean to the flow layout. Every tag shares the single margin object lp:
     * 0 dp left, 15 dp right and 5 dp top and bottom.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> list, int resId,
                                final int selectedTextColor, final int defTextColor) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 0);
        lp.rightMargin = DensityUtil.dip2px(this, 15);
        lp.topMargin = DensityUtil.dip2px(this, 5);
        lp.bottomMargin = DensityUtil.dip2px(this, 5);
        for (int i = 0; i < list.size(); i++) {
            final ThreeTabsEntity.SecondSonBean.ThreeSonBean bean = list.get(i);
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(bean.getName().trim());
            // The trimmed text on screen, used below to test for "其他".
            final String positionName = tagText.getText().toString();
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Colours are set before the toggle so the new state is drawn with them.
                    tagText.setTextColor(selectedTextColor, defTextColor);
                    tagText.changeStatus();
                    // After changeStatus(), isChoose() reports the new state, so this branch means
                    // the tag was just selected.
                    if (tagText.isChoose()) {
                        // Single choice: the previously selected tag is switched off before this
                        // one takes its place.
                        if (preTagText != null) {
                            //标签只能单选
                            preTagText.changeStatus();
                        }
                        preTagText = tagText;
                        // Copies the name, id, upid and parentid of the tapped bean into
                        // resultBean, then wraps it in a Bundle under "resultData".
                        resultBean.setPositionName(bean.getName());
                        resultBean.setPositionid(bean.getId());
                        resultBean.setJobtypefir(bean.getUpid());
                        resultBean.setJobtypesec(bean.getParentid());
                        Bundle positionNameItemEntity = new Bundle();
                        positionNameItemEntity.putParcelable("resultData", resultBean);
                        backintent.putExtra(PopSelecteListActivity.class.getSimpleName(), positionNameItemEntity);
                        // A tag containing "其他" stays on screen after selection, so the user must
                        // type a position and press the button.
                        if (!positionName.contains("其他")) {
                            setResult(2017, backintent);
                            finish();
                        }
                    } else {
                        // Deselecting leaves nothing chosen, so the button will not return
                        // anything.
                        preTagText = null;
                    }
                }
            });
            // performClick runs the listener set above, which selects the tag and fills the result
            // without finishing. The tag is then hidden, so it stays selected out of sight.
            if (positionName.contains("其他")) {
                tagText.performClick();
                tagText.setVisibility(View.GONE);
            }
            // Adds the tag with the shared margins. Padding and size are set afterwards on the
            // layout params that the container created.
            flowLayout.addView(tagText, lp);
            tagText.setPadding(
                    DensityUtils.dp2px(activity, 15),
                    DensityUtils.dp2px(activity, 8),
                    DensityUtils.dp2px(activity, 15),
                    DensityUtils.dp2px(activity, 8));
            // Only width and height are changed here, so the margins given through lp are kept.
            ViewGroup.LayoutParams params = tagText.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tagText.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                // Trims the typed text. Empty or blank input shows a toast and returns nothing.
                String result = edit_content.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    activity.showToast("请输入职位");
                    return;
                }
                // Returns only while a tag is selected, usually the hidden "其他" tag. The typed
                // text replaces the position name in resultBean before backintent is sent; with no
                // tag selected the press has no effect.
                if (preTagText != null) {//有选中标签,先返回标签
                    resultBean.setPositionName(result);
                    setResult(2017, backintent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {

    }
}
