/*
 * Shows a person's friend-impression evaluations and, depending on the "userId" and "fromPage"
 * intent extras, lets the user submit tag and text evaluations of a friend. setListener inflates a
 * header view into the XRecyclerView and reads the extras before onCreate branches on fromPage.
 * With fromPage 1 the screen loads tag statistics (reqData) and a paged comment list (reqList),
 * and listens on EventBus for MessageEvents; otherwise it loads relation types, then the
 * selectable tags for the chosen relation (getEvaluteRelations, then evaluationList). Submissions
 * first ask the server whether this friend was already evaluated, then post via addEvaluation,
 * which broadcasts a MessageEvent and finishes so a listening instance reloads the matching
 * section.
 */
package app.velnezo.com.newui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.newentity.Evaluation1Entity;
import app.velnezo.com.newentity.EvaluationEntity1;
import app.velnezo.com.newentity.EvaluationSelectEntity;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.SelectItemView;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.EvaluationItemViewHolder;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 评价好友印象
 */
@ContentView(R.layout.my_talk)
public class EvaluationActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Empty-state view; reqList shows it and moves it below the header when the accumulated list
     * is empty.
     */
    @ViewInject(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.head_view)
    HeadView2 headview;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;

    FrameLayout flayout;
    TextView left_tv;
    TextView tvComments;
    TextView right_tv;
    TextView tvBtn_tag;
    RelativeLayout relation_rl;
    TextView relation_tv;
    TextView tvBtnExp;
    TextView tv_nums;
    TextView tvMessage;
    Button bt_publish_text;
    RelativeLayout rl_Comments;
    EditText et_Comments;
    FlowLayout fl_label;
    /**
     * Backing list of the adapter; reqList appends each page to it and clears it only on a
     * refresh.
     */
    private List<EvaluationEntity1.DataBean.ListBean> list = new ArrayList<>();  //数据
    private BaseModelRecyclerAdapter adapter = null;
    /**
     * One-based page number sent to the list API; onLoadMore increments it, and reqList steps it
     * back when a request cannot run or a page comes back empty.
     */
    private int page = 1;
    private boolean refresh = false; //true：下拉刷新，false：上拉加载
    /**
     * Friend being evaluated, taken from the "userId" extra; 0 means no friend id, and requests
     * then omit the friendId parameter.
     */
    int userId;
    /**
     * Bounds for comment text: minNums is checked on the trimmed text at submit time, maxNums on
     * the raw length while typing.
     */
    int minNums = 30;
    int maxNums = 300;
    String name = "";
    String strCommentHint = "你可以从以下方面来点评（限30字-300字）：\n1、她在人品、专长、潜力方面给你的感受？\n2、共同经历中给你的感受？\n3、她给你的整体感觉？";
    String strTotal = "共有%d人进行点评";
    /**
     * Read from the intent in setListener, so it still holds its default of 0 until setListener
     * has run.
     */
    int fromPage = 0;   //0:个人简介跳过的，1：我的工作片头跳过的
    /**
     * Relation whose tags are listed; stays 1 until the relation list loads or the user picks
     * another relation.
     */
    int relationCode = 1;   //好友关系

    private List<NewDataBean> relationList = new ArrayList<>();  // 好友关系数据
    /**
     * Ids of the tags the user has selected in this session; the click handler in initFlowLayout0
     * caps it at three entries.
     */
    private List<Integer> tags = new ArrayList<>(); // 评价标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setListener must run before the fromPage check below, because it is where fromPage is
        // read from the intent.
        super.onCreate(savedInstanceState);
        setListener();
        // The viewing mode loads statistics and the list and subscribes to events posted by the
        // submitting mode; onDestroy unregisters under the same condition.
        if (fromPage == 1) {
            reqData();
            reqList();
            EventBus.getDefault().register(this);
        } else {
            getEvaluteRelations();  //获取好友关系
        }
    }

    @SuppressLint({"SetTextI18n", "RestrictedApi"})
    private void setListener() {
        // The header is inflated without attaching it to the content view so that it can be added
        // to the recycler as a header view.
        View subView = LayoutInflater.from(activity).inflate(R.layout.activity_evaluation1, (ViewGroup) findViewById(android.R.id.content), false);
        flayout = subView.findViewById(R.id.flayout);
        left_tv = subView.findViewById(R.id.left_tv);
        tvComments = subView.findViewById(R.id.tvComments);
        right_tv = subView.findViewById(R.id.right_tv);
        tvBtn_tag = subView.findViewById(R.id.tvBtn_tag);
        relation_tv = subView.findViewById(R.id.relation_tv);
        tvBtnExp = subView.findViewById(R.id.tvBtnExp);
        tv_nums = subView.findViewById(R.id.tv_nums);
        tvMessage = subView.findViewById(R.id.tvMessage);
        bt_publish_text = subView.findViewById(R.id.bt_publish_text);
        rl_Comments = subView.findViewById(R.id.rl_Comments);
        et_Comments = subView.findViewById(R.id.et_Comments);
        relation_rl = subView.findViewById(R.id.relation_rl);
        fl_label = subView.findViewById(R.id.fl_label);

        et_Comments.setHint(strCommentHint);
        et_Comments.setOnTouchListener(onTouchListener);
        // The adapter holds the list field itself, so later additions to list become visible
        // through notifyDataSetChanged.
        adapter = new BaseModelRecyclerAdapter<>(EvaluationItemViewHolder.class, list);
        talkRecyclerview.addHeaderView(subView);
        talkRecyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 only in viewing mode; in other modes it just
                // stops the refresh indicator.
                if (fromPage == 1) {
                    page = 1;
                    refresh = true;
                    reqList();
                } else {
                    talkRecyclerview.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {
                // With no network, load more stops here before page is incremented, so the page
                // number is unchanged.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    return;
                }

                Handler handler = new Handler();
                // After a 500 ms delay the next page is requested in viewing mode; refresh false
                // makes reqList append instead of replacing.
                handler.postDelayed(() -> {
                    if (fromPage == 1) {
                        page++;
                        refresh = false;
                        reqList();
                    } else {
                        talkRecyclerview.refreshComplete();
                    }
                }, 500);
            }
        });

        headview.getIbtnExt().setVisibility(View.VISIBLE);
        // Opens a new copy of this screen for the same friend with fromPage 0, which is the
        // tag-and-comment submission mode.
        headview.getIbtnExt().setOnClickListener(v -> {
            IS_SOFT_KEY = true;  //软键盘
            Intent intent = new Intent(activity, EvaluationActivity1.class);
            intent.putExtra("userId", userId);
            intent.putExtra("name", name);
            intent.putExtra("fromPage", 0);
            activity.changeActivity(intent);
        });
        headview.getIbtReturn().setOnClickListener(this);

        userId = getIntent().getIntExtra("userId", 0);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        name = getIntent().getStringExtra("name");

        // Four display modes from userId and fromPage: no friend with fromPage 0, submit for a
        // friend (the only mode showing the tag button, comment box and publish button, with load
        // more turned off), view a named friend's evaluations, and the remaining view case; the
        // comment total starts at 0 until reqList fills it.
        if (userId == 0 && fromPage == 0) {   //从个人简历页跳转
            headview.getTxvTitle().setText("评价");
            tvBtn_tag.setVisibility(View.GONE);
            bt_publish_text.setVisibility(View.GONE);
            rl_Comments.setVisibility(View.GONE);
            tvComments.setText(String.format(strTotal, 0));
        } else if (userId != 0 && fromPage == 0) { //从个人简历页跳转，给别人提交评价
            headview.getTxvTitle().setText("添加评价");
            tvBtn_tag.setVisibility(View.VISIBLE);
            bt_publish_text.setVisibility(View.VISIBLE);
            rl_Comments.setVisibility(View.VISIBLE);
            tvComments.setText("给他/她进行点评");
            tvBtn_tag.setOnClickListener(this);
            bt_publish_text.setOnClickListener(this);
            talkRecyclerview.setLoadingMoreEnabled(false);  //禁止上拉加载
        } else if (userId != 0 && fromPage != 0) {  //从我的片头查看评价
            headview.getTxvTitle().setText(String.format("%s的评价", name));
            tvBtn_tag.setVisibility(View.GONE);
            bt_publish_text.setVisibility(View.GONE);
            rl_Comments.setVisibility(View.GONE);
            tvComments.setText(String.format(strTotal, 0));
        } else {  //从我的片头查看评价
            headview.getTxvTitle().setText("评价");
            tvBtn_tag.setVisibility(View.GONE);
            bt_publish_text.setVisibility(View.GONE);
            rl_Comments.setVisibility(View.GONE);
            tvComments.setText(String.format(strTotal, 0));
        }

        headview.getIbtnExt().setImageDrawable(activity.getResources().getDrawable(R.drawable.menu_message_selector1));
        // Overrides the VISIBLE set above: the button that opens the submission screen shows only
        // when viewing a specific friend from fromPage 1.
        headview.getIbtnExt().setVisibility((fromPage == 1 && userId != 0) ? View.VISIBLE : View.GONE);
        // The relation picker is shown only when fromPage is 0, the mode in which
        // getEvaluteRelations fills relationList.
        relation_rl.setVisibility(fromPage == 0 ? View.VISIBLE : View.GONE);

        left_tv.setText((fromPage == 1) ? "好友印象" : "为您推荐");
        right_tv.setVisibility((fromPage == 1) ? View.GONE : View.VISIBLE);
        relation_rl.setOnClickListener(this);

        // The expand/collapse control exists only in submission mode, where the tag area starts at
        // a fixed height.
        tvBtnExp.setVisibility((fromPage == 0 && userId != 0) ? View.VISIBLE : View.GONE);
        tvBtnExp.setTag("1");
        if (fromPage == 0 && userId != 0) {
            //动态上下展开布局
            expView(R.drawable.arrow_down);
            // Fixed tag-area height: a quarter of the screen height plus 30 dp; for example a 2000
            // px screen at density 3 gives 500 + 90 = 590 px.
            int expandLen = DensityUtil.getScreenHeight() / 4 + DensityUtil.dip2px(30);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flayout.getLayoutParams();
            params.height = expandLen;
            flayout.setLayoutParams(params);

            // The tag string on tvBtnExp holds the state: on "0" a click switches to WRAP_CONTENT
            // height with the up arrow and sets "1"; on "1" it sets "0" and applies the fixed
            // height with the down arrow. params is the same object already attached to flayout,
            // so each branch edits and reapplies it.
            tvBtnExp.setOnClickListener(view -> {
                GlobalUtil.hideSoftKeyboard(activity);
                if (tvBtnExp.getTag().equals("0")) {   //展开
                    tvBtnExp.setTag("1");
                    expView(R.drawable.up_gray_icon);
                    // 改变控件绝对大小
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    flayout.setLayoutParams(params);
                } else if (tvBtnExp.getTag().equals("1")) {
                    tvBtnExp.setTag("0");   //收缩
                    expView(R.drawable.arrow_down);
                    params.height = expandLen;
                    flayout.setLayoutParams(params);
                }
            });
        }

        tv_nums.setText(String.format("%d/%d", 0, maxNums));
        et_Comments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs on each edit: empty text or more than maxNums characters disables publishing,
            // for example 301 characters gives a toast, a disabled button and the counter
            // "301/300"; the length here is not trimmed.
            @Override
            public void afterTextChanged(Editable editable) {
                int nums = editable.length();
                if (nums == 0) {
                    bt_publish_text.setEnabled(false);
                } else {
                    if (nums > maxNums) {
                        activity.showToast(String.format("字数已超过%d字", maxNums));
                        bt_publish_text.setEnabled(false);
                    } else {
                        bt_publish_text.setEnabled(true);
                    }
                }

                tv_nums.setText(String.format("%d/%d", nums, maxNums));
            }
        });
    }

    /*
    点评列表
     */
    private void reqList() {
        // The request is built in onPostExecute, so it is issued on the main thread after the
        // empty doInBackground returns true.
        AsyncTask<String, Integer, Boolean> task = new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    // Undoes the increment made by onLoadMore so a failed load-more asks for the
                    // same page next time.
                    if (page > 1) {
                        page--;  //避免上拉加载时页码增值
                    }
                    return;
                }
                ll_no_message.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean b) {
                super.onPostExecute(b);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                if (userId != 0) {
                    builder.addParam("friendId", userId);
                }
                builder.addParam("page", page).addParam("pageSize", 10).get().url(ApiName.getEvaluationList);
                // The page == 1 flag is passed along with the recycler so the helper can treat
                // first pages differently from load-more pages.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 13, (o, request) -> {
                    if (request == 13 && o instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        EvaluationEntity1 entity = mGson.fromJson(o.toString(), EvaluationEntity1.class);
                        if (entity != null && entity.getCode() == 0) {
                            // The header total comes from the server total, not from the number of
                            // rows loaded so far.
                            tvComments.setText(String.format(strTotal, entity.getData().getTotal()));
                            int nums = entity.getData().getList().size();
                            // An empty page steps page back so the next load more asks for the
                            // same page again; for example page 3 returning no rows leaves page at
                            // 2, and the next load more requests page 3.
                            if (nums == 0) page--;
                            // On refresh the old rows are dropped and the adapter notified before
                            // the new page is appended.
                            if (refresh) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            list.addAll(entity.getData().getList());

                            if (ll_no_message != null) {
                                if (list.size() == 0) {
                                    ll_no_message.setVisibility(View.VISIBLE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ll_no_message.getLayoutParams();
                                    // Pushes the empty-state view down by 55 dp converted to
                                    // pixels plus tvComments' current x position.
                                    p.setMargins(0, (int) (DensityUtil.dip2px(270 - 215) + tvComments.getX()), 0, 0);
                                    ll_no_message.setLayoutParams(p);
                                } else {
                                    ll_no_message.setVisibility(View.GONE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                }
                            }
                            // The adapter is notified only when rows were added; a refresh that
                            // returns nothing was already notified when the list was cleared.
                            if (nums > 0) {
                                adapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview, 0);
                            }
                        }
                    }
                });
            }
        };
        task.execute();
    }

    /*
    查询点评标签列表
     */
    private void evaluationList() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Clears both the shown tags and the selected ids first, so switching relation
                // discards selections made under the previous relation.
                fl_label.removeAllViews();
                tags.clear();
                activity.showProgressDialog();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                // Tags are requested for the current relationCode; the call is started from
                // doInBackground and its callback hides the progress dialog.
                builder.addParam("relationCode", relationCode);
                builder.get().url(ApiName.getQueryEvaluteTagList);
                NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
                    if (request == 13) {
                        activity.removeProgressDialog();
                        if (o instanceof String) {
                            EvaluationSelectEntity entity = mGson.fromJson(o.toString(), EvaluationSelectEntity.class);
                            if (entity != null && entity.getCode() == 0) {
                                initFlowLayout0(fl_label, entity.getData(), R.layout.tag_layout_selector31);
                            }
                        }
                    }
                });
                return null;
            }
        };
        task.execute();
    }

    /*
    查询好友关系列表
     */
    private void getEvaluteRelations() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getEvaluteRelations);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                // The response is parsed by hand: each item of the "data" array gives relationCode
                // as the id and the "ralationName" string as the shown value.
                try {
                    relationList.clear();
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getInt("code") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = (JSONObject) jsonArray.get(i);
                            NewDataBean ngbean = new NewDataBean();
                            ngbean.setId(item.getInt("relationCode"));
                            ngbean.setValue(item.getString("ralationName"));
                            relationList.add(ngbean);
                        }
                        // The first relation becomes the default selection; with an empty array
                        // relationCode keeps its previous value, and evaluationList still runs for
                        // it.
                        if (relationList.size() > 0) {
                            relation_tv.setText(relationList.get(0).getValue());
                            relationCode = relationList.get(0).getId();
                        }

                        // Tag loading is chained here, so it runs only after a response with code
                        // 0 arrives.
                        evaluationList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
    标签评价统计
     */
    private void reqData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Without a friend id the friendId parameter is left out of the statistics request.
        if (userId != 0) {
            builder.addParam("friendId", userId);
        }
        builder.get().url(ApiName.getStatEvaluateTag);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                Evaluation1Entity entity = mGson.fromJson(o.toString(), Evaluation1Entity.class);
                if (entity != null && entity.getCode() == 0) {
                    // Old tag views are removed before the new statistics are drawn, so repeated
                    // calls from the event handler do not stack tags.
                    fl_label.removeAllViews();
                    initFlowLayout(fl_label, entity.getData(), R.layout.tag_layout_selector3);
                }
            }
        });
    }

    /*
    展开布局，设置图标位置
     */
    private void expView(int resId) {
        Drawable drawable = activity.getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first; the icon is placed below the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBtnExp.setCompoundDrawables(null, null, null, drawable);
    }

    /*
    EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventResult(MessageEvent event) {
        // Type 0 follows a tag submission and reloads the tag statistics; type 1 follows a comment
        // submission and reloads the list from page 1, replacing the rows.
        if (event.getType() == 0) {
            reqData();
        } else if (event.getType() == 1) {
            page = 1;
            refresh = true;
            reqList();
        }
    }

    /*
    标签布局添加
     */
    private void initFlowLayout(FlowLayout flowLayout, List<Evaluation1Entity.DataBean> list, int resId) {
        // Read-only statistics tags: an empty list shows tvMessage instead, otherwise each entry
        // becomes a disabled TagView labelled "content  · count".
        final int size = list.size();
        if (size == 0) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.leftMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 0);
            lp1.rightMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 15);
            lp1.topMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 0);
            lp1.bottomMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 5);

            for (int i = 0; i < size; i++) {
                Evaluation1Entity.DataBean lbean = list.get(i);
                final TagView tagText = (TagView) LayoutInflater.from(this).inflate(resId, null);
                tagText.setText(String.format("%s  · %d", lbean.getEvaluateTagContent(), lbean.getCount()));

                // Tags the current user already gave are drawn with white text on the filled
                // background; others use blue text on the light background.
                if (!lbean.isHasMine()) {
                    //false默认值，true自己提交过的评价标签
                    tagText.setTextColor(activity.getResources().getColor(R.color.color_29A1F7));
                    tagText.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_eaf7ff));
                } else {
                    tagText.setTextColor(activity.getResources().getColor(R.color.white));
                    tagText.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_29a1f7));
                }

                tagText.setEnabled(false);  // 不可点击
                flowLayout.addView(tagText, lp1);
                // Padding and size are applied after addView, once the flow layout has attached
                // its own layout params to the tag.
                tagText.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8));  //设置内边距的值

                // 设置控件大小
                ViewGroup.LayoutParams p = tagText.getLayoutParams();
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tagText.setLayoutParams(p);
            }
        }
    }

    /*
   标签布局添加
    */
    private void initFlowLayout0(FlowLayout flowLayout, List<EvaluationSelectEntity.DataBean> list, int resId) {
        // Builds the selectable tags; every tag shares one margin object with 15 dp right and
        // bottom spacing and gets a fixed 30 dp height.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 0);
        lp1.rightMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 15);
        lp1.topMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 0);
        lp1.bottomMargin = app.velnezo.com.util.DensityUtil.dip2px(this, 15);

        for (int i = 0; i < list.size(); i++) {
            EvaluationSelectEntity.DataBean lbean = list.get(i);
            final SelectItemView tagText = (SelectItemView) LayoutInflater.from(this).inflate(resId, null);
            tagText.getTextName().setText(String.format("%s", lbean.getTagName()));

            // The initial look follows the server's hasEvaluated flag, but such tags are not put
            // into tags, so only clicks in this session add ids.
            changeBgAlpha(tagText, lbean.isHasEvaluated());
            tagText.setOnClickListener(view -> {
                // The id is removed first by searching for its index, because List.remove with an
                // int argument would remove by position rather than by value.
                int tag = lbean.getId();
                if (tags.contains(tag)) {
                    int tagLen = tags.size();
                    for (int j = 0; j < tagLen; j++) {
                        int tg = tags.get(j);
                        if (tg == tag) {
                            tags.remove(j);
                            break;
                        }
                    }
                }

                // A selected tag is deselected; an unselected one is selected and its id added
                // only while fewer than three are held. For example with tags [4, 7, 9], clicking
                // a fourth unselected tag only shows a toast and changes nothing.
                if (lbean.isHasEvaluated()) {
                    changeBgAlpha(tagText, !lbean.isHasEvaluated());
                    lbean.setHasEvaluated(false);
                } else {
                    if (tags.size() == 3) {
                        activity.showToast("已选择了3条");
                    } else {
                        changeBgAlpha(tagText, !lbean.isHasEvaluated());
                        lbean.setHasEvaluated(true);
                        tags.add(tag);
                    }
                }

            });
            flowLayout.addView(tagText, lp1);

            // 设置控件大小
            ViewGroup.LayoutParams p = tagText.getLayoutParams();
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = DensityUtil.dip2px(30f);
            tagText.setLayoutParams(p);
        }
    }

    /*
    标签选中，添加对应图标
     */
    private void changeBgAlpha(SelectItemView tag, boolean alpha) {
        // true gives the selected look (check icon, white line and text); false gives the add icon
        // with blue line and text; setSelected mirrors the same flag on the view.
        if (alpha) {
            tag.getIconIv().setImageDrawable(activity.getResources().getDrawable(R.drawable.selected_icon));
            tag.getLineView().setBackgroundColor(activity.getResources().getColor(R.color.white));
            tag.getTextName().setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            tag.getIconIv().setImageDrawable(activity.getResources().getDrawable(R.drawable.blue_add_24x24));
            tag.getLineView().setBackgroundColor(activity.getResources().getColor(R.color.color_29A1F7));
            tag.getTextName().setTextColor(activity.getResources().getColor(R.color.color_29A1F7));
        }
        tag.setSelected(alpha);
    }

    /*
    新增评价
     */
    private void addEvaluation(int type) { // type 0：标签，1：评议
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        JsonItem item = new JsonItem();
        item.setUserId(userId);
        MessageEvent messageEvent = new MessageEvent();
        if (type == 0) {
            item.setEvaluateTagIdList(tags);
            messageEvent.setType(0);
        } else {
            item.setContent(et_Comments.getText().toString().trim());
            messageEvent.setType(1);
        }
        // Gson builds the JSON body from JsonItem's fields; the field left unset is null and is
        // dropped by Gson's default settings.
        builder.jsonParameter(activity.mGson.toJson(item)).post().url(ApiName.postEvaluationAdd);

        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // On code 0 the event is posted before finish, so a screen registered on
                    // EventBus reloads while this one closes; otherwise the server's "msg" is
                    // shown and the screen stays.
                    if (jsonObject.getInt("code") == 0) {
                        EventBus.getDefault().post(messageEvent);
                        activity.showToast("评价好友印象成功");
                        finish();
                    } else {
                        activity.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, which happens only when fromPage is 1.
        if (fromPage == 1) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick1 returns false; otherwise the tap is
        // ignored.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.ibtn_back:
                    finish();
                    break;
                case R.id.relation_rl:
                    StatisticsOptFragment newOptFragment = StatisticsOptFragment.newInstance();
                    // Choosing a relation updates the label and relationCode and reloads the tags,
                    // which also clears the current selection.
                    newOptFragment.newinit("好友关系", relation_tv.getText().toString(), relationList, (parent, view, position, id) -> {
                        NewDataBean ngbean = relationList.get(position);
                        relation_tv.setText(ngbean.getValue());
                        relationCode = ngbean.getId();
                        evaluationList();
                    });
                    newOptFragment.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
                    break;
                case R.id.tvBtn_tag:  // 保存标签
                    int tagsNumber = tags.size();
                    // At least one tag must be selected; the server is then asked whether tags
                    // were already given to this friend, and a "data" value above 0 blocks the
                    // submission.
                    if (tagsNumber == 0) {
                        activity.showToast("您还未参与标签评价~");
                    } else {
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        builder.addParam("friendId", userId).get().url(ApiName.getCheckEvaluateTag);
                        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
                            if (request == 13 && o instanceof String) {
                                try {
                                    JSONObject jsonObject = new JSONObject(o.toString());
                                    if (jsonObject.getInt("code") == 0) {
                                        int data = jsonObject.getInt("data");
                                        if (data > 0) {
                                            activity.showToast("已评价过该好友标签");
                                        } else {
                                            addEvaluation(0);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
                case R.id.bt_publish_text:  // 提交
                    // The minimum is checked on trimmed text, unlike the untrimmed count in the
                    // text watcher; for example 35 characters of which 10 are spaces at the ends
                    // give 25 and fail the 30-character minimum.
                    int len = et_Comments.getText().toString().trim().length();
                    if (len < minNums) {
                        activity.showToast(String.format("点评内容至少%d字", minNums));
                    } else {
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        // A "data" value above 0 from the check request means a comment already
                        // exists for this friend, and nothing is posted.
                        builder.addParam("friendId", userId).get().url(ApiName.getCheckEvaluateText);
                        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
                            if (request == 13 && o instanceof String) {
                                try {
                                    JSONObject jsonObject = new JSONObject(o.toString());
                                    if (jsonObject.getInt("code") == 0) {
                                        int data = jsonObject.getInt("data");
                                        if (data > 0) {
                                            activity.showToast("已评价过该好友");
                                        } else {
                                            addEvaluation(1);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    //请求参数
    static class JsonItem {
        private int userId;
        private List<Integer> evaluateTagIdList;
        private String content;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Gson reads the fields directly, so these getters' empty defaults do not change the
         * posted JSON; they only protect callers of the getters from null.
         */
        public List<Integer> getEvaluateTagIdList() {
            return evaluateTagIdList == null ? new ArrayList<>() : evaluateTagIdList;
        }

        public void setEvaluateTagIdList(List<Integer> evaluateTagIdList) {
            this.evaluateTagIdList = evaluateTagIdList;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
