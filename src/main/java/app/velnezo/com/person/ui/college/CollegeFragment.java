/*
 * Shows a paged list of college courses in a pull-to-refresh recycler, with a placeholder when the
 * list is empty. Every load goes through getCollegeList, which asks for the current page with 10
 * items under request code 10; the reply arrives in handlerResult. The fields page and isResh are
 * shared by all loaders. A refresh sets page to 1 and isResh to true so the reply replaces the
 * list; this happens on pull-down, on a hidden-state change, or on handler message 0x65. Load-more
 * increments page and clears isResh so the reply is appended.
 */
package app.velnezo.com.person.ui.college;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.CollegeRecycleAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：学院
 */

public class CollegeFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private BaseActivity activity;
    private CollegeRecycleAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so handlerResult edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CollegeListEntity> list = new ArrayList<CollegeListEntity>();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * True means the next successful reply replaces the list; false means it is appended.
     */
    private boolean isResh = true;
    public final int INT_SHARE_HANDLER = 0x65;
    /**
     * Resets the page and makes the reloaded page replace the list.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INT_SHARE_HANDLER:
                    page = 1;
                    isResh = true;
                    getCollegeList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws; getCollegeList and handlerResult
        // both use this reference.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        // Binding must come before initView and initlistener, which dereference the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initlistener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onAttach has set activity.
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
        req.setPage(page);
        // The page size here and the request code 10 below must match case 10 in handlerResult.
        req.setPer_page(10);
        CallNetUtil.connCollegeNet(activity, mRumorRecycle, req, "collegeGetCourses", PersonUserService.class, 10, this);
    }

    private void initView() {
        mHeadView.setTxvTitle("学院");
        mHeadView.getIbtReturn().setVisibility(View.INVISIBLE);
        mReminderTv.setText("没有学院");
        mAdapter = new CollegeRecycleAdapter(activity, list, R.layout.layout_college_item);
        mRumorRecycle.setAdapter(mAdapter);
    }

    /**
     * 监听事件
     */
    private void initlistener() {
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isResh = true;
                getCollegeList();
            }

            @Override
            public void onLoadMore() {
                // If this page fails, handlerResult decrements page. For example, page 3 failing
                // returns page to 2, so the next load-more asks for page 3 again.
                page++;
                isResh = false;
                getCollegeList();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so every visibility change reloads from page 1.
        page = 1;
        isResh = true;
        getCollegeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The data payload is serialised back to JSON with the activity's Gson and
                    // then parsed into a CollegeListEntity list.
                    String data = activity.mGson.toJson(entity.getData());
                    if (isResh) {
                        list.clear();
                    }
                    list.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                    mAdapter.notifyDataSetChanged();
                    if (mLlNoMessage != null) {
                        // The placeholder shows only when the list is empty after the merge; a
                        // refresh that returns nothing clears the old items and shows it.
                        mLlNoMessage.setVisibility(list.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                } else if (!isResh) {
                    page--;
                }
                break;
            case 11:
                // On success for request code 11, shows the server message and redraws without
                // changing the list contents.
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
