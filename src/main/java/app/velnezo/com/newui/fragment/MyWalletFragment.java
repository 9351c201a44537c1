/*
 * Shows the user's wallet screen: when a stored wallet address exists, a scrolling list with a
 * header of name, address, total and send/receive buttons, followed by ETH, VCC and server-listed
 * token balances; otherwise a create/import prompt. onActivityCreated reads the stored address,
 * sets isCreatePwd and calls initView, then reqData and initAudit. reqData reads the ETH and VCC
 * balances on a worker thread, then fetches the token list on the main thread and rebuilds the
 * shared list and the tokenTotal sum. Results from create, import, manage, send and token screens,
 * plus EventBus address events, post a message to mHandler, which clears the list, rebuilds the
 * view and reloads.
 */
package app.velnezo.com.newui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.EthAcountInfoEntiy;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.newui.ImportWalletActivity;
import app.velnezo.com.newui.WalletAuditActivity;
import app.velnezo.com.newui.WalletManagerActivity;
import app.velnezo.com.newui.cloud.CaBbsInfoActivity;
import app.velnezo.com.newui.cloud.CreateTokensActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.WalletQrcodeActivity;
import app.velnezo.com.ui.wallet.SendActivity;
import app.velnezo.com.ui.wallet.WalletAuditManagerActivity;
import app.velnezo.com.util.CommonApiUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.BaseTrans;
import app.velnezo.com.util.wallet.TransactionKit;
import app.velnezo.com.viewholder.MyWalletFragViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Fragment whose layout and views are bound through xUtils annotations; it also registers itself
 * as the click listener for the header's copy, send and receive buttons.
 */
