/*
 * Lets the user pick tags from a list supplied by the caller, then returns the chosen values.
 * onCreate binds the views, and initView reads the type, the selection limit, the preselected ids
 * and the tag list from the intent. It then sets the header text for that type and builds one
 * toggleable tag view per entry in the flow layout. Taps add or remove a tag's value in mIds, the
 * selection shared by the tag handlers and the header's right button. That button returns mIds
 * with result code 200, while the back button closes without setting a result.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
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

/**
 * 个人或企业标签选择界面
 */

public class TabsSelecteActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.tv_tabs_title)
    TextView tvTabsTitle;
    private int mApplyId;
    private int touid;
    /**
     * Values of the selected tags. initView replaces this list with the one from the intent, so
     * the empty starting list is only used before that.
     */
    private List<Integer> mIds = new ArrayList<>();
    @Bind(R.id.fl_label)
    FlowLayout flLabel;
    @Bind(R.id.sl_view)
    ScrollView slView;
    private TagView preTagText;
    private List<DataBean> mDatas = new ArrayList<>();
    private int type;
    private String title;
    private String rightbtn;
    /**
     * A value of -1 turns off the limit in the tag click handler. The default of 3 applies when
     * the extra is absent.
     */
    private int maxchoose = 3;
    private String tabs_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_selecte);
        // Binding must come before initView, because initDataByType and initTags write to the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {


    }

    private void initView() {

        type = getIntent().getIntExtra("type", 0);

        maxchoose = getIntent().getIntExtra("maxchoose", 3);

        // Both lists come from the "datas" bundle extra. If the caller leaves that bundle out,
        // getBundleExtra returns null and this line throws.
        mIds = (List<Integer>) getIntent().getBundleExtra("datas").getSerializable("mIds");

        mDatas = (List<DataBean>) getIntent().getBundleExtra("datas").getSerializable("tabs");


        // Sets title and rightbtn, so it has to run before they are passed to the header.
        initDataByType();

        mHeadView.setTxvTitle(title);
        mHeadView.setTxvExt(rightbtn);
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result uses the same "datas" and "mIds" keys the caller used, so the caller
                // reads the result the way it built the request.
                bundle.putSerializable("mIds", (Serializable) mIds);
                intent.putExtra("datas", bundle);
                setResult(200, intent);
                finish();
            }
        });
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTags();


    }

    private void initDataByType() {
        // Any type other than 0, 1 or 2 leaves title and rightbtn null and keeps the subtitle as
        // the layout defines it.
        switch (type) {
            case 0://企业
                title = "评价标签";
                rightbtn = "选好了";
                tabs_title = "选出你认为他最突出的3个特征";
                tvTabsTitle.setText(tabs_title);
                tvTabsTitle.setVisibility(View.VISIBLE);
                break;
            case 1://投递,福利
                title = "福利待遇";
                rightbtn = "保存";

                tvTabsTitle.setVisibility(View.GONE);
                break;
            case 2://个人评价对方
                title = "评价标签";
                rightbtn = "选好了";
                tabs_title = "选出你认为该企业最突出的3个特征";
                tvTabsTitle.setText(tabs_title);
                tvTabsTitle.setVisibility(View.VISIBLE);
                break;

        }
    }


    private void initTags() {
        // With an empty tag list, nothing is added to the flow layout.
        if (mDatas.size() != 0) {
            initFlowLayout(flLabel, mDatas, R.layout.tag_layout_selector, getResources().getColor(R.color.color_29a1f7), getResources().getColor(R.color.color_999));
        }
    }


    private void initFlowLayout(FlowLayout flowLayout, final List<DataBean> list, int resId, final int selectedTextColor, final int defTextColor) {
        // Every tag shares this one params object, but only its margins are kept, because width
        // and height are set again after each view is added.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(this, 0);
        lp1.rightMargin = DensityUtil.dip2px(this, 15);
        lp1.topMargin = DensityUtil.dip2px(this, 5);
        lp1.bottomMargin = DensityUtil.dip2px(this, 5);
        for (int i = 0; i < list.size(); i++) {
            final DataBean bean = list.get(i);
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(bean.getName().trim());
            final int finalI = i;
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagText.setTextColor(selectedTextColor, defTextColor);

                    // A tap is refused only when the tag is unselected, a limit is set and the
                    // limit is already reached. For example, with maxchoose 3 and three ids
                    // chosen, tapping a fourth tag shows a toast, while tapping a chosen one still
                    // deselects it.
                    if (!tagText.isChoose() && maxchoose != -1 && mIds.size() == maxchoose) {
                        showToast("最多选择" + maxchoose + "个");
                    } else {
                        tagText.changeStatus();
                        if (tagText.isChoose()) {
                            mIds.add(list.get(finalI).getValue());
                            preTagText = tagText;
                        } else {
                            // The Integer cast makes this call remove the matching value rather
                            // than the element at that index.
                            mIds.remove((Integer) list.get(finalI).getValue());
                            preTagText = null;
                        }
                    }
                }
            });
            // Tags whose value the caller preselected start as chosen, so the first tap on them
            // deselects them.
            if (mIds.contains(bean.getValue())) {
                tagText.setTextColor(selectedTextColor, defTextColor);
                tagText.changeStatus();
            }
            flowLayout.addView(tagText, lp1);
            tagText.setPadding(DensityUtils.dp2px(activity,15),DensityUtils.dp2px(activity,8),DensityUtils.dp2px(activity,15),DensityUtils.dp2px(activity,8));
            ViewGroup.LayoutParams params = tagText.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tagText.setLayoutParams(params);
        }

    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {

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


}
