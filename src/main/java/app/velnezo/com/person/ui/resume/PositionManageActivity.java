/*
 * Shows the company's job postings in a pull-to-refresh list and lets the user publish, refresh,
 * stick to top or delete a posting; the last three are public methods taking a job id. onResume
 * reads the cached remaining quotas into counters, and publish, refresh and top check their
 * counter first: at zero they show the limit dialog, otherwise a confirm dialog that charges one
 * unit. Every network call goes through CallNetUtil.connNewNet with a request code. After a
 * successful change the code calls reqList, which fetches companyJobList, sorts it by getStatus in
 * descending order and hands it to showMyproject. Publishing also needs a server check that the
 * company may post jobs.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyNumAbleEntity;
import app.velnezo.com.person.personentity.PositionManageEntity;
import app.velnezo.com.person.personrequest.JobIdReq;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.PositionManageViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 职位管理
 */
public class PositionManageActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;//加载提示
    /**
     * The adapter is built over this same instance, so reqList changes it in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<PositionManageEntity> list = new ArrayList<>();
    private BaseModelRecyclerAdapter adapter;

    /**
     * These remaining-quota counters are written only in onResume and never decremented here, so
     * after a charge they change only when onResume runs again. A zero count makes the matching
     * action show shoTipsAbleDialog and send nothing.
     */
    public int resumeDownLoad = 0;//简历下载
    public int refreshNum = 0;      //刷新职位
    public int topNum = 0;      //置顶职位
    public int postNum = 0;   //发布职位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_manage);
        // Binding must happen before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_manager_icon);
        mHeadView.setTxvTitle("职位管理");
        // The text color is set twice and the later white is the one that takes effect.
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.setTxvExt("发职位");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    // postNum is the value from the last onResume; with 0 the limit dialog shows
                    // and no publish flow starts.
                    if (postNum == 0) {
                        activity.shoTipsAbleDialog();
                    } else {
                        GlobalUtil.showTipsDialog3(activity, false, "扣除通知", "此次发布职位\n将扣除您<font color='#ff824b' > 1 </font>个可发布量",
                                new DownLoadInterFace() {
                                    @Override
                                    public void clickBtn0() {

                                    }

                                    @Override
                                    public void clickBtn1() {
                                        // Only clickBtn1 continues to the company check; the other
                                        // buttons do nothing, so nothing is charged or opened.
                                        checkCompanyName();
                                    }

                                    @Override
                                    public void clickBtn2() {

                                    }

                                    @Override
                                    public void clickBtn3() {

                                    }

                                    @Override
                                    public Object callBackMessage(Object o) {
                                        return null;
                                    }
                                });
                    }
                }
            }
        });
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Rows are built by PositionManageViewHolder over the shared list.
        adapter = new BaseModelRecyclerAdapter(PositionManageViewHolder.class, list);
        talkRecyclerview.setAdapter(adapter);
        // Paging is off, so the only reload is pull-to-refresh, which refetches the whole list
        // through reqList.
        talkRecyclerview.setLoadingMoreEnabled(false);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reqList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String data = GlobalUtil.getCompanyRestNum(activity);
        // "[]" counts as no cached data, and the counters then keep their previous values, which
        // are 0 on first start.
        if (!data.equals("[]")) {
            CompanyNumAbleEntity dateEntity = activity.mGson.fromJson(data, CompanyNumAbleEntity.class);
            if (dateEntity != null) {
                // Empty resume_download means 0. Otherwise a float-style string is trimmed before
                // parsing; for example "10.0" becomes "10" and resumeDownLoad becomes 10.
                if (TextUtils.isEmpty(dateEntity.getResume_download())) {
                    resumeDownLoad = 0;
                } else {
                    String downLoads = dateEntity.getResume_download();
                    if (TextUtils.isEmpty(downLoads)) {
                        downLoads = "0";
                    } else {
                        if (downLoads.contains(".0")) {
                            downLoads = downLoads.replace(".0", "");
                        }
                    }
                    // A value such as "2.5" still contains a dot after the replace, and parseInt
                    // throws NumberFormatException on it.
                    resumeDownLoad = Integer.parseInt(downLoads);
                }
                refreshNum = dateEntity.getRefresh_num();
                topNum = dateEntity.getTop_num();
                postNum = dateEntity.getPost_num();
            }
        }
    }

    /* 检测企业是否通过审核 */
    private void checkCompanyName() {
        // Request code 70 is matched by the switch in this inline handler, so the activity's own
        // handlerResult never sees this reply.
        CallNetUtil.connNewNet(activity, new BaseRequest(), "getCompanyInfoComplete", PersonUserService.class, 70, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                int post_job = 0;
                switch (request) {
                    case 70:
                        // A status other than 1 ends the flow silently, with no toast and no
                        // navigation.
                        if (entity.getStatus() == 1) {
                            String data = activity.mGson.toJson(entity.getData());
                            TipsEntity2 tipsEntity = activity.mGson.fromJson(data, TipsEntity2.class);
                            if (tipsEntity != null) {
                                // The getCompleted value is not used, so only post_job decides the
                                // branch.
                                tipsEntity.getCompleted();
                                post_job = tipsEntity.getPost_job();
                            }
                            // post_job stays 0 when the data parses to null, which leads to the
                            // company-information dialog. Publishing opens with request code 10,
                            // which onActivityResult reloads on result code 200.
                            if (post_job == 1) {
                                activity.changeActivity(PublishPositionActivity.class, 10);
                            } else {
                                GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                    @Override
                                    public void clickBtn0() {

                                    }

                                    @Override
                                    public void clickBtn1() {
                                        // Request code 1003 has no case in onActivityResult, so
                                        // coming back from the company screen does not reload the
                                        // list.
                                        Intent intent = new Intent(activity, CompanyInformationActivity.class);
                                        intent.putExtra("flag", true);
                                        activity.changeActivity(intent, 1003);
                                    }

                                    @Override
                                    public void clickBtn2() {

                                    }

                                    @Override
                                    public void clickBtn3() {

                                    }

                                    @Override
                                    public Object callBackMessage(Object o) {
                                        return null;
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
    }

    /* 刷新职位 */
    public void refreshPosition(final String jobId) {
        // A zero refresh quota shows the limit dialog and sends nothing.
        if (refreshNum == 0) {
            activity.shoTipsAbleDialog();
        } else {
            GlobalUtil.showTipsDialog3(activity, false, "扣除通知", "此次刷新职位\n将扣除您<font color='#ff824b' > 1 </font>个可刷新量",
                    new DownLoadInterFace() {
                        @Override
                        public void clickBtn0() {

                        }

                        @Override
                        public void clickBtn1() {
                            // This endpoint takes the id through setJobid, while setTopJob uses
                            // setJob_id plus the company id.
                            JobIdReq req = new JobIdReq();
                            req.setJobid(jobId);
                            // Code 10 goes to this inline handler, not the activity's. On status 1
                            // it calls companyRestNum and then reloads the list; the server
                            // message is toasted whatever the status.
                            CallNetUtil.connNewNet(activity, req, "freshJob", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int request) {
                                    if (entity.getStatus() == 1) {
                                        activity.companyRestNum();
                                        reqList();
                                    }
                                    showToast(entity.getMsg());
                                }
                            });
                        }

                        @Override
                        public void clickBtn2() {

                        }

                        @Override
                        public void clickBtn3() {

                        }

                        @Override
                        public Object callBackMessage(Object o) {
                            return null;
                        }
                    });
        }

    }

    /**
     * 删除职位
     */
    public void deletePosition(String jobId) {
        // Deletion has no quota check and no confirm dialog; the reply reaches this activity's
        // handlerResult under code 20.
        JobIdReq req = new JobIdReq();
        req.setJobid(jobId);
        CallNetUtil.connNewNet(activity, req, "deleteJob", PersonUserService.class, 20, this);
    }

    /**
     * 置顶职位
     */
    public void stickPosition(final String jobId) {
        if (topNum == 0) {
            activity.shoTipsAbleDialog();
        } else if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
            GlobalUtil.showTipsDialog3(activity, false, "扣除通知", "此次置顶职位\n将扣除您<font color='#ff824b' > 1 </font>个可置顶量",
                    new DownLoadInterFace() {
                        @Override
                        public void clickBtn0() {

                        }

                        @Override
                        public void clickBtn1() {
                            JobIdReq req = new JobIdReq();
                            req.setJob_id(jobId);
                            req.setCompany_id(Constant.GLOBAL_COMPANY_ID);
                            CallNetUtil.connNewNet(activity, req, "setTopJob", PersonUserService.class, 30, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int request) {
                                    if (entity.getStatus() == 1) {
                                        reqList();
                                        activity.companyRestNum();
                                    }
                                    showToast(entity.getMsg());
                                }
                            });
                        }

                        @Override
                        public void clickBtn2() {

                        }

                        @Override
                        public void clickBtn3() {

                        }

                        @Override
                        public Object callBackMessage(Object o) {
                            return null;
                        }
                    });
        }
    }

    /**
     * 职位管理列表请求
     */
    private void reqList() {
        // onPreExecute hides the empty view and shows the spinner. doInBackground returns true at
        // once, so the actual request starts from onPostExecute on the main thread.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // 获取服务器中数据
                CallNetUtil.connNewNet(activity, new BaseRequest(), "companyJobList", PersonUserService.class, 13, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 13:
                                // The pull indicator and the spinner stop on every reply, failed
                                // ones included.
                                talkRecyclerview.refreshComplete();
                                mProgressBar.setVisibility(View.GONE);
                                if (entity.getStatus() == 1) {
                                    String data = mGson.toJson(entity.getData());
                                    // The list is cleared only on success; on failure the old rows
                                    // stay and showMyproject judges from those.
                                    list.clear();
                                    List<PositionManageEntity> mlist = new ArrayList<PositionManageEntity>();
                                    mlist.addAll(GsonUtils.parseJsonArray(data, PositionManageEntity.class));
                                    // Statuses are compared as strings in descending order, so "2"
                                    // sorts before "10" because '2' > '1'. Collections.sort is
                                    // stable, so postings with equal status keep the server's
                                    // order.
                                    new SortList<PositionManageEntity>().sort(mlist, "getStatus", "desc");
                                    list.addAll(mlist);
                                }
                                showMyproject();
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        }.execute();
    }

    /**
     * 排序
     */
    public class SortList<T> {
        @SuppressWarnings("unchecked")
        public void sort(List<T> targetList, final String sortField,
                         final String sortMode) {
            Collections.sort(targetList, new Comparator() {
                public int compare(Object obj1, Object obj2) {
                    int retVal = 0;
                    // Any reflection failure, including a missing method or a null return whose
                    // toString throws, becomes a RuntimeException that escapes Collections.sort
                    // and the network callback.
                    try {
                        Method method1 = ((T) obj1).getClass().getMethod(
                                sortField);
                        Method method2 = ((T) obj2).getClass().getMethod(
                                sortField);
                        // Any mode other than "desc", null included, sorts ascending.
                        if (sortMode != null && "desc".equals(sortMode)) {

                            retVal = method2.invoke(((T) obj2)).toString().compareTo(method1.invoke(((T) obj1)).toString());
                        } else {

                            retVal = method1.invoke(((T) obj1)).toString().compareTo(method2.invoke(((T) obj2)).toString());
                        }
                    } catch (Exception e) {

                        throw new RuntimeException();
                    }
                    return retVal;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 together with request 10 (publishing) reloads the list.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Codes 10, 20 and 30 share one rule: reload on status 1 and toast the message either way.
        // The refresh and top calls pass their own handlers, so among this file's calls only the
        // delete reply (code 20) arrives here.
        switch (request) {
            case 10:
            case 20:
            case 30:
                if (entity.getStatus() == 1) {
                    reqList();
                }
                showToast(entity.getMsg());
                break;
        }
    }

    private void showMyproject() {
        // An empty result shows ll_no_message. The adapter is notified either way, so rows cleared
        // by an empty result leave the screen too.
        final int count = list.size();
        adapter.notifyDataSetChanged();
        // The empty view tracks the current count, so after a successful fetch of zero jobs the
        // empty view shows and the spinner is already gone.
        ll_no_message.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        // The guide opens only when rows exist and no guide value is stored under the
        // "PositionManageActivity" key. It receives the list's screen coordinates so it can place
        // itself over the list.
        if (count > 0 && TextUtils.isEmpty(GlobalUtil.getGuidPagePositionManageActivity(activity, "PositionManageActivity"))) {
            int[] location = new int[2];
            // getLocationOnScreen fills location with x at index 0 and y at index 1.
            talkRecyclerview.getLocationOnScreen(location);
            Intent intent = new Intent(activity, MyFragment2GuidePage.class);
            intent.putExtra("guidPageType", "PositionManageActivity");
            intent.putExtra("tv_change2X", location[0]);
            intent.putExtra("tv_change2Y", location[1]);
            startActivity(intent);
            overridePendingTransition(R.anim.anima_down_in, 0);
        }
    }
}
