/*
 * Shows a list of icon-and-caption cards inside a fragment and turns a tap on a card into
 * navigation chosen by the card's adapter position. The constructor copies the caller's entries
 * into the adapter's own list. Each bind loads the entry's drawable, sets its caption and installs
 * a click listener. The listener casts the fragment's host to BaseActivity, so the fragment must
 * be attached to one when a card is tapped.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCardAdapter extends RecyclerView.Adapter<MyCardAdapter.ViewHolder> {

    /**
     * The adapter's own list, filled once in the constructor; nothing in this class adds or
     * removes entries afterwards.
     */
    List<ImageEntity> list = new ArrayList<>();
    Basefragment fragment;

    public MyCardAdapter( Basefragment fragment, List<ImageEntity> array) {
        this.fragment = fragment;
        list.addAll(array);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iv_text, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageEntity bean = list.get(position);


        ImageUtils.drawableImage(fragment.getActivity(), bean.getDrawableId(), holder.imageView);
        // The entity's url field is used as the card caption; null or empty becomes an empty
        // string, so a recycled holder never keeps the previous caption.
        holder.tv_title.setText(TextUtils.isEmpty(bean.getUrl()) ? "" : bean.getUrl());
        // The captured position is the slot index at bind time, so the action follows the card's
        // place in the list, not the entity bound to it.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                // Positions 0 to 8 each map to a fixed destination, so the list's order must match
                // this sequence; position 9 and above only shows a toast.
                if (position == 0) {
                    Intent intent = new Intent(activity, EditResumeActivity.class);
                    // Request code 10 lets the host's onActivityResult recognise the return from
                    // resume editing.
                    activity.startActivityForResult(intent, 10);
                } else if (position == 1) {
                    // Positions 1, 2 and 4 open web pages at paths under one base address, with
                    // the current token as the authToken query parameter and browser=false.
                    String urlPath = String.format("%sindex/applyrecord?authToken=%s&browser=false", "https://h5.jobsite.example/", GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true);
                } else if (position == 2) {
                    String urlPath = String.format("%sindex/focusposition?authToken=%s&browser=false", "https://h5.jobsite.example/", GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true);
                } else if (position == 3) {
                    Intent intent = new Intent(activity, NewVisitorActivity.class);
                    // Passes tag 1 as an extra and starts the screen through
                    // BaseActivity.changeActivity.
                    intent.putExtra("tag", 1);
                    activity.changeActivity(intent);
                } else if (position == 4) {
                    String urlPath = String.format("%sindex/positionmanaget?authToken=%s&browser=false", "https://h5.jobsite.example/", GlobalUtil.getToken(activity));
                    // This overload also hands a title string to jumpH5Activity.
                    GlobalUtil.jumpH5Activity(activity, urlPath, true,"发职位");
                } else if (position == 5) {
                    activity.changeActivity(PublishPositionActivity.class);
                } else if (position == 6) {
                    // Uses ContactSearchListActivity's own start helper with argument 1 instead of
                    // building an Intent here.
                    ContactSearchListActivity.startActivity(activity, 1);
                } else if (position == 7) {
                    activity.changeActivity(CompanyInformationActivity.class);
                } else if (position == 8) {
                    activity.changeActivity(BackReportActivity.class);
                } else {
                    activity.showToast("暂无~");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's root layout, which is the click target, plus the icon and caption, looked
     * up once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView imageView;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);


        }
    }


}
