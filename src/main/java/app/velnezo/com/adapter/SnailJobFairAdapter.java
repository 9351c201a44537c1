/*
 * Binds one row of a recycler list for a job-fair push message. Each item arrives as an untyped
 * object, is turned into JSON with the activity's Gson and parsed back as JobFairJpushEntity. Its
 * second_status then picks the layout: "2" shows a title and up to three candidate cards, and any
 * other value shows a single job card with coloured notice text. Card and button taps go to an H5
 * page, a chat screen through setChat, or the job detail screen. The helpers share the activity
 * held in mContext for resources, toasts, image loading and navigation.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomInterestedLinearLayout;
import app.velnezo.com.person.personentity.JobFairJpushEntity;
import app.velnezo.com.person.personentity.JobWantedJpushEntity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

/**
 * Adapter whose only binding logic is convert; the row layout id and item list are handed to
 * MyRecycleAdapter unchanged.
 */
public class SnailJobFairAdapter extends MyRecycleAdapter {


    /**
     * Same object passed to super, kept with its BaseActivity type so convert can reach mGson,
     * showToast, changeActivity and imUpdate without casting.
     */
    private BaseActivity mContext;


    /**
     * The context is marked nullable, but convert and setChat dereference mContext, so binding
     * needs a non-null activity.
     */
    public SnailJobFairAdapter(@Nullable BaseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }


