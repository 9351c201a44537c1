/*
 * Screen that collects an album title, a description and a visibility level, then submits them as
 * a new album. Tapping the title or description row opens EditTextActivity, and its text comes
 * back through onActivityResult under request codes 10 and 20. The permission row opens a
 * selection dialog that writes the chosen id into index. savedata validates the fields and sends a
 * CreateAlbumReq through CallNetUtil under request code 1001, and the reply arrives in
 * handlerResult. After a successful reply the activity returns result 100 with the title and album
 * id.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.ItemEntity;
import app.velnezo.com.person.personrequest.CreateAlbumReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/*
*       创建一个新的相册.
* */
public class RepeatCreatePhotoActivity extends BaseActivity implements View.OnClickListener ,CallNetUtil.NewHandlerResult{

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @Bind(R.id.tv_permission)
    TextView tvPermission;
    @Bind(R.id.rl_permission)
    RelativeLayout rlPermission;

    /**
     * Labels for levels 1 to 3; level n is shown as permissions[n - 1], so index must stay within
     * 1..3 whenever a label is displayed.
     */
    private static String[] permissions = {"所有人可见", "好友可见", "自己可见"};
    /**
     * Selected visibility level, sent as the jurisdiction. It starts at 1, the first label, and
     * becomes -1 when a permission result carries no value.
     */
    public int index = 1;
    /**
     * Title captured at save time and read again in handlerResult to fill the returned Intent.
     */
    private String mTitle;
    /**
     * Dialog entries that pair each label with an id, so the ids match the values index can take.
     */
    private List<DataBean> permissionList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_created_photos);
        // Must follow setContentView so that the views exist, and must precede initView and
        // initListener, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initPermissionList();
        initListener();
    }

    private void initPermissionList() {
        permissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            // Ids start at 1, not 0; for example, i = 2 gives the third label with id 3.
            permissionList.add(new DataBean(permissions[i], i + 1));
        }
    }

    private void initListener() {
        // Both header buttons share this activity's onClick, which tells them apart by view id.
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("新建相册");
        mHeadView.setTxvExt("保存");
        tvPermission.setText(permissions[index - 1]); //对应的权限文字显示
    }

    private void savedata() {
        // The checks run in order and stop at the first failure, showing a single toast; the
        // request is sent only when every check passes.
        mTitle = tvTitle.getText().toString().trim();
        String desc = tvDescribe.getText().toString().trim();
        // Converted before validation, but a value of -1 is rejected below, so it is never sent.
        String cameraPermission = String.valueOf(index);
        String uid = String.valueOf(GlobalUtil.getUserId(RepeatCreatePhotoActivity.this));
        if (TextUtils.isEmpty(mTitle)) {
            showToast("请填写相册名称");
        } else if (CheckTextFormatUtil.containsEmoji(mTitle)){
            showToast("相册名称请勿输入特殊符号");
        }else if (TextUtils.isEmpty(desc)) {
            showToast("相册描述不能为空");
        }else if (CheckTextFormatUtil.containsEmoji(desc)){
            showToast("相册描述请勿输入特殊符号");
        } else if (index == -1) {
            showToast("请选择权限");
        } else {
            CreateAlbumReq createAlbumReq = new CreateAlbumReq();
            createAlbumReq.setTitle(mTitle);
            createAlbumReq.setIntroduce(desc);
            createAlbumReq.setJurisdiction(cameraPermission);
            // The reply is delivered to handlerResult on this activity with request code 1001.
            CallNetUtil.connIDCardNet(activity,createAlbumReq,"addPhotoAlbum", PersonUserService.class,1001,this);
        }
    }


    /**
     * 获取从EditTextActivity返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; the request code then picks which field to fill.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    tvTitle.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 20:
                    tvDescribe.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 30:
                    if (data != null) {
                        // A missing extra yields -1, which returns before the label lookup would
                        // index out of range; savedata then refuses to save until a level is
                        // chosen.
                        index = data.getIntExtra("permissionStatus", -1);// 相册权限:1:所有人可见;2:好友可见;3:自己可见
                        if (index == -1) {
                            return;
                        }
                        tvPermission.setText(permissions[index - 1]);
                    }
                    break;
            }
        }
    }

    /**
     * Butterknife attaches only the three rows here; header clicks reach this method through
     * initListener.
     */
    @OnClick({R.id.rl_title, R.id.rl_describe, R.id.rl_permission})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                setResult(101);
                finish();
                break;
            case R.id.rl_title:
                // Request code 10 routes the edited text back to tvTitle in onActivityResult; the
                // description row below uses 20 the same way for tvDescribe.
                EditTextActivity.showEditableActivity(activity, tvTitle, "标题", "请输入相册标题", 10, 6, 0);
                break;
            case R.id.rl_describe:
                EditTextActivity.showEditableActivity(activity, tvDescribe, "描述", "简要的描述相册", 20, 0, 0);
                break;
            case R.id.rl_permission:
                GlobalUtil.hideSoftKeyboard(activity);
                showDataSelectDialog("权限", tvPermission, permissionList, new BaseActivity.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int dataId) {
                        // dataId is the id of the chosen DataBean, 1 to 3 as built in
                        // initPermissionList, so it can be used directly as index.
                        index = dataId;
                    }
                });
                break;
            case R.id.txv_ext:
                savedata();
                break;
            default:
                break;
        }

    }

    @Override
    public void handlerResult(BaseResponse baseResponse, int requestCode) {
        switch (requestCode){
            case 1001: //新建相册
                // Status 1 marks success; any other status skips the result, but still shows the
                // message and closes the screen.
                if (baseResponse.getStatus()==1){
                    // The generic payload is serialized to JSON and parsed back to turn it into an
                    // ItemEntity. If parsing yields null, the method returns before the toast and
                    // finish, so the screen stays open.
                    String data = activity.mGson.toJson(baseResponse.getData());
                    ItemEntity itemEntity = GsonUtils.parseJson(data, ItemEntity.class);
                    if (null==itemEntity){
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("title", mTitle);
                    // A missing album id is sent as an empty string rather than null.
                    intent.putExtra("albumId", TextUtils.isEmpty(itemEntity.getAlbum_id())?"":itemEntity.getAlbum_id());

                    /**
                     *  设置是H5借口还是原生的操作标记
                     */
                    ReqConstant.H5_REFRESH_TAG = "3";
                    // Result 100 tells the caller that an album was created, while the back branch
                    // returns 101.
                    setResult(100, intent);
                }

                // Runs for success and failure alike, so any 1001 reply that reaches this point
                // closes the screen.
                showToast(baseResponse.getMsg());
                finish();
                break;
        }
    }
}
