/*
 * Lets a user create or edit a job posting. onCreate binds the views, prefills province, city and
 * address from stored user data, starts loading the dictionary lists and wires the salary labels.
 * When the intent marks edit mode, it also fetches the existing posting and copies it into the
 * form. Each picker or sub-screen writes into both the shown views and a shared AddJobReq held in
 * req, and request codes route sub-screen replies to onActivityResult. publish checks the form in
 * a fixed order, copies the remaining view values into req and submits it; handlerResult closes
 * the screen on success.
 */
package app.velnezo.com.person.ui.position;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePicker;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.enterprise.newapiservice.DictionaryService;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.enterprise.ui.setting.ExtureEditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.personentity.PositionDetailEntity;
import app.velnezo.com.person.personentity.PositionNameItemEntity;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.person.personrequest.AddJobReq;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.friend.NewThreeTabsSelecteActivity;
import app.velnezo.com.person.ui.friend.TabsSelecteActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.person.ui.view.RangeSelectView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for the bound items and as the network callback for the submit
 * request, code 10. The other network requests use their own anonymous callbacks.
 */
public class PublishPositionActivity extends BaseActivity
        implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    @Bind(R.id.item_position_name)
    NewItemSelectedView itemPositionName;
    @Bind(R.id.item_salary_range)
    RangeSelectView itemSalaryRange;
    @Bind(R.id.item_select_adress)
    NewItemSelectedView itemSelectAdress;
    @Bind(R.id.item_detail_adress)
    NewItemSelectedView itemWorkAdress;
    @Bind(R.id.item_experience_requirement)
    NewItemSelectedView itemExperienceRequirement;
    @Bind(R.id.item_education_requirement)
    NewItemSelectedView itemEducationRequirement;
    @Bind(R.id.item_period_validity)
    NewItemSelectedView itemPeriodValidity;
    @Bind(R.id.item_position_attraction)
    NewItemSelectedView itemPositionAttraction;
    @Bind(R.id.item_position_requirement)
    NewItemSelectedView itemPositionRequirement;
    @Bind(R.id.bt_publish_position)
    Button btPublishPosition;
    /**
     * Ids of the selected attractions. They are sent to and replaced by TabsSelecteActivity,
     * resolved to names through JobAttraction, and joined into attraction_ids on publish.
     */
    private List<Integer> mIds = new ArrayList<>();
    /**
     * Options for both salary pickers. initDicData fills it with 101 entries, from "0 k" to "100
     * k", and each entry's value is the number of thousands.
     */
    private List<DataBean> Salary = new ArrayList<>();
    /**
     * Comma-joined attraction names. They are shown in itemPositionAttraction and sent as req's
     * attraction on publish.
     */
    private StringBuilder attraction = new StringBuilder();

    private String isPositionEdit;
    private String jobId;
    /**
     * The single request object that every picker callback and showDetailData writes into. It is
     * created in initData, so initData must run before any of them.
     */
    private AddJobReq req;
    private String company_id = "";
    private String adress = "";
    /**
     * Set once an addJob request has been sent, so further taps on publish are ignored.
     * handlerResult clears it when the server replies with a failure message.
     */
    private boolean flag_click = false;
    private List<DataBean> JobTypeDatas;
    private List<DataBean> Edu;
    private List<DataBean> Workexp;
    private List<DataBean> Overtime;
    private List<DataBean> JobAttraction;
    TextView beginSalaryTv;
    TextView endSalaryTv;
    /**
     * Chosen salary bounds in thousands. 0 means not chosen yet, and showSalary skips the range
     * check against a bound that is still 0.
     */
    private int beginSalary;
    private int endSalary;
    /**
     * beginTimelong starts as the time the screen opened. showDate compares each picked end date
     * against it.
     */
    private long beginTimelong;
    private long endTimelong;
    /**
     * Level ids returned by the selector under code 1004 in the extras mId, mSecondId and
     * mThreeId. They stay -1 until such a reply arrives.
     */
    private int mId = -1;
    private int mSecondId = -1;
    private int mThreeId = -1;
    private String position = "";
    private List<CompanyWelfareEntity> Address = new ArrayList<>();
    private List<CompanyWelfareEntity> Onlyfrom = new ArrayList<>();
    /**
     * Three-level position tree loaded from jobCheckPosition. selectePosition does nothing while
     * this list is empty.
     */
    private List<ThreeTabsEntity> positions = new ArrayList<>();
    private List<Integer> mParentIds = new ArrayList<>();
    private List<Integer> mIds2 = new ArrayList<>();
    private List<DataBean> daoValues;
    /**
     * True when the chosen position name is "其他". In that case the name is typed into an edit text
     * instead of being picked.
     */
    private boolean hasOther = false;
    /**
     * Today's date formatted as yyyy-MM-dd. publish sends it as the published date.
     */
    private String currentTime = "";
    private String industryId = "";
    private String mJobID = "";
    /**
     * mJob2ID and mJob3ID are the second- and third-level ids of the current position.
     * selectePosition uses them to find the current choice in the tree.
     */
    private String mJob2ID = "";
    private String mJob3ID = "";
    private String education = "";
    private String workYear = "";

    /**
     * The call order matters. initVeiw fetches the salary text views that initListner attaches
     * listeners to. initData creates req before initListner can start the edit-mode load that
     * writes into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_postition);
        ButterKnife.bind(this);
        initVeiw();
        initData();
        initDicData();
        initListner();
    }

    private void initVeiw() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The opening time serves both as the lower limit for the validity date and, once
        // formatted, as the published date.
        beginTimelong = System.currentTimeMillis();
        currentTime = sdf.format(new Date(beginTimelong));
        headView.setTxvTitle("发布职位");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        beginSalaryTv = itemSalaryRange.getTv_pre();
        endSalaryTv = itemSalaryRange.getTv_next();
        // Tags 2 and 3 tell showSalary which bound a tapped label edits.
        beginSalaryTv.setTag(2);
        endSalaryTv.setTag(3);
    }

    /**
     * Each AsyncTask does nothing in the background. Its onPostExecute runs on the main thread and
     * starts the real work, so each list is filled independently whenever its reply arrives.
     */
    private void initDicData() {
        final BaseRequest req = new BaseRequest();
        Address.clear();
        Onlyfrom.clear();
        positions.clear();
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }
            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, req, "areas", DictionaryService.class, 20,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                // Only a status of 1 replaces the list. Any other reply leaves the
                                // list empty, as cleared above.
                                if (request == 20 && entity.getStatus() == 1) {
                                    Gson mGson = new Gson();
                                    String data = mGson.toJson(entity.getData());
                                    Address = GsonUtils.parseJsonArray(data, CompanyWelfareEntity.class);
                                }
                            }
                        });
            }
        }.execute();
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, req, "uptrade", DictionaryService.class, 30,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 30 && entity.getStatus() == 1) {
                                    Gson mGson = new Gson();
                                    String data = mGson.toJson(entity.getData());
                                    Onlyfrom = GsonUtils.parseJsonArray(data, CompanyWelfareEntity.class);
                                }
                            }
                        });
            }
        }.execute();
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, req, "jobCheckPosition", PersonUserService.class, 40,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 40 && entity.getStatus() == 1) {
                                    Gson mGson = new Gson();
                                    String data = mGson.toJson(entity.getData());
                                    // Filling positions is what lets selectePosition open the
                                    // selector.
                                    positions = GsonUtils.parseJsonArray(data, ThreeTabsEntity.class);
                                }
                            }
                        });
            }
        }.execute();
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // These dictionaries come from DataUtils on the device, not from the network.
                JobTypeDatas = DataUtils.getJobType(activity);
                Edu = DataUtils.getEdu(activity);
                Workexp = DataUtils.getWorkexp(activity);
                daoValues = DataUtils.getDaoValue(activity);
                Overtime = DataUtils.getOvertime(activity);
                JobAttraction = DataUtils.getJobAttraction(activity);
                // i runs from 0 to 100 inclusive, giving 101 options. For example, i = 8 adds the
                // label "8 k" with value 8.
                for (int i = 0; i <= 100; i++) {
                    Salary.add(new DataBean(i + " k", i));
                }
            }
        }.execute();
    }

    /**
     * Reads the stored province, city and address for the current user, keyed by phone number, so
     * a new posting defaults to the user's own location.
     */
    private void initData() {
        req = new AddJobReq();
        String username = GlobalUtil.getUserPhone(activity);
        String provName = GlobalUtil.getProv(activity, username);
        String provId = GlobalUtil.getProvId(activity, username);
        String cityName = GlobalUtil.getCityName(activity, username);
        String cityId = GlobalUtil.getCityId(activity, username);
        adress = GlobalUtil.getAdress(activity, username);
        req.setProv(provName);
        req.setProvid(provId);
        req.setCity(cityName);
        req.setCityid(cityId);
        itemSelectAdress.setValue(provName + " " + cityName);
        itemWorkAdress.setValue(adress);
    }

    private void initListner() {
        beginSalaryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSalary((TextView) view);
            }
        });
        endSalaryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSalary((TextView) view);
            }
        });
        isPositionEdit = getIntent().getStringExtra("isPositionEdit");
        jobId = getIntent().getStringExtra("jobId");
        // An absent extra becomes an empty string so the equals check cannot throw. Only the exact
        // value "1" enters edit mode.
        isPositionEdit = TextUtils.isEmpty(isPositionEdit) ? "" : isPositionEdit;
        if (isPositionEdit.equals("1")) {
            jobPostDetail();
        }
    }

    /**
     * Shows the progress bar, then requests the posting identified by jobId. The bar is hidden
     * when reply code 13 arrives, whatever its status.
     */
    private void jobPostDetail() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                llProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                VisitorReq req = new VisitorReq();
                req.setJob_id(jobId);
                CallNetUtil.connNewNet(activity, req, "jobPostDetail", PersonUserService.class, 13,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 13) {
                                    llProgressBar.setVisibility(View.GONE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        PositionDetailEntity bean = GsonUtils.parseJson(data, PositionDetailEntity.class);
                                        showDetailData(bean);
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }

    /**
     * Copies a fetched posting into both the views and req. Missing industry ids default to "-1"
     * and missing wages to "0". Integer.parseInt can still fail on non-numeric text; the catch
     * then swallows the error, and the fields after that point are left unfilled.
     */
    private void showDetailData(PositionDetailEntity bean) {
        try {
            mParentIds.clear();
            mIds2.clear();
            String indFirid = TextUtils.isEmpty(bean.getIndfirid()) ? "-1" : bean.getIndfirid();
            String indid = TextUtils.isEmpty(bean.getIndid()) ? "-1" : bean.getIndid();
            mParentIds.add(Integer.parseInt(indFirid));
            mIds2.add(Integer.parseInt(indid));
            req.setIndfirid(String.valueOf(mParentIds.get(0)));
            industryId = String.valueOf(mIds2.get(0));
            req.setIndid(industryId);
            itemPositionName.setValue(TextUtils.isEmpty(bean.getPosition()) ? "" : bean.getPosition());
            mJobID = TextUtils.isEmpty(bean.getPositionid()) ? "" : bean.getPositionid();
            // The position id also serves as the third-level id, so selectePosition can locate it
            // in the tree.
            mJob3ID = mJobID;
            req.setPositionid(mJobID);
            req.setJobtypefir(TextUtils.isEmpty(bean.getJobtypefir()) ? "" : bean.getJobtypefir());
            mJob2ID = TextUtils.isEmpty(bean.getJobtypesec()) ? "" : bean.getJobtypesec();
            req.setJobtypesec(mJob2ID);
            req.setPosition(itemPositionName.getEt_value().getText().toString());
            req.setJob_type(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
            String wageMin = TextUtils.isEmpty(bean.getWagemin()) ? "0" : bean.getWagemin();
            String wageMax = TextUtils.isEmpty(bean.getWagemax()) ? "0" : bean.getWagemax();
            itemSalaryRange.setPretext(wageMin + "K");
            beginSalary = Integer.parseInt(wageMin);
            req.setWagemax(wageMin);
            endSalary = Integer.parseInt(wageMax);
            itemSalaryRange.setNexttext(wageMax + "K");
            req.setWagemin(wageMax);
            itemSelectAdress.setValue((TextUtils.isEmpty(bean.getProv()) ? "" : bean.getProv()) + " " +
                    (TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity()));
            req.setProvid(bean.getProvid());
            req.setProv(TextUtils.isEmpty(bean.getProv()) ? "" : bean.getProv());
            req.setCityid(bean.getCityid());
            req.setCity(TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity());
            itemWorkAdress.setValue(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
            req.setAddress(bean.getAddress());
            itemExperienceRequirement.setValue(TextUtils.isEmpty(bean.getWorkexp_data()) ? "" : bean.getWorkexp_data());
            workYear = bean.getWorkexp_data();
            req.setWorkexp(bean.getWorkexp());
            itemEducationRequirement.setValue(TextUtils.isEmpty(bean.getEducation()) ? "" : bean.getEducation());
            education = bean.getEducation();
            req.setEdu(bean.getEdu());
            itemPeriodValidity.setValue(TextUtils.isEmpty(bean.getEnded_date()) ? "" : bean.getEnded_date());
            req.setPublished(bean.getPublished());
            req.setEnded(bean.getEnded());
            List<String> attractions = bean.getAttractions();
            List<String> attractionIds = bean.getAttraction_ids();
            // Names are joined with commas and appended to the shared attraction builder. For
            // example, ["A", "B"] becomes "A,B".
            if (bean.getAttractions().size() > 0) {
                for (int i = 0; i < attractions.size(); i++) {
                    attraction.append(attractions.get(i));
                    if (i != attractions.size() - 1) {
                        attraction.append(",");
                    }
                }
                itemPositionAttraction.setValue(attraction.toString());
                req.setAttraction(attraction.toString());
            }
            mIds.clear();
            if (bean.getAttraction_ids().size() > 0) {
                StringBuilder builderIds = new StringBuilder();
                for (int i = 0; i < attractionIds.size(); i++) {
                    builderIds.append(attractionIds.get(i));
                    // The ids are also kept as integers in mIds. The attraction selector then
                    // opens with them checked, and publish rebuilds attraction_ids from them.
                    mIds.add(Integer.parseInt(attractionIds.get(i)));
                    if (i != attractions.size() - 1) {
                        builderIds.append(",");
                    }
                }
                req.setAttraction_ids(builderIds.toString());
            }
            itemPositionRequirement.setValue(TextUtils.isEmpty(bean.getDescp()) ? "" : bean.getDescp());
            req.setDescp(bean.getDescp());
            req.setOvertime_id(bean.getOvertime_id());
            req.setDvalue(TextUtils.isEmpty(bean.getDvalue()) ? "0" : bean.getDvalue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the three-level position selector under request code 1004. It passes the whole tree
     * plus the indices of the current choice so the selector can open with it selected.
     */
    private void selectePosition() {
        if (positions.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, NewThreeTabsSelecteActivity.class);
        // 为了寻找index传递过去
        loop1:
        for (int l = 0; l < positions.size(); l++) {
            ThreeTabsEntity ttBean = positions.get(l);
            List<ThreeTabsEntity.SecondSonBean> list = ttBean.getSon();
            // Finds the second-level entry whose id equals mJob2ID and records its top-level index
            // as listIndex. Only when one of its third-level children also matches mJob3ID does it
            // record IndexLevel3 and leave all the loops.
            for (int i = 0, len1 = list.size(); i < len1; i++) {
                ThreeTabsEntity.SecondSonBean sonBean = list.get(i);
                if (sonBean.getId().equals(mJob2ID)) {
                    int listIndex = l;
                    intent.putExtra("listIndex", listIndex);
                    int IndexLevel3 = i;
                    List<ThreeTabsEntity.SecondSonBean.ThreeSonBean> level3s = sonBean.getSon();
                    int countLevel3 = level3s.size();
                    for (int j = 0; j < countLevel3; j++) {
                        ThreeTabsEntity.SecondSonBean.ThreeSonBean threeSonBean = level3s.get(j);
                        if (threeSonBean.getId().equals(mJob3ID)) {
                            // IndexLevel3 starts as the second-level index and rises by one when
                            // it is below the third-level count. For example, a match under
                            // second-level index 2 that has 5 children sends 3.
                            if (IndexLevel3 < countLevel3) {
                                IndexLevel3++;
                            }
                            intent.putExtra("IndexLevel3", IndexLevel3);
                            break loop1;
                        }
                    }
                }
            }
        }
        intent.putExtra("type", 1);
        intent.putExtra("mJob2ID", mJob2ID);
        intent.putExtra("mJob3ID", mJob3ID);
        Bundle bundle = new Bundle();
        // The list travels in the bundle as Serializable, so ThreeTabsEntity and its nested types
        // must be serializable.
        bundle.putSerializable("ThreeTabsEntity", (Serializable) positions);
        intent.putExtra("datas", bundle);
        changeActivity(intent, 1004);
    }

    /**
     * Checks the fields in screen order and stops at the first gap with a toast naming it. Only
     * when every check passes does it copy the view values into req and send addJob.
     */
    public void publish() {
        if (flag_click) {
            return;
        }
        // For the "其他" case, the typed name becomes the position. Otherwise the name was already
        // stored in req when it was picked.
        if (hasOther) {
            if (itemPositionName.isETNullValue()) {
                showToast("请填写职位名称");
                return;
            } else {
                req.setPosition(itemPositionName.getEt_value().getText().toString());
            }
        } else {
            if (itemPositionName.isNullValue()) {
                showToast("请选择职位名称");
                return;
            }
        }
        // A salary label counts as empty while it shows its placeholder. These are the same
        // strings showSalary restores when it rejects a pick.
        if (beginSalaryTv.getText().toString().trim().equals("") ||
                beginSalaryTv.getText().toString().trim().equals("月薪下限")) {
            showToast("请选择月薪下限");
            return;
        }
        if (endSalaryTv.getText().toString().trim().equals("") ||
                endSalaryTv.getText().toString().trim().equals("月薪上限")) {
            showToast("请选择月薪上限");
            return;
        }
        if (itemSelectAdress.isNullValue()) {
            showToast("请选择工作地址");
            return;
        }
        if (itemWorkAdress.isNullValue()) {
            showToast("请填写详细地址");
            return;
        }
        // Experience and education are checked through req, because their ids are stored only when
        // a dialog item is picked.
        if (TextUtils.isEmpty(req.getWorkexp())) {
            showToast("请选择经验要求");
            return;
        }
        if (TextUtils.isEmpty(req.getEdu())) {
            showToast("请选择学历要求");
            return;
        }
        if (TextUtils.isEmpty(itemPeriodValidity.getTv_value().getText().toString().trim())) {
            showToast("请选择有效期");
            return;
        }
        if (itemPositionAttraction.isNullValue()) {
            showToast("请选择福利待遇");
            return;
        }
        if (itemPositionRequirement.isNullValue()) {
            showToast("请填写岗位职责");
            return;
        }
        // Salary is sent from the tracked ints, not the labels. For example, beginSalary 8 sends
        // wagemin "8".
        req.setWagemin(String.valueOf(beginSalary));
        req.setWagemax(String.valueOf(endSalary));
        req.setAddress(itemWorkAdress.getTv_value().getText().toString().trim());
        req.setAttraction(attraction.toString());
        req.setDescp(itemPositionRequirement.getValue());
        req.setPublished(currentTime);
        req.setEnded(itemPeriodValidity.getTv_value().getText().toString().trim());
        // Rebuilds the id list as comma-separated text. For example, mIds [3, 7] gives "3,7", and
        // an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mIds.size(); i++) {
            builder.append(String.valueOf(mIds.get(i)));
            if (i != mIds.size() - 1) {
                builder.append(",");
            }
        }
        req.setAttraction_ids(builder.toString());
        // jobId is attached only when the launching intent supplied one.
        if (!TextUtils.isEmpty(jobId)) {
            req.setJob_id(jobId);
        }
        CallNetUtil.connNewNet(this, req, "addJob", PersonUserService.class, 10,
                PublishPositionActivity.this);
        // The flag is set after the call is queued. handlerResult clears it if the submission
        // fails with a message.
        flag_click = true;
    }

    /**
     * Only request code 10, the addJob submission, is handled here.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    String username = GlobalUtil.getUserPhone(activity);
                    // On success the user is marked as having published, and receivers of
                    // action_refresh_positionfragment are told to reload. Result code 200 goes
                    // back to the caller before the screen closes.
                    GlobalUtil.setPublish(activity, username, "1");
                    Intent intent = new Intent();
                    intent.setAction("action_refresh_positionfragment");
                    activity.sendBroadcast(intent);
                    activity.companyRestNum();
                    setResult(200);
                    finish();
                } else if (!TextUtils.isEmpty(entity.getMsg())) {
                    showToast(entity.getMsg());
                    flag_click = false;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply to request code 1004 with result code 2017 carries a PositionNameItemEntity and
        // is handled entirely here. Every other reply goes to the switch below, whatever its
        // result code.
        if (resultCode == 2017) {
            switch (requestCode) {
                case 1004:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("PopSelecteListActivity");
                        if (bundle != null) {
                            PositionNameItemEntity bean = bundle.getParcelable("resultData");
                            String positionName = bean.getPositionName();
                            String positionid = bean.getPositionid();
                            String jobtypefir = bean.getJobtypefir();
                            mJobID = positionid;
                            mJob3ID = mJobID;
                            String jobtypesec = bean.getJobtypesec();
                            mJob2ID = jobtypesec;
                            itemPositionName.setValue(TextUtils.isEmpty(positionName) ? "" : positionName);
                            req.setPositionid(TextUtils.isEmpty(positionid) ? "" : positionid);
                            req.setJobtypefir(TextUtils.isEmpty(jobtypefir) ? "" : jobtypefir);
                            req.setJobtypesec(TextUtils.isEmpty(jobtypesec) ? "" : jobtypesec);
                            req.setPosition(itemPositionName.getEt_value().getText().toString());
                        }
                    }
                    return;
            }
        }
        switch (requestCode) {
            case 1002:
                if (data != null) {
                    // The returned ids replace mIds. An empty selection clears the shown text and
                    // returns early.
                    mIds = (List<Integer>) data.getBundleExtra("datas").getSerializable("mIds");
                    if (mIds.size() == 0) {
                        itemPositionAttraction.setValue("");
                        return;
                    }
                    attraction = new StringBuilder();
                    // Each id is looked up in JobAttraction and its name appended, with a comma
                    // after every id except the last. An id with no match adds no name but still
                    // gets its comma.
                    for (int i = 0; i < mIds.size(); i++) {
                        int id = mIds.get(i);
                        for (int j = 0; j < JobAttraction.size(); j++) {
                            DataBean bean = JobAttraction.get(j);
                            if (id == bean.getValue()) {
                                attraction.append(bean.getName());
                                break;
                            }
                        }
                        if (i != mIds.size() - 1) {
                            attraction.append(",");
                        }
                    }
                    itemPositionAttraction.setValue(attraction.toString());
                }
                break;
            case 1003:
                if (data != null) {
                    // A company pick replaces company_id and the detail address.
                    CheckCompanyEntity bean = (CheckCompanyEntity) data.getBundleExtra("datas").
                            getSerializable("CheckCompanyEntity");
                    company_id = bean.getCompany_id();
                    adress = bean.getAddress();
                    itemWorkAdress.setValue(adress);
                }
                break;
            case 1004:
                if (data != null) {
                    // The selector returns its three level ids and the position name inside the
                    // datas bundle. The ids become positionid, jobtypefir and jobtypesec in req.
                    mId = (Integer) data.getBundleExtra("datas").getSerializable("mId");
                    mSecondId = (Integer) data.getBundleExtra("datas").getSerializable("mSecondId");
                    mThreeId = (Integer) data.getBundleExtra("datas").getSerializable("mThreeId");
                    position = (String) data.getBundleExtra("datas").getSerializable("mPositionName");
                    req.setPositionid(String.valueOf(mThreeId));
                    req.setJobtypefir(String.valueOf(mId));
                    req.setJobtypesec(String.valueOf(mSecondId));
                    String result = TextUtils.isEmpty(position) ? "" : position;
                    // Choosing "其他" hides the text view and shows an empty editable field, so
                    // publish then requires a typed name. Any other name is shown and stored in
                    // req directly.
                    boolean hasResult = result.equals("其他");
                    if (hasResult) {
                        itemPositionName.getTv_value().setVisibility(View.GONE);
                        itemPositionName.getEt_value().setVisibility(View.VISIBLE);
                        itemPositionName.setValue("");
                        itemPositionName.getTv_value().setHint("请填写职位名称");
                    } else {
                        itemPositionName.getTv_value().setVisibility(View.VISIBLE);
                        itemPositionName.getEt_value().setVisibility(View.GONE);
                        req.setPosition(result);
                        itemPositionName.setValue(result);
                    }
                    hasOther = hasResult;
                }
                break;
            case 20:
                if (data != null) {
                    // Code 20 returns the edited detail address and code 30 the edited job
                    // description, each under EditTextActivity.EDIT_CONTENT. If the extra is
                    // missing, the view stays unchanged.
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemWorkAdress.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            case 30:
                if (data != null) {
                    if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                        itemPositionRequirement.setValue(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks a province and city from the global area list. The names and the ids, converted to
     * strings, are stored in req.
     */
    private void showAdress() {
        NewAddressPickerDialog dialog =
                NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        dialog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {
            @Override
            public void onAddressPicked(int provId, String provName, int cityId, String cityName) {
                req.setProv(provName);
                req.setProvid(String.valueOf(provId));
                req.setCity(cityName);
                req.setCityid(String.valueOf(cityId));
                itemSelectAdress.setValue(provName + " " + cityName);
            }
        });
        dialog.show(getSupportFragmentManager(),
                NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    @OnClick({R.id.item_select_adress, R.id.bt_publish_position, R.id.item_position_name,
            R.id.item_detail_adress, R.id.item_experience_requirement, R.id.item_education_requirement,
            R.id.item_period_validity, R.id.item_position_attraction, R.id.item_position_requirement})
    @Override
    public void onClick(View view) {
        // Throttles clicks on top of the binder's debouncing: a click judged too fast after the
        // previous one does nothing.
        if (Utils.isFastClick1())
            return;
        switch (view.getId()) {
            case R.id.item_select_adress:
                showAdress();
                break;
            case R.id.bt_publish_position:
                publish();
                break;
            case R.id.item_position_name:
                selectePosition();
                break;
            case R.id.item_detail_adress:
                // The edited address comes back to onActivityResult under code 20, which writes it
                // into itemWorkAdress.
                NewEditTextActivity.showEditableActivity(this, itemWorkAdress.getTv_value(),
                        "详细地址", "例如：上海市XX区", 20, 0, 10);
                break;
            case R.id.item_experience_requirement:
                GlobalUtil.hideSoftKeyboard(activity);
                // The callback receives the picked item's value. The label's text is kept as the
                // shown choice, and the value is stored in req as the id.
                showDataSelectDialog("经验要求", itemExperienceRequirement.getTv_value(), Workexp,
                        new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                workYear = itemExperienceRequirement.getTv_value().getText().toString().trim();
                                req.setWorkexp(String.valueOf(dataId));
                            }
                        });
                break;
            case R.id.item_education_requirement:
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("学历要求", itemEducationRequirement.getTv_value(), Edu,
                        new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                education = itemEducationRequirement.getTv_value().getText().toString().trim();
                                req.setEdu(String.valueOf(dataId));
                            }
                        });
                break;
            case R.id.item_period_validity:
                // 日期选择器
                itemPeriodValidity.getTv_value().setTag(1);
                showDate(itemPeriodValidity.getTv_value());
                break;
            case R.id.item_position_attraction:
                selectePositionAttration();
                break;
            case R.id.item_position_requirement:
                // The edited description comes back to onActivityResult under code 30.
                ExtureEditTextActivity.showEditableActivity(this, itemPositionRequirement.getTv_value(),
                        "岗位职责", "简述职位要求", 30, 300, 10);
                break;
        }
    }

    /**
     * Opens a date picker and writes the picked day into textView. The tag decides whether the
     * pick updates beginTimelong (tag 0) or endTimelong (any other tag).
     */
    private void showDate(final TextView textView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = null;
        if (TextUtils.isEmpty(beginTime)) {
            Date date = new Date();
            // The only caller sets tag 1, so the else branch runs and the picker opens 30 days
            // after today.
            if ((int) (textView.getTag()) == 0) {
                beginTime = sdf.format(date);
            } else {
                // 30 days ahead
                long time = date.getTime() + 2592000000L;
                beginTime = sdf.format(new Date(time));
            }
            DateTimePicker.setShowNow(false);
            // Date.getYear counts from 1900, so this makes the last selectable year the current
            // year plus 11.
            DateTimePicker.setEndYear(date.getYear() + 1911);
        }
        DateTimePickerDialog dialog =
                DateTimePickerDialog.getInstance(beginTime, "yyyy-MM-dd", 1);
        dialog.setListener(new DateTimePickerDialog.OnDateTimePickerListener() {
            @Override
            public void onDateTimePicked(long time) {
                if ((int) (textView.getTag()) == 0) {
                    beginTimelong = time;
                } else {
                    endTimelong = time;
                }
                // A pick not later than the screen's opening time is refused with a toast and the
                // text keeps its old value. endTimelong has already been updated by this point.
                if (beginTimelong != 0 && endTimelong != 0 && beginTimelong >= endTimelong) {
                    showToast("结束时间不能早于当前时间，请重新选择");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    textView.setText(sdf.format(new Date(time)));
                }
            }
        });
        dialog.show(getSupportFragmentManager(),
                DateTimePickerDialog.TAG + beginTime);
    }

    /**
     * Tag 2 edits the lower bound and tag 3 the upper bound. A pick that crosses the other bound
     * restores the label to the old value or its placeholder and keeps the old number.
     */
    private void showSalary(final TextView textView) {
        if ((int) (textView.getTag()) == 2) {// 表示月薪下限
            String title = "月薪下限";
            GlobalUtil.hideSoftKeyboard(activity);
            showDataSelectDialog(title, textView, Salary, new OnDialogItemClickListener() {
                @Override
                public void onItemClick(int dataId) {
                    // The check applies only once the upper bound is set. For example, with
                    // endSalary 10, picking 15 is refused; with endSalary 0, any value is
                    // accepted.
                    if (endSalary > 0 && dataId > endSalary) {
                        textView.setText(beginSalary == 0 ? "月薪下限" : beginSalary + " K");
                        showToast("月薪下限不能超过月薪上限");
                    } else {
                        beginSalary = dataId;
                    }
                }
            });
        } else if ((int) (textView.getTag()) == 3) {// 表示月薪上限
            String title = "月薪上限";
            GlobalUtil.hideSoftKeyboard(activity);
            showDataSelectDialog(title, textView, Salary, new OnDialogItemClickListener() {
                @Override
                public void onItemClick(int dataId) {
                    // For example, with beginSalary 8, picking 5 is refused and the label shows
                    // the old upper bound or its placeholder.
                    if (beginSalary > 0 && dataId < beginSalary) {
                        textView.setText(endSalary == 0 ? "月薪上限" : endSalary + " K");
                        showToast("月薪上限不能低于月薪下限");
                    } else {
                        endSalary = dataId;
                    }
                }
            });
        }
    }

    /**
     * Opens the attraction selector under code 1002. It passes the full attraction list, the
     * currently selected ids and a maxchoose of -1; the reply is handled in onActivityResult.
     */
    private void selectePositionAttration() {
        Intent intent = new Intent(this, TabsSelecteActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("maxchoose", -1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabs", (Serializable) JobAttraction);
        bundle.putSerializable("mIds", (Serializable) mIds);
        intent.putExtra("datas", bundle);
        changeActivity(intent, 1002);
    }
}
