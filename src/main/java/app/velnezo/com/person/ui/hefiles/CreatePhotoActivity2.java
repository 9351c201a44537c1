/*
 * Screen for creating a new album from a title, a description and a visibility choice, which it
 * then saves to the server. The title and description rows open EditTextActivity with request
 * codes 10 and 20, and onActivityResult copies the returned text into the matching TextView when
 * the result code is 200. The visibility row opens a selection dialog whose item ids 1–3 are
 * stored in index; index is both the status sent to the server and, minus one, the position of the
 * label in permissions. The header's save view runs savedata, which validates and sends the
 * request under code 1001. handlerResult then returns the title and album id on success and closes
 * the screen.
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
import app.velnezo.com.person.personrequest.CreateAlbumReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class CreatePhotoActivity2 extends BaseActivity implements View.OnClickListener,
        CallNetUtil.NewHandlerResult {

    /**
     * Visibility labels; the label at position i corresponds to status value i + 1, as built in
     * initPermissionList.
     */
    private static String[] permissions = {"所有人可见", "好友可见", "自己可见"};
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
     * 1-based visibility status. It defaults to 1 (the first label) and becomes -1 if a permission
     * result arrives without its extra.
     */
    public int index = 1;
    private List<DataBean> permissionList = new ArrayList<>();
    private String mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_created_photos);
        ButterKnife.bind(this);
        initView();
        initPermissionList();
        initListener();
    }

    /**
     * Clearing first keeps the list at exactly three entries if this runs again. For example, the
     * label at position 1 becomes a DataBean with id 2.
     */
    private void initPermissionList() {
        permissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(new DataBean(permissions[i], i + 1));
        }
    }

    private void initListener() {
        mHeadView.getTvCancel().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("新建相册");
        mHeadView.setLeftText("取消");
        mHeadView.setTxvExt("保存");
        // Converts the 1-based status to an array position, so the default index 1 shows
        // permissions[0].
        tvPermission.setText(permissions[index - 1]);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getTvCancel().setTextColor(getResources().getColor(R.color.color_blue));
    }

    /**
     * Checks run in a fixed order: emoji in the title, then emoji in the description, then an
     * empty title, then no visibility choice. Only the first failure is reported. Both texts are
     * trimmed, so a title of only spaces counts as empty.
     */
    private void savedata() {
        mTitle = tvTitle.getText().toString().trim();
        String name = tvDescribe.getText().toString().trim();

        // The status is sent as the string form of index, e.g. "2" for the second label.
        String permission = String.valueOf(index);
        String uid = String.valueOf(GlobalUtil.getUserId(this));
        if (CheckTextFormatUtil.containsEmoji(mTitle)) {
            showToast("相册名称请勿输入特殊符号");
        } else if (CheckTextFormatUtil.containsEmoji(name)) {
            showToast("相册描述请勿输入特殊符号");
        } else if (TextUtils.isEmpty(mTitle)) {
            showToast("请填写相册名称");
        } else if (index == -1) {
            showToast("请选择权限");
        } else {
            CreateAlbumReq req = new CreateAlbumReq();
            req.setTitle(mTitle);
            req.setUid(uid);
            req.setDepict(name);
            req.setStatus(permission);
            // Request code 1001 routes the server response to the 1001 case of handlerResult.
            CallNetUtil.connNewDetailNet(activity, req, "saveMyAlbum", PersonUserService.class, 1001, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the child screen returns 200; the request codes match
        // those passed in onClick.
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
                        // A missing extra yields -1. The shown label is then left as it was, but
                        // savedata will refuse to save until a valid choice is made.
                        index = data.getIntExtra("permissionStatus", -1);
                        if (index != -1) {
                            tvPermission.setText(permissions[index - 1]);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Row clicks come here through the binder, and header clicks through initListener. The switch
     * tells them apart by view id.
     */
    @OnClick({R.id.rl_title, R.id.rl_describe, R.id.rl_permission})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title:
                // Request code 10 is what onActivityResult uses to put the edited text into
                // tvTitle.
                EditTextActivity.showEditableActivity(activity, tvTitle, "标题", "请输入相册标题", 10, 6, 0);
                break;
            case R.id.rl_describe:
                EditTextActivity.showEditableActivity(activity, tvDescribe, "描述", "简要的描述相册", 20, 0, 0);
                break;
            case R.id.rl_permission:
                GlobalUtil.hideSoftKeyboard(activity);
                // The dialog's item ids are the 1-based values from initPermissionList, so the
                // chosen id goes straight into index.
                showDataSelectDialog("权限", tvPermission, permissionList,
                        new OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int dataId) {
                                index = dataId;
                            }
                        });
                break;
            case R.id.tv_cancel:
                // On cancel, result code 100 is returned without an Intent, unlike a successful
                // save, which attaches title and albumId.
                setResult(100);
                finish();
                break;
            case R.id.txv_ext:
                savedata();
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                // Status 1 means the album was created; the response data is read as the new
                // album's id string.
                if (entity.getStatus() == 1) {
                    String data = (String) entity.getData();
                    Intent intent = new Intent();
                    intent.putExtra("title", mTitle);
                    intent.putExtra("albumId", data);
                    // Sets a shared static flag to "3" before returning, so other code reading
                    // ReqConstant sees it after this screen closes.
                    ReqConstant.H5_REFRESH_TAG = "3";
                    setResult(100, intent);
                }
                // The server message is shown and the screen closes whatever the status, so a
                // failed save also finishes, with no result set.
                showToast(entity.getMsg());
                finish();
                break;

        }
    }
}
