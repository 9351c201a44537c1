/*
 * Shown after a job post is published, this screen offers three links: return to the main screen,
 * view the new post, or publish another. During setup it fetches the user's details and stores
 * companyInfo and hrStatus. The third link reads those two values to choose between opening the
 * post editor and one of three dialogs. The fetch is asynchronous, so a tap on the third link
 * before the response arrives sees the defaults, hrStatus 0 and companyInfo false, and shows the
 * not-verified dialog.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PublishedPostSuccessActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.text1)
    TextView mText1;
    @Bind(R.id.text2)
    TextView mText2;
    @Bind(R.id.text3)
    TextView mText3;
    private int mJobId;
    /**
     * Set only when the user-detail request succeeds, and read by the third link.
     */
    private boolean companyInfo;
    private int hrStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post_success);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mText1.setOnClickListener(this);
        mText2.setOnClickListener(this);
        mText3.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("职位发布成功");
        // The return button is hidden, so the header offers no way back. The links are the way
        // onward.
        mHeadView.getIbtReturn().setVisibility(View.GONE);
        // -1 marks a missing jobId, and the second link checks for it.
        mJobId = getIntent().getIntExtra("jobId",-1);
        getHRStatus();
    }

    private void getHRStatus() {
        GetUserDetailReq dateilReq = new GetUserDetailReq();
        dateilReq.setAuthToken(GlobalUtil.getToken(activity));
        dateilReq.setDevice(GlobalUtil.getDevice(activity));
        // Request code 20 with an inline HandlerResult means the response is handled by the
        // callback below.
        CallNetUtil.connNet(activity,null,dateilReq,
                "getUserDetail",
                UserService.class,
                UserInfoEntity.class,20,
                new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                        UserInfoEntity detailEntity = (UserInfoEntity) entity;
                        // On a failed response both fields keep their earlier values.
                        if(detailEntity.isIsSuccess()){
                            companyInfo = detailEntity.getResponseData().isCompanyInfo();
                            hrStatus = detailEntity.getResponseData().getHrStatus();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text1:{
                Intent intent = new Intent(activity,MainActivity.class);
                // With CLEAR_TOP, activities stacked above an existing MainActivity in the task
                // are closed, this one included. The key source carries "oneFragment".
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("source","oneFragment");
                startActivity(intent);
            }break;
            case R.id.text2:{
                // Without a jobId the tap does nothing.
                if(mJobId != -1){
                    Intent intent1 = new Intent(activity, PostDetailActivity.class);
                    intent1.putExtra("jobId",mJobId);
                    startActivity(intent1);
                }
            }break;
            case R.id.text3:{
                //继续发布，首先判断HR状态
                switch (hrStatus){
                    case 0:
                    case 2://未认证或认证失败
                        showNoVerifyDialog();
                        break;
                    case 1://审核中
                        showVerifingDialog();
                        break;
                    case 3://已认证
                        if(companyInfo){
                            startActivity(new Intent(activity, EditPostActivity.class));
                        }else {
                            showAlterDialog();
                        }
                        break;
                }
            }break;
        }
    }
    private void showAlterDialog(){
        new CustomDialog.Builder(activity)
                .setTitle("企业信息填写不完整")
                .setMessage("你的企业信息填写不完整，会影响招聘信用度，是否需要完成信息填写")
                .setNegativeButton("暂不填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining leaves the user on this screen with a toast, the same as the
                        // negative button of the not-verified dialog.
                        activity.showToast("只能发布一个职位");
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(activity,EditCompanyHomeActivity.class));
                    }
                }).create().show();
    }
    //正在认证中
    private void showVerifingDialog(){
        new CustomDialog.Builder(activity)
                .setTitle("HR认证正在审核")
                .setMessage("发布多个职位，需要你的HR信息\n你的HR信息正在审核，请耐心等待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).create().show();
    }
    //未认证或认证失败
    protected void showNoVerifyDialog(){
        new CustomDialog.Builder(activity)
                .setTitle("HR")
                .setMessage("你的HR信息未认证，只能发布一个职位")
                .setNegativeButton("暂不认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.showToast("只能发布一个职位");
                    }
                })
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(activity,HRsDocActivity2.class));
                    }
                }).create().show();
    }
}
