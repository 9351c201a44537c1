/*
 * Fills one application-record row per DeliverEntity. The position, wage, city, experience,
 * education, formatted apply time and applicant name come from the entity. The post, company and
 * status labels are fixed strings that are the same on every row. The avatar is loaded through
 * ImageUtils from one fixed address, not from a field of the entity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.DeliverEntity;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;

import java.util.ArrayList;
import java.util.List;

public class DeliverRecordAdapter extends MyRecycleAdapter {
    private List dataList = new ArrayList();
    private  int type;

    public DeliverRecordAdapter(Context context, List mDatas, int itemLayoutId,int type) {
            super(context, mDatas, itemLayoutId);
            this.dataList = mDatas;
            this.type = type;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
                // The item list must hold DeliverEntity objects, because anything else fails this
                // cast.
                DeliverEntity data = (DeliverEntity) itemData;
                holder.setText(R.id.post_name,data.getPosition());
                holder.setText(R.id.salary_tv,data.getWage());
                holder.setText(R.id.location_tv,data.getCity());
                holder.setText(R.id.experience_tv,data.getWorkexp());
                holder.setText(R.id.edu_tv,data.getEdu());
                // The raw apply time is passed through TimeUtis.paserTime before it is displayed.
                holder.setText(R.id.date_tv,TimeUtis.paserTime(data.getApplyed()));
                holder.setText(R.id.user_name,data.getName());
                //此处需要添加个人用户和公司的信息
                holder.setText(R.id.user_psot,"CEO");
                holder.setText(R.id.user_company,"百度公司");
                holder.setText(R.id.status_tv,"不匹配");
                app.velnezo.com.definedview.CustomImageView imageView = (app.velnezo.com.definedview.CustomImageView) holder.findViewById(R.id.user_head_im);
                String url = "http://npic7.edushi.com/cn/zixun/zh-chs/2016-02/06/e-2778152-s1454727379328.png";
                if(!TextUtils.isEmpty(url)){
                    ImageUtils.LoadNetImage(mContext,
                            url,imageView);
                }else {
                    holder.setImageResource(R.id.user_head_im, R.mipmap.user_info_head);
                }
    }



}
