/*
 * Shows app entry tiles, each with an icon from the entity's drawable id and a title taken from
 * its `url` field. Tapping a tile routes by its position: resume editing started for a result,
 * three token-carrying H5 pages, the visitor list, position publishing, contact search, company
 * information and the report screen. Any other position shows a toast. The order of the list the
 * caller passes therefore decides which tile opens which screen.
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
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAppsAdapter extends RecyclerView.Adapter<MyAppsAdapter.ViewHolder> {

    /**
     * Filled by copying the caller's elements into this adapter's own list. Later adds or removals
     * on the caller's list don't reach this adapter.
     */
    List<ImageEntity> list = new ArrayList<>();
    /**
     * Host activity used to start screens, launch H5 pages and show toasts.
     */
    BaseActivity activity ;



    public MyAppsAdapter(BaseActivity fragment, List<ImageEntity> array) {
        this.activity = fragment;
        this.list.addAll(array);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iv_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ImageEntity bean = list.get(position);

        ImageUtils.drawableImage(activity, bean.getDrawableId(), holder.imageView);
        // A null or empty value gives an empty title rather than passing null to the view.
        holder.tv_title.setText(TextUtils.isEmpty(bean.getUrl()) ? "" : bean.getUrl());
        // A new listener is set on each bind. `position` is captured as final, so the click uses
        // the position as of this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent ;
                if (position == 0) {
                     intent = new Intent(activity, EditResumeActivity.class);
                    // Request code 10 lets the host's `onActivityResult` recognise the return from
                    // resume editing.
                    activity.startActivityForResult(intent,10);

                } else if (position == 1) {
                    // The user's token is inserted into the page query. The three H5 branches
                    // differ only in path, and the last one also passes a title.
                    String urlPath = String.format("%sindex/applyrecord?authToken=%s&browser=false",
                            "https://h5.app.example/", GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true);

                }else if (position == 2){
                    String urlPath = String.format("%sindex/focusposition?authToken=%s&browser=false",
                            "https://h5.app.example/", GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true);
                }else if (position == 3){
                    Intent myIntent = new Intent(activity, NewVisitorActivity.class);
                    // Passes tag 1 to the visitor screen.
                    myIntent.putExtra("tag", 1);
                    activity.changeActivity(myIntent);
                }else if (position == 4){
                    String urlPath = String.format("%sindex/positionmanaget?authToken=%s&browser=false",
                            "https://h5.app.example/", GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true,"发职位");
                }else if (position == 5){
                    activity.changeActivity(PublishPositionActivity.class);
                }else if (position == 6){
                    // Opens contact search with mode argument 1.
                    ContactSearchListActivity.startActivity(activity,1);

                }else if (position == 7){ //公司信息
                   activity.changeActivity(CompanyInformationActivity.class);
                }else if (position == 8){
                    activity.changeActivity(BackReportActivity.class);
                } else {
                    // Reached for position 9 and beyond.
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
     * Caches the tile's container, icon and title views, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tv_title;
        LinearLayout layout;


        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.relative_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
