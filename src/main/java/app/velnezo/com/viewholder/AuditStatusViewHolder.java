/*
 * Fills one row of a token-issue audit list from a CloudProjectEntity DataBean and lets the
 * reviewer approve or reject it. convert writes the initiator's avatar, name, position and
 * company, the token name, the time and the amount, then picks the row's click behaviour from
 * getStatus. For reviewable rows a click opens a DialogUtil alert whose callback calls
 * auditFundIssue. That method posts the choice and, on success, asks a hosting WalletAuditActivity
 * to change view using the index stored by the callback. The holder keeps the context, position
 * and index between convert and the network reply.
 */
package app.velnezo.com.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newui.NewFootPrintListActivity;
import app.velnezo.com.newui.WalletAuditActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RecyclerItemViewId(R.layout.audit_status_item)
public class AuditStatusViewHolder extends BaseModelRecyclerAdapter.ViewHolder<CloudProjectEntity.DataBeanX.DataBean> {


    @Bind(R.id.name)
    TextView tvName;
    @Bind(R.id.iv_arrows_right)
    ImageView iv_arrows_right;
    @Bind(R.id.user_head_im)
    CustomImageView user_head_im;// 头像

    // Activity context
    private Context mContext = null;

    @Bind(R.id.tv_phone)
    TextView tv_phone; //职位丨公司
    @Bind(R.id.tv_status)
    TextView tv_status; // 申请创建
    @Bind(R.id.tv_result_status)
    TextView tv_result_status;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_errorState)
    TextView tv_errorState; // 错误原因
    public int   position;

    /**
     * Value handed to WalletAuditActivity.changeView after a successful submit; it stays -1 until
     * a dialog callback on this holder sets it to 0 for status 0 rows or 2 for status 2 to 6 rows.
     */
    private int index = -1;
    private View itemView;

    public AuditStatusViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void convert(CloudProjectEntity.DataBeanX.DataBean item, BaseModelRecyclerAdapter adapter,Context context, int positon) {
        // The context is kept in a field because the click dialogs and the network callback in
        // auditFundIssue run later; the dialogs cast it to Activity, so the adapter must pass an
        // Activity.
        this.mContext = context;
        this.position = positon;
        String error = item.getOuterRespTranslation();
        tv_errorState.setText(error);
        ImageUtils.LoadNetImage(mContext, item.getInitiatorAvatarPhoto(), user_head_im,50, 50);
        tvName.setText(item.getInitiatorName());
        iv_arrows_right.setVisibility(View.VISIBLE);
        tv_status.setText(String.format("申请创建：%s", item.getTokenName()));
        tv_time.setText(String.format("%s", item.getCreateTime()));
        String tPosition =  item.getPosition();
        String tCompany =  item.getCompany();
        // Position and company are joined with 丨, skipping empty ones: both set gives
        // <font>A</font><font>丨</font><font>B</font>, shown as A丨B; one set gives just that value;
        // none gives empty text.
        List<String> arr = new ArrayList();
        if (!TextUtils.isEmpty(tPosition)){
            arr.add(tPosition);
        }
        if (!TextUtils.isEmpty(tCompany)){
            arr.add(tCompany);
        }
        int length = arr.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                buffer.append(String.format("<font>%s</font>", arr.get(i)));
            } else {
                buffer.append(String.format("<font>%s</font><font>%s</font>", arr.get(i), "丨"));
            }
        }
        tv_phone.setText(Html.fromHtml(buffer.toString().trim()));
        String  auditName =  String.format("通证名称：%s %s",  item.getTokenName(),item.getTokenSymbol());
        String  targTotal =  String.format("发行总量：%s",  item.getTargetTokenCoinTotal().toPlainString());
        // Clears any listener left from a recycled row, so only status 0 and status 2 to 6 get a
        // click handler below; status 1 and negative values stay unclickable.
        itemView.setOnClickListener(null);
        // Worked cases: status 0 takes this branch with index 0, status 4 takes the inner branch
        // below with index 2, and status 7 or above shows the approved time and has no click.
        if (item.getStatus() == 0){
            tv_result_status.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(v -> {
                if (!Utils.isFastClick1()) {
                    DialogUtil.isNeutralBtn = true;
                    DialogUtil.schedulTipsAlert((Activity) mContext, "<font>"+auditName+"<br>"+targTotal+"</font>", "审核通过", "通过", 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object current, Object result) {
                            index = 0;
                            // Choosing the dialog's neutral button sends status 2 to
                            // auditFundIssue; every other callback result sends status 1.
                            if ((current instanceof String) &&  current.equals("neutralBtn")){  // 中性按钮
                                auditFundIssue(item,2);
                            }else
                            auditFundIssue(item,1);
                        }
                    });
                }
            });
            tv_account.setText(String.format("%s  %s",item.getTargetTokenCoinTotal(),item.getTokenSymbol()));
        }else if (item.getStatus() > 6){
            tv_result_status.setVisibility(View.VISIBLE);
            tv_result_status.setText(Html.fromHtml(String.format("审核通过：<font color='#29a1f7'>通过</font><br>%s",item.getAuditTime())));
            tv_account.setText(Html.fromHtml(String.format("<font color='#29a1f7'>%s</font>  %s",item.getTargetTokenCoinTotal(),item.getTokenSymbol())));
        }else {
            if (item.getStatus() >= 2 ) {
                tv_result_status.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener(v -> {
                    if (!Utils.isFastClick1()) {
                        DialogUtil.isNeutralBtn = true;
                        DialogUtil.schedulTipsAlert((Activity) mContext, "<font>" + auditName + "<br>" + targTotal + "</font>", "审核通过", "通过", 0, new HandlerInterface() {
                            @Override
                            public void callBack(Object current, Object result) {
                                index = 2;
                                if ((current instanceof String) && current.equals("neutralBtn")) {  // 中性按钮
                                    auditFundIssue(item, 2);
                                } else
                                    auditFundIssue(item, 1);
                            }
                        });
                    }
                });
                tv_account.setText(String.format("%s  %s", item.getTargetTokenCoinTotal(), item.getTokenSymbol()));
            } else {
                tv_result_status.setVisibility(View.INVISIBLE);
            }
        }
       // Avatar taps open the initiator's footprint list; Utils.isFastClick1 drops repeated taps,
       // and the userId extra is added only when the initiator id differs from the id GlobalUtil
       // resolves for the signed-in phone.
       user_head_im.setOnClickListener(v -> {
            if (!Utils.isFastClick1()) {
                Intent intent = new Intent(context, NewFootPrintListActivity.class);
                // 自己不传
                if (GlobalUtil.getUserId7(context, GlobalUtil.getUserPhone(context)) != item.getInitiatorUserId()) {
                    intent.putExtra("userId",item.getInitiatorUserId());
                }
                context.startActivity(intent);
            }
        });

    }

    /**
     * Posts the row's id and the chosen status to ApiName.postAuditFundIssue under request code
     * 100, and handles the reply in the callback given to NewCallNetUtil.
     */
    private void auditFundIssue(CloudProjectEntity.DataBeanX.DataBean bean,int status) {
        NewCallNetUtil.apiResponse(mContext, true, BaseOkHttpClient.newBuilder()
                .addParam("id",bean.getId())
                .addParam("status",status)
                .post().url(ApiName.postAuditFundIssue), 100, (response, requestCode) -> {

            // Only a String reply for request code 100 is parsed. Code 0 shows a success toast and
            // refreshes a WalletAuditActivity host through changeView(index), any other code shows
            // the server's msg, and malformed JSON is only printed.
            if (response instanceof String && requestCode == 100) {
                try {
                    JSONObject json = new JSONObject(response.toString());
                    int code = json.getInt("code");
                    if (code == 0) {
                        Toast.makeText(mContext,"审核已提交成功，请稍后查看",Toast.LENGTH_LONG).show();
                        if (mContext instanceof  WalletAuditActivity) {
                            WalletAuditActivity auditActivity = (WalletAuditActivity)mContext;
                            auditActivity.changeView(index);
                        }
                    }else{
                        Toast.makeText(mContext,json.getString("msg"),Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
