/*
 * Shows skill tags as a grid of checkboxes and lets the user select at most three. Selected tag
 * ids are kept as strings in the static mCheckBoxesList, which the constructor seeds from tags
 * already marked as selected. getView draws each box's checked state and text colour from that
 * list. Each toggle updates the list, and a check beyond the limit is reverted.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.velnezo.com.R;
import app.velnezo.com.entity.GetUserTags;

import java.util.ArrayList;
import java.util.List;

public class SkillLabelGridAdapter extends BaseAdapter {
    /**
     * Static, so the selection outlives this adapter and is shared by every instance. Entries are
     * added by init and by checking a box, and removed only by unchecking one.
     */
    public static ArrayList<String> mCheckBoxesList = new ArrayList<>();
    private Context mContext;
    private List<GetUserTags.ResponseDataEntity> skill_list;

    public SkillLabelGridAdapter(Context pContext, List<GetUserTags.ResponseDataEntity> skill_list) {
        mContext = pContext;
        this.skill_list = skill_list;
        init();
    }

    public void init() {
        // Each preselected tag is stored as its id in string form, so tagId 7 becomes "7". The
        // same form is used by the contains and remove calls in getView.
        for (int i = 0; i < skill_list.size(); i++) {
            if (skill_list.get(i).isIsSelected()) {
                mCheckBoxesList.add(String.valueOf(skill_list.get(i).getTagId()));
            }
        }
    }

    @Override
    public int getCount() {
        return skill_list.size();
    }

    @Override
    public Object getItem(int pPosition) {
        return skill_list.get(pPosition);
    }

    @Override
    public long getItemId(int pPosition) {
        return pPosition;
    }

    @Override
    public View getView(final int pPosition, View pView, ViewGroup pViewGroup) {
        final ViewHolder holder;
        if (pView == null) {
            // The row is inflated without a parent, and its holder is stored as the view tag so
            // recycled views skip findViewById.
            pView = LayoutInflater.from(mContext).inflate(R.layout.skill_label_grid_view_item, null);
             holder = new ViewHolder();
            holder.mCheckBox = (CheckBox) pView.findViewById(R.id.skill_label_check_box);
            pView.setTag(holder);
        } else {
            holder = (ViewHolder) pView.getTag();

        }
        holder.mCheckBox.setText(skill_list.get(pPosition).getTagName());
        // The old listener is detached before setChecked restores state, so binding a recycled
        // view cannot fire the previous row's listener and change the selection list.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        if (mCheckBoxesList.contains(String.valueOf(skill_list.get(pPosition).getTagId()))) {
            holder.mCheckBox.setChecked(true);
            holder.mCheckBox.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mCheckBox.setChecked(false);
            holder.mCheckBox.setTextColor(mContext.getResources().getColor(R.color.app_title_bar));
        }

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Limit of three: with "1", "2" and "3" stored, checking a fourth box calls
                    // setChecked(false). That re-enters this listener with b false, resets the
                    // colour and removes an id that was never added, which changes nothing.
                    if (mCheckBoxesList.size() < 3) {
                        holder.mCheckBox.setClickable(true);
                        holder.mCheckBox.setTextColor(mContext.getResources().getColor(R.color.white));
                        mCheckBoxesList.add(String.valueOf(skill_list.get(pPosition).getTagId()));
                        Log.e("添加", String.valueOf(skill_list.get(pPosition).getTagId()));
                    } else {
                        holder.mCheckBox.setChecked(false);
                    }
                } else {
                    holder.mCheckBox.setTextColor(mContext.getResources().getColor(R.color.app_title_bar));
                    // remove(Object) removes the first string equal to this tag's id.
                    mCheckBoxesList.remove(String.valueOf(skill_list.get(pPosition).getTagId()));
                    Log.e("移除", String.valueOf(skill_list.get(pPosition).getTagId()));
                }
            }
        });
        return pView;
    }

    private class ViewHolder  {
        CheckBox mCheckBox;
    }
}
