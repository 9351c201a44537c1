/*
 * Shows one background-check request, chosen by the personalscreenId intent extra, with its
 * replies from participants, and lets the requester pick replies as the result. onCreate binds
 * views, reads the id, wires listeners and calls getBackDetail. Every request object is encrypted
 * and sent through Retrofit, and the responseData string is decrypted and then parsed with Gson. A
 * successful detail response builds the header through initHeadView, which then calls getAparters
 * to page participants into apartList. The adapter holds that same list. commit collects the
 * checked rows and, after a confirmation dialog, posts them with buildScreening. Voice replies are
 * downloaded to one temp file and played on the single shared MediaPlayer.
 */
package app.velnezo.com.ui.backcheck;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackImageAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BackApartEntity;
import app.velnezo.com.entity.BackDetailEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.BackApartersReq;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackDetailActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.total_checked)
    TextView totalChecked;
    @Bind(R.id.total_checked_image)
    ImageView totalCheckedImage;
    @Bind(R.id.total_checked_linear)
    LinearLayout totalCheckedLinear;
    @Bind(R.id.commit_apply)
    TextView commitApply;
    @Bind(R.id.back_detail_bottom)
    RelativeLayout backDetailBottom;
    @Bind(R.id.back_detail_recycle)
    XRecyclerView backDetailRecycle;
    /**
     * Built with apartList itself, so getAparters and the select-all toggle change the adapter's
     * data directly and only need notifyDataSetChanged.
     */
    MyAdapter adapter;
    /**
     * Paging offset sent as startIndex. Refresh resets it to 0 and load-more adds requestSize, so
     * the second page starts at 10.
     */
    int startIndex = 0;
    int requestSize = 10;
    private List<BackApartEntity.ResponseDataBean> apartList = new ArrayList<>();
    /**
     * Falls back to -1 when the extra is missing, and is sent unchanged with every request.
     */
    long personalscreenId;
    //语音的
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Pixels per second of a voice clip, used to size the voice bubble in the rows.
     */
    int oneWidth;
    /**
     * Select-all state. It is flipped by the select-all row and decides which icon that row shows.
     */
    boolean isTotalChecked = false;
    /**
     * Comma-separated participant ids with a trailing comma, for example "5,9,". commit builds it
     * and the dialog's confirm callback reads it.
     */
    private String participants;
    @Bind(R.id.detail_data_Relative)
    RelativeLayout detailDataRelative;
    @Bind(R.id.blank_data_view)
    LinearLayout blankDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_detail);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
    }

    private void initView() {
        // Integer math on the screen width: a width of 1080 gives 4320 / 300 = 14, with the
        // fraction dropped.
        oneWidth = DensityUtil.getScreenWidth(activity) * 4 / 300;

        headView.setTxvTitle("我发起的背调详情");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        backDetailRecycle.setLayoutManager(layoutManager);

        adapter = new MyAdapter(activity, apartList);

        // Both callbacks go through getAparters, whose responses end the refresh and load-more
        // indicators.
        backDetailRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A zero offset makes getAparters clear apartList before adding the new page.
                startIndex = 0;
                getAparters();
            }

            @Override
            public void onLoadMore() {
                startIndex += requestSize;
                getAparters();
            }
        });
        backDetailRecycle.setAdapter(adapter);
        // Load-more is switched off, so only pull-to-refresh reloads the list from this listener.
        backDetailRecycle.setLoadingMoreEnabled(false);
        commitApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Sets every participant's checked flag to the new select-all state. Rows read that flag
        // when they bind, so one notifyDataSetChanged redraws all the circles.
        totalCheckedLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTotalChecked = !isTotalChecked;

                if (isTotalChecked) {
                    totalCheckedImage.setImageResource(R.mipmap.radio_btn_company_pro);

                    for (BackApartEntity.ResponseDataBean bean : apartList) {
                        bean.setChecked(true);
                    }

                } else {
                    totalCheckedImage.setImageResource(R.mipmap.radio_button_company);
                    for (BackApartEntity.ResponseDataBean bean : apartList) {
                        bean.setChecked(false);
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getIntentData() {
        personalscreenId = getIntent().getLongExtra("personalscreenId", -1);

    }

    private void initData() {

        getBackDetail();
    }

    /**
     * Shows the progress dialog that this callback or the getAparters callbacks later remove.
     */
    private void getBackDetail() {
        showProgressDialog();

        BackReq backReq = new BackReq();

        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setDevice(Constant.PHONESKUNUM);
        backReq.setPersonalScreenId(personalscreenId);

        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService
                .class);

        try {
            // The request is encrypted before sending, and the reply's responseData must be
            // decrypted before Gson can read it.
            Call<GetUniversal> call = service.getBackDetail(EncryAndDecip.EncryptTransform(backReq));

            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // With a body, participants are loaded only on success, through initHeadView.
                    // An unsuccessful body shows the server message and loads nothing more.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackDetailEntity entity = mGson.fromJson(info_data, BackDetailEntity.class);
                        removeProgressDialog();
                        if (entity.isIsSuccess()) {
                            initHeadView(entity);
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                    } else {
                        // With no body, or with a network failure, the header is skipped and the
                        // participant list is still requested.
                        getAparters();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    getAparters();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until initHeadView runs, which is why getAparters checks it before hiding it.
     */
    private ImageView arrow_up_down;

    /**
     * Non-zero once the server reports a finished report. The adapter reads it to hide every
     * selection circle, and the header link opens that report.
     */
    long reportId = 0;


    /**
     * Fills two sets of header views with the same screening data: a freshly inflated header that
     * is added to the recycler, and views with the same ids looked up in the activity's content.
     * It ends by requesting the first participant page, so reportId is already set when the rows
     * first bind.
     */
    private void initHeadView(BackDetailEntity entity) {

        // A report exists, so the submit bar is hidden and the head view's extra text opens the
        // report screen with this id.
        if (entity.getResponseData().getReportId() != 0) {
            reportId = entity.getResponseData().getReportId();
            backDetailBottom.setVisibility(View.GONE);

            headView.getTxvExt().setText("查看报告");
            headView.getTxvExt().setVisibility(View.VISIBLE);
            headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BackReportDetailActivity.class);
                    intent.putExtra("reportId", reportId);
                    startActivity(intent);
                }
            });

        } else {
            backDetailBottom.setVisibility(View.VISIBLE);
        }

        // Inflated without a parent; addHeaderView attaches it to the recycler below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.back_detail_head_view, null);

        // Hint layout that is appended under the header content at the end of this block.
        View view1 = LayoutInflater.from(activity).inflate(R.layout.back_detail_text_hint, null);

        final LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        ImageView status_image = (ImageView) view.findViewById(R.id.status_image);
        TextView shangjin_tv = (TextView) view.findViewById(R.id.shangjin_tv);
        TextView back_detail_title = (TextView) view.findViewById(R.id.back_detail_title);
        back_detail_content = (TextView) view.findViewById(R.id.back_detail_content);

        RecyclerView imageRecycle = (RecyclerView) view.findViewById(R.id.detail_gride_recycle);
        TextView back_detail_date = (TextView) view.findViewById(R.id.back_detail_date);
        back_endTime = (TextView) view.findViewById(R.id.back_endTime);
        arrow_up_down = (ImageView) view.findViewById(R.id.arrow_up_down);

        entity.getResponseData().getPublisherDetail();

        BackDetailEntity.ResponseDataBean.ScreeningsDetailBean screeningBean = entity.getResponseData()
                .getScreeningsDetail();

        // Without screening data the header keeps its layout defaults, but it is still added and
        // the participants are still loaded.
        if (screeningBean != null) {
            shangjin_tv.setText("赏：" + screeningBean.getRewardFee());

            if (!TextUtils.isEmpty(screeningBean.getTitle())) {
                back_detail_title.setText(screeningBean.getTitle());
                System.out.println("screeningBean.getTitleView()" + screeningBean.getTitle());
            }
            // Status codes 1 to 5 each pick an icon; any other value keeps the image set in the
            // layout.
            switch (screeningBean.getStatus()) {
                case 1:
                    status_image.setImageResource(R.mipmap.back_check_on_going);
                    break;
                case 2:
                    status_image.setImageResource(R.mipmap.back_on_going);
                    break;
                case 3:
                    status_image.setImageResource(R.mipmap.back_has_finished);
                    break;
                case 4:
                    status_image.setImageResource(R.mipmap.back_out_date);
                    break;
                case 5:
                    status_image.setImageResource(R.mipmap.back_check_fail);
                    break;
            }
            if (!TextUtils.isEmpty(screeningBean.getRemark())) {
                back_detail_content.setText(screeningBean.getRemark());
            }
            // Multimedia is a JSON array string. Gson yields null for a null or empty string,
            // which the size check below treats like an empty list.
            List<ImageEntity> imageList = mGson
                    .fromJson(screeningBean.getMultimedia(), new TypeToken<List<ImageEntity>>() {
                    }.getType());

            if (imageList != null && imageList.size() != 0) {
                imageRecycle.setVisibility(View.VISIBLE);
                // Four-column grid of attachments.
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                imageRecycle.setLayoutManager(layoutManager);

                BackImageAdapter backImageAdapter = new BackImageAdapter(this, imageList);
                imageRecycle.setAdapter(backImageAdapter);
            } else {
                imageRecycle.setVisibility(View.GONE);
            }

            // Creation and expiry times are used together with the current time divided by 1000,
            // that is, now in seconds.
            long startTime = screeningBean.getCreateDate();
            long endTime = screeningBean.getExpireDate();
            long time = System.currentTimeMillis();
            TimeUtis.setTime(startTime, back_detail_date);
            TimeUtis.setEndTime(startTime, endTime, time / 1000, back_endTime);
        }

        view.addView(view1);
        // Being a header, this block scrolls together with the participant rows.
        backDetailRecycle.addHeaderView(view);

        // Both arrows flip the shared flag. It starts true (expanded), so the first tap collapses
        // ll_content and shows the down arrow.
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

        // The same data is also bound to the header views of the activity layout
        ImageView status_image1 = (ImageView) findViewById(R.id.status_image);
        TextView shangjin_tv1 = (TextView) findViewById(R.id.shangjin_tv);
        TextView back_detail_title1 = (TextView) findViewById(R.id.back_detail_title);
        back_detail_content1 = (TextView) findViewById(R.id.back_detail_content);

        final LinearLayout ll_content1 = (LinearLayout) findViewById(R.id.ll_content);
        RecyclerView imageRecycle1 = (RecyclerView) findViewById(R.id.detail_gride_recycle);
        TextView back_detail_date1 = (TextView) findViewById(R.id.back_detail_date);
        TextView endTime1 = (TextView) findViewById(R.id.back_endTime);
        // Stored in a field because the anonymous listener below reads it.
        arrow_up_down1 = (ImageView) findViewById(R.id.arrow_up_down);

        arrow_up_down1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = !flag;
                if (flag) {
                    arrow_up_down1.setImageResource(R.mipmap.arrow_up);
                    ll_content1.setVisibility(View.VISIBLE);
                } else {
                    arrow_up_down1.setImageResource(R.mipmap.arrow_down);
                    ll_content1.setVisibility(View.GONE);
                }
            }
        });

        entity.getResponseData().getPublisherDetail();

        BackDetailEntity.ResponseDataBean.ScreeningsDetailBean screeningBean1 = entity.getResponseData()
                .getScreeningsDetail();
        if (screeningBean1 != null) {
            shangjin_tv1.setText("赏：" + screeningBean1.getRewardFee());

            if (!TextUtils.isEmpty(screeningBean1.getTitle())) {
                back_detail_title1.setText(screeningBean1.getTitle());
            }
            switch (screeningBean1.getStatus()) {
                case 1:
                    status_image1.setImageResource(R.mipmap.back_check_on_going);
                    break;
                case 2:
                    status_image1.setImageResource(R.mipmap.back_on_going);
                    break;
                case 3:
                    status_image1.setImageResource(R.mipmap.back_has_finished);
                    break;
                case 4:
                    status_image1.setImageResource(R.mipmap.back_out_date);
                    break;
                case 5:
                    status_image1.setImageResource(R.mipmap.back_check_fail);
                    break;
            }

            if (!TextUtils.isEmpty(screeningBean1.getRemark())) {
                back_detail_content1.setText(screeningBean1.getRemark());
            }

            List<ImageEntity> imageList1 = mGson
                    .fromJson(screeningBean1.getMultimedia(), new TypeToken<List<ImageEntity>>() {
                    }.getType());

            if (imageList1 != null && imageList1.size() != 0) {
                imageRecycle1.setVisibility(View.VISIBLE);
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                imageRecycle1.setLayoutManager(layoutManager);

                BackImageAdapter adapter = new BackImageAdapter(this, imageList1);
                imageRecycle1.setAdapter(adapter);
            } else {
                imageRecycle1.setVisibility(View.GONE);
            }

            long startTime = screeningBean1.getCreateDate();
            long jsTime = screeningBean1.getExpireDate();
            long time = System.currentTimeMillis();
            TimeUtis.setTime(startTime, back_detail_date1);
            TimeUtis.setEndTime(startTime, jsTime, time / 1000, endTime1);
        }

        // Participants are requested only after the header and reportId are set.
        getAparters();
    }

    private TextView back_detail_content;
    private TextView back_detail_content1;
    /**
     * Expanded state of the header content, shared by both arrow listeners, so a tap on either one
     * flips the same value.
     */
    boolean flag = true;
    private TextView back_endTime;
    private ImageView arrow_up_down1;

    /**
     * Requests one page of participants at startIndex, in pages of requestSize. On success a zero
     * offset replaces the list, and any other offset appends to it. For example, a refresh after
     * 25 rows clears them and shows the first 10.
     */
    private void getAparters() {
        BackApartersReq backReq = new BackApartersReq();

        backReq.setDevice(Constant.PHONESKUNUM);
        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setPersonalScreenId(personalscreenId);
        backReq.setStartIndex(startIndex);
        backReq.setRequestSize(requestSize);

        BackCheckService checkService = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService
                .class);

        try {
            Call<GetUniversal> call = checkService.getScreeningParticipant(EncryAndDecip.EncryptTransform(backReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackApartEntity entity = mGson.fromJson(info_data, BackApartEntity.class);
                        if (entity.isIsSuccess()) {
                            // A zero offset means refresh, so old rows are dropped before the
                            // fresh first page is added.
                            if (startIndex == 0) {
                                apartList.clear();
                            }
                            apartList.addAll(entity.getResponseData());
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                        // Runs for any parsed body, successful or not. An empty list swaps the
                        // data area for the blank view and hides the header arrow if the header
                        // exists.
                        if (apartList.size() == 0) {
                            detailDataRelative.setVisibility(View.GONE);
                            blankDataView.setVisibility(View.VISIBLE);
                            // the header is not built yet when the detail request failed
                            if (arrow_up_down != null) {
                                arrow_up_down.setVisibility(View.GONE);
                            }
                        } else {
                            detailDataRelative.setVisibility(View.VISIBLE);
                            blankDataView.setVisibility(View.GONE);
                        }
                    }
                    // Called for every response, with or without a body, so the list's refresh and
                    // load-more indicators always stop. This also ends the dialog shown by
                    // getBackDetail.
                    backDetailRecycle.refreshComplete();
                    backDetailRecycle.loadMoreComplete();
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    Log.i("t", String.valueOf(t.getMessage()));
                    removeProgressDialog();
                    // A failed request keeps rows already shown and shows the blank view only when
                    // nothing was ever loaded.
                    if (apartList.size() == 0) {
                        detailDataRelative.setVisibility(View.GONE);
                        blankDataView.setVisibility(View.VISIBLE);
                    } else {
                        detailDataRelative.setVisibility(View.VISIBLE);
                        blankDataView.setVisibility(View.GONE);
                    }

                    backDetailRecycle.refreshComplete();
                    backDetailRecycle.loadMoreComplete();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a voice clip to the fixed file temp.mp3 in the external storage root, overwriting
     * the previous clip. Playback starts from onAfter, which runs once the request has finished; a
     * missing or unreadable file makes play throw, and that exception is caught and printed.
     */
    private void downloadFile(String url) {

        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "temp.mp3") {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(File response, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    play();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds participants from the checked rows of the adapter's list, which is apartList. For
     * example, checked ids 5 and 9 give "5,9," and count 2. No rows checked shows a toast and
     * sends nothing; otherwise a dialog asks for confirmation before sending buildScreening.
     */
    private void commit() {
        participants = "";

        if (isTotalChecked) {
            int count = apartList.size();

            for (BackApartEntity.ResponseDataBean bean : apartList) {
                participants += bean.getParticipantId() + ",";
            }

            System.out.println("apartList.size()" + count);
        }

        // Cleared again, so only the per-row loop below decides what is sent.
        participants = "";
        boolean isChoose = false;
        int count = 0;
        for (BackApartEntity.ResponseDataBean bean : adapter.getList()) {
            if (bean.isChecked()) {
                isChoose = true;
                count++;
                participants += bean.getParticipantId() + ",";
            }
        }
        if (!isChoose) {
            showToast("您未选中任何参与者");
        } else {

            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            // The message includes count, the number of rows that will be submitted.
            builder.setMessage("您已选择" + count + "项,是否作为此背景调查的结果？");
            builder.setTitle("一旦确认，将无法撤销与恢复");
            builder.setPositiveButton("确定", new android.content.DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    BackApartersReq backReq = new BackApartersReq();

                    backReq.setAuthToken(GlobalUtil.getToken(BackDetailActivity.this));
                    backReq.setDevice(Constant.PHONESKUNUM);
                    backReq.setPersonalScreenId(personalscreenId);
                    // participants is the field filled above, read when the confirm button is
                    // pressed.
                    backReq.setParticipants(participants);

                    BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create
                            (BackCheckService
                            .class);

                    try {
                        Call<GetUniversal> call = service.buildScreening(EncryAndDecip.EncryptTransform
                                (backReq));

                        call.enqueue(new Callback<GetUniversal>() {
                            @Override
                            public void onResponse(Call<GetUniversal> call, Response<GetUniversal>
                                    response) {
                                if (response.body() != null) {
                                    String info_data = EncryAndDecip.DecrypTransform(response.body()
                                            .getResponseData());
                                    UpdateImageEntity entity = mGson.fromJson(info_data,
                                            UpdateImageEntity.class);
                                    // On success the screen closes. On failure the server message
                                    // is shown and the list is redrawn.
                                    if (entity.getIsSuccess()) {
                                        showToast("提交成功", true);
                                        BackDetailActivity.this.finish();
                                    } else {
                                        if (!TextUtils.isEmpty(entity.getMessage())) {
                                            System.out.println("getMessage" + entity.getMessage());
                                            showToast(entity.getMessage());
                                        }
                                    }
                                }
                                removeProgressDialog();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(Call<GetUniversal> call, Throwable t) {
                                removeProgressDialog();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closes at once after enqueueing, without waiting for the reply.
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground.
        mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, so this must be its last use.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * reset returns the shared player to its idle state, so a new data source is accepted even
     * after an earlier clip. prepare loads the file synchronously before start.
     */
    private void play() throws IOException {
        File audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "temp.mp3");
        mediaPlayer.reset();
        mediaPlayer.setDataSource(audioFile.getAbsolutePath());
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /**
     * Adapter for participant rows. Each row shows the avatar, name, title and text, then either a
     * grid of images or a voice bubble, chosen by the first multimedia entry, plus a selection
     * circle that toggles the row's checked flag.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        /**
         * The constructor replaces this with the list it is given; setList swaps the reference,
         * after which changes to apartList no longer reach this adapter.
         */
        List<BackApartEntity.ResponseDataBean> list = new ArrayList<>();

        public List<BackApartEntity.ResponseDataBean> getList() {
            return list;
        }

        public void setList(List<BackApartEntity.ResponseDataBean> list) {
            this.list = list;
        }

        public MyAdapter(Context context, List<BackApartEntity.ResponseDataBean> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baogao_detail, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // The circle is hidden on every row once reportId is non-zero.
            if (reportId != 0) {
                holder.choose_image.setVisibility(View.GONE);
            } else {
                holder.choose_image.setVisibility(View.VISIBLE);
            }
            final BackApartEntity.ResponseDataBean bean = list.get(position);

            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getAvatorUrl())) {
                    ImageUtils.LoadNetImage(context, bean.getAvatorUrl(), holder.user_head_im);
                }
                holder.user_head_im.setUserId(bean.getUserId(), activity);

                if (!TextUtils.isEmpty(bean.getNickname())) {
                    holder.user_name_tv.setText(bean.getNickname());
                } else {
                    holder.user_name_tv.setText("");
                }
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    holder.company_title.setText(bean.getTitle());
                } else {
                    holder.company_title.setText("");
                }
                // Text rows hide the voice bubble here. Rows with no text keep the text area and
                // let the multimedia check below decide the bubble.
                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.text_image_layout.setVisibility(View.VISIBLE);
                    holder.audio_layout.setVisibility(View.GONE);
                    holder.back_apart_tv.setText(bean.getContent());
                } else {
                    holder.text_image_layout.setVisibility(View.VISIBLE);
                    holder.back_apart_tv.setText("");
                }

                // The icon comes from the bean, so the selection survives view recycling.
                if (bean.isChecked()) {
                    holder.choose_image.setImageResource(R.mipmap.radio_btn_company_pro);
                } else {
                    holder.choose_image.setImageResource(R.mipmap.radio_button_company);
                }

                // A new listener on each bind toggles this row's bean and redraws the whole list.
                holder.choose_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isChecked()) {
                            bean.setChecked(false);
                        } else {
                            bean.setChecked(true);
                        }
                        notifyDataSetChanged();
                    }
                });

                holder.back_apart_date.setText("发起于" + DensityUtil.parseTimeAddOneDay(bean.getCreateDate() - 3600));

                String multiMedia = bean.getMultimedia();

                // Starts empty so rows with no multimedia string skip the branch below.
                List<ImageEntity> imageList = new ArrayList<ImageEntity>();

                if (!TextUtils.isEmpty(multiMedia)) {
                    imageList = mGson.fromJson(multiMedia, new TypeToken<List<ImageEntity>>() {
                    }.getType());
                }

                boolean isShowImage = true;

                // A null or empty list hides both the voice bubble and the image grid.
                if (imageList != null && imageList.size() != 0) {
                    // only the first entry decides between images ("1") and audio
                    for (ImageEntity imageEntity : imageList) {
                        if (imageEntity.getType().equals("1")) {
                            isShowImage = true;
                        } else {
                            isShowImage = false;
                        }
                        break;
                    }

                    // Image entries go into a four-column grid inside this row.
                    if (isShowImage) {
                        holder.audio_layout.setVisibility(View.GONE);
                        System.out.println("eee " + bean.getParticipantId());
                        if (imageList != null && imageList.size() != 0) {
                            holder.back_apart_recycle.setVisibility(View.VISIBLE);
                            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager
                                    (BackDetailActivity.this, 4);
                            layoutManager.setOrientation(OrientationHelper.VERTICAL);
                            holder.back_apart_recycle.setLayoutManager(layoutManager);

                            BackImageAdapter bImageAdapter = new BackImageAdapter(BackDetailActivity
                                    .this, imageList);
                            holder.back_apart_recycle.setAdapter(bImageAdapter);
                        } else {
                            holder.back_apart_recycle.setVisibility(View.GONE);
                        }
                    } else {
                        // Voice mode hides the text and image area and shows the bubble.
                        holder.text_image_layout.setVisibility(View.GONE);
                        holder.audio_layout.setVisibility(View.VISIBLE);

                        // A separate local is needed because imageList is reassigned above, and an
                        // anonymous class can capture only an effectively final variable.
                        List<ImageEntity> finalImageList = imageList;

                        // Waits for layout so the bubble has layout params. The listener removes
                        // itself first, so it runs once for this bind.
                        holder.audio_length.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                                .OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.audio_length.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.audio_length
                                        .getLayoutParams();
                                // Width is oneWidth times the clip's seconds, with a floor of 10
                                // seconds. With oneWidth 14, a 25-second clip gives 350 px and a
                                // 6-second clip gives 140 px.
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

                        // Shows the clip length from the first entry, followed by two apostrophes.
                        holder.time_seconds.setText(imageList.get(0).getTimespan() + "''");

                        List<ImageEntity> finalImageList1 = imageList;
                        holder.white_audio_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The image's drawable must be an AnimationDrawable, or this cast
                                // fails.
                                final AnimationDrawable mDrawable = (AnimationDrawable) holder
                                        .white_audio_image.getDrawable();
                                mDrawable.start();

                                // With an empty url the animation still starts but no download or
                                // playback happens.
                                if (!TextUtils.isEmpty(finalImageList1.get(0).getUrl())) {
                                    String url = finalImageList1.get(0).getUrl();
                                    downloadFile(url);
                                }

                                // Set on the shared player, so the latest tap decides which row's
                                // animation stops when playback completes.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer
                                        .OnCompletionListener() {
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
                } else {
                    holder.audio_layout.setVisibility(View.GONE);
                    holder.back_apart_recycle.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up each row view once per holder, so binding does no id lookups.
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
            ImageView choose_image;
            LinearLayout back_report_detail_bottom;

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
                back_report_detail_bottom = (LinearLayout) itemView.findViewById(R.id.back_report_detail_bottom);
            }
        }
    }
}
