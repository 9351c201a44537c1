/*
 * Shows the user's projects as two swipeable pages, published ones first and invested ones second,
 * under a two-tab header in a title bar padded for the status bar. The tab index lives in
 * curentType. It is first read from the "tabTag" intent extra and drives both the ViewPager page
 * and the tab styling. Tab taps and page swipes each update curentType and call changeType, so the
 * header and the pager stay in step whichever way the user switches. initView must run before
 * initFragments, because the pager's starting page is taken from curentType.
 */
package app.velnezo.com.newui.cloud;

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
import app.velnezo.com.newui.cloud.fragment.MyInvestmentPrjFragment;
import app.velnezo.com.newui.cloud.fragment.MySendPrjFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于我的项目
 * 
 */
@ContentView(R.layout.activity_about_my_prj)
public class AboutMyPrjActivity extends BaseActivity implements View.OnKeyListener{
	@ViewInject(R.id.ibtn_back)
	ImageView ibtnBack;
	// tag
	@ViewInject(R.id.ll_tag1)
	LinearLayout llTag1;
	@ViewInject(R.id.ll_tag2)
	LinearLayout llTag2;
	@ViewInject(R.id.ll_tag_tv1)
	TextView llTagTv1;
	@ViewInject(R.id.ll_tag_tv2)
	TextView llTagTv2;
	@ViewInject(R.id.ll_tag_v1)
	View llTagV1;
	@ViewInject(R.id.ll_tag_v2)
	View llTagV2;
	@ViewInject(R.id.ll_head)
	LinearLayout ll_head;
	// 当前类型（发布/投资）
	private int curentType = 0;

	@ViewInject(R.id.myViewPager)
	ViewPager myViewPager;
	private TabFragmentPagerAdapter adapter;
	/**
	 * The order here fixes page positions: position i of the pager shows an instance of pClass[i].
	 */
	private Class[] pClass = { MySendPrjFragment.class,
			MyInvestmentPrjFragment.class};
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initFragments();
	}

    /**
     * 初始化孩子页面控件
     */
	private void initFragments() {
		myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
		// Clearing first keeps the list at one fragment per class if this method runs again.
		mFragmentList.clear();
		for (int i = 0; i < pClass.length; i++) {
			Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
			mFragmentList.add(fragment);
		}

		adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
				mFragmentList);
		myViewPager.setAdapter(adapter);
		// Passing false jumps to the starting tab without a scroll animation.
		myViewPager.setCurrentItem(curentType, false);
	}
    /**
     * 颜色变化
     */
	private void changeType() {
		// The selected tab gets white text and a visible underline view, and the other gets
		// color_72c4ff text and a gone underline. Values other than 0 or 1 hit the default branch
		// and leave the styling as it was.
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
		default:
			break;

		}

	}
    /**
     * 初始化页面控件
     */
	private void initView() {
		// 头部高度加上状态栏高度
		LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) ll_head
				.getLayoutParams();
		int statusHeight = GlobalUtil.getStatusBarHeight(this);
		// The header is 48dp tall plus the status bar, and the matching top padding pushes its
		// content below the status bar. At density 2 with a 50px status bar, that is 96 + 50 =
		// 146px.
		ps.height = DensityUtil.dip2px(this, 48) + statusHeight;
		ll_head.setLayoutParams(ps);
		ll_head.setPadding(0, statusHeight, 0, 0);
		// A missing extra selects the published tab (0).
		curentType = getIntent().getIntExtra("tabTag", 0);
		changeType();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}

	@Event(value = { R.id.ll_tag1, R.id.ll_tag2,
			R.id.ibtn_back })
	private void viewInjectOnClick(View view) {
		switch (view.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		case R.id.ll_tag1:
			// The guard skips all work when the tapped tab is already current.
			if (curentType != 0) {
				curentType = 0;
				changeType();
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
		default:
			break;

		}
	}


	public void changeCenterFragment(int position) {
		// Changing the item makes the pager fire onPageSelected, which sets curentType and calls
		// changeType again with the same value.
		myViewPager.setCurrentItem(position);
	}

	public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
		// Swipes reach here too, so the tab header follows the page the user dragged to.
		AboutMyPrjActivity.this.changeCenterFragment(arg0);
		AboutMyPrjActivity.this.curentType = arg0;
		AboutMyPrjActivity.this.changeType();
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * Serves pages straight from the shared fragment list. getCount is that list's size, so adding
	 * a class to pClass adds a page.
	 */
	static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

		private FragmentManager mfragmentManager;
		private List<Fragment> mlist;

		public TabFragmentPagerAdapter(FragmentManager fm,
				List<Fragment> fragments) {
			super(fm);
			this.mlist = fragments;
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
