/*
 * Shows a wallet address taken from the "address" intent extra as a QR code, with the launcher
 * icon drawn at its center and the address as text below it. A copy control puts the address on
 * the clipboard. Views are bound through xUtils annotations, and onCreate runs initListener, which
 * checks the address, renders the code and resizes the content panel.
 */
package app.velnezo.com.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ScConstant;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_create_qrcode1)
public class WalletQrcodeActivity extends BaseActivity {

    @ViewInject(R.id.headView)
    HeadView2 headView;

    @ViewInject(R.id.iv_QR_code)
    ImageView iv_QR_code;


    @ViewInject(R.id.ll_contentPanel)
    LinearLayout llContentPanel;

    @ViewInject(R.id.tvAddress)
    TextView tvAddress;

    @ViewInject(R.id.tvCopy)
    TextView tvCopy;


    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    private void initListener() {

        headView.getTxvTitle().setText("钱包账户");
        headView.getIbtReturn().setOnClickListener(v -> {
            finish();
        });
        // A missing or empty address shows a toast and closes the screen before any code is drawn.
        url = getIntent().getStringExtra("address");
        if (TextUtils.isEmpty(url)) {
            showToast("无效二维码");
            finish();
        } else {

            // The QR bitmap is 400 by 400 pixels, with the launcher icon passed as the center
            // logo.
            Bitmap mBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            iv_QR_code.setImageBitmap(mBitmap);

            tvAddress.setText(url);

            int mWidth = DensityUtil.getScreenWidth();
            int mHeight = DensityUtil.getScreenHeight();
            int i = (int) (mWidth * 0.128);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContentPanel.getLayoutParams();

            // The panel gets side margins of 48, a top margin of 70, a bottom margin of 126 and a
            // height of 408. Horizontal values are converted with ScConstant's width-based helper
            // and vertical values with its height-based helper.
            params.setMargins(ScConstant.getWidthDp2px(48), ScConstant.getHeightDp2px(70), ScConstant.getWidthDp2px(48), ScConstant.getHeightDp2px(126));
            params.height = ScConstant.getHeightDp2px(408);
            llContentPanel.setLayoutParams(params);
        }
    }

    /**
     * xUtils binds clicks on tvCopy to this method.
     */
    @Event(value = {R.id.tvCopy})
    private void viewInjectOnClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopy:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", tvAddress.getText().toString().trim());
                cm.setPrimaryClip(clipData);
                activity.showToast("复制成功");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and the key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
