/*
 * Runs the wallet tab: three menu rows and an auto-rotating banner pager filled from the wallet
 * banner endpoint. Taps on the rows or the first banner go through a wallet account check. Once
 * the server has reported an account, or wallet creation returned RESULT_OK, isCreatePwd is true
 * and taps navigate at once through switchClick. Until then, reqData asks the server first and may
 * open the create-wallet screen. A Handler message moves the pager every five seconds and reposts
 * itself; touches, hiding and view teardown remove the pending messages.
 */
package app.velnezo.com.person.ui.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.BezierRoundView;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.ImagePagerAdapter;
import app.velnezo.com.definedview.ItemView;
import app.velnezo.com.newentity.WalletBannerList;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.wallet.ForRecordActivity;
import app.velnezo.com.ui.wallet.MyWalletActivity;
import app.velnezo.com.ui.wallet.VccWithdrawalsActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.wallet_fragment)
public class WalletFragment extends Basefragment{
    /**
     * Set true once the account check returns code 0 or the create-wallet screen returns
     * RESULT_OK; while it is false, every tap first queries the server.
     */
    private boolean isCreatePwd=false;

    private BaseActivity activity;
    /**
     * Request code for the create-wallet screen, matched in onActivityResult.
     */
    private int resultReqNum=1001;


    @ViewInject(R.id.fl_head)
    private FrameLayout flHead;
    @ViewInject(R.id.myWallet)
    private ItemView myWallet;
    @ViewInject(R.id.VCC)
    private ItemView vCC;
    @ViewInject(R.id.changeRecord)
    private ItemView changeRecord;

    @ViewInject(R.id.view_page)
    private BezierViewPager viewPager;
    @ViewInject(R.id.br_root)
    private BezierRoundView brRoot;

    /**
     * Banner items from the server; click handlers cast entries back to WalletBannerList.DataBean.
     */
    private List<Object> list= new ArrayList<>();

    private final int  INT_HANDLER_NUM=1001;

