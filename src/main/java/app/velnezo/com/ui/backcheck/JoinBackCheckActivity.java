/*
 * Screen where the user joins a background check identified by the personalScreenId intent extra.
 * On creation it binds views, wires click handlers and fetches the check's detail with an
 * encrypted getBackDetail request. The decrypted reply fills the publisher header, reward, title,
 * remark, image grid and dates. The user can type up to 200 characters, pick images and toggle two
 * agreement rows held in agreeReturn and agreeBack, and the commit button sends the text and image
 * URLs through addParticipant. Voice takes its own path: after the audio permission, a dialog
 * records up to 60 seconds, the MP3 is uploaded, and commitAudio submits its URL at once with the
 * images and text.
 */
package app.velnezo.com.ui.backcheck;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackImageAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.definedview.HeadImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BackDetailEntity;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.entity.PhotoBackUrl;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.request.MultimediaReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.ImageBaseActivity;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.VoiceDialog;
import app.velnezo.com.usedinterface.VoiceCountInterface;
import app.velnezo.com.usedinterface.VoiceDialogInterface;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.audio.AudioRecorder2Mp3Util;
import app.velnezo.com.util.net.OkHttpInstance;
import app.velnezo.com.util.net.OkhttpStringCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p/>
 * 参加背调
 */

public class JoinBackCheckActivity extends ImageBaseActivity implements View.OnClickListener {

