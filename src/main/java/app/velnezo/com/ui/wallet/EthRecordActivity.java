/*
 * Shows a paged transaction list for one coin taken from the launching intent. When the coin's
 * type is 0, getList calls an account-transaction API page by page and adds each page to the list.
 * For any other type, it calls a token transaction endpoint that sends the whole list, which
 * replaces the current one. Pull-to-refresh, and a return with request 1001 and result 1000, set
 * page to 1, set refresh and reload. Load-more raises page first. The response callbacks then use
 * page, noMore and refresh to step the page back, stop paging or replace the list.
 */
package app.velnezo.com.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.EthRecordAdapter;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.newentity.EthEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description 以太坊  交易记录
 */
@ContentView(R.layout.activity_list_layout)
public class EthRecordActivity extends BaseActivity {
    @ViewInject(R.id.headview)
    HeadView2 headView;
    @ViewInject(R.id.photos_recycle)
    XRecyclerView recyclerview;
    @ViewInject(R.id.linear_hasnoalbum)
    LinearLayout llNoMessage;
    @ViewInject(R.id.reminder_tv)
    TextView reminder_tv;

    private EthRecordAdapter adapter;
    private List<EthEntity.ResultBean> list = new ArrayList<>();
    /**
     * One-based page number sent to the paged API; load-more raises it before the request, and
     * empty or failed responses lower it again.
     */
    private int page = 1;
    /**
     * 1 tells the next load-more to show the end-of-list footer and send no request; any other
     * value lets it fetch the next page.
     */
    private int noMore = 0;
    /**
     * True when the pending load is a refresh, so a non-empty paged result replaces the list
     * instead of being added to it.
     */
    private boolean refresh = false;
    private String walletAddress;//钱包地址
    private String mType;//币种类型
    public String tokenLogo = "";//币种logo
    /**
     * 0 selects the paged account API in getList; any other value, including -1 when the intent
     * has no tokenBean, selects the token list endpoint.
     */
    private int intType = -1;//类型  代币  以太坊

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        getList();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //代币  以太坊钱包  界面传递过来的数据
        EthAcountInfoEntiy.DataBean.CoinListBean tokenBean = getIntent().getParcelableExtra("tokenBean");
        // Without a tokenBean all four fields keep their defaults, so mType is null and the title
        // formats as "null" followed by the suffix.
        if (tokenBean != null) {
            intType = tokenBean.getType();
            mType = tokenBean.getName();
            walletAddress = tokenBean.getFromAddr();
            tokenLogo = tokenBean.getLogo();
        }
        headView.setTxvTitle(String.format("%s%s", mType, "交易记录"));
        headView.getIbtReturn().setOnClickListener(v -> finish());

        reminder_tv.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The empty placeholder shows until a response brings at least one record.
        llNoMessage.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        recyclerview.setLayoutManager(layoutManager);
        // The adapter gets this same list instance, so getList changes it in place and then calls
        // notifyDataSetChanged.
        adapter = new EthRecordAdapter(this, list, mType, intType);
        recyclerview.setAdapter(adapter);

