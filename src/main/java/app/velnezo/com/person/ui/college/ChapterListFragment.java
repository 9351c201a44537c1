/*
 * Lists the chapters of one course and handles chapter check-in by QR code. Creating the view, or
 * hiding or showing the fragment, sends a chapter request (code 10) with the user id and the
 * curriculum_id argument, and handlerResult fills the list and toggles the empty-state layout. A
 * scan result that arrives in onActivityResult with request code 10 is matched against the course
 * id and against the chapter id held in ChapterAdapter.chapterId. On a match an add request (code
 * 11) is sent, and its reply reloads the list and updates the progress views passed in through
 * setProgress_bar.
 */
package app.velnezo.com.person.ui.college;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ChapterAdapter;
import app.velnezo.com.adapter.ChapterListAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeChapterEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CollegeDetailReq;
import app.velnezo.com.person.ui.social.ConflictLinearLayout;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ChapterListFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.rumor_recycle)
    RecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    /**
     * Host activity, cast in onAttach; it supplies mGson and showToast, so the host must be a
     * BaseActivity or the cast throws.
     */
    private BaseActivity activity;
    private ChapterListAdapter mAdapter;
    /**
     * Backing data for the adapter, kept across requests; it is cleared before each reload while
     * isRefesh is true.
     */
    private List<CollegeChapterEntity> list = new ArrayList<>();
    private boolean isRefesh = true;
    /**
     * Course id sent with each chapter request and compared with the scanned one; it stays empty
     * until the arguments provide it.
     */
    String mcurriculum_id = "";
    private ProgressBar progress_bar;
    private TextView tv_status;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    /**
     * Supplies the host's progress bar and status text; it must be called before a code 11 reply
     * arrives, since handlerResult writes to both without a null check.
     */
    public void setProgress_bar(ProgressBar progress_bar, TextView tv_status) {
        this.progress_bar = progress_bar;
        this.tv_status = tv_status;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_chapter, null);
        // Binding has to come before initView, which writes to mReminderTv.
        ButterKnife.bind(this, view);
        initView();
        reqChapterList();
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
        // Reloads whenever the fragment is hidden or shown, replacing the list rather than
        // appending to it.
        isRefesh = true;
        reqChapterList();
    }

    /**
     * 请求章节列表
     */
    private void reqChapterList() {
        // Arguments are re-read on each request; without them the previous id, initially empty, is
        // sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mcurriculum_id = bundle.getString("curriculum_id");
        }
        CollegeDetailReq req = new CollegeDetailReq();
        req.setUid(GlobalUtil.getUserId(getActivity()));
        req.setCurriculum_id(mcurriculum_id);
        // Request code 10 routes the reply to the chapter-list branch of handlerResult.
        CallNetUtil.connNewDetailNet(activity, req, "getChapter", PersonUserService.class, 10, this);
    }

    private void initView() {
        mReminderTv.setText("没有章节");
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
        // Request code 10 here is the scan activity's result, separate from the network request
        // codes used in handlerResult.
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {    //判断是否成功解析二维码
                        String result = bundle.getString("result_string");
                        // The chapter chosen for check-in, read from a static field on
                        // ChapterAdapter.
                        String mchapter_id = ChapterAdapter.chapterId;
                        if (!TextUtils.isEmpty(result)) {
                            // The result is read as courseId,chapterId: for example "7,3" gives
                            // curriculum_id "7" and chapter_id "3"; extra fields are ignored and a
                            // missing second field leaves chapter_id empty.
                            String[] arrResult = result.split(",");
                            String curriculum_id = "";
                            String chapter_id = "";
                            for (int i = 0; i < arrResult.length; i++) {
                                if (i == 0) {
                                    curriculum_id = arrResult[0];
                                }
                                if (i == 1) {
                                    chapter_id = arrResult[1];
                                }
                            }
                            // If the scan has no course id or no chapter is selected, nothing
                            // happens and no toast is shown.
                            if (!TextUtils.isEmpty(curriculum_id) && !TextUtils.isEmpty(mchapter_id)) {
                                if (!curriculum_id.equals(mcurriculum_id)) {
                                    activity.showToast("课程不匹配");
                                } else {
                                    if (!mchapter_id.equals(chapter_id)) {
                                        activity.showToast("章节不匹配");
                                    } else {
                                        AddQrcodeReq req = new AddQrcodeReq();
                                        req.setUid(GlobalUtil.getUserId(getActivity()));
                                        req.setCurriculum_id(curriculum_id);
                                        req.setChapter_id(chapter_id);
                                        CallNetUtil.connNewDetailNet(getActivity(), req, "getAddQrcode", PersonUserService.class, 11, this);
                                        // Clearing the selected chapter means a second scan does
                                        // nothing until a chapter is chosen again.
                                        ChapterAdapter.chapterId = "";
                                    }
                                }
                            }
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The response data is serialized back to JSON so that GsonUtils can parse it
                    // as a typed CollegeChapterEntity list.
                    String data = activity.mGson.toJson(entity.getData());
                    if (!TextUtils.isEmpty(data)) {
                        if (isRefesh) {
                            list.clear();
                        }
                        list.addAll(GsonUtils.parseJsonArray(data, CollegeChapterEntity.class));
                        // A new adapter is built on every successful reply, and the layout manager
                        // is set again along with it.
                        mAdapter = new ChapterListAdapter(this, activity, list, R.layout.chaptert_item_layout);
                        // The reply can arrive after onDestroyView has unbound the views, which
                        // leaves them null.
                        if (mRumorRecycle != null) {
                            mRumorRecycle.setLayoutManager(new ConflictLinearLayout(getActivity(), LinearLayout.VERTICAL, false));
                            mRumorRecycle.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // This runs whatever the status, so a failed request over an empty list still
                // shows the "no chapters" layout.
                if (mLlNoMessage != null) {
                    mLlNoMessage.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
                }
                break;
            case 11:
                if (entity.getStatus() == 1) {
                    // After a successful check-in the chapter list is requested again.
                    reqChapterList();
                    String tStatus = (String) entity.getData();
                    if (TextUtils.isEmpty(tStatus)) {
                        tStatus = "";
                    }
                    tv_status.setText(String.format("完成课时 %s", tStatus));
                    int num = 0;
                    try {
                        // Drops the last character and parses the rest, so "40%" gives 40 out of a
                        // max of 100; an empty or non-numeric value throws and falls back to 0.
                        num = Integer.parseInt(tStatus.substring(0, tStatus.length() - 1));
                    } catch (Exception e) {
                        num = 0;
                    }
                    progress_bar.setMax(100);
                    progress_bar.setProgress(num);
                }
                // The server message is shown on success and on failure alike.
                activity.showToast(entity.getMsg());
                break;
        }
    }
}
