/*
 * Shows one background-check report: a collapsible summary header, a list of participant replies
 * that may carry text, an image grid or a voice clip, and a footer area for the report's tags.
 * onCreate binds the views, builds the list with an adapter that has no data yet, reads reportId
 * from the intent and then fetches the report. The encrypted reply is decrypted, parsed with Gson,
 * turned into the header and appended to the shared reportList before the adapter is told to
 * redraw. Voice clips are downloaded to a single temp.mp3 file and played by one MediaPlayer that
 * every row shares. Submitting a tag posts it and closes the screen on success.
 */
package app.velnezo.com.ui.backcheck;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackImageAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BackReportDetailEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on activity, mGson, the progress dialog helpers and showToast inherited from
 * BaseActivity.
 */
public class BackReportDetailActivity extends BaseActivity{
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.report_detail_recycle)
    XRecyclerView reportDetailRecycle;
    @Bind(R.id.edit_tag)
    EditText editTag;
    @Bind(R.id.edit_linear_layout)
    LinearLayout editLinearLayout;
    /**
     * Shows saved tags as chips and is hidden when the report has none, so the edit box can be
     * shown in its place.
     */
    @Bind(R.id.mark_layout)
    FlowLayout markLayout;//标签流式布局
    @Bind(R.id.commit)
    TextView commit;
    /**
     * Lives outside the list, but the adapter sets its visibility: binding the last slot shows it,
     * and binding any participant row hides it.
     */
    @Bind(R.id.back_report_detail_bottom)
    LinearLayout backReportDetailBottom;
    private TextView back_detail_content;
    private ImageView arrow_up_down;
    /**
     * Read from the intent in getIntentData and -1 when the extra is missing; sent as is with both
     * requests.
     */
    private long reportId;
    private long startTime;
    /**
     * Single player shared by all voice rows and by play(). It is created with the activity and
     * released in onDestroy, so it must not be used after that.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * The same list instance is handed to MyAdapter, so appending here changes what the adapter
     * shows once it is notified.
     */
    private List<BackReportDetailEnt.ResponseDataBean.ParticipantsResultBean> reportList = new ArrayList<>();

    /**
     * Order matters: views must be bound before initView uses them, and reportId must be read
     * before initData builds the request with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_report_detail);
        ButterKnife.bind(this);
        initView();
        getIntentData();
        initData();
    }

    /**
     * Pixel width of one second of voice clip: the screen width times 4, then divided by 300 in
     * integer math, so a 1080-px screen gives 4320/300 = 14.
     */
    int oneWidth;

    /**
     * Creates the adapter while entity is still null, so until data arrives the list has one slot
     * that binds nothing. Pull-to-refresh is turned off; the report is loaded once from onCreate.
     */
    private void initView() {
        oneWidth = DensityUtil.getScreenWidth(activity) * 4 / 300;
        headView.setTxvTitle("背调报告");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportDetailRecycle.setLayoutManager(layoutManager);
        adapter = new MyAdapter(activity, reportList, entity);
        reportDetailRecycle.setAdapter(adapter);
        reportDetailRecycle.setPullRefreshEnabled(false);
    }

    private void getIntentData() {
        reportId = getIntent().getLongExtra("reportId", -1);

    }


    /**
     * Passed to MyAdapter at construction while it is still null; the loaded report reaches the
     * adapter through setEntity instead.
     */
    BackReportDetailEnt entity;

    /**
     * Builds the list header from the report's screening and detail sections and adds nothing when
     * the screening section is null. It runs once per successful load, so a second call would add
     * a second header.
     */
    private void initHeadView(BackReportDetailEnt entity) {
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.back_detail_head_view, null);
        //可折叠的布局,点击之后可显示可不显示
        final LinearLayout ll_content = (LinearLayout) headerView.findViewById(R.id.ll_content);
        LinearLayout staus_image_loayout = (LinearLayout) headerView.findViewById(R.id.staus_image_loayout);
        ImageView status_image = (ImageView) headerView.findViewById(R.id.status_image);

        TextView shangjin_tv = (TextView) headerView.findViewById(R.id.shangjin_tv);
        TextView back_detail_title = (TextView) headerView.findViewById(R.id.back_detail_title);
        back_detail_content = (TextView) headerView.findViewById(R.id.back_detail_content);
        //九宫格
        RecyclerView detail_gride_recycle = (RecyclerView) headerView.findViewById(R.id.detail_gride_recycle);
        TextView back_detail_date = (TextView) headerView.findViewById(R.id.back_detail_date);
        TextView back_endTime = (TextView) headerView.findViewById(R.id.back_endTime);
        arrow_up_down = (ImageView) headerView.findViewById(R.id.arrow_up_down);
        View border_line_view = headerView.findViewById(R.id.border_line_view);
        // For this screen the status image and the end-time view are hidden and the divider is
        // shown; the title margins are in pixels.
        staus_image_loayout.setVisibility(View.GONE);
        border_line_view.setVisibility(View.VISIBLE);
        back_endTime.setVisibility(View.GONE);//是否过期
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) back_detail_title.getLayoutParams();
        params.setMargins(20, 30, 0, 30);
        back_detail_title.setLayoutParams(params);
        // detailBean is read without a null check further down, so a reply that has screening data
        // must also carry reportDetail.
        BackReportDetailEnt.ResponseDataBean.ScreeningsDetailBean screeningBean = entity.getResponseData().getScreeningsDetail();
        BackReportDetailEnt.ResponseDataBean.ReportDetailBean detailBean = entity.getResponseData().getReportDetail();
        if (screeningBean != null) {
            System.out.println("screeningBean.getRemark())" + screeningBean.getRemark());
            if (!TextUtils.isEmpty(screeningBean.getRemark())) {
                back_detail_content.setText(screeningBean.getRemark());

            }
            if (!TextUtils.isEmpty(screeningBean.getTitle())) {
                back_detail_title.setText("[ " + screeningBean.getTitle() + " ]");
            }
            // multimedia holds a JSON array of ImageEntity. Gson yields null for a null or empty
            // string, and the check below treats that like an empty list.
            List<ImageEntity> imageList = mGson.fromJson(screeningBean.getMultimedia(), new TypeToken<List<ImageEntity>>() {
            }.getType());
            if (imageList == null || imageList.size() == 0) {
                detail_gride_recycle.setVisibility(View.INVISIBLE);
            } else {
                detail_gride_recycle.setVisibility(View.VISIBLE);
                // Four images per row.
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                detail_gride_recycle.setLayoutManager(layoutManager);
                BackImageAdapter badapter = new BackImageAdapter(this, imageList);
                detail_gride_recycle.setAdapter(badapter);
            }

            long startTime = detailBean.getCreateDate();
            back_detail_date.setText("    发起于" + DensityUtil.parseTimeAddOneDay(startTime - 1 * 60 * 60));
            reportDetailRecycle.addHeaderView(headerView);
            // Toggles flag and the header body together. flag starts true with the body shown, so
            // the first tap collapses it and shows the down arrow.
            arrow_up_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = !flag;
                    if (flag) {
                        arrow_up_down.setImageResource(R.mipmap.arrow_up);
                        ll_content.setVisibility(View.VISIBLE);
                    } else {
                        arrow_up_down.setImageResource(R.mipmap.arrow_down);
                        ll_content.setVisibility(View.GONE);
                    }
                }
            });

        }

    }


    /**
     * Expanded or collapsed state for the header arrow; true means ll_content is visible.
     */
    boolean flag = true;

    MyAdapter adapter;

    /**
     * Shows the progress dialog, then sends the report id together with the token and device,
     * encrypted by EncryAndDecip. Both callbacks remove the dialog. A null body or a failed reply
     * leaves the list empty, with the server message toasted if there is one.
     */
    private void initData() {
        showProgressDialog();
        BackReq backReq = new BackReq();
        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setDevice(Constant.PHONESKUNUM);
        backReq.setReportId(reportId);
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.getScreeningReportDetail(EncryAndDecip.EncryptTransform(backReq));
            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        Log.i("info_data", info_data);
                        BackReportDetailEnt ent = mGson.fromJson(info_data, BackReportDetailEnt.class);
                        if (ent.isIsSuccess()) {
                            // Header first, then rows appended to reportList, then setEntity,
                            // whose notifyDataSetChanged redraws both the new rows and the footer.
                            // Appending after setEntity would leave the rows undrawn until some
                            // later change.
                            initHeadView(ent);
                            reportList.addAll(ent.getResponseData().getParticipantsResult());
                            adapter.setEntity(ent);

                        } else {
                            if (!TextUtils.isEmpty(ent.getMessage())) {
                                showToast(ent.getMessage());
                            }
                        }

                    }
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the typed tag, trimmed, for this reportId. On success it toasts and closes the screen;
     * otherwise the screen stays open with the server message or a generic failure toast. An empty
     * string is sent as is.
     */
    private void commitTags(TextView editTag) {
        showProgressDialog();
        System.out.println("editTag" + editTag.getText().toString().trim());
        BackReq backReq = new BackReq();
        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setDevice(Constant.PHONESKUNUM);
        backReq.setReportId(reportId);
        backReq.setTag(editTag.getText().toString().trim());
        System.out.println("editTag" + backReq.getReportId());
        System.out.println("editTag" + backReq.getTag());
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.buildScreeningTag(EncryAndDecip.EncryptTransform(backReq));

            call.enqueue(new retrofit2.Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    Log.i("response132", response.toString());
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        System.out.println("editTag" + info_data);
                        UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                        if (entity.getIsSuccess()) {
                            showToast("保存成功", true);
                            finish();

                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                                System.out.println("editTag" + entity.getMessage());
                            }
                        }

                    }
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("保存失败");
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Fetches the clip to temp.mp3 in external storage, overwriting the previous clip. onError and
     * onResponse do nothing; playback starts from onAfter.
     */
    private void downloadFile(String fileUrl) {
        OkHttpUtils.get().url(fileUrl).build().execute(new FileCallBack(Environment
                .getExternalStorageDirectory().getAbsolutePath(), "temp.mp3") {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(File response, int id) {
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                //下载结束后播放
                try {
                    play();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Stops audio when the screen leaves the foreground; it is not resumed on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayer.pause();
    }

    /**
     * After release the player cannot be reused, so no clip may start once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * reset returns the shared player to its idle state, so a new data source can be set even if a
     * clip is playing. prepare is synchronous, so this call blocks until the file is ready.
     */
    private void play() throws IOException {
        File audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "temp.mp3");
        mediaPlayer.reset();
        mediaPlayer.setDataSource(audioFile.getAbsolutePath());
        mediaPlayer.prepare();
        mediaPlayer.start();

    }

    /**
     * Binds one row per participant plus one extra last slot that drives the tag footer. It writes
     * straight to the activity's views and calls the activity's methods, so it only works inside
     * this activity.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * Replaced by the constructor argument, so this holds the activity's reportList, not the
         * new list created here.
         */
        List<BackReportDetailEnt.ResponseDataBean.ParticipantsResultBean> list = new ArrayList<>();

        public BackReportDetailEnt getEntity() {
            return entity;
        }

        /**
         * Called after rows were added; refreshes the whole list, including the footer slot that
         * needs the entity.
         */
        public void setEntity(BackReportDetailEnt entity) {
            this.entity = entity;
            notifyDataSetChanged();
        }

        BackReportDetailEnt entity;
        Context context;

        public MyAdapter(Context context, List<BackReportDetailEnt.ResponseDataBean.ParticipantsResultBean> list, BackReportDetailEnt ent) {
            this.context = context;
            this.list = list;
            this.entity = ent;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baogao_detail, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Last slot with data loaded: hide the row and show the footer. With no data yet
            // getItemCount is 1, so position 0 is last while entity is null, and neither branch
            // runs.
            if (position == getItemCount() - 1 && entity != null) {
                holder.back_report_item.setVisibility(View.GONE);
                backReportDetailBottom.setVisibility(View.VISIBLE);


                // The tag list from the report is changed in place.
                List<String> tagsList = entity.getResponseData().getReportDetail().getTags();
                if (tagsList != null) {
                    for (int i = 0; i < tagsList.size(); i++) {
                        if (tagsList.get(i).equals("") || tagsList.get(i).equals("")) {
                            tagsList.remove(i);
                        }

                    }
                }
                // With no tags, the edit box and commit button are shown. With tags, chips replace
                // them and commit is hidden, so the edit box is never offered once the report has
                // tags.
                if (tagsList == null || tagsList.size() == 0) {
                    //添加标签
                    editLinearLayout.setVisibility(View.VISIBLE);
                    markLayout.setVisibility(View.GONE);
                    commit.setVisibility(View.VISIBLE);
                } else {
                    // Cleared first because this slot can be rebound, which would otherwise
                    // duplicate the chips; blank tags are skipped.
                    markLayout.removeAllViews();
                    for (String str : tagsList) {
                        if (TextUtils.isEmpty(str)) {

                        } else {
                            TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_layout_selector, null);
                            textView.setText(str);
                            markLayout.addView(textView);
                        }
                    }
                    commit.setVisibility(View.GONE);
                    editLinearLayout.setVisibility(View.GONE);
                    markLayout.setVisibility(View.VISIBLE);


                }
                // Reads editTag when clicked, not when bound.
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commitTags(editTag);
                    }
                });

            } else if (position != getItemCount() - 1) {
                holder.back_report_item.setVisibility(View.VISIBLE);
                backReportDetailBottom.setVisibility(View.GONE);
                holder.choose_image.setVisibility(View.GONE);
                holder.text_image_layout.setVisibility(View.VISIBLE);
                // position maps straight into reportList. This is valid because the last index,
                // list.size(), was handled above.
                final BackReportDetailEnt.ResponseDataBean.ParticipantsResultBean bean = list.get(position);

                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        holder.back_apart_tv.setText(bean.getContent());
                    }
                    if (!TextUtils.isEmpty(bean.getAvatorUrl())) {
                        ImageUtils.LoadNetImage(context, bean.getAvatorUrl(), holder.user_head_im);
                    }
                    holder.user_head_im.setUserId(bean.getUserId(), activity);
                    if (!TextUtils.isEmpty(bean.getNickname())) {
                        holder.user_name_tv.setText(bean.getNickname());

                    }
                    //用户身份
                    if (!TextUtils.isEmpty(bean.getTitle())) {
                        holder.company_title.setText(bean.getTitle());

                    }
                    //时间
                    TimeUtis.setTime(bean.getCreateDate(), holder.back_apart_date);
                    //图片
                    String multiMedia = bean.getMultimedia();
                    Log.i("multiMedia", String.valueOf(multiMedia));
                    List<ImageEntity> imageList = new ArrayList<>();
                    // Null or empty multimedia keeps the empty list, which hides both the image
                    // and the voice areas.
                    if (!TextUtils.isEmpty(multiMedia)) {
                        imageList = mGson.fromJson(multiMedia, new TypeToken<List<ImageEntity>>() {
                        }.getType());
                    }
                    boolean isShowImage = true;
                    if (imageList == null || imageList.size() == 0) {
                        holder.audio_layout.setVisibility(View.GONE);
                        holder.back_apart_recycle.setVisibility(View.GONE);
                    } else {
                        // 只看第一项的类型: "1" 为图片, 其他为语音
                        for (ImageEntity ent : imageList) {
                            if (ent.getType().equals("1")) {
                                isShowImage = true;
                            } else {
                                isShowImage = false;
                            }
                            break;
                        }
                        // Image reply: every entry goes into a grid of four per row.
                        if (isShowImage) {
                            holder.audio_layout.setVisibility(View.GONE);
                            if (imageList == null || imageList.size() == 0) {
                                holder.back_apart_recycle.setVisibility(View.GONE);
                            } else {
                                holder.back_apart_recycle.setVisibility(View.VISIBLE);
                                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(BackReportDetailActivity.this, 4);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                holder.back_apart_recycle.setLayoutManager(layoutManager);
                                BackImageAdapter madapter = new BackImageAdapter(BackReportDetailActivity.this, imageList);
                                holder.back_apart_recycle.setAdapter(madapter);
                            }
                        } else {
                            // Voice reply: text and images are hidden, and only the first entry's
                            // timespan and url are used.
                            holder.text_image_layout.setVisibility(View.GONE);
                            holder.audio_layout.setVisibility(View.VISIBLE);
                            final List<ImageEntity> finalImageList = imageList;
                            // The width is set once the bar has been laid out, and the listener
                            // removes itself so it runs once per bind. A timespan below 10 counts
                            // as 10: with oneWidth 14, a 25-second clip is 14*25 = 350 px wide and
                            // a 6-second clip is 140 px.
                            holder.audio_length.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    holder.audio_length.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.audio_length.getLayoutParams();
                                    double height;
                                    if (Double.valueOf(finalImageList.get(0).getTimespan()) > 10) {
                                        height = Double.valueOf(finalImageList.get(0).getTimespan());
                                    } else {
                                        height = 10;
                                    }
                                    lp.width = (int) (oneWidth * height);
                                    holder.audio_length.setLayoutParams(lp);
                                }
                            });
                            // Shown as the timespan followed by two apostrophes, for example 25''.
                            holder.time_seconds.setText(imageList.get(0).getTimespan() + "''");
                            final List<ImageEntity> finalImageList1 = imageList;
                            holder.white_audio_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The icon's drawable must be an AnimationDrawable for this
                                    // cast. The animation starts even when there is no url.
                                    final AnimationDrawable mDrawable = (AnimationDrawable) holder.white_audio_image.getDrawable();

                                    mDrawable.start();
                                    if (!TextUtils.isEmpty(finalImageList1.get(0).getUrl())) {
                                        //下载并播放声音
                                        String url = finalImageList1.get(0).getUrl();

                                        downloadFile(url);
                                    }
                                    // The completion listener lives on the shared player. Each tap
                                    // replaces the previous listener, so when playback ends only
                                    // the animation of the last tapped row is stopped.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (mDrawable != null) {
                                                mDrawable.stop();
                                            }
                                        }
                                    });

                                }
                            });

                        }
                    }


                }
            }


        }

        @Override
        public int getItemCount() {
            // One more than the number of participants, for the footer slot: 3 participants give 4
            // slots, with positions 0-2 as rows and 3 as the footer.
            return list.size() + 1;
        }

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
            ImageView choose_image;
            LinearLayout back_report_item;


            /**
             * Looks up all item views once per holder; the ids come from the baogao_detail layout
             * inflated in onCreateViewHolder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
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
                choose_image = (ImageView) itemView.findViewById(R.id.choose_image);
                back_report_item = (LinearLayout) itemView.findViewById(R.id.back_report_item);
            }


        }
    }
}
