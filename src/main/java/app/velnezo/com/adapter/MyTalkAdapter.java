/*
 * Binds each JobIssueListEntity in the shared list to a swipeable row showing title, date and the
 * share, comment and like counts, with an empty count shown as "0". A row tap opens the detail web
 * page. The like label sends a like request through supportDynamic. The left action closes open
 * rows and asks MyTalkActivity to delete the entry by id. When a like succeeds, the reply handler
 * finds the entry by id in mDatas, raises its count and redraws the list, while mOpenedSil is
 * shared by every row's swipe delegate so opening one row closes the others.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.JobIssueListEntity;
import app.velnezo.com.person.personrequest.DynamicAddGoodReq;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTalkAdapter extends MyRecycleAdapter {

    /**
     * Cast from the constructor's context, so the adapter must be created with a MyTalkActivity;
     * any other context throws ClassCastException.
     */
    private MyTalkActivity activity;
    /**
     * Rows whose swipe layout is currently open; the delegates add and remove entries and
     * closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public MyTalkAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        activity = (MyTalkActivity) context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {
        final JobIssueListEntity listEntity = (JobIssueListEntity) itemData;
        TextView leftOperate = holder.findViewById(R.id.left_operate);
        RelativeLayout rl_item = holder.findViewById(R.id.rl_item);
        holder.setText(R.id.tv_title, listEntity.getTitle());
        holder.setText(R.id.tv_date, listEntity.getCreated());
        // Null or empty counts display as "0" rather than a blank label.
        holder.setText(R.id.tv_scan, TextUtils.isEmpty(listEntity.getShare_count()) ? "0" : listEntity.getShare_count());
        holder.setText(R.id.tv_commit, TextUtils.isEmpty(listEntity.getCommentNum()) ? "0" : listEntity.getCommentNum());
        TextView tvSupport = holder.findViewById(R.id.tv_support);
        tvSupport.setText(TextUtils.isEmpty(listEntity.getPraiseNum()) ? "0" : listEntity.getPraiseNum());
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    // The row position is passed on as the request code, and the id is used by
                    // the reply handler to find the item to update.
                    supportDynamic(listEntity.getId(), position);
                }
            }
        });
        // Captured as a final local so the click listeners below keep the id of the entity bound
        // at this position.
        final int id = listEntity.getId();
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    // The detail address carries the item id and the current user's token as query
                    // parameters.
                    String urlPath = String.format("%sindex/saydetail?id=%s&authToken=%s&browser=false", "https://h5.app.example/", Integer.toString(id), GlobalUtil.getToken(activity));
                    // Set before the jump so the shared refresh tag already reads "4" once the
                    // detail screen is running.
                    ReqConstant.H5_REFRESH_TAG = "4";
                    GlobalUtil.jumpH5TalkdetailActivity(activity, urlPath, id, listEntity.getTitle(), true);
                }
            }
        });

        leftOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    // Open rows are closed first so no swiped-open row is left showing once the
                    // deletion changes the list.
                    closeOpenedSwipeItemLayoutWithAnim();
                    activity.deleteTalk(id);
                }
            }
        });
        SwipeItemLayout swipeRoot = holder.findViewById(R.id.swipeItemLayout);
        swipeRoot.setSwipeAble(true);
        swipeRoot.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closing the others before adding keeps at most one layout in mOpenedSil.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closes the other rows as soon as a swipe starts, not only when it finishes.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    //点赞
    protected void supportDynamic(final int id, final int position) {

        // The background step only returns true, so the like request itself is started from
        // onPostExecute on the main thread.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                DynamicAddGoodReq req = new DynamicAddGoodReq();
                req.setLid(id);
                req.setUserId(GlobalUtil.getUserId(activity));
                // The request code is position + 10. The handler finds the item by its id, so a
                // list that shifts between the click and the reply does not misplace the like.
                CallNetUtil.connIDCardNet(activity, req, "addLogLike", PersonUserService.class, position + 10, new CallNetUtil.NewHandlerResult() {

                    @Override
                    public void handlerResult(BaseResponse entity, int REQ) {
                        // Status 1 updates the local item, status 0 shows the server's message,
                        // and any other status is ignored.
                        if (entity.getStatus() == 1) {
                            GsonUtils.toJson(entity.getData());
                            JobIssueListEntity item = null;
                            for (int i = 0; i < mDatas.size(); i++) {
                                JobIssueListEntity candidate = (JobIssueListEntity) mDatas.get(i);
                                if (candidate.getId() == id) {
                                    item = candidate;
                                    break;
                                }
                            }
                            // If the entry has left the list before the reply arrives, nothing is
                            // updated.
                            if (item == null) {
                                return;
                            }
                            // The stored count must be empty or a decimal integer: empty counts as
                            // 0, so "" becomes "1" and "4" becomes "5".
                            int like = Integer.parseInt(TextUtils.isEmpty(item.getPraiseNum()) ? "0" : item.getPraiseNum());
                            item.setPraiseNum(Integer.toString(like + 1));
                            item.setThumbs_type("1");
                            notifyDataSetChanged();
                        } else if (entity.getStatus() == 0) {
                            activity.showToast(entity.getMsg());
                        }
                    }
                });
            }
        }.execute();
    }


    /**
     * Starts the close animation on every tracked row, then empties the list so later opens start
     * from none.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

}
