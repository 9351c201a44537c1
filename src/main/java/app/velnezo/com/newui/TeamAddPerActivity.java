/*
 * Lets the user search users by keyword and choose project members, starting from the members
 * passed in as "items". Results are tagged "1" when already chosen, "" when not, and with an
 * unverified label when their verify flag is not 1. Both a new search and the confirm button merge
 * the results tagged "1" into items and collapse duplicate user ids with toHeavy. Confirm then
 * posts the merged list on the EventBus inside a MessageEvent and closes. idsArr mirrors the user
 * ids in items so that fresh results can be marked as chosen.
 */
package app.velnezo.com.newui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.TeamSearchAdapter;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.TeamDataBean;
import app.velnezo.com.newentity.TeamSearchEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_head_search_list)
public class TeamAddPerActivity extends BaseActivity {

    @ViewInject(R.id.id_content)
    FrameLayout idContent;
    @ViewInject(R.id.headview)
    HeadView2 headview;
    @ViewInject(R.id.recyclerview)
    XRecyclerView recyclerview;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.et_search)
    EditText etSearch;
    @ViewInject(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @ViewInject(R.id.ll_search_top)
    LinearLayout ll_search_top;
    /**
     * Adapter over list1, the current search results; list1 is cleared and refilled in place, so
     * the adapter keeps the same list.
     */
    private TeamSearchAdapter mAdapter1;
    private List<TeamDataBean> list1 = new ArrayList<>();
    /**
     * Chosen members; filled from the Intent and replaced by the merged, deduplicated list on each
     * search or confirm.
     */
    private List<TeamDataBean> items = new ArrayList<>();
    /**
     * Scratch list for merging, cleared and refilled on every pass.
     */
    private List<TeamDataBean> mTemIds = new ArrayList<>();
    /**
     * User ids of items, used to tag search results; rebuilt on each search.
     */
    private List<Integer> idsArr = new ArrayList<>();
    private boolean fromAdd;
    private String fundNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();// 初始化视图
        initListener();// 设置监听
        // Nothing has been searched yet, so the empty-state view shows at start.
        llNoMessage.setVisibility(list1.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_e9e9e9));
        // 禁止加载更多
        recyclerview.setLoadingMoreEnabled(false);
        // Pull-to-refresh only ends the refresh animation; new results come only from the search
        // key.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerview.refreshComplete(); // 刷新完成
            }

            @Override
            public void onLoadMore() {
            }
        });
        etSearch.setOnEditorActionListener(pwListener);
    }

    private void initView() {
        headview.setTxvTitle("添加项目成员");
        fromAdd = getIntent().getBooleanExtra("fromAdd", false);
        fundNo = getIntent().getStringExtra("fundNo");
        // The caller must supply this list; the loop below dereferences it.
        items = getIntent().getParcelableArrayListExtra("items");


        for (int i = 0; i < items.size(); i++) {
            // Marks every incoming member as chosen, so mindIds keeps them in later merges.
            items.get(i).setTag("1");
            idsArr.add(items.get(i).getUserId());
        }
        headview.getIbtReturn().setOnClickListener(v -> finish());
        headview.getTxvExt().setVisibility(View.VISIBLE);
        headview.getTxvExt().setText("确定");
        headview.getTxvExt().setOnClickListener(v -> {

            // Example: items holds users 5 and 7, and results tagged "1" hold 7 and 9; curr is 7,
            // 9, 5, 7, and toHeavy leaves one entry each for 5, 7 and 9.
            List<TeamDataBean> curr = mindIds(list1);
            curr.addAll(items);
            mTemIds.clear();
            mTemIds.addAll(toHeavy(curr));

            List<TeamDataBean> resultList = toHeavy(mTemIds);
            mTemIds.clear();
            items.clear();

            mTemIds.addAll(resultList); //去重复后的mTemIds
            // items now mirrors the merged list, so a later search starts from it.
            items.addAll(mTemIds);


            // Shows a prompt and stays open when nothing is chosen.
            if (mTemIds.size() < 1) {
                activity.showToast("请选择添加项目成员");
            } else {

                List<TeamDataBean> temList = toHeavy(mTemIds);
                mTemIds.clear();
                mTemIds.addAll(temList);

                MessageEvent msg = new MessageEvent();
                // Subscribers receive the mTemIds list object itself as the event payload.
                msg.setObject(mTemIds);
                EventBus.getDefault().post(msg);
                finish();


            }
        });
        tvSearchCancel.setOnClickListener(v -> {
            etSearch.setText("");
        });
        mAdapter1 = new TeamSearchAdapter(activity, list1, R.layout.interesteduser_item_layout);
        recyclerview.setAdapter(mAdapter1);
    }

    //去除重复，同一userId保留最后一个
    public static List<TeamDataBean> toHeavy(List<TeamDataBean> list) {
        // Entries with the same userId overwrite earlier ones, so the last one wins; output order
        // follows HashMap key iteration, not input order.
        HashMap<Integer, TeamDataBean> tempMap = new HashMap<>();

        for (TeamDataBean group : list) {
            int key = group.getUserId();
            if (tempMap.containsKey(key)) {
                group.setUserId(key);
                tempMap.put(key, group);
            } else {
                tempMap.put(key, group);
            }


        }
        List<TeamDataBean> tempList = new ArrayList<>();
        for (Integer key : tempMap.keySet()) {
            tempList.add(tempMap.get(key));
        }
        return tempList;

    }

    /**
     * Keeps entries whose tag is exactly "1"; every entry must have a non-null tag, which initView
     * and reqList assign.
     */
    public static List<TeamDataBean> mindIds(List<TeamDataBean> itemIds) {
        List<TeamDataBean> result = new ArrayList<>();
        for (TeamDataBean itemId : itemIds) {
            if (itemId.getTag().equals("1")) {
                result.add(itemId);
            }
        }
        return result;

    }


    /**
     * 设置editext的监听添加项目成员
     */
    private TextView.OnEditorActionListener pwListener = (v, actionId, event) -> {
        // Only the keyboard's search action is handled; other actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Saves the selections made in the current results into items before the new search
            // replaces them.
            if (list1.size() > 0) {

                List<TeamDataBean> curr = mindIds(list1);
                curr.addAll(items);

                mTemIds.clear();
                mTemIds.addAll(toHeavy(curr));

                List<TeamDataBean> resultList = toHeavy(mTemIds);

                mTemIds.clear();

                items.clear();

                mTemIds.addAll(resultList); //去重复后的mTemIds

                items.addAll(mTemIds);

                // Rebuilt so that the incoming results are tagged against the merged selection.
                idsArr.clear();
                for (TeamDataBean item : items) {
                    idsArr.add(item.getUserId());
                }

            }

            // Searches even when the trimmed keyword is empty.
            reqList(etSearch.getText().toString().trim());
            return true;
        }
        return false;
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 启动立即弹出键盘
        GlobalUtil.showSoftKeyboard(activity, etSearch);
    }


    /**
     * 请求接口获取搜索队列
     *
     * @param strKey 搜索关键字
     */
    public void reqList(String strKey) {
        List<RequestParameter> parameters = new ArrayList<>();
        parameters.add(new RequestParameter("keyword", strKey));

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(parameters).get().url(ApiName.getQueryUserListByKeyword);
        // Request code 20 identifies this search in the callback.
        NewCallNetUtil.apiResponse(recyclerview, true, activity, builder, 20, (o, request) -> {

            if (o instanceof String) {
                if (request == 20) {
                    activity.removeProgressDialog();
                    recyclerview.refreshComplete();
                    TeamSearchEntity searchEntity = mGson.fromJson(o.toString(), TeamSearchEntity.class);
                    // Old results are dropped before the response code is checked.
                    list1.clear();
                    if (searchEntity != null) {
                        if (searchEntity.getCode() == 0) {
                            mAdapter1.clearIds();
                            GlobalUtil.hideSoftKeyboard(activity);
                            List<TeamDataBean> beans = searchEntity.getData();
                            int beansSize = beans.size();
                            for (int i1 = 0; i1 < beansSize; i1++) {
                                TeamDataBean bean = beans.get(i1);
                                // Only users with verify flag 1 can be marked chosen; the others
                                // get the unverified label, which mindIds never keeps.
                                if (bean.getVerifyFlag() == 1) {

                                    if (idsArr.contains(bean.getUserId())) {
                                        beans.get(i1).setTag("1");
                                    } else {
                                        beans.get(i1).setTag("");

                                    }
                                } else {
                                    beans.get(i1).setTag("未认证");
                                }
                            }
                            list1.addAll(beans);
                            mAdapter1.notifyDataSetChanged();

                            activity.excuteDelayed(recyclerview, 1000);
                            if (list1.size() == 0) {

                            }
                            // Switches between the empty-state view and the list depending on
                            // whether any results came back.
                            llNoMessage.setVisibility(list1.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerview.setVisibility(list1.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Removes the first member in items with the same userId when dataBean's tag is no longer "1",
     * and does nothing if that user is absent. idsArr is left as is until the next search rebuilds
     * it.
     */
    public void updateIds(TeamDataBean dataBean) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUserId() == dataBean.getUserId()) {
                if (!dataBean.getTag().equals("1")) {
                    items.remove(i);
                }
                break;
            }
        }

        mAdapter1.notifyDataSetChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without posting an event, so the selections are discarded.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
