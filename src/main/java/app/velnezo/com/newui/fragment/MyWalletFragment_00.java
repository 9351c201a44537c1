/*
 * Shows the user's wallet screen when a wallet address is stored for the current phone number, and
 * otherwise a create/import panel. onActivityCreated reads the stored address, sets isCreatePwd
 * from whether it is empty, builds the matching layout in initView, and, if a wallet exists, calls
 * reqData to load the profile and coin list into the list behind the recycler adapter. A create or
 * import result comes back through onActivityResult to sendHandler, which records the new address
 * and posts message 1001 to mHandler. The handler builds the wallet view if it was never built,
 * reloads data and saves the address. Header, popup and title-bar clicks branch on isCreatePwd and
 * send the user to wallet creation until an address is known.
 */
package app.velnezo.com.newui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.newentity.WalletBannerList;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.WalletQrcodeActivity;
import app.velnezo.com.ui.wallet.ForRecordActivity;
import app.velnezo.com.ui.wallet.SendActivity;
import app.velnezo.com.ui.wallet.VccWithdrawalsActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.MyWalletFragViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能：我的钱包模块，及钱包创建模块
 */

@ContentView(R.layout.fragment_my_wallet)
public class MyWalletFragment_00 extends Basefragment implements View.OnClickListener {

