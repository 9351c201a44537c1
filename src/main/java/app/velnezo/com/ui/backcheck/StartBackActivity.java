/*
 * Screen where the user fills in a screening request and submits it, either as a normal request
 * with a reward in points and an expiry in days, or as a special request tied to an option chosen
 * from a server-supplied list. onCreate binds the views and sets defaults in initView, then starts
 * two asynchronous Retrofit calls: one loads the special options into a two-column grid with the
 * first entry preselected, the other shows the wallet total. Clicks update the shared fields
 * serivceType, personalScreenType, serivceTypeOption and the two agreement flags. commit reads
 * those fields to validate the form and build the request. Every request object goes through
 * EncryAndDecip.EncryptTransform, and every response's responseData goes through DecrypTransform
 * before Gson parses it.
 */
package app.velnezo.com.ui.backcheck;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackSpecialOptAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.apiservice.WalletService;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.definedview.wraprecycleview.PersonalScreenView;
import app.velnezo.com.definedview.wraprecycleview.SpaceItemDecoration;
import app.velnezo.com.definedview.wraprecycleview.StartServerView;
import app.velnezo.com.entity.BackSpecificOptionsEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.entity.WalletInfoEntity;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.request.MultimediaReq;
import app.velnezo.com.request.SpecialOptionReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ImageBaseActivity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发起背调界面
 */