    /**
     * Each call rebinds a recycled holder, so every view this method shows, hides or attaches a
     * listener to must be set on every path that reaches it.
     */
    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {


        //初始化参数
        final TextView date_tv = holder.findViewById(R.id.date_tv);
        final RelativeLayout rl_item = holder.findViewById(R.id.rl_item);
        //一
        final TextView tv_postion_name = holder.findViewById(R.id.tv_postion_name);
        final TextView tv_company_name = holder.findViewById(R.id.tv_company_name);
        final TextView tv_wage = holder.findViewById(R.id.tv_wage);
        final TextView tv_exp = holder.findViewById(R.id.tv_exp);
        final TextView tv_text = holder.findViewById(R.id.tv_text);
        //二
        final LinearLayout rl_item2 = holder.findViewById(R.id.rl_item2);
        final TextView tv_text1 = holder.findViewById(R.id.tv_text1);
        final CustomInterestedLinearLayout clLyout1 = holder.findViewById(R.id.clinearLyout1);
        final CustomInterestedLinearLayout clLyout2 = holder.findViewById(R.id.clinearLyout2);
        final CustomInterestedLinearLayout clLyout3 = holder.findViewById(R.id.clinearLyout3);
        // Round-tripping through JSON converts whatever object the list holds into the typed
        // entity; fields absent from the JSON are left null on the bean.
        String itemBean = mContext.mGson.toJson(itemData);
        JobFairJpushEntity data = GsonUtils.parseJson(itemBean, JobFairJpushEntity.class);

        if (data != null) {

            JobFairJpushEntity.ContentBeanX content = data.getContent();
            if (content != null) {
                JobFairJpushEntity.ContentBeanX.ContentBean contentBean = content.getContent();
                if (contentBean != null) {
                    List<JobFairJpushEntity.ContentBeanX.ContentBean.DataBean> dataBeanList = contentBean.getData();
                    // An empty or missing data list returns before any view is touched, so the row
                    // keeps whatever the holder showed before.
                    if (dataBeanList == null || dataBeanList.size() == 0) {
                        return;
                    }
                    // The first entry feeds the single job card, its detail click and the
                    // applicant count; the status "2" branch also walks the full list.
                    JobFairJpushEntity.ContentBeanX.ContentBean.DataBean dataBean = dataBeanList.get(0);
                    //时间
                    date_tv.setText(content.getTime());

                    String secondStatus = content.getSecond_status();
                    // Normalising null to "" lets the equals checks below run without a null
                    // check.
                    secondStatus = TextUtils.isEmpty(secondStatus) ? "" : secondStatus;
                    if (!secondStatus.equals("2")) {//非2时显示职位名称，公司名称，工资，时间，地址
                        setItemData(dataBean, tv_postion_name, tv_company_name, tv_wage, tv_exp);
                    }

                    // The three visibility calls toggle as a pair: status "2" shows the title and
                    // the candidate container and hides the job card, and every other status does
                    // the reverse.
                    tv_text1.setVisibility(secondStatus.equals("2") ? View.VISIBLE : View.GONE);
                    rl_item2.setVisibility(secondStatus.equals("2") ? View.VISIBLE : View.GONE);
                    rl_item.setVisibility(secondStatus.equals("2") ? View.GONE : View.VISIBLE);
                    if (secondStatus.equals("1")) {
                        String num = TextUtils.isEmpty(dataBean.getNum()) ? "" : dataBean.getNum();
                        // The first count is fixed at 1 and the second comes from the bean. With
                        // num "5", the text ends in "5" followed by three characters. Span two
                        // colours index 1 (the "1") blue, span four colours the num.length()
                        // characters ending three before the end blue, and span five greys those
                        // last three characters.
                        String text = String.format("有%s位新的应聘者应聘该职位，请查看！\n最近2周%s人申请", 1, num);
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                        //第一部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //第二部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_29a1f7)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //第三部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)), 2, text.length() - 4 - num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //第四部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_29a1f7)), text.length() - 3 - num.length(), text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //第五部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)), text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Spans are applied to the builder before it is set, so the TextView
                        // receives the coloured text in one call.
                        tv_text.setText(ssb);
                    } else if (secondStatus.equals("2")) {
                        // The group title comes from the content bean, not from any data entry.
                        tv_text1.setText(TextUtils.isEmpty(contentBean.getTitle()) ? "" : contentBean.getTitle());

                        // One, two or three entries show that many cards. Any other size,
                        // including four or more, hides all three, although the loop still fills
                        // the first three.
                        int countSize = dataBeanList.size();
                        if (countSize == 3) {
                            clLyout1.setVisibility(View.VISIBLE);
                            clLyout2.setVisibility(View.VISIBLE);
                            clLyout3.setVisibility(View.VISIBLE);
                        } else if (countSize == 2) {
                            clLyout1.setVisibility(View.VISIBLE);
                            clLyout2.setVisibility(View.VISIBLE);
                            clLyout3.setVisibility(View.GONE);
                        } else if (countSize == 1) {
                            clLyout1.setVisibility(View.VISIBLE);
                            clLyout2.setVisibility(View.GONE);
                            clLyout3.setVisibility(View.GONE);
                        } else {
                            clLyout1.setVisibility(View.GONE);
                            clLyout2.setVisibility(View.GONE);
                            clLyout3.setVisibility(View.GONE);
                        }
                        // Each index i from 0 to 2 maps to one fixed card layout. Entries past
                        // index 2 match no branch and are skipped.
                        for (int i = 0; i < countSize; i++) {
                            String atourl, title, mposition, area, exp, edu, phone, status, uID;
                            JobFairJpushEntity.ContentBeanX.ContentBean.DataBean bean = dataBeanList.get(i);
                            atourl = TextUtils.isEmpty(bean.getAtourl()) ? "" : bean.getAtourl();
                            title = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
                            mposition = TextUtils.isEmpty(bean.getPosition()) ? "" : bean.getPosition();
                            // Builds "position丨company". For example, "Engineer" and "Acme" give
                            // "Engineer丨Acme", and an empty position falls back to the company
                            // name alone.
                            mposition = TextUtils.isEmpty(mposition) ? TextUtils.isEmpty(bean.getCompany_name()) ? "" : bean.getCompany_name() : mposition + (TextUtils.isEmpty(bean.getCompany_name()) ? "" : "丨" + bean.getCompany_name());
                            area = TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea();
                            exp = TextUtils.isEmpty(bean.getYear()) ? "" : bean.getYear();
                            edu = TextUtils.isEmpty(bean.getEdu()) ? "" : bean.getEdu();
                            phone = TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone();
                            // A missing status defaults to "1", so an entry without status is
                            // treated as not status "2": the chat button shows and the avatar
                            // opens files.
                            status = TextUtils.isEmpty(bean.getStatus()) ? "1" : bean.getStatus();
                            uID = TextUtils.isEmpty(bean.getUser_id()) ? "" : bean.getUser_id();
                            // The three card branches repeat the same steps; only the target
                            // layout differs, plus the uid handling for the third card.
                            if (i == 0) {
                                ImageUtils.LoadedNetImage(mContext, atourl, clLyout1.getUser_head_im());
                                clLyout1.getTv_title().setText(title);
                                clLyout1.getTv_post().setText(mposition);
                                clLyout1.getTv_city().setText(TextUtils.isEmpty(area) ? "未填写" : area);
                                clLyout1.getTv_exp().setText(TextUtils.isEmpty(exp) ? "未填写" : exp);
                                clLyout1.getTv_edu().setText(TextUtils.isEmpty(edu) ? "未填写" : edu);
                                // Status "2" hides the chat button and makes the whole card the
                                // click target instead.
                                clLyout1.getTv_chat().setVisibility(status.equals("2") ? View.GONE : View.VISIBLE);
                                if (status.equals("2")) {//状态2打开简历导入页面
                                    // The H5 URL is built at click time, so the current user id
                                    // and token from GlobalUtil are read when tapped, not when
                                    // bound.
                                    clLyout1.setOnClickListener((v) -> {
                                        String urlPath = String.format("%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false",
                                                "https://h5.jobapp.example/", uID, GlobalUtil.getUserId(mContext), GlobalUtil.getToken(mContext)
                                        );
                                        GlobalUtil.jumpH5Activity(mContext, urlPath, false);
                                    });
                                } else {
                                    // Clearing the card listener removes a status "2" listener
                                    // left by an earlier binding of this recycled holder.
                                    clLyout1.setOnClickListener(null);
                                    // The first two cards pass bean.getUid() as is, possibly null,
                                    // while the third card substitutes "-1" for an empty uid.
                                    clLyout1.getUser_head_im().openHeFiles(title, bean.getUid());
                                    clLyout1.getTv_chat().setOnClickListener((v -> setChat(phone, atourl, title)));
                                }
                            } else if (i == 1) {
                                ImageUtils.LoadedNetImage(mContext, atourl, clLyout2.getUser_head_im());
                                clLyout2.getTv_title().setText(title);
                                clLyout2.getTv_post().setText(mposition);
                                clLyout2.getTv_city().setText(TextUtils.isEmpty(area) ? "未填写" : area);
                                clLyout2.getTv_exp().setText(TextUtils.isEmpty(exp) ? "未填写" : exp);
                                clLyout2.getTv_edu().setText(TextUtils.isEmpty(edu) ? "未填写" : edu);
                                clLyout2.getTv_chat().setVisibility(status.equals("2") ? View.GONE : View.VISIBLE);
                                if (status.equals("2")) {//状态2打开简历导入页面
                                    clLyout2.setOnClickListener((v) -> {
                                        String urlPath = String.format("%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false",
                                                "https://h5.jobapp.example/", uID, GlobalUtil.getUserId(mContext), GlobalUtil.getToken(mContext)
                                        );
                                        GlobalUtil.jumpH5Activity(mContext, urlPath, false);
                                    });
                                } else {
                                    clLyout2.setOnClickListener(null);
                                    clLyout2.getUser_head_im().openHeFiles(title, bean.getUid());
                                    clLyout2.getTv_chat().setOnClickListener((v -> setChat(phone, atourl, title)));
                                }
                            } else if (i == 2) {
                                ImageUtils.LoadedNetImage(mContext, atourl, clLyout3.getUser_head_im());
                                clLyout3.getTv_title().setText(title);
                                clLyout3.getTv_post().setText(mposition);
                                clLyout3.getTv_city().setText(TextUtils.isEmpty(area) ? "未填写" : area);
                                clLyout3.getTv_exp().setText(TextUtils.isEmpty(exp) ? "未填写" : exp);
                                clLyout3.getTv_edu().setText(TextUtils.isEmpty(edu) ? "未填写" : edu);
                                // uid starts as "" and becomes "-1" when the bean's uid is empty,
                                // otherwise the bean's value.
                                String uid;
                                uid = "";
                                try {
                                    uid = TextUtils.isEmpty(bean.getUid()) ? "-1" : bean.getUid();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                clLyout3.getTv_chat().setVisibility(status.equals("2") ? View.GONE : View.VISIBLE);
                                if (status.equals("2")) {//状态2打开简历导入页面
                                    clLyout3.setOnClickListener((v) -> {
                                        String urlPath = String.format("%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false",
                                                "https://h5.jobapp.example/", uID, GlobalUtil.getUserId(mContext), GlobalUtil.getToken(mContext)
                                        );
                                        GlobalUtil.jumpH5Activity(mContext, urlPath, false);
                                    });
                                } else {
                                    clLyout3.setOnClickListener(null);
                                    // Uses the normalised uid rather than bean.getUid(), unlike
                                    // the first two cards.
                                    clLyout3.getUser_head_im().openHeFiles(title, uid);
                                    clLyout3.getTv_chat().setOnClickListener((v -> setChat(phone, atourl, title)));
                                }
                            }
                        }
                    } else {
                        // Fixed notice for any status other than "1" and "2". The spans grey
                        // indices 0–7, colour the four characters at 8–11 blue and grey the rest.
                        String text = "您发布的职位已经审核通过，应聘者已经能够搜索到您\n发布的职位了。";
                        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

                        //第一部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //第二部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_29a1f7)), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //第三部分
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999)), 12, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_text.setText(ssb);
                    }

                    // Attached on every status, including "2" where rl_item is hidden. The click
                    // reads the first entry's jid and opens PostDetailActivity2 with an empty
                    // job_id when jid is missing.
                    rl_item.setOnClickListener((v) -> {
                        String jobId = dataBean.getJid();
                        jobId = TextUtils.isEmpty(jobId) ? "" : jobId;
                        Intent intent = new Intent(mContext, PostDetailActivity2.class);
                        intent.putExtra("job_id", jobId);
                        mContext.changeActivity(intent);
                    });
                }
            }
        }
    }


    /**
     * Opens an IM chat keyed by phone number. With no phone it only shows a toast, and otherwise
     * it stores the avatar and nickname for that contact before opening the chat.
     */
    private void setChat(String phone, String atourl, String title) {
        if (TextUtils.isEmpty(phone)) {
            mContext.showToast("暂无手机号~");
        } else {
            GlobalUtil.setContactAvatal(mContext, phone, atourl);
            GlobalUtil.setContactNick(mContext, phone, title);
            // mContext is declared as BaseActivity, so this test fails only when mContext is null.
            if (mContext instanceof BaseActivity) {
                mContext.imUpdate(phone, title, atourl);
                // The intent comes from the static IM kit on MainActivity, so that kit must be set
                // up before a chat button is tapped.
                Intent intent1 = MainActivity.mIMKit.getChattingActivityIntent(phone);
                mContext.startActivity(intent1);
            }
        }
    }

    //    岗位名称、公司名称、薪资、创建时间、省/市
    private void setItemData(JobFairJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name, TextView tv_company_name, TextView tv_wage, TextView tv_exp) {
        // Fills the single job card from the first data entry: position, name, wage, and a
        // created/location line.
        tv_postion_name.setText(dataBean.getPosition());
        tv_company_name.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        // A missing maximum becomes "0", which selects "面议". For example, min "8" and max "12"
        // give "8K-12K", and an empty min with max "10" gives "10K".
        wageMax = TextUtils.isEmpty(wageMax) ? "0" : wageMax;
        String wageMin = dataBean.getWagemin();
        wageMin = TextUtils.isEmpty(wageMin) ? "" : wageMin;
        if (wageMax.equals("0")) {
            tv_wage.setText("面议");
        } else {
            tv_wage.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        String created_text = dataBean.getCreated_text();
        created_text = TextUtils.isEmpty(created_text) ? "" : created_text;
        String prov = dataBean.getProv();
        prov = TextUtils.isEmpty(prov) ? "" : prov;
        String city = dataBean.getCity();
        city = TextUtils.isEmpty(city) ? "" : city;
        // Joins province and city with " - " only when both are present. "A" and "B" give "A - B",
        // and if either is empty the other is used alone.
        prov = TextUtils.isEmpty(prov) || TextUtils.isEmpty(city) ? prov + city : prov + " - " + city;
        // Same rule with " | ": created text and location are joined only when both are non-empty,
        // so the line never starts or ends with a separator.
        created_text = TextUtils.isEmpty(created_text) || TextUtils.isEmpty(prov) ? created_text + prov : created_text + " | " + prov;
        tv_exp.setText(created_text);

    }

    //    岗位名称、公司名称、薪资、创建时间、省份、文凭、工作经验、图片
    private void setItemData2(JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name2, TextView tv_company_name2, TextView tv_wage2, TextView tv_date2, TextView tv_city2, TextView tv_edu2, TextView tv_exp2, ImageView iv_company_icon2) {
        // Formats a JobWantedJpushEntity entry into separate views. The wage rule matches
        // setItemData, but date, province, education and experience are set directly without
        // empty-string fallbacks.
        tv_postion_name2.setText(dataBean.getPosition());
        tv_company_name2.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        wageMax = TextUtils.isEmpty(wageMax) ? "0" : wageMax;
        String wageMin = dataBean.getWagemin();
        wageMin = TextUtils.isEmpty(wageMin) ? "" : wageMin;
        if (wageMax.equals("0")) {
            tv_wage2.setText("面议");
        } else {
            tv_wage2.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }

        tv_date2.setText(dataBean.getCreated_text());
        tv_city2.setText(dataBean.getProv());
        tv_edu2.setText(dataBean.getEducation());
        tv_exp2.setText(dataBean.getWorkexp_data());
        // Loads the company image through LoadNetImage, where the candidate cards use
        // LoadedNetImage.
        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), iv_company_icon2);
    }

    //    岗位名称、公司名称、薪资、创建时间、省份、文凭、工作经验、图片
    private void setItemData3(JobWantedJpushEntity.ContentBeanX.ContentBean.DataBean dataBean, TextView tv_postion_name3, TextView tv_company_name3, TextView tv_wage3, TextView tv_date3, TextView tv_city3, TextView tv_edu3, TextView tv_exp3, ImageView iv_company_icon3) {
        // Same steps as setItemData2, applied to a third set of views.
        tv_postion_name3.setText(dataBean.getPosition());
        tv_company_name3.setText(dataBean.getName());

        String wageMax = dataBean.getWagemax();
        wageMax = TextUtils.isEmpty(wageMax) ? "0" : wageMax;
        String wageMin = dataBean.getWagemin();
        wageMin = TextUtils.isEmpty(wageMin) ? "" : wageMin;
        if (wageMax.equals("0")) {
            tv_wage3.setText("面议");
        } else {
            tv_wage3.setText((wageMin.equals("") ? "" : wageMin + "K-") + wageMax + "K");
        }
        tv_date3.setText(dataBean.getCreated_text());
        tv_city3.setText(dataBean.getProv());
        tv_edu3.setText(dataBean.getEducation());
        tv_exp3.setText(dataBean.getWorkexp_data());
        ImageUtils.LoadNetImage(mContext, dataBean.getImage(), iv_company_icon3);
    }

}
