/*
 * Shows the lock list for one wallet address. On creation it requests ApiName.getTokenLockList
 * with the address from the intent, parses each returned entry into an EthEntity.ResultBean and
 * shows the entries through LockAddrAdapter, which shares the list field. The full result is also
 * copied into temList. A search by typed or scanned address then narrows list to the first entry
 * in temList whose address matches. Pull-to-refresh and the adapter's callback both reload after
 * 500 ms, which replaces both lists. An empty data array or a non-zero code shows the no-result
 * view instead of rows.
 */
package app.velnezo.com.newui;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.LockAddrAdapter;
import app.velnezo.com.newentity.EthEntity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.ui.CustomCaptureActivity;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.BaseTrans;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.WalletUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 冻结账户列表
 */
@ContentView(R.layout.activity_search_list)
public class LockAddrActivity extends BaseActivity {

    @ViewInject(R.id.headview)
    HeadView2 headview;
    @ViewInject(R.id.recyclerview)
    XRecyclerView recyclerview;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.tv_scan)
    TextView tv_scan;
    @ViewInject(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;

    /**
     * Built in freshdata, which initView calls. The response callback and searchList both notify
     * it, so initView must run before the first request is sent.
     */
    private LockAddrAdapter mAdapter;
    /**
     * Backing list handed to LockAddrAdapter. It is only cleared and refilled, never reassigned,
     * so each notifyDataSetChanged shows its current contents.
     */
    private List<EthEntity.ResultBean> list = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded result. searchList reads from it, so a new search can
     * pick from all entries even after list has been narrowed by an earlier search.
     */
    private List<EthEntity.ResultBean> temList = new ArrayList<>();
    /**
     * Both are overwritten from intent extras in initView. getStringExtra yields null when an
     * extra is absent, so these empty defaults do not survive a missing extra.
     */
    private String walletAddress = "";
    private String tokenName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: it builds mAdapter and reads walletAddress, and the request
        // and its callback use both.
        initView();
        getFriendList();
    }


    private void initView() {
        walletAddress = getIntent().getStringExtra("walletAddress");
        tokenName = getIntent().getStringExtra("tokenName");
        headview.setTxvTitle("冻结账户列表");
        headview.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        // Only pull-to-refresh is used, since the whole list arrives in one response, so
        // onLoadMore is left empty.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a network the refresh spinner is stopped at once. Otherwise the reload
                // runs 500 ms later.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    new Handler().postDelayed(() -> {
                        getFriendList();
                    }, 500L);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        freshdata();
        et_search.setOnEditorActionListener((textView, id, keyEvent) -> {
            // Accepts the keyboard's search action and 0, which is EditorInfo.IME_NULL, the id
            // passed when a hardware Enter key triggers the action.
            if ((id == EditorInfo.IME_ACTION_SEARCH) || (id == 0)) {
                String key = et_search.getText().toString().trim();
                // Input that WalletUtils does not accept as an address is rejected with a toast.
                // Returning false leaves the event unhandled.
                if(!WalletUtils.isValidAddress(key)){
                    activity.showToast("请输入有效地址");
                    return false;
                }
                searchList(key);
                return true;
            }
            return false;
        });
        GlobalUtil.hideSoftKeyboard(activity);
    }

    /**
     * doInBackground does no work. The request is therefore built and sent from onPostExecute on
     * the main thread, after onPreExecute has hidden the keyboard.
     */
    private void getFriendList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                GlobalUtil.hideSoftKeyboard(activity);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean b) {
                super.onPostExecute(b);
                BaseOkHttpClient.Builder builder =BaseOkHttpClient.newBuilder();
                // The address goes through BaseTrans.hasOxSuf before being sent as the addr query
                // parameter.
                builder.addParam("addr", BaseTrans.hasOxSuf(walletAddress)).get()
                        .url(ApiName.getTokenLockList);
                // The 20 passed here comes back as getRequest. The callback acts only when it
                // matches and the body is a String.
                NewCallNetUtil.apiResponse(recyclerview, true, activity, builder, 20,
                        (T, getRequest) -> {
                            if (getRequest == 20 && T instanceof String) {
                                try {
                                    // Both lists are cleared before parsing. Each response
                                    // therefore replaces the earlier result rather than appending
                                    // to it, including a result narrowed by a search.
                                    list.clear();
                                    temList.clear();
                                    JSONObject jsonObject = new JSONObject(T.toString());
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        if (null != jsonArray && jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                EthEntity.ResultBean bean = new EthEntity.ResultBean();
                                                String roStr = jsonArray.get(i).toString();
                                                JSONObject json = new JSONObject(roStr);
                                                // Each entry maps timestamp, addr and balance to the
                                                // bean's timeStamp, from and value. getString throws
                                                // if a key is missing, which ends the whole parse in
                                                // the catch below.
                                                bean.setTimeStamp(json.getString("timestamp"));
                                                bean.setFrom(json.getString("addr"));
                                                bean.setValue(json.getString("balance"));
                                                list.add(bean);
                                            }
                                            mLlNoMessage.setVisibility(View.GONE);
                                            mAdapter.notifyDataSetChanged();
                                            activity.excuteDelayed(recyclerview, 0);
                                            // Copied only after the loop, so temList holds exactly
                                            // the entries just shown. For example, three entries
                                            // leave three in list and three in temList.
                                            temList.addAll(list);
                                        } else {
                                            // An empty data array and a non-zero code both end
                                            // with the no-result image and view shown over the
                                            // already cleared list.
                                            iv_404.setImageResource(R.drawable.no_search_result_icon);
                                            mLlNoMessage.setVisibility(View.VISIBLE);
                                            activity.excuteDelayed(recyclerview, 0);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        activity.showToast("服务器异常");
                                        iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        mLlNoMessage.setVisibility(View.VISIBLE);
                                        activity.excuteDelayed(recyclerview, 0);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    // On malformed JSON the lists stay cleared and the adapter is
                                    // not notified.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }.execute();
    }

    private void freshdata() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object plus walletAddress and tokenName, so it must be
        // built after initView has read the extras. Its callback reloads the whole list 500 ms
        // later.
        mAdapter = new LockAddrAdapter(this, list, walletAddress, tokenName, new HandlerInterface() {
            @Override
            public void callBack(Object T, Object need) {
                new Handler().postDelayed(() -> {
                    getFriendList();
                }, 500L);
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Event(value = {R.id.tv_scan})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scan:
                GlobalUtil.hideSoftKeyboard(this);
                // The checks run in order, camera first and then storage. The first one for which
                // PermissionsActivity.checkSelfPermission returns true sends the user to that
                // permission's action. Only when both return false does the scanner open, with
                // request code 1001.
                if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.CAMERA);
                } else if (PermissionsActivity.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent captureIntent = new Intent(this, CustomCaptureActivity.class);
                    startActivityForResult(captureIntent, 1001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1001, the scanner launched from onViewClick,
        // are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    /**
                     * 扫描二维码/条码回传/
                     */
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // result_type 1 carries the scanned text in result_string. 2 reports a
                        // failed decode.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            /**
                             * 显示扫描到的内容
                             */
                            et_search.setText("");
                            if (!TextUtils.isEmpty(result)) {
                                et_search.setText(result);
                                et_search.setSelection(result.length());
                                searchList(result);

                            }
                        } else if (bundle.getInt("result_type") == 2) {
                            Toast.makeText(activity, "解析二维码失败", Toast
                                    .LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds list from temList with at most one entry. The loop stops at the first bean whose
     * from address, lowercased and then passed through BaseTrans.hasOxSuf, equals the key passed
     * through hasOxSuf and then lowercased. Each search starts from temList, so searching again
     * with a different key still sees every loaded entry.
     */
    private void searchList(String key) {
        list.clear();
        for(EthEntity.ResultBean bean : temList){
            if(BaseTrans.hasOxSuf(bean.getFrom().toLowerCase()).equals(BaseTrans.hasOxSuf(key).toLowerCase())){
                list.add(bean);
                break;
            }
        }
        // The outcome is shown after 500 ms. With no match the no-result view appears and the list
        // stays empty until the next reload.
        new Handler().postDelayed(() -> {
            if (list.size() < 1) {
                iv_404.setImageResource(R.drawable.no_search_result_icon);
                mLlNoMessage.setVisibility(View.VISIBLE);
                activity.excuteDelayed(recyclerview, 0);
            } else {
                mLlNoMessage.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }, 500L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Back finishes directly and returns false, so the Back key never reaches the superclass.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties both lists after the superclass teardown.
        temList.clear();
        list.clear();
    }
}
