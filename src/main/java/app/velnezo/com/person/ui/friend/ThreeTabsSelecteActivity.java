/*
 * Shows a two-level tag picker built from a list of ThreeTabsEntity that arrives serialized in the
 * starting intent. On each resume, every top-level entry becomes a row with a title and a
 * FlowLayout of TagViews for its second-level items. Tapping a tag selects it, deselects the
 * previously selected tag, stores its id and parent id, and opens PopSelecteListActivity with the
 * third-level list under request 1004. A 2017 result from that screen is passed straight back to
 * this screen's caller. A separate popup path pages third-level items in a BezierViewPager and
 * returns the chosen ids with result code 200.
 */
package app.velnezo.com.person.ui.friend;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.TabsPagerAdapter;
import app.velnezo.com.bezierviewpagercompile.BezierRoundView;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.person.ui.view.MyFlowLayout;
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

public class ThreeTabsSelecteActivity extends BaseActivity implements
        View.OnClickListener, CallNetUtil.NewHandlerResult {

    private BezierRoundView br_root;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_second_tabs_root)
    LinearLayout llSecondTabsRoot;
    @Bind(R.id.sl_view)
    ScrollView slView;
    @Bind(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @Bind(R.id.tv_tab_selected)
    TextView tvTabSelected;
    @Bind(R.id.layout_select)
    LinearLayout layoutSelect;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    private String title;
    private String rightbtn;
    private int type;
    private String tabs_title;
    private String value;
    private String mJob2ID;
    private TabsPagerAdapter tabsAdapter;
    private PopupWindow mItemPopupWindow;
    private BezierViewPager vp_root;

    /**
     * Starts as an empty list and is replaced in initView by the list from the intent.
     */
    private List<ThreeTabsEntity> mDatas = new ArrayList<>();
    //标签选择集合
    private int mId = -1, mSecondId = -1, mThreeId = -1;
    private ImageView iv_indexup;
    private ImageView iv_indexdown;
    /**
     * Both are filled in onCreate. They set the popup's width and decide whether it opens above or
     * below its anchor.
     */
    private int screenhight = 0;
    private int screenwidth = 0;
    /**
     * Holds the currently selected tag, so a new selection can toggle it off. It is null when
     * nothing is selected.
     */
    private TagView preTagText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_tabs_selecte);
        // Must run before initView, because initDataByType already uses the bound layoutSelect.
        ButterKnife.bind(this);
        initView();
        screenhight = DensityUtil.getScreenHeight(this);
        screenwidth = DensityUtil.getScreenWidth(this);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. When mDatas is non-empty, the rows are rebuilt from scratch.
        initTags();
    }

    private void initListener() {
       // View.setOnScrollChangeListener exists only from API 23. On older versions, scrolling
       // leaves the popup open.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            slView
                    .setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        public void onScrollChange(View v, int scrollX,
                                                   int scrollY, int oldScrollX, int oldScrollY) {
                            if (mItemPopupWindow != null && mItemPopupWindow.isShowing()) {
                                mItemPopupWindow.dismiss();
                            }
                        }
                    });
        }
    }


    private void initView() {
        //取值
        type = getIntent().getIntExtra("type", 0);
        // A null or empty id means no tag starts preselected (see the name check in the tag
        // builder).
        mJob2ID = getIntent().getStringExtra("mJob2ID");
        Bundle bundle = getIntent().getBundleExtra("datas");
        // Precondition: the intent must carry a "datas" bundle holding the list under the key
        // "ThreeTabsEntity". Without it, getBundleExtra returns null and this line throws.
        mDatas = (List<ThreeTabsEntity>) bundle.getSerializable("ThreeTabsEntity");
        // Must come before the head view is set up, because it fills title and rightbtn.
        initDataByType();

        mHeadView.setTxvTitle(title);
        mHeadView.setTxvExt(rightbtn);
        // The right-hand text is set but kept hidden.
        mHeadView.getTxvExt().setVisibility(View.GONE);
        mHeadView.getIbtReturn().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
    }

    /**
     * Builds the popup from one inflated layout: a pager over viewList with a round page
     * indicator, and up and down arrow images. The popup is full screen width, 138dp tall and not
     * focusable. Dismissing it restores the window alpha to 1.
     */
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.item_second_tabs_popwindow, null);
        vp_root = (BezierViewPager) view.findViewById(R.id.vp_root);
        br_root = (BezierRoundView) view.findViewById(R.id.br_root);
        iv_indexup = (ImageView) view.findViewById(R.id.iv_indexup);
        iv_indexdown = (ImageView) view.findViewById(R.id.iv_indexdown);
        view.setFocusableInTouchMode(true);
        //初始化ViewPage以及BezierRoundView
        tabsAdapter = new TabsPagerAdapter(viewList);
        vp_root.setAdapter(tabsAdapter);
        br_root.setBezRoundColor(getResources().getColor(R.color.white));
        br_root.setBezRoundColor(getResources().getColor(R.color.white));
        br_root.setStrokeColor(getResources().getColor(R.color.white2));
        br_root.setRadius(DensityUtil.dip2px(this, 3));
        // The indicator shows one dot per page in viewList, so it has to be set after viewList is
        // filled.
        br_root.setRoundCount(viewList.size());
        br_root.attach2ViewPage(vp_root);

        mItemPopupWindow = new PopupWindow(view, screenwidth, DensityUtil.dip2px(this, 138), false);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        //popwindow消失时恢复背景透明度
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((float) 1);
            }
        });
        //点击popwindow外部可关闭
        mItemPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 设置主窗体的透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Fills a MyFlowLayout with zero-margin text items for third-level entries. Clicking one
     * stores its id as mThreeId, closes the popup and finishes with result code 200. The result
     * carries mId, mSecondId, mThreeId and the trimmed name in a "datas" bundle.
     */
    private void initFlowLayout(MyFlowLayout flowLayout, List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> list) {
        flowLayout.removeAllViews();
        //直接创建layoutparams的对象,指定子view的大小,因为一般子view的大小
        //都是一样的,所以可以实现复用,提高效率
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0);
        lp1.rightMargin = DensityUtil.dip2px(activity, 0);
        lp1.topMargin = DensityUtil.dip2px(activity, 0);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 0);
        //添加标签
        for (int i = 0; i < list.size(); i++) {
            final ThreeTabsEntity.SecondSonBean.ThreeSonBean bean = list.get(i);
            View view = View.inflate(activity, R.layout.item_text_view_popwindow, null);
            TextView tv = (TextView) view;
            tv.setText(bean.getName().trim());
            tv.setPadding(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 0), DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 20));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mThreeId = Integer.valueOf(bean.getId());
                    //跳转
                    if (mItemPopupWindow != null && mItemPopupWindow.isShowing()) {
                        mItemPopupWindow.dismiss();
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mId", mId);
                    bundle.putSerializable("mSecondId", mSecondId);
                    bundle.putSerializable("mThreeId", mThreeId);
                    bundle.putSerializable("mPositionName", bean.getName().trim());
                    intent.putExtra("datas", bundle);

                    // Code 200 sends the result straight to this screen's caller. It is separate
                    // from the 2017 code relayed in onActivityResult.
                    setResult(200, intent);
                    finish();
                }
            });
            flowLayout.addView(tv, lp1);

            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = FlowLayout.LayoutParams.WRAP_CONTENT;
            params.height = FlowLayout.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
        //强制重绘一次
        flowLayout.requestLayout();
    }

    List<View> viewList = new ArrayList<>();

    /**
     * Builds one popup page from the list. The page's flow layout is measured against the screen
     * width, its height is set to the height the layout reports, and the page is appended to
     * viewList.
     */
    public void inflateView(List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> list) {
        View view = View.inflate(this, R.layout.item_popwindow_page_view, null);
        MyFlowLayout flowLayout = (MyFlowLayout) view.findViewById(R.id.fl_label);
        initFlowLayout(flowLayout, list);
        // Measuring here, before the view is attached, is what makes getCurentIndex and
        // getCurentHeight available on the next lines.
        flowLayout.mesure(screenwidth, 0);
        //获得当前的索引
        int index = flowLayout.getCurentIndex();
        int height = flowLayout.getCurentHeight();
        //重新设置flowlayout的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flowLayout.getLayoutParams();
        params.height = height;
        flowLayout.setLayoutParams(params);
        //添加view
        viewList.add(view);
        if (index > 0 && index < list.size() - 1) {
            List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> newlist = new ArrayList<>();
            for (int i = index + 1; i < list.size(); i++) {
                newlist.add(list.get(i));
            }
        }
    }

    /**
     * 跟新标签view
     */
    public void changeItemPopupWindowState(View itemViewMore, List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> list) {
        //根据标签重新绘制popwindow
        viewList.clear();
        tabsAdapter = new TabsPagerAdapter(viewList);
        vp_root.setAdapter(tabsAdapter);
        br_root.setRoundCount(viewList.size());
        br_root.attach2ViewPage(vp_root);

        //如果标签超过一行，使用viewpage绘制
        if (viewList.size() > 1) {
            br_root.setVisibility(View.VISIBLE);

        } else {
            br_root.setVisibility(View.INVISIBLE);
        }
        if (itemViewMore != null) {
            int[] location = new int[2];
            itemViewMore.getLocationOnScreen(location);
            //判断pop是显示在上方还是下方
            int space = screenhight - location[1] - itemViewMore.getHeight();
            if (space > mItemPopupWindow.getHeight() + 10) {
                iv_indexdown.setVisibility(View.GONE);
                iv_indexup.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_indexup.getLayoutParams();
                // Puts the arrow's left edge 8dp left of the anchor's horizontal center. For an
                // anchor at x = 200, 120 wide, density 3: 200 + 60 - 24 = 236.
                int leftMargin = location[0] + itemViewMore.getWidth() / 2 - DensityUtil.dip2px(this, 8);
                params.setMargins(leftMargin, 0, 0, 0);
                iv_indexup.setLayoutParams(params);
                // x is 0 because the popup spans the full screen width. The 10px gap matches the
                // margin used in the space check.
                mItemPopupWindow.showAtLocation(itemViewMore, Gravity.NO_GRAVITY, 0, location[1] + itemViewMore.getHeight() + 10);
            } else {
                iv_indexdown.setVisibility(View.VISIBLE);
                iv_indexup.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_indexdown.getLayoutParams();
                int leftMargin = location[0] + itemViewMore.getWidth() / 2 - DensityUtil.dip2px(this, 8);
                params.setMargins(leftMargin, 0, 0, 0);
                iv_indexdown.setLayoutParams(params);
                mItemPopupWindow.showAtLocation(itemViewMore, Gravity.NO_GRAVITY, 0, location[1] - mItemPopupWindow.getHeight() - 10);
            }
        }
    }

    /**
     * Sets the header texts for type 0 or 1. Any other type leaves title and rightbtn null and
     * layoutSelect visible.
     */
    private void initDataByType() {
        switch (type) {
            case 0:
                title = "期望职位";
                rightbtn = "选好了";
                layoutSelect.setVisibility(View.GONE);
                break;
            case 1:
                title = "职位名称";
                rightbtn = "选好了";
                layoutSelect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * doInBackground does no work. The progress bar is shown first, and the rows are then built on
     * the main thread in onPostExecute. With an empty mDatas, nothing is built and the bar stays
     * visible.
     */
    private void initTags() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (mDatas.size() != 0) {
                    //获取数据集合，调整界面，setdatas
                    llSecondTabsRoot.removeAllViews();
                    for (final ThreeTabsEntity entity :
                            mDatas) {
                        View view = View.inflate(activity, R.layout.item_second_tabs_select, null);//加载单个布局
                        //初始化布局的控件
                        TextView tv = (TextView) view.findViewById(R.id.tv_tabs_title);
                        tv.setText(entity.getName().trim());
                        //zhidingFlowlayout的id，不用创建
                        FlowLayout flLabel = (FlowLayout) view.findViewById(R.id.fl_label);
                        // Passes the selected and default text colors that each TagView toggles
                        // between.
                        initFlowLayout(flLabel, entity.getSon(), R.layout.tag_layout_selector, getResources().getColor(R.color.color_29a1f7), getResources().getColor(R.color.color_999));
                        llSecondTabsRoot.addView(view);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    //初始化flowlayout
    private void initFlowLayout(FlowLayout flowLayout, final List<ThreeTabsEntity.SecondSonBean> list, int resId, final int selectedTextColor, final int defTextColor) {
        //直接创建layoutparams的对象,指定子view的大小,因为一般子view的大小
        //都是一样的,所以可以实现复用,提高效率
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(this, 0);
        // 15dp on the right and 5dp above and below space the tags apart. This single params
        // object is used for every tag.
        lp1.rightMargin = DensityUtil.dip2px(this, 15);
        lp1.topMargin = DensityUtil.dip2px(this, 5);
        lp1.bottomMargin = DensityUtil.dip2px(this, 5);
        //填充模版，ViewGoup必须是flowLayout
        //添加标签
        for (int i = 0; i < list.size(); i++) {
            final ThreeTabsEntity.SecondSonBean bean = list.get(i);
            // The root of the resId layout must be a TagView, or this cast fails.
            final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
            tagText.setText(bean.getName().trim());
            final int position = i;
            /**
             * 设置标签选择改变状态
             */
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更改TextView的颜色
                    tagText.setTextColor(selectedTextColor, defTextColor);
                    if (mItemPopupWindow != null && mItemPopupWindow.isShowing()) {
                        mItemPopupWindow.dismiss();
                    }
                    //设置标签的背景
                    tagText.changeStatus();
                    // changeStatus has just toggled the tag, so isChoose tells whether this tap
                    // selected it or deselected it.
                    if (tagText.isChoose())//选中
                    {
                        //取值
                        mSecondId = Integer.valueOf(list.get(position).getId());
                        mId = Integer.valueOf(list.get(position).getParentid());
                        //取消上一个标签选中的状态
                        if (preTagText != null) {
                            //取消选中的颜色
                            preTagText.changeStatus();//改变之前标签的状态
                        }
                        // The old tag has been toggled off, so it is safe to replace the
                        // reference. Only one tag is ever marked at a time.
                        preTagText = tagText;
                        //如果选中，跳转，取消之前标签
                        Intent intent = new Intent(activity, PopSelecteListActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title", tagText.getText());
                        Bundle bundle = new Bundle();
                        // The chosen item's third-level list is handed to the next screen.
                        bundle.putSerializable("ThreeTabsEntity.SecondSonBean.ThreeSonBean", (Serializable) list.get(position).getSon());
                        intent.putExtra("datas", bundle);
                        // Request code 1004 is the one onActivityResult handles.
                        changeActivity(intent, 1004);//标识
                    } else {
                        // A deselected tag clears the reference, so the next selection won't
                        // toggle it again. mId and mSecondId keep their last values.
                        preTagText = null;
                    }

                }
            });
            // Mapping null to "" keeps equals from failing. If several tags match, the last one
            // becomes preTagText, although each match is marked.
            String name = TextUtils.isEmpty(mJob2ID) ? "" : mJob2ID;
            if (name.equals(bean.getId())) {
                tagText.setTextColor(selectedTextColor, defTextColor);
                tagText.changeStatus();
                preTagText = tagText;
            }
            flowLayout.addView(tagText, lp1);
            //重新设置View的宽高
            tagText.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8));
            ViewGroup.LayoutParams params = tagText.getLayoutParams();
            params.width = FlowLayout.LayoutParams.WRAP_CONTENT;
            params.height = FlowLayout.LayoutParams.WRAP_CONTENT;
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
        // Only result code 2017 is acted on. For request 1004, the child's data is passed
        // unchanged to this screen's caller and the screen finishes; any other result leaves the
        // screen open.
        if (resultCode == 2017) {//留个标识
            switch (requestCode) {
                case 1004:
                    setResult(2017, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
