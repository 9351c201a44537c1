/*
 * Lists one of three resume sections in a RecyclerView with swipe-to-delete rows, where type fixes
 * the element class. Type 2 binds WorkRecordEntity, 3 binds UserEduEntity and 4 binds
 * UserExpEntity, and any other value leaves the row texts untouched. Row taps and delete taps call
 * back into EditResumeActivity1 with the bind-time position and type, so editing and deleting work
 * only when the context is that activity. The swipe delegate tracks open rows in mOpenedSil, so
 * opening or starting to open a row first closes every row recorded as open.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;
import app.velnezo.com.person.ui.resume.EditResumeActivity1;

import java.util.ArrayList;
import java.util.List;

/**
 * 三类基本信息列表
 */

public class ResumeStyleAdapter<T> extends
        RecyclerView.Adapter<ResumeStyleAdapter.ViewHolder>
{

    /**
     * The constructor stores the caller's list itself, so later changes to it appear only after
     * the caller notifies the adapter.
     */
    public List<T> mShowItem = null;
    /**
     * This is null until the first bind, and it stays null when the context is not an
     * EditResumeActivity1.
     */
    private EditResumeActivity1 activity = null;
    private int count = 0;
    /**
     * Chooses the entity cast and the fields shown. Items in mShowItem must match it, or the cast
     * in onBindViewHolder throws ClassCastException.
     */
    private int type = 0;
    /**
     * 记录处于打开状态的SwipeItemLayout
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;

    // 使用接口回调机制传出item的点击事件
    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view, WorkRecordEntity entity);
    }

    public ResumeStyleAdapter(Context context, List<T> datas, int type)
    {
        this.mShowItem = datas;
        this.mContext = context;
        this.type = type;
    }

    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType)
    {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resume_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {
        if (mContext instanceof EditResumeActivity1)
        {
            activity = (EditResumeActivity1) mContext;
        }
        if (type == 2)//工作经历
        {
            final WorkRecordEntity entity = (WorkRecordEntity) mShowItem.get(position);
            viewHolder.tv_title.setText(TextUtils.isEmpty(entity.getCompany()) ? "" : entity.getCompany());
            viewHolder.tv_name.setText(TextUtils.isEmpty(entity.getJob()) ? "" : entity.getJob());
            String start_time = TextUtils.isEmpty(entity.getStart_time()) ? "" : entity.getStart_time();
            String end_time = TextUtils.isEmpty(entity.getEnd_time()) ? "" : entity.getEnd_time();
            // Dates join as start-end, so 2015.09 and 2019.06 give 2015.09-2019.06. An empty start
            // shows only the end, and an empty end leaves a trailing dash, as in 2015.09-.
            viewHolder.tv_date.setText(start_time + (TextUtils.isEmpty(start_time) ? end_time : ("-" + end_time)));
            viewHolder.tv_state.setText("");

            // 点击
            viewHolder.rl_item.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // The handlers capture position from this bind, so they report the row's index
                    // as of its last bind.
                    if(activity!=null)
                    {
                        activity.startEditActivitty(position, type);
                    }
                }
            });
            // 点击删除
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (activity != null)
                    {
                        // wid is parsed as an int, so a non-numeric or empty value throws
                        // NumberFormatException when delete is tapped.
                        activity.deleteItemData(position, Integer.parseInt(entity.getWid()), type);
                    }
                }

            });
        } else if (type == 3)//教育经历
        {
            final UserEduEntity entity = (UserEduEntity) mShowItem.get(position);
            viewHolder.tv_title.setText(TextUtils.isEmpty(entity.getSchool()) ? "" : entity.getSchool());
            viewHolder.tv_name.setText(TextUtils.isEmpty(entity.getSpecialty()) ? "" : entity.getSpecialty());
            String start_time = TextUtils.isEmpty(entity.getStart_time()) ? "" : entity.getStart_time();
            String end_time = TextUtils.isEmpty(entity.getEnd_time()) ? "" : entity.getEnd_time();
            viewHolder.tv_date.setText(start_time + (TextUtils.isEmpty(start_time) ? end_time : ("-" + end_time)));
            viewHolder.tv_state.setText("");

            // 点击
            viewHolder.rl_item.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (activity != null)
                    {
                        activity.startEditActivitty(position, type);
                    }
                }
            });
            // 点击删除
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (activity != null)
                    {
                        // eid is parsed the same way and fails the same way on non-numeric text.
                        activity.deleteItemData(position, Integer.parseInt(entity.getEid()), type);
                    }
                }

            });
        } else if (type == 4)//项目经验
        {
            final UserExpEntity entity = (UserExpEntity) mShowItem.get(position);
            viewHolder.tv_title.setText(TextUtils.isEmpty(entity.getProject_name()) ? "" : entity.getProject_name());
            // Project rows show no subtitle, and their date is the single exp_time string with no
            // start-end joining.
            viewHolder.tv_name.setText("");
            String time = TextUtils.isEmpty(entity.getExp_time()) ? "" : entity.getExp_time();
            viewHolder.tv_date.setText(time);
            viewHolder.tv_state.setText("");

            // 点击
            viewHolder.rl_item.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (activity != null)
                    {
                        activity.startEditActivitty(position, type);
                    }
                }
            });
            // 点击删除
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (activity != null)
                    {
                        // Project entities already give an int id, so no parsing happens here.
                        activity.deleteItemData(position, entity.getId(), type);
                    }
                }

            });
        }

        // Swiping is enabled only when the host activity was found, which matches click handlers
        // that do nothing without it.
        viewHolder.swipeItemLayout.setSwipeAble(activity == null ? false : true);
        viewHolder.swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate()
        {
            @Override
            public void onSwipeItemLayoutOpened(
                    SwipeItemLayout swipeItemLayout)
            {
                // Closing the others before adding this one leaves at most one row in mOpenedSil
                // after an open.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(
                    SwipeItemLayout swipeItemLayout)
            {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(
                    SwipeItemLayout swipeItemLayout)
            {
                // This runs as a drag begins, so any open row starts closing before the new one
                // finishes opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // mShowItem must not be null, because its size is read directly.
        return mShowItem.size();
    }

    /**
     * Each recorded row is animated shut and then the list is emptied, so a later call does not
     * close them again.
     */
    public void closeOpenedSwipeItemLayoutWithAnim()
    {
        for (SwipeItemLayout sil : mOpenedSil)
        {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    // 类似于ListView的convertView
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tv_title;
        public TextView tv_name;
        public TextView tv_date;
        public TextView tv_state;
        public TextView tv_delete;
        public RelativeLayout rl_item;
        public SwipeItemLayout swipeItemLayout;

        /**
         * View lookups run once per inflated row, and every later bind reuses these references.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
            swipeItemLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipeItemLayout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }

}
