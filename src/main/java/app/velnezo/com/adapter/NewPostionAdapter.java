/*
 * Binds one of two row kinds into the same item_newpostionfragment_list layout: job postings from
 * JobListEntity or talent profiles from TalentListEntity. The type field, fixed by the
 * constructor, chooses which kind. onCreateViewHolder makes each row root call back into onClick.
 * onBindViewHolder stores the bound entity as the row's tag, and onClick casts that tag back and
 * hands it to the registered OnRecyclerViewItemClickListener. Each bind fills the text fields,
 * using "未填写" or empty text where data is missing, and loads the icon or avatar. It also wires a
 * second click target: the company page for job rows, an IM chat for talent rows.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.JobListEntity;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class NewPostionAdapter extends RecyclerView.Adapter<NewPostionAdapter.ViewHolder> implements View.OnClickListener {


    //列表内数据
    public List<JobListEntity.DataBean> mShowItem = null;
    /**
     * Talent rows come from tList. It is filled only by the three-argument constructor and read
     * only when type is 1, so it stays null for job adapters, just as mShowItem stays null for
     * talent adapters.
     */
    public List<TalentListEntity.DataBeanX.DataBean> tList = null;
    /**
     * 自定义的recyclerview的Item监听事件
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * mContext is used for image loading, resources, toasts and starting activities. The chat
     * click also needs it to be a BaseActivity before it opens a chat.
     */
    private Context mContext;

    /**
     * This selects the row kind: 1 means talent rows from tList, and any other value means job
     * rows from mShowItem. getItemCount, onBindViewHolder and onClick all branch on it, so it has
     * to match the list that was supplied.
     */
    private int type = 0;

    /**
     * The job-list constructor leaves type at 0, so every row reads from datas and tList remains
     * null.
     */
    public NewPostionAdapter(Context context, List<JobListEntity.DataBean> datas) {
        mShowItem = datas;
        mContext = context;
    }

    /**
     * The talent-list constructor only uses datas when type is 1. Any other value sends reads to
     * mShowItem, which this constructor never sets.
     */
    public NewPostionAdapter(Context context, List<TalentListEntity.DataBeanX.DataBean> datas, int type) {
        mContext = context;
        tList = datas;
        this.type = type;
    }


    /**
     * onClick calls this listener directly, so it has to be set before rows can be tapped.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so every row root routed here takes the same path
        // whatever its id.
        switch (v.getId()) {
            default:
                // The tag is the entity stored by onBindViewHolder for the same type branch, so
                // the cast matches what was bound.
                if (type == 1)
                    mOnItemClickListener.onItemClick(v, (TalentListEntity.DataBeanX.DataBean) v.getTag());
                else
                    mOnItemClickListener.onItemClick2(v, (JobListEntity.DataBean) v.getTag());
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newpostionfragment_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // The adapter itself is registered once per created row, so a rebind only has to refresh
        // the tag and not the listener.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // city, edu and exp start at the placeholder text. The six values are written to the views
        // together after the type branch.
        String postionName = "", companyName = "", date = "", city = "未填写", edu = "未填写", exp = "未填写";

        if (type != 1) {
            final JobListEntity.DataBean dataBean = mShowItem.get(position);
            if (TextUtils.isEmpty(dataBean.getPosition())) {
                postionName = "未填写";
            } else {
                postionName = dataBean.getPosition();
            }


            if (TextUtils.isEmpty(dataBean.getName())) {
                companyName = "";
            } else {
                companyName = dataBean.getName();
            }

            if (TextUtils.isEmpty(dataBean.getCreated_text())) {
                date = "";
            } else {
                date = dataBean.getCreated_text();
            }

            if (TextUtils.isEmpty(dataBean.getProv())) {
                city = "未填写";
            } else {
                city = dataBean.getProv();
            }

            if (TextUtils.isEmpty(dataBean.getEducation())) {
                edu = "未填写";
            } else {
                edu = dataBean.getEducation();
            }

            if (TextUtils.isEmpty(dataBean.getWorkexp_data())) {
                exp = "未填写";
            } else {
                exp = dataBean.getWorkexp_data();
            }
            // An empty wagemax becomes "0", which selects the negotiable text below; an empty
            // wagemin only drops the lower bound. For wagemin "5" and wagemax "8" the text is "
            // 5K-8K". With wagemin empty it is " 8K". With wagemax empty or "0" it is "面议",
            // whatever wagemin holds.
            String wagemax = dataBean.getWagemax();
            if (TextUtils.isEmpty(wagemax)) {
                wagemax="0";
            }

            String wagemin = dataBean.getWagemin();
            if (TextUtils.isEmpty(wagemin)) {
                wagemin="";
            }

            if (wagemax.equals("0")) {
                viewHolder.tv_wage.setText("面议");
            } else {
                viewHolder.tv_wage.setText((wagemin.equals("") ? (" ") : (" " + wagemin + "K-")) + wagemax + "K");
            }



            // Job rows show the plain ImageView and hide the CustomImageView avatar, and the
            // talent branch does the opposite.
            viewHolder.iv_company_icon.setVisibility(View.VISIBLE);
            viewHolder.iv_company_icon1.setVisibility(View.GONE);
            //工作图片
            ImageUtils.LoadNetImage(mContext,dataBean.getImage(),viewHolder.iv_company_icon,50,50);
            // onClick reads this tag back and casts it to JobListEntity.DataBean.
            viewHolder.itemView.setTag(dataBean);
            // The bottom strip opens CompanyDetailActivity1 with the cid as the "company_id"
            // extra. With an empty cid it shows a toast instead and starts nothing.
            viewHolder.ll_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                    if (dataBean != null) {
                        String company_id = dataBean.getCid();
                        if (TextUtils.isEmpty(company_id)) {
                            Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                        } else {
                            intent.putExtra("company_id", company_id);
                            mContext.startActivity(intent);
                        }
                    }

                }
            });

        } else if (type == 1) {
            final TalentListEntity.DataBeanX.DataBean dataBean1 = tList.get(position);

            if (TextUtils.isEmpty(dataBean1.getPosition())) {
                postionName = "未填写";
            } else {
                postionName = dataBean1.getPosition();
            }

            if (TextUtils.isEmpty(dataBean1.getName())) {
                companyName = "";
            } else {
                companyName = dataBean1.getName();
            }

            if (TextUtils.isEmpty(dataBean1.getChanged())) {
                date = "";
            } else {
                date = dataBean1.getChanged();
            }
            // Status "2" shows only the province. Any other status, including an empty one,
            // combines province and city.
            String status = "";
            if (TextUtils.isEmpty(dataBean1.getStatus())) {
                status = "";
            } else {
                status = dataBean1.getStatus();
            }

            // Traced with prov "A" and city "B" the text is "A-B". With prov "A" and no city it is
            // "A未填写". With no prov and city "B" it is "B". With both empty it is "未填写". With
            // status "2" it is just "A", or "未填写" when prov is empty.
            if (status.equals("2")) {
                if (TextUtils.isEmpty(dataBean1.getProv())) {
                    city = "未填写";
                } else {
                    city = dataBean1.getProv();
                }
            } else {
                if (TextUtils.isEmpty(dataBean1.getProv())) {
                    if (TextUtils.isEmpty(dataBean1.getCity())) {
                        city = "未填写";
                    } else {
                        city = dataBean1.getCity();
                    }
                } else {
                    city = dataBean1.getProv() + (TextUtils.isEmpty(dataBean1.getCity()) ? ("未填写") : ("-" + dataBean1.getCity()));
                }

            }

            if (TextUtils.isEmpty(dataBean1.getEdu())) {
                edu = "未填写";
            } else {
                edu = dataBean1.getEdu();
            }

            if (TextUtils.isEmpty(dataBean1.getYear())) {
                exp = "未填写";
            } else {
                exp = dataBean1.getYear();
            }
            // The talent wage is shown unchanged after "¥ ", or as "面议" when it is empty. No K
            // suffix is added, unlike job rows.
            viewHolder.tv_wage.setText(TextUtils.isEmpty(dataBean1.getWage()) ? ("面议") : "¥ " + dataBean1.getWage());

            viewHolder.iv_company_icon.setVisibility(View.GONE);
            viewHolder.iv_company_icon1.setVisibility(View.VISIBLE);
            //头像

            ImageUtils.LoadNetImage(mContext,dataBean1.getAtourl(),viewHolder.iv_company_icon1,50,50);

            // onClick reads this tag back and casts it to TalentListEntity.DataBeanX.DataBean.
            viewHolder.itemView.setTag(dataBean1);
            // Tapping the name starts a chat with the talent. The talent's uid is compared with
            // the signed-in user's id from GlobalUtil, and a match only shows a toast. Otherwise
            // the phone number, or empty text if there is none, is the contact key: the avatar and
            // nick are saved under it. Only when mContext is a BaseActivity is imUpdate called and
            // the chat intent from MainActivity.mIMKit started.
            viewHolder.tv_company_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uid = GlobalUtil.getUserId(mContext);
                    if (dataBean1.getUid().contentEquals(uid)) {
                        Toast.makeText(mContext, "不能和自己聊天~", Toast.LENGTH_SHORT).show();
                    } else {
                        String photo1 = dataBean1.getAtourl();
                        String nick1 = dataBean1.getName();
                        String phone = TextUtils.isEmpty(dataBean1.getPhone()) ? "" : dataBean1.getPhone();
                        GlobalUtil.setContactAvatal(mContext, phone, photo1);
                        GlobalUtil.setContactNick(mContext, phone, nick1);
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).imUpdate(phone, nick1, photo1);
                            Intent intent = MainActivity.mIMKit.getChattingActivityIntent(phone);
                            ((BaseActivity) mContext).startActivity(intent);
                        }

                    }
                }
            });

            // setCompoundDrawables uses the bounds already set on the drawable, so the chat icon
            // gets bounds of its minimum size before it is placed to the right of the name.
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.item_chat_icon);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            viewHolder.tv_company_name.setCompoundDrawables(null, null, nav_up, null);

        }
        // Both row kinds share this tail, which writes the values resolved above. A new field
        // needs a default in the declaration and an assignment in each branch.
        viewHolder.tv_company_name.setText(companyName);
        viewHolder.tv_date.setText(date);
        viewHolder.tv_city.setText(city);
        viewHolder.tv_edu.setText(edu);
        viewHolder.tv_exp.setText(exp);
        viewHolder.tv_postion_name.setText(postionName);
    }

    @Override
    public int getItemCount() {
        // Counts only the list that matches type, because the other one is null.
        return type == 1 ? tList.size() : mShowItem.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_postion_name;//职位名称
        public TextView tv_company_name;//公司名称
        public TextView tv_date;//日期
        public TextView tv_city;//地址
        public TextView tv_edu;//学历
        public TextView tv_exp;//工作年限
        public TextView tv_wage;//薪资
        public LinearLayout ll_bottom;//底部
        public ImageView iv_company_icon;//公司icon
        public CustomImageView iv_company_icon1;//个人icon


        /**
         * The row's views are looked up once, when the row is created, so each bind only sets
         * values. The layout must hold a CustomImageView under iv_company_icon1, or the cast
         * fails.
         */
        public ViewHolder(View view) {
            super(view);
            tv_postion_name = (TextView) view.findViewById(R.id.tv_postion_name);
            tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
            tv_city = (TextView) view.findViewById(R.id.tv_city);
            tv_exp = (TextView) view.findViewById(R.id.tv_exp);
            tv_edu = (TextView) view.findViewById(R.id.tv_edu);
            tv_wage = (TextView) view.findViewById(R.id.tv_wage);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            iv_company_icon = (ImageView) view.findViewById(R.id.iv_company_icon);
            iv_company_icon1 = (CustomImageView) view.findViewById(R.id.iv_company_icon1);
        }
    }


    /**
     * 人才条目与职位条目的点击监听
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * onClick calls this for talent adapters (type 1), while onItemClick2 receives job rows.
         */
        void onItemClick(View view, TalentListEntity.DataBeanX.DataBean talent);

        void onItemClick2(View view, JobListEntity.DataBean job);


    }


}
