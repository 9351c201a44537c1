/*
 * Shows three fragment pages in a ViewPager under a row of three tags inside a horizontal scroll
 * view. A tap on a tag goes through onClick to changeView, which restyles the tags with
 * showSwithchView and moves the pager. A swipe reaches the same pair through
 * MyPagerChangeListener.onPageSelected, which also scrolls the tag row so the chosen tag is in
 * view. Tag order, page index and the showSwithchView number stay in step: page n pairs with
 * number n+1. onCreate runs initListener before initFragments, because initFragments selects the
 * first tag by clicking it.
 */
package app.velnezo.com.newui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newui.fragment.FailHandlerFrag;
import app.velnezo.com.newui.fragment.SucessHandlerFrag;
import app.velnezo.com.newui.fragment.WaitHandlerFrag;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 通证审核
 */
@ContentView(R.layout.activity_import_wallet)
public class WalletAuditActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.head_view)
    HeadView2 mHeadView2;
    @ViewInject(R.id.myViewPager)
    android.support.v4.view.ViewPager myViewPager;
    @ViewInject(R.id.tag_curriculum_detail)
    TagWithLine tag_curriculum_detail;
    @ViewInject(R.id.tag_photo)
    TagWithLine tag_photo;
    @ViewInject(R.id.tag_chapter)
    TagWithLine tag_chapter;
    TabFragmentPagerAdapter adapter;
    //滚动条可视化距离
    private int offset = 0;
    private int scrollViewWidth = 0;
    @ViewInject(R.id.id_horizontalScrollView)
    HorizontalScrollView id_horizontalScrollView;
    /**
     * Fragment classes in page order. Indexes 0, 1 and 2 match the tags in the order that
     * changeView and onPageSelected pair them.
     */
    private Class[] pClass = new Class[]{
            WaitHandlerFrag.class,
            SucessHandlerFrag.class,
            FailHandlerFrag.class
    };
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initFragments();
    }

    private void initListener() {
        tag_curriculum_detail.getTagView().setOnClickListener(this);
        tag_photo.getTagView().setOnClickListener(this);
        tag_chapter.getTagView().setOnClickListener(this);
        id_horizontalScrollView.setSmoothScrollingEnabled(true);
    }

    private void initView() {
        // The shared DialogUtil flag is set to false here and again in onDestroy, so it is false
        // both while this screen is open and after it closes.
        DialogUtil.isNeutralBtn = false;
        // tag params
        LinearLayout.LayoutParams tag_curriculum_detail_params = (LinearLayout.LayoutParams) tag_curriculum_detail.getLayoutParams();
        // Each tag gets one third of the screen width, so the three together fill the row. For
        // example, a width of 1080 px gives 360 px per tag, and any remainder from integer
        // division is dropped.
        tag_curriculum_detail_params.width = DensityUtil.getScreenWidth(activity) / 3;
        LinearLayout.LayoutParams tag_photo_params = (LinearLayout.LayoutParams) tag_photo.getLayoutParams();
        tag_photo_params.width = DensityUtil.getScreenWidth(activity) / 3;
        LinearLayout.LayoutParams tag_chapter_test_paper_params = (LinearLayout.LayoutParams) tag_chapter.getLayoutParams();
        tag_chapter_test_paper_params.width = DensityUtil.getScreenWidth(activity) / 3;

        tag_curriculum_detail.setLayoutParams(tag_curriculum_detail_params);
        tag_photo.setLayoutParams(tag_photo_params);
        tag_chapter.setLayoutParams(tag_chapter_test_paper_params);
        mHeadView2.setTxvTitle("通证审核");


        tagInit(tag_curriculum_detail, "待处理", "tag_curriculum_detail");
        tagInit(tag_photo, "已通过", "tag_photo");
        tagInit(tag_chapter, "未通过", "tag_chapter");
    }

    /**
     * The string tag set here is what changeView(View) compares against. The third argument must
     * therefore equal one of the three strings checked there, or clicks on that tag do nothing.
     */
    private void tagInit(TagWithLine tagView, String tagTitle, String tag) {
        tagView.setTagTitle(tagTitle);
        tagView.getTagView().setTextSize(15);
        tagView.getTagView().setTag(tag);
    }
    /**
     * 初始化fragments
     */
    private void initFragments() {

        myViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        mFragmentList.clear();
        for (int i = 0; i < pClass.length; i++) {
            Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
            mFragmentList.add(fragment);
        }
        adapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);
        // performClick runs onClick for the first tag, which styles it as selected and shows page
        // 0. This only works because initListener has already attached the listeners.
        tag_curriculum_detail.getTagView().performClick();
    }
    @Event({R.id.ibtn_back})
    private void viewInjectonClick(View v) {
        switch (v.getId()) {

            case R.id.ibtn_back:
                finish();
                break;

        }
    }
    /**
     * 改变标签样式
     *
     * @param v
     */
    private void changeView(View v) {
        // Maps the string tag to a style number and a page index: the three tags go to numbers 1,
        // 2 and 3 and to pages 0, 1 and 2. A tag matching none of the strings changes nothing.
        if (v.getTag().equals("tag_curriculum_detail")) {
            showSwithchView(1);
            changeCenterFragment(0);
        } else if (v.getTag().equals("tag_photo")) {
            showSwithchView(2);
            changeCenterFragment(1);
        } else if (v.getTag().equals("tag_chapter")) {
            showSwithchView(3);
            changeCenterFragment(2);
        }
    }
    /**
     * 改变标签样式
     *
     * @param tag
     */
    public void changeView(int tag) {
        // Only 0 and 2 are handled, and any other value does nothing. Each case clicks tag_photo
        // first and then the target tag, so the end state is the target tag's page and style.
        switch (tag) {

            case 0:
                tag_photo.getTagView().performClick();
                tag_curriculum_detail.getTagView().performClick();
                break;

            case 2:
                tag_photo.getTagView().performClick();
                tag_chapter.getTagView().performClick();
                break;

        }

    }
    /**
     * number is 1-based. A value of 1, 2 or 3 colours and selects the line of the matching tag,
     * while every other tag gets the second colour and an unselected line. Any other number leaves
     * all three unselected.
     */
    public void showSwithchView(int number) {
        tag_curriculum_detail.getTagView().setTextColor(
                number == 1 ? Color.parseColor("#008ff3") : Color
                        .parseColor("#9b9b9b"));
        tag_curriculum_detail.getLine().setSelected(number == 1);
        tag_photo.getTagView().setTextColor(
                number == 2 ? Color.parseColor("#008ff3") : Color
                        .parseColor("#9b9b9b"));
        tag_photo.getLine().setSelected(number == 2);
        tag_chapter.getTagView().setTextColor(
                number == 3 ? Color.parseColor("#008ff3") : Color
                        .parseColor("#9b9b9b"));
        tag_chapter.getLine().setSelected(number == 3);
    }
    public void changeCenterFragment(int position) {
        myViewPager.setCurrentItem(position);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen at once, and the key event is still handed on to the base
        // class.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three tags are told apart by the string tag set in tagInit, not by view id.
            case R.id.tag: {
                changeView(v);
                break;
            }

        }

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            showSwithchView(position + 1);
            // The pager is already on this position when this runs, so this call asks for the page
            // that is already showing.
            changeCenterFragment(position);

            // Positions 0 to 2 pick the tag whose edges drive the scrolling below.
            TagWithLine tag = null;
            if (position == 0) {
                tag = tag_curriculum_detail;
            } else if (position == 1) {
                tag = tag_photo;
            } else if (position == 2) {
                tag = tag_chapter;
            }

            scrollViewWidth = id_horizontalScrollView.getWidth();
            // View.getRight()获取右侧边到父View左侧边的距离，View.getLeft()获取左侧边到其父View左侧边的距离
            // 判断控件右侧边到其父View左侧边的距离是否大于当前HorizontalScrollView的右侧边到其父View左侧边的距离
            if (scrollViewWidth + offset < tag.getRight()) {
                id_horizontalScrollView.smoothScrollBy(tag.getRight()
                        - (scrollViewWidth + offset), 0);
                offset += tag.getRight() - (scrollViewWidth + offset);
            }
            // 判断控件左侧边到其父View左侧边的距离是否小于当前HorizontalScrollView左侧边到其父View左侧边的距离
            if (offset > tag.getLeft()) {
                id_horizontalScrollView.smoothScrollBy(tag.getLeft() - offset, 0);
                offset += tag.getLeft() - offset;
            }
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtil.isNeutralBtn = false;
    }

    /**
     * Serves fragments from the list passed in, keeping a reference to it rather than a copy.
     * Count and order therefore follow the activity's mFragmentList.
     */
    static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mlist;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

    }


}
