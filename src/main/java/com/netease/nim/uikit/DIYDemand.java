/*
 * Builds a compound view by inflating a fixed layout into this LinearLayout and keeping references
 * to its child views, one image and ten text views, for callers to fill through the getters. Both
 * constructors end in initModule, so every reference is bound once at construction. The setters
 * only swap the stored reference; the view shown in the layout stays the one found at inflation,
 * so content set on a replacement view does not appear unless that view is added elsewhere.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DIYDemand extends LinearLayout {
    private ImageView diy_company_icon;
    private TextView postion_salary, company_name, city_name, exp, postion_name,
                     interv_time, interv_place, interv_contact, interv_phone, edu_back;
    private Context mContext;

    public DIYDemand(Context context) {
        // Passes null attributes so code-created instances take the same inflation path.
        this(context, null);
    }

    public DIYDemand(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before initModule, which inflates through this context; in the reverse order
        // LayoutInflater.from would receive a null context and fail.
        this.mContext = context;
        initModule();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Only replaces the stored context; the layout already inflated is not rebuilt.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public TextView getEdu_back() {
        return edu_back;
    }

    public void setEdu_back(TextView edu_back) {
        this.edu_back = edu_back;
    }

    private void initModule() {
        // Attaches the inflated children under this view so the lookups below search them; each id
        // must exist in the layout or its field stays null.
        LayoutInflater.from(mContext).inflate(R.layout.layout_diy_demand, this);

        diy_company_icon = (ImageView) findViewById(R.id.diy_company_icon);
        postion_salary = (TextView) findViewById(R.id.postion_salary);
        company_name = (TextView) findViewById(R.id.company_name);
        city_name = (TextView) findViewById(R.id.city_name);
        exp = (TextView) findViewById(R.id.exp);
        postion_name = (TextView) findViewById(R.id.postion_name);
        interv_time = (TextView) findViewById(R.id.interv_time);
        interv_place = (TextView) findViewById(R.id.interv_place);
        interv_contact = (TextView) findViewById(R.id.interv_contact);
        interv_phone  = (TextView) findViewById(R.id.interv_phone);

        edu_back = (TextView) findViewById(R.id.edu_back);
    }

    public ImageView getDiy_company_icon() {
        return diy_company_icon;
    }

    /**
     * Like the other setters, this changes only which view the getter returns, not what is
     * displayed.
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
