/*
 * Loads the user's resume detail, shows its job-intention fields, lets the user edit them, and
 * posts the whole resume data back. onCreate binds views and adapts the position row to free text,
 * then fires a GET whose response fills entity and, through uiData, bean and the rows. Each picker
 * writes its chosen text both into its row and into bean via jobIntension: the dictionary dialogs,
 * the address dialog, and the industry screen that returns through onActivityResult with code
 * 1002. save copies the typed position into bean and posts entity's data, so it needs the GET to
 * have returned first.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.NewAddressPickerDialog;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.ui.friend.NewSecondTabsSelecteActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职意向
 */
public class FindPostActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the JSON last built by save; it is rebuilt on every save.
     */
    String requestParam = "";
    /**
     * Parsed response of the resume-detail GET, kept even when its code is not 0. save posts its
     * data object, and while it is null save only shows a toast.
     */
    ResumeDetailEntity entity;
    /**
     * The job intension being edited. It stays null until uiData finds one in the response, or
     * save() or a picker creates an empty one. The picker callbacks write into it directly.
     */
    ResumeDetailEntity.DataBeanX.JobIntensionBean bean;
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.item_position_name)
    NewItemSelectedView itemPositionName;
    @Bind(R.id.item_currentState)
    NewItemSelectedView itemCurrentState;
    @Bind(R.id.item_company_scale)
    NewItemSelectedView itemCompanyScale;
    @Bind(R.id.item_salary)
    NewItemSelectedView itemSalary;
    @Bind(R.id.item_work_place)
    NewItemSelectedView itemWorkPlace;
    @Bind(R.id.item_boardData)
    NewItemSelectedView itemBoardData;
    @Bind(R.id.item_industryQuality)
    NewItemSelectedView itemIndustryQuality;

    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * Industry tree from the global dictionary, loaded the first time the industry picker opens.
     * onActivityResult looks the chosen ids up in its son lists.
     */
    private List<CompanyWelfareEntity> Onlyfrom = new ArrayList<>();
    /**
     * Top-level industry ids from the last picker result; the first one is used to find the
     * listIndex that the picker is reopened at.
     */
    private List<Integer> mParentIds = new ArrayList<>();
    /**
     * Child industry ids chosen in the picker; they are sent along with each picker launch and
     * replaced by the list the picker returns.
     */
    private List<Integer> mIds2 = new ArrayList<>();


    /**
     * Order matters: views must be bound before initVeiw touches them, and the GET in initData
     * fills rows that must already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_post);
        ButterKnife.bind(this);
        initVeiw();
        initData();
        initDicData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the position field each time the screen resumes, since that row is
        // the only free-text input.
        GlobalUtil.showSoftKeyboard(this, itemPositionName.et_value);
    }

    private void initData() {
        // Request code 1 is checked again in the callback, and only a String payload is parsed.
        // The callback's parameter shadows the entity field, hence the FindPostActivity.this
        // qualifier on the assignment.
        NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().get().url(
                ApiName.getResumeDetail), 1, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object entity, int requestCode) {
                if (entity instanceof String && requestCode == 1) {

                    FindPostActivity.this.entity = activity.mGson.fromJson(entity.toString(), ResumeDetailEntity.class);
                    // A code other than 0 leaves the rows empty, but the parsed entity is still
                    // kept for save.
                    if (FindPostActivity.this.entity != null && FindPostActivity.this.entity.getCode() == 0) {
                        uiData();
                    }

                }
            }
        });
    }

    private void uiData() {
        if (entity != null) {
            // entity.getData() must be non-null here; the job intension itself may be null, in
            // which case no row is filled.
            bean = entity.getData().getJobIntension();
            if (bean != null) {
                // Position goes into the edit text and the other six values into read-only text
                // views. A null string from the server shows as empty text.
                itemPositionName.et_value.setText(bean.getPosition());
                itemCurrentState.getTv_value().setText(bean.getWorkStatus());
                itemCompanyScale.getTv_value().setText(bean.getCompanyScale());
                itemSalary.getTv_value().setText(bean.getExpectedSalary());
                itemWorkPlace.getTv_value().setText(bean.getWorkPlace());
                itemBoardData.getTv_value().setText(bean.getOnBoardDate());
                itemIndustryQuality.getTv_value().setText(bean.getIndustry());
            }
        }
    }

    private void initVeiw() {

        // The position row is typed rather than picked, so its arrow and text view are hidden and
        // its edit text is shown instead.
        itemPositionName.tv_arrow.setVisibility(View.INVISIBLE);
        itemPositionName.getTv_value().setVisibility(View.GONE);
        itemPositionName.getEt_value().setVisibility(View.VISIBLE);

        headView.setTxvTitle("求职意向");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged acts. An emoji triggers a warning but stays in the text, and save
        // repeats the same check before posting.
        itemPositionName.et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the whole trimmed text on every edit, so the toast repeats on each
                // keystroke while an emoji remains.
                if (CheckTextFormatUtil.containsEmoji(s.toString().trim())) {
                    showToast("不能输入表情！");

                }
            }
        });

    }


    private void initDicData() {
        // Only warns when offline and fetches nothing; the pickers read their lists from
        // GlobalDictInstance when they open.
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 行业 选择
     */
    private void selecteOnlyfrom() {
        // The empty check means the dictionary is read once; after that the same list is reused
        // and sent to the picker.
        if (Onlyfrom.size() == 0) {
            Onlyfrom = GlobalDictInstance.getInstance().getIndustryList();
        }
        // listIndex stays 0, and the extra is left out, when there is no earlier choice or its
        // parent id is not found in the list.
        int listIndex = 0;
        Intent intent = new Intent(this, NewSecondTabsSelecteActivity.class);
        if (mParentIds.size() > 0) {
            // Compares the first remembered parent id, as text, with each entry's id. For example,
            // mParentIds [12] matches the entry whose id equals "12", and that entry's position i
            // becomes listIndex.
            String rememberPosition = mParentIds.get(0).toString();
            for (int i = 0; i < Onlyfrom.size(); i++) {
                CompanyWelfareEntity ttBean = Onlyfrom.get(i);
                if (ttBean.getId().equals(rememberPosition)) {
                    listIndex = i;
                    intent.putExtra("listIndex",listIndex);
                    break;
                }
            }
        }

        // Type 1 and the row's current text go along with the lists; the result comes back to
        // onActivityResult under request code 1002.
        intent.putExtra("type", 1);
        intent.putExtra("value", itemIndustryQuality.getTv_value().getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompanyWelfare", (Serializable) Onlyfrom);
        bundle.putSerializable("mIds", (Serializable) mIds2);
        bundle.putSerializable("mParentIds", (Serializable) mParentIds);
        // The three lists travel in one bundle under "datas", the same key onActivityResult reads
        // them back from.
        intent.putExtra("datas", bundle);
        changeActivity(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1002:
                // resultCode is not checked: any return carrying data replaces the selection,
                // while a return with no data keeps the old one.
                if (data != null) {
                    mParentIds.clear();
                    mIds2.clear();
                    // Both lists are replaced by the returned ones, so the next launch sends this
                    // selection back to the picker.
                    mIds2 = (List<Integer>) data.getBundleExtra("datas").getSerializable("mIds");
                    mParentIds = (List<Integer>) data.getBundleExtra("datas").getSerializable("mParentIds");

                    // An empty result clears the row's text; the bean's industry is not changed in
                    // this branch.
                    if (mIds2.size() == 0) {
                        itemIndustryQuality.setValue("");
                    } else {
                        StringBuilder attraction = new StringBuilder();
                        // Each chosen child id is looked up across every parent's son list, and
                        // the first matching name is appended. A comma follows every id but the
                        // last, even one with no match. For example, ids [5, 9], where 5 is named
                        // IT and 9 is named Finance, give "IT,Finance"; if 9 had no match the
                        // result would be "IT,".
                        for (int i = 0; i < mIds2.size(); i++) {
                            int id = mIds2.get(i);

                            boolean flag = false;
                            for (int j = 0; j < Onlyfrom.size(); j++) {
                                CompanyWelfareEntity bean = Onlyfrom.get(j);
                                for (int k = 0; k < bean.getSon().size(); k++) {
                                    // Son ids are parsed with Integer.valueOf, so a non-numeric
                                    // son id throws NumberFormatException here.
                                    if (id == Integer.valueOf(((CompanyWelfareEntity.SonBean) bean.getSon().get(k)).getId())) {
                                        attraction.append(((CompanyWelfareEntity.SonBean) bean.getSon().get(k)).getValue());
                                        flag = true;
                                        break;
                                    } else {
                                        flag = false;
                                    }
                                }
                                // flag is true only after a match in the inner loop, and it ends
                                // the search over parents for this id.
                                if (flag) {
                                    break;
                                }
                            }


                            if (i != mIds2.size() - 1) {
                                attraction.append(",");
                            }
                        }
                        itemIndustryQuality.getTv_value().setText(attraction.toString());
                        // The joined names, not the ids, are what is stored in the bean and later
                        // posted.
                        jobIntension().setIndustry(attraction.toString());
                    }
                }
                break;
        }
    }

    public void save() {
        // The button is disabled at once so a second tap cannot send a second request. It is
        // re-enabled on the emoji error and when a reply with a readable code arrives.
        btSave.setEnabled(false);
        if (entity ==null){
            activity.showToast("请求参数不能为空！");
        }else {
            // When neither the response nor a picker supplied a job intension, a blank one is
            // created so the position can be set.
            if (bean == null) {
                bean = new ResumeDetailEntity.DataBeanX.JobIntensionBean();
            }
            if (CheckTextFormatUtil.containsEmoji(itemPositionName.et_value.getText().toString().trim())) {
                showToast("期望职位不能输入表情！");
                btSave.setEnabled(true);
            } else {
                // The position is the only value copied from the screen here; each other field was
                // already written into bean by its picker.
                bean.setPosition(itemPositionName.et_value.getText().toString().trim());
                entity.getData().setJobIntension(bean);
                // The whole data object is serialized, so the post carries the full resume with
                // the edited job intension, not just the changed fields.
                requestParam = activity.mGson.toJson(entity.getData());
                if (TextUtils.isEmpty(requestParam)) {
                    activity.showToast("请求参数不能为空！");
                } else {

                    NewCallNetUtil.apiResponse(activity, BaseOkHttpClient.newBuilder().jsonParameter(requestParam)
                            .post().url(ApiName.postResumeupdate), 1, new NewCallNetUtil.HandlerResult() {
                        @Override
                        public void handlerResult(Object object, int requestCode) {
                            // The reply is read as JSON with an int "code". A code of 0 means
                            // saved, and the screen then finishes with result 2001. A reply
                            // without "code" throws JSONException, which is only printed.
                            if (object instanceof String && requestCode == 1) {
                                try {
                                    Log.d("postResumeUpdate", object.toString());
                                    JSONObject obj = new JSONObject(object.toString());
                                    int code = obj.getInt("code");
                                    if (code == 0) {
                                        activity.showToast("保存成功");
                                        setResult(2001);
                                        finish();
                                    } else {
                                        activity.showToast("保存失败");
                                    }
                                    btSave.setEnabled(true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 展示地区选择器
     */
    private void showAdress() {
        // The dialog is built from the global area list each time the row is tapped.
        NewAddressPickerDialog dialog = NewAddressPickerDialog.getInstance(GlobalDictInstance.getInstance().getAreaList());
        dialog.setListener(new NewAddressPickerDialog.OnNewAddressPickerListener() {
            @Override
            public void onAddressPicked(int pid, String province, int cid, String city) {

                // Province and city are joined with no separator, so Guangdong and Shenzhen give
                // "GuangdongShenzhen"; the same text goes to the bean and to the row.
                jobIntension().setWorkPlace(String.format("%s%s", province, city));
                itemWorkPlace.getTv_value().setText(String.format("%s%s", province, city));
            }
        });
        // The fragment tag is the dialog's TAG with the area list's size appended.
        dialog.show(getSupportFragmentManager(), NewAddressPickerDialog.TAG + GlobalDictInstance.getInstance().getAreaList().size());
    }

    @OnClick({R.id.item_company_scale, R.id.bt_save, R.id.item_work_place, R.id.item_salary, R.id.item_industryQuality, R.id.item_currentState, R.id.item_boardData})
    @Override
    public void onClick(View view) {
        // Hides the keyboard raised for the position field before any dialog or screen opens.
        GlobalUtil.hideSoftKeyboard(activity);
        switch (view.getId()) {
            case R.id.item_company_scale:
                // Each dictionary row works the same way. The dialog gets a title, the row's text
                // view and a list; onItemClick reads that list again from GlobalDictInstance by
                // position and writes the chosen value both to the row and into bean through
                // jobIntension.
                showNewDataSelectDialog("公司规模", itemCompanyScale.getTv_value(), GlobalDictInstance.getInstance().getScaleList(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        itemCompanyScale.getTv_value().setText(GlobalDictInstance.getInstance().getScaleList().get(position).getValue());
                        jobIntension().setCompanyScale(GlobalDictInstance.getInstance().getScaleList().get(position).getValue());
                    }
                });
                break;
            case R.id.bt_save:
                // Result 11 is set first, so the screen returns 11 unless a successful save
                // replaces it with 2001 before finishing.
                setResult(11);
                save();
                break;
            case R.id.item_work_place:
                showAdress();
                break;
            case R.id.item_salary:
                showNewDataSelectDialog("薪资待遇", itemSalary.getTv_value(), GlobalDictInstance.getInstance().getSalaryList(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        itemSalary.getTv_value().setText(GlobalDictInstance.getInstance().getSalaryList().get(position).getValue());
                        jobIntension().setExpectedSalary(GlobalDictInstance.getInstance().getSalaryList().get(position).getValue());
                    }
                });
                break;
            case R.id.item_industryQuality:
                selecteOnlyfrom();
                break;
            case R.id.item_currentState:
                showNewDataSelectDialog("求职状态", itemCurrentState.getTv_value(), GlobalDictInstance.getInstance().getTargetcurrList(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        itemCurrentState.getTv_value().setText(GlobalDictInstance.getInstance().getTargetcurrList().get(position).getValue());
                        jobIntension().setWorkStatus(GlobalDictInstance.getInstance().getTargetcurrList().get(position).getValue());
                    }
                });
                break;
            case R.id.item_boardData:
                showNewDataSelectDialog("到岗时间", itemBoardData.getTv_value(), GlobalDictInstance.getInstance().getWorkStartList(), new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        itemBoardData.getTv_value().setText(GlobalDictInstance.getInstance().getWorkStartList().get(position).getValue());
                        jobIntension().setOnBoardDate(GlobalDictInstance.getInstance().getWorkStartList().get(position).getValue());
                    }
                });
                break;
        }
    }

    /** The job intension being edited, created blank when the resume had none yet. */
    private ResumeDetailEntity.DataBeanX.JobIntensionBean jobIntension() {
        if (bean == null) {
            bean = new ResumeDetailEntity.DataBeanX.JobIntensionBean();
        }
        return bean;
    }
}