    /**
     * Each bound field below is filled by ButterKnife.bind in onCreate and is null before that
     * call.
     */
    @Bind(R.id.head_image_view)
    HeadImageView headImageView;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_title)
    TextView userTitle;
    @Bind(R.id.shang_image)
    ImageView shangImage;
    @Bind(R.id.shangjin_tv)
    TextView shangjinTv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.image_recycle)
    RecyclerView imageRecycle;
    @Bind(R.id.user_endTime)
    TextView user_endTime;
    @Bind(R.id.user_date)
    TextView userDate;
    @Bind(R.id.back_my_word)
    EditText backMyWord;
    @Bind(R.id.picture)
    ImageView picture;
    @Bind(R.id.voice)
    ImageView voice;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.add_recycle)
    RecyclerView addRecycle;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.border_line_view)
    View borderLineView;
    @Bind(R.id.agree_back_image)
    ImageView agreeBackImage;
    @Bind(R.id.agree_back_tv)
    TextView agreeBackTv;
    @Bind(R.id.agree_back_check)
    LinearLayout agreeBackCheck;
    @Bind(R.id.agree_return_image)
    ImageView agreeReturnImage;
    @Bind(R.id.agree_return_tv)
    TextView agreeReturnTv;
    @Bind(R.id.agree_back_return)
    LinearLayout agreeBackReturn;


    /**
     * Set to this in initView so anonymous listeners can pass the activity where a context is
     * needed.
     */
    private BaseActivity activity;
    /**
     * Background-check id read from the launching intent, or -1 when the extra is missing; it is
     * sent unchanged in every request and passed to the complaint screen.
     */
    private long personalScreenId;
    private final static int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Holds the last addParticipant reply parsed by commit(); commitAudio parses into its own
     * local instead.
     */
    private UpdateImageEntity entity;
    /**
     * Audio permission handed to the PermissionManager before the voice dialog opens;
     * PERMISSIONS_CAMERA goes to the one created on the picture click.
     */
    static final String[] PERMISSIONS = new String[]{android.Manifest.permission.RECORD_AUDIO};
    final String[] PERMISSIONS_CAMERA = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    /**
     * Recorder reused by startRecord while non-null; stopRecord closes it and sets it back to
     * null, so each recording after a stop builds a new one.
     */
    AudioRecorder2Mp3Util util = null;
    /**
     * Becomes true once the first recording starts and is never reset, so every later startRecord
     * calls cleanFile(3) before recording.
     */
    boolean canClean = false;
    private String url = "";
    private String imageUrl = "";
    private String audioUrl = "";
    /**
     * Timer of the open voice dialog, kept in a field so the cancel button can stop it before
     * onFinish runs.
     */
    private CountDownTimer voiceTimer;
    BackImageAdapter backAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_back_check);
        // Binding must come before initView, which dereferences the bound views right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        GlobalUtil.hideSoftKeyboard(this);
        activity = this;
        personalScreenId = getIntent().getLongExtra("personalScreenId", -1);
        headView.setTxvTitle("参与职场背调");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headView.setTxvExt("投诉");
        // The header's extra text action opens CompainActivity for the same check id.
        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CompainActivity.class);
                intent.putExtra("personalScreenId", personalScreenId);
                startActivity(intent);
            }
        });
        voice.setOnClickListener(this);
        picture.setOnClickListener(this);
        commit.setOnClickListener(this);
        setMaxPicCount(3);
        initImageRecycleView(addRecycle);
        // The length filter stops typed or pasted text at 200 characters, which keeps the counter
        // below within its 200 limit.
        backMyWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        backMyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows every edit, for example 37 characters shows 37/200.
                textCount.setText(s.length() + "/200");
            }
        });
        // This row flips agreeReturn and shows radio_btn_company_pro on agreeBackImage when it
        // becomes true, radio_button_company when false. Both flags start true, so both rows begin
        // as agreed.
        agreeBackCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeReturn = !agreeReturn;
                if (agreeReturn)
                    agreeBackImage.setImageResource(R.mipmap.radio_btn_company_pro);
                else
                    agreeBackImage.setImageResource(R.mipmap.radio_button_company);
            }
        });
        // This row flips agreeBack and updates agreeReturnImage the same way; commit and
        // commitAudio only send while both flags are true.
        agreeBackReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeBack = !agreeBack;
                if (agreeBack)
                    agreeReturnImage.setImageResource(R.mipmap.radio_btn_company_pro);
                else
                    agreeReturnImage.setImageResource(R.mipmap.radio_button_company);
            }
        });

    }

    private void initData() {
        showProgressDialog();
        BackReq req = new BackReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        req.setPersonalScreenId(personalScreenId);
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            // The request body is the BackReq encrypted by EncryAndDecip, and the progress dialog
            // is dismissed in both onResponse and onFailure.
            Call<GetUniversal> call = service.getBackDetail(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // With no body nothing is shown. Otherwise responseData is decrypted to JSON
                    // and parsed, and only a successful entity reaches notifyData; a failed one
                    // shows its message if that is non-empty.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        BackDetailEntity entity = mGson.fromJson(info_data, BackDetailEntity.class);
                        if (entity.isIsSuccess()) {
                            notifyData(entity);
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    // A network failure only hides the dialog, so the detail views keep their
                    // layout defaults and no error is shown.
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyData(BackDetailEntity entity) {
        // Publisher and screening parts are each checked for null, and empty strings inside them
        // are skipped, so the layout's default text stays in those views.
        BackDetailEntity.ResponseDataBean.PublisherDetailBean bean = entity.getResponseData().getPublisherDetail();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getAvatorUrl())) {
                ImageUtils.LoadNetImage(this, bean.getAvatorUrl(), headImageView.getHeadImage());
            }
            headImageView.getHeadImage().setUserId(bean.getUserId(), activity);
            ImageUtils.showLevelIcon(headImageView.getImageLevel(), bean.getCredits());
            if (!TextUtils.isEmpty(bean.getNickname())) {
                userName.setText(bean.getNickname());
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                userTitle.setText(bean.getTitle());
            }
        }

        BackDetailEntity.ResponseDataBean.ScreeningsDetailBean screeningBean = entity.getResponseData().getScreeningsDetail();
        if (screeningBean != null) {
            // The reward is set whenever the screening part exists, for example a fee of 50 reads
            // 赏金：50.
            shangjinTv.setText("赏金：" + screeningBean.getRewardFee());
            if (!TextUtils.isEmpty(screeningBean.getTitle())) {
                title.setText("[ " + screeningBean.getTitle() + " ]");
            }
            if (!TextUtils.isEmpty(screeningBean.getRemark())) {
                content.setText(screeningBean.getRemark());
            }

            // The multimedia field is itself a JSON string parsed into ImageEntity items. A null
            // or empty list hides the grid; otherwise a four-column vertical grid shows them
            // through BackImageAdapter.
            List<ImageEntity> imageList = mGson.fromJson(screeningBean.getMultimedia(), new TypeToken<List<ImageEntity>>() {
            }.getType());
            if (imageList != null && imageList.size() != 0) {
                imageRecycle.setVisibility(View.VISIBLE);
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                imageRecycle.setLayoutManager(layoutManager);
                backAdapter = new BackImageAdapter(this, imageList);
                imageRecycle.setAdapter(backAdapter);
            } else {
                imageRecycle.setVisibility(View.GONE);
            }


            long startTime = screeningBean.getCreateDate();
            long endTime = screeningBean.getExpireDate();
            // The current time is passed in seconds (milliseconds divided by 1000), while the
            // create and expire dates go through unchanged. userDate gets the creation time, and
            // user_endTime gets whatever setEndTime derives from all three values.
            long time = System.currentTimeMillis();
            TimeUtis.setTime(startTime, userDate);
            TimeUtis.setEndTime(startTime, endTime, time / 1000, user_endTime);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // checkStatus gates submission with the given prompt, and commit then checks the
                // agreement flags itself.
                if (GlobalUtil.checkStatus(activity, "参加背调需要实名认证"))
                    commit();
                break;
            case R.id.picture:
                permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {

                    }

                    @Override
                    public void refuese() {

                    }
                });
                break;
            case R.id.voice:
                // allowAudio opens the recording dialog only after the audio permission is
                // accepted.
                allowAudio();
                break;
        }
    }

    /**
     * Agreement flags toggled by the two agreement rows set up in initView; both default to true.
     */
    boolean agreeReturn = true;
    boolean agreeBack = true;

    private void commit() {
        // Both agreement rows must be on; otherwise only a toast is shown and nothing is sent.
        if (agreeBack && agreeReturn) {
            showProgressDialog();
            BackReq req = new BackReq();
            req.setAuthToken(GlobalUtil.getToken(this));
            req.setDevice(Constant.PHONESKUNUM);
            req.setPersonalScreenId(personalScreenId);
            // With no images the list serializes to "[]".
            List<MultimediaReq> list = imageEntries();

            String multmediaStr = mGson.toJson(list);
            req.setMultimedia(multmediaStr);
            // The text is sent as typed, so an empty box sends an empty string, and no length
            // check applies beyond the 200-character filter.
            req.setContent(backMyWord.getText().toString());
            BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
            try {
                // The multimedia list here holds only image entries; recorded audio reaches the
                // server through commitAudio instead.
                Call<GetUniversal> call = service.addParticipant(EncryAndDecip.EncryptTransform(req));
                call.enqueue(new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        removeProgressDialog();
                        if (response.body() != null) {
                            String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            // Success toasts and closes the activity, while a failure leaves the
                            // form filled so the user can press commit again.
                            entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                            if (entity.getIsSuccess()) {
                                showToast("提交成功", true);
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                    System.out.println("entity.getMessage()" + entity.getMessage());

                                    showToast(entity.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        showToast("参与失败");
                        removeProgressDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("请勾选示例平台背调协议");
        }
    }


    //申请权限
    private void allowAudio() {
        // The manager is kept in permissionManager so onRequestPermissionsResult can forward the
        // system's answer to it. Only onAccept acts, opening the voice dialog, and a refusal does
        // nothing.
        permissionManager = new PermissionManager(this, PERMISSIONS, new PermissionManager.OnPermissionListener() {
            @Override
            public void onAccept() {
                showVoiceDialog();
            }

            @Override
            public void refuese() {

            }
        });

    }


    /**
     * 播放语音文件
     */
    private void play() throws IOException {
        File audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "temp.mp3");
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setDataSource(audioFile.getAbsolutePath());
        mediaPlayer.prepare();
        mediaPlayer.start();
    }


    private void startRecord() {

        // The recorder writes raw audio and an MP3 under fixed names in the external storage root,
        // so successive recordings reuse the same two paths.
        if (util == null) {
            util = new AudioRecorder2Mp3Util(
                    null,
                    Environment.getExternalStorageDirectory()
                            + "/test_audio_recorder_for_mp3.raw",
                    Environment.getExternalStorageDirectory()
                            + "/test_audio_recorder_for_mp3.mp3");
        }
        if (canClean) {
            util.cleanFile(3);
        }

        showToast("请说话");
        util.startRecording();
        canClean = true;
    }


    /**
     * Requires util to be non-null, meaning startRecord ran since the last stop; both the
     * 60-second timeout and the cancel button call this.
     */
    private void stopRecord() {
        showToast("正在转换");
        // Conversion runs first and cleanFile(1) runs before getFile is read. PostFile then
        // uploads the result, and on success it triggers commitAudio.
        util.stopRecordingAndConvertFile();
        showToast("ok");

        util.cleanFile(1);
        PostFile(util.getFile());

        // Closing and nulling the recorder makes the next startRecord build a fresh one.
        util.close();
        util = null;
    }


    private void downloadFile(String url) {
        showProgressDialog();
        OkHttpUtils.get().url(url).build().execute(new com.zhy.http.okhttp.callback.FileCallBack(
                Environment.getExternalStorageDirectory()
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
                removeProgressDialog();
                try {
                    play();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The dialog's onCount callback starts recording and a 60-second countdown that ticks each
     * second. The timeout and the cancel button both end in stopRecord and dismiss, so each
     * recording they end is uploaded.
     */
    private void showVoiceDialog() {
        VoiceDialog.Builder builder = new VoiceDialog.Builder(this);
        builder.setVoiceCount(new VoiceCountInterface() {
            @Override
            public void onCount(final TextView textView, final DialogInterface dialog) {
                startRecord();
                voiceTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed seconds come from the remaining time, for example 45000 ms left
                        // gives 60 - 45 = 15 and shows 15s. The text view is also restyled and
                        // disabled so it cannot be pressed while recording.
                        textView.setText(60 - millisUntilFinished / 1000 + "s");
                        textView.setTextColor(getResources().getColor(R.color.login_btn));
                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.time_count_tv_preesed));
                        textView.setEnabled(false);

                    }

                    @Override
                    public void onFinish() {
                        // Reaching 60 s stops the recording and uploads it, as the cancel button
                        // does, then dismisses the dialog.
                        stopRecord();
                        dialog.dismiss();
                    }
                }.start();
            }
        }).setNegativeButton("取消", new VoiceDialogInterface() {
            @Override
            public void onClick(TextView textView, DialogInterface dialog, int which) {
                // Cancelling first keeps onFinish from running stopRecord a second time on the
                // recorder this stop has already cleared.
                if (voiceTimer != null)
                    voiceTimer.cancel();
                stopRecord();
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system's permission reply to whichever PermissionManager was created last,
        // by the picture click or the voice click.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void PostFile(File file) {

        com.zhy.http.okhttp.OkHttpUtils.postFile()
                .file(file)
                .url("http://upload.example//apis/common/uploadMultimedia")
                .build()
                .execute(new OkhttpStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传语音", response);
                        Gson gson = new Gson();
                        PhotoBackUrl backUrl = gson.fromJson(response, PhotoBackUrl.class);
                        String result = backUrl.getImageUrl();
                        audioUrl = result;
                        Log.i("result", result);
                        // Submission starts straight from the upload callback, so a finished
                        // recording is sent without pressing commit.
                        commitAudio();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // On upload error only the message is logged, with String.valueOf turning
                        // a null message into the text null, and then the base callback runs;
                        // nothing is submitted.
                        Log.e("Error_Tag", String.valueOf(e.getMessage()));
                        super.onError(call, e, id);
                    }
                });


    }

    /**
     * Each image URL becomes a type 1 entry; commitAudio adds the audio as type 2.
     */
    private List<MultimediaReq> imageEntries() {
        List<MultimediaReq> list = new ArrayList<>();
        // getImageUrlList decides both the count and the order, for example two picked URLs give
        // two type 1 entries in that order.
        for (int i = 0; i < getImageUrlList().size(); i++) {
            MultimediaReq multimediaReq = new MultimediaReq();
            multimediaReq.setUrl(getImageUrlList().get(i));
            multimediaReq.setType(1);
            list.add(multimediaReq);
        }
        return list;
    }

    /**
     * Sends the audio as its own addParticipant request with the selected images, one type 2
     * entry and the current text, after the same agreement and status checks as commit().
     */
    private void commitAudio() {
        // Here the agreement check comes before the status check, the reverse of commit. If either
        // fails nothing is sent, though audioUrl stays stored.
        if (!(agreeBack && agreeReturn)) {
            showToast("请勾选示例平台背调协议");
            return;
        }
        if (!GlobalUtil.checkStatus(activity, "参加背调需要实名认证"))
            return;
        showProgressDialog();
        BackReq req = new BackReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        req.setPersonalScreenId(personalScreenId);
        List<MultimediaReq> list = imageEntries();
        MultimediaReq multimediaReq = new MultimediaReq();
        multimediaReq.setUrl(audioUrl);
        multimediaReq.setType(2);
        // The audio entry is appended after the images, for example two images give three entries
        // with the type 2 entry last.
        list.add(multimediaReq);
        String multmediaStr = mGson.toJson(list);
        req.setMultimedia(multmediaStr);
        req.setContent(backMyWord.getText().toString());
        BackCheckService service = OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            Call<GetUniversal> call = service.addParticipant(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        // This reply goes to a local entity, leaving the entity field as commit
                        // last set it; success closes the activity as in commit.
                        UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                        if (entity.getIsSuccess()) {
                            showToast("提交成功", true);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    showToast("参与失败");
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
