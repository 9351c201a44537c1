/*
 * Lets the user pick a relationship group for one contact. Depending on how the screen was opened,
 * it either saves that group or first accepts the contact into the address book. initView reads a
 * ListBean into data and a "currentPage" flag: "1" shows a header save button, and anything else
 * shows tv_add. All six group buttons go through onClick into changeClick, which recolours them
 * and writes the chosen type and name back into data. Saving sends request 10. Adding sends
 * request 20, and its success chains into the save; the save's success returns the choice to the
 * caller and broadcasts a refresh.
 */
package app.velnezo.com.person.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personrequest.NoteReq;
import app.velnezo.com.person.personrequest.RelatedPassReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class NoteActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult{

    @Bind(R.id.headview)
    HeadView2 mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;//头像
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;//名字
    @Bind(R.id.tv_tip)
    TextView tv_tip;//提示语
    @Bind(R.id.post_name)//标题
    TextView post_name;
    @Bind(R.id.iv_master)//是否是大师
    ImageView iv_master;
    @Bind(R.id.iv_resume)//简历
    ImageView iv_resume;
    @Bind(R.id.show_popWindow)
    ImageView show_popWindow;//选择分组的popWindow
    @Bind(R.id.identity_iv)//身份标识
    ImageView identity_iv;
    @Bind(R.id.tv_friend)
    TextView tv_friend;
    @Bind(R.id.tv_classmate)
    TextView tv_classmate;
    @Bind(R.id.tv_colleague)
    TextView tv_colleague;
    @Bind(R.id.tv_apprentice)
    TextView tv_apprentice;
    @Bind(R.id.tv_add)
    TextView tv_add;
    @Bind(R.id.tv_master)
    TextView tv_master;
    @Bind(R.id.tv_relatives)
    TextView tv_relatives;

    /**
     * Shared by every step: changeClick rewrites its staticX and status_name, and saveNote sends
     * status_name. The request therefore carries whichever group was picked last.
     */
    AddressListEntity.ListBean data;//数据
    String currentPage;
    /**
     * Index of the contact in the caller's list, echoed back in the result. It stays -1 unless
     * currentPage is "1" and the intent supplies a position.
     */
    int position=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtil.myStatusBar(this);
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        //标题
        mHeadView.setTxvTitle("备注");
        mHeadView.getIbtReturn().setOnClickListener(this);
        //点击事件
        tv_friend.setOnClickListener(this);
        // These listeners, with tv_friend's above, must be attached before the performClick calls
        // below. Without them those calls would not reach changeClick and no group would be
        // preselected.
        tv_classmate.setOnClickListener(this);
        tv_colleague.setOnClickListener(this);
        tv_apprentice.setOnClickListener(this);
        tv_master.setOnClickListener(this);
        tv_relatives.setOnClickListener(this);
        mHeadView.getIbtnExt().setVisibility(View.GONE);
        iv_master.setVisibility(View.INVISIBLE);
        iv_resume.setVisibility(View.INVISIBLE);
        show_popWindow.setVisibility(View.INVISIBLE);
        //数据
        Intent intent = getIntent();
        // The caller must supply the "noteActivity" bundle with a "data" parcelable, because
        // initView and changeClick dereference data directly.
        data = intent.getBundleExtra("noteActivity").getParcelable("data");
        currentPage = intent.getStringExtra("currentPage");
        // A missing flag becomes "", so the equals checks here and in onClick never run on null
        // and choose the add-to-address-book branch.
        currentPage = TextUtils.isEmpty(currentPage)?"":currentPage;
        //判断
        if(currentPage.equals("1")){//保存
            tv_add.setVisibility(View.INVISIBLE);
            mHeadView.getTxvExt().setText("保存");
            mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.ebpay_white));
            mHeadView.getTxvExt().setVisibility(View.VISIBLE);
            mHeadView.getTxvExt().setOnClickListener(this);
            position = intent.getIntExtra("position",-1);
        }else {//添加到通讯录
            tv_add.setVisibility(View.VISIBLE);
            mHeadView.getTxvExt().setVisibility(View.GONE);
            tv_add.setOnClickListener(this);
        }
        //判断是哪个
        String currentStatic = data.getStatus_name();//当前身份
        // Preselects the stored group by simulating a tap, which runs changeClick. Both "师傅" and
        // "师父" select tv_master, and because changeClick rewrites status_name, a stored "师傅"
        // becomes "师父" in data. An unrecognised name is cleared so the block below selects friend.
        if(!TextUtils.isEmpty(currentStatic)){
            tv_tip.setVisibility(View.VISIBLE);
            if (currentStatic.equals("好友")){
                tv_friend.performClick();
            }else if (currentStatic.equals("师傅") || currentStatic.equals("师父")){
                tv_master.performClick();
            }else if (currentStatic.equals("徒弟")){
                tv_apprentice.performClick();
            }else if (currentStatic.equals("同学")){
                tv_classmate.performClick();
            }else if (currentStatic.equals("同事")){
                tv_colleague.performClick();
            }else if (currentStatic.equals("同行")){
                tv_relatives.performClick();
            }else {
                currentStatic = "";
            }
        }
        // Handles both a missing and an unrecognised group name by selecting friend. data
        // therefore leaves initView holding a type code from 1 to 6.
        if (TextUtils.isEmpty(currentStatic)){
            tv_friend.performClick();
            tv_tip.setVisibility(View.GONE);
        }
        //赋值
        user_name_tv.setText(TextUtils.isEmpty(data.getNickname())?"":data.getNickname());//名字
        tv_tip.setText(currentStatic);//分组
        // Hides the tip regardless of the VISIBLE or GONE set above, while keeping its layout
        // space.
        tv_tip.setVisibility(View.INVISIBLE);
        post_name.setText(TextUtils.isEmpty(data.getTitle())?"":data.getTitle());//标题
        Glide.with(activity).load(data.getAtourl()).error(R.drawable.not_find_logo).into(user_head_im);
        iv_resume.setVisibility(View.GONE);//简历
        iv_master.setVisibility(View.GONE);//大师
        identity_iv.setVisibility(View.GONE);//隐藏身份标识
        user_head_im.openHeFiles(data.getName(),data.getUid());
    }

    @Override
    public void onClick(View v) {
        // In add mode the back button does not simply close: it runs the same add request as
        // tv_add. In save mode back only finishes, without sending anything.
        switch (v.getId()){
            case R.id.ibtn_back:
                if(currentPage.equals("1")){//保存不走接口
                    finish();
                }else {//添加到通讯录
                    addToMailList();
                }
                break;
            case R.id.tv_add://添加
                addToMailList();
                break;
            // Each button passes a fixed code, and changeClick maps that same code to the matching
            // group name, e.g. 2 to "师父".
            case R.id.tv_master://师长
                changeClick(2);
                break;
            case R.id.tv_friend://好友
                changeClick(1);
                break;
            case R.id.tv_classmate://同学
                changeClick(4);
                break;
            case R.id.tv_colleague://同事
                changeClick(5);
                break;
            case R.id.tv_relatives://同行
                changeClick(6);
                break;
            case R.id.tv_apprentice://徒弟
                changeClick(3);
                break;
            case R.id.txv_ext://保存
                saveNote();
                break;
        }
    }

    //添加完备注 放到后台
    private void saveNote() {
        // Sends request 10 with the user's own phone, the contact's phone and data's current group
        // name. An empty phone or group name is sent as "".
        NoteReq req = new NoteReq();//请求体
        req.setFromPhone(GlobalUtil.getUserPhone(this));//自己的电话
        req.setToPhone(TextUtils.isEmpty(data.getPhone())?"":data.getPhone());//好友的电话
        req.setGroupName(TextUtils.isEmpty(data.getStatus_name())?"":data.getStatus_name());//分组名称
        CallNetUtil.connIDCardNet(activity, req, "changeFriendGroup", PersonUserService.class, 10, this);
    }

    //1.先添加到通讯录
    private void addToMailList() {
        RelatedPassReq req = new RelatedPassReq();
        req.setRelated_type(1);//关系类型
        // An empty uid becomes -1; any other uid text must parse as an integer.
        req.setWith_uid(TextUtils.isEmpty(data.getUid())?-1:Integer.parseInt(data.getUid()));//邀请好友uid
        req.setRelated_status(2);//关系状态
        // Request code 20 routes the reply to the add branch of handlerResult.
        CallNetUtil.connNewNet(this, req, "relatedPass",
                SettingService.class, 20, this);
    }

    //切换选中的时候状态
    private void changeClick(int currentType){
        //更换背景
        tv_friend.setBackground(currentType==1?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        // Only the button whose code equals currentType gets the blue border and highlight colour.
        // A value outside 1 to 6 would leave all six grey.
        tv_classmate.setBackground(currentType==4?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        tv_colleague.setBackground(currentType==5?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        tv_apprentice.setBackground(currentType==3?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        tv_master.setBackground(currentType==2?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        tv_relatives.setBackground(currentType==6?getResources().getDrawable(R.drawable.bg_border_corner_blue2):getResources().getDrawable(R.drawable.bg_border_corner_gray2));
        //颜色变化
        tv_friend.setTextColor(currentType==1?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        tv_classmate.setTextColor(currentType==4?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        tv_colleague.setTextColor(currentType==5?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        tv_apprentice.setTextColor(currentType==3?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        tv_master.setTextColor(currentType==2?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        tv_relatives.setTextColor(currentType==6?getResources().getColor(R.color.login_btn):getResources().getColor(R.color.color_grey_999999));
        //存储数据
        data.setStaticX(Integer.toString(currentType));
        // staticX stores the code as text. For example, a tap on tv_colleague stores "5" with
        // status name "同事"; a code outside 1 to 6 would still be stored but leave status_name "".
        String statu_name = "";
        if(currentType==1){
            statu_name = "好友";
        }else if(currentType==2){
            statu_name = "师父";
        }else if(currentType==3){
            statu_name = "徒弟";
        }else if(currentType==4){
            statu_name = "同学";
        }else if(currentType==5){
            statu_name = "同事";
        }else if(currentType==6){
            statu_name = "同行";
        }
        data.setStatus_name(statu_name);

    }
    @Override
    public void handlerResult(BaseResponse entity, int request) {
    // Replies are told apart by the request code given with each call: 10 for saving the group, 20
    // for the add.
    switch (request){
        case 10://修改好友分组
            if (entity.getStatus()==1){
                //传递数据给通讯录界面
                Intent intent = new Intent();
                // The same intent serves as the result with code 10 and, once its action is set,
                // as a broadcast. It carries staticX and position to the list screen.
                intent.putExtra("staticX",data.getStaticX());
                intent.putExtra("position",position);
                setResult(10,intent);
                intent.setAction("action_refresh_maillistactivity");
                sendBroadcast(intent);
                finish();
            }else {
                showToast(entity.getMsg());
            }
            break;
        case 20://添加到通讯录
            // On success the group save follows at once, so an add completes only after request 10
            // also succeeds. The server message is toasted whatever the status.
            if (entity.getStatus()==1){//成功
                saveNote();//提交备注
            }
            showToast(entity.getMsg());
            break;
    }
    }
}
