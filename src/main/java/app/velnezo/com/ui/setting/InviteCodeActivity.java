/*
 * Shows the user's invite code and how many codes remain, lets the user request a new code, and
 * shares the current code through a popup of share targets at the bottom of the screen. On create,
 * the cached code is read from preferences, the popup view is built once, and the remaining count
 * is fetched; generateCode then lowers that count locally and caches each new code. Both server
 * calls send an encrypted request built from the auth token and device, and decrypt the response
 * before Gson parses it. The popup's rows route back through onClick to showShare, which builds a
 * share whose link and text carry the code currently shown.
 */
package app.velnezo.com.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.InviteCodeService;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.InviteCodeEntity;
import app.velnezo.com.entity.InviteCountEntity;
import app.velnezo.com.onekeyshare.OnekeyShare;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteCodeActivity extends BaseActivity implements OnClickListener{
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.invite_code_remain_tv)
    TextView inviteCodeRemainTv;
    @Bind(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @Bind(R.id.invited_code_btn)
    Button invitedCodeBtn;

    /**
     * Created anew by each showPopShare call around the single shareView; onClick dismisses
     * whichever one was created last.
     */
    private PopupWindow popuShare;
    /**
     * The activity window's attributes, captured once in initShare; showPopShare dims the window
     * through this object and its dismiss listener restores alpha 1 on the same instance.
     */
    private WindowManager.LayoutParams lp;
    private View shareView;

    private RelativeLayout popWechatMoments,popWechat,popQQ,
            popSinaWeibo;
    private TextView popcancel;

    /**
     * Codes the user may still generate: set from the server in getCodeCount, lowered by one per
     * successful generateCode, and at 0 the generate button is made unclickable.
     */
    private int remianCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        // Binding must come before initView, which uses the bound fields at once.
        ButterKnife.bind(this);

        initView();
        // initShare inflates shareView, which showPopShare needs; the count request comes last so
        // its callback finds every view ready.
        initShare(getLayoutInflater());
        getCodeCount();
    }

    private void initView() {
        headView.setTxvTitle("邀请码");
        headView.getIbtReturn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headView.getIbtnExt().setVisibility(View.VISIBLE);
        // Sharing needs a code in the text view, whether cached or just generated; otherwise only
        // a toast is shown.
        headView.getIbtnExt().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(inviteCodeTv.getText().toString())){
                    showPopShare();
                }
                else {
                    showToast("邀请码不能为空");
                }

            }
        });
        invitedCodeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                generateCode();
            }
        });
        // The last generated code is cached in the authToken preferences under invite_code, so a
        // returning user sees it without a request; an empty value leaves the text view as laid
        // out.
        SharedPreferences shareP = getSharedPreferences("authToken", Context.MODE_PRIVATE);
        String inviteCode=shareP.getString("invite_code","");
        if(!TextUtils.isEmpty(inviteCode)){
            inviteCodeTv.setText(inviteCode);
        }
    }

    private void generateCode() {
        // The dialog is removed in both callbacks, whichever way the call ends.
        showProgressDialog();
        GetCompanyReq req=new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        InviteCodeService service = OkHttpInstance.getInstance().getRetrofit().create(InviteCodeService.class);
        try {
            Call<GetUniversal> call = service.generateCode(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A null body gives no parseable reply; the method returns without any
                    // message.
                    if (response.body() == null) {
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    InviteCodeEntity entity = mGson.fromJson(info_data, InviteCodeEntity.class);
                    // Only a success flag with a non-empty code updates the screen; a failed
                    // result is dropped without a toast, unlike getCodeCount, which shows the
                    // server message.
                    if(entity.isIsSuccess()&&!TextUtils.isEmpty(entity.getResponseData().getInviteCode())){
                        inviteCodeTv.setText(entity.getResponseData().getInviteCode());
                        // Example: a fetched count of 3 becomes 2 after one generated code, and
                        // after the third code it reaches 0 and the branch below disables the
                        // button.
                        remianCount = remianCount-1;
                        inviteCodeRemainTv.setText(String.valueOf(remianCount));
                        SharedPreferences shareP = getSharedPreferences("authToken", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = shareP.edit();
                        edit.putString("invite_code",entity.getResponseData().getInviteCode());
                        // commit writes synchronously, so the cache holds the new code before the
                        // callback returns.
                        edit.commit();
                        if(remianCount==0){
                            invitedCodeBtn.setClickable(false);
                            // The text color marks the disabled state on top of the blocked
                            // clicks.
                            invitedCodeBtn.setTextColor(getResources().getColor(R.color.login_btn_text));
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCodeCount() {
        showProgressDialog();
        GetCompanyReq req=new GetCompanyReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        InviteCodeService codeService = OkHttpInstance.getInstance().getRetrofit().create(InviteCodeService.class);
        try {
            Call<GetUniversal> call = codeService.getrCodeCount(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() == null) {
                        return;
                    }
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    // With success, the remaining count both fills the text view and seeds
                    // remianCount, which generateCode counts down from.
                    InviteCountEntity entity = mGson.fromJson(info_data, InviteCountEntity.class);
                    if(entity.isIsSuccess()){
                        inviteCodeRemainTv.setText(String.valueOf(entity.getResponseData().getRemainCount()));
                        remianCount=entity.getResponseData().getRemainCount();
                        if(remianCount==0){
                            invitedCodeBtn.setClickable(false);
                            invitedCodeBtn.setTextColor(getResources().getColor(R.color.login_btn_text));
                        }
                    }else if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击弹框的各个按钮响应事件
    @Override
    public void onClick(View v) {
        // Each share row first starts the share for its platform name and then dismisses the
        // popup, whose dismiss listener undoes the dimming.
        switch (v.getId()) {
            // 取消分享
            case R.id.cancel:
                popuShare.dismiss();
                break;
            // 分享到微信朋友圈
            case R.id.WechatMoments:
                showShare(false, "WechatMoments", false);
                popuShare.dismiss();

                break;
            // 分享到微信
            case R.id.Wechat:
                showShare(false, "Wechat", false);
                popuShare.dismiss();

                break;
            // 分享到QQ
            case R.id.QQ:
                showShare(false, "QQ", false);
                popuShare.dismiss();

                break;
            // 分享到新浪微博
            case R.id.SinaWeibo:
                showShare(false, "SinaWeibo", false);
                popuShare.dismiss();

                break;

            default:
                break;
        }
    }

    private void initShare(LayoutInflater inflater){
        // The share library is set up here on each activity creation, before any showShare call
        // can run.
        ShareSDK.initSDK(this);
        lp = getWindow().getAttributes();
        // Inflated with a null parent because the view is shown inside a PopupWindow, not in the
        // activity layout.
        shareView = inflater.inflate(R.layout.popu_share, null);
        popWechatMoments = (RelativeLayout) shareView
                .findViewById(R.id.WechatMoments);
        popWechat = (RelativeLayout) shareView
                .findViewById(R.id.Wechat);
        popQQ = (RelativeLayout) shareView
                .findViewById(R.id.QQ);
        popSinaWeibo = (RelativeLayout) shareView
                .findViewById(R.id.SinaWeibo);
        popcancel = (TextView) shareView.findViewById(R.id.cancel);

        // 添加按键事件
        popWechatMoments.setOnClickListener(this);
        popWechat.setOnClickListener(this);
        popQQ.setOnClickListener(this);
        popSinaWeibo.setOnClickListener(this);
        popcancel.setOnClickListener(this);
    }
    /**
     * Called with silent false, so the share editor opens before sending; the link and description
     * append the code text as the invitecode parameter of a registration link, and a null platform
     * skips setPlatform.
     */
    private  void showShare(boolean silent, String platform, boolean captureView) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("邀请加入蜗牛职信");
        oks.setTitleUrl("http://wap.app.example/user/register?invitecode="+inviteCodeTv.getText().toString());
        oks.setUrl("http://wap.app.example/user/register?invitecode="+inviteCodeTv.getText().toString());
        oks.setImageUrl("http://www.app.example/media/themes/jianghu/images/logo_page.png");
        oks.setTitle(GlobalUtil.getUserName(this)+"邀请你加入蜗牛职信，点击连接注册时输入邀请码："+inviteCodeTv.getText().toString());
        // 指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 设置为true后将直接发送不会编辑
        oks.setSilent(silent);
        oks.show(this);

    }

    private void showPopShare() {
        // Each call wraps the same shareView in a new PopupWindow instead of inflating the view
        // again.
        popuShare = new PopupWindow(shareView);
        popuShare.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popuShare.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        popuShare.setOutsideTouchable(true);
        popuShare.setFocusable(true);
        // 弹窗显示时背景变暗
        lp.alpha = 0.4f; // 0.0-1.0
        getWindow().setAttributes(lp);
        popuShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

        // Giving the popup a background, together with setOutsideTouchable and setFocusable, lets
        // touches outside it dismiss it on older platform versions.
        popuShare.setBackgroundDrawable(new ColorDrawable());
        // 计算弹窗距底部的偏移
        Rect rect = new Rect();
        // 获得activity的可视区域
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The y offset is the gap between the decor view's bottom and the visible frame's bottom:
        // height 1920 and rect.bottom 1776 give 144, so the popup sits just above a navigation bar
        // instead of under it.
        int height = getWindow().getDecorView().getHeight();
        // 显示窗口
        popuShare.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,
                0, height - rect.bottom);
    }
}
