/*
 * Lists blocked company keywords, each with a close button that asks the user to confirm
 * unblocking. On confirm, it calls deleteItem on the hosting ShieldingCompanyActivity with the
 * item id converted to an int.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personentity.ShieldingCompanyEntity;
import app.velnezo.com.person.ui.hefiles.ShieldingCompanyActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.GlobalUtil;

import java.util.List;

public class ShieldingCompanyAdapter extends MyRecycleAdapter {

    public ShieldingCompanyAdapter(Context context, List<ShieldingCompanyEntity.DataBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }


    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TextView photos_name = holder.findViewById(R.id.tv_company);
        TextView tv_close = holder.findViewById(R.id.tv_close);
        // Items must be ShieldingCompanyEntity.DataBean.ListBean; a null or empty keyword shows as
        // blank text.
        ShieldingCompanyEntity.DataBean.ListBean bean = (ShieldingCompanyEntity.DataBean.ListBean) itemData;
        photos_name.setText(TextUtils.isEmpty(bean.getKeyword()) ? "" : bean.getKeyword());
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastClick1 flags as rapid repeats are ignored, so repeated
                // taps are not handled here.
                if (!Utils.isFastClick1()) {
                    // The confirmation only appears when the adapter's context is a
                    // ShieldingCompanyActivity; under any other host the button does nothing.
                    if (mContext instanceof ShieldingCompanyActivity) {
                        final ShieldingCompanyActivity activity = (ShieldingCompanyActivity) mContext;
                        // Of the dialog callbacks, only clickBtn1 acts; it is the confirm path.
                        // The other buttons and callBackMessage do nothing.
                        GlobalUtil.setCommonTipsMethod(mContext, "取消屏蔽", "确定要取消屏蔽的公司吗？", new DownLoadInterFace() {
                            @Override
                            public void clickBtn0() {

                            }

                            @Override
                            public void clickBtn1() {
                                // The id arrives as a string and must be numeric: "12" becomes 12,
                                // while a non-numeric id throws NumberFormatException here.
                                activity.deleteItem(Integer.parseInt(bean.getId()));
                            }

                            @Override
                            public void clickBtn2() {

                            }

                            @Override
                            public void clickBtn3() {

                            }

                            @Override
                            public Object callBackMessage(Object data) {
                                return null;
                            }
                        });

                    }
                }
            }
        });
    }
}
