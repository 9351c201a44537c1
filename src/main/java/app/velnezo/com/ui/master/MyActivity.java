/*
 * Shows the signed-in user's feed list, with a publish form as the list header and a delete button
 * on each entry. onCreate binds the views and reads the intent extras, initView builds the header
 * and wires the listeners, and initData sends a getUserFeeds request through the inherited
 * connNet. Results come back in handlerResult, keyed by request code: 11 for feeds, 12 for publish
 * and 15 for delete. The fields startIndex, reqSize, isRefresh and isPublish are shared between
 * the listeners and handlerResult, and they decide how each page of results is merged into
 * actionList, which MyActionAdapter renders.
 */
package app.velnezo.com.ui.master;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ActionAdapter;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseEntity;
import app.velnezo.com.entity.MasterActionEntity;
import app.velnezo.com.request.DeleteFeedReq;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.request.PublishFeedReq;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ImageBaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.RecordManger;
import app.velnezo.com.util.TimeUtis;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends ImageBaseActivity {

    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    private RecordManger recordManger = new RecordManger();

    private static final int FLAG_WAV = 0;
    private static final int FLAG_AMR = 1;
    private static final int CMD_RECORDING_TIME = 2000;
    private static final int CMD_RECORDFAIL = 2001;
    private static final int CMD_STOP = 2002;

    private Button btn_record_wav;
    private Button btn_record_amr;
    private Button btn_stop;
    private TextView txt;

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.grid_recycleview)
    RecyclerView gridRecycleview;
    @Bind(R.id.head_recycleview)
    RecyclerView headRecycleview;
    @Bind(R.id.action_recycleview)
    XRecyclerView actionRecycleview;
    RelativeLayout myActionHeadView;
    RecyclerView addRecycle;

    EditText textEdit;
    ImageView imageIcon;
    ImageView voiceIcon;
    /**
     * Paging window for the next getUserFeeds request: startIndex is the offset and reqSize the
     * count. Both are reset by refresh, load-more and publish before initData runs.
     */
    private int startIndex = 0;
    private int reqSize = 10;
    private int mState = -1;
    private String userName;
    private long userId;
    private String userUrl;
    private int credits;
    private String title;
    /**
     * Pixel width of one unit of audio length, set in initView to screen width × 4 / 300 with
     * integer division; a 1080 px wide screen gives 4320 / 300 = 14.
     */
    private int oneWidth;

    private List<String> testList=new ArrayList<>();
    private List<String> headList=new ArrayList<>();
    /**
     * Backing list for MyActionAdapter, which holds this same list object, so changes made in
     * handlerResult show up after notifyDataSetChanged.
     */
    private List<MasterActionEntity.ResponseDataBean> actionList=new ArrayList<>();
    /**
     * isRefresh makes the next feed result replace the list, and isPublish makes it be inserted at
     * the top; when both are false the result is appended.
     */
    private boolean isRefresh=true;
    private boolean isPublish=false;
    TextView textNums;
    /**
     * Grid adapter that loads each URL in testList into an image cell; its size follows testList.
     */
    class MyAdater extends RecyclerView.Adapter<MyAdater.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_action_add_image_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageUtils.LoadNetImage(MyActivity.this,testList.get(position),holder.imageView);

        }

        @Override
        public int getItemCount() {
            return testList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.my_action_image);

            }
        }

    }

    /**
     * Adapter for the horizontal avatar strip; each row loads one URL from headList.
     */
    class HeadAdater extends RecyclerView.Adapter<HeadAdater.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_action_head_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageUtils.LoadNetImage(MyActivity.this,headList.get(position),holder.imageView);

        }

        @Override
        public int getItemCount() {
            return headList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_head);

            }
        }

    }

    /**
     * Renders one feed entry per row: date, optional text, either an audio bar or an image grid,
     * gift counters and a delete button.
     */
    class MyActionAdapter extends RecyclerView.Adapter<MyActionAdapter.ViewHolder> {
        Context context;
        List<MasterActionEntity.ResponseDataBean> list;
        public MyActionAdapter(Context context, List<MasterActionEntity.ResponseDataBean> list) {
            this.list=list;
            this.context=context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_action_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Every view state is set in both branches of each check, because holders are recycled
            // and would otherwise keep the previous row's visibility and counts.
            final MasterActionEntity.ResponseDataBean bean = list.get(position);
            MasterActionEntity.ResponseDataBean.FeedBean feedBean = bean.getFeed();
            holder.back_apart_date.setText(TimeUtis.paserTime(feedBean.getPublishDate()));
            if (!TextUtils.isEmpty(feedBean.getContent())){
                holder.back_apart_tv.setVisibility(View.VISIBLE);
                holder.back_apart_tv.setText(feedBean.getContent());
            }else {
                holder.back_apart_tv.setVisibility(View.GONE);
            }

            final List<MasterActionEntity.ResponseDataBean.FeedBean.MultimediaBean> multiList=feedBean.getMultimedia();
            if (multiList!=null&&multiList.size()!=0){
                // type 2 is an audio clip; anything else is shown as an image grid
                if (multiList.get(0).getType()==2){
                    holder.back_apart_recycle.setVisibility(View.GONE);
                    holder.audio_layout.setVisibility(View.VISIBLE);
                    // The listener waits for a layout pass so that the bar's layout params are in
                    // place, then removes itself so the width is set once per bind. Example with
                    // oneWidth 14: a timespan of 25 gives 25 × 14 = 350 px, while a timespan of 4
                    // is raised to 10 and gives 140 px.
                    holder.audio_length.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // bar width grows with the clip length, at least 10 units
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.audio_length.getLayoutParams();
                                    lp.width = (int) (oneWidth*(Double.valueOf(multiList.get(0).getTimespan())>10? Double.valueOf(multiList.get(0).getTimespan()):10));
                                    holder.audio_length.setLayoutParams(lp);
                                    holder.audio_length.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
                    // Shows the timespan followed by two single quotes as the seconds mark.
                    holder.time_seconds.setText(multiList.get(0).getTimespan()+"''");
                }else {
                    holder.audio_layout.setVisibility(View.GONE);
                    holder.back_apart_recycle.setVisibility(View.VISIBLE);

                    // A new four-column grid manager and ActionAdapter are created on every bind,
                    // over the entry's multimedia list.
                    FullyGridLayoutManager layoutManager=new FullyGridLayoutManager(activity,4);
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    holder.back_apart_recycle.setLayoutManager(layoutManager);
                    ActionAdapter adapter=new ActionAdapter(activity,multiList,false,false);
                    holder.back_apart_recycle.setAdapter(adapter);
                }

            }else {
                holder.back_apart_recycle.setVisibility(View.GONE);
                holder.audio_layout.setVisibility(View.GONE);
            }
            final List<MasterActionEntity.ResponseDataBean.LiftBean> giftList = bean.getGiftStatistics();
            // All three counters are first reset to 0 with their empty icons. The loop then
            // applies each entry by gift id: 1 sets rose, 2 sets dimand and 3 sets love, and any
            // other id is ignored. A gift that is missing from the list therefore shows 0.
            if (giftList!=null&&giftList.size()!=0){
                System.out.println(position+"-----giftList-----"+giftList.size());
                holder.rl_gift.setVisibility(View.VISIBLE);
                swichGiftIcon(holder.rose_count,0,R.mipmap.rose,R.mipmap.no_rose);
                holder.rose_count.setText("0");
                swichGiftIcon(holder.dimand_count,0,R.mipmap.dimand,R.mipmap.no_dimand);
                holder.dimand_count.setText("0");
                swichGiftIcon(holder.love_count,0,R.mipmap.love,R.mipmap.no_love);
                holder.love_count.setText("0");
                for (MasterActionEntity.ResponseDataBean.LiftBean liftBean:giftList){
                    switch (liftBean.getGiftId()){
                        case 1:
                            swichGiftIcon(holder.rose_count,liftBean.getCount(),R.mipmap.rose,R.mipmap.no_rose);
                            holder.rose_count.setText(String.valueOf(liftBean.getCount()));
                            break;
                        case 2:
                            swichGiftIcon(holder.dimand_count,liftBean.getCount(),R.mipmap.dimand,R.mipmap.no_dimand);
                            holder.dimand_count.setText(String.valueOf(liftBean.getCount()));

                            break;
                        case 3:
                            swichGiftIcon(holder.love_count,liftBean.getCount(),R.mipmap.love,R.mipmap.no_love);

                            holder.love_count.setText(String.valueOf(liftBean.getCount()));

                            break;
                    }

                }
            }else {
                // INVISIBLE rather than GONE, so the gift row still takes up its space and row
                // heights stay even.
                holder.rl_gift.setVisibility(View.INVISIBLE);
            }
            // Sends deleteFeed as request 15 and removes the row from the shared list at once,
            // without waiting for the server reply.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DeleteFeedReq deleteFeedReq =new DeleteFeedReq();
                    deleteFeedReq.setAuthToken(GlobalUtil.getToken(MyActivity.this.activity));
                    deleteFeedReq.setDevice(GlobalUtil.getDevice(MyActivity.this.activity));
                    deleteFeedReq.setFeedId(bean.getFeed().getFeedId());
                    connNet(null, deleteFeedReq, "deleteFeed", MasterService.class, BaseEntity.class, 15);
                    list.remove(position);
                    notifyDataSetChanged();

                }
            });
        }

        /**
         * Sets the left compound drawable: defId when the count is zero, drawableId otherwise.
         */
        private void swichGiftIcon(TextView textView,int count, int drawableId, int defId) {
            if (count==0){
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(defId),null,null,null);
            }else {
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableId),null,null,null);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up all of the row's views once, when the holder is created, so binding does no
         * findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView back_apart_tv;
            RecyclerView back_apart_recycle;
            LinearLayout audio_length;
            ImageView white_audio_image;
            TextView time_seconds;
            View red_view;
            TextView back_apart_date;
            LinearLayout audio_layout;
            RelativeLayout rl_gift;
            TextView love_count;
            TextView dimand_count;
            TextView rose_count;
            ImageView iv_delete;
            public ViewHolder(View itemView) {
                super(itemView);
                back_apart_tv= (TextView) itemView.findViewById(R.id.back_apart_tv);
                back_apart_recycle= (RecyclerView) itemView.findViewById(R.id.back_apart_recycle);
                audio_length= (LinearLayout) itemView.findViewById(R.id.audio_length);
                white_audio_image= (ImageView) itemView.findViewById(R.id.white_audio_image);
                time_seconds= (TextView) itemView.findViewById(R.id.time_seconds);
                red_view= itemView.findViewById(R.id.red_view);
                back_apart_date= (TextView) itemView.findViewById(R.id.back_apart_date);
                audio_layout= (LinearLayout) itemView.findViewById(R.id.audio_layout);
                rl_gift= (RelativeLayout) itemView.findViewById(R.id.rl_gift);
                love_count=(TextView)itemView.findViewById(R.id.love_count);
                dimand_count=(TextView)itemView.findViewById(R.id.dimand_count);
                rose_count=(TextView)itemView.findViewById(R.id.rose_count);
                iv_delete=(ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which uses headView and actionRecycleview.
        // The extras are read with a default of -1 for the numeric ones, so a missing user_id or
        // credits extra reads as -1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("user_name");
        userId=getIntent().getLongExtra("user_id",-1);
        userUrl=getIntent().getStringExtra("user_url");
        credits=getIntent().getIntExtra("credits",-1);
        title=getIntent().getStringExtra("title");
        initView();
        initData();
    }

    private void initView() {

        // Inflated with no parent; it becomes the list header further down.
        myActionHeadView = (RelativeLayout) View.inflate(this,R.layout.my_action_pulish_layout,null);
        textEdit= (EditText) myActionHeadView.findViewById(R.id.text_edit);
        imageIcon= (ImageView) myActionHeadView.findViewById(R.id.image_icon);
        voiceIcon= (ImageView) myActionHeadView.findViewById(R.id.voice_icon);
        textNums= (TextView) myActionHeadView.findViewById(R.id.text_nums);
        addRecycle= (RecyclerView) myActionHeadView.findViewById(R.id.add_recycle);
        oneWidth=(DensityUtil.getScreenWidth(activity)*4/300);


        // The header's extra text button is the publish action, and the return button closes the
        // activity.
        headView.setTxvExt("发布");
        headView.setTxvTitle("我的动态");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds a publishFeed request from the trimmed text and from each URL in getImageUrlList,
        // each sent as multimedia type 1, then sends it as request 12. An empty image list sends
        // an empty multimedia list.
        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=textEdit.getText().toString().trim();
                PublishFeedReq publishFeedReq=new PublishFeedReq();
                publishFeedReq.setAuthToken(GlobalUtil.getToken(MyActivity.this));
                publishFeedReq.setDevice(GlobalUtil.getDevice(MyActivity.this));
                publishFeedReq.setContent(content);
                List<PublishFeedReq.Multimedia> list=new ArrayList<>();
                for (int i=0;i<getImageUrlList().size();i++){
                    PublishFeedReq.Multimedia multimediaReq=new PublishFeedReq.Multimedia();
                    multimediaReq.setUrl(getImageUrlList().get(i));
                    multimediaReq.setType(1);
                    list.add(multimediaReq);
                }
                mGson.toJson(list);
                publishFeedReq.setMultimedia(list);
                publishFeedReq.setContent(textEdit.getText().toString().trim());
                System.out.println("vvv"+content);
                connNet(null, publishFeedReq, "publishFeed", MasterService.class, BaseEntity.class,12);
            }
        });
        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays the current length out of 200; this listener only shows the count and
                // does not cut the text.
                textNums.setText(s.length()+"/200");
            }
        });
        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prepares the attachment strip with the inherited image helpers before opening
                // image picking.
                initImageRecycleView(addRecycle);
                addPic(0);
            }
        });

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionRecycleview.setLayoutManager(layoutManager);
        // Added before the adapter is set, so the publish form scrolls as the first row of the
        // list.
        actionRecycleview.addHeaderView(myActionHeadView);
        myActionAdapter=new MyActionAdapter(this,actionList);
        actionRecycleview.setAdapter(myActionAdapter);
        actionRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks for the first 10 feeds and replaces the list when they
                // arrive.
                isRefresh=true;
                isPublish=false;
                startIndex=0;
                reqSize=10;
                initData();
            }

            @Override
            public void onLoadMore() {
                isRefresh=false;
                isPublish=false;
                // Continues after the feeds already in the list.
                startIndex=actionList.size();
                reqSize=10;
                initData();
            }
        });


    }

    /**
     * Fills testList with ten copies of one fixed URL and puts a four-column grid manager on
     * gridRecycleview.
     */
    private void geneateData() {
        for (int i=0;i<10;i++){
            testList.add("http://e.hiphotos.baidu.com/image/h%3D200/sign=31e61d6532f33a87816d071af65d1018/95eef01f3a292df504213240b4315c6035a87381.jpg");
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        gridRecycleview.setLayoutManager(gridLayoutManager);


    }
    MyAdater adater=new MyAdater();
    private MyActionAdapter myActionAdapter;
    /**
     * Fills headList with ten copies of one fixed avatar URL and shows them in a horizontal list
     * through a new HeadAdater.
     */
    private void headData() {
        for (int i=0;i<10;i++){
            headList.add("http://images.example/1a2f4cb0-74f4-4d80-acf1-cd2a01a95c30.png@!usericon");
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecycleview.setLayoutManager(linearLayoutManager);
        HeadAdater headAdater=new HeadAdater();
        headRecycleview.setAdapter(headAdater);
    }
    /**
     * Passes permission results on to the inherited permissionManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests startIndex..startIndex+reqSize-1 of the user's feeds, as request 11, for the id
     * stored by GlobalUtil rather than the user_id extra. Long.parseLong throws
     * NumberFormatException if that stored id is not numeric.
     */
    private void initData() {
        MasterReq masterReq=new MasterReq();
        masterReq.setUserId(Long.parseLong(GlobalUtil.getUserId(this)));
        masterReq.setAuthToken(GlobalUtil.getToken(this));
        masterReq.setDevice(Constant.PHONESKUNUM);
        masterReq.setStartIndex(startIndex);
        masterReq.setRequestSize(reqSize);
        connNet(actionRecycleview, masterReq, "getUserFeeds", MasterService.class, MasterActionEntity.class, 11);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        if (request==11){
            MasterActionEntity masterActionEntity= (MasterActionEntity) entity;
            if (masterActionEntity.isIsSuccess()){
                // For example, a refresh clears the list and then appends 10 feeds, a load-more
                // appends after the existing ones, and a publish inserts its single feed at index
                // 0.
                if (isRefresh){
                    actionList.clear();
                }
                // a freshly published feed goes on top of the list
                if (isPublish){
                    actionList.addAll(0,masterActionEntity.getResponseData());
                }else {
                    actionList.addAll(masterActionEntity.getResponseData());
                }
                myActionAdapter.notifyDataSetChanged();
            }else {
                if (!TextUtils.isEmpty(masterActionEntity.getMessage())){
                    showToast(masterActionEntity.getMessage());
                }else {
                    showToast("没有更多了");
                }
            }


        }else if (request==12){
            BaseEntity baseEntity= (BaseEntity) entity;
            if (baseEntity.isIsSuccess()){
                showToast("发布成功");
                // Clears the form and hides the attachment strip before fetching the new feed.
                textEdit.setText("");
                addRecycle.setVisibility(View.GONE);
                // fetch only the newest feed, which is the one just published
                startIndex=0;
                // Setting isPublish here makes the single returned feed go to index 0 instead of
                // the end. The next load-more starts after the feeds already in the list.
                reqSize=1;
                isRefresh=false;
                isPublish=true;
                initData();

            }else {
                showToast(baseEntity.getMessage());
            }
        }else if (request==15){
            // The row was already removed when delete was clicked, so only a success toast follows
            // here, and a failed delete shows nothing.
            BaseEntity baseEntity= (BaseEntity) entity;
            System.out.println(baseEntity.isIsSuccess()+"baseEntity"+baseEntity.getMessage());
            if (baseEntity.isIsSuccess()){
                showToast("删除成功");
            }
        }
    }

}
