/*
 * Lets the user pick expected positions from a three-level tree passed in the launching Intent.
 * initView reads the mode, the preselected ids and two list positions from the extras, then
 * initDataByType fills the left list and, after 50 ms, clicks the row at listIndex as if it were
 * tapped. initTags passes an entry's children through mHandler to initDataByType3, which fills the
 * right list and clicks the row at IndexLevel3 the same way. initFlowLayout turns third-level
 * items into toggleable tags that keep mJob3ID and mJob2ID in step. In single mode (type 1), a tap
 * returns the chosen position with result code 2017 and closes the screen.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PositionLevel2to3Adapter;
import app.velnezo.com.adapter.PositionLevel3Adapter;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personentity.PositionNameItemEntity;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 期望职位三级标签选择
 */

public class NewThreeTabsSelecteActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.rv_level1)
    XRecyclerView rv_level1;
    @Bind(R.id.rv_level2to3)
    XRecyclerView rvLevel2to3;

    /**
     * First-level entries read from the "datas" bundle in initView and handed to
     * PositionLevel3Adapter for the left list.
     */
    private List<ThreeTabsEntity> mDatas = new ArrayList<>();
    /**
     * Ids of the selected third-level items, seeded with at most one id from the "mJob3ID" extra
     * and updated by tag taps.
     */
    public List<Integer> mJob3ID = new ArrayList<>();

    /**
     * Upid values of the selected items, added and removed together with mJob3ID, and seeded from
     * the "mJob2ID" extra only when type is 1.
     */
    public List<Integer> mJob2ID = new ArrayList<>();


    public PositionLevel3Adapter adapter;
    public PositionLevel2to3Adapter adapter2to3;

    /**
     * Last tag switched on, or null after it is switched off; in single mode it is switched back
     * off when another tag is chosen.
     */
    private TagView preTagText;  //选中的控件

    /**
     * Adapter positions clicked automatically once each list is filled; both default to 0 when the
     * extra is absent.
     */
    private int listIndex = 0;
    private int IndexLevel3 =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_three_tabs_selecte);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 1：单选，选中后直接返回结果
     */
    private int type;

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It requires a "datas"
     * bundle extra, since getBundleExtra returns null without one and the read below would then
     * fail. The id extras are strings that must parse as integers, so "42" becomes the list [42].
     */
    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        listIndex = getIntent().getIntExtra("listIndex", 0);
        IndexLevel3 = getIntent().getIntExtra("IndexLevel3", 0);
        String sJob3ID = getIntent().getStringExtra("mJob3ID");
        if (!TextUtils.isEmpty(sJob3ID)) {
            List<Integer> job3ID = new ArrayList<Integer>();
            job3ID.add(Integer.parseInt(sJob3ID));
            mJob3ID = job3ID;
        }
        // The second-level id is seeded only in single mode, so in multi mode mJob2ID starts
        // empty.
        if (type == 1) {
            String sJob2ID = getIntent().getStringExtra("mJob2ID");
            if (!TextUtils.isEmpty(sJob2ID)) {
                List<Integer> job2ID = new ArrayList<Integer>();
                job2ID.add(Integer.parseInt(sJob2ID));
                mJob2ID = job2ID;
            }
        }
        Bundle mDatas2 = getIntent().getBundleExtra("datas");
        // Unchecked cast: the value stored under "ThreeTabsEntity" is taken to be a List of
        // ThreeTabsEntity.
        mDatas = (List<ThreeTabsEntity>) mDatas2.getSerializable("ThreeTabsEntity");
        mHeadView.setTxvTitle("期望职位");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDataByType();
    }

    /**
     * Sets up the left list as a single vertical column with paging and pull-to-refresh turned
     * off. After 50 ms it clicks the row at listIndex, but only if that row has a view holder by
     * then; otherwise nothing is chosen automatically.
     */
    public void initDataByType() {
        adapter = new PositionLevel3Adapter(this, mDatas, R.layout.layout_indusrylevel1_item);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_level1.setLayoutManager(layoutManager);
        rv_level1.setAdapter(adapter);
        rv_level1.setLoadingMoreEnabled(false);
        rv_level1.setPullRefreshEnabled(false);
        // Scrolling first brings the target row toward the screen, so the lookup 50 ms later has a
        // chance of finding a holder; a row that is not laid out has none.
        rv_level1.scrollToPosition(listIndex);
        excuteDelayed(rv_level1, 500);
        rv_level1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rv_level1.findViewHolderForAdapterPosition(listIndex)!=null)
                rv_level1.findViewHolderForAdapterPosition(listIndex).itemView.performClick();
            }
        },50);


    }

    /**
     * Same setup as initDataByType, but for the right list and the row at IndexLevel3. Each call
     * builds a new adapter and layout manager, replacing whatever the list showed before.
     */
    public void initDataByType3(List<ThreeTabsEntity.SecondSonBean> mDatas3){
        adapter2to3 = new PositionLevel2to3Adapter(this, mDatas3, R.layout.item_second_tabs_select);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLevel2to3.setLayoutManager(layoutManager);
        rvLevel2to3.setAdapter(adapter2to3);
        rvLevel2to3.setLoadingMoreEnabled(false);
        rvLevel2to3.setPullRefreshEnabled(false);
        excuteDelayed(rvLevel2to3, 500);
        rvLevel2to3.scrollToPosition(IndexLevel3);
        rvLevel2to3.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvLevel2to3.findViewHolderForAdapterPosition(IndexLevel3)!=null)
                rvLevel2to3.findViewHolderForAdapterPosition(IndexLevel3).itemView.performClick();
            }
        },50);
    }

    /**
     * Does nothing when the entry has no children. Otherwise it stores them in sonBeans and posts
     * message 100, so the right list is rebuilt later by mHandler instead of inside the caller.
     */
    public void initTags(ThreeTabsEntity entity) {
        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        if (entity.getSon() != null) {
            sonBeans = entity.getSon();
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Read only when message 100 is handled, so a second initTags before that point replaces the
     * children that get shown.
     */
    private List<ThreeTabsEntity.SecondSonBean> sonBeans;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity; any
     * what value other than 100 is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    initDataByType3(sonBeans);
                    break;
            }
        }
    };

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; a freshly loaded drawable has empty bounds and would not show.
     */
    public void drawable2TextView(TextView textView, int res) {
        Drawable drawable = activity.getResources().getDrawable(res/*这里是个图标*/);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 5));//设置图标与文字的距离
    }

    /**
     * Fills flowLayout with a leading add tag followed by one tag per item, and resId must inflate
     * to a TagView. Items whose trimmed name contains "其他" get no visible tag and instead become
     * the add tag's target. Views are only ever added here, so calling this twice on the same
     * layout duplicates its tags.
     */
    public void initFlowLayout(final FlowLayout flowLayout, List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> list, int resId, final int selectedTextColor, final int defTextColor) {
        // Margins of 0 left, 15 dp right and 5 dp top and bottom leave a gap after each tag and
        // between rows.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(this, 0);
        lp1.rightMargin = DensityUtil.dip2px(this, 15);
        lp1.topMargin = DensityUtil.dip2px(this, 5);
        lp1.bottomMargin = DensityUtil.dip2px(this, 5);
        // Index 0 holds a blank bean used only for the add tag, so item k of list sits at index
        // k+1; a list of 3 items gives 4 passes of the loop.
        List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> totalList = new ArrayList<>();
        ThreeTabsEntity.SecondSonBean.ThreeSonBean threeSonBean = new ThreeTabsEntity.SecondSonBean.ThreeSonBean();
        totalList.add(threeSonBean);
        totalList.addAll(list);
        final PositionNameItemEntity[] otherBean = new PositionNameItemEntity[1];
        // Assigned on every branch before the check at the end of the loop; true means the tag is
        // built but never added to the layout.
        boolean isOther;
        for (int i = 0; i < totalList.size(); i++) {
            final int finalI = i;
           final TagView tagText = (TagView) LayoutInflater.from(NewThreeTabsSelecteActivity.this).inflate(resId, null);
            final ThreeTabsEntity.SecondSonBean.ThreeSonBean bean = totalList.get(i);
            if (finalI == 0) {
                isOther = false;
                tagText.setText("添加职位");
                tagText.setTextColor(getResources().getColor(R.color.color_29A1F7));
                drawable2TextView(tagText, R.drawable.add_icon);
                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // otherResultBean is taken from this list's own "other" item. Without
                        // one, this tag does nothing.
                        otherResultBean = otherBean[0];
                        if (otherResultBean != null) {
                            // Opens a dialog whose four button callbacks do nothing; only
                            // callBackMessage acts.
                            GlobalUtil.showTipsDialog3(activity, true, "请添加职位", "", new DownLoadInterFace() {
                                @Override
                                public void clickBtn0() {

                                }

                                @Override
                                public void clickBtn1() {

                                }

                                @Override
                                public void clickBtn2() {

                                }

                                @Override
                                public void clickBtn3() {

                                }

                                @Override
                                public Object callBackMessage(Object obj) {
                                    // The String passed back by the dialog replaces the other
                                    // item's name, and the item is returned like a normal pick
                                    // under "resultData" in the "PopSelecteListActivity" bundle.
                                    String name = (String) obj;
                                    if (otherResultBean != null){
                                        otherResultBean.setPositionName(name);
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("resultData", otherResultBean);
                                        intent.putExtra("PopSelecteListActivity", bundle);
                                        setResult(2017, intent);
                                        finish();
                                    }
                                    return null;
                                }
                            });
                        }
                    }
                });
            } else {
                String name = bean.getName().trim();
                if (TextUtils.isEmpty(name)) name = "";
                // Each matching item overwrites otherResultBean and otherBean[0], so when two
                // items match, the later one wins.
                if (name.contains("其他")) {
                    otherResultBean = new PositionNameItemEntity();
                    otherResultBean.setPositionName(bean.getName());
                    otherResultBean.setPositionid(bean.getId());
                    otherResultBean.setJobtypefir(bean.getUpid());
                    otherResultBean.setJobtypesec(bean.getParentid());
                    otherBean[0] = otherResultBean;
                    isOther = true;
                } else {
                    isOther = false;
                }
                tagText.setText(name);
                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagText.setTextColor(selectedTextColor, defTextColor);
                        tagText.changeStatus();
                        if (tagText.isChoose()) {
                            // Single mode: switch the previous tag off and clear both id lists, so
                            // only this pick remains.
                            if (type == 1 && preTagText != null) {
                                preTagText.changeStatus();
                            }
                            if (type == 1) {
                                mJob3ID.clear();
                                mJob2ID.clear();
                            }
                            // In multi mode ids pile up without a duplicate check, so two picks
                            // under upid 5 give mJob2ID [5, 5].
                            mJob3ID.add(Integer.valueOf(bean.getId()));
                            mJob2ID.add(Integer.valueOf(bean.getUpid()));
                            preTagText = tagText;
                            //单选时点击之后直接返回所选职位
                            if (type == 1){
                                 Intent intent = new Intent();
                                PositionNameItemEntity resultBean = new PositionNameItemEntity();
                                resultBean.setPositionName(bean.getName());
                                resultBean.setPositionid(bean.getId());
                                resultBean.setJobtypefir(bean.getUpid());
                                resultBean.setJobtypesec(bean.getParentid());
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("resultData", resultBean);
                                intent.putExtra("PopSelecteListActivity", bundle);
                                setResult(2017, intent);
                                finish();
                            }
                        } else {
                            // Removal goes by value through Integer.valueOf, not by index, and
                            // drops only the first match, so [5, 5] becomes [5] after one
                            // deselect.
                            mJob3ID.remove(Integer.valueOf(bean.getId()));
                            mJob2ID.remove(Integer.valueOf(bean.getUpid()));
                            preTagText = null;
                        }
                    }
                });
                // Items already in mJob3ID start out selected, and the last of them becomes
                // preTagText so that a later pick in single mode can switch it off.
                if (mJob3ID.contains(bean.getId())) {
                    tagText.setTextColor(selectedTextColor, defTextColor);
                    tagText.changeStatus();
                    preTagText = tagText;
                }
            }
            // addView runs before getLayoutParams so the tag has layout params to adjust; the
            // padding is 15 dp across and 8 dp up and down.
            if (!isOther) {
                flowLayout.addView(tagText, lp1);
                tagText.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8));
                ViewGroup.LayoutParams params = tagText.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tagText.setLayoutParams(params);
            }
        }
    }

    /**
     * Set by initFlowLayout from the latest "other" item it meets, and read by the add tag's
     * dialog callback.
     */
    private PositionNameItemEntity otherResultBean;

}
