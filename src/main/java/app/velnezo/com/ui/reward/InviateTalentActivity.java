package app.velnezo.com.ui.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.ui.job.post.ApplySettingActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏人才: the people who took up one of my rewards (apis/rewards/getRewardCandidates), as
 * TalentManagerActivity lists the applicants of a job. A pending candidate can be given an
 * appointment (ApplySettingActivity in reward mode) and a candidate can be paid the reward
 * (apis/rewards/payReward). Extras from RewardManagerActivity: "reward_id", "reward_title",
 * "reward_fee" and "is_click" (the reward has expired or is closed: the list is read-only).
 */
public class InviateTalentActivity extends BaseActivity {

    private static final int REQUEST_CANDIDATES = 10;
    private static final int REQUEST_PAY = 20;
    private static final int REQUEST_APPOINT = 200;

    /** Candidate states, as for job applicants. */
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_APPOINTED = 2;
    private static final int STATUS_PAID = 4;
    private static final int STATUS_REFUSED = 5;

    private XRecyclerView recycleView;
    private LinearLayout noMessageLayout;
    private TalentAdapter adapter;
    private final List<CandidateEntity.Candidate> talentList = new ArrayList<>();

    private long rewardId;
    private boolean isClosed;
    /**
     * Offset of the next page; 0 means the next reply replaces the list.
     */
    private int startIndex = 0;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_manager);
        rewardId = getIntent().getLongExtra("reward_id", 0);
        isClosed = getIntent().getBooleanExtra("is_click", false);
        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.interview_title_bar);
        titleBar.setImmersive(true);
        titleBar.setTitle("悬赏人才");
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.return_icon);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = (TextView) findViewById(R.id.interview_job_name_tv);
        TextView feeTv = (TextView) findViewById(R.id.interview_salary);
        titleTv.setText(getIntent().getStringExtra("reward_title"));
        String fee = getIntent().getStringExtra("reward_fee");
        feeTv.setText(TextUtils.isEmpty(fee) ? "" : "赏金 ¥" + fee);
        // A reward has no experience or education requirement.
        findViewById(R.id.interview_experience).setVisibility(View.GONE);
        findViewById(R.id.interview_education).setVisibility(View.GONE);
        noMessageLayout = (LinearLayout) findViewById(R.id.no_message_layout);

        recycleView = (XRecyclerView) findViewById(R.id.interview_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new TalentAdapter(this, talentList);
        recycleView.setAdapter(adapter);
        recycleView.setPullRefreshEnabled(true);
        recycleView.setLoadingMoreEnabled(true);
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                startIndex = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                startIndex = startIndex + size;
                initData();
            }
        });
    }

    /**
     * One page of candidates from startIndex.
     */
    private void initData() {
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(GlobalUtil.getDevice(this));
        req.setRewardId(rewardId);
        req.setStartIndex(startIndex);
        req.setRequestSize(size);
        final int pageStart = startIndex;
        CallNetUtil.connNet(this, recycleView, req, "rewardPeopleResult", RewardService.class, CandidateEntity.class,
                REQUEST_CANDIDATES, new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int code) {
                        CandidateEntity candidates = (CandidateEntity) entity;
                        if (code != REQUEST_CANDIDATES || candidates == null) {
                            return;
                        }
                        if (candidates.isIsSuccess()) {
                            if (pageStart == 0) {
                                talentList.clear();
                            }
                            if (candidates.getResponseData() != null) {
                                talentList.addAll(candidates.getResponseData());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (!TextUtils.isEmpty(candidates.getMessage())) {
                            showToast(candidates.getMessage());
                        }
                        noMessageLayout.setVisibility(talentList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Pays the reward to the candidate at position; on success the row shows as paid.
     */
    private void payReward(final int position) {
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(GlobalUtil.getDevice(this));
        req.setRewardId(rewardId);
        req.setRewardCandidateId(talentList.get(position).getRewardCandidateId());
        CallNetUtil.connNet(this, null, req, "payReward", RewardService.class, UpdateImageEntity.class,
                REQUEST_PAY, new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int code) {
                        UpdateImageEntity result = (UpdateImageEntity) entity;
                        if (code != REQUEST_PAY || result == null) {
                            return;
                        }
                        if (result.getIsSuccess()) {
                            showToast("赏金已支付");
                            if (position < talentList.size()) {
                                talentList.get(position).setApplyStatus(STATUS_PAID);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(TextUtils.isEmpty(result.getMessage()) ? "支付失败" : result.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ApplySettingActivity returns the row's position once the appointment is set.
        if (requestCode == REQUEST_APPOINT && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < talentList.size()) {
                talentList.get(position).setApplyStatus(STATUS_APPOINTED);
                adapter.notifyDataSetChanged();
            }
        }
    }

    class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.ViewHolder> {

        private final List<CandidateEntity.Candidate> list;
        private final Context context;

        TalentAdapter(Context context, List<CandidateEntity.Candidate> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.appointment_talent_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final CandidateEntity.Candidate candidate = list.get(position);
            CandidateEntity.UserDetail user = candidate.getUserDetail();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context, user.getAvatorUrl(), holder.headIm);
                }
                holder.nameTv.setText(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname());
                String[] tags = TextUtils.isEmpty(user.getTags()) ? new String[0] : user.getTags().split(",");
                TextView[] labels = {holder.labelOneTv, holder.labelTwoTv, holder.labelThreeTv};
                for (int i = 0; i < labels.length; i++) {
                    boolean show = i < tags.length && !TextUtils.isEmpty(tags[i]);
                    labels[i].setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        labels[i].setText(tags[i]);
                    }
                }
            }
            switch (candidate.getApplyStatus()) {
                case STATUS_PAID:
                    showImage(holder, R.mipmap.been_employed);
                    return;
                case STATUS_REFUSED:
                    showImage(holder, R.mipmap.intervies);
                    return;
                default:
                    break;
            }
            if (isClosed) {
                if (candidate.getApplyStatus() == STATUS_APPOINTED) {
                    showImage(holder, R.mipmap.has_appointment);
                } else {
                    holder.btnLayout.setVisibility(View.GONE);
                    holder.typeImage.setVisibility(View.GONE);
                }
                return;
            }
            holder.btnLayout.setVisibility(View.VISIBLE);
            holder.typeImage.setVisibility(View.GONE);
            holder.payBtn.setVisibility(View.VISIBLE);
            holder.payBtn.setText("支付赏金");
            holder.payBtn.setBackgroundResource(R.drawable.appoint_he_button_red);
            holder.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payReward(position);
                }
            });
            if (candidate.getApplyStatus() == STATUS_PENDING) {
                holder.appointBtn.setVisibility(View.VISIBLE);
                holder.appointBtn.setText("约面试");
                holder.appointBtn.setBackgroundResource(R.drawable.appoint_he_button);
                holder.appointBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InviateTalentActivity.this, ApplySettingActivity.class)
                                .putExtra("is_reward", true)
                                .putExtra("rewardCandidate_id", candidate.getRewardCandidateId())
                                .putExtra("apply_status", STATUS_APPOINTED)
                                .putExtra("position", position);
                        startActivityForResult(intent, REQUEST_APPOINT);
                    }
                });
            } else {
                // Appointed (2) or interviewed (3): only the payment is left.
                holder.appointBtn.setVisibility(View.GONE);
            }
        }

        private void showImage(ViewHolder holder, int resId) {
            holder.btnLayout.setVisibility(View.GONE);
            holder.typeImage.setVisibility(View.VISIBLE);
            holder.typeImage.setImageResource(resId);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView headIm;
            TextView nameTv;
            TextView labelOneTv;
            TextView labelTwoTv;
            TextView labelThreeTv;
            LinearLayout btnLayout;
            Button appointBtn;
            Button payBtn;
            ImageView typeImage;

            ViewHolder(View itemView) {
                super(itemView);
                headIm = (ImageView) itemView.findViewById(R.id.appoint_talent_user_head_im);
                nameTv = (TextView) itemView.findViewById(R.id.appoint_talent_user_name_tv);
                labelOneTv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_one_tv);
                labelTwoTv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_two_tv);
                labelThreeTv = (TextView) itemView.findViewById(R.id.appoint_talent_user_label_three_tv);
                btnLayout = (LinearLayout) itemView.findViewById(R.id.appoint_btn_ll);
                appointBtn = (Button) itemView.findViewById(R.id.appoint_he_btn);
                payBtn = (Button) itemView.findViewById(R.id.not_appoint_btn);
                typeImage = (ImageView) itemView.findViewById(R.id.appoint_type_image);
            }
        }
    }

    /**
     * Decrypted reply of apis/rewards/getRewardCandidates.
     */
    static class CandidateEntity {
        private boolean isSuccess;
        private String message;
        private List<Candidate> responseData;

        public boolean isIsSuccess() {
            return isSuccess;
        }

        public String getMessage() {
            return message;
        }

        public List<Candidate> getResponseData() {
            return responseData;
        }

        static class Candidate {
            private long rewardCandidateId;
            private int applyStatus;
            private UserDetail userDetail;

            public long getRewardCandidateId() {
                return rewardCandidateId;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public UserDetail getUserDetail() {
                return userDetail;
            }
        }

        static class UserDetail {
            private String nickname;
            private String avatorUrl;
            private String tags;

            public String getNickname() {
                return nickname;
            }

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getTags() {
                return tags;
            }
        }
    }
}
