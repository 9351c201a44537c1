/*
 * Shows a bonus screen with a header of four account totals loaded from the server and four
 * swipeable tabs, each backed by a fragment that is given the ll_top layout. onCreate sizes and
 * labels the tabs, wires their clicks, builds the fragments, selects the first tab and then loads
 * the totals. A tab click goes through onClick and changeView, which recolors the tabs and moves
 * the ViewPager. A swipe goes through MyPagerChangeListener, which does the same and scrolls the
 * tab strip so the chosen tab is visible. The withdraw button checks for a bound bank card before
 * opening the withdrawal screen, and that screen's result can refresh the totals or rebuild all
 * tabs.
 */
package app.velnezo.com.newui;

import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.TextView;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.newentity.AccountInfoEntity;
import app.velnezo.com.newui.fragment.HistoryFragment;
import app.velnezo.com.newui.fragment.RecommendTagFragment;
import app.velnezo.com.newui.fragment.TagAllFragment;
import app.velnezo.com.newui.fragment.TagInvitationFragment;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bonus_details)
public class BonusDetailActivity extends BaseActivity implements  View.OnClickListener {

    @ViewInject(R.id.tv_nums)
    TextView tv_nums;
    @ViewInject(R.id.tv_btn_nums)
    TextView tv_btn_nums;
    @ViewInject(R.id.tag_curriculum_detail)
    TagWithLine tag_curriculum_detail;
    @ViewInject(R.id.tag_student)
    TagWithLine tag_student;
    @ViewInject(R.id.myViewPager)
    ViewPager myViewPager;
    @ViewInject(R.id.head_view)
    HeadView2 mHeadView2;
    @ViewInject(R.id.tag_chapter)
    TagWithLine tag_chapter;
    @ViewInject(R.id.tag_photo)
    TagWithLine tag_photo;

    @ViewInject(R.id.id_horizontalScrollView)
    HorizontalScrollView id_horizontalScrollView;
    @ViewInject(R.id.tv_forthe)
    TextView tv_forthe;
    @ViewInject(R.id.tv_cancarry)
    TextView tv_cancarry;
    @ViewInject(R.id.tv_history_carry)
    TextView tv_history_carry;
    @ViewInject(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Built over mFragmentList itself, so refilling that list in update changes what the adapter
     * serves.
     */
    TabFragmentPagerAdapter adapter;

    /**
     * Horizontal scroll position of the tab strip in pixels, as tracked here; only onPageSelected
     * reads and moves it, so it stays correct only while nothing else scrolls the strip.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    /**
     * Starting tab read from the "tabs_index" extra, defaulting to 0 when the extra is absent.
     */
    private int index = 0;
    String company_id;
    /**
     * Page order: positions 0 to 3 line up with tag_curriculum_detail, tag_photo, tag_chapter and
     * tag_student, and the index-based casts in initFragments and update depend on this order.
     */
    private Class[] pClass = new Class[]{TagAllFragment.class,
            TagInvitationFragment.class,RecommendTagFragment.class,HistoryFragment.class};
    private List<Fragment> mFragmentList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initFragments, because initFragments ends with a performClick
        // that reaches changeView, and changeView reads the string tags set by tagInit; without
        // them getTag() returns null and equals throws.
        initView();
        initListener();
        initFragments();

        initData();
    }

