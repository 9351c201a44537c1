/*
 * Shows the details of one transaction record passed in the intent as the parcelable "ethBean",
 * together with the "changeType" and "type" extras. When changeType is below 1, the value is
 * converted from wei to ether, the fee is computed from gas, and a QR code of the transaction's
 * etherscan address is drawn. Otherwise the value is shown as given, the fee as 0.0000, and the QR
 * code and copy link are hidden. Clicks on the copy link, the two addresses and the hash are
 * routed by xUtils to viewInjectOnClick, which copies the matching text.
 */
package app.velnezo.com.ui.wallet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.EthEntity;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.wallet.BaseTrans;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.web3j.utils.Convert;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_record_detail)
public class RecordDetailActivity extends BaseActivity {
    @ViewInject(R.id.headView)
    private HeadView2 headView;
    @ViewInject(R.id.tv_amount)
    private TextView tvAmount;
    @ViewInject(R.id.tv_PayParty)
    private TextView tvPayParty;
    @ViewInject(R.id.tv_collection)
    private TextView tvCollection;
    @ViewInject(R.id.tv_traNum)
    private TextView tvTraNum;
    @ViewInject(R.id.tv_block)
    private TextView tvBlock;
    @ViewInject(R.id.tv_time)
    private TextView tvTime;
    @ViewInject(R.id.tv_cost)
    private TextView tvCost;
    @ViewInject(R.id.tv_note)
    private TextView tvNote;
    @ViewInject(R.id.iv_QR_code)
    private ImageView ivQRcode;
    @ViewInject(R.id.tv_error)
    private TextView tvError;
    @ViewInject(R.id.tvCopy)
    private TextView tvCopy;
    @ViewInject(R.id.iv_type)
    private ImageView ivType;
    /*transaction hash*/
    private String mHash = "";
    /**
     * Defaults to -1 when the extra is absent, which selects the below-1 branches.
     */
    private int changeType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        headView.setTxvTitle("交易记录");
        headView.getIbtReturn().setOnClickListener(v -> finish());
    }

    private void initData() {
        EthEntity.ResultBean bean = getIntent().getParcelableExtra("ethBean");
        changeType = getIntent().getIntExtra("changeType", -1);
        String type = getIntent().getStringExtra("type");
        // With no bean, every view keeps its layout default and the hash stays empty.
        if (bean != null) {
            mHash = bean.getHash();
            String eth = "";
            String cost = "";
            try {
                // Wei divided by 10^18 always terminates, so this division needs no rounding. For
                // example, "1500000000000000000" becomes 1.5.
                BigDecimal value = new BigDecimal(bean.getValue());
                eth = value.divide(new BigDecimal("1000000000000000000")).toString();

                // Because value and fee share one try, a bad value also leaves cost empty.
                BigDecimal mGasPrice = new BigDecimal(bean.getGasPrice());
                BigDecimal mGasUsed = new BigDecimal(bean.getGasUsed());
                // The fee is gasUsed times gasPrice in wei, shown in ether as a plain string. For
                // example, 21000 × 20000000000 = 420000000000000 wei, which is 0.00042.
                cost = Convert.fromWei(mGasUsed.multiply(mGasPrice), Convert.Unit.ETHER).toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The amount is shown large and the type after it in grey.
            tvAmount.setText(Html.fromHtml(String.format("<font><big>%s</big></font>" +
                    "<font color='#909ba3'> <smal>%s</smal></font>", changeType >= 1 ? bean.getValue() : eth, type)));
            // An empty string is shown when BaseTrans.hasOxSuf returns empty for the address;
            // otherwise the text shown is the hasPlus0xSuf result.
            tvPayParty.setText(String.format("%s", TextUtils.isEmpty(BaseTrans.hasOxSuf
                    (bean.getFrom())) ? "" : BaseTrans.hasPlus0xSuf(bean.getFrom())));
            tvCollection.setText(String.format("%s", TextUtils.isEmpty(BaseTrans.hasOxSuf
                    (bean.getTo())) ? "" : BaseTrans.hasPlus0xSuf(bean.getTo())));
            tvCost.setText(String.format("%s %s", changeType >= 1 ? "0.0000" : cost, "ETH"));
            tvNote.setText(bean.getInput());
            tvTraNum.setText(bean.getHash());
            tvBlock.setText(bean.getBlockNumber());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A timestamp of 10 digits or fewer is read as seconds and padded with "000" to
                // milliseconds. For example, "86400" becomes 86400000. Longer values are used as
                // milliseconds.
                StringBuffer buffer = new StringBuffer(bean.getTimeStamp());
                if (bean.getTimeStamp().length() <= 10) {
                    buffer.append("000");
                }
                long lt = new Long(buffer.toString());
                Date date = new Date(lt);
                tvTime.setText(format.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the exact string "1" marks a failed transaction. That case shows a tappable
            // note that opens a help page in CommonAgentActivity, along with the failed icon.
            if (bean.getIsError().equals("1")) {
                tvError.setText(Html.fromHtml(String.format("交易失败有多种原因，<font color='#35c7b7'>了解详情</font>")));
                tvError.setOnClickListener(v -> {
                    String urlPath = String.format("https://token.im/support/questions/tx-timeout-or-failed?locale=zh-CN");
                    CommonAgentActivity.getInstance(activity, urlPath, true);
                });
                tvError.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.drawable.failed_icon);
            } else {
                tvError.setVisibility(View.GONE);
                ivType.setImageResource(R.drawable.success_icon);
            }

            // The QR code is 80dp square and carries the launcher icon as its centre logo.
            if (changeType < 1) {
                // QR code linking to the transaction on etherscan
                Bitmap mBitmap = CodeUtils.createImage(String.format("https://etherscan.io/tx/%s", mHash),
                        DensityUtil.dip2px(80), DensityUtil.dip2px(80), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                ivQRcode.setImageBitmap(mBitmap);
            } else {
                // INVISIBLE rather than GONE keeps the space these views take up in the layout.
                ivQRcode.setVisibility(View.INVISIBLE);
                tvCopy.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The copy link copies the etherscan address built from mHash. The other three copy their
     * displayed text only when it is not empty after trimming.
     */
    @Event({R.id.tvCopy, R.id.tv_PayParty, R.id.tv_collection, R.id.tv_traNum})
    private void viewInjectOnClick(View v) {

        switch (v.getId()) {
            case R.id.tvCopy:
                copyField("", String.format("https://etherscan.io/tx/%s", mHash));
                break;
            case R.id.tv_PayParty:
                String PayParty = tvPayParty.getText().toString().trim();
                if (!TextUtils.isEmpty(PayParty)) {
                    copyField("", PayParty);
                }
                break;
            case R.id.tv_collection:
                String collection = tvCollection.getText().toString().trim();
                if (!TextUtils.isEmpty(collection)) {
                    copyField("", collection);
                }
                break;
            case R.id.tv_traNum:
                String traNum = tvTraNum.getText().toString().trim();
                if (!TextUtils.isEmpty(traNum)) {
                    copyField("", traNum);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
