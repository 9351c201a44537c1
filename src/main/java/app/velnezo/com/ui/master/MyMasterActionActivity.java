/*
 * Shows a paged feed of one user's posts, with the user's name, id, avatar URL, credits and title
 * taken from the launching intent. initData asks the master service ("getUserFeeds", request code
 * 6) for one page starting at startIndex. handlerResult then fills the list shared with the inner
 * adapter and refreshes it. Pull-to-refresh resets the offset and sets isRefresh so the next
 * result replaces the list, while load-more advances the offset so results are appended. Each row
 * shows the post text, an audio bar or an image grid, and gift counts. Tapping like or gift opens
 * a dialog whose confirm sends a reward (code 8) or gift (code 9) request, and the result is
 * reported by toast.
 */
package app.velnezo.com.ui.master;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ActionAdapter;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.dialog.GiveGiftDialog;
import app.velnezo.com.definedview.dialog.ZanDialog;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseEntity;
import app.velnezo.com.entity.MasterActionEntity;
import app.velnezo.com.request.GiveGiftReq;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.request.RewardFeedReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyMasterActionActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate; null before that call.
     */
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.master_action_recycle)
    XRecyclerView masterActionRecycle;
    private String userName;
    private long userId;
    private String userUrl;
    /**
     * Offset of the next page requested: 0 on refresh, plus size on each load-more, so with size
     * 10 the third page starts at 20.
     */
    private int startIndex = 0;
    private int size = 10;
    /**
     * The same list object is handed to MyAdapter, so handlerResult changes it in place and then
     * only has to call notifyDataSetChanged.
     */
    private List<MasterActionEntity.ResponseDataBean> actionList = new ArrayList<>();
    /**
     * Read when a page arrives: true makes handlerResult clear the list first. It starts false,
     * which is harmless on first load because the list is still empty.
     */
    private boolean isRefresh;
    MyAdapter adapter;
    private String title;
    /**
     * Pixels per second of audio for the voice bar, set in initView.
     */
    int oneWidth;
    /**
     * Stays -1 when the intent carries no credits extra; passed straight to the level icon in
     * every row.
     */
    private int credits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_master_action);
        ButterKnife.bind(this);
        // The order matters: the views must be bound before initView touches headView, and the
        // intent extras, userId above all, must be read before initData builds the request.
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        userName = getIntent().getStringExtra("user_name");
        // -1 when the extra is missing, and that value is sent unchanged as the request's user id.
        userId = getIntent().getLongExtra("user_id", -1);
        userUrl = getIntent().getStringExtra("user_url");
        credits = getIntent().getIntExtra("credits", -1);
        title = getIntent().getStringExtra("title");
    }

    private void initView() {
        // One fortieth of three quarters of the screen, truncated; a 1080 px wide screen gives
        // 1080*4/300 = 14.4, stored as 14.
        oneWidth = (int) (DensityUtil.getScreenWidth(activity)*4 / 300);
        headView.setTxvTitle(userName+"的动态");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        masterActionRecycle.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter(this, actionList);
        masterActionRecycle.setAdapter(adapter);
        masterActionRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; isRefresh tells handlerResult to drop the
                // rows already shown.
                startIndex = 0;
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The offset is advanced before the request, so the page asked for is the one
                // after those already loaded.
                startIndex = startIndex + size;
                isRefresh = false;
                initData();
                System.out.println("startIndex" + startIndex);
            }
        });
    }

    private void initData() {
        MasterReq masterReq = new MasterReq();
        masterReq.setUserId(userId);
        masterReq.setAuthToken(GlobalUtil.getToken(this));
        masterReq.setDevice(Constant.PHONESKUNUM);
        masterReq.setStartIndex(startIndex);
        masterReq.setRequestSize(size);
        // Request code 6 is how handlerResult recognises this response.
        connNet(masterActionRecycle, masterReq, "getUserFeeds", MasterService.class, MasterActionEntity.class, 6);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 6:
                MasterActionEntity masterActionEntity = (MasterActionEntity) entity;
                System.out.println("masterActionEntity" + masterActionEntity);
                if (masterActionEntity.isIsSuccess()) {
                    // Cleared only for a refresh, so load-more results are added after the
                    // existing rows.
                    if (isRefresh) {
                        actionList.clear();
                    }
                    actionList.addAll(masterActionEntity.getResponseData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure, the server message is shown if there is one; otherwise a fixed
                    // no-data text is shown.
                    if (!TextUtils.isEmpty(masterActionEntity.getMessage())) {
                        showToast(masterActionEntity.getMessage());
                    } else {
                        showToast("没有数据显示");
                    }
                }

                break;
            case 8:
                BaseEntity zanEntity = (BaseEntity) entity;
                if (zanEntity.isIsSuccess()) {
                    showToast("赞赏成功");
                } else if (!TextUtils.isEmpty(zanEntity.getMessage())) {
                    showToast(zanEntity.getMessage());
                }
                break;
            case 9:
                BaseEntity giftEntity = (BaseEntity) entity;
                if (giftEntity.isIsSuccess()) {
                    showToast("送礼物成功");
                } else if (!TextUtils.isEmpty(giftEntity.getMessage())) {
                    showToast(giftEntity.getMessage());
                }
                break;
        }
    }

    /**
     * Renders each post in the shared list. Every row uses the same user header, taken from the
     * activity's intent fields; only the feed content, media and gift counts come from the list
     * item.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<MasterActionEntity.ResponseDataBean> list;
        Context context;
        public MyAdapter(Context context, List<MasterActionEntity.ResponseDataBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_dongtai, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final MasterActionEntity.ResponseDataBean bean = list.get(position);
            holder.user_name_tv.setText(userName);
            // With no avatar URL no image is loaded, but the head view still gets the user id
            // below.
            if (!TextUtils.isEmpty(userUrl)) {
                ImageUtils.LoadNetImage(context,userUrl,holder.user_head_im);
            }
            holder.user_head_im.setUserId(userId,activity);
            ImageUtils.showLevelIcon(holder.user_level,credits);
            if(!TextUtils.isEmpty(title)){
                holder.company_title.setText(title);
            }
            // The row's date, text, media and feed id all come from this feed object.
            MasterActionEntity.ResponseDataBean.FeedBean feedBean = bean.getFeed();
            holder.back_apart_date.setText(TimeUtis.paserTime(feedBean.getPublishDate()));
            System.out.println("时间"+feedBean.getPublishDate());

            // Empty or null content hides the text view, so the row collapses instead of showing a
            // blank line.
            if (!TextUtils.isEmpty(feedBean.getContent())) {
                holder.back_apart_tv.setVisibility(View.VISIBLE);
                holder.back_apart_tv.setText(feedBean.getContent());
            } else {
                holder.back_apart_tv.setVisibility(View.GONE);
            }
            // Copied into a final local so each row's listeners send the feed id of the item bound
            // at that moment.
            final long feedId = feedBean.getFeedId();
            holder.zan_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showZanDialog(feedId);
                }
            });
            holder.send_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShangDialog(feedId);
                }
            });

            List<MasterActionEntity.ResponseDataBean.LiftBean> giftList = bean.getGiftStatistics();
            // All three counters are first reset to 0 with their inactive icons. Holders are
            // reused between rows, and the statistics list may leave a gift out, in which case its
            // counter must not keep another row's value.
            resetGiftCount(holder.rose_count, R.mipmap.rose, R.mipmap.no_rose);
            resetGiftCount(holder.dimand_count, R.mipmap.dimand, R.mipmap.no_dimand);
            resetGiftCount(holder.love_count, R.mipmap.love, R.mipmap.no_love);
            if (giftList != null && giftList.size() != 0) {
                for (MasterActionEntity.ResponseDataBean.LiftBean liftBean : giftList) {
                    // Gift id 1 is rose, 2 diamond and 3 love; other ids are skipped. For example,
                    // a single entry {giftId 2, count 5} leaves rose and love at 0 and shows 5
                    // with the active diamond icon.
                    switch (liftBean.getGiftId()) {
                        case 1:
                            swichGiftIcon(holder.rose_count, liftBean.getCount(), R.mipmap.rose, R.mipmap.no_rose);
                            holder.rose_count.setText(String.valueOf(liftBean.getCount()));
                            break;
                        case 2:
                            swichGiftIcon(holder.dimand_count, liftBean.getCount(), R.mipmap.dimand, R.mipmap.no_dimand);
                            holder.dimand_count.setText(String.valueOf(liftBean.getCount()));
                            break;
                        case 3:
                            swichGiftIcon(holder.love_count, liftBean.getCount(), R.mipmap.love, R.mipmap.no_love);
                            holder.love_count.setText(String.valueOf(liftBean.getCount()));
                            break;
                    }
                }
            }
            final List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> multiList = feedBean.getMultimedia();
            if (multiList != null && multiList.size() != 0) {
                // Only the first media item's type is checked: type 2 shows the whole row as
                // audio, any other type shows all items in an image grid.
                if (multiList.get(0).getType() == 2) {
                    holder.back_apart_recycle.setVisibility(View.GONE);
                    holder.audio_layout.setVisibility(View.VISIBLE);
                    ViewTreeObserver vto2 = holder.audio_length.getViewTreeObserver();
                    // The layout params are changed only after a layout pass. The listener removes
                    // itself at once, so it runs a single time per bind.
                    vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.audio_length.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.audio_length.getLayoutParams();
                            // bar width grows with the clip length, at least 10 units
                            lp.width = (int) (oneWidth
                                    * (Double.valueOf(multiList.get(0).getTimespan()) > 10 ? Double.valueOf(multiList.get(0).getTimespan()) : 10));
                            holder.audio_length.setLayoutParams(lp);
                        }
                    });
                    // Shows the raw timespan followed by two apostrophes as a seconds mark.
                    holder.time_seconds.setText(multiList.get(0).getTimespan() + "''");

                } else {
                    holder.text_image_layout.setVisibility(View.VISIBLE);
                    holder.audio_layout.setVisibility(View.GONE);
                    holder.back_apart_recycle.setVisibility(View.VISIBLE);
                    // Four columns; a new manager and ActionAdapter are created on every bind, so
                    // the grid always reflects this row's media list.
                    FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 4);
                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.back_apart_recycle.setLayoutManager(gridLayoutManager);
                    ActionAdapter adapter = new ActionAdapter(activity, multiList, false, false);
                    holder.back_apart_recycle.setAdapter(adapter);
                }
            } else {
                // Without media both the grid and the audio bar are hidden, leaving only the text
                // and the footer.
                holder.back_apart_recycle.setVisibility(View.GONE);
                holder.audio_layout.setVisibility(View.GONE);
            }

        }

        /**
         * Shows 0 with the inactive icon, using swichGiftIcon's zero branch.
         */
        private void resetGiftCount(TextView textView, int drawableId, int defId) {
            swichGiftIcon(textView, 0, drawableId, defId);
            textView.setText(String.valueOf(0));
        }

        /**
         * A zero count shows the inactive drawable (defId); any other count shows the active one.
         * The icon is placed to the left of the text.
         */
        private void swichGiftIcon(TextView textView, int count, int drawableId, int defId) {
            if (count == 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(defId), null, null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
            }
        }

        /**
         * The gift id is read from the builder only when confirm is pressed, so it is whatever the
         * user has selected at that moment.
         */
        private void showShangDialog(final long feedId) {
            final GiveGiftDialog.Builder builder = new GiveGiftDialog.Builder(activity);
            builder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            System.out.println("showShangDialog" + which);
                            // The dialog is dismissed before the request is sent, and the result
                            // arrives as code 9 in handlerResult.
                            giveGift(builder.getSelectId(), feedId);
                        }
                    });
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        /**
         * Sends the gift request with no view attached; the outcome is only shown as a toast from
         * handlerResult case 9.
         */
        private void giveGift(int giftId, long feedId) {
            GiveGiftReq giveGiftReq = new GiveGiftReq();
            giveGiftReq.setGiftId(giftId);
            giveGiftReq.setAuthToken(GlobalUtil.getToken(activity));
            giveGiftReq.setDevice(GlobalUtil.getDevice(activity));
            giveGiftReq.setFeedId(feedId);
            System.out.println("feedId" + feedId);
            connNet(null, giveGiftReq, "givegift", MasterService.class,
                    BaseEntity.class, 9);
        }

        private void showZanDialog(final long feedId) {
            final ZanDialog.Builder builder = new ZanDialog.Builder(activity);
            // nextInt(90) gives 0 to 89, so the amount is 10 to 99. It is fixed when the dialog is
            // built, and the same number is displayed and sent.
            final int amount = new Random().nextInt(90) + 10;
            builder.setMessage(String.valueOf(amount)).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            rewardFeed(feedId, amount);
                        }
                    });
            builder.create().show();
        }

        /**
         * Sends the reward for the amount the user saw; the answer comes back as code 8.
         */
        private void rewardFeed(long feedId, int amount) {
            RewardFeedReq rewardFeedReq = new RewardFeedReq();
            rewardFeedReq.setAmount(amount);
            rewardFeedReq.setAuthToken(GlobalUtil.getToken(activity));
            rewardFeedReq.setDevice(GlobalUtil.getDevice(activity));
            rewardFeedReq.setFeedId(feedId);
            connNet(null, rewardFeedReq, "rewardFeed", MasterService.class,
                    BaseEntity.class, 8);

        }

        @Override
        public int getItemCount() {
            // Tracks the shared list directly, so clearing or appending in handlerResult changes
            // the count at once.
            return list.size();
        }

        /**
         * Looks up every child view once when a row is inflated, so binding does not search the
         * layout again. Each cast must match the view type declared in the row layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            CustomImageView user_head_im;
            TextView user_name_tv;
            ImageView user_level;
            TextView company_title;
            LinearLayout text_image_layout;
            TextView back_apart_tv;
            RecyclerView back_apart_recycle;
            LinearLayout audio_length;
            ImageView white_audio_image;
            TextView time_seconds;
            View red_view;
            TextView back_apart_date;
            LinearLayout audio_layout;
            TextView love_count;
            TextView dimand_count;
            TextView rose_count;
            TextView zan_text;
            TextView send_gift;

            public ViewHolder(View itemView) {
                super(itemView);
                // The head view is the custom type because onBindViewHolder calls setUserId on it.
                user_head_im = (CustomImageView) itemView.findViewById(R.id.user_head_im);
                user_name_tv = (TextView) itemView.findViewById(R.id.user_name_tv);
                user_level = (ImageView) itemView.findViewById(R.id.user_level);
                company_title = (TextView) itemView.findViewById(R.id.company_title);
                text_image_layout = (LinearLayout) itemView.findViewById(R.id.text_image_layout);
                back_apart_tv = (TextView) itemView.findViewById(R.id.back_apart_tv);
                back_apart_recycle = (RecyclerView) itemView.findViewById(R.id.back_apart_recycle);
                audio_length = (LinearLayout) itemView.findViewById(R.id.audio_length);
                white_audio_image = (ImageView) itemView.findViewById(R.id.white_audio_image);
                time_seconds = (TextView) itemView.findViewById(R.id.time_seconds);
                red_view = itemView.findViewById(R.id.red_view);
                back_apart_date = (TextView) itemView.findViewById(R.id.back_apart_date);
                audio_layout = (LinearLayout) itemView.findViewById(R.id.audio_layout);
                love_count = (TextView) itemView.findViewById(R.id.love_count);
                dimand_count = (TextView) itemView.findViewById(R.id.dimand_count);
                rose_count = (TextView) itemView.findViewById(R.id.rose_count);
                zan_text = (TextView) itemView.findViewById(R.id.zan_text);
                send_gift = (TextView) itemView.findViewById(R.id.send_gift);

            }
        }
    }
}