@ContentView(R.layout.fragment_my_wallet)
public class MyWalletFragment extends Basefragment implements View.OnClickListener {
    /**
     * Hosting activity, stored in onAttach; the cast assumes the fragment is only ever attached to
     * a BaseActivity, or onAttach throws ClassCastException.
     */
    private BaseActivity activity;
    @ViewInject(R.id.ivBtn_drill)
    ImageView ivBtn_drill;
    @ViewInject(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @ViewInject(R.id.recyclerView)
    XRecyclerView recyclerView;
    @ViewInject(R.id.create_tvBtn)
    TextView create_tvBtn;
    @ViewInject(R.id.import_tvBtn)
    TextView import_tvBtn;
    @ViewInject(R.id.create_ll)
    LinearLayout create_ll;
    @ViewInject(R.id.iv_more)
    ImageView iv_more;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;

    private TextView tv_intent;
    private TextView tv_collect;
    private TextView tv_seen;
    private TextView tv_posted;
    private TextView tv_communicated;
    private TextView tv_make_interview;
    private View view_line2;
    private PopupWindow mItemPopupWindow;
    /**
     * Shared with initAudit, which resizes the audit item and its divider after the server
     * answers; both stay null until initItemPopupWindow has run.
     */
    ConstraintLayout.LayoutParams layoutParams,vline2Params;
    private TextView name,tvTokenTotal,wallet_address,copy_address;
    private RelativeLayout rlSend,rlReceive;
    private CustomImageView user_head_im;
    private FrameLayout fl_head;
    private LinearLayout ll_wallet_address;

    /**
     * Used both as the request code for create, import and manage screens and as the message code
     * mHandler reacts to; resultReqNum + 1 gives 1002 for the import button.
     */
    int resultReqNum = 1001;
    private View headView;
    /**
     * Created once with the header, wrapping the same list object that reqData clears and refills,
     * so notifyDataSetChanged is enough to redraw.
     */
    private BaseModelRecyclerAdapter mAdapter;
    private PopupWindow subsetPpWindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids EventBus throwing when the same subscriber is registered twice, for
        // example if onCreate runs again on the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty or missing stored address means no wallet yet; isCreatePwd then selects the
        // create/import layout and skips both network loads.
        walletAddress = GlobalUtil.getUserPhoneWalletAddr(activity,GlobalUtil.getUserPhone(activity));
        isCreatePwd = !TextUtils.isEmpty(walletAddress);
        initView();
        if(isCreatePwd){
            reqData();
            initAudit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a wallet name that reqData or another screen placed in the shared ReqConstant
        // field; name is null until the header has been inflated.
        if(name != null && !TextUtils.isEmpty(ReqConstant.globalWalletName)){
            name.setText(ReqConstant.globalWalletName);
        }
    }

    private void initView() {
        // Runs on first setup and again from mHandler after a wallet change, so each branch sets
        // every visibility it depends on instead of trusting the previous state.
        ivBtn_drill.setVisibility(View.INVISIBLE);
        if(isCreatePwd){
            /**
             *  有钱包的情况
             */
            recyclerView.setVisibility(View.VISIBLE);
            create_ll.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);

            /**
             *   顶部头布局
             */
            rl_top.setBackgroundColor(getResources().getColor(R.color.color_29a1f7));
            // The title bar starts fully transparent over the header; the scroll listener below
            // switches its alpha between 0 and 255.
            rl_top.getBackground().setAlpha(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
            RelativeLayout.LayoutParams moreParams = (RelativeLayout.LayoutParams) iv_more.getLayoutParams();
            // The top margin clears the status bar: with a density of 3 and a 72 px status bar, 15
            // dp is 45 px and top becomes 117 px.
            int dp15 = DensityUtil.dip2px(getActivity(),15);
            int top = dp15+GlobalUtil.getStatusBarHeight(getActivity());
            params.setMargins(0, top,0, dp15);
            moreParams.setMargins(0, top,0, dp15);
            tv_title.setLayoutParams(params);
            iv_more.setLayoutParams(moreParams);
            tv_title.setText("我的钱包");

            // On a repeat call the header, adapter and listeners already exist, so only the
            // address text is refreshed; re-running the else branch would add a second header.
            if(headView != null){
                wallet_address.setText(walletAddress);
            }else{
                /**
                 * 头部布局
                 */
                headView =LayoutInflater.from(activity).inflate(R.layout.my_wallet_head,(ViewGroup) activity.findViewById(android.R.id.content),false);
                // Header views are cached in fields because reqData, onResume and onClick write to
                // or read from them later.
                ll_wallet_address = headView.findViewById(R.id.ll_wallet_address);
                fl_head = headView.findViewById(R.id.fl_head);
                user_head_im = headView.findViewById(R.id.user_head_im);
                name = headView.findViewById(R.id.name);
                tvTokenTotal = headView.findViewById(R.id.tvTokenTotal);
                wallet_address = headView.findViewById(R.id.wallet_address);
                copy_address = headView.findViewById(R.id.copy_address);
                rlSend = headView.findViewById(R.id.rlSend);
                rlReceive = headView.findViewById(R.id.rlReceive);

                copy_address.setOnClickListener(this);
                rlSend.setOnClickListener(this);
                rlReceive.setOnClickListener(this);

                // The header is added before the adapter is set, so item positions in the scroll
                // listener count the header ahead of the coin rows.
                recyclerView.addHeaderView(headView);
                // The avatar is pushed down by 48 dp plus the status bar plus another 15 dp, so it
                // sits below the overlaid title bar.
                int paddingTop = org.xutils.common.util.DensityUtil.dip2px(48)+GlobalUtil.getStatusBarHeight(activity);
                LinearLayout.LayoutParams imParams = (LinearLayout.LayoutParams) user_head_im.getLayoutParams();
                imParams.setMargins(0,org.xutils.common.util.DensityUtil.dip2px(15)+paddingTop,0,0);
                user_head_im.setLayoutParams(imParams);
                tvTokenTotal.setText("");

                // MyWalletFragViewHolder binds each CoinListBean; the adapter keeps a reference to
                // list rather than a snapshot.
                mAdapter = new BaseModelRecyclerAdapter<>(MyWalletFragViewHolder.class, list);
                recyclerView.setAdapter(mAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

                // Only pull-to-refresh is used; the whole list comes from one request, so there is
                // nothing to page in.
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

                /**
                 * 监听 - 滑动
                 */
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Direction flags from the most recent onScrolled call: dy <= 0 counts as
                    // moving toward the top, dy > 0 toward the end.
                    boolean isSlidingToLast = false;
                    boolean isSlidingToFirst = false;
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        isSlidingToFirst = dy <= 0;
                        isSlidingToLast = dy > 0;
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // When scrolling stops, the bar turns transparent near the top (first
                        // fully visible position 1 while moving up, position 0 while moving up, or
                        // the whole list fitting) and opaque otherwise.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                            int totalItemCount = manager.getItemCount();
                            int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                            // Reaching the last item while moving down makes the bar solid even if
                            // position 1 is still fully visible.
                            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                                rl_top.getBackground().setAlpha(255);
                            } else if (firstVisibleItem == 1 && isSlidingToFirst) {
                                rl_top.getBackground().setAlpha(0);
                            } else if (lastVisibleItem == (totalItemCount - 1) && firstVisibleItem == 1) {
                                rl_top.getBackground().setAlpha(0);
                            } else if (firstVisibleItem == 0 && isSlidingToFirst) {
                                rl_top.getBackground().setAlpha(0);
                            } else {
                                rl_top.getBackground().setAlpha(255);
                            }
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            // During a drag, the bar is cleared only while position 1 is fully
                            // visible and the last move was downward.
                            int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisibleItem == 1 && isSlidingToLast) {
                                rl_top.getBackground().setAlpha(0);
                            } else {
                                rl_top.getBackground().setAlpha(255);
                            }

                        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            // While flinging, only the position 1 check decides, ignoring
                            // direction.
                            int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                            if (firstVisibleItem == 1) {
                                rl_top.getBackground().setAlpha(0);
                            } else {
                                rl_top.getBackground().setAlpha(255);
                            }
                        }
                    }
                });

                // The popup menu is built once, together with the header, and it sets layoutParams
                // that initAudit later needs.
                initItemPopupWindow();
                wallet_address.setText(walletAddress);
            }
        }else{
            /**
             *  没钱包的情况
             */
            rl_top.setBackgroundColor(activity.getResources().getColor(R.color.white));
            create_ll.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.INVISIBLE);
            iv_more.setVisibility(View.INVISIBLE);


        }
    }

    /**
     * 初始化popupWindow
     */
    private void initItemPopupWindow() {
        // Inflated with no parent because the view becomes the content of a PopupWindow rather
        // than part of the fragment layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.position_pop_layout, null);
        //设置view添加事件处理
        tv_intent = view.findViewById(R.id.tv_intent);
        tv_collect = view.findViewById(R.id.tv_collect);
        view_line2 = view.findViewById(R.id.view_line2);
        tv_seen = view.findViewById(R.id.tv_seen);
        tv_posted = view.findViewById(R.id.tv_posted);
        tv_communicated = view.findViewById(R.id.tv_communicated);
        tv_make_interview = view.findViewById(R.id.tv_make_interview);

        // The audit entry and its divider start collapsed to zero height; initAudit expands them
        // only when the server reports the user can audit.
        layoutParams = (ConstraintLayout.LayoutParams) tv_collect.getLayoutParams();
        layoutParams.height = 0;
        tv_collect.setLayoutParams(layoutParams);
        vline2Params = (ConstraintLayout.LayoutParams) view_line2.getLayoutParams();
        vline2Params.height = 0;
        view_line2.setLayoutParams(vline2Params);
        tv_intent.setText("通证管理");
        tv_collect.setText("通证审核");
        tv_seen.setText("导入钱包");
        tv_posted.setText("导出keystore");
        tv_communicated.setText("导出私钥");
        tv_make_interview.setText("管理钱包");

        // Each menu row gets a left icon through setCompoundDrawablesValue.
        setCompoundDrawablesValue(R.drawable.through_audit_icon,tv_intent);
        setCompoundDrawablesValue(R.drawable.through_mag_icon,tv_collect);
        setCompoundDrawablesValue(R.drawable.import_wallet_icon,tv_seen);
        setCompoundDrawablesValue(R.drawable.out_keystore_icon,tv_posted);
        setCompoundDrawablesValue(R.drawable.out_privatekey_icon,tv_communicated);
        setCompoundDrawablesValue(R.drawable.wallet_manager_icon,tv_make_interview);
        //通证管理
        tv_intent.setOnClickListener(( v)-> {
                // Every menu action first closes the popup through the same toggle used to open
                // it.
                changeItemPopupWindowState(iv_more);
                // symbolToken is filled by reqData from the coin-list response; empty means the
                // user has no token yet, so the create-token check runs instead of the manager
                // screen.
                if(!TextUtils.isEmpty(symbolToken)){
                    Intent intent = new Intent(activity, WalletAuditManagerActivity.class);
                    intent.putExtra("tokenTotal",tokenTotal.toString());
                    intent.putExtra("tokenName",symbolToken);
                    activity.changeActivity(intent);
                }else{
                    DialogUtil.schedulTipsAlert(activity, "<font>您还未创建通证，去创建？</font>", "提示", "创建", 0,
                            new HandlerInterface() {
                                @Override
                                public void callBack(Object current, Object mObject) {
                                    // Result codes from the pre-check: -1 opens token creation
                                    // with request code 10, 0 asks to raise the level, 1 asks for
                                    // identity verification, 2 asks to create a wallet account; a
                                    // null or other value does nothing.
                                    CommonApiUtil.preCheckPublishFund(activity, "2", new HandlerInterface() {
                                        @Override
                                        public void callBack(Object current, Object result) {
                                            if(result != null){
                                                int mResult = (int) result;
                                                if (mResult == -1) {
                                                    startActivityForResult(new Intent(activity,CreateTokensActivity.class),10);
                                                } else if (mResult == 0) {
                                                    DialogUtil.schedulTipsAlert(activity, "<font>您的刀值等级不够，无法发布项目。<br>请提升您的刀值！</font>", "提示", "去提升刀值", 0,
                                                            new HandlerInterface() {
                                                                @Override
                                                                public void callBack(Object current, Object object) {
                                                                    activity.changeActivity(EditResumeActivity2.class);
                                                                }
                                                            });
                                                } else if (mResult == 1) {
                                                    DialogUtil.schedulTipsAlert(activity, "<font>您还没进行实名认证，<br>实名认证后，可进行投资、发布项目及创建通证</font>", "提示", "去实名认证", 0, new HandlerInterface() {
                                                        @Override
                                                        public void callBack(Object current, Object object) {
                                                            activity.changeActivity(CaBbsInfoActivity.class);

                                                        }
                                                    });
                                                } else if (mResult == 2) {//没有钱包账户
                                                    DialogUtil.schedulTipsAlert(activity, "<font>您还没创建钱包账户</font>", "提示", "去创建", 0, new HandlerInterface() {
                                                        @Override
                                                        public void callBack(Object current, Object object) {
                                                            BaseActivity.IS_SOFT_KEY = true;
                                                            activity.changeActivity(CreateWalletActivity.class);

                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                }
        });
        //通证审核
        tv_collect.setOnClickListener(( v)-> {
            changeItemPopupWindowState(iv_more);
            activity.changeActivity(WalletAuditActivity.class);
        });

        //导入钱包
        tv_seen.setOnClickListener(( v)-> {
            changeItemPopupWindowState(iv_more);
            // The shared flag is set before opening screens that take text input, as the
            // create-wallet paths also do.
            BaseActivity.IS_SOFT_KEY = true;
            // Uses request code 1001, so a successful import goes through sendHandler just like
            // the create button.
            startActivityForResult(new Intent(getActivity(), ImportWalletActivity.class), resultReqNum);
        });
        //导出keystore
        tv_posted.setOnClickListener((v) ->{
                changeItemPopupWindowState(iv_more);
                // Dialog type 2 collects a password; the callback passes the typed text as current
                // and hands it to handlerExportText with type 1 for keystore.
                DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请妥善保管keystore</font>"),
                        "请输入密码", "确认", 2, new HandlerInterface() {
                            @Override
                            public void callBack(Object current, Object result) {
                                handlerExportText((String) current,result,1);
                            }
                        });

        });

        tv_communicated.setOnClickListener((v) ->{
            changeItemPopupWindowState(iv_more);
            DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请妥善保管私钥</font>"),
                    "请输入密码", "确认", 2, new HandlerInterface() {
                        @Override
                        public void callBack(Object current, Object object){
                            // Same flow as the keystore export but with type 0, so the activity
                            // copies the private key instead.
                            handlerExportText((String) current,object,0);
                        }
                    });
        });
        //管理钱包
        tv_make_interview.setOnClickListener((v) ->{
            changeItemPopupWindowState(iv_more);
            // The management screen returns the chosen walletAddress, which onActivityResult
            // routes to sendHandler under request code 1001.
            startActivityForResult(new Intent(getActivity(), WalletManagerActivity.class), resultReqNum);
        });

        // The content view takes focus in touch mode so the popup, built as focusable, can receive
        // key and touch events.
        view.setFocusableInTouchMode(true);
        /**创建popwindow**/
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setContentView(view);
        mItemPopupWindow.setFocusable(true);//点击空白处时，隐藏掉pop窗口
        mItemPopupWindow.setTouchable(true);
        mItemPopupWindow.setOutsideTouchable(true);
        // A non-null background together with outside touch lets a tap outside the menu dismiss
        // it.
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing by any route restores full window brightness, undoing the 0.5 dimming applied
        // when the menu opened.
        mItemPopupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));

    }

    /**
     * Rebuilds the wallet from stored secrets using the typed password, then hands the result, the
     * dialog's extra object and type to the activity's handlerPrivateKey2Copy; an empty password
     * returns without any message.
     */
    private void handlerExportText(String current,Object object, int type){
        final String strPwd = current;
        if(!TextUtils.isEmpty(strPwd)){
            // A stored keystore is preferred: decrypting it checks the password, so no separate
            // comparison is needed on this path.
            String keystore  = GlobalUtil.getUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity));
            if(!TextUtils.isEmpty(keystore)){
                // Keystore decryption is slow, so it runs in an AsyncTask with a progress dialog;
                // execute passes the password as params[0] and the keystore as params[1].
                new AsyncTask<String, String, WnWallet>(){
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        GlobalUtil.showProgressDialog(activity, "正在导出...");
                    }

                    @Override
                    protected WnWallet doInBackground(String... params) {
                        WnWallet wallet = null;
                        try{
                            // A wrong password or bad keystore throws here; the exception is
                            // printed and a null wallet is still delivered to onPostExecute.
                            wallet = WnWalletUtils.loadByKeyStore(params[0], params[1]);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return wallet;
                    }

                    @Override
                    protected void onPostExecute(WnWallet w) {
                        super.onPostExecute(w);
                        // Runs on the main thread, so the activity can touch views while copying
                        // the exported text.
                        activity.handlerPrivateKey2Copy(w, object,type);
                    }
                }.execute(strPwd,keystore);
            }else{
                // Without a keystore, the path depends on the stored plain password matching the
                // typed one before the wallet is derived from the stored private key.
                final String mPrivateKey = GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity));
                String temPwd = GlobalUtil.getUserPhoneWalletPwd(LieTouApplication.getInstance(),GlobalUtil.getUserPhone(LieTouApplication.getInstance()));
                if(temPwd.equals(strPwd)){
                    new AsyncTask<String, String, WnWallet>(){
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            GlobalUtil.showProgressDialog(activity, "正在导出...");
                        }

                        @Override
                        protected WnWallet doInBackground(String... params) {
                            WnWallet wallet = null;
                            try{
                                // Arguments are reversed from the keystore path: params[0] is the
                                // private key and params[1] the password.
                                wallet = WnWalletUtils.generateBip44WalletByPrivateKey(params[0], params[1]);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            return wallet;
                        }

                        @Override
                        protected void onPostExecute(WnWallet w) {
                            super.onPostExecute(w);
                            activity.handlerPrivateKey2Copy(w,object,type);
                        }
                    }.execute(mPrivateKey,strPwd);
                }else{
                    // Mismatched password shows a toast and starts no background work.
                    activity.showToast("密码错误");
                }
            }
        }
    }

    /**
     * Sets a left compound drawable on a TextView; setCompoundDrawables needs explicit bounds,
     * taken here from the drawable's intrinsic minimum size.
     */
    public void setCompoundDrawablesValue(int resourceId,TextView tv){
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //必须设置图片大小，否则不显示
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    //网络数据初始化（资产、币等）
    private void reqData() {
        // Without an address there is nothing to query, so the list and header keep their current
        // content.
        if(TextUtils.isEmpty(walletAddress)){
            return;
        }
        // Clearing first lets the main-thread callback below see an empty list; ETH and VCC are
        // re-added only in that case, so two overlapping refreshes do not insert them twice.
        list.clear();
        // ETH and VCC are fixed type 0 entries reused across refreshes; their balances are filled
        // after the worker thread returns.
        beanEth.setLogo(Constant.SYMBOL_PATH_LOGO+"eth.png");
        beanEth.setName("ETH");
        beanEth.setType(0);
        beanEth.setFromAddr(walletAddress);

        beanVcc.setLogo(Constant.SYMBOL_PATH_LOGO+"vcc.png");
        beanVcc.setName("VCC");
        beanVcc.setType(0);
        beanVcc.setFromAddr(walletAddress);

        List<WalletManagerEntity> results = new ArrayList<>();
        // Saved wallet entries are serialized back to JSON and parsed as WalletManagerEntity; an
        // empty string or "[]" leaves results empty.
        String jsonStr =activity.mGson.toJson(ListDataSave.getInstance(activity,"management_wallet_tag").getDataList("management_wallet_list"));
        if(!TextUtils.isEmpty(jsonStr)&&!jsonStr.equals("[]")){
            results.addAll(GsonUtils.parseJsonArray(jsonStr,WalletManagerEntity.class));
        }
        int length = results.size();
        if(length>0){
            for(int i = 0;i<length;i++){
                // The current wallet is found by matching the stored private key; its position
                // chooses an avatar icon and its name becomes the shared wallet name.
                if(results.get(i).getPrivateKey().equals(GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)))){
                    // The icon index wraps through ten images: entry 12 uses icon 2.
                    ImageUtils.LoadNetImage(activity,String.format("http://images.example/credit/moreWallet/wallet_icon_%d.png",(i%10)),user_head_im);
                    ReqConstant.globalWalletName = results.get(i).getWalletName();
                    name.setText(ReqConstant.globalWalletName);
                    break;
                }
            }
        }

        // A final array lets the worker lambda hand results to the UI lambda: index 0 holds the
        // ETH balance and index 1 the VCC balance.
        final BigDecimal[] bigDecimals = new BigDecimal[2];
        // With no web3j client the whole load is skipped, leaving the list empty and the progress
        // bar hidden.
        if(TransactionKit.web3j != null){
            try {
                // The menu and send button stay disabled until the coin-list callback re-enables
                // them, so neither acts on a half-loaded list.
                iv_more.setEnabled(false);
                rlSend.setEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                // Both balance lookups block on the network, so they run on a plain thread; views
                // are only changed inside runOnUiThread.
                new Thread(()->{
                    BigDecimal re = TransactionKit.getBalance(walletAddress);
                    bigDecimals[0] = re;
                    BigInteger bigInteger = TransactionKit.getVccBalance(walletAddress);
                    bigDecimals[1] = new BigDecimal(bigInteger);
                    activity.runOnUiThread(()->{
                    // The list is empty here only if no other refresh has filled it since the
                    // clear at the top of reqData.
                    if(list.size()==0){
                        list.add(beanEth);
                        list.add(beanVcc);
                        list.get(0).setBalance(bigDecimals[0]);
                        list.get(1).setBalance(bigDecimals[1]);
                        // The token list is fetched only after ETH and VCC are placed, so the
                        // server tokens always follow them at positions 2 onward.
                        BaseOkHttpClient.Builder builder  = BaseOkHttpClient.newBuilder();
                        builder.addParam("addr",walletAddress)
                                .get()
                                .url(ApiName.getCoinList);
                        // Request code 10991 is passed through and checked in the callback;
                        // initAudit uses the same code with its own callback.
                        NewCallNetUtil.apiResponse(getActivity(), builder, 10991, (object, request) -> {
                                // Controls are restored and the refresh spinner stopped before
                                // parsing, so a failed or non-string response still ends the
                                // loading state.
                                iv_more.setEnabled(true);
                                rlSend.setEnabled(true);
                                mProgressBar.setVisibility(View.GONE);
                                recyclerView.refreshComplete();
                                if (request == 10991 && object instanceof String) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(object.toString());
                                        if (jsonObject.getInt("code") == 0) {
                                            JSONObject jsonData = jsonObject.getJSONObject("data");
                                            // An empty symbolToken is normalized to ""; the token
                                            // management entry tests it to decide between the
                                            // manager screen and token creation.
                                            symbolToken = jsonData.getString("symbolToken");
                                            symbolToken = TextUtils.isEmpty(symbolToken)?"":symbolToken;
                                            // Each balanceOf element becomes a type 1 row with the
                                            // token name, the balance parsed from the value's
                                            // string form, and the sender address.
                                            JSONArray jsonArray = jsonData.getJSONArray("balanceOf");
                                            int len = jsonArray.length();
                                            for (int i = 0; i < len; i++) {
                                                JSONObject j = (JSONObject) jsonArray.get(i);
                                                EthAcountInfoEntiy.DataBean.CoinListBean bean = new EthAcountInfoEntiy.DataBean.CoinListBean();
                                                String tokenName = j.getString("token");
                                                tokenName = TextUtils.isEmpty(tokenName)?"":tokenName;
                                                bean.setType(1);
                                                bean.setName(tokenName);
                                                bean.setBalance(new BigDecimal(j.get("balance").toString()));
                                                // Logo file names are the lowercased token name: a
                                                // token "ABC" maps to SYMBOL_PATH_LOGO + "abc.png".
                                                bean.setLogo(Constant.SYMBOL_PATH_LOGO+tokenName.toLowerCase()+".png");
                                                bean.setFromAddr(walletAddress);
                                                list.add(bean);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            activity.excuteDelayed(recyclerView, 1000);
                                            // tokenTotal is reset and rebuilt on each successful
                                            // load; the token manager screen receives it as a
                                            // string.
                                            tokenTotal.setLength(0);
                                            BigDecimal bdTotal = new BigDecimal("0");
                                            // Sums every row's balance into one plain-string
                                            // total; only the type 0 VCC row is scaled before
                                            // adding.
                                            for(EthAcountInfoEntiy.DataBean.CoinListBean bean : list){
                                                BigDecimal balance = bean.getBalance();
                                                // Dividing by 10^18 is exact and cannot throw, since
                                                // the quotient always terminates:
                                                // 2500000000000000000 becomes 2.5, and with ETH 0.1
                                                // and a token balance of 3 the total is 5.6.
                                                if(bean.getType() == 0 && bean.getName().equals("VCC"))
                                                    balance = balance.divide(new BigDecimal("1000000000000000000"));
                                                bdTotal = bdTotal.add(balance);
                                            }
                                            // toPlainString keeps the total out of scientific
                                            // notation, so a value like 1E-7 is written as
                                            // 0.0000001.
                                            tokenTotal.append(bdTotal.toPlainString());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    }
                    });
                }).start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything; cancelled screens leave the current data in
        // place.
        BaseActivity activity = this.activity;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                // Code 10 comes back from the send screen and token creation; balances may have
                // changed, so the list is reloaded without rebuilding the view.
                case 10:
                    reqData();
                    break;
                // 1001 is create, manage or popup import; 1002 is the import button. Both may
                // change the active wallet and share one handler.
                case 1001:
                    sendHandler(data);
                    break;
                case 1002:
                    sendHandler(data);
                    break;
            }
        }
    }
    /*清空原有钱包主页数据*/
    private void sendHandler(Intent data){
        // A missing Intent leaves state untouched; otherwise the returned address replaces the
        // current one before the view is rebuilt.
        if(data != null){
            walletAddress = data.getStringExtra("walletAddress");
            // Both addresses pass through BaseTrans.hasPlus0xSuf before comparison, so they are
            // compared in one form.
            walletAddress = TextUtils.isEmpty(walletAddress)?"":BaseTrans.hasPlus0xSuf(walletAddress);
            String temwalletAddress = GlobalUtil.getUserPhoneWalletAddr(activity,GlobalUtil.getUserPhone(activity));
            temwalletAddress = TextUtils.isEmpty(temwalletAddress)?"":BaseTrans.hasPlus0xSuf(temwalletAddress);
            // The wallet counts as present only when the returned address equals the stored one;
            // an empty or different address switches to the create/import layout.
            isCreatePwd = !TextUtils.isEmpty(walletAddress)&&walletAddress.equals(temwalletAddress);
            // Rebuilding through the handler defers the work to a later main-thread message, after
            // the current callback returns.
            Message msg = new Message();
            msg.what = resultReqNum;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Set from the stored address on startup and from returned or broadcast addresses later; it
     * picks the layout in initView and guards initAudit.
     */
    private boolean isCreatePwd = false;
    /**
     * Backing data for the adapter and the source handed to SendActivity as a parcelable list, so
     * it must stay an ArrayList of Parcelable beans.
     */
    private List<EthAcountInfoEntiy.DataBean.CoinListBean> list = new ArrayList<>();
    EthAcountInfoEntiy.DataBean.CoinListBean beanEth = new EthAcountInfoEntiy.DataBean.CoinListBean();
    EthAcountInfoEntiy.DataBean.CoinListBean beanVcc = new EthAcountInfoEntiy.DataBean.CoinListBean();
    /**
     * Current wallet address; reqData returns early while it is empty.
     */
    private String walletAddress = "";
    /**
     * Mutable buffer so the total can be reset and appended in place, then read by the token
     * manager click.
     */
    private StringBuffer tokenTotal = new StringBuffer();
    private String symbolToken = "";
    /**
     * Runs on the thread that created the fragment; message resultReqNum clears the list,
     * reapplies initView for the new isCreatePwd and reloads balances.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == resultReqNum){
                list.clear();
                initView();
                reqData();
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            // Dropping queued messages while hidden means a wallet change posted then is not
            // applied until another change arrives.
            mHandler.removeCallbacksAndMessages(null);
        }else{
            // Showing the fragment again re-checks audit permission so the menu entry matches the
            // server.
            if(isCreatePwd){
                initAudit();
            }
        }
    }

    /**
     * Asks the server whether the user may audit and shows or collapses the audit menu entry and
     * its divider accordingly; a non-zero code counts as false.
     */
    private void initAudit() {
        BaseOkHttpClient.Builder builder  = BaseOkHttpClient.newBuilder();
        builder.get()
                .url(ApiName.getCanAuditFund);
        NewCallNetUtil.apiResponse(getActivity(), builder, 10991, (object, request) -> {
            if (request == 10991 && object instanceof String) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    boolean isResult = false;
                    if(jsonObject.getInt("code") == 0) {
                        isResult = jsonObject.getBoolean("data");
                    }

                    // layoutParams is only set once the popup has been built, so the check avoids
                    // a crash when the answer arrives before that.
                    if(layoutParams!=null){
                        // True restores wrap-content height for the entry and a 1 dp divider;
                        // false collapses both to zero so the row takes no space.
                        if(isResult){
                            layoutParams.height =  ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            vline2Params.height = org.xutils.common.util.DensityUtil.dip2px(1);
                        }else{
                            layoutParams.height = 0;
                            vline2Params.height = 0;
                        }
                        tv_collect.setLayoutParams(layoutParams);
                        view_line2.setLayoutParams(vline2Params);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EventBus delivers wallet address changes on the main thread; the handling mirrors
     * sendHandler but takes the address from the event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventResult(MessageEvent msgEvent) {
        if(msgEvent!=null){
            //这里处理刷新地址
            walletAddress = msgEvent.getObject().toString();
            walletAddress = TextUtils.isEmpty(walletAddress)?"":BaseTrans.hasPlus0xSuf(walletAddress);
            String temwalletAddress = GlobalUtil.getUserPhoneWalletAddr(activity,GlobalUtil.getUserPhone(activity));
            temwalletAddress = TextUtils.isEmpty(temwalletAddress)?"":BaseTrans.hasPlus0xSuf(temwalletAddress);
            // As in sendHandler, the wallet is treated as present only if the broadcast address
            // matches the one stored for the user's phone.
            isCreatePwd = !TextUtils.isEmpty(walletAddress)&&walletAddress.equals(temwalletAddress);
            Message msg = new Message();
            msg.what = resultReqNum;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onCreate to onDestroy, so events can still arrive after
        // onDestroyView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending rebuild messages are dropped with the view so initView and reqData do not touch
        // destroyed views.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * xUtils binds these three layout clicks here; the header buttons use onClick instead.
     */
    @Event({R.id.create_tvBtn,R.id.import_tvBtn,R.id.iv_more})
    private void onViewClick(View view){
        switch (view.getId()) {
            case R.id.iv_more:
                changeItemPopupWindowState(iv_more);
                break;
            case R.id.create_tvBtn:
                BaseActivity.IS_SOFT_KEY = true;
                // Creating a wallet returns through request code 1001, and import from this panel
                // through 1002; both end in sendHandler.
                startActivityForResult(new Intent(getActivity(), CreateWalletActivity.class), resultReqNum);
                break;
            case R.id.import_tvBtn:
                BaseActivity.IS_SOFT_KEY = true;
                startActivityForResult(new Intent(getActivity(), ImportWalletActivity.class), resultReqNum+1);
                break;
            default:
                break;
        }
    }

    private void changeItemPopupWindowState(View v) {
        // Toggles the menu: a second call while it is open closes it, and opening also dims the
        // window to half alpha.
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(v);
        }
    }

    /**
     * Shared handler for copy, send and receive in the header; all three rely on the address text,
     * so an empty address shows a toast and does nothing else.
     */
    @Override
    public void onClick(View v) {
        String wallet =wallet_address.getText().toString().trim();
        if(TextUtils.isEmpty(wallet)){
            activity.showToast("无效的钱包地址");
        }else{
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.copy_address:
                    // Copies the trimmed address as plain text to the system clipboard.
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", wallet);
                    cm.setPrimaryClip(clipData);
                    activity.showToast("复制成功");
                    break;
                case R.id.rlSend:
                    intent.setClass(activity, SendActivity.class);
                    // The send screen gets the whole coin list, including ETH, VCC and tokens, and
                    // returns under request code 10 so balances reload.
                    intent.putParcelableArrayListExtra("coinList", (ArrayList<? extends Parcelable>) list);
                    startActivityForResult(intent,10);
                    break;
                case R.id.rlReceive:
                    // Receive opens a QR screen for the displayed address without expecting a
                    // result.
                    intent.setClass(activity, WalletQrcodeActivity.class);
                    intent.putExtra("address",wallet);
                    activity.changeActivity(intent);
                    break;
            }
        }

    }
}
