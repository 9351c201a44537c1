/*
 * Fills one row of the application-record list from an AppRecordEntity and wires its taps to the
 * hosting screen. convert runs once per row. It writes position, company, city, experience,
 * education, date and a wage range into the bound views, loads or resets the company logo, then
 * picks a button bar from the record's interviewed, confirmed and evaluated flags. Taps either
 * start an activity or call click1 to click4 on the AppRecordActivity passed in as the context.
 * The @Bind fields must be filled by the binder before convert runs.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.AppRecordEntity;
import app.velnezo.com.person.ui.company.CompanyDetailActivity1;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.resume.AppRecordActivity;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_app_record_list_activity)
public class AppRecordListViewHolder extends BaseModelRecyclerAdapter.ViewHolder<AppRecordEntity>
{

    @Bind(R.id.tv_postion_name)
    TextView    tvPostionName;
    @Bind(R.id.linearLayout)
    LinearLayout    linearLayout;
    @Bind(R.id.tv_city)
    TextView    tvCity;
    @Bind(R.id.tv_exp)
    TextView    tvExp;
    @Bind(R.id.tv_edu)
    TextView    tvEdu;
    @Bind(R.id.ll_city)
    LinearLayout    llCity;
    @Bind(R.id.tv_wage)
    TextView    tvWage;
    @Bind(R.id.tv_date)
    TextView    tvDate;
    @Bind(R.id.ll_money)
    LinearLayout    llMoney;
    @Bind(R.id.iv_company_icon)
    CustomImageView    ivCompanyIcon;
    @Bind(R.id.tv_company_name)
    TextView            tvCompanyName;
    @Bind(R.id.ll_bottom)
    LinearLayout    llBottom;
    @Bind(R.id.rl_item)
    RelativeLayout    rlItem;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.ll_left)
    RelativeLayout llLeft;


    @Bind(R.id.btn_center)
    Button btnCenter;
    @Bind(R.id.ll_center)
    RelativeLayout llCenter;


    @Bind(R.id.btn_right)
    Button    btnRight;
    @Bind(R.id.ll_right)
    RelativeLayout    llRight;

    @Bind(R.id.ll_btn3)
    LinearLayout llBtn3;

    @Bind(R.id.ll_btn2_btn_left)
    Button llBtn2BtnLeft;

    @Bind(R.id.ll_btn2_rl_left)
    RelativeLayout llBtn2RlLeft;

    @Bind(R.id.ll_btn2_btn_right)
    Button llBtn2BtnRight;

    @Bind(R.id.ll_btn2_rl_right)
    RelativeLayout llBtn2RlRight;

    @Bind(R.id.ll_btn2)
    LinearLayout llBtn2;

    @Bind(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Reassigned on every convert; click listeners read it at tap time, so they use the context
     * from this holder's latest convert.
     */
    private Context    mContext    = null;
    /**
     * Row index from the most recent convert call.
     */
    public  int        position;

    public AppRecordListViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void convert(final AppRecordEntity item, BaseModelRecyclerAdapter adapter, Context context, int positon)
    {
        mContext = context;
        position = positon;
        // The context must be an AppRecordActivity, otherwise this cast throws ClassCastException.
        // The holder therefore works only inside that screen, and the listeners below capture this
        // reference.
        final  AppRecordActivity activity = (AppRecordActivity) mContext;
        // Placeholder text for missing position, city, experience and education; company name and
        // date fall back to an empty string instead.
        String pewNull = "未填写";
        String educationNull = "未填写";
        String createNull = "未填写";
        // TextUtils.isEmpty treats null and "" alike, so an absent field and an empty one both get
        // the fallback.
        String positionName = TextUtils.isEmpty(item.getPosition()) ? pewNull  : item.getPosition();
        String companyName = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        String date = TextUtils.isEmpty(item.getCreated_text()) ? "" : item.getCreated_text();
        // The city label is filled from the province field.
        String city = TextUtils.isEmpty(item.getProv()) ? pewNull : item.getProv();
        String education =TextUtils.isEmpty(item.getEducation()) ? educationNull : item.getEducation();
        String createTime = TextUtils.isEmpty(item.getWorkexp_data()) ? createNull : item.getWorkexp_data();
        String maxWage =  item.getWagemax();
        // An empty or null max wage becomes "0", so it is shown as negotiable and the min wage is
        // ignored.
        maxWage = TextUtils.isEmpty(maxWage) ? "0" : maxWage;
        String minWage =  item.getWagemin();
        minWage = TextUtils.isEmpty(minWage) ? "" : minWage;
        // A max wage of "0" means the salary is negotiable
        if (maxWage.equals("0"))
        {
            tvWage.setText("面议");
        }
        else
        {
            // The min part is prefixed only when present: min "5" and max "8" give "5K-8K"; an
            // empty min with max "10" gives "10K".
            tvWage.setText(
                    (minWage.equals("") ? ""  : (minWage + "K-"))
                    + maxWage + "K");
        }
        tvPostionName.setText(positionName);
        tvCompanyName.setText(companyName);
        // The else branch matters for reused holders: without it, a row with no image would keep
        // the previous row's logo.
        if (!TextUtils.isEmpty(item.getImage()))
        {
            ImageUtils.LoadNetImage(mContext, item.getImage(), ivCompanyIcon);
        }
        else
        {
            ivCompanyIcon.setImageResource(R.drawable.company_logo);
        }
        tvDate.setText(date);
        tvCity.setText(city);
        tvExp.setText(createTime);
        tvEdu.setText(education);
        // Tapping the bottom area opens the company detail screen with the entity's cid as
        // "company_id"; an empty cid shows a short toast instead.
        llBottom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, CompanyDetailActivity1.class);
                if (item != null)
                {
                    String   id     = item.getCid();
                    if ( TextUtils.isEmpty(id)){
                        Toast.makeText(mContext, "暂无主页~", Toast.LENGTH_SHORT).show();
                    }else{
                        intent.putExtra("company_id", id);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // Tapping the row opens the post detail screen with the job id, going through the
        // activity's changeActivity rather than startActivity.
        rlItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, PostDetailActivity2.class);
                intent.putExtra("job_id", item.getJid());
                activity.changeActivity(intent);
            }
        });

        // The flags are compared with equals on these strings. is_interviewed must therefore be
        // non-null, and is_confirmed and is_evaluated must be non-null whenever is_interviewed is
        // not "0".
        String is_interviewed = item.getIs_interviewed();
        String is_evaluated = item.getIs_evaluated();
        String is_confirmed = item.getIs_confirmed();
         //情况1: 当前状态还没面试
        if ( is_interviewed.equals("0")){
            llBtn2.setVisibility(View.GONE);
            llBtn3.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            llCenter.setVisibility(View.GONE);
            llRight.setVisibility(View.VISIBLE);

            btnRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已面试");
            btnRight.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.click1(item.getId());
                }
            });
            //情况2: 当前状态是面试了
        }else if (is_confirmed.equals("0") && is_evaluated.equals("0")){
            llBtn2.setVisibility(View.GONE);
            llBtn3.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.VISIBLE);
            llCenter.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已入职");
            btnRight.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.click2(item.getId());
                }
            });

            btnCenter.setEnabled(true);
            btnCenter.setText("未入职");
            btnCenter.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.click3(item.getId());
                }
            });

            btnLeft.setEnabled(true);
            btnLeft.setText("去评价");
            btnLeft.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Evaluation is keyed by the company id (cid), not the record id, and is
                    // refused with a toast when cid is empty.
                    String   id     = item.getCid();
                    if ( TextUtils.isEmpty(id)){
                        Toast.makeText(mContext, "暂无法评论~", Toast.LENGTH_SHORT).show();
                    }else{
                        activity.click4(id);
                    }
                }
            });
            //情况2: 当前状态是面试了
        }else if (is_confirmed.equals("0") && is_evaluated.equals("1")){
            llBtn2.setVisibility(View.GONE);
            llBtn3.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.VISIBLE);
            llCenter.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已入职");
            btnRight.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.click2(item.getId());
                }
            });

            btnCenter.setEnabled(true);
            btnCenter.setText("未入职");
            btnCenter.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    activity.click3(item.getId());
                }
            });

            btnLeft.setEnabled(false);
            btnLeft.setText("已评价");
        }else {//情况3: 当前状态是已入职或者未入职
            // A confirmed value of "1" or "2" swaps to the two-button bar and only relabels its
            // right button; no listener is set on that button here.
            if (is_confirmed.equals("1")){
                llBtn2.setVisibility(View.VISIBLE);
                llBtn3.setVisibility(View.GONE);
                llBtn2BtnRight.setText("未入职");
            }else if (is_confirmed.equals("2")){
                llBtn2.setVisibility(View.VISIBLE);
                llBtn3.setVisibility(View.GONE);
                llBtn2BtnRight.setText("已入职");
            }
            // Any is_evaluated other than "0" counts as evaluated and disables the left button.
            // "0" gives it the same cid-based evaluation tap as the three-slot bar.
            if ( is_evaluated.equals("0")){
                llBtn2BtnLeft.setEnabled(true);
                llBtn2BtnLeft.setText("去评价");
                llBtn2BtnLeft.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        String   id     = item.getCid();
                        if ( TextUtils.isEmpty(id)){
                            Toast.makeText(mContext, "暂无法评论~", Toast.LENGTH_SHORT).show();
                        }else{
                            activity.click4(id);
                        }
                    }
                });
            }else{
                llBtn2BtnLeft.setEnabled(false);
                llBtn2BtnLeft.setText("已评价");
            }
        }

    }

}
