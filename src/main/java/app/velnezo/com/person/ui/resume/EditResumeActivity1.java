/*
 * Drives a resume screen made of a profile header, two badge icons, work history, education,
 * project experience and an advantage text. initData starts six independent requests, each with
 * its own request id, and each response fills only its own part of the screen. The three section
 * lists live in fields that lazily created adapters share, so reloads clear and refill them in
 * place. Add, edit and delete actions open other screens with fixed request codes, and
 * onActivityResult maps each code back to the reloads it needs before calling sendUpdate. A delete
 * is sent by deleteItemData, which records the section and position until the id-20 response
 * reaches handlerResult.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ResumeStyleAdapter;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TextRecycleView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity;
import app.velnezo.com.person.personentity.UserHeadEntity;
import app.velnezo.com.person.personentity.UserMedalListEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.person.personrequest.UidReq;
import app.velnezo.com.person.personrequest.UserAdvantagePostReq;
import app.velnezo.com.person.personrequest.UserRecordViewReq;
import app.velnezo.com.person.ui.refresh.AbPullToRefreshView;
import app.velnezo.com.person.ui.userinfo.MedalAuthActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests that pass this as their handler land in handlerResult: the advantage fetch (11),
 * deletes (20) and the update notice (1040). The other fetches pass their own anonymous handlers.
 */
