/*
 * Lists lock records, showing each sender address, amount and raw timestamp, and unlocks an
 * address when a row is tapped and confirmed. The unlock runs as a chain of steps. First, a GET
 * fetches the nonce for the adapter's fromAddr. Next, a LockAccount is built from the token, the
 * tapped row's address, that nonce and a fixed payload, and it is signed with the current user's
 * private key. Finally, its JSON is POSTed to the unlock endpoint. The host must be a
 * LockAddrActivity, which supplies the progress dialog, the toasts and Gson. handlerInterface is
 * called with two nulls once the server reports success.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.EthEntity;
import app.velnezo.com.newui.LockAddrActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.EthSignUtil;
import app.velnezo.com.util.wallet.LockAccount;

import java.math.BigDecimal;
import java.security.SignatureException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LockAddrAdapter extends RecyclerView.Adapter<LockAddrAdapter.ViewHolder> {
    Context mContext;
    List<EthEntity.ResultBean> list;
    HandlerInterface handlerInterface;
    /**
     * tokenName goes into every unlock request. fromAddr is the address whose nonce is fetched,
     * not the tapped row's address.
     */
    String tokenName,fromAddr;
    public LockAddrAdapter(Context context, List<EthEntity.ResultBean> data,String addr,String token, HandlerInterface handlerInterface) {
        this.mContext=context;
        this.list=data;
        this.fromAddr=addr;
        this.tokenName=token;
        this.handlerInterface=handlerInterface;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lock_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EthEntity.ResultBean bean=list.get(position);
        // Binding throws a ClassCastException when the adapter lives in any context other than
        // LockAddrActivity.
        LockAddrActivity activity= (LockAddrActivity) mContext;
        try {
            holder.tv_addr.setText(bean.getFrom());
            // A value that BigDecimal cannot parse throws and skips the balance, while the address
            // set above stays. No scaling is applied, so the raw value is shown in plain notation.
            BigDecimal big=new BigDecimal(bean.getValue());
            holder.tv_balance.setText(String.format("%s", big.toPlainString()));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The timestamp is shown exactly as received, with no date formatting.
        holder.tv_time.setText(bean.getTimeStamp());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's sender address is the account to unlock, and it also appears in
                // the confirmation dialog.
                String addr=bean.getFrom();
                if(mContext!=null){

                    String msg="账户地址："+"<br>"+addr;
                    DialogUtil.schedulTipsAlert(activity, "<font>"+msg+"</font>", "确定解锁该账户?","确定", 0, new HandlerInterface() {
                        @Override
                        public void callBack(Object current, Object result) {
                            // The progress dialog opens only after the user confirms. It is
                            // removed on the nonce error branch or when the unlock response
                            // arrives.
                            activity.showProgressDialog();
                            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                            builder.addParam("addr", fromAddr).get().url(ApiName.getNonce);
                            NewCallNetUtil.apiResponse(mContext, builder, 10991, (response, requestCode) -> {
                                    // Request codes 10991 and 100 tag the two calls. Each callback
                                    // acts only on its own code and only when the body is a
                                    // String.
                                    if(requestCode==10991&&response instanceof String){
                                        try {
                                            JSONObject object = new JSONObject(response.toString());
                                            // A code of 0 means success, and data then holds the
                                            // nonce as an int. Any other code shows the server's
                                            // message instead.
                                            if(object.getInt("code")==0){
                                                int nonce=object.getInt("data");
                                                LockAccount lockAccount=new LockAccount();
                                                lockAccount.setToken(tokenName);
                                                lockAccount.setAddr(addr);
                                                lockAccount.setNonce(nonce);
                                                // The payload is the bytes of a fixed text, encoded
                                                // with the platform default charset.
                                                lockAccount.setData("解锁".getBytes());
                                                try {
                                                    // The signature covers lockAccount.toString() after
                                                    // token, address, nonce and data are set, and only
                                                    // then is it stored with setSign. Those fields must
                                                    // therefore be filled before this call.
                                                    byte[] signed = EthSignUtil.getSign(lockAccount.toString(), GlobalUtil.getUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity)));
                                                    lockAccount.setSign(signed);
                                                    // Serialized with the activity's Gson, so the JSON
                                                    // field names follow LockAccount's fields.
                                                    String jsonStr = activity.mGson.toJson(lockAccount);
                                                    BaseOkHttpClient.Builder postBuilder = BaseOkHttpClient.newBuilder();
                                                    postBuilder.jsonParameter(jsonStr).post().url(ApiName.postUnLockAccount);
                                                    NewCallNetUtil.apiResponse(mContext, postBuilder, 100, (unlockResponse, unlockCode) -> {
                                                            if(unlockResponse instanceof String&&unlockCode==100){
                                                                try {
                                                                    activity.removeProgressDialog();
                                                                    JSONObject resultObject = new JSONObject(unlockResponse.toString());
                                                                    // On success, shows a toast and calls
                                                                    // handlerInterface with two nulls so the owner can
                                                                    // react.
                                                                    if(resultObject.getInt("code")==0){
                                                                        activity.showToast("解锁成功 ");
                                                                        handlerInterface.callBack(null,null);
                                                                    }else{
                                                                        activity.showToast(resultObject.getString("message"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                    });
                                                } catch (SignatureException e) {
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                activity.removeProgressDialog();
                                                activity.showToast(object.optString("message"));
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                            });

                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_addr, tv_balance;
        public View line_view;
        public ViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_addr = (TextView) view.findViewById(R.id.tv_addr);
            tv_balance = (TextView) view.findViewById(R.id.tv_balance);
            line_view=view.findViewById(R.id.line_view);
        }

    }
}