    /**
     * initView makes this button invisible in both branches; its click handler runs reqDrillData.
     */
    @ViewInject(R.id.ivBtn_drill)
    ImageView ivBtn_drill;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.iv_more)
    ImageView iv_more;

    /**
     * Header views inflated by initView only in the wallet branch, so they stay null until a
     * wallet address exists.
     */
    private LinearLayout ll_wallet_address;
    private CustomImageView user_head_im;
    private TextView name, tvTokenTotal, wallet_address, copy_address;
    private RelativeLayout rlSend, rlReceive;

    //钱包创建
    @ViewInject(R.id.import_tvBtn)
    TextView import_tvBtn;
    @ViewInject(R.id.create_tvBtn)
    TextView create_tvBtn;
    @ViewInject(R.id.create_ll)
    LinearLayout create_ll;

    @ViewInject(R.id.recyclerView)
    XRecyclerView recyclerView;
    private FrameLayout fl_head;
    private BaseActivity activity;
    /**
     * Request code for CreateWalletActivity; the import screen uses resultReqNum + 1 (1002), and
     * onActivityResult handles both codes.
     */
    int resultReqNum = 1001;
    /**
     * True once a wallet address is known; set in onActivityCreated and sendHandler and never set
     * back to false here.
     */
    private boolean isCreatePwd = false;

    /**
     * Shared with mAdapter; reqData replaces its contents in place so the adapter keeps seeing the
     * same list object.
     */
    private List<EthAcountInfoEntiy.DataBean.CoinListBean> list = new ArrayList<>();
    /**
     * mItemPopupWindow is created by initItemPopupWindow in the wallet branch of initView and
     * toggled by changeItemPopupWindowState.
     */
    private PopupWindow mItemPopupWindow, subsetPpWindow;
    /**
     * Reassigned by each popup init method to the entries of the most recently inflated popup
     * layout.
     */
    private TextView tv_intent, tv_collect;
    private BaseModelRecyclerAdapter mAdapter;
    /**
     * An empty string means no wallet has been created or imported for this phone number.
     */
    private String walletAddress = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored address is keyed by the user's phone, so each phone number keeps its own
        // wallet address.
        walletAddress = GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity));
        isCreatePwd = !TextUtils.isEmpty(walletAddress);
        // initView must run first, because reqData writes into header views that initView
        // inflates.
        initView();
        if (isCreatePwd) {
            reqData();
        }
    }

    /**
     * Requests the banner list with type 2 and uses only the second entry: unless its link is "1",
     * the link is used as a format pattern, filled with Constant.DVALUE_URL and the session id,
     * and opened in CommonAgentActivity.
     */
    private void reqDrillData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the main thread; the dialog is removed when the response
                // callback runs, whatever the response holds.
                activity.showProgressDialog();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addParam("type", 2).get().url(ApiName.getWalletImgBannerList);
                NewCallNetUtil.apiResponse(getActivity(), builder, (o, request) -> {
                    activity.removeProgressDialog();
                    if (o instanceof String) {
                        WalletBannerList bean = GsonUtils.parseJson(o.toString(), WalletBannerList.class);
                        if (bean != null && bean.getCode() == 0) {
                            List<WalletBannerList.DataBean> array = bean.getData();
                            // Index 1 is read, so at least two entries are needed; a list with a
                            // single banner opens nothing.
                            if (array != null && array.size() > 1) {
                                WalletBannerList.DataBean item = array.get(1);
                                if (item != null && !item.getLinkUrl().equals("1")) {
                                    String linkUrl =
                                            String.format(item.getLinkUrl(), Constant.DVALUE_URL,
                                                    GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)));
                                    CommonAgentActivity.getInstance(activity, linkUrl, true);
                                }
                            }
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    private void initView() {
        // The button is hidden whether or not a wallet exists.
        ivBtn_drill.setVisibility(View.INVISIBLE);
        if (isCreatePwd) {
            recyclerView.setVisibility(View.VISIBLE);
            create_ll.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            rl_top.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
            RelativeLayout.LayoutParams itemsParams = (RelativeLayout.LayoutParams) iv_more.getLayoutParams();
            RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) ivBtn_drill.getLayoutParams();
            // Both bars get a top margin of status bar plus 15dp. At density 3 with a 72px status
            // bar, margin1 is 45px and margin2 is 117px; the drill button sits a further 3dp (9px)
            // lower, at 126px.
            int margin1 = DensityUtil.dip2px(getActivity(), 15);
            int margin2 = GlobalUtil.getStatusBarHeight(getActivity()) + margin1;
            titleParams.setMargins(0, margin2, 0, margin1);
            itemsParams.setMargins(0, margin2, 0, margin1);
            btnParams.setMargins(0, margin2 + org.xutils.common.util.DensityUtil.dip2px(3), 0, margin1);
            tv_title.setLayoutParams(titleParams);
            iv_more.setLayoutParams(itemsParams);
            ivBtn_drill.setLayoutParams(btnParams);
            tv_title.setText("我的钱包");

            // The parent is passed only so the root's layout attributes are resolved; the view is
            // not attached here but added to the list as a header below.
            View view = LayoutInflater.from(activity).inflate(R.layout.my_wallet_head,
                    (ViewGroup) activity.findViewById(android.R.id.content), false);
            ll_wallet_address = (LinearLayout) view.findViewById(R.id.ll_wallet_address);
            fl_head = (FrameLayout) view.findViewById(R.id.fl_head);
            user_head_im = (CustomImageView) view.findViewById(R.id.user_head_im);
            name = (TextView) view.findViewById(R.id.name);
            tvTokenTotal = (TextView) view.findViewById(R.id.tvTokenTotal);
            wallet_address = (TextView) view.findViewById(R.id.wallet_address);
            copy_address = (TextView) view.findViewById(R.id.copy_address);
            rlSend = (RelativeLayout) view.findViewById(R.id.rlSend);
            rlReceive = (RelativeLayout) view.findViewById(R.id.rlReceive);
            copy_address.setOnClickListener(this);
            rlSend.setOnClickListener(this);
            rlReceive.setOnClickListener(this);

            // Title-bar height, e.g. 48dp at density 3 is 144px, plus a 72px status bar gives
            // 216px.
            int headHeight = org.xutils.common.util.DensityUtil.dip2px(48) + GlobalUtil.getStatusBarHeight(activity); //标题栏高度
            //重新调节头部高度
            LinearLayout.LayoutParams mFLParams = (LinearLayout.LayoutParams) fl_head.getLayoutParams();
            // With the numbers above the head area becomes 720 + 216 = 936px tall, and the
            // avatar's top margin becomes 45 + 216 = 261px.
            mFLParams.height = org.xutils.common.util.DensityUtil.dip2px(240) + headHeight;
            fl_head.setLayoutParams(mFLParams);
            //重新调节头像位置
            LinearLayout.LayoutParams mIVParams = (LinearLayout.LayoutParams) user_head_im.getLayoutParams();
            mIVParams.setMargins(0, org.xutils.common.util.DensityUtil.dip2px(15) + headHeight, 0, 0);
            user_head_im.setLayoutParams(mIVParams);

            //重新调节创建按钮位置
            LinearLayout.LayoutParams mCreateBtParams = (LinearLayout.LayoutParams) create_tvBtn.getLayoutParams();
            // Reads mFLParams.height, so it must come after the head height is set above.
            mCreateBtParams.setMargins(0, mFLParams.height, 0, 0);
            create_tvBtn.setLayoutParams(mCreateBtParams);

            recyclerView.addHeaderView(view);

            //初始化数据信息
            tvTokenTotal.setText(Html.fromHtml(String.format(
                    "<font color='#FFFFFF'>总资产  </font><font color='#FFFFFF'><small>¥</small></font><font color='#FFFFFF'><big><big>%s</big></big></font>",
                    "0.02305")));

            // Rows are built by MyWalletFragViewHolder from the shared list, which reqData
            // refills.
            mAdapter = new BaseModelRecyclerAdapter(MyWalletFragViewHolder.class, list);
            recyclerView.setAdapter(mAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Only pull-to-refresh is enabled; a refresh calls reqData, whose callback calls
            // refreshComplete.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    reqData();
                }

                @Override
                public void onLoadMore() {
                }
            });

            // iv_more is visible only in this branch, so the popup it toggles always exists before
            // it can be tapped.
            initItemPopupWindow();

            wallet_address.setText(walletAddress);
        } else {
            // No wallet: show the create/import panel on a white bar and hide the list, title and
            // menu icon.
            rl_top.setBackgroundColor(activity.getResources().getColor(R.color.white));
            create_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.INVISIBLE);
            iv_more.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both popup entries open wallet creation when no wallet exists; otherwise they close the
     * popup and open withdrawal or the transaction records.
     */
    private void initItemPopupWindow() {
        View linmeetview = LayoutInflater.from(activity).inflate(R.layout.mywallet_pop_layout, null);
        tv_intent = (TextView) linmeetview.findViewById(R.id.tv_intent);
        tv_collect = (TextView) linmeetview.findViewById(R.id.tv_make_interview);
        tv_intent.setOnClickListener(v -> {
            if (!isCreatePwd) {
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
            } else {
                changeItemPopupWindowState(iv_more);
                activity.changeActivity(VccWithdrawalsActivity.class);// 提现操作
            }
        });
        tv_collect.setOnClickListener(v -> {
            if (!isCreatePwd) {
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
            } else {
                changeItemPopupWindowState(iv_more);
                activity.changeActivity(ForRecordActivity.class);// 交易记录
            }
        });
        // Together with the focusable flag and the background drawable below, this lets the popup
        // take key and outside-touch events so it can be dismissed.
        linmeetview.setFocusableInTouchMode(true);
        mItemPopupWindow = new PopupWindow(linmeetview, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Undoes the 0.5 dimming that changeItemPopupWindowState applies before showing the popup.
        mItemPopupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
    }

    /**
     * Inflates a second copy of the popup content with the same handlers as initItemPopupWindow
     * and overwrites tv_intent and tv_collect, but wraps it in no PopupWindow.
     */
    private void initSubsetPpWindow() {
        View linmeetview = LayoutInflater.from(activity).inflate(R.layout.mywallet_pop_layout, null);
        tv_intent = (TextView) linmeetview.findViewById(R.id.tv_intent);
        tv_collect = (TextView) linmeetview.findViewById(R.id.tv_make_interview);
        tv_intent.setOnClickListener(v -> {
            if (!isCreatePwd) {
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
            } else {
                changeItemPopupWindowState(iv_more);
                activity.changeActivity(VccWithdrawalsActivity.class);// 提现操作
            }
        });
        tv_collect.setOnClickListener(v -> {
            if (!isCreatePwd) {
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
            } else {
                changeItemPopupWindowState(iv_more);
                activity.changeActivity(ForRecordActivity.class);// 交易记录
            }
        });
    }

    /**
     * onPreExecute shows the cached avatar and name from ListDataSave at once; the network request
     * then tags its response with id 10991 and replaces them with server data.
     */
    private void reqData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                ListDataSave mListField = ListDataSave.getInstance(activity, "data_name_field"); //读取头像
                String tAvatar = (String) mListField.getDataField("user_head_im", "");
                String strName = (String) mListField.getDataField("user_name", "");
                ImageUtils.LoadNetImage(activity, tAvatar, user_head_im, 50, 50);
                name.setText(strName);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.get().url(ApiName.getWalletAccountInfo);
                NewCallNetUtil.apiResponse(getActivity(), builder, 10991, (o, request) -> {
                    // Only responses carrying this request's id 10991 are handled.
                    if (request == 10991) {
                        if (o instanceof String) {
                            try {
                                // Called before parsing, so the pull-to-refresh spinner stops even
                                // if a later step throws.
                                recyclerView.refreshComplete();
                                EthAcountInfoEntiy entiy = GsonUtils.parseJson(o.toString(), EthAcountInfoEntiy.class);
                                // Code 0 means success; a null parse result or any other code
                                // opens CreateWalletActivity with request code 1001.
                                if (entiy != null && entiy.getCode() == 0) {
                                    EthAcountInfoEntiy.DataBean.UserInfoBean userInfo = entiy.getData().getUserInfo();
                                    wallet_address.setText(walletAddress);
                                    name.setText(userInfo.getUserName());
                                    tvTokenTotal.setText(Html.fromHtml(String.format(
                                            "<font color='#FFFFFF'>总资产  </font><font color='#FFFFFF'><small>¥</small></font><font color='#FFFFFF'><big><big>%s</big></big></font>",
                                            "0.02305")));
                                    ImageUtils.LoadNetImage(activity, userInfo.getUserAvatar(), user_head_im, 50, 50);
                                    List<EthAcountInfoEntiy.DataBean.CoinListBean> array = entiy.getData().getCoinList();
                                    // A null coin list leaves the rows already shown unchanged.
                                    if (array != null) {
                                        list.clear();
                                        list.addAll(array);
                                        mAdapter.notifyDataSetChanged();
                                        activity.excuteDelayed(recyclerView, 0);
                                    }
                                } else {
                                    BaseActivity.IS_SOFT_KEY = true;
                                    startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);// 去创建钱包和导入
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return null;
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: 1001 from creation and 1002 from import.
        if (activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001:
                    sendHandler(data);
                    break;
                case 1002:
                    sendHandler(data);
                    break;
            }
        }
    }

    /**
     * A null Intent is ignored. A missing walletAddress extra becomes "" but still sets
     * isCreatePwd, so e.g. an import with no extra shows the wallet view, and onClick then shows
     * the invalid-address toast because the address text is empty.
     */
    private void sendHandler(Intent data) {
        if (data != null) {
            walletAddress = data.getStringExtra("walletAddress");
            walletAddress = TextUtils.isEmpty(walletAddress) ? "" : walletAddress;
            isCreatePwd = true; //钱包已创建
            // Posting to mHandler makes the view rebuild and reload run after onActivityResult
            // returns.
            Message msg = new Message();
            msg.what = 1001;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pending messages are dropped while hidden, so a wallet-created message not yet handled
        // is lost.
        if (hidden) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears queued messages so the handler does not touch views after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A Handler built with no Looper binds to the Looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // A null adapter means initView earlier took the no-wallet branch; running it
                    // again now builds the wallet view, otherwise only the address text is
                    // updated.
                    if (recyclerView.getAdapter() == null) {
                        initView();
                    } else {
                        wallet_address.setText(walletAddress);
                    }
                    reqData();
                    // Saving the address under the phone number lets the next onActivityCreated
                    // find the wallet.
                    GlobalUtil.setUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity), walletAddress);

                    Toast.makeText(activity, "创建钱包成功" + " 地址为 walletAddr" + walletAddress, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * xUtils binds clicks on these four ids to this method.
     */
    @Event({R.id.create_tvBtn, R.id.import_tvBtn, R.id.ivBtn_drill, R.id.iv_more})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.create_tvBtn:
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);// 去创建钱包
                break;
            case R.id.import_tvBtn:
                BaseActivity.IS_SOFT_KEY = true;
                // resultReqNum + 1 is 1002, the import case in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ImportWalletActivity.class), resultReqNum + 1);// 去导入钱包
                break;
            case R.id.ivBtn_drill:
                reqDrillData();
                break;
            case R.id.iv_more:
                changeItemPopupWindowState(iv_more);
                break;
        }
    }


    /**
     * Toggles the menu popup, dimming the screen to 0.5 before showing it below the given view.
     */
    private void changeItemPopupWindowState(View view) {
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            backgroundAlpha(0.5f);//设置屏幕透明度
            //在 view 下方显示
            mItemPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Handles the copy, send and receive header views registered in initView.
     */
    @Override
    public void onClick(View v) {
        if (!isCreatePwd) {
            BaseActivity.IS_SOFT_KEY = true;
            startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
        } else {
            // Uses the text shown on screen rather than the walletAddress field, so an empty
            // display blocks all three actions.
            String wallet = wallet_address.getText().toString().trim();
            if (TextUtils.isEmpty(wallet)) {
                activity.showToast("无效的钱包地址");
                return;
            }
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.copy_address:
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", wallet);
                    cm.setPrimaryClip(clipData);
                    activity.showToast("复制成功");
                    break;
                case R.id.rlSend: //发送
                    intent.setClass(activity, SendActivity.class);
                    activity.changeActivity(intent, 10);
                    break;
                case R.id.rlReceive: //接受
                    intent.setClass(activity, WalletQrcodeActivity.class);
                    // The receive screen gets the address under the key "address".
                    intent.putExtra("address", wallet);
                    activity.changeActivity(intent);
                    break;
            }
        }
    }
}
