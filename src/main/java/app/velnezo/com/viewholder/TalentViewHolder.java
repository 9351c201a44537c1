/*
 * Fills one row of a talent list from a TalentListEntity bean and makes the row open a web page
 * when tapped. convert turns null or empty bean strings into fallbacks and builds a location label
 * from province and city. It hands that label, the experience and the education to setYearEdu,
 * which sizes the dividers and the strip holding those three texts. It then loads the avatar, sets
 * the remaining texts and attaches the click handler. convert must store the context before
 * calling setYearEdu, which reads mContext for its dp conversions.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_talent_list)
public class TalentViewHolder extends BaseModelRecyclerAdapter.ViewHolder<TalentListEntity.DataBeanX.DataBean> {
    @Bind(R.id.user_img)
    CustomImageView userImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_dao_value)
    TextView tvDaoValue;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_exp)
    TextView tvExp;
    @Bind(R.id.tv_edu)
    TextView tvEdu;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_item)
    LinearLayout rlItem;
    @Bind(R.id.tv_line1)
    TextView tv_line1;
    @Bind(R.id.tv_line2)
    TextView tv_line2;

    @Bind(R.id.ll_cityExpEdu)
    LinearLayout ll_cityExpEdu;
    /**
     * Assigned at the start of every convert; setYearEdu depends on it, so it is only valid once
     * convert has run.
     */
    private Context mContext=null;
    /**
     * Overwritten with convert's positon argument on every bind.
     */
    public int position;

    public TalentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final TalentListEntity.DataBeanX.DataBean item, BaseModelRecyclerAdapter adapter, final Context context, int positon) {
        mContext=context;
        position=positon;
        String name, salary, daoValue, time;
        // This placeholder applies only to the name; the other texts fall back to "" or their own
        // defaults.
        String pewNull = "未填写";

        name = TextUtils.isEmpty(item.getName())? pewNull :item.getName();

        // TextUtils.isEmpty treats null and "" alike, so each of these locals ends up non-null.
        time = TextUtils.isEmpty(item.getChanged())?"":item.getChanged();
        String status=TextUtils.isEmpty(item.getStatus())?"":item.getStatus();
       String edu=TextUtils.isEmpty(item.getEdu())?"":item.getEdu();
       String workexpData=TextUtils.isEmpty(item.getYear())?"":item.getYear();
       String prov="";


       // With status "2" only the province is shown and city is ignored. Otherwise city alone
       // gives the city, province alone gives the province, and both give "prov-city" (province
       // "A", city "B" yields "A-B"). If neither is set, prov stays "".
       if(status.equals("2")){

           prov=TextUtils.isEmpty(item.getProv())?"":item.getProv();

       }else if(TextUtils.isEmpty(item.getProv())&&!TextUtils.isEmpty(item.getCity())) {
            prov=item.getCity();
        }else if(!TextUtils.isEmpty(item.getProv())&&TextUtils.isEmpty(item.getCity())){
            prov=item.getProv();
        }else if(!TextUtils.isEmpty(item.getProv())&&!TextUtils.isEmpty(item.getCity())){
            prov=String.format("%s-%s",item.getProv(),item.getCity());
        }
        // Must follow the mContext assignment above because setYearEdu converts dp to pixels with
        // it.
        setYearEdu(prov,workexpData,edu);
        daoValue = item.getDvalue();
        if(!TextUtils.isEmpty(daoValue)){
            // replace strips every ".0" occurrence, so a value such as "85.0" displays as "85".
            if(daoValue.contains(".0")){
                daoValue=daoValue.replace(".0","");
            }
        }

        // A missing value still shows the label, with 0 after it.
        daoValue = TextUtils.isEmpty(daoValue) ? "刀值：0" : "刀值：" + daoValue;
        salary = item.getWage();
        salary = TextUtils.isEmpty(salary) ? "面议" : salary;
        final String avatar = item.getAtourl();
        // Loads the avatar URL into userImg, passing 50 and 50 as the size arguments.
        ImageUtils.LoadNetImage(context, avatar, userImg, 50, 50);
        tvName.setText(name);
        tvSalary.setText(salary);
        tvDaoValue.setText(daoValue);
        tvTime.setText(time);
        // A new listener is set on each bind, so a recycled holder opens the page for the bean it
        // currently shows. It captures the final item and context.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read again at click time from the captured bean rather than reused
                // from the bind-time local.
                String status=TextUtils.isEmpty(item.getStatus())?"":item.getStatus();
                // Status "2" opens the import page with the candidate uid, the current user id and
                // token; %s formats the boolean false as the text "false".
                if(status.equals("2")){
                //导入简历

                    String murlPath = String.format("https://h5.recruit.example/" +"index/importresume?uid=%s&mid=%s&authToken=%s&applyer=%s",
                            item.getUid(),GlobalUtil.getUserId(context), GlobalUtil.getToken(context),false);
                    GlobalUtil.jumpH5Activity(context,murlPath,false);
                }else{
                    // talent archive page; hr is true when the user's identity is "c"

                    ReqConstant.INT_UID=item.getUid();
                    // The candidate uid is first written to the static ReqConstant.INT_UID, shared
                    // state that outlives this row. The URL then carries uid, user id, token, the
                    // hr boolean rendered as "true" or "false", and the login phone.
                    String urlPath = String.format("https://h5.recruit.example/" +"index/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                            item.getUid(),GlobalUtil.getUserId(context), GlobalUtil.getToken(context),GlobalUtil.getUserIdentity(context).equals("c"),
                            GlobalUtil.getUserLoginPhone(context));
                    // The same false flag is passed as in the import branch.
                    GlobalUtil.jumpH5Activity(context,urlPath,false);

                }

            }
        });

    }
    /**
     * Eight branches cover each empty or non-empty combination of city, experience and education.
     * Divider one (tv_line1) appears only when city and experience are both present. Divider two
     * appears when education is present together with city or experience. A shown divider is 0.5dp
     * wide with 8dp side margins; a hidden one has width 0 and no margins.
     */
    private void setYearEdu(String city,String workexpData,String edu){


        int dp8 = DensityUtil.dip2px(mContext, 8);

        int dp0_5 = DensityUtil.dip2px(mContext, 0.5f);
        // These casts need each view's parent to be a LinearLayout; other params types throw
        // ClassCastException.
        LinearLayout.LayoutParams tv_line1Params = (LinearLayout.LayoutParams) tv_line1.getLayoutParams();
        LinearLayout.LayoutParams tv_line2Params = (LinearLayout.LayoutParams) tv_line2.getLayoutParams();
        LinearLayout.LayoutParams cityExpEduParams = (LinearLayout.LayoutParams) ll_cityExpEdu.getLayoutParams();

        // Here the divider widths are left at 0.5dp, but height 0 collapses the whole strip, so
        // nothing shows.
        if (TextUtils.isEmpty(city)&&TextUtils.isEmpty(workexpData)&&TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            tv_line2Params.setMargins(0, 0,  0, 0);
            tv_line1Params.width = dp0_5;
            tv_line2Params.width = dp0_5;

            cityExpEduParams.height=0;
            tvCity.setText("");
            tvExp.setText("");
            tvEdu.setText("");
        } else if (!TextUtils.isEmpty(city)&&TextUtils.isEmpty(workexpData)&&TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            tv_line2Params.setMargins(0, 0,  0, 0);
            tv_line1Params.width = 0;
            tv_line2Params.width = 0;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, restoring the strip after a recycled row
            // had collapsed it.
            cityExpEduParams.height=-2;
            tvCity.setText(city);
            tvExp.setText("");
            tvEdu.setText("");
        }else if (TextUtils.isEmpty(city)&&!TextUtils.isEmpty(workexpData)&&TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            tv_line2Params.setMargins(0, 0,  0, 0);
            tv_line1Params.width = 0;
            tv_line2Params.width = 0;
            cityExpEduParams.height=-2;
            tvCity.setText("");
            tvExp.setText(workexpData);
            tvEdu.setText("");
        }else if (!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(workexpData)&&TextUtils.isEmpty(edu)) {
            // City and experience only: just the first divider separates them; the second is
            // hidden because education is empty.
            tv_line1Params.setMargins(dp8, 0, dp8, 0);
            tv_line2Params.setMargins(0, 0,  0, 0);
            tv_line1Params.width = dp0_5;
            tv_line2Params.width = 0;
            cityExpEduParams.height=-2;
            tvCity.setText(city);
            tvExp.setText(workexpData);
            tvEdu.setText("");
        }else if (TextUtils.isEmpty(city)&&TextUtils.isEmpty(workexpData)&&!TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            tv_line2Params.setMargins(0, 0,  0, 0);
            tv_line1Params.width = 0;
            tv_line2Params.width = 0;
            cityExpEduParams.height=-2;
            tvCity.setText("");
            tvExp.setText("");
            tvEdu.setText(edu);
        }else if (!TextUtils.isEmpty(city)&&TextUtils.isEmpty(workexpData)&&!TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            // With experience empty, the second divider alone sits between city and education.
            tv_line2Params.setMargins(dp8, 0,  dp8, 0);
            tv_line1Params.width = 0;
            tv_line2Params.width = dp0_5;
            cityExpEduParams.height=-2;
            tvCity.setText(city);
            tvExp.setText("");
            tvEdu.setText(edu);
        }else if (TextUtils.isEmpty(city)&&!TextUtils.isEmpty(workexpData)&&!TextUtils.isEmpty(edu)) {
            tv_line1Params.setMargins(0, 0, 0, 0);
            tv_line2Params.setMargins(dp8, 0,  dp8, 0);
            tv_line1Params.width = 0;
            tv_line2Params.width = dp0_5;
            cityExpEduParams.height=-2;
            tvCity.setText("");
            tvExp.setText(workexpData);
            tvEdu.setText(edu);
        }else if (!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(workexpData)&&!TextUtils.isEmpty(edu)) {
            // All three present: both dividers show.
            tv_line1Params.setMargins(dp8, 0, dp8, 0);
            tv_line2Params.setMargins(dp8, 0,  dp8, 0);
            tv_line1Params.width = dp0_5;
            tv_line2Params.width = dp0_5;
            cityExpEduParams.height=-2;
            tvCity.setText(city);
            tvExp.setText(workexpData);
            tvEdu.setText(edu);
        }
        // The params objects were edited in place; reapplying them triggers a new layout. Every
        // branch sets every margin, width, height and text, so a recycled row carries over nothing
        // from its last bean.
        tv_line1.setLayoutParams(tv_line1Params);
        tv_line2.setLayoutParams(tv_line2Params);
        ll_cityExpEdu.setLayoutParams(cityExpEduParams);


    }
}
