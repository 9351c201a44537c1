/*
 * Shows a message screen with three rows, whose badges show counts taken from server replies, and
 * opens a separate activity when a row is tapped. onCreateView inflates the layout, binds the
 * views through ButterKnife and sets up the header and a fade-in animation. It then fires three
 * asynchronous requests: getDataFB for types 1 and 3, and getReviewDataFB for company comments.
 * Each request is encrypted, sent through the shared Retrofit instance and decrypted in its
 * callback, where the size of the returned list becomes a badge number. The host activity,
 * captured in onAttach, supplies the token, device, progress dialog and Gson for every request.
 */
package app.velnezo.com.enterprise.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newapiservice.MessageService;
import app.velnezo.com.enterprise.newentity.GetCommentsEntity;
import app.velnezo.com.enterprise.newentity.GetDifMessageDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetCommentsReq;
import app.velnezo.com.enterprise.newrequest.GetDifNewsReq;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MessageFragment extends Basefragment {
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.message_icon1)
    ImageView messageIcon1;
    @Bind(R.id.message_title1)
    TextView messageTitle1;
    @Bind(R.id.arrows1)
    ImageView arrows1;
    @Bind(R.id.message_number1)
    TextView messageNumber1;
    @Bind(R.id.rl_item_sys)
    RelativeLayout rlItemSys;
    @Bind(R.id.message_icon2)
    ImageView messageIcon2;
    @Bind(R.id.message_title2)
    TextView messageTitle2;
    @Bind(R.id.arrows2)
    ImageView arrows2;
    @Bind(R.id.message_number2)
    TextView messageNumber2;
    @Bind(R.id.rl_item_review)
    RelativeLayout rlItemReview;
    @Bind(R.id.message_icon3)
    ImageView messageIcon3;
    @Bind(R.id.message_title3)
    TextView messageTitle3;
    @Bind(R.id.arrows3)
    ImageView arrows3;

    @Bind(R.id.message_number)
    TextView messageNumber;
    @Bind(R.id.rl_item_f2f)
    RelativeLayout rlItemF2f;
    @Bind(R.id.mes_recyclerview)
    XRecyclerView recyclerview;

    /**
     * initList creates this list, and the type 5 branch of getDataFB appends message entries to
     * it.
     */
    private ArrayList<GetDifMessageDetailEntity.ResponseDataBean> listData;
    /**
     * Set in onAttach by casting the host, so the fragment must sit in a BaseActivity. Every
     * request below reads its token, device, progress dialog and Gson through this reference.
     */
    private BaseActivity activity;

    private XRecyclerView mRecyclerView;
    private AlphaAnimation appearAnimation;
    /**
     * Uses the Activity overload to capture the host; the cast throws ClassCastException if the
     * host is not a BaseActivity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.activity= (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_message, null);
        // Binding must come before initView and initData, because both read bound fields such as
        // headview and the badge views.
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }
    private void initData() {
        // Types 1 and 3 update the first and third badges. The review badge comes from the
        // separate comments request in getReviewDataFB.
        getDataFB(1);
        getDataFB(3);
        getReviewDataFB();
    }
    private void initView() {
        // Fades from fully transparent to opaque over 400 ms. getDataFB plays it on the list when
        // type 5 data arrives.
        appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(400);
        headview.setTxvTitle("消息通知");
        // The header's back button is hidden here, whereas ReviewInfActivity wires its own back
        // button to finish().
        headview.getIbtReturn().setVisibility(View.GONE);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the response callbacks check a badge for
        // null before updating views.
        ButterKnife.unbind(this);
    }

    /**
     * Bound to all three rows, and the view binder wraps each in a debouncing listener. The switch
     * on the view's id picks the activity to start; other ids fall through with no action.
     */
    @OnClick({R.id.rl_item_sys, R.id.rl_item_review, R.id.rl_item_f2f})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_sys:
                //系统通知
                startActivity(new Intent(getActivity(), SystemInfActivity.class));
                break;
            case R.id.rl_item_review:
                //评价
                startActivity(new Intent(getActivity(), ReviewInfActivity.class));
                break;
            case R.id.rl_item_f2f:
                //面对面沟通
                startActivity(new Intent(getActivity(), InterviewerActivity.class));
                break;
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager and creates listData, which must exist before
     * a type 5 reply calls addAll on it.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        listData = new ArrayList<>();
    }

    /**
     * 按类型获取消息，显示未读数量
     */
    private void getDataFB(final int type) {
        // A final copy of type, so the anonymous callback can branch on it.
        final int check = type;
        GetDifNewsReq getDifNewsReq = new GetDifNewsReq();
        getDifNewsReq.setAuthToken(GlobalUtil.getToken(activity));
        getDifNewsReq.setDevice(GlobalUtil.getDevice(activity));
        // Only the first page is requested, from start index 0 with a size of 10, so a badge
        // counts just the entries in that page.
        getDifNewsReq.setRequestSize(10);
        getDifNewsReq.setStartIndex(0);
        getDifNewsReq.setType(type);
        activity.showProgressDialog();
        MessageService messageService = OkHttpInstance.getInstance().getRetrofit().create(MessageService.class);
        try {
            // The request object is encrypted before sending. An exception thrown while encrypting
            // or creating the call is caught below and only printed.
            Call<GetUniversal> call = messageService.getSysNews(EncryAndDecip.EncryptTransform(getDifNewsReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // The dialog is removed before any check, so it closes whether or not the body
                    // can be used.
                    activity.removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetDifMessageDetailEntity entity = activity.mGson.fromJson(info_data, GetDifMessageDetailEntity.class);
                        // Counts change only when the reply is successful and carries a non-null
                        // list.
                        if (entity.isIsSuccess() && entity.getResponseData() != null) {
                            // The view fields become null after onDestroyView, so a reply that
                            // arrives after the view is gone stops here instead of touching
                            // released views.
                            if (messageNumber1 == null) return;
                            if (check == 1) {
                                // An empty list leaves the badge unchanged. For example, a type 1
                                // reply with 4 entries makes messageNumber1 visible with the text
                                // "4".
                                if (entity.getResponseData().size() != 0) {
                                    messageNumber1.setVisibility(View.VISIBLE);
                                    messageNumber1.setText(entity.getResponseData().size()+"");

                                }
                            } else if (check == 3) {
                                if (entity.getResponseData().size() != 0) {
                                    messageNumber.setVisibility(View.VISIBLE);
                                    messageNumber.setText(entity.getResponseData().size()+"");

                                }
                            } else if (check == 5) {
                                // Type 5 appends the entries to listData and fades the list in
                                // with appearAnimation, instead of setting a badge.
                                listData.addAll(entity.getResponseData());
                                recyclerview.startAnimation(appearAnimation);
                                recyclerview.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A network failure only closes the dialog, and the badges keep their current
                    // state.
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取评价
     */
    private void getReviewDataFB() {
        // Sends the same first-page request (index 0, size 10) as ReviewInfActivity, but here only
        // the count of results is used.
        GetCommentsReq getCommentsReq=new GetCommentsReq();
        getCommentsReq.setAuthToken(GlobalUtil.getToken(getActivity()));
        getCommentsReq.setDevice(GlobalUtil.getDevice(getActivity()));
        // The company id limits the comments to the current company.
        getCommentsReq.setCompanyId(GlobalUtil.getCompanyId(getActivity()));
        getCommentsReq.setStartIndex(0);
        getCommentsReq.setRequestSize(10);

        activity.showProgressDialog();
        CompanyService companyService = OkHttpInstance.getInstance().getRetrofit().create(CompanyService.class);
        try {
            Call<GetUniversal> call = companyService.getComments(EncryAndDecip.EncryptTransform(getCommentsReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();

                    if (response.body()!=null){
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetCommentsEntity entity = activity.mGson.fromJson(info_data, GetCommentsEntity.class);

                        // This check runs after deserialising but before entity is read. It stops
                        // replies that arrive after the view was unbound.
                        if (messageNumber2 == null) return;
                        if(entity.isIsSuccess()&&entity.getResponseData()!=null) {
                            // For example, a reply holding 3 comments makes messageNumber2 visible
                            // with the text "3"; an empty list leaves it as it was.
                            if (entity.getResponseData().size() != 0) {
                                messageNumber2.setVisibility(View.VISIBLE);
                                messageNumber2.setText(entity.getResponseData().size()+"");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
