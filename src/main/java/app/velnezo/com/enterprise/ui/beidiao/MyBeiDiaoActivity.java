/*
 * Hosts four status tabs over a ViewPager of four fragments and keeps the tab highlight, header
 * title and visible page in step. onCreate binds views, then initview builds one TagWithLine per
 * entry of tags and wires each click to move the pager. initdata then requests back-check records
 * and attaches the pager adapter. Every highlight change goes through changeTag, which remembers
 * the highlighted tab in currentTV and currentIV. Responses with request code 10 reach
 * handlerResult, which sorts records by status into four lists exposed through getters.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackeCheckFragmentPageAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.newrequest.GetMyBackCheckReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MyBeiDiaoActivity extends BaseActivity {


    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.rl_tags)
    LinearLayout rlTags;
    @Bind(R.id.vp_bd_pager)
    ViewPager vpBdPager;

    private TextView currentTV;
    private ImageView currentIV;
    /**
     * Never changed here, so getMyBeiDiao always asks for the first page of 10 records.
     */
    private int startIndex = 0;
    private int requestSize = 10;
    /**
     * The four lists receive records with status 1, 2, 3 and 4 respectively; nothing here clears
     * them, so each response is appended to what is already held.
     */
    private List<GetMyBackCheckEntity.ResponseDataBean> waitList = new ArrayList<>();
    private List<GetMyBackCheckEntity.ResponseDataBean> yetList = new ArrayList<>();
    private List<GetMyBackCheckEntity.ResponseDataBean> refuseList = new ArrayList<>();
    private List<GetMyBackCheckEntity.ResponseDataBean> doneList = new ArrayList<>();

    public List<GetMyBackCheckEntity.ResponseDataBean> getWaitList() {
        return waitList;
    }

    public List<GetMyBackCheckEntity.ResponseDataBean> getYetList() {
        return yetList;
    }

    public List<GetMyBackCheckEntity.ResponseDataBean> getRefuseList() {
        return refuseList;
    }

    public List<GetMyBackCheckEntity.ResponseDataBean> getDoneList() {
        return doneList;
    }


    /**
     * Array order fixes tab index, pager page and fragment order in initdata, which must stay
     * aligned: index 2 is the third title, the third tab and refuseShouQuanFrament.
     */
    private String[] tags = {"待授权", "已授权", "已拒绝", "已完成"};
    private List<TagWithLine> mTagWithLines = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    private WaitShouQuanFragment waitShouQuanFragment = new WaitShouQuanFragment();
    private YetShouQuanFragment yetShouQuanFragment = new YetShouQuanFragment();
    private RefuseShouQuanFrament refuseShouQuanFrament = new RefuseShouQuanFrament();
    private DoneShouQuanFragment doneShouQuanFragment = new DoneShouQuanFragment();
    private Fragment mContent = new Fragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_beidiao);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initview() {

        for (int i = 0; i < tags.length; i++) {
            final TagWithLine tagWithLine = new TagWithLine(this);
            // Width 0 with weight 1 makes the four tabs share the row width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            // The first tab is highlighted at creation, so currentTV and currentIV are non-null
            // from then on.
            if (i == 0) {
                changeTag(tagWithLine);
            }
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int finalI = i;
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    vpBdPager.setCurrentItem(finalI,true);
                    headView.setTxvTitle(tags[finalI]);
                }
            });
            rlTags.addView(tagWithLine);

            mTagWithLines.add(tagWithLine);

        }
        // Page 0 and the first title match the tab highlighted in the loop.
        vpBdPager.setCurrentItem(0,true);
        headView.setTxvTitle(tags[0]);
        headView.setTxvExt("发布背调");
        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyBeiDiaoActivity.this, UploadBeiDiaoActivity.class));

            }
        });
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }


    /**
     * Resets the previously highlighted tab to black and unselected, then highlights the given
     * one; the null check covers the first call. Calling it with the tab already highlighted
     * resets and re-highlights the same views, ending in the same state.
     */
    private void changeTag(TagWithLine tagWithLine) {
        if (currentTV != null && currentIV != null) {
            currentTV.setTextColor(getResources().getColor(R.color.text_black));
            currentIV.setSelected(false);
        }
        currentTV = tagWithLine.getTagView();
        currentIV = tagWithLine.getLine();
        currentTV.setTextColor(getResources().getColor(R.color.text_blue));
        currentIV.setSelected(true);
    }

    private void initdata() {
        // The request is sent before the pager is set up; its result arrives later through
        // handlerResult.
        getMyBeiDiao();
        list.add(waitShouQuanFragment);
        list.add(yetShouQuanFragment);
        list.add(refuseShouQuanFrament);
        list.add(doneShouQuanFragment);

        FragmentManager fm = getSupportFragmentManager();
        // List order gives the page index: 0 wait, 1 yet, 2 refuse, 3 done, matching tags.
        BackeCheckFragmentPageAdapter adapter = new BackeCheckFragmentPageAdapter(fm, list);
        vpBdPager.setAdapter(adapter);
        vpBdPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs and title in step on swipes; a tab click also reaches here
                // through setCurrentItem, so changeTag may run twice for the same tab with the
                // same result.
                changeTag(mTagWithLines.get(position));
                headView.setTxvTitle(tags[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Unlike the fragment's request, this one sets no status and takes token and device from
     * Constant; the response comes back with request code 10.
     */
    public void getMyBeiDiao() {
        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(Constant.authToken);
        backCheckReq.setDevice(Constant.PHONESKUNUM);
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setRequestSize(requestSize);
        connNet(null, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            //请求背调列表结果
            case 10:
                GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                List<GetMyBackCheckEntity.ResponseDataBean> responseData = myEntity.getResponseData();

                // Each record goes to the list for its status, so status 3 lands in refuseList;
                // records with any other status are not stored.
                for (int i = 0; i < responseData.size(); i++) {
                    int status = myEntity.getResponseData().get(i).getStatus();
                    if (status == 1) {
                        waitList.add(responseData.get(i));
                    } else if (status == 2) {
                        yetList.add(responseData.get(i));
                    } else if (status == 3) {
                        refuseList.add(responseData.get(i));
                    } else if (status == 4) {
                        doneList.add(responseData.get(i));
                    }

                }


                break;

        }
    }

}
