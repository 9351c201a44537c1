/*
 * Hosts three import screens in a ViewPager under a row of three tabs inside a horizontal scroll
 * view. pClass fixes the page order, and each tab view's tag string maps a click to a page index.
 * A tab click goes through onClick and changeView, which restyle the tabs and switch the page. A
 * swipe goes through MyPagerChangeListener, which also restyles the tabs and scrolls the tab row
 * until the selected tab is visible. initView must run before initFragments, because initFragments
 * clicks the first tab and that click needs the tag strings set.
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
import app.velnezo.com.newui.fragment.ImportKeyStoreFragment;
import app.velnezo.com.newui.fragment.ImportPrivateKeyFragment;
import app.velnezo.com.newui.fragment.ImportWordFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @Describe 导入钱包
 */
@ContentView(R.layout.activity_import_wallet)
public class ImportWalletActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.tag_curriculum_detail)
    TagWithLine tag_curriculum_detail;
    @ViewInject(R.id.tag_chapter)
    TagWithLine tag_chapter;
    @ViewInject(R.id.tag_photo)
    TagWithLine tag_photo;
    @ViewInject(R.id.head_view)
    HeadView2 mHeadView2;

    @ViewInject(R.id.id_horizontalScrollView)
    HorizontalScrollView id_horizontalScrollView;
    @ViewInject(R.id.myViewPager)
    ViewPager myViewPager;
    /**
     * Scroll position the tab row is taken to be at. onPageSelected keeps it from the distances it
     * scrolls rather than reading it back from the view.
     */
    private int offset = 0;
    private int scrollViewWidth= 0 ;
    /**
     * The index in this array is the page position. changeView maps tag_curriculum_detail,
     * tag_photo and tag_chapter to 0, 1 and 2 to match this order, and the array length also sets
     * the tab width.
     */
    private Class[] pClass = {
            ImportWordFragment.class,
            ImportKeyStoreFragment.class,
            ImportPrivateKeyFragment.class,
    };

    private List<Fragment> mFragmentList = new ArrayList<>();
    TabFragmentPagerAdapter adapter;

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
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tag_curriculum_detail.getLayoutParams();
        // Each tab gets an equal share of the screen width, e.g. 1080 px / 3 = 360 px, so the
        // three tabs fill the row.
        params1.width = DensityUtil.getScreenWidth(activity) / pClass.length;
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tag_photo.getLayoutParams();
        params2.width =DensityUtil.getScreenWidth(activity)/pClass.length;
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) tag_chapter.getLayoutParams();
        params3.width= DensityUtil.getScreenWidth(activity)/pClass.length;
        tag_curriculum_detail.setLayoutParams(params1);
        tag_photo.setLayoutParams(params2);
        tag_chapter.setLayoutParams(params3);

        mHeadView2.setTxvTitle("导入钱包");
        tagInit(tag_curriculum_detail, "助记词", "tag_curriculum_detail");
        tagInit(tag_photo, "官方钱包", "tag_photo");
        tagInit(tag_chapter, "私钥", "tag_chapter");
    }

    /**
     * The string stored with setTag is the key that changeView compares, so it must equal one of
     * the three literals there.
     */
    private void tagInit(TagWithLine tag, String tag_name ,String string) {
        tag.setTagTitle(tag_name);
        tag.getTagView().setTextSize(15);
        tag.getTagView().setTag(string);
    }
    private void initFragments() {
        // The fragments are built once, in pClass order, through MyFragmentFactory. The adapter
        // reads mFragmentList directly.
        myViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        mFragmentList.clear();
        for (int i = 0; i < pClass.length; i++) {
            Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
            mFragmentList.add(fragment);
        }
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page attached instead of letting the pager
        // destroy distant ones.
        myViewPager.setOffscreenPageLimit(3);
        // The click goes through onClick and changeView, so at startup the first tab is styled as
        // selected and page 0 is shown.
        tag_curriculum_detail.getTagView().performClick();
    }

    @Event(R.id.ibtn_back)
    private void viewInjectonClick(View v){
        switch (v.getId()) {
            case R.id.ibtn_back:
                this.finish();
                break;
        }
    }

    private void changeView(View v) {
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
     * 切换标签的选中样式
     *@param type 1 助记词 2 官方钱包 3 私钥
     */
    public void showSwithchView(int type) {
        // The selected tab gets #008ff3 text and a selected underline, and the other two get
        // #9b9b9b and an unselected one. type is one-based, so page position p maps to type p + 1.
        tag_curriculum_detail.getTagView().setTextColor(type == 1 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_curriculum_detail.getLine().setSelected(type == 1);//选中
        tag_photo.getTagView().setTextColor(type == 2 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_photo.getLine().setSelected(type == 2);
        tag_chapter.getTagView().setTextColor(type == 3 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_chapter.getLine().setSelected(type == 3);
    }
    /**
     * 根据按钮设置中间Fragment的内容
     */
    public void changeCenterFragment(int position) {
       myViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // All three tag views share the id R.id.tag, so the id only shows that a tab was clicked.
        // changeView tells the tabs apart by their tag strings.
        switch(v.getId()) {
            case R.id.tag:
                changeView(v);
                break;
        }
    }

    /**
     * Returns the prebuilt fragments by position from the list it was given. It keeps that list
     * itself, so mFragmentList sets its count.
     */
    static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mlist;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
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
            // Swipes restyle the tabs the same way clicks do. position is zero-based and type is
            // one-based.
            showSwithchView(position + 1);
            changeCenterFragment(position);
            TagWithLine tagWithLine = null;
            if (position == 0) {
                tagWithLine = tag_curriculum_detail;
            } else if (position == 1) {
                tagWithLine = tag_photo;
            } else if (position == 2) {
                tagWithLine = tag_chapter;
            }
            scrollViewWidth=id_horizontalScrollView.getWidth();
            // If the tab's right edge lies past the visible window (scroll width plus offset), the
            // row scrolls right by the overshoot and offset grows by the same amount. For example,
            // width 800, offset 0 and right edge 1000 give a scroll of 200, and offset becomes
            // 200.
            if(scrollViewWidth+offset <tagWithLine.getRight()) {
                id_horizontalScrollView.smoothScrollBy(tagWithLine.getRight() - (scrollViewWidth + offset), 0);
                offset = offset + (tagWithLine.getRight() - (scrollViewWidth + offset));
            }
            // If the tab's left edge is before the window start, the row scrolls back by a
            // negative difference, so offset ends equal to the left edge. For example, offset 200
            // and left edge 100 give a scroll of -100, and offset becomes 100.
            if(offset > tagWithLine.getLeft()){
                id_horizontalScrollView.smoothScrollBy(tagWithLine.getLeft() - offset, 0);
                offset = offset + (tagWithLine.getLeft() - offset);
            }
        }
    }
}
