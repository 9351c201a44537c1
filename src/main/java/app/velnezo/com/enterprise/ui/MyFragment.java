/*
 * Shows an enterprise user's profile screen: name, title, company, balance, yuanbao count, job
 * count, verification states and a list of yuanbao tasks. onCreateView binds the views, builds the
 * task list with a header row, starts three requests and registers click handling. getUserDetail
 * runs again on every resume and whenever the fragment is shown again; its reply fills the status
 * fields that onClick later reads to pass extras or block actions, and it saves the company id and
 * name to the "company" SharedPreferences. Each request authenticates with the token and device
 * taken from GlobalUtil.
 */
package app.velnezo.com.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.MyTaskRecycleAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.GetJobCountEntity;
import app.velnezo.com.enterprise.newentity.GetYuanBaoTaskEntity;
import app.velnezo.com.enterprise.newrequest.GetJobCountReq;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.newrequest.GetYuanBaoTaskReq;
import app.velnezo.com.enterprise.ui.company.CompanyHomepageH5Activity;
import app.velnezo.com.enterprise.ui.company.EditPostActivity;
import app.velnezo.com.enterprise.ui.setting.CompanyApproveActivity;
import app.velnezo.com.enterprise.ui.setting.HrNewsActivity;
import app.velnezo.com.enterprise.ui.setting.MyYuanbaoHomeActivity;
import app.velnezo.com.person.ui.userinfo.LevelActivity;
import app.velnezo.com.enterprise.ui.setting.WalletHomePageActivity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends Basefragment implements View.OnClickListener {

    private View view;
    private TextView tv_lingqian;
    private TextView tv_yuanbao;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.tv_lingqian)
    TextView tvLingqian;
    @Bind(R.id.tv_yuanbao)
    TextView tvYuanbao;
    @Bind(R.id.loading_shen_he)
    TextView loadingShenHe;
    @Bind(R.id.done_ren_zhen)
    TextView doneRenZhen;
    @Bind(R.id.go_ren_zhen)
    TextView goRenZhen;
    @Bind(R.id.hr_done)
    TextView hrDone;
    @Bind(R.id.yb_duihuan)
    TextView ybDuihuan;
    @Bind(R.id.yb_renwu_recycle)
    RecyclerView rb_renwu_recycle;
    @Bind(R.id.my_lingqian)
    LinearLayout LingQian;
    @Bind(R.id.my_yunbao)
    LinearLayout YuanBao;

    @Bind(R.id.rl_company)
    RelativeLayout company;
    @Bind(R.id.rl_hr)
    RelativeLayout rlHr;
    @Bind(R.id.user_fg_head_im)
    CustomImageView userFgHeadIm;

    @Bind(R.id.rl_newJob)
    RelativeLayout rlNewJod;


    @Bind(R.id.rl_guanliJob)
    RelativeLayout rlGuanLiJob;

    @Bind(R.id.setting_image)
    ImageView setting;

    @Bind(R.id.company_dengji)
    ImageView companyDengji;

    @Bind(R.id.tv_company_home)
    TextView companyHome;

    @Bind(R.id._myjob)
    TextView jobNum;

    @Bind(R.id.user_name)
    TextView userName;

    @Bind(R.id.user_job)
    TextView userJob;

    @Bind(R.id.ren_zhen_image)
    ImageView renZhenImage;

    private BaseActivity activity;
    /**
     * companyStatus and hrStatus hold codes 0 to 3 from the user detail reply; they drive the
     * labels and clickability set in getUserDetail and are passed to the settings screen.
     */
    private int companyStatus;
    private int hrStatus;
    private MyTaskRecycleAdapter adapter;
    private int verStatus;
    /**
     * Stays 0 until a user detail reply arrives; onClick treats 0 as "no company" and shows a
     * toast instead of opening the company screen.
     */
    private int companyId;
    private int credit;
    private int level;
    private int uid;
    private int avail;

    private Gson mGson;

    ArrayList list = new ArrayList();

    private Handler handler = new Handler();
    private int yuanbao;
    /**
     * Balance from the reply, shown in tvLingqian and handed to the wallet screen as a string.
     */
    private float avail1;
    private int yuanbao1;
    private String name;
    private String atoUrl;
    private String title;
    private String company1;
    private String wxName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied.
        view = inflater.inflate(R.layout.fragment_my, null);
        // Must come before initview and initListener, which dereference the bound fields.
        ButterKnife.bind(this, view);
        // The host must be MainActivity or this cast throws; the rl_guanliJob click relies on the
        // same type.
        activity = (MainActivity) getActivity();
        // Created before initdata because the task request's callback parses its reply with mGson.
        mGson = new Gson();
        initview();
        initdata();
        initListener();
        return view;
    }

    /**
     * Each of these ten views sends its clicks to onClick, which picks the action by view id.
     */
    private void initListener() {
        setting.setOnClickListener(this);
        userFgHeadIm.setOnClickListener(this);
        company.setOnClickListener(this);
        companyDengji.setOnClickListener(this);
        LingQian.setOnClickListener(this);
        rlHr.setOnClickListener(this);
        YuanBao.setOnClickListener(this);
        companyHome.setOnClickListener(this);
        rlGuanLiJob.setOnClickListener(this);
        rlNewJod.setOnClickListener(this);
    }

    /**
     * The three requests run independently and their replies may arrive in any order; each
     * callback updates only its own views.
     */
    private void initdata() {
        getYuanBaoTask();
        getUserDetail();
        getJobNum();
    }


    /**
     * Fragment显示状态变化时回调，重新显示时刷新用户信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserDetail();
        }
    }

    /**
     * Lifecycle runs onResume after onCreateView, so on first display the user detail is requested
     * both from initdata and from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserDetail();
    }

    private void initview() {
        // Alpha is on a 0-255 scale, so 80 leaves these backgrounds about 31% opaque (80 / 255).
        LingQian.getBackground().setAlpha(80);
        YuanBao.getBackground().setAlpha(80);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rb_renwu_recycle.setLayoutManager(layoutManager);
        // The adapter shows taskList, which getYuanBaoTask fills; this list of 0..5 is not shown.
        for (int i = 0; i < 6; i++) {
            list.add(i);
        }


        // taskList is a field initialised before onCreateView runs, so it is non-null here; the
        // adapter keeps this same list, which getYuanBaoTask later refills in place.
        adapter = new MyTaskRecycleAdapter(this,getActivity(), taskList, R.layout.yb_renwu_item, activity);
        View headView = activity.getLayoutInflater().inflate(R.layout.qian_dao_item, null);
        // The header from qian_dao_item is added before setAdapter, so it shows from the first
        // layout pass.
        adapter.addHeaderView(headView);
        rb_renwu_recycle.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 changes anything: the button the adapter returns from getBt turns
        // grey and stops taking clicks; any other code leaves it as it was.
        if (resultCode == 200) {
            adapter.getBt().setBackgroundColor(Color.GRAY);
            adapter.getBt().setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //头像
            case R.id.user_fg_head_im:
                startActivity(new Intent(getActivity(), HrNewsActivity.class));
                break;
            //设置
            case R.id.setting_image:
                // Extras come from the last user detail reply; before one arrives the ints are 0
                // and wxName is null.
                Intent intent = new Intent(getActivity(), AppSettingActivity.class);
                intent.putExtra("companyStatus",companyStatus);
                intent.putExtra("hrStatus",hrStatus);
                intent.putExtra("companyId",companyId);
                intent.putExtra("wxName",wxName);
                startActivity(intent);
                break;
            case R.id.tv_company_home:
                startActivity(new Intent(getActivity(),CompanyHomepageH5Activity.class));
                break;

            //等级
            case R.id.company_dengji:
                startActivity(new Intent(getActivity(), LevelActivity.class));
                break;
            //钱包
            case R.id.my_lingqian:
                Intent intent3 = new Intent(getActivity(), WalletHomePageActivity.class);
                intent3.putExtra("uid", uid);
                // The float goes as a string, e.g. avail1 = 12.5 gives "12.5", and "0.0" before
                // any reply.
                intent3.putExtra("avail", "" + avail1);
                startActivity(intent3);
                break;

            //元宝
            case R.id.my_yunbao:
                Intent intent4 = new Intent(getActivity(), MyYuanbaoHomeActivity.class);
                startActivity(intent4);
                break;

            //公司
            case R.id.rl_company:
                // Clicks reach here only while the row is clickable, which getUserDetail turns off
                // for companyStatus 1 and 3.
                if (companyId == 0) {
                    activity.showToast("请先去设置中添加公司");
                } else {
                    startActivity(new Intent(getActivity(), CompanyApproveActivity.class));
                }

                break;
            case R.id.rl_hr:
                startActivity(new Intent(getActivity(), HrNewsActivity.class));
                break;
            case R.id.rl_newJob:
                startActivity(new Intent(activity, EditPostActivity.class));
                break;
            // Asks MainActivity's fragment manager to switch the center fragment to index 0.
            case R.id.rl_guanliJob:
                ((MainActivity)activity).getFragmentBeanManager().
                        changeCenterFragment(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why the user detail callback checks getView before
        // touching views.
        ButterKnife.unbind(this);
    }

    /**
     * Shared with the adapter built in initview, so it must be changed in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<GetYuanBaoTaskEntity.ResponseDataBean> taskList = new ArrayList<>();
    /**
     * The request is encrypted before sending, and responseData is decrypted and then parsed with
     * Gson. Each reply replaces the tasks in taskList, so a repeated call does not list them twice.
     */
    public void getYuanBaoTask() {
        // Every branch of the callback below removes this dialog again: success, an empty body and
        // a network failure.
        activity.showProgressDialog();
        GetYuanBaoTaskReq request = new GetYuanBaoTaskReq();
        request.setAuthToken(GlobalUtil.getToken(activity));
        request.setDevice(GlobalUtil.getDevice(activity));
        UserService userService = OkHttpInstance.getInstance()
                .getRetrofit().create(UserService.class);
        try {
            // EncryptTransform runs before the call is made, so an exception from it skips enqueue
            // and lands in the catch below.
            Call<GetUniversal> call = userService.getTasks( EncryAndDecip.EncryptTransform(request));
            // enqueue is asynchronous; Retrofit on Android delivers onResponse and onFailure on
            // the main thread, so views can be updated directly.
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Retrofit gives a null body for non-2xx responses, and that case is reported
                    // as a failed request.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        GetYuanBaoTaskEntity datasBean = mGson.fromJson(info_data,GetYuanBaoTaskEntity.class);
                        activity.removeProgressDialog();
                        // When isSuccess is false the server message is toasted only if it is
                        // non-empty, and taskList keeps its old contents.
                        if (datasBean.isIsSuccess()) {
                            taskList.clear();
                            taskList.addAll(datasBean.getResponseData());
                            // Without this notify the RecyclerView would keep drawing the previous
                            // items even though taskList has changed.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(datasBean.getMessage())) {
                                activity.showToast(datasBean.getMessage());
                            }
                        }
                    } else {
                        activity.removeProgressDialog();
                        activity.showToast("请求失败");
                    }
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    activity.showToast("请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新职位数量
     */
    public void  getJobNum() {

        final GetJobCountReq request = new GetJobCountReq();
        request.setAuthToken(GlobalUtil.getToken(activity));
        request.setDevice(GlobalUtil.getDevice(activity));
        // The request code 10 is handed back to the handler with the parsed entity, and the switch
        // acts only on that code.
        CallNetUtil.connNet(activity, null, request, "getJobCount",
                UserService.class, GetJobCountEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                switch (request) {
                    case 10:
                        GetJobCountEntity jobEntity = (GetJobCountEntity) entity;
                        if (jobEntity.getIsSuccess()) {
                            // Only a successful reply changes the text; on failure jobNum keeps
                            // its previous value.
                            jobNum.setText(String.valueOf(jobEntity.getResponseData().getNum()));
                        }
                        break;
                }
            }
        });
    }

    public void getUserDetail() {
        activity.showProgressDialog();

        final GetUserDetailReq request = new GetUserDetailReq();
        request.setAuthToken(GlobalUtil.getToken(activity));
        request.setDevice(GlobalUtil.getDevice(activity));
        // Same pattern as getJobNum, with request code 20 matched in the switch below.
        CallNetUtil.connNet(activity, null, request, "getUserDetail",
                UserService.class, UserInfoEntity.class, 20, new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                        switch (request) {
                            case 20:
                                UserInfoEntity datasBean = (UserInfoEntity) entity;
                                if (datasBean.isIsSuccess()) {
                                    // The dialog is removed before the view check, so it goes away
                                    // even when the reply arrives after the view is destroyed.
                                    activity.removeProgressDialog();
                                    // After onDestroyView the bound fields are null and
                                    // getActivity can be null once detached, so the reply is
                                    // dropped rather than applied.
                                    if (getView() == null || getActivity() == null) {
                                        break;
                                    }
                                    companyStatus = datasBean.getResponseData().getCompanyStatus();
                                    hrStatus = datasBean.getResponseData().getHrStatus();
                                    verStatus = datasBean.getResponseData().getVerStatus();
                                    companyId = datasBean.getResponseData().getCompanyId();
                                    credit = datasBean.getResponseData().getCredit();
                                    level = datasBean.getResponseData().getLevel();
                                    avail1 = datasBean.getResponseData().getAvail();
                                    yuanbao1 = datasBean.getResponseData().getYuanbao();
                                    name = datasBean.getResponseData().getName();
                                    atoUrl = datasBean.getResponseData().getAtorUrl();
                                    title = datasBean.getResponseData().getTitle();
                                    company1 = datasBean.getResponseData().getCompany();
                                    wxName = datasBean.getResponseData().getWechatName();

                                    // commit writes synchronously, so companyId and myCompany are
                                    // saved before the UI updates below.
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("company", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putInt("companyId", datasBean.getResponseData().getCompanyId());
                                    editor.putString("myCompany",datasBean.getResponseData().getCompany());
                                    editor.commit();



                                    userName.setText(name);
                                    userJob.setText(title);
                                    // Only hrStatus 3 shows the badge; INVISIBLE keeps its space
                                    // in the layout so nearby views do not shift.
                                    if (hrStatus == 3) {
                                        renZhenImage.setVisibility(View.VISIBLE);
                                    } else {
                                        renZhenImage.setVisibility(View.INVISIBLE);
                                    }

                                    companyName.setText(company1);
                                    tvLingqian.setText(String.valueOf(avail1));
                                    tvYuanbao.setText(String.valueOf(yuanbao1));

                                    // An empty or null avatar URL leaves whatever image the view
                                    // already shows.
                                    if (!TextUtils.isEmpty(atoUrl)) {
                                        ImageUtils.LoadNetImage(activity, atoUrl, userFgHeadIm);
                                    }

                                    // Each code sets a label and whether the company row takes
                                    // clicks: 0 and 2 allow a new attempt, 1 and 3 block it. For
                                    // example 1 shows 审核中 and the row stops responding. Codes
                                    // outside 0 to 3 leave both unchanged.
                                    switch (companyStatus) {
                                        case 0:
                                            loadingShenHe.setText("去认证");
                                            company.setClickable(true);
                                            break;
                                        case 1:
                                            loadingShenHe.setText("审核中");
                                            company.setClickable(false);
                                            break;
                                        case 2:
                                            loadingShenHe.setText("认证失败");
                                            company.setClickable(true);
                                            break;
                                        case 3:
                                            loadingShenHe.setText("已认证");
                                            company.setClickable(false);
                                            break;
                                    }
                                    // Same mapping for HR verification, applied to goRenZhen and
                                    // the rlHr row.
                                    switch (hrStatus) {
                                        case 0:
                                            goRenZhen.setText("去认证");
                                            rlHr.setClickable(true);
                                            break;
                                        case 1:
                                            goRenZhen.setText("审核中");
                                            rlHr.setClickable(false);
                                            break;
                                        case 2:
                                            goRenZhen.setText("认证失败");
                                            rlHr.setClickable(true);
                                            break;
                                        case 3:
                                            goRenZhen.setText("已认证");
                                            rlHr.setClickable(false);
                                            break;
                                    }
                                } else {
                                    // On a failed reply the fields and views keep their previous
                                    // values; only a non-empty server message is shown.
                                    activity.removeProgressDialog();
                                    if (!TextUtils.isEmpty(datasBean.getMessage())) {
                                        activity.showToast(datasBean.getMessage());
                                    }
                                }
                                break;

                        }
                    }
                });
    }

}
