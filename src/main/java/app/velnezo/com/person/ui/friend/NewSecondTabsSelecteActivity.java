/*
 * Lets the user pick second-level industry tags under a list of level-one entries. The caller
 * passes a Bundle "datas" holding the level-one list, the already selected ids and, when type is
 * 1, their parent ids. The level-one list fills rv_level1, and after a short delay the item at
 * listIndex is clicked. initTags takes a level-one entry, clears the flow layout and posts a
 * message, and the handler then builds one TagView per child. With type 1 a tap makes that tag the
 * only selection and returns the ids with result code 200; otherwise taps toggle ids in mIds and
 * mParentIds.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.adapter.IndustryLevel1Adapter;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSecondTabsSelecteActivity extends BaseActivity {


    @Bind(R.id.head_view)
    HeadView2 mHeadView;

    public IndustryLevel1Adapter adapter;

    @Bind(R.id.fl_label)
    FlowLayout fl_label;

    @Bind(R.id.rv_level1)
    XRecyclerView rv_level1;

    /**
     * Level-one entries, each with its child tags.
     */
    public List<CompanyWelfareEntity> mDatas = new ArrayList<>();
    /**
     * Ids of the chosen child tags. Each tap that selects a tag appends its id here and its upid
     * to mParentIds in the same step.
     */
    public List<Integer> mIds = new ArrayList<>();
    public List<Integer> mParentIds = new ArrayList<>();


    /**
     * Value 1 means single choice with an immediate return. Any other value lets tags be toggled
     * freely.
     */
    private int type;

    private List<CompanyWelfareEntity.SonBean> sonBean;

    /**
     * The tag selected most recently, used in single-choice mode to deselect it before another is
     * chosen.
     */
    private TagView preTagText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_second_tabs_selecte);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        type = getIntent().getIntExtra("type", 0);
        listIndex = getIntent().getIntExtra("listIndex", 0);
        // The "datas" bundle is required; without it getBundleExtra returns null and this line
        // throws. mParentIds is replaced only for type 1 and otherwise stays the empty list.
        mIds = (List<Integer>) getIntent().getBundleExtra("datas").getSerializable("mIds");
        if (type==1) {
            mParentIds = (List<Integer>) getIntent().getBundleExtra("datas").getSerializable("mParentIds");
        }
        mDatas = (List<CompanyWelfareEntity>) getIntent().getBundleExtra("datas").getSerializable("CompanyWelfare");
        mHeadView.setTxvTitle("所属行业");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        initDataByType();
    }

    private int listIndex =0;
    public void initDataByType() {
        adapter = new IndustryLevel1Adapter(this, mDatas, R.layout.layout_indusrylevel1_item);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this.activity, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_level1.setLayoutManager(layoutManager);

        rv_level1.setAdapter(adapter);
        rv_level1.setLoadingMoreEnabled(false);
        rv_level1.setPullRefreshEnabled(false);
        // Scrolling first lets the row at listIndex be laid out. The click then fires 50 ms later,
        // and it is skipped if the list still has no view holder for that position.
        rv_level1.scrollToPosition(listIndex);
        rv_level1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rv_level1.findViewHolderForAdapterPosition(listIndex)!=null)
                rv_level1.findViewHolderForAdapterPosition(listIndex).itemView.performClick();
            }
        }, 50);

        excuteDelayed(rv_level1, 500);


    }

    /**
     * 初始化二级标签
     */

    public void initTags(CompanyWelfareEntity welfare) {
        // Old tags are removed at once, but the new ones are built by the handler on a later pass
        // of the message loop. A null child list leaves the layout empty.
        fl_label.removeAllViews();
        this.sonBean = welfare.getSon();
        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        mHandler.sendMessage(msg);
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so tag
     * building runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (sonBean != null) {
                        initFlowLayout(fl_label, sonBean, R.layout.tag_layout_selector,
                                getResources().getColor(R.color.color_29a1f7),
                                getResources().getColor(R.color.color_999));
                    }
                    break;
            }
        }
    };

    private void initFlowLayout(FlowLayout flowLayout, final List<CompanyWelfareEntity.SonBean> list, int resId,
                                final int selectedTextColor, final int defTextColor) {

        // One LayoutParams instance is shared by every tag: 15 dp on the right and 5 dp above and
        // below.
        ViewGroup.MarginLayoutParams lp5 = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp5.leftMargin = DensityUtil.dip2px(this, 0);
        lp5.rightMargin = DensityUtil.dip2px(this, 15);
        lp5.topMargin = DensityUtil.dip2px(this, 5);
        lp5.bottomMargin = DensityUtil.dip2px(this, 5);


        for (int i = 0; i < list.size(); i++) {
            final CompanyWelfareEntity.SonBean bean = list.get(i);
            // 流布局中添加标签
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(bean.getValue().trim());
            final int finalI = i;
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles the tag's chosen state, and the lists are then updated to
                    // match.
                    tagText.setTextColor(selectedTextColor, defTextColor);
                    tagText.changeStatus();
                    // 确认是否为选中状态
                    if (tagText.isChoose()) {
                        // In single mode the previous tag is toggled off and both lists are
                        // cleared before the new id is added. For example, with id 7 chosen,
                        // tapping id 9 deselects 7, leaves mIds as [9] and returns at once.
                        if (type ==1 && preTagText!=null) {
                            preTagText.changeStatus();

                        }

                        if (type==1){
                            mIds.clear();
                            mParentIds.clear();
                        }

                        mIds.add(list.get(finalI).getId());
                        mParentIds.add(list.get(finalI).getUpid());
                        preTagText = tagText;
                        if (type ==1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mIds", (Serializable) mIds);
                            bundle.putSerializable("mParentIds", (Serializable) mParentIds);

                            intent.putExtra("datas", bundle);
                            NewSecondTabsSelecteActivity.this.setResult(200, intent);
                            finish();
                        }

                    } else {
                        // Integer.valueOf selects List.remove(Object), which removes by value;
                        // List.remove(int) would remove by position instead.
                        mIds.remove(Integer.valueOf(list.get(finalI).getId()));
                        mParentIds.remove(Integer.valueOf(list.get(finalI).getUpid()));
                        preTagText = null;

                    }
                }
            });


            // Tags whose id is already in mIds start selected and become preTagText, so a
            // single-choice tap can deselect them.
            if (mIds.contains(Integer.valueOf(bean.getId()))) {
                tagText.setTextColor(selectedTextColor, defTextColor);
                tagText.changeStatus();
                preTagText = tagText;
            }

            flowLayout.addView(tagText, lp5);

            // Padding is 15 dp horizontally and 8 dp vertically. The params are reset to wrap
            // content after addView has attached them.
            tagText.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8));
            ViewGroup.LayoutParams params = tagText.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tagText.setLayoutParams(params);
        }
    }
}
