/*
 * Loads the first page of up to ten courses over the network, then builds a card carousel from
 * them in a BezierViewPager sized from the screen width. The response callback fills imgList,
 * wires the adapter, sets the pager's layout and page listeners, and only then starts
 * auto-advance. The listener keeps the title, enrolment count and price views in step with the
 * current card. Tapping a card opens the course detail screen with that course's id. onDestroy
 * stops the repeating advance and clears the list.
 */
package app.velnezo.com.bezierviewpagercompile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.CardPagerAdapter1;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.person.ui.college.CurriculumDetailActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class BeZierMainActivity extends BaseActivity {


    private BezierViewPager viewPager;
    private LinearLayout ll_content;
    private TextView tv_title, tv_students_num, tv_money;
    /**
     * Delay in milliseconds between automatic page advances.
     */
    private final int TIME = 3000;
    /**
     * Static, so it is shared by every instance; initRunnable assigns a new one each time it runs,
     * and onDestroy checks it for null before use.
     */
    private static Handler handler;
    private Runnable viewpagerRunnable;

    /**
     * Pager positions are used directly as indexes into this list, so the adapter's pages are
     * expected to line up with it one to one.
     */
    private List<CollegeListEntity> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bezier_activity_main);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_students_num = (TextView) findViewById(R.id.tv_students_num);
        tv_money = (TextView) findViewById(R.id.tv_money);
        viewPager = (BezierViewPager) findViewById(R.id.view_page);
        getCollegeList();
    }


    /**
     * dp2px
     *
     * @param dpValue dp
     * @return px
     */
    public int dp2px(float dpValue) {
        // Rounds to the nearest pixel, e.g. 3 dp at density 2.0 gives 3*2+0.5 = 6.5, truncated to
        // 6.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private void getCollegeList() {
        // Requests only while the list is empty, so calling again after data has arrived does
        // nothing.
        if (imgList.size() <= 0) {
            CollegeListReq req = new CollegeListReq();
            req.setPage(1);
            req.setPer_page(10);
            CallNetUtil.connCollegeNet(activity, req, "collegeGetCourses", PersonUserService.class, 12, new CallNetUtil.NewHandlerResult() {
                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    // 12 is the request code passed to connCollegeNet above, so only this call's
                    // result is handled.
                    if (request == 12) {
                        // Status 1 takes the success path; any other status only shows the
                        // server's message.
                        if (entity.getStatus() == 1) {
                            // The data object is serialized back to JSON so it can be parsed as a
                            // typed list of entities.
                            String data = activity.mGson.toJson(entity.getData());
                            imgList.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                            final int mWidth = getWindowManager().getDefaultDisplay().getWidth();
                            // Pager height is 0.565 of the screen width.
                            float heightRatio = 0.565f;
                            final CardPagerAdapter1 cardAdapter = new CardPagerAdapter1(getApplicationContext());
                            cardAdapter.addImgUrlList(imgList);
                            cardAdapter.setLlcontent(ll_content);
                            cardAdapter.setOnCardItemClickListener(new CardPagerAdapter1.OnCardItemClickListener() {
                                @Override
                                public void onClick(final int position) {
                                    // Navigation is posted to the UI thread before starting the
                                    // detail activity.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(new Intent(activity, CurriculumDetailActivity.class));
                                            intent.putExtra("curriculum_id", imgList.get(position).getId());
                                            activity.changeActivity(intent);
                                        }
                                    });
                                }
                            });

                            // With a 1080 px wide screen this gives 43.
                            final int maxFactor = mWidth / 25;
                            cardAdapter.setMaxElevationFactor(maxFactor);

                            final int mWidthPading = mWidth / 8;
                            // Example at width 1080 and density 3: dp2px(3) is 9, so heightMore =
                            // 64.5 + 9 - 52*0.565 ≈ 44.1, and mHeightPading = (int)(135*0.565 -
                            // 44.1) = 32, with a pager height of 610.
                            float heightMore = 1.5f * maxFactor + dp2px(3) - (dp2px(3) + maxFactor) * heightRatio;
                            final int mHeightPading = (int) (mWidthPading * heightRatio - heightMore);

                            viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                                    mWidth, (int) (mWidth * heightRatio)));
                            viewPager.setPadding(mWidthPading, mHeightPading,
                                    mWidthPading, mHeightPading);
                            // Without this the side padding would hide the neighbouring cards
                            // instead of showing them beside the current one.
                            viewPager.setClipToPadding(false);
                            viewPager.setAdapter(cardAdapter);
                            viewPager.showTransformer(0.2f);
                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                // Set to true once a drag reaches settling, meaning the page
                                // actually moved; it stays false when a drag at either end settles
                                // back without a page change.
                                boolean isScrolled = false;

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    if (imgList.size() >= 1) {
                                        initData(imgList.get(position));
                                    }
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    if (imgList.size() >= 1) {
                                        initData(imgList.get(position));
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                    switch (state) {
                                        case ViewPager.SCROLL_STATE_DRAGGING:
                                            isScrolled = false;
                                            break;
                                        case ViewPager.SCROLL_STATE_SETTLING:
                                            isScrolled = true;
                                            break;
                                        case ViewPager.SCROLL_STATE_IDLE:
                                            // Idle on the last page after a drag that never
                                            // settled wraps to the first page, and the matching
                                            // branch below wraps from the first page to the last,
                                            // so dragging past either end loops around.
                                            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1 && !isScrolled) {
                                                viewPager.setCurrentItem(0);
                                                if (imgList.size() >= 1) {
                                                    initData(imgList.get(0));
                                                }
                                            } else if (viewPager.getCurrentItem() == 0 && !isScrolled) {
                                                int count = viewPager.getAdapter().getCount();
                                                viewPager.setCurrentItem(count-1);
                                                if (imgList.size() >= 1) {
                                                    initData(imgList.get(count-1));
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            LinearLayout ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
                            // The background block is as tall as the pager plus 60 dp.
                            ll_bg.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, (int) (mWidth * heightRatio + dp2px(60))));
                            // Auto-advance starts only after the adapter is attached, because the
                            // runnable reads the adapter's count.
                            initRunnable();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * ViewPager自动轮播
     */
    protected void initRunnable() {
        handler = new Handler();
        // With an empty list no runnable is created, so nothing auto-advances.
        if (imgList.size() >= 1) {
            viewpagerRunnable = new Runnable() {
                @Override
                public void run() {
                    int nowIndex = viewPager.getCurrentItem();
                    int count = viewPager.getAdapter().getCount();
                    // Wraps after the last page, e.g. with 10 pages index 9 goes to 0.
                    if (nowIndex + 1 >= count) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(nowIndex + 1);
                    }
                    // Reposts itself, so it keeps firing every TIME ms until onDestroy removes it.
                    handler.postDelayed(viewpagerRunnable, TIME);
                }
            };
            handler.postDelayed(viewpagerRunnable, TIME);
        }
    }


    private void initData(CollegeListEntity bean) {
        tv_title.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // An empty student count shows as "0", followed by the enrolment suffix.
        tv_students_num.setText((TextUtils.isEmpty(bean.getStudents_num()) ? "0" : bean.getStudents_num()) + "人报名");

        String money = bean.getMoney();
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        // An empty price is treated as "0", and "0" shows the free label in green; any other value
        // gets a yuan sign and the colour resource.
        if (money.equals("0")) {
            tv_money.setText("免费");
            tv_money.setTextColor(Color.parseColor("#41c971"));
        } else {
            tv_money.setText("￥" + money);
            tv_money.setTextColor(getResources().getColor(R.color.fe4a4b));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the self-reposting runnable from touching the pager after
        // the activity is gone.
        if (handler != null && viewpagerRunnable != null) {
            handler.removeCallbacks(viewpagerRunnable);
        }
        imgList.clear();
        viewPager.removeAllViews();
    }
}
