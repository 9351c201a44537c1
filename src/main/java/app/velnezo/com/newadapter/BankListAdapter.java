/*
 * Shows bank card entries in a RecyclerView and lets each one be deleted or, in pick mode, chosen.
 * Rows are inflated from activity_card_item and filled from the list mShowItem. A delete started
 * from a popup calls the server and, on success, removes the entry from that list and redraws.
 * Tapping a row in pick mode sends the card back to the calling screen and closes
 * BankListActivity.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.BankCarsEntity;
import app.velnezo.com.newui.BankListActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.LocationWatchUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    /**
     * Holds the very list passed to the constructor, not a copy. Deletions below therefore also
     * change the caller's list, and getItemCount follows it.
     */
    public List<BankCarsEntity.DataBeanX.DataBean> mShowItem = null;//展示的内容
    private Context mContext;

    public BankListAdapter(Context context, List<BankCarsEntity.DataBeanX.DataBean> mData) {
        this.mShowItem = mData;
        this.mContext = context;
    }

    @Override
    public BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_card_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankListAdapter.ViewHolder viewHolder, int i) {
        BankCarsEntity.DataBeanX.DataBean dataBean = mShowItem.get(i);
        ImageUtils.LoadNetImage(mContext, dataBean.getBankLogo(), viewHolder.user_head_im, 50, 50);
        ImageUtils.LoadNetImage(mContext, dataBean.getBankImg(), viewHolder.iv_bg);
        viewHolder.bank_name_tv.setText(dataBean.getBankName());
        viewHolder.post_name.setText(dataBean.getTypeFormat());
        try {
            // Masks the number to its first three and last four characters, so "1234567890123456"
            // shows as "123  ****  ****  ****  3456". A number shorter than four characters makes
            // substring throw; the catch only logs it, and tv_idno is not set for that row.
            String endNums = TextUtils.isEmpty(dataBean.getCardNum()) ? "" : dataBean.getCardNum().substring(dataBean.getCardNum().length() - 4);
            String startNums = TextUtils.isEmpty(dataBean.getCardNum()) ? "" : dataBean.getCardNum().substring(0, 3);
            viewHolder.tv_idno.setText(TextUtils.isEmpty(dataBean.getCardNum()) ? "" : String.format("%s  ****  ****  ****  %s", startNums, endNums));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tv_data.setText(String.format("添加日期：%s", dataBean.getCreateTime()));
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the context is a BankListActivity, which hosts the popup, owns the
                // network call and provides showToast.
                BankListActivity baseActivity = (BankListActivity) mContext;
                // handlerData is the popup's callback. It sends a GET to the delete endpoint with
                // the card's id and its full number.
                LocationWatchUtil watchUtil = new LocationWatchUtil(baseActivity, "删除", new LocationWatchUtil.CallBack() {
                    @Override
                    public void handlerData(Object result) {
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        builder.addParam("id", dataBean.getId())
                                .addParam("cardNum", dataBean.getCardNum())
                                .get().url(ApiName.getDelBankCard);
                        // Request code 2 tags this call. The handler ignores any result whose code
                        // is not 2 or whose body is not a String.
                        NewCallNetUtil.apiResponse(baseActivity, builder, 2, new NewCallNetUtil.HandlerResult() {
                            @Override
                            public void handlerResult(Object result, int requestCode) {
                                if (requestCode == 2 && result instanceof String) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result.toString());
                                        // A JSON code of 0 means success, and the toast shows the
                                        // "data" field; any other code shows "msg". A body that is
                                        // not valid JSON or lacks these fields only logs the
                                        // JSONException.
                                        if (jsonObject.getInt("code") == 0) {
                                            // Removes the card this row was bound to, then
                                            // redraws the whole list.
                                            mShowItem.remove(dataBean);
                                            notifyDataSetChanged();
                                            baseActivity.showToast(jsonObject.getString("data"));
                                        } else {
                                            baseActivity.showToast(jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
                watchUtil.showPopShare();
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in pick mode, when the host is a BankListActivity with takecash equal
                // to 1; otherwise a row tap does nothing.
                if (mContext instanceof BankListActivity) {
                    BankListActivity activity = (BankListActivity) mContext;
                    if (activity.takecash == 1) {
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        // The card travels as a Parcelable inside a Bundle stored under "bundle".
                        // It is returned with result code 1003 just before the activity finishes.
                        bundle.putParcelable("BankCarsEntity", dataBean);
                        i.putExtra("bundle", bundle);
                        activity.setResult(1003, i);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder in the constructor, so binding only sets their
         * contents.
         */
        public TextView bank_name_tv, tv_idno, tv_data, post_name, tv_edit;
        public CustomImageView iv_bg, user_head_im;

        public ViewHolder(View view) {
            super(view);
            bank_name_tv = view.findViewById(R.id.bank_name_tv);
            post_name = view.findViewById(R.id.post_name);
            tv_edit = view.findViewById(R.id.tv_edit);
            tv_idno = view.findViewById(R.id.tv_idno);
            tv_data = view.findViewById(R.id.tv_data);
            iv_bg = view.findViewById(R.id.iv_bg);
            user_head_im = view.findViewById(R.id.user_head_im);
        }
    }
}