    private void initListener() {
        mHeadView2.getIbtnExt().setVisibility(View.VISIBLE);
        mHeadView2.getIbtnExt().setImageResource(R.drawable.wallet_have_question);
        // All four tab views share this activity as listener; changeView later tells them apart by
        // the string tag, not by the view.
        tag_curriculum_detail.getTagView().setOnClickListener(this);
        tag_photo.getTagView().setOnClickListener(this);
        tag_chapter.getTagView().setOnClickListener(this);


        tag_student.getTagView().setOnClickListener(this);
        id_horizontalScrollView.setSmoothScrollingEnabled(true);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Each tab gets a quarter of the screen width so the four fill one screen, e.g. 1080 px
        // gives 270 px per tab.
        LinearLayout.LayoutParams all = (LinearLayout.LayoutParams) tag_curriculum_detail.getLayoutParams();
        all.width = DensityUtil.getScreenWidth(activity) / 4;

        LinearLayout.LayoutParams invitation = (LinearLayout.LayoutParams) tag_photo.getLayoutParams();
        invitation.width = DensityUtil.getScreenWidth(activity) / 4;

        LinearLayout.LayoutParams recommend = (LinearLayout.LayoutParams) tag_chapter.getLayoutParams();
        recommend.width = DensityUtil.getScreenWidth(activity) / 4;

        LinearLayout.LayoutParams withdraw = (LinearLayout.LayoutParams) tag_student.getLayoutParams();
        withdraw.width = DensityUtil.getScreenWidth(activity) / 4;

        tag_curriculum_detail.setLayoutParams(all);
        tag_photo.setLayoutParams(invitation);
        tag_chapter.setLayoutParams(recommend);
        tag_student.setLayoutParams(withdraw);

        mHeadView2.setTxvTitle("奖金");
        tagInit(tag_curriculum_detail, "全部", "tag_curriculum_detail");
        tagInit(tag_photo, "邀请", "tag_photo");
        tagInit(tag_chapter, "推荐", "tag_chapter");
        tagInit(tag_student, "提现", "tag_student");

        company_id = getIntent().getStringExtra("company_id");
        index = getIntent().getIntExtra("tabs_index",0);
    }


    /**
     * Sets the tab's title and 15sp text, and stores tag_t as the view tag that changeView matches
     * to choose the page.
     */
    private void tagInit(TagWithLine tag, String name, String tag_t) {
        tag.setTagTitle(name);
        tag.getTagView().setTextSize(15f);
        tag.getTagView().setTag(tag_t);
    }



