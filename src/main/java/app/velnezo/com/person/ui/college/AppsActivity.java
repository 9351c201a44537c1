/*
 * Shows a four-column grid of nine fixed shortcut tiles and also requests the user's published
 * course list. onCreate binds the views, then initView builds the tile data and attaches a
 * CollegeRecycleAdapter. initlistener then replaces that adapter with a MyAppsAdapter over the
 * tiles, and getCollegeList starts request 10. handlerResult routes replies by request code, and
 * course data goes into list and mAdapter, which by then is no longer attached to mRumorRecycle.
 */
package app.velnezo.com.person.ui.college;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.CollegeRecycleAdapter;
import app.velnezo.com.adapter.MyAppsAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppsActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private CollegeRecycleAdapter mAdapter;
    private List<CollegeListEntity> list = new  ArrayList<>();
    /**
     * page is sent as the page number and never changes in this class, so only page 1 is
     * requested.
     */
    private int page = 1;
    /**
     * isResh is never set false here, so each course reply replaces list instead of appending to
     * it.
     */
    private boolean isResh = true;
    /**
     * titleTags and drawableIds are paired by index. initlistener loops over titleTags' length and
     * reads drawableIds at the same index, so both arrays must keep the same length, nine at
     * present.
     */
    private  String[] titleTags;
    private  int[] drawableIds ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rumor);
        ButterKnife.bind(this);
        initView();
        initlistener();
        getCollegeList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void getCollegeList() {

        CollegeListReq req = new CollegeListReq();
        // The stored user id is parsed as an int, and a non-numeric id throws
        // NumberFormatException. The request asks for ten items per page and uses reply code 10.
        req.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        req.setPage(page);
        req.setPer_page(10);
        CallNetUtil.connCollegeNet(this, mRumorRecycle, req, "getPublishCourses",
                PersonUserService.class, 10, this);
    }

    private void initView() {

        titleTags = new String[]{"我的简历", "应聘记录", "关注的职位","谁看过我","职位管理","发布职位","寻找人才",
                "企业资料","背调报告"};
        drawableIds = new int[]{R.drawable.card_icon_1,R.drawable.card_icon_2,
                R.drawable.card_icon_3,R.drawable.card_icon_4,R.drawable.card_icon_5,
                R.drawable.card_icon_6,R.drawable.card_icon_7,R.drawable.card_icon_8,
                R.drawable.card_icon_9};

        mHeadView.setTxvTitle("职易通");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mReminderTv.setText("暂无数据~");
        // mAdapter is attached here, but initlistener attaches MyAppsAdapter afterwards, so
        // mAdapter only goes on receiving course data.
        mAdapter = new CollegeRecycleAdapter(this, list, R.layout.layout_college_item);
        mRumorRecycle.setAdapter(mAdapter);
    }

    private void initlistener() {
        List<ImageEntity> array =new ArrayList<>();
        array.clear();
        int mSize = titleTags.length;
        for (int i = 0; i < mSize; i++) {
            ImageEntity item=new ImageEntity();
            item.setUrl(titleTags[i]);
            item.setDrawableId(drawableIds[i]);
            array.add(item);
        }
        // A single tile gets one column and anything more gets four, so the nine tiles lay out as
        // rows of 4, 4 and 1.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, array.size() ==1?1:4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRumorRecycle.setLayoutManager(layoutManager);
        MyAppsAdapter adapter = new MyAppsAdapter(activity, array);
        mRumorRecycle.setAdapter(adapter);
        // Paging is turned off, and a pull-to-refresh completes at once without a new request, so
        // the tile grid stays as built.
        mRumorRecycle.setLoadingMoreEnabled(false);
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRumorRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * 获取activity的返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (isResh) {
                        list.clear();
                    }
                    list.addAll((ArrayList<CollegeListEntity>) GsonUtils.parseJsonArray(data,CollegeListEntity.class));
                    mAdapter.notifyDataSetChanged();
                    // The empty view is hidden when list has items or when mAdapter isn't the
                    // attached adapter. Since MyAppsAdapter is attached, it stays INVISIBLE even
                    // for an empty list.
                    mLlNoMessage.setVisibility(list.size() > 0 || mRumorRecycle.getAdapter() != mAdapter
                            ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            // On success, reply 11 shows the server message and redraws mAdapter.
            case 11:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks with id ibtn_back finish the activity, and initView sends the header's return
            // button to this listener.
            case R.id.ibtn_back:
                finish();
                break;

        }
    }

}
