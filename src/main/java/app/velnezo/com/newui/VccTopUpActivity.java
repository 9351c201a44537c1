/*
 * Shows the VCC account screen. A header shows the account total, fetched from the account-info
 * endpoint, and a ViewPager holds a single tab with its tag view; there are also a help dialog and
 * a top-up button. Setup in onCreate runs in a fixed order: views and intent extras first, then
 * listeners, then fragments, and the programmatic tag click at the end of fragment setup needs the
 * listener installed before it. Tapping the tag, selecting a page or returning with result code
 * 1002 each reissue the account request. Result code 1003 rebuilds the fragments instead.
 */
package app.velnezo.com.newui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newentity.AccountInfoEntity;
import app.velnezo.com.newui.cloud.ToTopUpActivity;
import app.velnezo.com.newui.fragment.TagAllFragment;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 类的描述：VCC账户充值账单详情
 */

@ContentView(R.layout.activity_bonus_details)
public class VccTopUpActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_top)LinearLayout ll_top;
    @ViewInject(R.id.ll_botom)LinearLayout ll_botom;
    @ViewInject(R.id.tv_nums)TextView tv_nums;
    //分类显示的ScrollView
    @ViewInject(R.id.id_horizontalScrollView)HorizontalScrollView id_horizontalScrollView;

    @ViewInject(R.id.myViewPager) ViewPager myViewPager;
    @ViewInject(R.id.tv_nums_tag)TextView tv_nums_tag;
    @ViewInject(R.id.tv_btn_nums)TextView tv_btn_nums;

    TabFragmentPagerAdapter adapter;

    String company_id;

    @ViewInject(R.id.head_view) HeadView2 mHeadView2;
    @ViewInject(R.id.tag_curriculum_detail) TagWithLine tag_curriculum_detail;

    //当前水平滚动偏移量
    private int offset = 0;
    //水平滚动视图的宽度
    private int scrollViewWidth = 0;
    //传入的标签页索引
    private int index =0;

    /**
     * Each class here becomes one pager page in the same order. Position 0 must be TagAllFragment,
     * because it is cast to that type to receive ll_top.
     */
    private Class[] pClass = new Class[]{TagAllFragment.class};

    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initFragments();
        initData();
    }

    private void initListener() {
        mHeadView2.getIbtnExt().setVisibility(View.VISIBLE);
        mHeadView2.getIbtnExt().setImageResource(R.drawable.wallet_have_question);
        tag_curriculum_detail.getTagView().setOnClickListener(this);
        id_horizontalScrollView.setSmoothScrollingEnabled(true);
    }

    private void initView() {
        ll_botom.setVisibility(View.GONE);
        tv_nums_tag.setVisibility(View.GONE);
        id_horizontalScrollView.setVisibility(View.GONE);
        tv_btn_nums.setText("充值");
        // The tag is sized to a quarter of the screen width; a 1080 px screen gives a width of 270
        // px.
        LinearLayout.LayoutParams tag_curriculum_detail_params = (LinearLayout.LayoutParams) tag_curriculum_detail.getLayoutParams();
        tag_curriculum_detail_params.width = DensityUtil.getScreenWidth(activity);
        tag_curriculum_detail_params.width /= 4;
        tag_curriculum_detail.setLayoutParams(tag_curriculum_detail_params);

        mHeadView2.setTxvTitle("VCC账户");

        // The tag string set here is what changeView compares against to find out which tab was
        // tapped.
        tagInit(tag_curriculum_detail,"全部","tag_curriculum_detail");

        company_id = getIntent().getStringExtra("company_id");
        // The tab index is stored, but setup selects the first tab through the performClick in
        // initFragments.
        index = getIntent().getIntExtra("tabs_index",0);

    }

    private void tagInit(TagWithLine tag_view, String title, String tag) {
        tag_view.setTagTitle(title);
        tag_view.getTagView().setTextSize(15);
        tag_view.getTagView().setTag(tag);
    }

    /**
     * 初始化fragment及viewpager
     */
    private void initFragments() {
        // The page listener is attached before the adapter, so page changes from the start are
        // handled by MyPagerChangeListener.
        myViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        mFragmentList.clear();
        for( int i = 0; i < pClass.length; i++ ){
            Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
            if (i == 0 ) ((TagAllFragment)fragment).setCompanyDetail(ll_top);
            mFragmentList.add(fragment);
        }
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);
        // The simulated tap goes through onClick to changeView, which highlights the tag and shows
        // page 0; it relies on the listener set in initListener.
        tag_curriculum_detail.getTagView().performClick();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 获取账户信息
     */
    private void initData() {
        // Requests account info with request code 13; only a String reply with code 0 updates the
        // header, and other replies leave it unchanged.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get()
                .url(ApiName.getAccountInfo);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if(request != 13 || !(o instanceof String)) return;
            AccountInfoEntity mMessageEntity = mGson.fromJson(o.toString(), AccountInfoEntity.class);
            if(mMessageEntity != null && mMessageEntity.getCode() == 0){
                setHeadData(mMessageEntity.getData());
            }
        });
    }

    /**
     * Only views with the id R.id.tag are handled, which here means the tag view wired up in
     * initListener.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tag:
                changeView(view);
                break;
        }
    }

    /**
     * xUtils binds these three view ids to this method, so the back, help and top-up buttons need
     * no listener set in code.
     */
    @Event({
            R.id.ibtn_back,
            R.id.ibtn_ext,
           R.id.tv_btn_nums,
    })
    private void viewInjectonClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_ext:
                tipsWithDrawal();
                break;

            case R.id.tv_btn_nums:
                activity.changeActivity(ToTopUpActivity.class);
                break;
        }
    }

    private void tipsWithDrawal() {
        // The dialog cannot be cancelled, so only the positive button closes it, and that also
        // records the withdrawal flag through GlobalUtil.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_withdrawal_title)
                .setMessage(R.string.dialog_withdrawal_msg)
                .setPositiveButton(R.string.iknow, (dialog, which) -> {
                    GlobalUtil.setWithdrawalClicked(activity, true);
                }).setCancelable(false).create().show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10, a result of 1002 refreshes the header and 1003 rebuilds the pages;
        // other result codes do nothing.
        if(requestCode == 10) {
            if(resultCode == 1002) {
                initData();
            } else if(resultCode == 1003) {
                // update(3) matches no case in update's switch, so the pages are rebuilt without a
                // simulated tag tap.
                update(3);
            }
        }
    }

    private void changeView(View view) {
        initData();
        // The view's tag must be set, as tagInit does; a view with no tag would fail on the equals
        // call.
        if (view.getTag().equals("tag_curriculum_detail")) {
            showSwithchView(1);
            changeCenterFragment(0);
        }
    }

    public void showSwithchView(int position) {
        // Positions here start at 1, while pager pages start at 0: page 0 arrives from
        // onPageSelected as 1 and turns the tag blue with its line selected.
        tag_curriculum_detail.getTagView().setTextColor(position == 1 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_curriculum_detail.getLine().setSelected(position == 1);
    }

    public void changeCenterFragment(int position) {
        // Every page change requests the account info again. A tag tap therefore sends the request
        // twice, once from changeView and once from here.
        initData();
        myViewPager.setCurrentItem(position);
    }

    /**
     * 头部数据
     * @param accountInfoEntity
     */
    private void setHeadData(AccountInfoEntity.DataBean accountInfoEntity) {
        // Two %s slots take the formatted total and then the raw total, which is shown after the
        // ≈¥ sign in smaller text under the label.
        final String symbolTotalStr = "<font color='#74CBFF'><small><small><small>VCC总数 </small></small></small><br></font>" +
                "<font color='#FFFFFF'>%s<br></font>" +
                "<font color='#FFFFFF'><small>≈¥%s</small></font>";
        tv_nums.setText(Html.fromHtml(String.format(symbolTotalStr,
                accountInfoEntity.getTotalIncomeAmount_format(),accountInfoEntity.getTotalIncomeAmount())));
        tv_nums.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is still passed on to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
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
            return mlist.size();
        }
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and recreate every page on
            // notifyDataSetChanged, which is how update brings in the new fragment instances.
            return POSITION_NONE;
        }
    }

    /*
     *ViewPager页面切换监听
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {}
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}
        @Override
        public void onPageSelected(int index) {
            showSwithchView(index + 1);
            changeCenterFragment(index);
            TagWithLine now_view = null;
            if (index == 0) {
                now_view = tag_curriculum_detail;
            }
            scrollViewWidth = id_horizontalScrollView.getWidth();
            if(scrollViewWidth + offset < now_view.getRight()) {
                id_horizontalScrollView.smoothScrollBy(now_view.getRight() - (scrollViewWidth + offset) , 0);
                offset = offset + (now_view.getRight() - (scrollViewWidth + offset));
            }
            if(offset > now_view.getLeft()) {
                id_horizontalScrollView.smoothScrollBy(now_view.getLeft() - offset, 0);
                offset = offset + (now_view.getLeft() - offset);
            }
        }
    }

    /**
     * Rebuilds the fragment list in place from pClass and notifies the adapter; an index of 0 also
     * re-taps the tag so that tab is selected again.
     */
    private void update(int index) {
        mFragmentList.clear();
        for( int i = 0; i < pClass.length; i++ ){
            Fragment fragment = MyFragmentFactory.generateFragment(pClass[i]);
            if (i == 0 ) ((TagAllFragment)fragment).setCompanyDetail(ll_top);
            mFragmentList.add(fragment);
            adapter.notifyDataSetChanged();
            switch(index) {
                case 0:
                    tag_curriculum_detail.getTagView().performClick();
                    break;
            }
        }
    }
}
