/*
 * Lets the user pick the five criteria of a job subscription (job type, industry, work city,
 * company financing and salary), saves it to the server and hands it back to the screen that
 * launched this one. Each picker puts the chosen label in its TextView and the matching value in
 * the shared AddSubScriptionReq. The TextViews drive validation, while the request object carries
 * what is sent. Saving posts the encrypted request. If a subscription id comes back, the screen
 * either returns at once or, when launched with isDefault true, first makes a second call that
 * marks the subscription as default.
 */
package app.velnezo.com.ui.job.mysubscription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MySubScritpptionService;
import app.velnezo.com.apiservice.SetDefaultSubScriptionService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.AddSubScriptionEntity;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.AddSubScriptionReq;
import app.velnezo.com.request.DefaultSubReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.datastore.NewDictionaryUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener itself, so one onClick method serves the five selection rows and the
 * save button, dispatching on the view id.
 */
public class AddSubscriptionActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.add_subscribe_title_bar)
    TitleBar add_subscribe_title_bar;
    @Bind(R.id.add_sub_type_rl)
    RelativeLayout add_sub_type_rl;
    @Bind(R.id.add_sub_job_type_tv)
    TextView add_sub_job_type_tv;
    @Bind(R.id.add_sub_want_industry_rl)
    RelativeLayout add_sub_want_industry_rl;
    @Bind(R.id.add_sub_want_industry_tv)
    TextView add_sub_want_industry_tv;
    @Bind(R.id.add_sub_work_city_rl)
    RelativeLayout add_sub_work_city_rl;
    @Bind(R.id.add_sub_work_city_tv)
    TextView add_sub_work_city_tv;
    @Bind(R.id.add_sub_company_financing_rl)
    RelativeLayout add_sub_company_financing_rl;
    @Bind(R.id.add_sub_company_financing_tv)
    TextView add_sub_company_financing_tv;
    @Bind(R.id.add_sub_job_salary_rl)
    RelativeLayout add_sub_job_salary_rl;
    @Bind(R.id.add_sub_job_salary_tv)
    TextView add_sub_job_salary_tv;
    @Bind(R.id.add_sub_save)
    Button add_sub_save;


    /**
     * Built once per activity and filled step by step by the picker callbacks and the save call.
     * The same instance is put into the result intent, so its final state is what the caller
     * receives.
     */
    AddSubScriptionReq mAddSubScription = new AddSubScriptionReq();
    /**
     * Read once from the launching intent and false when the extra is absent. It decides whether a
     * successful save is followed by the set-default call.
     */
    private boolean isDefault;
    private ArrayList<AddressPicker.Province> mProvinces;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscription);
        // Binding must come before initView, because initView dereferences the bound fields
        // straight away.
        ButterKnife.bind(this);

        initView();
        initDicData();

    }

    private void initDicData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
            }
        }.start();

    }


    private void initView() {
        isDefault = getIntent().getBooleanExtra("isDefault",false);
        add_subscribe_title_bar.setImmersive(true);
        add_subscribe_title_bar.setTitleSize(18);
        add_subscribe_title_bar.setTitleColor(getResources().getColor(R.color.white_again));
        add_subscribe_title_bar.setTitle(getResources().getString(R.string.want_job));
        add_subscribe_title_bar.setLeftTextColor(Color.WHITE);
        add_subscribe_title_bar.setLeftImageResource(R.mipmap.return_icon);
        // The back arrow finishes without setting a result, so the caller gets no subscription
        // back from this path.
        add_subscribe_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rows, not the TextViews inside them, take the clicks, so tapping anywhere on a row
        // opens its picker.
        add_sub_type_rl.setOnClickListener(this);
        add_sub_want_industry_rl.setOnClickListener(this);
        add_sub_work_city_rl.setOnClickListener(this);
        add_sub_company_financing_rl.setOnClickListener(this);
        add_sub_job_salary_rl.setOnClickListener(this);
        add_sub_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_sub_type_rl:
                getJobTypeDialog();
                break;
            case R.id.add_sub_want_industry_rl:
                showIndustryDialog();
                break;
            case R.id.add_sub_work_city_rl:
                onAddress2Picker();
                break;
            case R.id.add_sub_company_financing_rl:
                showFinancingDialog();
                break;
            case R.id.add_sub_job_salary_rl:
                showSalaryDialog();
                break;

            // A save goes out only after checkIsEmpty confirms that all five labels are set. Any
            // exception thrown while building or sending the request is printed and not shown to
            // the user.
            case R.id.add_sub_save:
                if (checkIsEmpty())
                    try {
                        AddJobSubscriptions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
        }
    }


    public void onAddress2Picker() {
        try {
            // The picker is built from city data on each click. If loading that data or building
            // the picker throws, the exception text is shown as a toast instead of a picker.
            AddressPicker picker = new AddressPicker(this, DataUtils.getCityData(activity));
            // With the county column hidden, only province and city are offered, and the callback
            // ignores both province and county.
            picker.setHideCounty(true);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {
                    add_sub_work_city_tv.setText(city);
                    // Only the city name reaches the server path, turned into an area id by name
                    // lookup, so the request holds whatever that lookup returns for the chosen
                    // name.
                    mAddSubScription.setCityId(NewDictionaryUtils.findAreaidByString(city));
                }
            });
            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    private void showSalaryDialog() {
        StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        // The current label is passed as the preselected value, so reopening the dialog can show
        // the earlier choice.
        fragment.init("薪资范围", add_sub_job_salary_tv.getText().toString(), DataUtils.getSalaryData(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is fetched again and indexed by the clicked position. This relies on
                // getSalaryData returning items in the same order as the list handed to init, and
                // the other dialogs below rely on the same thing.
                DataBean dataBean = DataUtils.getSalaryData().get(position);
                add_sub_job_salary_tv.setText(dataBean.getName());
                // The visible name and the value sent to the server come from the same DataBean,
                // which keeps label and request in step.
                mAddSubScription.setSalary(dataBean.getValue());
            }
        });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }


    private void getJobTypeDialog() {

        StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("职位类型", add_sub_job_type_tv.getText().toString(), DataUtils.jobTypeData(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = DataUtils.jobTypeData().get(position);
                add_sub_job_type_tv.setText(bean.getName());
                mAddSubScription.setJobType(bean.getValue());
            }
        });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    private void showIndustryDialog() {
        StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("期望行业", add_sub_want_industry_tv.getText().toString(), DataUtils.industryData(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = DataUtils.industryData().get(position);
                add_sub_want_industry_tv.setText(bean.getName());
                mAddSubScription.setIndustry(bean.getValue());
            }
        });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }

    private void showFinancingDialog() {
        StatisticsOptFragment fragment = StatisticsOptFragment.newInstance();
        fragment.init("公司融资", add_sub_company_financing_tv.getText().toString(), DataUtils.FinancingData(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean bean = DataUtils.FinancingData().get(position);
                add_sub_company_financing_tv.setText(bean.getName());
                mAddSubScription.setFinancing(bean.getValue());
            }
        });
        fragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
    }


    /**
     * 检查是否选择完成 用户所有的选择
     */
    private boolean checkIsEmpty() {
        if (TextUtils.isEmpty(add_sub_job_type_tv.getText().toString())
                || TextUtils.isEmpty(add_sub_want_industry_tv.getText().toString())
                || TextUtils.isEmpty(add_sub_work_city_tv.getText().toString())
                || TextUtils.isEmpty(add_sub_company_financing_tv.getText().toString())
                || TextUtils.isEmpty(add_sub_job_salary_tv.getText().toString())) {
            showToast("请输入完所有的选择");
            return false;
        }
        return true;
    }

    /**
     * 添加求职订阅
     */
    public void AddJobSubscriptions() throws Exception {

        // The progress dialog stays up until a reply or a failure arrives. Each callback path
        // below removes it.
        showProgressDialog();

        // The auth token and device code are set just before sending, so every save carries the
        // current token even if earlier saves used another one.
        mAddSubScription.setAuthToken(GlobalUtil.getToken(this));
        mAddSubScription.setDevice(Constant.PHONESKUNUM);

        MySubScritpptionService subScritpptionService = OkHttpInstance.getInstance().getRetrofit().create(MySubScritpptionService.class);
        // The whole request object goes through EncryptTransform before it is sent, and the
        // reply's responseData is decrypted the same way before parsing.
        Call<GetUniversal> call = subScritpptionService.addUserJob(EncryAndDecip.EncryptTransform(mAddSubScription));
        call.enqueue(new Callback<GetUniversal>() {

            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                // The body is decrypted before parsing, matching the encrypted request. When a
                // body arrives, the progress dialog is removed only after parsing. On success with
                // null response data, the toast shows but the screen stays open with no result set.
                if (response.body() == null) {
                    removeProgressDialog();
                    showToast("保存失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                AddSubScriptionEntity entity = mGson.fromJson(info_data, AddSubScriptionEntity.class);
                removeProgressDialog();
                // The toast shows as soon as the flag is set, before the id is checked. What
                // happens next depends on isDefault: when it is false, the activity returns at
                // once; when it is true, it waits for the set-default call.
                if (entity.isIsSuccess()) {
                    showToast("保存成功");
                    if (entity.getResponseData()!=null){
                        long id = entity.getResponseData().getSubscriptionId();
                        mAddSubScription.setSubscriptionId(id);
                        if (!isDefault){
                            // The result reuses the launching intent, so the caller gets back its
                            // own extras, including isDefault, plus the serialized request under
                            // the mAddSubScription key.
                            Intent resultIntent =getIntent();
                            resultIntent.putExtra("mAddSubScription",mAddSubScription);
                            // Result code 20 is what the caller has to match to read the returned
                            // subscription.
                            setResult(20,resultIntent);
                            finish();
                        }else {
                            try {
                                DefaultSubscriptions(id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    // A server message takes priority over the generic failure toast.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    } else {
                        showToast("保存失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // On a network failure the toast is shown and the dialog closed, but the screen
                // stays open with its choices kept, so the user can tap save again.
                showToast("保存失败");
                removeProgressDialog();
            }
        });
    }

    /**
     * 设置为默认的
     */
    public void DefaultSubscriptions(long subscriptionId) throws Exception {

        DefaultSubReq defaultSubReq = new DefaultSubReq();
        defaultSubReq.setAuthToken(GlobalUtil.getToken(this));
        defaultSubReq.setDevice(Constant.PHONESKUNUM);
        // This request carries only the token, the device code and the id, independent of the
        // subscription criteria.
        defaultSubReq.setSubscriptionId(subscriptionId);

        SetDefaultSubScriptionService service
                = OkHttpInstance.getInstance().getRetrofit().create(SetDefaultSubScriptionService.class);
        Call<GetUniversal> call = service.cate(EncryAndDecip.EncryptTransform(defaultSubReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                if (response.body() == null) {
                    showToast("设置失败");
                    return;
                }
                // The decrypted JSON is logged at error level before parsing. The reply is parsed
                // into UpdateImageEntity, and only its success flag and message are read.
                String info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                Log.e("默认求职订阅", info_json);
                UpdateImageEntity entity = mGson.fromJson(info_json, UpdateImageEntity.class);
                if (entity.getIsSuccess()) {
                    // isDefault is set to 1 on the shared request only after the server confirms,
                    // so the caller sees the default flag only when it really took effect.
                    mAddSubScription.setIsDefault(1);
                    Intent resultIntent =getIntent();
                    resultIntent.putExtra("mAddSubScription",mAddSubScription);
                    setResult(20,resultIntent);
                    finish();
                } else {
                    // On a failure with an empty message nothing is shown. In every failure case
                    // the screen stays open although the subscription itself was already added.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                // Only a toast is shown here. This method never opens or removes a progress dialog
                // itself.
                showToast("设置失败");
            }
        });
    }


}
