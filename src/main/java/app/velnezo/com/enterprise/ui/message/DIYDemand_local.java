/*
 * Compound view for one interview notice. Constructing it inflates the notice layout directly into
 * this LinearLayout and caches the icon and text children, so callers can fill them through the
 * getters. All three constructors end in the same initialization, so the children are ready as
 * soon as the view exists, whether it is created in code or from XML.
 */
package app.velnezo.com.enterprise.ui.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 面试通知自定义控件
 */

public class DIYDemand_local extends LinearLayout{
    private ImageView diy_company_icon;
    private TextView postion_name;
    private TextView postion_salary;
    private TextView company_name;
    private TextView city_name;
    private TextView exp;
    private TextView interv_time;
    private TextView interv_place;
    private TextView interv_contact;
    private TextView interv_phone;
    /**
     * Context captured in the constructor and used only to obtain the inflater.
     */
    private Context mContext;




    public DIYDemand_local(Context context) {
        // Chains to the two-argument constructor with null attributes, which in turn passes
        // default style 0 to the three-argument one.
        this(context, null);
    }

    public DIYDemand_local(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DIYDemand_local(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initModule();
    }

    /**
     * 初始化该控件
     */
    private void initModule() {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below search among them. Each lookup needs a matching id in
        // layout_diy_demand, otherwise findViewById returns null and the field stays null.
        LayoutInflater.from(mContext).inflate(R.layout.layout_diy_demand, this);
        diy_company_icon = (ImageView)findViewById(R.id.diy_company_icon);
        postion_name = (TextView)findViewById(R.id.postion_name);
        postion_salary = (TextView)findViewById(R.id.postion_salary);
        company_name = (TextView)findViewById(R.id.company_name);
        city_name = (TextView)findViewById(R.id.city_name);
        exp = (TextView)findViewById(R.id.exp);
        interv_time = (TextView)findViewById(R.id.interv_time);
        interv_place = (TextView)findViewById(R.id.interv_place);
        interv_contact = (TextView)findViewById(R.id.interv_contact);
        interv_phone = (TextView)findViewById(R.id.interv_phone);

    }


    public ImageView getDiy_company_icon() {
        return diy_company_icon;
    }

    /**
     * This setter and the others below only replace the reference held in the field. The child
     * inflated into the layout stays where it is, so later getters return the new object rather
     * than the one on screen.
     */
    public void setDiy_company_icon(ImageView diy_company_icon) {
        this.diy_company_icon = diy_company_icon;
    }

    public TextView getPostion_name() {
        return postion_name;
    }

    public void setPostion_name(TextView postion_name) {
        this.postion_name = postion_name;
    }

    public TextView getPostion_salary() {
        return postion_salary;
    }

    public void setPostion_salary(TextView postion_salary) {
        this.postion_salary = postion_salary;
    }

    public TextView getCompany_name() {
        return company_name;
    }

    public void setCompany_name(TextView company_name) {
        this.company_name = company_name;
    }

    public TextView getCity_name() {
        return city_name;
    }

    public void setCity_name(TextView city_name) {
        this.city_name = city_name;
    }

    public TextView getExp() {
        return exp;
    }

    public void setExp(TextView exp) {
        this.exp = exp;
    }

    public TextView getInterv_time() {
        return interv_time;
    }

    public void setInterv_time(TextView interv_time) {
        this.interv_time = interv_time;
    }

    public TextView getInterv_place() {
        return interv_place;
    }

    public void setInterv_place(TextView interv_place) {
        this.interv_place = interv_place;
    }

    public TextView getInterv_contact() {
        return interv_contact;
    }

    public void setInterv_contact(TextView interv_contact) {
        this.interv_contact = interv_contact;
    }

    public TextView getInterv_phone() {
        return interv_phone;
    }

    public void setInterv_phone(TextView interv_phone) {
        this.interv_phone = interv_phone;
    }


}
