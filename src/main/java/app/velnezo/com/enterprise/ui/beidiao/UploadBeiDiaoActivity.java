/*
 * Shows the name and number passed in by the starting intent, and can send a login-confirmation
 * request that carries a code. initview reads the extras and sets up the title bar and upload
 * button. initdata then writes the extras into the text views, so the two must run in that order.
 * askLogin posts through the base class's connNet with request code 10, and handlerResult receives
 * the response under that code and reports it in a toast.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.AskLoginEntity;
import app.velnezo.com.enterprise.newrequest.AskLoginReq;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class UploadBeiDiaoActivity extends AvatarBaseActivity {
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    @Bind(R.id.bt_upload)
    Button btUpload;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.bd_number)
    TextView bdNumber;
    private String num;
    @Bind(R.id.tv_bd_name)
    TextView tvBdName;
    private String name;
    private PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initdata() {
        // The name extra is formatted into the bd_name string resource before it is shown.
        String bd_name = getString(R.string.bd_name, name);
        tvBdName.setText(bd_name);
        bdNumber.setText(num);
    }

    private void initview() {
        name = getIntent().getStringExtra("name");
        // The number is read under the key Num with a capital N, so the sender must use that exact
        // key.
        num = getIntent().getStringExtra("Num");
        headView.setTxvTitle("上传背调人简历");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadBeiDiaoActivity.this, CaptureActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The request carries the stored token and device id along with the code. 10 is the request
     * code that handlerResult below matches on.
     */
    public void askLogin(String code) {
        AskLoginReq loginReq = new AskLoginReq();
        loginReq.setAuthToken(GlobalUtil.getToken(this));
        loginReq.setDevice(GlobalUtil.getDevice(UploadBeiDiaoActivity.this));
        loginReq.setCode(code);
        connNet(null, loginReq, "askLogin", UserService.class, AskLoginEntity.class, 10);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        // The base class sees every result first; only code 10 gets handling here, and other codes
        // pass with no action.
        super.handlerResult(entity, request);
        switch (request) {
            case 10:
                AskLoginEntity askEntity = (AskLoginEntity) entity;
                if (askEntity.getIsSuccess()) {
                    showToast("操作成功");
                } else {
                    // A failure whose message is null or empty shows no toast at all.
                    if (!TextUtils.isEmpty(askEntity.getMessage())) {
                        showToast(askEntity.getMessage());
                    }

                }
                break;
        }


    }
}
