/*
 * Shows grouped tags from the intent and returns the chosen tag ids with result code 200. With
 * type 0 the user may pick many tags and confirms with the header's right-hand text. With type 1
 * only one tag may be picked, and the screen returns as soon as it is tapped. mIds and mParentIds
 * arrive with the intent, mark which tags start selected, and change on every tap. Setup happens
 * once in onCreate: initView reads the extras, initDataByType sets the header text, and initTags
 * builds one row per group.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondTabsSelecteActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.sl_view)
    ScrollView slView;
    @Bind(R.id.ll_second_tabs_root)
    LinearLayout llSecondTabsRoot;
    @Bind(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @Bind(R.id.tv_tab_selected)
    TextView tvTabSelected;
    @Bind(R.id.layout_select)
    LinearLayout layoutSelect;
    private String title;
    private String rightbtn;
    /**
     * Selection mode from the "type" extra: 0 picks several tags, 1 picks one tag and returns at
     * once; the default is 0.
     */
    private int type;
    /**
     * The groups to show; each group's sons become its tags.
     */
    private List<CompanyWelfareEntity> mDatas = new ArrayList<>();

    /**
     * Last selected tag. Type 1 uses it to switch the previous choice off.
     */
    private TagView preTagText;
    private String tabs_title;
    private String value;
    /**
     * Ids of the selected tags. It starts from the caller's list and is returned as the result.
     */
    private List<Integer> mIds = new ArrayList<>();
    /**
     * Upids matching the entries in mIds. It is read from the intent only for type 1 and otherwise
     * starts empty.
     */
    private List<Integer> mParentIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_tabs_selecte);
        ButterKnife.bind(this);
        initView();

        initListener();
    }

    private void initListener() {
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // The caller must pass a Bundle extra "datas" holding "mIds" and "CompanyWelfare"; type 1
        // also needs "mParentIds".
        mIds = (List<Integer>) getIntent().getBundleExtra("datas").getSerializable("mIds");
        if (type == 1) {
            mParentIds = (List<Integer>) getIntent().getBundleExtra("datas").getSerializable("mParentIds");
        }
        mDatas = (List<CompanyWelfareEntity>) getIntent().getBundleExtra("datas")
                .getSerializable("CompanyWelfare");
        // Must run before the header is set, because it assigns title and rightbtn. A type other
        // than 0 or 1 leaves both null.
        initDataByType();
        mHeadView.setTxvTitle(title);
        mHeadView.setTxvExt(rightbtn);
        // Only modes other than 1 get a save action on the header text; type 1 returns from the
        // tag tap instead.
        if (type != 1) {
            mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//保存所选
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mIds", (Serializable) mIds);
                    if (type == 1) {
                        bundle.putSerializable("mParentIds", (Serializable) mParentIds);
                    }
                    intent.putExtra("datas", bundle);
                    setResult(200, intent);
                    finish();
                }
            });
        }
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTags();
    }

    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the window's alpha and sets the attributes back on the window so the change is
        // applied.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void initDataByType() {
        switch (type) {
            case 0://公司福利
                title = "公司福利";
                rightbtn = "选好了";
                // Both known modes hide the selection summary layout.
                layoutSelect.setVisibility(View.GONE);
                break;
            case 1://三级行业标签
                layoutSelect.setVisibility(View.GONE);
                title = "所属行业";
                rightbtn = "";
                break;
        }
    }

    private void initTags() {
        // An empty list leaves the root as it is.
        if (mDatas.size() != 0) {
            llSecondTabsRoot.removeAllViews();
            for (CompanyWelfareEntity welfareEntity : mDatas) {
                View view = View.inflate(activity, R.layout.item_second_tabs_select, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_tabs_title);
                // The group's own value becomes the row heading; its sons are laid out as tags
                // below it.
                tv.setText(welfareEntity.getValue().trim());
                FlowLayout flLabel = (FlowLayout) view.findViewById(R.id.fl_label);
                initFlowLayout(flLabel, welfareEntity.getSon(), R.layout.tag_layout_selector,
                        getResources().getColor(R.color.color_29a1f7),
                        getResources().getColor(R.color.color_999));
                llSecondTabsRoot.addView(view);
            }
        }
    }

    /**
     * Adds one TagView per son. Taps toggle it and update mIds and mParentIds, and tags whose id
     * is already in mIds start selected.
     */
    private void initFlowLayout(FlowLayout flowLayout, final List<CompanyWelfareEntity.SonBean> list, int resId,
                                final int selectedTextColor, final int defTextColor) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 0);
        lp.rightMargin = DensityUtil.dip2px(this, 15);
        lp.topMargin = DensityUtil.dip2px(this, 5);
        lp.bottomMargin = DensityUtil.dip2px(this, 5);

        for (int i = 0; i < list.size(); i++) {
            final CompanyWelfareEntity.SonBean bean = list.get(i);
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(bean.getValue().trim());
            // Copy of the index that the click listener can capture.
            final int finalI = i;
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagText.setTextColor(selectedTextColor, defTextColor);
                    tagText.changeStatus();
                    if (tagText.isChoose()) {
                        // In type 1 the earlier tag is switched off and both lists are emptied, so
                        // exactly one id and upid pair is left after the add.
                        if (type == 1) {//三级行业选择模式,只能选择一个
                            if (preTagText != null) {
                                preTagText.changeStatus();
                            }
                        }
                        if (type == 1) {//行业选择模式,只能选择一个
                            mIds.clear();
                            mParentIds.clear();
                        }
                        // In type 0 the pair is appended. For example, with mIds [3], tapping a
                        // tag with id 5 and upid 1 gives mIds [3, 5] and adds 1 to mParentIds.
                        mIds.add(list.get(finalI).getId());
                        mParentIds.add(list.get(finalI).getUpid());
                        preTagText = tagText;
                        if (type == 1) {//三级行业选择模式,点击后返回
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mIds", (Serializable) mIds);
                            bundle.putSerializable("mParentIds", (Serializable) mParentIds);
                            intent.putExtra("datas", bundle);
                            setResult(200, intent);
                            finish();
                        }
                    } else {
                        // The cast to Integer picks remove(Object), which removes by value. With
                        // mIds [3, 5], deselecting id 5 removes the 5 rather than trying to remove
                        // the element at index 5.
                        mIds.remove(((Integer) list.get(finalI).getId()));
                        mParentIds.remove(((Integer) list.get(finalI).getUpid()));
                        preTagText = null;
                    }
                }
            });
            // Pre-selects tags whose id the caller passed in. The state is changed directly, so
            // the lists are not added to again, and preTagText lets a later type 1 tap switch this
            // tag off.
            if (mIds.contains(bean.getId())) {
                tagText.setTextColor(selectedTextColor, defTextColor);
                tagText.changeStatus();
                preTagText = tagText;
            }
            // Adds the tag with the shared margins of 0, 15, 5 and 5 dp before setting padding and
            // size.
            flowLayout.addView(tagText, lp);
            tagText.setPadding(
                    DensityUtils.dp2px(activity, 15),
                    DensityUtils.dp2px(activity, 8),
                    DensityUtils.dp2px(activity, 15),
                    DensityUtils.dp2px(activity, 8));
            // Only width and height change, so the margins from lp are kept.
            ViewGroup.LayoutParams params = tagText.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            tagText.setLayoutParams(params);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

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
