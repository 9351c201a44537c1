/*
 * Shows a delivery-record screen with five tabs, each a ViewPager page holding an XRecyclerView
 * list and an empty-state panel. initView builds every tab's tag, page, adapter and data list into
 * parallel lists indexed by tab position, and immediately requests each tab's first page. Refresh
 * and load-more later re-request a tab by adjusting its row offset. Replies arrive in
 * handlerResult with the tab index as request code, where parsed DeliverEntity rows are appended
 * and the empty panel is toggled. Tapping a tag and swiping the pager both go through changeTag to
 * move the highlight and update the header title.
 */
package app.velnezo.com.person.ui.userinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.DeliverRecordAdapter;
import app.velnezo.com.adapter.PostCandidateAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DeliverEntity;
import app.velnezo.com.person.personrequest.DeliverReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeliverRecordActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rl_tags)
    LinearLayout mRlTags;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab labels for the tag strip; the loop in initView creates one tab, page and request per
     * entry, so this array's length sets the tab count.
     */
    private String[] tags = {"全部", "被查看", "面试", "不匹配", "已下线"};
    /**
     * Header titles used when the pager is swiped, indexed by page position; tapping a tag uses
     * tags instead.
     */
    private String[] titles = {"全部", "被查看", "面试", "不匹配", "已下线"};
    /**
     * Empty-state texts indexed by tab, shown in each page's reminder_tv.
     */
    private String[] remainds = {"无内容", "被查看无内容", "面试无内容", "不匹配无内容", "已下线无内容"};
    /**
     * The currently highlighted tab's text and underline, reset by changeTag before the next tab
     * is highlighted; both stay null until the first tab is created.
     */
    private TextView currentTV;
    private ImageView currentIV;
    /**
     * Per-tab offset of rows already requested, in steps of requestSize; its length of 5 must
     * cover every index of tags.
     */
    private int[] startIndexs = new int[5];
    private int requestSize = 10;
    /**
     * These lists are parallel: index i in each holds tab i's tag, page, list view, empty view,
     * reminder text, data and adapter.
     */
    private List<TagWithLine> mTagWithLines = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private List<XRecyclerView> recycleViews = new ArrayList<>();
    private List<LinearLayout> llNoMessages = new ArrayList<>();
    private List<TextView> remindTvs = new ArrayList<>();
    private List<List<DeliverEntity>> mLists = new ArrayList<>();
    private List<DeliverRecordAdapter> mDeliverRecordAdapterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
    }


    private void initView() {
        mHeadView.setTxvTitle("投递记录");
        mHeadView.getIbtReturn().setOnClickListener(this);
        for (int i = 0; i < tags.length; ++i) {
            final TagWithLine tagWithLine = new TagWithLine(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            // The first tab is highlighted while it is built, since the pager opens on page 0 and
            // onPageSelected is not called for the initial page.
            if (i == 0) {
                changeTag(tagWithLine);
            }
            final int finalI = i;
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    // When this moves to a different page, onPageSelected also runs changeTag and
                    // sets the title; the repeat is harmless because changeTag resets the old
                    // highlight first.
                    mViewPager.setCurrentItem(finalI, true);
                    mHeadView.setTxvTitle(tags[finalI]);
                }
            });
            mRlTags.addView(tagWithLine);
            mTagWithLines.add(tagWithLine);
            // Pages are created and first requested in tab order, so opening the screen fires one
            // request per tab at once.
            final XRecyclerView recyclerView = getXRecyclerView(i);
            getDeliverRecord(i, recyclerView);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at offset 0 and empties the tab's list before requesting,
                    // so the reply replaces the rows rather than extending them.
                    startIndexs[finalI] = 0;
                    mLists.get(finalI).clear();
                    mDeliverRecordAdapterList.get(finalI).notifyDataSetChanged();
                    getDeliverRecord(finalI, recyclerView);
                }

                @Override
                public void onLoadMore() {
                    // Load more advances the offset before requesting: from 0 it becomes 10, which
                    // getDeliverRecord turns into page 2.
                    startIndexs[finalI] += requestSize;
                    getDeliverRecord(finalI, recyclerView);
                }
            });
        }
        // The pager adapter receives the page views in the order the loop added them, so page i
        // matches tag i.
        mViewPager.setAdapter(new PostCandidateAdapter(activity, mViewList));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTag(mTagWithLines.get(position));
                mHeadView.setTxvTitle(titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Turns the old tab's text black and deselects its underline, then makes the given tab's text
     * blue and selects its line; on the first call there is no old tab to reset.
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

    /**
     * Finishes the screen for a view with id ibtn_back; the header's return button is the only
     * view registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Builds tab i's page on the first call for that index, which requires i to equal the number
     * of pages built so far, so calls must go in order 0, 1, 2. A later call returns the existing
     * list view, and an index beyond the built pages makes recycleViews.get throw.
     */
    @NonNull
    private XRecyclerView getXRecyclerView(int i) {
        XRecyclerView recyclerView;
        if (recycleViews.size() == i) {
            // Inflated without a parent so it can be handed to the pager adapter as a standalone
            // page.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_post_candidate_recycle, null);
            recyclerView = (XRecyclerView) view.findViewById(R.id.my_recycle);
            LinearLayout llNoMessage = (LinearLayout) view.findViewById(R.id.ll_no_message);
            // The empty view starts visible and stays so until a reply for this tab fills its
            // list.
            llNoMessage.setVisibility(View.VISIBLE);
            TextView reminderTv = (TextView) view.findViewById(R.id.reminder_tv);
            llNoMessages.add(llNoMessage);
            reminderTv.setText(remainds[i]);
            remindTvs.add(reminderTv);
            List<DeliverEntity> deliverList = new ArrayList<>();
            // The adapter is built on deliverList, the same list object stored in mLists, which
            // handlerResult appends to and onRefresh clears.
            DeliverRecordAdapter mDeliverRecordAdapter = new DeliverRecordAdapter(activity, deliverList,
                    R.layout.layout_deliver_record_item, i + 1);
            recyclerView.setAdapter(mDeliverRecordAdapter);
            mViewList.add(view);
            mDeliverRecordAdapterList.add(mDeliverRecordAdapter);
            recycleViews.add(recyclerView);
            mLists.add(i, deliverList);
        } else {
            recyclerView = recycleViews.get(i);
        }
        return recyclerView;
    }

    /**
     * 请求第 type 个标签的投递记录，type 同时作为回调里的请求码
     */
    private void getDeliverRecord(int type, XRecyclerView recycleView) {
        DeliverReq req = new DeliverReq();
        // Converts the row offset to a 1-based page: offset 0 gives page 1, and offset 20 gives 20
        // / 10 + 1 = 3.
        req.setPage(startIndexs[type] / requestSize + 1);
        // The tab index is also sent as the request type.
        req.setType(type);
        CallNetUtil.connNewNet(activity, recycleView, req, "deliver", PersonUserService.class, type, this);
    }

    /**
     * Receives each tab's reply, told apart by request code; the five tabs use codes 0 to 4.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // On status 1 the reply data is turned back into JSON, parsed as a DeliverEntity
                // array and appended to the tab's list; any other status shows the server message
                // and leaves the list as it was.
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    mLists.get(request).addAll(GsonUtils.parseJsonArray(data, DeliverEntity.class));
                    mDeliverRecordAdapterList.get(request).notifyDataSetChanged();
                } else {
                    showToast(entity.getMsg());
                }
                // Runs for both outcomes. For example, a first failed reply leaves the list at 0
                // rows, so the empty view stays visible, while 10 parsed rows hide it; INVISIBLE
                // keeps the view's layout space.
                llNoMessages.get(request).setVisibility(mLists.get(request).size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

}