        //刷新状态改变
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the reload starts again from page 1; refresh tells the
                // callback to clear the list before adding the result.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    getList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //没连接网络
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                    return;
                }
                //判断是否加载更多数据
                if (noMore == 1) {
                    recyclerview.refreshComplete();
                    recyclerview.mNoMoreFootView.setState(2);
                    noMore = 0;
                } else {
                    // The page advances before the request. An empty or failed response steps it
                    // back, so the next load-more asks for the same page number.
                    page++;
                    new Handler().postDelayed(() -> {
                        refresh = false;
                        getList();
                    }, 500);
                }
            }
        });
    }

    /**
     * 获取交易记录
     */
    public void getList() {
        // Paged path: each call asks for one page of at most 10 records, newest first.
        if (intType == 0) {
            List<RequestParameter> req = new ArrayList<>();
            req.add(new RequestParameter("module", "account"));
            // "ETH" asks for plain transactions and any other name asks for token transfers; only
            // "VCC" also sends the contract address filter.
            req.add(new RequestParameter("action", (mType.equals("ETH") ? "txlist" : "tokentx")));
            req.add(new RequestParameter("address", walletAddress));
            if (mType.equals("VCC")) {
                req.add(new RequestParameter("contractaddress", Constant.contractAddr));
            }
            // The block range 0 to 999999999 spans all blocks, so paging alone limits the result;
            // with offset 10, page 3 asks for records 21 to 30.
            req.add(new RequestParameter("startblock", 0));
            req.add(new RequestParameter("endblock", 999999999));
            req.add(new RequestParameter("page", page));
            req.add(new RequestParameter("offset", 10));
            req.add(new RequestParameter("sort", "desc"));
            req.add(new RequestParameter("apikey", "YOUR_API_KEY"));
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.addAllParam(req).get().url(ApiName.getEthRecord);
            NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 2, (o, request) -> {
                if (request == 2) {//成功
                    recyclerview.refreshComplete();

                    //以太坊的数据
                    if (o instanceof String) {
                        EthEntity ethEntity = mGson.fromJson(o.toString(), EthEntity.class);
                        // A status other than "1" counts as failure. The page steps back only on a
                        // load-more past page 1, so a failed refresh keeps page 1.
                        if (ethEntity != null && "1".equals(ethEntity.getStatus())) {
                            // An empty page steps page back and sets noMore. For example, if page
                            // 3 comes back empty, page returns to 2 and the next load-more shows
                            // the footer. The placeholder shows only when nothing has loaded.
                            if (ethEntity.getResult().size() == 0) {
                                page--;
                                noMore = 1;
                                if (list.size() == 0) {
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                // On a refresh the earlier records are dropped, so the list shows
                                // only this first page.
                                if (refresh) {
                                    list.clear();
                                    page = 1;
                                }
                                list.addAll(ethEntity.getResult());
                                adapter.notifyDataSetChanged();
                                if (list.size() > 0) {
                                    llNoMessage.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                }
                                // This branch only runs with a non-empty result, so noMore becomes
                                // 0 and load-more stays enabled.
                                noMore = ethEntity.getResult().size() == 0 ? 1 : 0;
                                activity.excuteDelayed(recyclerview, 0);
                            }

                        } else if (!refresh && page > 1) {
                            page--;
                        }
                    }
                }

            });
        } else {
            // Token path: only the address and token name are sent, with no page, so each response
            // holds the full record list.
            List<RequestParameter> req = new ArrayList<>();

            req.add(new RequestParameter("addr", walletAddress));
            req.add(new RequestParameter("token", mType));

            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.addAllParam(req).get().url(ApiName.getTokenTransList);
            NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 2, (o, request) -> {
                if (request == 2) {//成功
                    recyclerview.refreshComplete();
                    if (o instanceof String) {
                        try {
                            // Cleared before parsing, so each response replaces the list. If
                            // parsing fails partway, the list keeps the records parsed so far, and
                            // the catch block shows them.
                            list.clear();
                            adapter.notifyDataSetChanged();
                            JSONObject jo = new JSONObject(o.toString());
                            // Code 0 means success with a data array; any other code leaves the
                            // list empty and shows the placeholder.
                            if (jo.getInt("code") == 0) {
                                JSONArray jsonArray = jo.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = (JSONObject) jsonArray.get(i);
                                    EthEntity.ResultBean bean = new EthEntity.ResultBean();
                                    bean.setFrom(obj.getString("from"));
                                    bean.setTo(obj.getString("to"));
                                    bean.setTokenName(obj.getString("token"));
                                    // The nonce is stored as text in the hash field, so nonce 7
                                    // becomes "7".
                                    bean.setHash("" + obj.getInt("nonce"));
                                    bean.setValue(String.format("%s", obj.get("value").toString()));
                                    final String data = obj.getString("data");
                                    // Non-empty data is Base64-decoded into the input text; if
                                    // data is empty, input is left unset.
                                    if (!TextUtils.isEmpty(data)) {
                                        String text = new String(Base64.decode(data, Base64.DEFAULT));
                                        bean.setInput(TextUtils.isEmpty(text) ? "" : text);
                                    }
                                    bean.setTimeStamp(String.format("%s", TextUtils.isEmpty(obj.get("time").toString()) ? "" : obj.get("time").toString()));
                                    list.add(bean);
                                }

                                adapter.notifyDataSetChanged();

                                if (list.size() > 0) {
                                    llNoMessage.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                }
                                // With the full list already loaded, noMore is 1 only when it is
                                // empty. Otherwise load-more raises page, but this path never
                                // sends it.
                                noMore = list.size() == 0 ? 1 : 0;
                                activity.excuteDelayed(recyclerview, 0);

                            } else {
                                llNoMessage.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            // After a JSONException, the records parsed before the error stay
                            // visible; the placeholder shows only if there are none.
                            if (list.size() > 0) {
                                llNoMessage.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            } else {
                                llNoMessage.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                        }


                    }
                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1000 for request 1001 reloads the list from page 1 after a 500 ms delay;
        // other results are ignored.
        if (resultCode == 1000 && requestCode == 1001) {
            //返回时刷新列表
            new Handler().postDelayed(() -> {
                page = 1;
                refresh = true;
                getList();
            }, 500);
        }
    }
}
