/*
 * Shows a pull-to-refresh list of students for one curriculum, one page after another, with an
 * empty-state layout while nothing has loaded. onCreateView binds the views, sets up the adapter
 * over the shared list, installs the refresh and load-more listeners and sends the first request.
 * Every request goes out with code 10 and this fragment as its handler. handlerResult appends each
 * parsed page to list, clearing it first when isRefesh is set. page and isRefesh are the state
 * that the listeners, onHiddenChanged and the result handler share.
 */
package app.velnezo.com.person.ui.college;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.StudentListAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.StudentListEntity;
import app.velnezo.com.person.personrequest.CollegeDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudentListFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    /**
     * Host activity, cast in onAttach; its mGson reserializes response data, and it is passed to
     * the network call.
     */
    private BaseActivity activity;
    private StudentListAdapter mAdapter;
    private List<StudentListEntity> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;

    private boolean isRefesh = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity or this cast throws ClassCastException.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_rumor, null);
        ButterKnife.bind(this, view);

        initView();

        initlistener();

        getStudentList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every visibility change, hidden or shown, and reloads from page 1 with the list
        // cleared when the result arrives.
        page = 1;
        isRefesh = true;
        getStudentList();
    }

    private void getStudentList() {
        // Stays empty when no arguments bundle is set; a bundle without the key makes getString
        // return null.
        String curriculum_id = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            curriculum_id = bundle.getString("curriculum_id");
        }

        CollegeDetailReq req = new CollegeDetailReq();
        req.setPage(Integer.toString(page));
        req.setPer_page("10");
        req.setUid(GlobalUtil.getUserId(getActivity()));
        req.setCurriculum_id(curriculum_id);

        // Request code 10 is the value handlerResult switches on; any other code is ignored there.
        CallNetUtil.connCollegeNet(activity, mRumorRecycle, req, "getStudentList", PersonUserService.class,
                10, this);
    }

    private void initView() {
        mHeadView.setVisibility(View.GONE);
        // The empty-state layout starts visible and is hidden only once a response leaves list
        // non-empty.
        mLlNoMessage.setVisibility(View.VISIBLE);
        mReminderTv.setText("暂无数据~");

        mAdapter = new StudentListAdapter(activity, list, R.layout.header_item_layout);
        mRumorRecycle.setAdapter(mAdapter);
    }

    private void initlistener() {
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefesh = true;
                getStudentList();
            }

            @Override
            public void onLoadMore() {
                isRefesh = false;
                page++;
                getStudentList();
            }
        });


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

                    // entity.getData() is reserialized to JSON so that GsonUtils can parse it as
                    // an array of StudentListEntity.
                    String data = activity.mGson.toJson(entity.getData());
                    if (isRefesh) list.clear();
                    list.addAll(GsonUtils.parseJsonArray(data, StudentListEntity.class));
                    mAdapter.notifyDataSetChanged();


                }
                // Runs even when status is not 1, so a failed first load still shows the empty
                // state; the null check covers a result arriving after onDestroyView has unbound
                // the views.
                if (mLlNoMessage != null)
                    mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }


}