public class StartBackActivity extends ImageBaseActivity implements View.OnClickListener {
    final String[] PERMISSIONS_CAMERA = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",};
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.find_content)
    EditText findContent;
    @Bind(R.id.service_text)
    TextView fuwuText;
    @Bind(R.id.current_markNum)
    TextView markNum;
    @Bind(R.id.personal_layout)
    PersonalScreenView personalLayout;
    @Bind(R.id.company_layout)
    PersonalScreenView companyLayout;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.add_image_recycle)
    RecyclerView addImageRecycle;
    @Bind(R.id.image_icon)
    ImageView imageIcon;
    @Bind(R.id.days)
    TextView days;
    @Bind(R.id.days_count)
    TextView daysCount;
    @Bind(R.id.reward_marks)
    EditText rewardMarks;
    @Bind(R.id.agree_back_image)
    ImageView agreeBackImage;
    @Bind(R.id.agree_back_tv)
    TextView agreeBackTv;
    @Bind(R.id.agree_back_check_layout)
    LinearLayout agreeBackCheckLayout;
    @Bind(R.id.agree_return_image)
    ImageView agreeReturnImage;
    @Bind(R.id.agree_return_tv)
    TextView agreeReturnTv;
    @Bind(R.id.agree_back_return_layout)
    LinearLayout agreeBackReturnLayout;
    @Bind(R.id.commit_apply)
    Button commitApply;
    @Bind(R.id.normal_server_layout)
    StartServerView normalServerLayout;
    @Bind(R.id.special_server_layout)
    StartServerView specialServerLayout;

    @Bind(R.id.avaliable_mark_layout)
    RelativeLayout avaliableMarkLayout;
    @Bind(R.id.options_special_recycle)
    RecyclerView optionsSpecialRecycle;
    @Bind(R.id.attention_edit)
    EditText attentionEdit;

    /**
     * Created in notifySpecialOption, so it stays null until the options request succeeds.
     */
    BackSpecialOptAdapter backSpecialOptAdapter;

    /**
     * Replaced by the server's list on success; the adapter is given this same list, so setChecked
     * calls on its elements show up after notifyDataSetChanged.
     */
    private List<BackSpecificOptionsEnt.ResponseDataBean> optionsList = new ArrayList<>();

    /**
     * Both flags start true; each click on the matching layout toggles one, and commit refuses to
     * send unless both are true.
     */
    boolean agreeReturn = true;
    boolean agreeBack = true;
    /**
     * Set to 1 in initView and switched by onClick; commit branches on it to pick the request
     * type.
     */
    int serivceType;//1:普通服务 2:专项服务
    /**
     * Holds the optionId of the checked special option; it stays 0 if the options list never
     * arrives or is empty.
     */
    int serivceTypeOption;//专项服务选中的选项
    /**
     * Set to 1 in initView and sent unchanged with both request types.
     */
    int personalScreenType;//1:个人 2:企业
    private BaseActivity activity;


    /**
     * setContentView must come before ButterKnife.bind because bind looks up ids in the inflated
     * layout, and initView needs the bound fields. The two requests then run asynchronously, and
     * their callbacks write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_back);
        ButterKnife.bind(this);
        initView();
        getOptions();
        getMarks();
    }

    /**
     * 请求背调专项服务选项
     */
    private void getOptions() {
        // The dialog opened here is removed in both callbacks below.
        showProgressDialog();
        BackReq req = new BackReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        BackCheckService apiService = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            // The request is encrypted into a string before the call; EncryptTransform is declared
            // to throw, hence the surrounding try.
            Call<GetUniversal> call = apiService.getSpecificSupportOptions(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // Retrofit leaves the body null on unsuccessful HTTP codes, and in that case
                    // nothing is shown.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackSpecificOptionsEnt backSpecificOptionsEnt = mGson.fromJson(info_data, BackSpecificOptionsEnt.class);
                        if (backSpecificOptionsEnt.isIsSuccess()) {
                            optionsList = backSpecificOptionsEnt.getResponseData();
                            // Only index 0 is acted on before the break, so this preselects the
                            // first option and records its id; for example, option ids [5, 7] give
                            // serivceTypeOption = 5. An empty list checks nothing.
                            for (int i = 0; i < optionsList.size(); i++) {
                                if (i == 0) {
                                    optionsList.get(i).setChecked(true);
                                    serivceTypeOption = optionsList.get(i).getOptionId();
                                    break;
                                }
                            }
                            // The grid is built only after the list arrives, so the adapter starts
                            // with server data.
                            notifySpecialOption();
                        } else if (!TextUtils.isEmpty(backSpecificOptionsEnt.getMessage())) {
                            showToast(backSpecificOptionsEnt.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("获取专项服务选项列表失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the wallet total for the points label; unlike getOptions it shows no progress
     * dialog, and on failure it only logs.
     */
    private void getMarks() {
        GetCompanyReq req = new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        WalletService apiService = OkHttpInstance.getInstance().getRetrofit().create(WalletService.class);
        try {
            Call<GetUniversal> call = apiService.getTotalFunds(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        WalletInfoEntity infoEntity = mGson.fromJson(info_json, WalletInfoEntity.class);
                        if (infoEntity.isIsSuccess()) {
                            // The (int) cast shows the total as a whole number before it is turned
                            // into text.
                            markNum.setText(String.valueOf((int) infoEntity.getResponseData().getTotalFunds()));
                        } else if (!TextUtils.isEmpty(infoEntity.getMessage())) {
                            showToast(infoEntity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    Log.e("call", String.valueOf(t.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the options as a vertical two-column grid with 10 dp spacing, converted to pixels
     * for the decoration, and wires single-choice selection.
     */
    private void notifySpecialOption() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        optionsSpecialRecycle.setLayoutManager(gridLayoutManager);
        optionsSpecialRecycle.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10), 2));
        backSpecialOptAdapter = new BackSpecialOptAdapter(this, optionsList);
        optionsSpecialRecycle.setAdapter(backSpecialOptAdapter);
        backSpecialOptAdapter.setmListener(new RecycleItemClicker() {
            @Override
            public void Click(View v, int position) {
                // Keeps exactly one option checked: the clicked position is set, every other one
                // is cleared, and its optionId is recorded. For example, clicking position 1 in
                // [A, B, C] leaves only B checked, with serivceTypeOption set to B's id.
                // notifyDataSetChanged then redraws every cell.
                for (int i = 0; i < optionsList.size(); i++) {
                    if (i == position) {
                        optionsList.get(position).setChecked(true);
                        serivceTypeOption = optionsList.get(position).getOptionId();
                    } else {
                        optionsList.get(i).setChecked(false);
                    }
                }
                backSpecialOptAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sets the defaults that commit relies on: normal service (serivceType 1), personal target
     * (personalScreenType 1), and the _pro image marking the selected choice.
     */
    private void initView() {
        activity = this;
        normalServerLayout.getServerText().setText("普通服务");
        normalServerLayout.getServerImage().setImageResource(R.mipmap.radio_btn_company_pro);
        specialServerLayout.getServerImage().setImageResource(R.mipmap.radio_button_company);
        serivceType = 1;

        personalLayout.getPersonalText().setText("个人");
        companyLayout.getPersonalText().setText("企业");
        personalLayout.setChecked(true);
        companyLayout.setChecked(false);
        personalScreenType = 1;

        setMaxPicCount(3);
        initImageRecycleView(addImageRecycle);
        imageIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addPic(0);
            }
        });
        // The 500-character cap matches the counter below, which writes the current length, for
        // example "42/500".
        attentionEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(500)
        });
        attentionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textCount.setText(s.length() + "/500");
            }
        });
        agreeBackReturnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the icon; the _pro image marks the on state, as it does
                // for the service selectors.
                agreeReturn = !agreeReturn;
                if (agreeReturn) {
                    agreeReturnImage.setImageResource(R.mipmap.radio_btn_company_pro);
                } else {
                    agreeReturnImage.setImageResource(R.mipmap.radio_button_company);
                }
            }
        });
        agreeBackCheckLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeBack = !agreeBack;
                if (agreeBack) {
                    agreeBackImage.setImageResource(R.mipmap.radio_btn_company_pro);
                } else {
                    agreeBackImage.setImageResource(R.mipmap.radio_button_company);
                }
            }
        });
        // The header's return button closes the screen without submitting.
        headView.getIbtReturn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headView.setTxvTitle("发起职场背调");

        // These five views share this activity's onClick, which dispatches on view id.
        normalServerLayout.setOnClickListener(this);
        specialServerLayout.setOnClickListener(this);
        personalLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        commitApply.setOnClickListener(this);
    }

    /**
     * Hands permission results to permissionManager from the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_apply:
                commit();
                break;
            // Normal service shows the reward input and the points layout and hides the option
            // grid, so commit will require a reward.
            case R.id.normal_server_layout://普通服务
                fuwuText.setText("普通服务：求助所有人，获得你需要的信息");
                normalServerLayout.getServerText().setText("普通服务");
                normalServerLayout.getServerImage().setImageResource(R.mipmap.radio_btn_company_pro);
                specialServerLayout.getServerImage().setImageResource(R.mipmap.radio_button_company);
                serivceType = 1;
                avaliableMarkLayout.setVisibility(View.VISIBLE);
                rewardMarks.setVisibility(View.VISIBLE);
                optionsSpecialRecycle.setVisibility(View.GONE);
                break;
            // Special service does the reverse: it shows the option grid and hides the reward
            // input, so commit sends serivceTypeOption instead of a reward.
            case R.id.special_server_layout://专项服务
                fuwuText.setText("专项服务：示例平台一对一私人订制的背调服务");
                specialServerLayout.getServerText().setText("专项服务");
                specialServerLayout.getServerImage().setImageResource(R.mipmap.radio_btn_company_pro);
                normalServerLayout.getServerImage().setImageResource(R.mipmap.radio_button_company);
                serivceType = 2;
                optionsSpecialRecycle.setVisibility(View.VISIBLE);
                avaliableMarkLayout.setVisibility(View.GONE);
                rewardMarks.setVisibility(View.GONE);
                break;
            // Personal and company act as a two-way radio pair; each click sets one checked,
            // clears the other, and stores 1 or 2.
            case R.id.personal_layout:
                personalScreenType = 1;
                personalLayout.setChecked(true);
                companyLayout.setChecked(false);
                break;
            case R.id.company_layout:
                personalScreenType = 2;
                companyLayout.setChecked(true);
                personalLayout.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 提交发起背调
     */
    private void commit() {
        // The title must have at least two characters; for example, "A" is rejected.
        if (TextUtils.isEmpty(findContent.getText().toString()) || findContent.getText().length() < 2) {
            showToast("请输入你要查找的内容");
            return;
        }
        if (TextUtils.isEmpty(attentionEdit.getText().toString())) {
            showToast("请输入要关注的哪些方面");
            return;
        }
        // Both agreement toggles must be on before anything is built or sent.
        if (!agreeBack || !agreeReturn) {
            showToast("请勾选示例平台背调协议");
            return;
        }
        // Each image URL from the base class becomes a MultimediaReq of type 1, and the list is
        // serialized to a JSON string; with no images Gson writes "[]".
        List<MultimediaReq> list = new ArrayList<>();
        for (int i = 0; i < getImageUrlList().size(); i++) {
            MultimediaReq multimediaReq = new MultimediaReq();
            multimediaReq.setUrl(getImageUrlList().get(i));
            multimediaReq.setType(1);//类型 1：图片
            list.add(multimediaReq);
        }
        String multmediaStr = mGson.toJson(list);
        String strEncry = "";

        switch (serivceType) {
            case 1://1:普通服务
                // A reward is required only for normal service. The reward and day-count texts are
                // parsed with Integer.valueOf, so they must hold decimal integers.
                if (TextUtils.isEmpty(rewardMarks.getText().toString())) {
                    showToast("请输入悬赏积分");
                    return;
                }
                BackReq backReq = new BackReq();
                backReq.setAuthToken(GlobalUtil.getToken(this));
                backReq.setDevice(Constant.PHONESKUNUM);
                backReq.setTitle(findContent.getText().toString());
                backReq.setRemark(attentionEdit.getText().toString());
                backReq.setSerivceType(serivceType);
//                1：个人 2：企业
                backReq.setPersonalScreenType(personalScreenType);
                backReq.setMultimedia(multmediaStr);
                backReq.setRewardFee(Integer.valueOf(rewardMarks.getText().toString()));
                backReq.setExpireDays(Integer.valueOf(daysCount.getText().toString()));
                try {
                    strEncry = EncryAndDecip.EncryptTransform(backReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2://专项服务
                // The special request carries no reward or expiry days; it sends the selected
                // option id instead.
                SpecialOptionReq specialOptionReq = new SpecialOptionReq();
                specialOptionReq.setAuthToken(GlobalUtil.getToken(this));
                specialOptionReq.setDevice(Constant.PHONESKUNUM);
                specialOptionReq.setTitle(findContent.getText().toString());
                specialOptionReq.setRemark(attentionEdit.getText().toString());
                specialOptionReq.setSerivceType(serivceType);
//                1：个人 2：企业
                specialOptionReq.setPersonalScreenType(personalScreenType);
                specialOptionReq.setMultimedia(multmediaStr);
                specialOptionReq.setSerivceTypeOption(serivceTypeOption);
                try {
                    strEncry = EncryAndDecip.EncryptTransform(specialOptionReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
        // Both request types go to the same addPersonalScreening endpoint as one encrypted string.
        showProgressDialog();
        BackCheckService apiService = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = apiService.addPersonalScreening(strEncry);
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                        System.out.println("entity.isIsSuccess()" + entity.getIsSuccess());
                        // On success the screen shows a toast and closes; otherwise the server's
                        // message is shown if it is not empty.
                        if (entity.getIsSuccess()) {
                            showToast("发布成功", true);
                            finish();
                        } else if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                            System.out.println("entity.getMessage()" + entity.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A network failure only shows a toast, so the form stays filled in for
                    // another attempt.
                    showToast("发布失败");
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
