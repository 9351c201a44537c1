package app.velnezo.com.ui.myfriends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.definedview.indexrecycleview.adapter.expandrecyclerviewadapter.StickyRecyclerHeadersAdapter;
import app.velnezo.com.entity.MyFriendEntity;

import java.util.List;

/**
 * Friend rows grouped under their index letter (sticky headers). In choose mode each row has a
 * check box; tapping the row toggles the friend's choose flag.
 */
public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.FriendHolder>
        implements StickyRecyclerHeadersAdapter<MyFriendsAdapter.HeaderHolder> {

    private final Context context;
    private final List<MyFriendEntity.ResponseDataBean> list;
    private final boolean isShowChoose;

    public MyFriendsAdapter(Context context, List<MyFriendEntity.ResponseDataBean> list, boolean isShowChoose) {
        this.context = context;
        this.list = list;
        this.isShowChoose = isShowChoose;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0xFFFFFFFF);
        row.setPadding(dp(15), 0, dp(15), 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        CheckBox checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        row.addView(checkBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(0xFF333333);
        name.setSingleLine();
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        nameLp.leftMargin = dp(10);
        row.addView(name, nameLp);
        return new FriendHolder(row, checkBox, name);
    }

    @Override
    public void onBindViewHolder(final FriendHolder holder, int position) {
        final MyFriendEntity.ResponseDataBean bean = list.get(position);
        holder.name.setText(bean.getNickname());
        holder.checkBox.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(bean.isChoose());
        if (isShowChoose) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setChoose(!bean.isChoose());
                    holder.checkBox.setChecked(bean.isChoose());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Header id: the index letter's character, or -1 (no header) when the friend has no letter.
     */
    @Override
    public long getHeaderId(int position) {
        String letters = list.get(position).getSortLetters();
        return letters == null || letters.isEmpty() ? -1 : letters.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(context);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.setTextColor(0xFF999999);
        header.setBackgroundColor(0xFFF2F2F2);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(15), 0, dp(15), 0);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));
        return new HeaderHolder(header);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getSortLetters());
    }

    /**
     * Position of the first friend under the letter section, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The rows have no swipe menu, so no row is ever open and there is nothing to close.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
    }

    static class FriendHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        FriendHolder(View itemView, CheckBox checkBox, TextView name) {
            super(itemView);
            this.checkBox = checkBox;
            this.name = name;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
