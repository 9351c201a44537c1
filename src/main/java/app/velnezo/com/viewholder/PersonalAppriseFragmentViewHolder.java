/*
 * Fills one row of the evaluation list from a PersonalEvaluateListEntity: avatar, name, relation,
 * three scores, optional text, date and a row of tags. convert runs on each bind and must come
 * before initFlowLayout, because it stores the MyAppraiseActivity that the tag builder uses for
 * resources and sizes. Clicks on the more button go to a PersonalAppraiseFragment held in a static
 * field that all holders share. setFragment has to be called before rows react; until then those
 * clicks are ignored.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.PersonalEvaluateListEntity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.rumor.fragment.PersonalAppraiseFragment;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能:评价列表
 */

@RecyclerItemViewId(R.layout.item_personal_apprise_list)
public class PersonalAppriseFragmentViewHolder
        extends BaseModelRecyclerAdapter.ViewHolder<PersonalEvaluateListEntity> {

    @Bind(R.id.user_img)
    CustomImageView userImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.fl_cancel)
    FrameLayout flCancel;
    @Bind(R.id.tv_01)
    TextView tv01;
    @Bind(R.id.transpond_num)
    TextView transpondNum;
    @Bind(R.id.tv_02)
    TextView tv02;
    @Bind(R.id.review_num)
    TextView reviewNum;
    @Bind(R.id.tv_03)
    TextView tv03;
    @Bind(R.id.support_num)
    TextView supportNum;
    @Bind(R.id.ll_exp_1)
    LinearLayout llExp1;
    @Bind(R.id.fl_label)
    FlowLayout flLabel;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_createat)
    TextView tvCreateat;
    @Bind(R.id.rl_item)
    LinearLayout rlItem;
    /**
     * Updated on every convert. The more-button listener reads this field at click time, so it
     * reports the row the holder was last bound to.
     */
    public int position;
    private Context mContext = null;
    private MyAppraiseActivity activity = null;
    /**
     * Static, so one fragment serves all instances of this holder and stays referenced until
     * setFragment replaces it.
     */
    private static PersonalAppraiseFragment appraiseFragment = null;

    public PersonalAppriseFragmentViewHolder(View itemView) {
        super(itemView);
    }

    public static void setFragment(PersonalAppraiseFragment fragment) {
        appraiseFragment = fragment;
    }

    @Override
    public void convert(final PersonalEvaluateListEntity data, BaseModelRecyclerAdapter adapter,
                        Context context, int positon) {
        mContext = context;
        // The cast requires the adapter's context to be a MyAppraiseActivity; any other context
        // throws ClassCastException here.
        activity = (MyAppraiseActivity)mContext;
        position = positon;
        flCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appraiseFragment != null) {
                    // The clicked view is stored on the fragment first, so it is already set when
                    // changeItemPopupWindowState runs.
                    appraiseFragment.itemViewMore = view;
                    appraiseFragment.changeItemPopupWindowState(data, position);
                }
            }
        });

        /*--------头像加载--------*/
        if (!TextUtils.isEmpty(data.getAtourl())) {
            ImageUtils.LoadNetImage(mContext, data.getAtourl(), userImg);
        } else {
            userImg.setImageResource(R.mipmap.user_info_head);
        }
        // Called whether or not an avatar URL exists, with the receiver's name and the id as a
        // string.
        userImg.openHeFiles(data.getName(), String.valueOf(data.getTo_user_id()));

        tvName.setText(data.getName()); //姓名
        tvCity.setText(data.getRelation()); //关系
        // Scores are shown as whole numbers with a fixed suffix: a mark of 4 reads 4.0.
        transpondNum.setText(data.getMark_ability() + ".0"); //个人能力
        reviewNum.setText(data.getMark_character() + ".0"); //性格
        supportNum.setText(data.getMark_quality() + ".0"); //品质

        // Visibility is set in both branches because a recycled row may still carry the state of
        // an earlier item.
        if (TextUtils.isEmpty(data.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(data.getContent()); //评价内容
        }
        tvCreateat.setText(data.getCreated_at()); //评价时间

        //标签
        String label = data.getClassify();
        List<String> list = new ArrayList<>();
        // A null or empty classify leaves the list empty, which hides the tag row below. Text made
        // only of commas, such as ",", splits into no parts and also hides it.
        if (!TextUtils.isEmpty(label)) {
            // Text with a comma is split into tags: "a,b" gives two tags, "a," gives one, and a
            // single label such as "a" is shown as one tag. split drops trailing empty parts.
            if (label.contains(",")) {
                String[] arrayLabel = label.split(",");
                list = Arrays.asList(arrayLabel);
            } else {
                list = Arrays.asList(label);
            }
        }
        // Old tags are removed first; without this a reused row would add new tags after those of
        // the previous item.
        flLabel.removeAllViews();
        if (list.size() > 0) {
            flLabel.setVisibility(View.VISIBLE);
            initFlowLayout(flLabel, list);
        } else {
            flLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one styled TextView per string to flowLayout, in list order. Each tag gets 15dp of
     * space on the right, 10dp above, and 10dp by 5dp of padding inside. It needs the activity
     * that convert sets.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> list) {

        // One params object is shared by every tag in the loop.
        FlowLayout.MarginLayoutParams lp1 = new FlowLayout.MarginLayoutParams(
                FlowLayout.MarginLayoutParams.WRAP_CONTENT,
                FlowLayout.MarginLayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0);
        lp1.rightMargin = DensityUtil.dip2px(activity, 15);
        lp1.topMargin = DensityUtil.dip2px(activity, 10);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 0);
        for (int i = 0; i < list.size(); i++) {
            String bean = list.get(i);
            TextView tv = new TextView(activity);
            tv.setText(bean);
            tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
            tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            tv.setPadding(DensityUtils.dp2px(activity, 10),
                    DensityUtils.dp2px(activity, 5),
                    DensityUtils.dp2px(activity, 10),
                    DensityUtils.dp2px(activity, 5));
            flowLayout.addView(tv, lp1);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = FlowLayout.LayoutParams.WRAP_CONTENT;
            params.height = FlowLayout.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }
}
