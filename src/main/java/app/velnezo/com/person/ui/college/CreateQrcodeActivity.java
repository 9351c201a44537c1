/*
 * Shows a QR code built from the part of the intent's url after "qrcode/text/", together with the
 * user's name, company name and cached avatar. All setup runs in initListener after binding.
 * Tapping the outer layout or pressing back closes the screen.
 */
package app.velnezo.com.person.ui.college;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 功能描述：二维码
 */

public class CreateQrcodeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.fl_layout)
    LinearLayout mFlLayout;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.company_name_tv)
    TextView company_name_tv;
    @Bind(R.id.iv_QR_code)
    ImageView iv_QR_code;
    private ListDataSave dataSave = null;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qrcode);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        dataSave = ListDataSave.getInstance(activity, "data_name_field");
        url = getIntent().getStringExtra("url");
        // For example "a/qrcode/text/abc" splits into "a/" and "abc", and "abc" is encoded.
        String[] arrUrl = url.split("qrcode/text/");
        // On this path the method returns without finish, so the screen stays open with no QR
        // image and no tap-to-close listener.
        if (arrUrl.length < 2 || TextUtils.isEmpty(arrUrl[1])) {
            showToast("无效二维码");
            return;
        }
        String mUrl = arrUrl[1];
        if (TextUtils.isEmpty(mUrl)) {
            showToast("无效二维码");
            finish();
            return;
        }
        mFlLayout.setOnClickListener(this);
        // Encodes the text as a 400 by 400 pixel bitmap with no centre logo.
        Bitmap mBitmap = CodeUtils.createImage(mUrl, 400, 400, null);
        iv_QR_code.setImageBitmap(mBitmap);
        // The avatar URL comes from the "data_name_field" store under key "user_head_im",
        // defaulting to an empty string.
        String tAvatar = (String) dataSave.getDataField("user_head_im", "");
        user_name_tv.setText(GlobalUtil.getUserName(this));
        company_name_tv.setText(GlobalUtil.getCompanyName(this));
        ImageUtils.LoadNetImage(activity, tAvatar, user_head_im, 76, 76);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_layout:
                GlobalUtil.hideSoftKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes first and then still passes the key to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
