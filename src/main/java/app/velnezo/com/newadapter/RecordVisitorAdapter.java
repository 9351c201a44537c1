/*
 * Binds records of companies that viewed the user into rows showing the company logo, company name
 * and viewing time. Tapping a row opens the company detail screen with that record's company id,
 * passed as a string.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PRecordEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

/**
 * 访问记录列表的Adapter
 */
public class RecordVisitorAdapter extends RecyclerView.Adapter<RecordVisitorAdapter.ViewHolder> {

    // 数据源 RecyclerView中存放的item
    public List<PRecordEntity.DataBean.ListBean> mShowItem = null;
    // 上下文
    private Context mContext;

    /**
     * 初始化构造器
     *
     * @param context 上下文
     * @param datas   数据
     */
    public RecordVisitorAdapter(Context context, List<PRecordEntity.DataBean.ListBean> datas) {
        // The list is stored by reference; getItemCount and onBindViewHolder read it directly.
        mShowItem = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.visitor_4record_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {// 这里面绑定数据
        final PRecordEntity.DataBean.ListBean dataBean=mShowItem.get(i);
        // The logo is loaded per row from the record's own URL at the 50, 50 size passed to
        // ImageUtils.
        ImageUtils.LoadNetImage(mContext,dataBean.getViewCompanyLogo(),viewHolder.iv_company_icon,50,50);
        viewHolder.tv_postion_name.setText(dataBean.getViewCompanyName());
        // Appends the view label to the time text, so "X" becomes "X 查看".
        viewHolder.tv_time_check.setText(String.format("%s 查看",dataBean.getViewTimeText()));



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built first, but an activity starts only in the non-empty branch.
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (dataBean != null) {
                    // The id is turned into text by string concatenation, so 42 becomes "42".
                    String companyId = dataBean.getViewCid()+"";
                    if (TextUtils.isEmpty(companyId)) {
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("company_id", companyId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        return mShowItem.size();  //返回数据数量
    }

    // HOLDER 每个项
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The position-name view shows the visiting company's name.
         */
        public TextView tv_postion_name, tv_time_check;
        public ImageView iv_company_icon;


        public ViewHolder(View view) {
            super(view);
            tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name);
            tv_time_check = (TextView) view.findViewById(R.id.tv_time_check);
            iv_company_icon=(ImageView)view.findViewById(R.id.iv_company_icon);

        }
    }
}
