/*
 * Binds article rows for ArticleListActivity. Each row is swipeable: its body opens the article
 * and the revealed left button deletes it. The adapter tracks the swipe rows currently open, so
 * opening or starting to open one first closes the others. The deletion itself is handed back to
 * the activity.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.newentity.ArticleListEntity;
import app.velnezo.com.newui.ArticleDetailsActivity;
import app.velnezo.com.newui.ArticleListActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends MyRecycleAdapter {
    private ArticleListActivity activity;
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public ArticleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        // The context must be an ArticleListActivity: the cast fails otherwise, and the click
        // handlers rely on it for startActivityForResult, deleteArticle and friendId.
        activity = (ArticleListActivity) context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        ArticleListEntity.DataBean.ListBean listEntity = (ArticleListEntity.DataBean.ListBean) itemData;
        TextView leftOperate = holder.findViewById(R.id.left_operate);
        RelativeLayout rl_item = holder.findViewById(R.id.rl_item);
        holder.setText(R.id.tv_title, listEntity.getTitle());
        holder.setText(R.id.tv_date, listEntity.getCreateTime());
        int id = listEntity.getId();
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    Intent intent = new Intent(activity, ArticleDetailsActivity.class);
                    intent.putExtra("id", id);
                    // An article whose author id matches the signed-in user's id is sent with
                    // friendId 0L; any other author's id is passed as a long. The detail screen
                    // returns under request code 1001.
                    if (listEntity.getUserId()==GlobalUtil.getNewUserId(activity,GlobalUtil.getUserPhone(activity))){
                        intent.putExtra("friendId", 0L);
                    }else {
                        intent.putExtra("friendId", (long) listEntity.getUserId());
                    }
                    activity.startActivityForResult(intent, 1001);
                }
            }
        });

        leftOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    // Open rows are closed before the activity is asked to delete, and it receives
                    // the bound position and the article id.
                    closeOpenedSwipeItemLayoutWithAnim();
                    activity.deleteArticle(position, id);
                }
            }
        });

        SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);
        // Swiping, and with it the delete button, is available only when the list's friendId is 0.
        swipeRoot.setSwipeAble(activity.friendId == 0);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });


    }


    /**
     * 关闭所有展开的单元格
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Closes each tracked row with animation, then empties the list, since none of them is
        // open any more.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