    private void initFragments() {

        // Keeps the tab highlight and the strip scroll in step when the user swipes instead of
        // tapping.
        myViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        mFragmentList.clear();
        for (int i = 0; i < pClass.length; i++) {
            Fragment fm = MyFragmentFactory
                    .generateFragment(pClass[i]);
            // Each cast matches pClass at that index, and every fragment receives ll_top.
            if (i == 0) {
                ((TagAllFragment) fm).setCompanyDetail( ll_top);
            } else if (i == 1) {
                ((TagInvitationFragment) fm).setCompanyDetail(ll_top);
            }else if(i == 2){
               ((RecommendTagFragment) fm).setCompanyDetail(ll_top);
            }else if(i == 3){
                ((HistoryFragment) fm).setCompanyDetail(ll_top);
            }

            mFragmentList.add(fm);
        }

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);
        // With four pages, this keeps every page alive instead of destroying those away from the
        // current one.
        myViewPager.setOffscreenPageLimit(4);
        // Selects the first tab through the normal click path: onClick, then changeView, which
        // fetches totals, highlights tab 1 and shows page 0.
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
     * 初始化数据
     */
    private void initData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getAccountInfo);
        // Request code 13 is passed in and checked in the callback, so only this request's string
        // response is parsed into AccountInfoEntity.
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                    AccountInfoEntity accountInfoEntity = mGson.fromJson(o.toString(),AccountInfoEntity.class);
                    // A null entity or a nonzero code leaves the header as it was.
                    if(accountInfoEntity != null && accountInfoEntity.getCode() == 0){
                          setHeadData(accountInfoEntity.getData());
                    }
            }
        });



    }

    /**
     * xUtils routes the back button, the header's extra icon and the withdraw button here by id.
     */
    @Event({R.id.ibtn_back, R.id.ibtn_ext, R.id.tv_btn_nums})
    private void viewInjectonClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_ext:
                tipsWithDrawal();
                break;
            case R.id.tv_btn_nums:
                hasBind();
                break;
        }
    }

    /**
     * Non-cancelable notice about withdrawals; pressing the positive button stores a flag that
     * stops hasBind from showing it again.
     */
    private void tipsWithDrawal() {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_withdrawal_title)
                .setMessage(R.string.dialog_withdrawal_msg)
                .setPositiveButton(R.string.iknow, (dialog, which) -> GlobalUtil.setWithdrawalClicked(activity, true))
                .setCancelable(false).create().show();
    }

    public void hasBind() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getHasBind);
        // Asks the server whether a bank card is bound; the reply JSON carries an int "code" and a
        // boolean "data".
        NewCallNetUtil.apiResponse(activity, builder, 2, (o, request) -> {
            if (o instanceof String) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    if (object.getInt("code") == 0) {
                        // UI work is posted with runOnUiThread so it runs on the main thread
                        // whatever thread delivers the callback.
                        if (object.getBoolean("data")) {
                            activity.runOnUiThread(() -> {
                                Intent intent = new Intent(activity, WithdrawalsActivity.class);
                                // Request code 10 is what onActivityResult checks to handle this
                                // screen's outcome.
                                activity.startActivityForResult(intent, 10);
                            });
                        } else {
                            activity.runOnUiThread(() -> {
                                new AlertDialog.Builder(activity)
                                        .setMessage("您还未绑定银行卡，请先绑定")
                                        .setPositiveButton("去绑定", (dialog, which) -> {
                                    dialog.dismiss();
                                    BaseActivity.IS_SOFT_KEY = true;
                                    activity.changeActivity(BankCardActivity.class);
                                })
                                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                        .setCancelable(false).create().show();
                                // With no card bound, the withdrawal notice is also shown until
                                // the user has acknowledged it once.
                                if (!GlobalUtil.getWithdrawalClicked(activity)) {
                                    tipsWithDrawal();
                                }
                            });
                        }
                    } else {
                        // A nonzero code shows the server's "msg" as a toast; a reply missing a
                        // key throws JSONException, which is only printed.
                        activity.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the withdrawal screen, result 1002 reloads the header totals, and 1003 rebuilds all
        // fragments and jumps to the withdrawal tab.
        if (requestCode == 10) {
            if (resultCode == 1002) {
                initData();
            } else if (resultCode == 1003) {
                update(3);
            }
        }
    }

    /**
     * Maps a tab's string tag to a 1-based highlight number and a 0-based page, e.g. "tag_chapter"
     * gives highlight 3 and page 2; the totals are fetched again on every tab change.
     */
    private void changeView(View view) {
        initData();
        if (view.getTag().equals("tag_curriculum_detail")) {
            showSwithchView(1);
            changeCenterFragment(0);
        } else if (view.getTag().equals("tag_photo")) {
            showSwithchView(2);
            changeCenterFragment(1);
        } else if (view.getTag().equals("tag_chapter")) {
            showSwithchView(3);
            changeCenterFragment(2);
        } else if (view.getTag().equals("tag_student")) {
            showSwithchView(4);
            changeCenterFragment(3);

        }

    }

    /**
     * isTag runs from 1 to 4 in tab order; the matching tab gets the first color and a selected
     * underline, and the others get the second color and an unselected line.
     */
    public void showSwithchView(int isTag) {
        tag_curriculum_detail.getTagView().setTextColor((isTag == 1) ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_curriculum_detail.getLine().setSelected((isTag == 1));
        tag_photo.getTagView().setTextColor((isTag == 2) ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_photo.getLine().setSelected((isTag == 2));
        tag_chapter.getTagView().setTextColor((isTag == 3) ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_chapter.getLine().setSelected((isTag == 3));
        tag_student.getTagView().setTextColor((isTag == 4) ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_student.getLine().setSelected((isTag == 4));
    }

    /**
     * The parameter shadows the field index. onPageSelected calls back here with the page already
     * showing; setCurrentItem on the current page does not fire onPageSelected again, so the two
     * calls do not loop.
     */
    public void changeCenterFragment(int index) {
        initData();
        myViewPager.setCurrentItem(index);
    }

    /**
     * Refills the list shared with the adapter with new fragment instances; since getItemPosition
     * returns POSITION_NONE, notifyDataSetChanged replaces every page, and then a tab click
     * selects a page, with 3 choosing the withdrawal tab.
     */
    private void update(int index) {

        mFragmentList.clear();

        for (int i = 0; i < pClass.length; i++) {
            Fragment fm = MyFragmentFactory
                    .generateFragment(pClass[i]);
            if (i == 0) {
                ((TagAllFragment) fm).setCompanyDetail( ll_top);
            } else if (i == 1) {
                ((TagInvitationFragment) fm).setCompanyDetail( ll_top);
            }else if(i == 2){
               ((RecommendTagFragment) fm).setCompanyDetail( ll_top);
            }else if(i == 3){
                ((HistoryFragment) fm).setCompanyDetail( ll_top);
            }

            mFragmentList.add(fm);
        }
            adapter.notifyDataSetChanged();

            switch (index) {
                case 0:
                    tag_curriculum_detail.getTagView().performClick();
                    break;
                case 1:
                    tag_chapter.getTagView().performClick();
                    break;
                case 2:
                    tag_photo.getTagView().performClick();
                    break;
                case 3:
                    tag_student.getTagView().performClick();
                    break;

            }

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用。其中，
         * arg0 ：当前页面，及你点击滑动的页面
         * arg1:当前页面偏移的百分比
         * arg2:当前页面偏移的像素位置
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * 页面状态改变的时候调用
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        /**
         * 页面被选中的时候
         */
        @Override
        public void onPageSelected(int position) {

            // position is 0-based while showSwithchView numbers tabs from 1.
            showSwithchView(position + 1);

            changeCenterFragment(position);
            TagWithLine tag = null;
            if (position == 0) {
                tag = tag_curriculum_detail;
            } else if (position == 1) {
                tag = tag_photo;
            } else if (position == 2) {
                tag = tag_chapter;
            } else if (position == 3) {
                tag = tag_student;
            }
            // Scrolls right when the tab's right edge is past the visible area. For example, with
            // width 1080, offset 0 and right edge 1200, it scrolls by 120 and offset becomes 120.
            scrollViewWidth = id_horizontalScrollView.getWidth();
            if ((scrollViewWidth + offset) < tag.getRight()) {
                id_horizontalScrollView.smoothScrollBy(tag.getRight() - (scrollViewWidth + offset), 0);
                offset += tag.getRight() - (scrollViewWidth + offset);
            }

            // Scrolls left when the tab starts before the visible area. For example, with offset
            // 120 and left edge 100, it scrolls by -20 and offset becomes 100.
            if (offset > tag.getLeft()) {
                id_horizontalScrollView.smoothScrollBy(tag.getLeft() - offset, 0);
                offset += (tag.getLeft() - offset);
            }
        }
    }


    /**
     * FragmentStatePagerAdapter over a caller-owned list; pages are built from whatever the list
     * holds at the time the adapter asks.
     */
    static class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mlist;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // Keeps the caller's list reference, so changes to that list show up here without any
            // copy.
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

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as gone on each notifyDataSetChanged, so the ViewPager
            // fetches all pages again from getItem.
            return POSITION_NONE;
        }
    }


    /**
     * Shows four preformatted strings from the account reply: total income, blocked, balance and
     * withdrawn amounts.
     */
    private void setHeadData(AccountInfoEntity.DataBean data1) {
        tv_nums.setText(data1.getTotalIncomeAmount_format());
        tv_forthe.setText( data1.getBlockedAmount_format());
        tv_cancarry.setText( data1.getBalanceAmount_format());
        tv_history_carry.setText( data1.getWithdrawAmount_format());
    }

    /**
     * 点击返回键的时候操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only views with id R.id.tag reach changeView; any other id is ignored.
        switch (v.getId()) {
            case R.id.tag:
                changeView(v);
                break;

            default:
                break;
        }
    }
}
