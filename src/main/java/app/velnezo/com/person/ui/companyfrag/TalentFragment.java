/*
 * Shows a paged, cached list of candidate talents for a company user, filtered by tags built from
 * the company's own posted jobs, with a dismissible tip banner above it. On creation it binds
 * views, wires pull-to-refresh and load-more, checks the company info, fetches the job tags and
 * tip state, and loads page one. Each list load goes through getListData, which reads a cache
 * entry per phone, page and keyword unless refresh is set, and otherwise asks the server. Both
 * routes end in initNativeTalentListCache, which replaces or appends items and updates pageCount
 * and noMore. The shared fields page, pageCount, keyword, refresh and noMore steer this flow. Tip
 * results arrive in a chain: the completion check triggers the evaluation check, and its answer
 * picks the banner.
 */
package app.velnezo.com.person.ui.companyfrag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.TipsEntity2;
import app.velnezo.com.entity.TipsEntity3;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.CompanyNumAbleEntity;
import app.velnezo.com.person.personentity.NewJobListEntity;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.personrequest.GetJobListReq;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.TalentSearchListActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.datastore.NativeCache;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.TalentViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才fragment
 */
public class TalentFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    /**
     * Backing list of the adapter. It is only changed in place here: cleared on a refresh and
     * appended on later pages.
     */
    public List<TalentListEntity.DataBeanX.DataBean> cItem = new ArrayList<>();
    @Bind(R.id.fl_search)
    FrameLayout flSearch;
    @Bind(R.id.ll_publish_position)
    LinearLayout llPublishPosition;
    @Bind(R.id.ll_tag_view_content)
    LinearLayout llTagViewContent;
    @Bind(R.id.id_horizontalScrollView)
    HorizontalScrollView idHorizontalScrollView;
    @Bind(R.id.go_serch)
    Button go_serch;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rumor_recycle)
    XRecyclerView recyclerview;
    @Bind(R.id.tv_tips_content)
    TextView tv_tips_content;
    @Bind(R.id.btn_tips_content)
    Button btn_tips_content;
    @Bind(R.id.fl_cancel)
    FrameLayout fl_cancel;
    @Bind(R.id.ll_tips)
    LinearLayout ll_tips;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    private View rootView;
    private BaseActivity activity;
    /**
     * The checked tag button and the job id it stands for. The id outlives tag rebuilds, so
     * setRaidBtnAttribute can re-check the matching new button. It starts at 0, the id of the
     * synthetic 全部 tag.
     */
    private RadioButton curentChecked = null;
    private int curentCheckedJid = 0;
    private BaseModelRecyclerAdapter adapter = null;

    /* 缓存 */
    private NativeCache nativeCache;

    private String keyword = "";
    /**
     * Set to 1 once a page comes back empty or as "[]". Load-more then stops and shows the no-more
     * footer. Pull-to-refresh clears it again.
     */
    private int noMore = 0;
    /**
     * page is the 1-based page being requested. pageCount is the server's total page count as
     * text; it stays empty until the first parsed reply, and until then the page limit is not
     * checked.
     */
    private int page = 1;
    private String pageCount = "";
    /**
     * When true, getListData skips the cache and initNativeTalentListCache clears the list before
     * adding, so the load replaces the list instead of appending to it.
     */
    private boolean refresh = false;
    private Gson mGson = new Gson();
    /**
     * Cache key of the current load. It is built in getListData and used again when the reply is
     * stored, so the entry is filed under the page and keyword that were requested.
     */
    private String nativeFileName = "";
    /**
     * Source for the tag row: a synthetic 全部 entry with jid 0, followed by the company's jobs.
     */
    private List<NewJobListEntity> jobList = new ArrayList<>();
    /**
     * Results of the two tip checks: completed comes from the company-info check; need_evaluate
     * and to_evaluate_jid come from the evaluation check. Together they choose TipsType.
     */
    private int completed;
    private int need_evaluate;


    private String to_evaluate_jid = "";
    /**
     * 0 hides the tip banner, 1 asks the user to complete company info, 2 asks for an evaluation.
     * It is read by showTips and by the banner's two buttons.
     */
    private int TipsType = 0;
    /**
     * Remaining posting allowance, loaded in onResume. At 0 the publish button shows the allowance
     * dialog instead of the deduction prompt.
     */
    private int postNum = 0;

    /**
     * Inflates the layout without a parent, binds the fields, and sets up the list before
     * initData, because initData attaches the adapter and starts loads on the bound recycler. The
     * cache is looked up only when the host is MainActivity; otherwise nativeCache stays null and
     * getListData always asks the server.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_fragment_talent, null);
        ButterKnife.bind(this, rootView);
        initView();
        if (activity instanceof MainActivity) {
            MainActivity activity1 = (MainActivity) activity;
            nativeCache = NativeCache.get(activity1);
        }
        initData();
        if (activity instanceof MainActivity) {
            MainActivity activity = (MainActivity) this.activity;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String currentPhone = GlobalUtil.getUserPhone(activity);
        String isPushMsg2Hr = GlobalUtil.getUserC_CompleteMsg(activity, currentPhone);
        if (TextUtils.isEmpty(isPushMsg2Hr)) {

        } else if (isPushMsg2Hr.equals("0")) {
            //处理公司推送信息
            companyPushInfo();
            GlobalUtil.setUserC_CompleteMsg(activity, currentPhone, "1");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * 检测 tips数据
     */
    private void checkTips() {
        // Starts the tip chain with request number 40. The reply goes to this fragment's own
        // handlerResult, which then calls checkTips2.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(),
                "getCompanyInfoComplete",
                PersonUserService.class,
                40, this);
    }

    private void checkTips2() {
        // Second step of the tip chain, request number 50. Its reply sets TipsType, using the
        // completed value stored by the first step.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(),
                "getCompanyEvaluate",
                PersonUserService.class,
                50, this);

    }

    private void checkCompany() {

        // Fetches the company's registered location and stores province, city, address and their
        // ids under the user's phone. It also records whether company info exists and sets the
        // global company id. The AsyncTask does no background work; it only removes the progress
        // dialog and then sends the request from onPostExecute on the main thread.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                GlobalUtil.removeProgressDialog();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                CallNetUtil.connNewNet(activity, new BaseRequest(),
                        "checkCompanyNmae",
                        PersonUserService.class,
                        40, new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                // Request number 40 is reused here, but the reply goes to this
                                // inline handler rather than the fragment's handlerResult, so it
                                // does not feed the tip chain.
                                if (request == 40) {
                                    String username = GlobalUtil.getUserPhone(activity);
                                    if (entity.getStatus() == 1) {
                                        String data = activity.mGson.toJson(entity.getData());
                                        CheckCompanyEntity checkbean = GsonUtils.parseJson(data, CheckCompanyEntity.class);
                                        // A status of 1 with data that does not parse leaves the
                                        // stored flag unchanged. Any other status marks the
                                        // company as having no info.
                                        if (checkbean != null) {
                                            String provName = checkbean.getProv();
                                            String provId = checkbean.getProvid();
                                            String cityName = checkbean.getCity();
                                            String cityId = checkbean.getCityid();
                                            String adress = checkbean.getAddress();
                                            GlobalUtil.setProv(activity, username, provName);
                                            GlobalUtil.setProvId(activity, username, provId);
                                            GlobalUtil.setCityName(activity, username, cityName);
                                            GlobalUtil.setCityId(activity, username, cityId);
                                            GlobalUtil.setAdress(activity, username, adress);
                                            GlobalUtil.setHasCompanyInfo(activity, username, "1");
                                            Constant.GLOBAL_COMPANY_ID = checkbean.getCompany_id();
                                        }
                                    } else {
                                        GlobalUtil.setHasCompanyInfo(activity, username, "0");
                                    }
                                }
                            }
                        });
            }
        }.execute();
    }

    private void initView() {
        // Pads the header by the status bar height and starts with TipsType 0, so the banner stays
        // hidden until the tip checks answer. It then wires the list's pull and load-more
        // gestures.
        rl_head.setPadding(0, GlobalUtil.getStatusBarHeight(getActivity()), 0, 0);
        TipsType = 0;
        showTips();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // noMore is cleared first, so a pull-to-refresh after the end of the list
                // reloads from the first page.
                noMore = 0;
                // Runs 500 ms later. noMore is checked again because a load finishing during that
                // delay may have set it back to 1; in that case the refresh ends with the no-more
                // footer instead of reloading.
                new android.os.Handler().postDelayed(() -> {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // Back to page 1 with the limit forgotten and refresh set, so getListData
                        // bypasses the cache and the reply replaces the list.
                        page = 1;
                        pageCount = "";
                        refresh = true;
                        getListData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network the spinner is stopped and no paging state changes, so the
                // next load-more asks for the same page.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    return;
                }
                if (noMore == 1) {
                    recyclerview.refreshComplete();
                    recyclerview.mNoMoreFootView.setState(2);
                } else {
                    // Moving past page 1 first asks the server whether the company may see more
                    // pages (checkNextPage). From page 2 on, pages load directly.
                    if (page == 1) {
                        checkNextPage();
                    } else {
                        nextPage();
                    }
                }
            }
        });
    }

    private void nextPage() {

        // page is advanced before the limit check. For example, with pageCount "3" and page going
        // from 3 to 4, 3 < 4, so loading stops with the footer. With pageCount still empty, the
        // request is made anyway. page is not rolled back, so later load-more calls keep hitting
        // the limit.
        page++;
        if (!TextUtils.isEmpty(pageCount)
                && Integer.parseInt(pageCount) < page) {
            recyclerview.refreshComplete();
            recyclerview.mNoMoreFootView.setState(2);
        } else {
            new android.os.Handler().postDelayed(() -> {
                // With refresh false the reply is appended to cItem rather than replacing it.
                refresh = false;
                getListData();
            }, 500);
        }
    }


    public void addview(LinearLayout radiogroup) {
        // Rebuilds the tag row from jobList: it empties the container, then adds one RadioButton
        // per job with 17.5 dp side margins and a 22 dp height. A null container is ignored. The
        // container is a plain LinearLayout, so only one tag stays checked because
        // radioButtonListener unchecks the previous one.
        if (radiogroup != null) {
            radiogroup.removeAllViews();
            int i = 0;
            for (NewJobListEntity job : jobList) {
                ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.leftMargin = DensityUtil.dip2px(activity, 17.5f);
                lp1.rightMargin = DensityUtil.dip2px(activity, 17.5f);
                lp1.topMargin = DensityUtil.dip2px(activity, 0);
                lp1.bottomMargin = DensityUtil.dip2px(activity, 0);
                RadioButton button = new RadioButton(getActivity());
                setRaidBtnAttribute(button, job, i);
                radiogroup.addView(button, lp1);
                // The added button's layout params are read back and given the fixed 22 dp height;
                // the width stays wrap_content.
                ViewGroup.LayoutParams params = button.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = DensityUtil.dip2px(activity, 22);
                button.setLayoutParams(params);
                radiogroup.setGravity(Gravity.CENTER_VERTICAL);
                radiogroup.requestLayout();
                i++;
            }
        }
    }

    /**
     * 初始化按钮
     *
     * @param codeBtn
     * @param jobEntity
     * @param i
     */
    private void setRaidBtnAttribute(RadioButton codeBtn, NewJobListEntity jobEntity, int i) {
        // Styles a tag button. The job's jid becomes its view id and the position text becomes its
        // tag, which the click listener reads back as the filter keyword. If the jid equals
        // curentCheckedJid the button becomes the checked one, so the selection survives a
        // rebuild. On the first build curentCheckedJid is 0, so the 全部 entry is checked.
        if (codeBtn != null) {
            codeBtn.setBackgroundResource(R.drawable.selector_bg_talent_tagview);
            codeBtn.setTextColor(getResources().getColor(R.color.selector_color_talent_tagview));
            // An empty BitmapDrawable replaces the radio circle, so only the selector background
            // and text colour show the checked state.
            codeBtn.setButtonDrawable(new BitmapDrawable(null, (Bitmap) null));
            codeBtn.setPadding(DensityUtil.dip2px(getActivity(), 9), 0, DensityUtil.dip2px(getActivity(), 9), 0);
            codeBtn.setHeight(DensityUtil.dip2px(getActivity(), 22f));
            codeBtn.setTextAppearance(getContext(), R.style.stytle_talent_tagview);

            String position = jobEntity.getPosition();
            int jid = jobEntity.getJid();
            codeBtn.setId(jid);
            codeBtn.setText(position);
            codeBtn.setTag(position);
            codeBtn.setGravity(Gravity.CENTER);
            codeBtn.setOnClickListener(radioButtonListener);
            if (curentCheckedJid == jid) {
                curentChecked = codeBtn;
                curentChecked.setChecked(true);
            }
        }

    }

    /**
     * Moves the selection to the tapped tag and reloads the list from page 1 with refresh set. The
     * tag text becomes the search keyword, except 全部, which clears it. Because the keyword is part
     * of the cache key, each tag has its own cache entries. Tapping the tag that is already
     * checked still reloads.
     */
    View.OnClickListener radioButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            curentChecked.setChecked(false);
            curentChecked = (RadioButton) v;
            curentChecked.setChecked(true);
            String tag = (String) v.getTag();
            int id = v.getId();
            curentCheckedJid = id;
            if (tag.equals("全部")) {
                keyword = "";
            } else {
                keyword = tag;
            }

            page = 1;
            pageCount = "";
            refresh = true;
            getListData();
        }
    };


    private void initData() {
        // checkCompany and refresh start their requests first. The adapter is then attached to
        // cItem before getListData, whose result calls notifyDataSetChanged on it. page is 1 and
        // refresh is false here, so a cached first page is shown without a request.
        checkCompany();
        refresh();
        adapter = new BaseModelRecyclerAdapter<>(TalentViewHolder.class, cItem);
        recyclerview.setAdapter(adapter);
        getListData();
    }

    private void showTips() {
        // Applies TipsType to the banner: 0 hides it, 1 shows the complete-info text, 2 the
        // evaluation text, and any other value leaves the banner as it was. The recycler's bottom
        // margin follows the banner: 35 dp while it shows, 0 when it is gone. Nothing happens once
        // the views are unbound.
        if (ll_tips != null) {
            switch (TipsType) {
                case 0:
                    ll_tips.setVisibility(View.GONE);
                    tv_tips_content.setText("完善公司信息，简简单单找人才~");
                    btn_tips_content.setText("去完善");
                    break;
                case 1:
                    ll_tips.setVisibility(View.VISIBLE);
                    tv_tips_content.setText("完善公司信息，简简单单找人才~");
                    btn_tips_content.setText("去完善");
                    break;
                case 2:
                    ll_tips.setVisibility(View.VISIBLE);
                    tv_tips_content.setText("赶快去评价,免费获取下载数~");
                    btn_tips_content.setText("去评价");
                    break;
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerview.getLayoutParams();
            if (ll_tips.getVisibility() == View.GONE) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, 0, 0, DensityUtil.dip2px(getActivity(), 35));
            }
            recyclerview.setLayoutParams(params);
        }
    }

    private void companyPushInfo() {
        // Sends the company push request from onPostExecute, after an AsyncTask that does no
        // background work. A successful reply is only logged with its message.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                GlobalUtil.removeProgressDialog();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "getCompanyPush", PersonUserService.class, 301, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request == 301) {
                            if (entity.getStatus() == 1) {
                                Log.d("TalentFragment", entity.getMsg());
                            }

                        }
                    }
                });

            }
        }.execute();
    }

    /**
     * 加载人才列表
     */
    private void getListData() {
        // Builds the key from phone, page and keyword; for example, page 2 with keyword "driver"
        // gives a key ending in "_TalentFragment_2_driver". The key is kept in a field so the
        // reply is stored under it.
        nativeFileName = GlobalUtil.getUserPhone(activity) + "_TalentFragment_" + page + "_" + keyword;
        String cacheData = "";
        if (nativeCache != null) {
            cacheData = nativeCache.getAsString(nativeFileName);
        }
        // A refresh ignores any cached entry, so the server is asked and its reply later
        // overwrites that entry.
        if (refresh) {
            cacheData = "";
        }
        /* 如果缓存为空 */
        if (TextUtils.isEmpty(cacheData)) {

            // The AsyncTask has no background work, so the request is built in onPostExecute on
            // the main thread and uses the values of page and keyword at that moment.
            new AsyncTask<String, Integer, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    GlobalUtil.removeProgressDialog();
                }

                @Override
                protected Boolean doInBackground(String... params) {
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    GetJobListReq req = new GetJobListReq();
                    req.setPage(page + "");
                    req.setName(keyword);
                    CallNetUtil.connNewNet(getActivity(), req, "talentList", PersonUserService.class, 301, new CallNetUtil.NewHandlerResult() {
                        @Override
                        public void handlerResult(BaseResponse entity, int request) {
                            // The recyclerview null check skips replies that arrive after unbind
                            // has cleared the fields.
                            if (request == 301 && recyclerview != null) {
                                recyclerview.refreshComplete();
                                if (entity.getStatus() == 1) {
                                    String data = mGson.toJson(entity.getData());
                                    GlobalUtil.removeProgressDialog();
                                    // Serialized data of 10 characters or fewer counts as empty
                                    // and shows the no-message view. initNativeTalentListCache may
                                    // change that visibility again.
                                    if (data != null && data.length() > 10) {
                                        llNoMessage.setVisibility(View.GONE);
                                    } else {
                                        llNoMessage.setVisibility(View.VISIBLE);
                                    }
                                    // Network data and cached text go through the same parser,
                                    // which also writes the cache.
                                    initNativeTalentListCache(data);
                                } else {
                                    Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                }
            }.execute();


        } else {
            // Cache hit: the stored page is parsed straight away, with no network request.
            GlobalUtil.removeProgressDialog();
            initNativeTalentListCache(cacheData);
            GlobalUtil.removeProgressDialog();
        }
    }

    private void initNativeTalentListCache(String data) {
        // Parses one page of talent data, a DataBeanX JSON object, into cItem and records paging
        // state. Empty text is treated as "[]", which only sets noMore and leaves the list, cache
        // and pageCount untouched. Otherwise a refresh replaces the list and other loads append to
        // it. The same text is then cached under nativeFileName for Constant.CACHE_TIME_1, and
        // pageCount is taken from the reply.
        if (TextUtils.isEmpty(data)) {
            data = "[]";
        }

        if (data.equals("[]")) {
            noMore = 1;
        } else {
            // 将缓存解析转化为TalentListEntity数据
            TalentListEntity.DataBeanX resultBean = mGson.fromJson(data, TalentListEntity.DataBeanX.class);
            if (resultBean != null) {
                resultBean.getPositions();

                if (llNoMessage != null) {
                    llNoMessage.setVisibility(View.GONE);
                }
                if (refresh) {
                    cItem.clear();
                }
                cItem.addAll(resultBean.getData());
                /* 控制内容显示 */
                if (llNoMessage != null) {
                    // Visibility depends on the whole list, not just this page, so an empty later
                    // page keeps showing the earlier items.
                    llNoMessage.setVisibility(cItem.size() > 0 ? View.GONE : View.VISIBLE);
                    recyclerview.setVisibility(cItem.size() == 0 ? View.GONE : View.VISIBLE);
                }
                nativeCache.put(nativeFileName, data, Constant.CACHE_TIME_1);
                pageCount = resultBean.getPages().getPageCount();
                adapter.notifyDataSetChanged();
                activity.excuteDelayed(recyclerview, 0);
                // Only an empty page ends paging here. A page with any items keeps load-more
                // active, and pageCount then stops it in nextPage.
                noMore = resultBean.getData().size() == 0 ? 1 : 0;
            }
        }
    }


    /**
     * 先检测是否符合查看下一页的要求
     */
    private void checkNextPage() {
        // Asks the company-info check (request number 70) before page 2 is loaded; only post_job
        // == 1 lets nextPage run. A null parse counts as 0. Otherwise the spinner stops and a
        // dialog appears. Its second button opens company information with flag true and request
        // code 1003, which onActivityResult answers with refreshData.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(),
                "getCompanyInfoComplete",
                PersonUserService.class,
                70, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 70:
                                if (entity.getStatus() == 1) {
                                    String data = mGson.toJson(entity.getData());
                                    TipsEntity2 tipsEntity = mGson.fromJson(data, TipsEntity2.class);
                                    int post_job = 0;
                                    if (tipsEntity != null) {
                                        tipsEntity.getCompleted();
                                        post_job = tipsEntity.getPost_job();
                                    }
                                    if (post_job == 1) {
                                        nextPage();
                                    } else {
                                        recyclerview.refreshComplete();
                                        GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                            @Override
                                            public void clickBtn0() {

                                            }

                                            @Override
                                            public void clickBtn1() {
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
                                            public Object callBackMessage(Object object) {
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


    private void checkCompanyName() {
        // Runs the same company-info check as checkNextPage, but post_job == 1 opens the
        // publish-position screen with request code 1004. onActivityResult reloads the tags and
        // tips when that screen returns result code 200. It is called only from the confirm button
        // of the deduction dialog.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(),
                "getCompanyInfoComplete",
                PersonUserService.class,
                70, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 70:
                                if (entity.getStatus() == 1) {
                                    String data = mGson.toJson(entity.getData());
                                    TipsEntity2 tipsEntity = mGson.fromJson(data, TipsEntity2.class);
                                    int post_job = 0;
                                    if (tipsEntity != null) {
                                        tipsEntity.getCompleted();
                                        post_job = tipsEntity.getPost_job();
                                    }
                                    if (post_job == 1) {
                                        Intent intent = new Intent(getActivity(), PublishPositionActivity.class);
                                        startActivityForResult(intent, 1004);
                                    } else {
                                        GlobalUtil.showTipsDialog2(activity, new DownLoadInterFace() {
                                            @Override
                                            public void clickBtn0() {

                                            }

                                            @Override
                                            public void clickBtn1() {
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
                                            public Object callBackMessage(Object object) {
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

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 40:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    TipsEntity2 tipsEntity = mGson.fromJson(data, TipsEntity2.class);
                    if (tipsEntity != null) {
                        completed = tipsEntity.getCompleted();
                        checkTips2();
                    }
                }
                break;
            case 50:
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    TipsEntity3 tipsEntity = mGson.fromJson(data, TipsEntity3.class);
                    if (tipsEntity != null) {
                        need_evaluate = tipsEntity.getNeed_evaluate();
                        to_evaluate_jid = tipsEntity.getJid();
                    }

                    // If the reply did not parse, need_evaluate and to_evaluate_jid keep their
                    // earlier values, but TipsType is still recomputed and shown.
                    if (completed == 0) {
                        TipsType = 1;
                    } else if (need_evaluate == 1) {
                        TipsType = 2;
                    } else {
                        TipsType = 0;
                    }

                    showTips();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Callbacks that arrive later and check for null (the list reply,
        // showTips, addview) then skip their UI work.
        ButterKnife.unbind(this);
    }

    /**
     * 刷新
     */
    public void refreshData() {
        // Public entry for a full reload: first page, page limit forgotten, cache bypassed, list
        // replaced.
        page = 1;
        pageCount = "";
        refresh = true;
        getListData();
    }

    public void refresh() {
        // Re-runs the tip chain and reloads the company's own jobs (request number 302) to rebuild
        // the tag row. An empty job list leaves the old tags and jobList as they were. Otherwise
        // 全部 with jid 0 goes first, then the jobs, and the row is rebuilt with the checked jid
        // kept.
        checkTips();
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "getMyJoblist", PersonUserService.class, 302, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request == 302) {
                            if (entity.getStatus() == 1) {
                                String data = mGson.toJson(entity.getData());
                                List<NewJobListEntity> positionlist = GsonUtils.parseJsonArray(data, NewJobListEntity.class);
                                if (positionlist.size() > 0) {
                                    jobList.clear();
                                    NewJobListEntity entity1 = new NewJobListEntity();
                                    entity1.setJid(0);
                                    entity1.setPosition("全部");
                                    jobList.add(entity1);
                                    jobList.addAll(positionlist);
                                    addview(llTagViewContent);
                                }
                            }
                        }
                    }
                });

            }
        }.execute();
    }


    /**
     * Single handler for the five bound clicks, with its own fast-click guard on top of the
     * binder's debouncing. Clicks that the guard rejects are dropped.
     */
    @OnClick({R.id.fl_search, R.id.ll_publish_position, R.id.go_serch, R.id.btn_tips_content, R.id.fl_cancel})
    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                // Closing the banner steps TipsType down: 1 goes to 2 when an evaluation is
                // pending and to 0 otherwise; 2 goes to 0; 0 stays 0.
                case R.id.fl_cancel: {
                    switch (TipsType) {
                        case 1:
                            if (need_evaluate == 1) {
                                TipsType = 2;
                            } else {
                                TipsType = 0;
                            }
                            break;
                        case 2:
                            TipsType = 0;
                            break;
                    }
                    showTips();
                }
                break;
                // Opens the screen for the current banner: company info for 1, or the accept list
                // for the job awaiting evaluation for 2, both with request code 10.
                // onActivityResult answers code 10 by clicking fl_cancel, which advances the
                // banner as if it had been closed.
                case R.id.btn_tips_content: {
                    switch (TipsType) {
                        case 1: {
                            activity.changeActivity(CompanyInformationActivity.class, 10);
                        }
                        break;
                        case 2: {
                            Intent intent = new Intent(activity, AcceptListActivity.class);
                            intent.putExtra("job_id", to_evaluate_jid);
                            intent.putExtra("fromType", "1");
                            startActivityForResult(intent, 10);
                        }
                        break;

                    }
                }
                break;
                // Both search views open the same talent search screen with argument 0.
                case R.id.go_serch:
                case R.id.fl_search:
                    TalentSearchListActivity.startActivity(activity, 0);
                    break;
                case R.id.ll_publish_position:
                    // With no allowance left, the host's allowance dialog is shown. Otherwise a
                    // deduction notice appears, and its confirm button runs checkCompanyName
                    // before the publish screen can open.
                    if (postNum == 0) {
                        activity.shoTipsAbleDialog();
                    } else {
                        GlobalUtil.showTipsDialog3(activity, false, "扣除通知", "此次发布职位\n将扣除您<font color='#ff824b' > 1 </font>个可发布量", new DownLoadInterFace() {
                            @Override
                            public void clickBtn0() {

                            }

                            @Override
                            public void clickBtn1() {
                                checkCompanyName();
                            }

                            @Override
                            public void clickBtn2() {

                            }

                            @Override
                            public void clickBtn3() {

                            }

                            @Override
                            public Object callBackMessage(Object object) {
                                return null;
                            }
                        });


                    }

                    break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast fails. Most methods use activity,
        // including the cache lookup in onCreateView, which runs after attach.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onResume() {
        // Reads the stored company allowance JSON; text other than "[]" is parsed for post_num. If
        // parsing gives null the method returns early and the guide check is skipped. Nothing here
        // stores the PositionFragment2TalentList guide key, so while it stays empty the guide
        // screen opens on each resume.
        super.onResume();
        String data = GlobalUtil.getCompanyRestNum(activity);
        if (!data.equals("[]")) {
            CompanyNumAbleEntity dateEntity = activity.mGson.fromJson(data, CompanyNumAbleEntity.class);
            if (dateEntity == null) {
                return;
            } else {
                postNum = dateEntity.getPost_num();
            }
        }

        if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment2TalentList(activity, "PositionFragment2TalentList"))) {
            Intent guideIntent = new Intent(activity, MyFragment2GuidePage.class);
            if (guideIntent != null) {
                guideIntent.putExtra("guidPageType", "PositionFragment2TalentList");
                startActivity(guideIntent);
                getActivity().overridePendingTransition(R.anim.anima_down_in, 0);
            }
        }

    }

    @Override
    public void handlerData(String keyword) {
        super.handlerData(keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 returns from the banner's target screen and clicks fl_cancel to advance the
        // banner. 1003 returns from company info and reloads the list. 1004 returns from
        // publishing and, only with result code 200, reloads the tags and tips.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                fl_cancel.performClick();
                break;
            case 1003:
                refreshData();
                break;
            case 1004: {
                if (resultCode == 200) {
                    refresh();
                }
            }
            break;
        }
    }
}