public class EditResumeActivity1 extends BaseActivity implements CallNetUtil.NewHandlerResult {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.abPullToRefresh)
    AbPullToRefreshView abPullToRefresh;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_edu)
    TextView tv_edu;
    @Bind(R.id.tv_exp)
    TextView tv_exp;
    @Bind(R.id.progressBar_head)
    ProgressBar progressBar_head;
    @Bind(R.id.iv_shenFen)
    ImageView iv_shenFen;
    @Bind(R.id.iv_lvLi)
    ImageView iv_lvLi;
    @Bind(R.id.bottom_title)
    RelativeLayout bottom_title;
    /**
     * Local store for the last known badge statuses under the keys iv_shenFen and iv_lvLi.
     * getMedal writes them and initView reads them, so the icons show the previous state before
     * any response arrives.
     */
    private ListDataSave dataSave = null;
    private UserHeadEntity headEntity;

    @Bind(R.id.trv_workNum)
    TextRecycleView trv_workNum;
    @Bind(R.id.trv_edu)
    TextRecycleView trv_edu;
    @Bind(R.id.trv_proj)
    TextRecycleView trv_proj;
    @Bind(R.id.my_advantage)
    CompanyHomeItemView mMyAdvantage;
    /**
     * Filled by the init*View methods from the bound section widgets. They must be set before
     * initData runs, because each list fetch shows its progress bar in onPreExecute.
     */
    XRecyclerView xrvWorknum;
    ProgressBar pbWork;
    XRecyclerView xrvEdu;
    ProgressBar pbEdu;
    XRecyclerView xrvProj;
    ProgressBar pbProj;

    /**
     * Values handed to the medal screen. medAvatar stays empty until a successful profile response
     * carries an avatar URL, and the badge row ignores clicks while it is empty.
     */
    private String medName = "", medCity = "", medAvatar = "";

    /**
     * Last advantage text, taken from the server or from the edit screen. It is passed to the edit
     * screen as its starting value and is null before any text arrives.
     */
    private String mMyAdvantageText;
    /**
     * Section type codes given to the adapters and checked in startEditActivitty, deleteItemData
     * and handlerResult to pick the list, the edit screen and the delete method.
     */
    public static final int WORKNUM = 2;
    public static final int EDU = 3;
    public static final int PROJECT = 4;

    private ResumeStyleAdapter workAdapter, eduAdapter, projAdapter;
    public static String SOURCE = "source";
    /**
     * The adapters receive these lists by reference, so the code clears and refills them and never
     * reassigns them. A new list object would leave an adapter showing the old one.
     */
    private List<WorkRecordEntity> workList = new ArrayList<WorkRecordEntity>();
    private List<UserEduEntity> mMyEduList = new ArrayList<UserEduEntity>();
    private List<UserExpEntity> mMyProjectList = new ArrayList<UserExpEntity>();
    private String mAdd = "添加";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_resume1);
        // Binding must come first because initView uses the bound views. initView must come before
        // initData, whose tasks touch the progress bars that initView collects.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        dataSave = ListDataSave.getInstance(activity, "data_name_field");
        // The default of -1 means nothing has been stored yet, which selects the unverified icon.
        // Only a stored value of 2 shows the verified icon, and the same rule applies to the
        // second badge below.
        int tShenFen = (int) dataSave.getDataField("iv_shenFen", -1);
        if (tShenFen == 2) {// 已认证
            iv_shenFen.setImageResource(R.drawable.p_yshen);
        } else {// 未认证
            iv_shenFen.setImageResource(R.drawable.p_wshen);
        }
        int tLvLi = (int) dataSave.getDataField("iv_lvLi", -1);
        if (tLvLi == 2) {
            iv_lvLi.setImageResource(R.drawable.p_ylv);
        } else {
            iv_lvLi.setImageResource(R.drawable.p_wlv);
        }
        //绿厘
        bottom_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(activity, MedalAuthActivity.class);
                intent1.putExtra("name", medName);
                intent1.putExtra("city", medCity);
                intent1.putExtra("avatar", medAvatar);
                // Request code 10 makes onActivityResult refetch the badge states whatever the
                // result. The avatar click uses the same code, so both screens share that
                // handling.
                if (!TextUtils.isEmpty(medAvatar)) {
                    startActivityForResult(intent1, 10);
                }
            }
        });
        //我的简历
        mHeadView.setTxvTitle("我的简历");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared static refresh flag and returns result 200 to the caller before
                // closing.
                ReqConstant.H5_REFRESH_TAG = "1";
                setResult(200);
                finish();
            }
        });
        // Both pull directions reload every section. Only the profile response stops the
        // indicators, through setPullToRefreshComplete, so a failing list fetch alone does not end
        // the refresh.
        abPullToRefresh.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                initData();
            }
        });
        abPullToRefresh.setOnFooterRefreshListener(new AbPullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(AbPullToRefreshView view) {
                initData();
            }
        });
        initWorknumView();//工作经历
        initEduView();//教育背景
        initProjView();//项目经历
        initAdvantageView();//我的优势

    }

    /**
     * The profile response calls this whether it succeeds or fails.
     */
    private void setPullToRefreshComplete() {
        // Skips the calls while the field is null, as it is after the view binder's unbind.
        if (abPullToRefresh != null) {
            abPullToRefresh.onHeaderRefreshFinish();
            abPullToRefresh.onFooterLoadFinish();
        }
    }

    /**
     * Sets the work section's title, icon and add button and keeps the section's list view and
     * progress bar. The add button opens an empty work record screen with request code 30; on
     * result 200, onActivityResult reloads work and the header.
     */
    private void initWorknumView() {
        TextView tvTitle = trv_workNum.getTvLeftView();
        tvTitle.setText("工作履历");
        trv_workNum.setTvDrawablesId(R.drawable.yellow, tvTitle);
        TextView tvAdd = trv_workNum.getTvAddView();
        tvAdd.setText(mAdd);
        trv_workNum.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WorkRecordActivity.class);
                startActivityForResult(intent, 30);
            }
        });
        xrvWorknum = trv_workNum.getXrv_items();
        pbWork = trv_workNum.getmProgressBar();
    }

    /**
     * Same layout as the work section. The add button opens an empty education editor with request
     * code 40, which reloads only education on result 200.
     */
    private void initEduView() {
        TextView tvTitle = trv_edu.getTvLeftView();
        tvTitle.setText("教育背景");
        trv_edu.setTvDrawablesId(R.drawable.blueviolet, tvTitle);
        TextView tvAdd = trv_edu.getTvAddView();
        tvAdd.setText(mAdd);
        trv_edu.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EditMyEduActivity.class);
                startActivityForResult(intent, 40);
            }
        });
        xrvEdu = trv_edu.getXrv_items();
        pbEdu = trv_edu.getmProgressBar();
    }

    /**
     * Same layout again. The add button opens an empty project editor with request code 50, which
     * reloads only projects on result 200.
     */
    private void initProjView() {
        TextView tvTitle = trv_proj.getTvLeftView();
        tvTitle.setText("项目经验");
        trv_proj.setTvDrawablesId(R.drawable.red, tvTitle);
        TextView tvAdd = trv_proj.getTvAddView();
        tvAdd.setText(mAdd);
        trv_proj.setTvDrawablesId(R.drawable.add_icon, tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EditMyProjectActivity.class);
                startActivityForResult(intent, 50);
            }
        });
        xrvProj = trv_proj.getXrv_items();
        pbProj = trv_proj.getmProgressBar();
    }

    /**
     * The block shows the placeholder string until getUserAdvantage or the edit screen supplies
     * text. Its edit button passes the current text, possibly null, and uses request code 20.
     */
    private void initAdvantageView() {
        mMyAdvantage.setTitle("我的优势");
        mMyAdvantage.showEditView();
        mMyAdvantage.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.green, 0, 0, 0);

        mMyAdvantage.getEditView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.blue_edit, 0, 0, 0);
        mMyAdvantage.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                intent.putExtra("mMyAdvantage", mMyAdvantageText);
                startActivityForResult(intent, 20);
            }
        });
        mMyAdvantage.setContent(getString(R.string.nomore_loading1));

    }


    //初始化数据
    private void initData() {
        //获取绿礼
        getMedal();
        //个人资料
        getHeadData();
        //工作履历
        getWorkList();
        //教育背景
        getEduList();
        //项目经验
        getProjList();
        //我的优势
        getUserAdvantage();

    }

    //我的绿礼
    public void getMedal() {
        // The task does no background work. It exists only to issue the request from
        // onPostExecute, which runs on the main thread after onPreExecute; the other fetches
        // follow the same pattern.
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
                BaseRequest request = new BaseRequest();
                // Uses request id 20 but passes its own anonymous handler, so these responses go
                // there and not to the activity's handlerResult. Deletes use the same id with the
                // activity as handler.
                CallNetUtil.connNewNet(activity, request, "userMedalList", PersonUserService.class,
                        20, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (entity.getStatus() == 1) {
                                    String data = mGson.toJson(entity.getData());
                                    // Recreates the store if the field is null, so the saves below
                                    // always have a target.
                                    if (dataSave == null) {
                                        dataSave = ListDataSave.getInstance(activity,
                                                "data_name_field");
                                    }
                                    // The data is serialized back to JSON and compared with the
                                    // text of an empty array. An empty result leaves both icons
                                    // and the stored values unchanged. For each badge, a status of
                                    // 2 picks the verified icon and any other value the unverified
                                    // one, and the status is saved for the next initView.
                                    if (!data.equals("[]")) {
                                        UserMedalListEntity mEntity = mGson.fromJson(data,
                                                UserMedalListEntity.class);
                                        if (mEntity.isVerstatus() == 2) {
                                            iv_shenFen.setImageResource(R.drawable.p_yshen);
                                        } else {
                                            iv_shenFen.setImageResource(R.drawable.p_wshen);
                                        }
                                        dataSave.setDataField("iv_shenFen", mEntity.isVerstatus());
                                        if (mEntity.getRecstatus() == 2) {
                                            iv_lvLi.setImageResource(R.drawable.p_ylv);
                                        } else {
                                            iv_lvLi.setImageResource(R.drawable.p_wlv);
                                        }
                                        dataSave.setDataField("iv_lvLi", mEntity.getRecstatus());
                                    }
                                }

                            }

                        });
            }

        }.execute();
    }

    //个人资料
    private void getHeadData() {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                // Shows the header spinner on the main thread before the request is sent. Only a
                // response with id 10 hides it again.
                progressBar_head.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                CallNetUtil.connNewNet(activity, new BaseRequest(), "resumeCenter", PersonUserService.class,
                        10, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                // Any response with id 10 hides the progress bar. A failed status
                                // shows a toast and stops the refresh indicators.
                                if (request == 10) {
                                    progressBar_head.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        // Stops the pull indicators as soon as the status is good,
                                        // even when the data turns out to be empty.
                                        setPullToRefreshComplete();
                                        String data = mGson.toJson(entity.getData());
                                        if (!data.equals("[]")) {
                                            // Kept in a field so later code can read the parsed
                                            // profile. Nothing else on screen is updated when the
                                            // data is an empty array.
                                            headEntity = GsonUtils.parseJson(data, UserHeadEntity.class);
                                            //头像
                                            if (!TextUtils.isEmpty(headEntity.getAtourl())) {
                                                ImageUtils.LoadNetImage(activity, headEntity.getAtourl(),
                                                        user_head_im, 76, 76);
                                            } else {
                                                user_head_im.setImageResource(R.mipmap.user_info_head);
                                            }
                                            // The listener is replaced on every successful load.
                                            // Request code 10 triggers a badge refresh on any
                                            // result and, on result 200, this profile reload.
                                            user_head_im.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent2 = new Intent(activity, UserBasicInfoActivity.class);
                                                    intent2.putExtra("tag", 2);
                                                    intent2.putExtra("title", "");
                                                    startActivityForResult(intent2, 10);
                                                }
                                            });

                                            // 性别 年龄
                                            String sex = TextUtils.isEmpty(headEntity.getSex()) ? "男" : headEntity.getSex().equals("2") ? "女" : "男";
                                            String name = GlobalUtil.getUserName(activity);
                                            user_name_tv.setText(TextUtils.isEmpty(name) ? "" : name);
                                            // Builds one line from sex, age and city separated by
                                            // two wide spaces. The female label is used only when
                                            // the sex field is "2"; an empty or other value gives
                                            // the male label. For example, sex "2", age "25" and
                                            // an empty city produce the female label, the spaces,
                                            // then 25 with the age suffix, and the city part is
                                            // skipped.
                                            sex = TextUtils.isEmpty(headEntity.getAge()) ? sex : sex + "　　" + headEntity.getAge() + "岁";
                                            //城市
                                            sex = sex + (TextUtils.isEmpty(headEntity.getCity()) ? "" : "　　" + headEntity.getCity());
                                            tv_city.setText(sex);
                                            // Cached for the medal screen. medName comes from the
                                            // locally stored user name, not from the response.
                                            medCity = TextUtils.isEmpty(headEntity.getCity()) ? "" : headEntity.getCity();

                                            medAvatar = TextUtils.isEmpty(headEntity.getAtourl()) ? "" : headEntity.getAtourl();
                                            medName = GlobalUtil.getUserName(activity);

                                            //最近学历
                                            tv_edu.setText(TextUtils.isEmpty(headEntity.getYear()) ? "" : headEntity.getYear());
                                            // INVISIBLE rather than GONE keeps the empty field's
                                            // space in the layout; the same holds for the salary
                                            // field below.
                                            tv_edu.setVisibility(TextUtils.isEmpty(headEntity.getYear()) ? View.INVISIBLE : View.VISIBLE);
                                            //期望薪资
                                            tv_exp.setText(TextUtils.isEmpty(headEntity.getMonth_salary()) ? "" : headEntity.getMonth_salary());
                                            tv_exp.setVisibility(TextUtils.isEmpty(headEntity.getMonth_salary()) ? View.INVISIBLE : View.VISIBLE);

                                            String status = TextUtils.isEmpty(headEntity.getStatus()) ? "" : headEntity.getStatus();
                                            // A status of "2" opens the resume check screen with
                                            // request code 1001. When that screen returns 200,
                                            // every section reloads and the update notice is sent.
                                            // An empty or any other status does nothing.
                                            if (status.equals("2")) {
                                                Intent intent = new Intent(activity, ResumeCheckActivity.class);
                                                startActivityForResult(intent, 1001);
                                            }

                                        }
                                    } else {
                                        setPullToRefreshComplete();
                                        activity.showToast(entity.getMsg());
                                    }
                                }
                            }
                        });

            }

        }.execute();
    }

    //教育背景
    private void getEduList() {
        // Follows the same sequence as the other list fetches. It shows the section's bar, sends
        // the request from the main thread, hides the bar on the id-14 response and, on status 1,
        // refills the shared list and redraws it.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                pbEdu.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseRequest request = new BaseRequest();
                CallNetUtil.connNewNet(activity, request, "outEduList", PersonUserService.class, 14,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 14) {
                                    pbEdu.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        // Clearing before addAll keeps the list instance the
                                        // adapter holds. A failed status leaves the previous rows
                                        // on screen.
                                        mMyEduList.clear();
                                        mMyEduList.addAll(GsonUtils.parseJsonArray(data,
                                                UserEduEntity.class));
                                        showMyEdu();
                                    }
                                }
                            }
                        });
            }

        }.execute();
    }

    //工作履历
    private void getWorkList() {
        // Work fetch with request id 12. On status 1 it refills workList in place and calls
        // showWorkRecord.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                pbWork.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseRequest request = new BaseRequest();
                CallNetUtil.connNewNet(activity, request, "OutWorkList", PersonUserService.class, 12,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 12) {
                                    pbWork.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        workList.clear();
                                        workList.addAll(GsonUtils.parseJsonArray(data, WorkRecordEntity.class));
                                        showWorkRecord();
                                    }
                                }
                            }
                        });
            }

        }.execute();
    }

    //项目经验
    private void getProjList() {
        // Project fetch with request id 13. On status 1 it refills mMyProjectList in place and
        // calls showMyproject.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                pbProj.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseRequest request = new BaseRequest();
                CallNetUtil.connNewNet(activity, request, "userExpList", PersonUserService.class, 13,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 13) {
                                    pbProj.setVisibility(View.INVISIBLE);
                                    if (entity.getStatus() == 1) {
                                        String data = mGson.toJson(entity.getData());
                                        mMyProjectList.clear();
                                        mMyProjectList.addAll(GsonUtils.parseJsonArray(data,
                                                UserExpEntity.class));
                                        showMyproject();
                                    }
                                }
                            }
                        });
            }

        }.execute();
    }

    //我的优势
    private void getUserAdvantage() {
        // Unlike the other fetches, this one goes through connCollegeNet with the user's phone
        // number. Its response reaches handlerResult case 11.
        UserAdvantagePostReq req = new UserAdvantagePostReq();
        req.setPhone(GlobalUtil.getUserPhone(activity));
        CallNetUtil.connCollegeNet(activity, req, "getAdvantage", PersonUserService.class, 11, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result code, so the badge states refresh whenever a screen opened
        // with code 10 returns, whether or not it reports a change.
        if (requestCode == 10) {
            getMedal();
        }
        // Only result 200 counts as a change. Any other result leaves the sections as they are.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    getHeadData();
                    break;
                case 20:
                    // data is read without a null check, so a screen returning 200 for code 20
                    // must supply an Intent. The opaque dark grey text colour is applied only to
                    // real text, not to the placeholder.
                    mMyAdvantageText = data.getStringExtra("mMyAdvantage");
                    if (!TextUtils.isEmpty(mMyAdvantageText)) {
                        mMyAdvantage.setContent(mMyAdvantageText);
                        mMyAdvantage.getContentView().setTextColor(0xff333333);
                    } else {
                        mMyAdvantage.setContent(getString(R.string.nomore_loading1));
                    }
                    break;
                case 30:
                    // Work changes also reload the profile header, which education and project
                    // changes do not.
                    getWorkList();
                    getHeadData();
                    sendUpdate();
                    break;
                case 40:
                    getEduList();
                    sendUpdate();
                    break;
                case 50:
                    getProjList();
                    sendUpdate();
                    break;
                case 1001:
                    // Returning from the resume check reloads every section through initData.
                    initData();
                    sendUpdate();
                    break;
                default:
                    break;
            }


        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 11:
                if (entity.getStatus() == 1) {
                    // The data is converted to text with toString. Empty text shows the
                    // placeholder, and a status other than 1 leaves the block unchanged.
                    mMyAdvantageText = entity.getData().toString();
                    if (!TextUtils.isEmpty(mMyAdvantageText)) {
                        mMyAdvantage.setContent(mMyAdvantageText);
                    } else {
                        mMyAdvantage.setContent(getString(R.string.nomore_loading1));
                    }
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    // deleteType and mDeletePosition come from the most recent deleteItemData
                    // call. The row at that position is removed locally instead of refetching the
                    // list.
                    switch (deleteType) {
                        case WORKNUM:
                            workList.remove(mDeletePosition);
                            workAdapter.notifyDataSetChanged();
                            workAdapter.closeOpenedSwipeItemLayoutWithAnim();
                            // A work delete that leaves rows reloads the header. The all-empty
                            // check below covers removal of the last row.
                            if (workList.size() > 0) {//工作履历
                                getHeadData();
                            }
                            break;
                        case EDU:
                            mMyEduList.remove(mDeletePosition);
                            eduAdapter.notifyDataSetChanged();
                            break;
                        case PROJECT:
                            mMyProjectList.remove(mDeletePosition);
                            projAdapter.notifyDataSetChanged();
                            break;

                        default:
                            break;
                    }
                    // All three empty labels are recomputed because any section may have changed.
                    // For example, deleting the only education row while work rows remain keeps
                    // work's label hidden and shows education's.
                    trv_workNum.getTv_nomore().setVisibility(workList.size() > 0 ? View.GONE : View.VISIBLE);
                    trv_edu.getTv_nomore().setVisibility(mMyEduList.size() > 0 ? View.GONE : View.VISIBLE);
                    trv_proj.getTv_nomore().setVisibility(mMyProjectList.size() > 0 ? View.GONE : View.VISIBLE);
                    // When every list is empty the header is reloaded. After deleting the last
                    // work row, this is the only header reload.
                    if (workList.size() < 1 && mMyEduList.size() < 1 && mMyProjectList.size() < 1) {
                        getHeadData();
                    }
                    // Any successful delete also notifies the server that the resume changed.
                    sendUpdate();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Creates the project adapter on the first non-empty result, bound to mMyProjectList, with
     * pull refresh, nested scrolling and load more turned off; later calls only notify it. With
     * zero rows the adapter is not notified, and the empty label is shown.
     */
    private void showMyproject() {
        int count = mMyProjectList.size();
        if (count >= 1) {
            if (projAdapter == null) {
                projAdapter = new ResumeStyleAdapter<UserExpEntity>(activity, mMyProjectList, PROJECT);
                xrvProj.setAdapter(projAdapter);
                xrvProj.setPullRefreshEnabled(false);
                xrvProj.setNestedScrollingEnabled(false);
                xrvProj.setLoadingMoreEnabled(false);
            }
            projAdapter.notifyDataSetChanged();
        }

        trv_proj.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Same steps as showMyproject for the education list and its adapter.
     */
    private void showMyEdu() {
        int count = mMyEduList.size();
        if (count >= 1) {
            if (eduAdapter == null) {
                eduAdapter = new ResumeStyleAdapter<UserEduEntity>(activity, mMyEduList, EDU);
                xrvEdu.setAdapter(eduAdapter);
                xrvEdu.setPullRefreshEnabled(false);
                xrvEdu.setNestedScrollingEnabled(false);
                xrvEdu.setLoadingMoreEnabled(false);
            }

            eduAdapter.notifyDataSetChanged();
        }
        trv_edu.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Same steps for the work list. After notifying, it also closes any row left swiped open.
     */
    private void showWorkRecord() {
        int count = workList.size();
        if (count >= 1) {
            if (workAdapter == null) {
                workAdapter = new ResumeStyleAdapter<WorkRecordEntity>(activity, workList, WORKNUM);
                xrvWorknum.setAdapter(workAdapter);
                xrvWorknum.setPullRefreshEnabled(false);
                xrvWorknum.setNestedScrollingEnabled(false);
                xrvWorknum.setLoadingMoreEnabled(false);
            }
            workAdapter.notifyDataSetChanged();
            workAdapter.closeOpenedSwipeItemLayoutWithAnim();

        }

        trv_workNum.getTv_nomore().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the edit screen for the section, passing the selected entity under the DataList extra.
     * It uses the same request code as that section's add button, so onActivityResult reloads the
     * section the same way. position must be a valid index into the chosen list. An unknown type
     * opens nothing.
     */
    public void startEditActivitty(int position, int type) {
        Intent intent = null;
        int requestCode = 0;
        switch (type) {
            case WORKNUM:
                intent = new Intent(activity, WorkRecordActivity.class);
                intent.putExtra("DataList", workList.get(position));
                requestCode = 30;
                break;
            case EDU:
                intent = new Intent(activity, EditMyEduActivity.class);
                intent.putExtra("DataList", mMyEduList.get(position));
                requestCode = 40;
                break;
            case PROJECT:
                intent = new Intent(activity, EditMyProjectActivity.class);
                intent.putExtra("DataList", mMyProjectList.get(position));
                requestCode = 50;
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    //通知服务端简历已更新
    private void sendUpdate() {
        // Sends the user id as a string with request id 1040. It is called after each accepted
        // edit and each successful delete.
        UidReq uidReq = new UidReq();
        uidReq.setUid(String.valueOf(GlobalUtil.getUserId(activity)));
        CallNetUtil.connNewDetailNet(this, uidReq, "updateEducation",
                PersonUserService.class, 1040, this);
    }

    /**
     * Hold the pending delete between deleteItemData and its id-20 response. Each new call
     * overwrites both values.
     */
    private int deleteType = 0;
    private int mDeletePosition = 0;

    /**
     * Records the section and position, picks the server method by type, and sends the item's
     * server id with request id 20 so the answer reaches handlerResult case 20. The id and method
     * are set only for the three known types.
     */
    public void deleteItemData(int position, int id, int type) {
        UserRecordViewReq req = new UserRecordViewReq();
        String method = null;
        deleteType = type;
        mDeletePosition = position;
        switch (type) {
            case WORKNUM:
                req.setId(id);
                method = "outWorkDel";
                break;
            case EDU:
                req.setId(id);
                method = "outEduDel";
                break;
            case PROJECT:
                req.setId(id);
                method = "userExpDelete";
                break;

            default:
                break;
        }
        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 20, this);
    }

}
