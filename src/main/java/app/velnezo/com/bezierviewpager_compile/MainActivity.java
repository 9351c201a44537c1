/*
 * Shows a swipeable card carousel of courses on this screen. onCreate binds the views and calls
 * getCollegeList, which requests page 1 (10 items) with request id 12. When the status is 1, the
 * reply is parsed into imgList, and the pager and its backing layout are sized from the screen
 * width. A page listener then copies the current item into the title, enrollment and price text
 * views, and a Handler loop advances the pager every TIME ms. imgList is shared by the adapter,
 * the listeners and the click handler, and onDestroy stops the loop and clears it.
 */
package app.velnezo.com.bezierviewpager_compile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.person.ui.college.CurriculumDetailActivity;
import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.CardPagerAdapter1;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private BezierViewPager viewPager;

    private LinearLayout ll_content;

    private TextView tv_title;

    private TextView tv_students_num;

    private TextView tv_money;

    /**
     * Filled once by the network callback. The adapter, the page listener and the click handler
     * all index into it by pager position.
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
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density 3.0
     * gives 3*3+0.5=9.5, which becomes 9.
     */
    public int dp2px(float dpVale) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }


    /**
     * 获取大学极点数据
     */
    private void getCollegeList() {
        // Skips the request once data is loaded, so a repeated call cannot append duplicate items.
        if (imgList.size() > 0) return;
        CollegeListReq req = new CollegeListReq();
        req.setPage(1);
        req.setPer_page(10);
        // The 12 passed here is the request id that the callback checks before handling the reply.
        CallNetUtil.connCollegeNet(activity, req, "collegeGetCourses",
                PersonUserService.class, 12, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse baseResponse, int requestid) {
                        if (requestid == 12) {
                            if (baseResponse.getStatus() == 1) {
                                // The response data is re-serialized to JSON with the activity's
                                // Gson and then parsed as an array of CollegeListEntity.
                                String string = ((BaseActivity) activity).mGson.toJson(baseResponse.getData());
                                imgList.addAll(GsonUtils.parseJsonArray(string,CollegeListEntity.class));
                                int w = MainActivity.this.getWindowManager().getDefaultDisplay().getWidth();
                                CardPagerAdapter1 mCardAdapter = new CardPagerAdapter1(MainActivity.this.getApplicationContext());
                                mCardAdapter.addImgUrlList(imgList);
                                mCardAdapter.setLlcontent(ll_content);
                                mCardAdapter.setOnCardItemClickListener(new CardPagerAdapter1.OnCardItemClickListener() {
                                    @Override
                                    public void onClick(final int index) {
                                        // Posts the navigation to the UI thread, so the detail
                                        // screen is started there whatever thread reports the
                                        // click.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(new Intent(activity, CurriculumDetailActivity.class));
                                                // index is used directly as a position in imgList to
                                                // find the course id passed to the detail screen.
                                                intent.putExtra("curriculum_id", imgList.get(index).getId());
                                                activity.changeActivity(intent);
                                            }
                                        });

                                    }
                                });
                                // Scales elevation with the screen width; for example, w=1080
                                // gives 43.
                                int maxElevation = w / 25;
                                mCardAdapter.setMaxElevationFactor(maxElevation);
                                //维持结构
                                int padding = w / 8;
                                // Worked example with w=1080, padding=135, maxElevation=43 and
                                // dp2px(3)=9: 135*0.565=76.275, (43*1.5+9)=73.5,
                                // (43+9)*0.565=29.38. That gives 76.275-(73.5-29.38)=32.155, so
                                // paddingTop is 32.
                                int paddingTop = (int) (padding * 0.565F - ((maxElevation * 1.5F + dp2px(3)) - ((maxElevation + dp2px(3)) * 0.565F)));
                                // Keeps a fixed 0.565 height-to-width ratio; for example, 1080
                                // gives 610.
                                int viewpagerH = (int) (w * 0.565F);
                                viewPager.setLayoutParams(new LinearLayout.LayoutParams(w, viewpagerH));
                                //左右边距为原卡片宽度的八分之一
                                viewPager.setPadding(padding, paddingTop, padding, paddingTop);
                                //防止子View在overscroll模式下绘制到viewpager边界外形成剪切效果
                                viewPager.setClipToPadding(false);

                                viewPager.setAdapter(mCardAdapter);
                                viewPager.showTransformer(0.2f);
                                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    // Becomes true when a drag turns into a settle (state 2). An
                                    // idle state reached without settling means the user dragged
                                    // against an end of the pager.
                                    boolean isScrolled = false;

                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        // Updates the text on every scroll callback, so the labels
                                        // follow the page under the finger during a drag.
                                        if (imgList.size() < 1) return;
                                        initData(imgList.get(position));
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        if (imgList.size() < 1) return;
                                        initData(imgList.get(position));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                        // Uses ViewPager's states: 1 is dragging, 2 is settling
                                        // and 0 is idle.
                                        switch (state) {
                                            case 1:
                                                isScrolled = false;
                                                break;
                                            case 2:
                                                isScrolled = true;
                                                break;
                                            case 0:
                                                // When the user drags past the last page without it
                                                // settling, the pager wraps to page 0. The reverse
                                                // drag at page 0 wraps to the last page.
                                                if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isScrolled) {
                                                    viewPager.setCurrentItem(0);
                                                    if (imgList.size() < 1) return;
                                                    initData(imgList.get(0));
                                                } else if (viewPager.getCurrentItem() == 0 && !isScrolled) {
                                                    // The adapter count is used as the index into
                                                    // imgList, so the two must hold the same number of
                                                    // items.
                                                    int lastIndex=viewPager.getAdapter().getCount() - 1;
                                                    viewPager.setCurrentItem(lastIndex);
                                                    if (imgList.size() < 1) return;
                                                    initData(imgList.get(lastIndex));
                                                }
                                                break;
                                        }
                                    }
                                });
                                int llWidth = w;
                                // The background layout is 60dp taller than the pager and spans
                                // the full screen width.
                                int llHeight = (int) (viewpagerH + dp2px(60));
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(llWidth, llHeight);
                                ((LinearLayout) findViewById(R.id.ll_bg)).setLayoutParams(layoutParams);

                                // Started only after the adapter is set, because the runnable
                                // reads the adapter's count.
                                initRunnable();
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private final int TIME = 3000;
    private Runnable viewpagerRunnable;
    /**
     * Static, so it is shared by every instance of this activity, and each call to initRunnable
     * replaces it.
     */
    private static Handler handler;

    protected void initRunnable() {
        handler = new Handler();
        // With no data, the runnable stays null, so onDestroy skips removing callbacks.
        if (imgList.size() < 1) return;
        viewpagerRunnable = new Runnable() {
            @Override
            public void run() {
                // Wraps to the start; for example, with 10 pages and the current item at 9,
                // nextPage becomes 10, which is not less than 10, so page 0 is shown.
                int nextPage = viewPager.getCurrentItem() + 1;
                int pageCout = viewPager.getAdapter().getCount();
                if (nextPage >= pageCout) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(nextPage);
                }
                // Reposts itself, so the loop runs until onDestroy removes the callback.
                handler.postDelayed(viewpagerRunnable, TIME);
            }
        };
        handler.postDelayed(viewpagerRunnable, TIME);
    }


    /**
     * A blank title shows as empty and a missing count shows as 0. An empty or "0" price shows 免费
     * in green, and any other price gets a ￥ prefix and the fe4a4b color.
     */
    private void initData(CollegeListEntity collegeListEntity) {
        tv_title.setText(TextUtils.isEmpty(collegeListEntity.getTitle()) ? "" : collegeListEntity.getTitle());
        tv_students_num.setText((TextUtils.isEmpty(collegeListEntity.getStudents_num()) ? "0" : collegeListEntity.getStudents_num()) + "人报名");
        String moneyString = collegeListEntity.getMoney();
        if (TextUtils.isEmpty(moneyString)) moneyString = "0";
        if (moneyString.equals("0")) {
            tv_money.setText("免费");
            tv_money.setTextColor(Color.parseColor("#41c971"));
        } else {
            tv_money.setText("￥" + moneyString);
            tv_money.setTextColor(getResources().getColor(R.color.fe4a4b));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting runnable, so it stops touching viewPager after the activity
        // is gone.
        if (handler != null && viewpagerRunnable != null) {
            handler.removeCallbacks(viewpagerRunnable);
        }
        imgList.clear();
        viewPager.removeAllViews();
    }
}
