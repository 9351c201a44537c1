/*
 * Shows a friend-request screen for one user passed in through the intent, and sends the request
 * to the server. onCreate inflates the layout, binds the views and calls initView. initView fills
 * the name, title, avatar and identity badge from a parcelled UidDetailEntity kept in bean.
 * Tapping the header's extra text builds a CircleAddRelationReq from bean's uid and the greeting
 * field and posts it through CallNetUtil with request code 30. handlerResult matches that code
 * and, on status 1, returns RESULT_OK and closes; the back button only finishes.
 */
package app.velnezo.com.person.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * 好友验证界面
 */
public class FriendVerificationActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult{

    @Bind(R.id.headview)
    HeadView mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;//头像
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;//名字
    @Bind(R.id.post_name)//标题
    TextView post_name;
    @Bind(R.id.iv_master)//是否是大师
    ImageView iv_master;
    @Bind(R.id.identity_iv)//身份标识
    ImageView identity_iv;
    @Bind(R.id.iv_resume)//简历
    ImageView iv_resume;
    @Bind(R.id.show_popWindow)
    ImageView show_popWindow;//选择分组的popWindow
    @Bind(R.id.et_tips)
    NomalEditText et_tips;//打招呼

    /**
     * Stays null when the intent has no "bundle" extra or the bundle has no "UidDetailEntity". In
     * that case onClick ignores the send button.
     */
    UidDetailEntity bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtil.myStatusBar(this);
        setContentView(R.layout.activity_friend_verification);
        // Must come after setContentView, since the binder looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        mHeadView.setTxvTitle("好友验证");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setText("发送");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.blue));
        mHeadView.getTxvExt().setClickable(true);
        mHeadView.getTxvExt().setVisibility(View.VISIBLE);
        mHeadView.getTxvExt().setOnClickListener(this);

        iv_master.setVisibility(View.INVISIBLE);
        iv_resume.setVisibility(View.INVISIBLE);
        show_popWindow.setVisibility(View.INVISIBLE);
        //数据
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle!=null){
            bean = bundle.getParcelable("UidDetailEntity");
            if (bean!=null){
                user_name_tv.setText(TextUtils.isEmpty(bean.getNickname())?"":bean.getNickname());
                post_name.setText(TextUtils.isEmpty(bean.getTitle())?"":bean.getTitle());
                Glide.with(this).load(bean.getAtourl()).error(R.drawable.not_find_logo).into(user_head_im);
                user_head_im.openHeFiles(bean.getNickname(), bean.getUid());
                String status = bean.getVerstatus();
                if(TextUtils.isEmpty(status)){
                    status="";
                }
                // The badge shows only when verstatus equals "2". A null or empty status is first
                // replaced by "" so equals never runs on null, and the badge is then hidden.
                identity_iv.setVisibility(status.equals("2")?View.VISIBLE:View.GONE);
            }
        }
        // Overrides the INVISIBLE set earlier, so both icons end up GONE and take no layout space.
        iv_resume.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.txv_ext:
                if (bean == null) {
                    break;
                }
                // An empty uid is sent as -1; any other uid text has to be numeric, because
                // parseInt throws otherwise.
                int uid = TextUtils.isEmpty(bean.getUid())?-1:Integer.parseInt(bean.getUid());
                CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();//请求体
                circleAddRelationReq.setWith_uid(uid);//邀请好友uid
                circleAddRelationReq.setRelated_type(1);
                //验证信息（选填）
                String content = et_tips.getText().toString().trim();
                // When the user typed nothing, the hint shown in the field is sent as the
                // greeting. Only when both are empty does the request go out without content.
                if(TextUtils.isEmpty(content)){
                    content = et_tips.getHint().toString().trim();
                }
                if (!TextUtils.isEmpty(content)){
                    circleAddRelationReq.setContent(content);
                }
                // 30 is the request code that handlerResult switches on to recognise this reply.
                CallNetUtil.connNewNet(this, circleAddRelationReq, "circleAddRelation",
                        PersonUserService.class, 30, this);
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request){
            case 30:
                if (entity.getStatus()==1){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                // The server message is toasted on both success and failure; on success it appears
                // after finish has been requested.
                showToast(entity.getMsg());
                break;
        }
    }
}
