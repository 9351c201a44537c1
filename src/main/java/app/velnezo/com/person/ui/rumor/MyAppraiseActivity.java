/*
 * Shows appraisals on two pages, personal and company, in a ViewPager with two tab rows above it.
 * onCreate binds the views, sizes the header for the status bar, and builds one fragment per entry
 * in pClass before handing the list to the adapter. curentType holds the selected tab index. Both
 * a tab tap and a swipe set it, restyle the tabs through changeType, and point the pager at the
 * same index, so tabs and page stay in step.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.ui.rumor.fragment.CompanyAppraiseFragment;
import app.velnezo.com.person.ui.rumor.fragment.PersonalAppraiseFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

//我的评价
public class MyAppraiseActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener, View.OnKeyListener {


    @Bind(R.id.ibtn_back)
    ImageView ibtnBack;
    @Bind(R.id.ll_tag_tv1)
    TextView llTagTv1;
    @Bind(R.id.ll_tag_v1)
    View llTagV1;
    @Bind(R.id.ll_tag1)
    LinearLayout llTag1;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.ll_tag_tv2)
    TextView llTagTv2;
    @Bind(R.id.ll_tag_v2)
    View llTagV2;
    @Bind(R.id.ll_tag2)
    LinearLayout llTag2;
    @Bind(R.id.myViewPager)
    ViewPager myViewPager;

    private TabFragmentPagerAdapter adapter;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appraise);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);//查找控件
        // initView selects tab 0 first, and initFragments then shows page 0 to match it.
        initView();
        initFragments();
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // The pager is already on this index, so changeCenterFragment does not move it again.
            changeCenterFragment(arg0);
            curentType = arg0;
            changeType();
        }

    }

    private Fragment mContent = new Fragment();

    private void initFragments() {

        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // Clearing first means a repeated call rebuilds the list instead of appending to it.
        mFragmentList.clear();
        // Fragments are added in pClass order, so list index equals the curentType value that
        // changeType handles.
        for (int i = 0; i < pClass.length; i++) {
            Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
            mFragmentList.add(fragment);
        }
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);
        // Passing false jumps to the page without a scroll animation.
        myViewPager.setCurrentItem(0, false);

    }

    /**
     * FragmentPagerAdapter asks getItem only for positions whose fragment the manager does not
     * already hold, and it hands out the list entries by index.
     */
    static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager mfragmentManager;
        private List<Fragment> mlist;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mlist = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public int getCount() {

            // This equals pClass.length, which is 2 here.
            return mlist.size();
        }
    }

    /**
     * 0 means the first tab and 1 the second. Any other value leaves the tab styles unchanged in
     * changeType.
     */
    private int curentType = 0;

    /**
     * The selected tab gets white text and a visible indicator view. The other tab gets
     * color_72c4ff text and its indicator is set to GONE.
     */
    private void changeType() {
        switch (curentType) {
            case 0:
                llTagTv1.setTextColor(getResources().getColor(R.color.white));
                llTagTv2.setTextColor(getResources().getColor(R.color.color_72c4ff));
                llTagV1.setVisibility(View.VISIBLE);
                llTagV2.setVisibility(View.GONE);
                break;
            case 1:
                llTagTv2.setTextColor(getResources().getColor(R.color.white));
                llTagTv1.setTextColor(getResources().getColor(R.color.color_72c4ff));

                llTagV2.setVisibility(View.VISIBLE);
                llTagV1.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * The order here decides page indices. changeType and onViewClicked only handle indices 0 and
     * 1.
     */
    private Class[] pClass = new Class[]{PersonalAppraiseFragment.class, CompanyAppraiseFragment.class};
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private void initView() {

        // The cast requires ll_head's parent to be a LinearLayout. Any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) ll_head.getLayoutParams();
        int statusHeight = GlobalUtil.getStatusBarHeight(this);
        // If the status bar is 24 px and dip2px returns 96, the header is 120 px tall, and the top
        // padding leaves 96 px for content below the bar.
        rl.height = statusHeight + DensityUtil.dip2px(this, 48);
        ll_head.setLayoutParams(rl);
        ll_head.setPadding(0, statusHeight, 0, 0);
        curentType = 0;
        changeType();

    }

    @Override
    public void handlerResult(BaseResponse resVO, int request_code) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves the key event unconsumed, so normal dispatch continues.
        return false;
    }

    @OnClick({R.id.ibtn_back, R.id.ll_tag1, R.id.ll_tag2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_tag1:
                // This guard skips restyling and paging when the tapped tab is already selected.
                if (curentType != 0) {
                    curentType = 0;
                    changeType();
                    // Moving the pager fires onPageSelected, which sets the same index and
                    // restyles the tabs once more.
                    changeCenterFragment(curentType);
                }

                break;
            case R.id.ll_tag2:
                if (curentType != 1) {
                    curentType = 1;
                    changeType();
                    changeCenterFragment(curentType);
                }

                break;

        }
    }

    /***
     * 切换中间的Fragment
     * <br/>0-个人评价 1-公司评价
     *
     * @param position 页面位置
     */
    public void changeCenterFragment(int position) {
        // ViewPager clamps an index outside 0 to count minus 1 to the nearest valid page.
        myViewPager.setCurrentItem(position);
    }
}
