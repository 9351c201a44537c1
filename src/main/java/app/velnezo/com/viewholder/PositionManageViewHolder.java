/*
 * Fills one row of the position-management list from a PositionManageEntity and wires up its three
 * touch targets. convert turns blank text fields into empty text, formats the salary and head
 * count, then colours the row and the tvRemove badge by status and is_top. The right-hand area
 * opens the edit screen. The more button shows a bottom dialog whose four buttons pin, edit,
 * refresh or delete through the PositionManageActivity. A tap on the whole row opens the list of
 * received résumés. The context passed to convert must be a PositionManageActivity.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.person.perInterface.DownLoadInterFace;
import app.velnezo.com.person.personentity.PositionManageEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;

/**
 * 功能:职位管理
 */

@RecyclerItemViewId(R.layout.position_item_manage)
public class PositionManageViewHolder
        extends BaseModelRecyclerAdapter.ViewHolder<PositionManageEntity> {

    @Bind(R.id.tv_position_name)
    TextView tvPositionName;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_exp)
    TextView tvExp;
    @Bind(R.id.tv_edu)
    TextView tvEdu;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_remove)
    TextView tvRemove;
    @Bind(R.id.rl_item)
    LinearLayout rlItem;
    @Bind(R.id.ll_right)
    LinearLayout ll_right;
    @Bind(R.id.tv_ren)
    TextView tvRen;
    public int position;
    private Context mContext = null;
    private PositionManageActivity activity = null;

    public PositionManageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final PositionManageEntity entity, BaseModelRecyclerAdapter adapter,
                        final Context context, int positon) {
        mContext = context;
        // This throws ClassCastException if the adapter is given any other context, and every
        // listener below calls methods on this activity.
        activity = (PositionManageActivity) context;
        position = positon;
        // Blank strings from the entity become empty text, so a recycled row never keeps an
        // earlier item's values.
        String positionname = "";
        if (TextUtils.isEmpty(entity.getPosition())) {
            positionname = "";
        } else {
            positionname = entity.getPosition();
        }
        String createld_text = "";
        if (TextUtils.isEmpty(entity.getCreated_text())) {
            createld_text = "";
        } else {
            createld_text = entity.getCreated_text();
        }
        String exp = "";
        if (TextUtils.isEmpty(entity.getWorkexp_data())) {
            exp = "";
        } else {
            exp = entity.getWorkexp_data();
        }
        String edu = "";
        if (TextUtils.isEmpty(entity.getEducation())) {
            edu = "";
        } else {
            edu = entity.getEducation();
        }

        tvPositionName.setText(positionname);
        tvTime.setText(createld_text);
        tvExp.setText(exp);
        tvEdu.setText(edu);
        String wagemax = "";
        if (TextUtils.isEmpty(entity.getWagemax())) {
            // A missing maximum counts as 0, which selects the 面议 label instead of a range.
            wagemax = "0";
        } else {
            wagemax = entity.getWagemax();
        }
        String wagemin = "";
        if (TextUtils.isEmpty(entity.getWagemin())) {
            wagemin = "0";
        } else {
            wagemin = entity.getWagemin();
        }
        if (wagemax.equals("0")) {
            tvSalary.setText("面议");
        } else {
            wagemin = wagemin.equals("") ? "" : wagemin + "K-";
            tvSalary.setText(wagemin + wagemax + "K");
        }
        String num = "";
        if (TextUtils.isEmpty(entity.getNum())) {
            num = "0";
        } else {
            num = entity.getNum();
        }
        tvNum.setText(num);
        // Hidden first so that each branch below starts from a known state; only the offline and
        // pinned cases show it.
        tvRemove.setVisibility(View.GONE);
        final String status = entity.getStatus();
        int is_top = entity.getIs_top();
        // status must be non-null. The value "1" greys out the row and shows the offline badge;
        // any other value uses the active colours.
        if (status.equals("1")) {
            tvRen.setTextColor(activity.getResources().getColor(R.color.color_848a99));
            tvNum.setTextColor(activity.getResources().getColor(R.color.color_848a99));
            tvPositionName.setTextColor(activity.getResources().getColor(R.color.color_848a99));
            tvRemove.setVisibility(View.VISIBLE);
            tvRemove.setText("已下线");
            tvRemove.setTextColor(activity.getResources().getColor(R.color.color_848a99));
            // 复用的条目可能残留置顶图标
            tvRemove.setCompoundDrawables(null, null, null, null);
        } else {
            tvRen.setTextColor(activity.getResources().getColor(R.color.color_4b545e));
            tvNum.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            tvPositionName.setTextColor(activity.getResources().getColor(R.color.color_232b38));
            // An is_top of 0 hides the badge; any other value marks the position as pinned.
            if (is_top == 0) {
                tvRemove.setVisibility(View.GONE);
            } else {
                tvRemove.setText("已置顶");
                tvRemove.setTextColor(activity.getResources().getColor(R.color.color_ff824b));
                tvRemove.setVisibility(View.VISIBLE);
                Drawable drawable = activity.getResources().getDrawable(R.drawable.top_arrow_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; with default zero bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRemove.setCompoundDrawables(drawable, null, null, null);
            }
        }
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is skipped when Utils.isFastClick1 returns true. Otherwise it opens
                // PublishPositionActivity in edit mode with the job id under jobId and passes 10
                // to changeActivity.
                if (!Utils.isFastClick1()) {
                    Intent intent = new Intent();
                    intent.putExtra("isPositionEdit", "1");
                    intent.putExtra("jobId", entity.getId());
                    intent.setClass(activity, PublishPositionActivity.class);
                    activity.changeActivity(intent, 10);
                }
            }
        });
        //更多
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isFastClick1()) {
                    // The row's status goes to the dialog along with the callbacks. Each clickBtn
                    // maps one dialog button to an activity action on this row's id.
                    GlobalUtil.showPositionManageBottomDialog(activity, new DownLoadInterFace() {
                        @Override
                        public void clickBtn0() {
                            // Pinning needs an id; a blank id shows a toast instead of calling
                            // stickPosition.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(entity.getId())) {
                                        activity.stickPosition(entity.getId());
                                    } else {
                                        activity.showToast("该职位不能置顶");
                                    }
                                }
                            });
                        }

                        @Override
                        public void clickBtn1() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same intent and request value as the ll_right tap.
                                    Intent intent = new Intent();
                                    intent.putExtra("isPositionEdit", "1");
                                    intent.putExtra("jobId", entity.getId());
                                    intent.setClass(activity, PublishPositionActivity.class);
                                    activity.changeActivity(intent, 10);
                                }
                            });
                        }

                        @Override
                        public void clickBtn2() {
                            // The refresh call runs directly on the calling thread, unlike the two
                            // buttons above, which post their work to the UI thread.
                            activity.refreshPosition(entity.getId());
                        }

                        @Override
                        public void clickBtn3() {
                            // Uses the status captured at bind time. An offline position ("1")
                            // only shows a toast; any other status calls deletePosition.
                            if (status.equals("1")) {
                                activity.showToast("已下线，不能重复下线");
                            } else {
                                activity.deletePosition(entity.getId());
                            }
                        }

                        @Override
                        public Object callBackMessage(Object message) {
                            // The dialog gets no reply from this holder.
                            return null;
                        }
                    }, status);
                }
            }
        });
        //进入简历列表
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // The résumé list reads the id under job_id, unlike the editor's jobId
                        // key, and changeActivity is called here without a request value.
                        intent.putExtra("job_id", entity.getId());
                        intent.setClass(activity, AcceptListActivity.class);
                        activity.changeActivity(intent);
                    }
                });
            }
        });
    }
}