    private int currIndex =0;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message moves one page and posts the next one 5 s later, so the carousel keeps
            // running until messages are removed. With 3 banners currIndex goes 0, 1, 2, 0. With
            // none, count - 1 is -1, so the index stays 0 and setCurrentItem is skipped.
            switch (msg.what) {
                case INT_HANDLER_NUM:
                    int count = list.size();
                    if (currIndex < count - 1) {
                        currIndex++;
                    } else {
                        currIndex = 0;
                    }
                    handler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000L);
                    if (count != 0) {
                        viewPager.setCurrentItem(currIndex);
                    }

                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops every pending advance; showing again posts a fresh one 5 s out.
        if(hidden){
            handler.removeCallbacksAndMessages(null);
        }else {
            handler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000L);
        }
    }


    @Override
    public void onDestroyView() {
        // Pending messages are cleared before the views go away, so no queued advance reaches the
        // pager after teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or the cast throws. reqData(-1) is a silent check: it
        // can only set isCreatePwd and never navigates.
        activity= (BaseActivity) context;
        reqData(-1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts unverified, so taps query the account until a code 0 response or a created wallet
        // sets the flag.
        isCreatePwd=false;
        initView();
    }

    private void initView() {
        myWallet.getTv_left().setText("我的钱包");
        myWallet.setTv_left(R.drawable.wallet_icon);
        myWallet.setLine_view(true);
        vCC.getTv_left().setText(activity.getResources().getString(R.string.str_vcc));
        vCC.setTv_left(R.drawable.vcb_icon);
        vCC.setLine_view(true);
        changeRecord.getTv_left().setText("兑换记录");
        changeRecord.setTv_left(R.drawable.exchange_icon);
        // The banner request runs last; the pager itself is built in its callback.
        getWalletImgBannerList();
    }

    /**
     * 加载钱包页的 banner 列表
     */
    private void getWalletImgBannerList() {
        // Emptied before the request so a reload does not append duplicates.
        list.clear();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("type", 2).get().url(ApiName.getWalletImgBannerList);
        NewCallNetUtil.apiResponse(getActivity(),builder,(o,id)->{
            if (o instanceof String) {
                WalletBannerList bean = GsonUtils.parseJson(o.toString(), WalletBannerList.class);
                // Only a response with code 0 adds banners. getChangeView still runs for any
                // String response, so a failed load builds the pager from an empty list with zero
                // indicator dots.
                if(bean!=null && bean.getCode()==0){
                    List<WalletBannerList.DataBean> array= bean.getData();
                    if(array!=null)
                        list.addAll(array);
                }
                getChangeView();
            }
            }
        );
    }


    @SuppressLint("ClickableViewAccessibility")
    private void getChangeView() {
        ImagePagerAdapter imgAdapter = new ImagePagerAdapter(getActivity());
        imgAdapter.addImgUrlList(list);
        viewPager.setClipToPadding(true);
        viewPager.setAdapter(imgAdapter);
        // Banner 0 follows the same wallet check as the rows, ending in switchClick(0); banner 1
        // opens its own link directly; other positions do nothing.
        imgAdapter.setOnCardItemClickListener(position -> {
            switch (position){
                case 0:
                    if(isCreatePwd)
                        switchClick(0);
                    else
                        reqData(0);
                    break;
                case 1:
                    if(list.size()>position){
                        WalletBannerList.DataBean bean= (WalletBannerList.DataBean) list.get(position);
                        // A link value of "1" opens nothing. Otherwise the link is a format
                        // template: Constant.DVALUE_URL and the session id for the stored phone
                        // fill its placeholders before CommonAgentActivity opens it.
                        if(bean!=null && !bean.getLinkUrl().equals("1")){
                            CommonAgentActivity.getInstance(activity,String.format(bean.getLinkUrl(),Constant.DVALUE_URL, GlobalUtil.getSessionId(
                                    activity,GlobalUtil.getUserPhone(activity))),true);
                        }
                    }
                    break;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Pauses the carousel while a finger is down or moving and restarts the 5 s countdown on
        // release or cancel; returning false leaves the swipe itself to the pager.
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 手指离开后恢复自动轮播
                    handler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000L);
                    break;
            }
            return false;
        });

        // The indicator's dot count comes from list.size(), so it matches whatever the banner
        // response added.
        brRoot.setBezRoundColor(getResources().getColor(R.color.white));
        brRoot.setBezRoundColor(getResources().getColor(R.color.white));
        // 设置圆形底部背景色
        brRoot.setStrokeColor(getResources().getColor(R.color.white2));
        // 设置圆形半径（单位：像素）
        brRoot.setRadius(DensityUtil.dip2px(activity, 3));
        // 设置总页数
        brRoot.setRoundCount(list.size());
        // 设置关联的viewpage对象
        brRoot.attach2ViewPage(viewPager);
        // Starts the carousel; the first page change comes 5 s after the banners load.
        handler.sendEmptyMessageDelayed(INT_HANDLER_NUM, 5000L);
    }

    /**
     * xUtils routes clicks on the three rows here. Rapid repeat taps are dropped by
     * Utils.isFastClick1, and the view id is passed on as the target that switchClick switches on.
     */
    @Event(value = {R.id.myWallet,R.id.VCC,R.id.changeRecord})
    private void viewInjectOnClick(View v){

        if(!Utils.isFastClick1()) {
            if(isCreatePwd)
                switchClick(v.getId());
            else
                reqData(v.getId());
        }

    }


    /**
     * resid is -1 for the background check from onAttach, 0 for the first banner, or a row id.
     * Code 0 marks the account as present and, for a real tap, navigates at once. Code -1 on a tap
     * opens CreateWalletActivity for result. Other codes and JSON failures leave the flag
     * unchanged.
     */
    private void reqData(int resid) {
        BaseOkHttpClient.Builder builder= BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getWalletAccountInfo);
        NewCallNetUtil.apiResponse(resid==-1?getActivity() : activity, builder, -1, (o, request) -> {
            // The -1 passed above comes back as request, the only value this callback acts on.
            if(request==-1 && o instanceof String){
                try {
                    int code=new JSONObject(o.toString()).getInt("code");
                    if(code==0){
                        if(resid!=-1)
                        switchClick(resid);
                        isCreatePwd=true;
                    }else {
                        if(code==-1 && resid!=-1){
                            Intent intent=new Intent(getActivity(), CreateWalletActivity.class);
                            startActivityForResult(intent,resultReqNum);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void switchClick(int resid){
        Intent intent;
        // Case 0 opens the first banner's link with the same "1" and format rules as the card
        // click; each row id starts its own activity through BaseActivity.changeActivity.
        switch (resid){
            case 0:
                BaseActivity.IS_SOFT_KEY = true;
                if(list.size()>0){
                    WalletBannerList.DataBean bean= (WalletBannerList.DataBean) list.get(0);
                    if(bean!=null && !bean.getLinkUrl().equals("1")){
                        CommonAgentActivity.getInstance(activity,String.format(bean.getLinkUrl(),Constant.DVALUE_URL, GlobalUtil.getSessionId(
                                activity,GlobalUtil.getUserPhone(activity))),true);
                    }
                }

                break;
            case R.id.VCC:
                intent=new Intent(activity, VccWithdrawalsActivity.class);
                activity.changeActivity(intent);
                break;
            case R.id.myWallet:
                intent=new Intent(activity, MyWalletActivity.class);
                activity.changeActivity(intent);
                break;
            case R.id.changeRecord:
                intent=new Intent(activity, ForRecordActivity.class);
                activity.changeActivity(intent);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from wallet creation counts as an existing account, so the next tap skips
        // the server check.
        if(requestCode==resultReqNum){
            if(resultCode==Activity.RESULT_OK){
                isCreatePwd=true;
            }
        }
    }

}
