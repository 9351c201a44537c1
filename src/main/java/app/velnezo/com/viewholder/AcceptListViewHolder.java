/*
 * Fills one row of the accepted-candidate list and chooses its action buttons from three status
 * strings on the entity. convert copies name, salary, score, area, experience, education and time
 * into the text views, using fallback text when a value is empty, and loads the avatar. It then
 * casts the context to AcceptListActivity and wires the buttons to that activity's click1 to
 * click4, passing the item's aid, or its uid for evaluation. Rows still awaiting a decision use
 * the three-slot row llBtn3; rows whose confirmed status is "1" or "2" switch to the two-slot row
 * llBtn2.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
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
import app.velnezo.com.person.personentity.AcceptListEntity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

/**录用了名单HolderView
 *
 */
@RecyclerItemViewId(R.layout.item_accept_list_activity)
public class AcceptListViewHolder extends BaseModelRecyclerAdapter.ViewHolder<AcceptListEntity> {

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
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.ll_left)
    RelativeLayout llLeft;
    @Bind(R.id.btn_center)
    Button btnCenter;
    @Bind(R.id.ll_center)
    RelativeLayout llCenter;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.ll_right)
    RelativeLayout llRight;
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
     * Position handed to the latest convert call; the holder only stores it.
     */
    public int position;
    /**
     * Set on each convert call so the click listeners can show their Toast with the current
     * context.
     */
    private Context mContext = null;

    public AcceptListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final AcceptListEntity item, final BaseModelRecyclerAdapter adapter, final Context context, int positon) {
        mContext = context;
        position = positon;

        // The cast throws ClassCastException unless the context passed in is an
        // AcceptListActivity; every button callback goes through this activity.
        final AcceptListActivity activity = (AcceptListActivity) mContext;

        // Placeholder for empty name, education and experience; area uses the same literal written
        // inline.
        final String pewNull="未填写";

        final String name;
        if (TextUtils.isEmpty(item.getName()))
            name=pewNull;
        else
            name=item.getName();

        // Unlike the other fields, a missing creation text shows as an empty string rather than
        // the placeholder.
        final String createdText;
        if(TextUtils.isEmpty(item.getCreated_text()))
            createdText="";
        else
            createdText=item.getCreated_text();

        final String prov;
        if(TextUtils.isEmpty(item.getArea()))
            prov="未填写";
        else
            prov=item.getArea();

        final String edu;
        if(TextUtils.isEmpty(item.getEdu()))
            edu=pewNull;
        else
            edu=item.getEdu();

        final String workexpData;
        if(TextUtils.isEmpty(item.getYear()))
            workexpData=pewNull;
        else
            workexpData=item.getYear();

        // The score always carries its label, so an empty value reads as the label followed by 0
        // rather than the placeholder.
        final String daoValue;
        if(TextUtils.isEmpty(item.getDvalue()))
            daoValue="刀值：0";
        else
            daoValue="刀值："+item.getDvalue();

        // An empty wage falls back to a negotiable-salary label instead of the placeholder.
        final String salary;
        if(TextUtils.isEmpty(item.getWage()))
            salary="面议";
        else
            salary=item.getWage();

        String avatar = item.getAtourl();
        // The avatar URL is passed as is, empty or not, and loaded at 50 by 50.
        ImageUtils.LoadNetImage(context, avatar, userImg, 50, 50);

        tvName.setText(name);
        tvSalary.setText(salary);
        tvDaoValue.setText(daoValue);
        tvCity.setText(prov);
        tvExp.setText(workexpData);
        tvEdu.setText(edu);
        tvTime.setText(createdText);
        // openHeFiles receives the item's name, replaced by an empty string when missing, together
        // with the uid; the avatar URL is not passed here.
        String imgUrl = item.getName();
        if (TextUtils.isEmpty(imgUrl)) imgUrl = "";
        userImg.openHeFiles(imgUrl, item.getUid());


        // These are compared by calling equals on the value itself, so is_interviewed must be
        // non-null, and the other two must be non-null whenever is_interviewed is not "0".
        final String is_interviewed = item.getIs_interviewed();  //是否面试
        final String is_evaluated = item.getHr_evaluated();       //是否评价   0 未评价  1已评价
        final String is_confirmed = item.getIs_confirmed();       //是否确认入职

        // Checked first, so a row that is not interviewed shows only the right button whatever its
        // confirmed and evaluated values; clicking it passes aid to click1.
        if (is_interviewed.equals("0")) {    //未面试
            llBtn2.setVisibility(View.GONE);
            llBtn3.setVisibility(View.VISIBLE);


            llLeft.setVisibility(View.GONE);
            llCenter.setVisibility(View.GONE);
            llRight.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已面试");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.click1(item.getAid());
                }
            });

        } else if (is_confirmed.equals("0") && is_evaluated.equals("0")) {    //未确认入职   未评价
            //全部显示
            llBtn2.setVisibility(View.GONE);
            // Example: interviewed "1", confirmed "0", evaluated "0" lands here and shows all
            // three slots: right calls click2, center calls click3, and left opens evaluation.
            llBtn3.setVisibility(View.VISIBLE);

            llLeft.setVisibility(View.VISIBLE);
            llCenter.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已入职");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.click2(item.getAid());
                }
            });


            btnCenter.setEnabled(true);
            btnCenter.setText("未入职");
            btnCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.click3(item.getAid());
                }
            });


            // Evaluation needs the uid rather than aid; an empty uid shows a short Toast and calls
            // nothing on the activity.
            btnLeft.setEnabled(true);
            btnLeft.setText("去评价");
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uid = item.getUid();
                    if(TextUtils.isEmpty(uid)){
                        Toast.makeText(mContext, "暂无法评论~", Toast.LENGTH_SHORT).show();
                    }else
                        activity.click4(uid);//去评价
                }
            });
        } else if (is_confirmed.equals("0") && is_evaluated.equals("1")) {   //未确认入职  已评价
            //全部显示
            llBtn2.setVisibility(View.GONE);
            // Same layout as the branch above, but evaluation is already done, so the left slot is
            // relabelled and disabled.
            llBtn3.setVisibility(View.VISIBLE);

            llLeft.setVisibility(View.VISIBLE);
            llCenter.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);

            btnRight.setEnabled(true);
            btnRight.setText("已入职");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.click2(item.getAid());
                }
            });
            btnCenter.setEnabled(true);
            btnCenter.setText("未入职");
            btnCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.click3(item.getAid());
                }
            });
            // No new listener is set; being disabled keeps the button from firing any listener it
            // still holds.
            btnLeft.setEnabled(false);
            btnLeft.setText("已评价");
        } else {
            //确认入职
            if (is_confirmed.equals("1")) {   //未入职
                // Reached when interviewed is not "0" and the pair is not confirmed "0" with
                // evaluated "0" or "1", for example confirmed "2". Only "1" and "2" switch to the
                // two-slot row and set its right label; any other value, such as confirmed "0"
                // with evaluated "2", leaves llBtn2 and llBtn3 visibility as they already were.
                llBtn2.setVisibility(View.VISIBLE);
                llBtn3.setVisibility(View.GONE);
                // This right button only shows a label; no listener is attached to it in this
                // method.
                llBtn2BtnRight.setText("未入职");
            } else if (is_confirmed.equals("2")) {//已入职
                llBtn2.setVisibility(View.VISIBLE);
                llBtn3.setVisibility(View.GONE);
                llBtn2BtnRight.setText("已入职");
            }


            // Evaluation is handled apart from the confirmed value: "0" gives an active evaluate
            // button with the same empty-uid Toast check, and any other value disables it.
            if (is_evaluated.equals("0")) {   //未评价
                llBtn2BtnLeft.setEnabled(true);
                llBtn2BtnLeft.setText("去评价");
                llBtn2BtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = item.getUid();
                        if(TextUtils.isEmpty(uid)){
                            Toast.makeText(mContext, "暂无法评论~", Toast.LENGTH_SHORT).show();
                        }else
                        activity.click4(uid);//去评价

                    }
                });

            } else {                 //已评价
                llBtn2BtnLeft.setEnabled(false);
                llBtn2BtnLeft.setText("已评价");
            }

        }


    }
}
