/*
 * Lets the user ask to become the apprentice of the user whose id and name arrive in the launching
 * intent. initView sets the title, pre-fills a greeting from stored preferences, caps the message
 * at 100 characters with a live counter, and wires the header's back and send actions. Sending
 * runs applyMaster. It encrypts a request carrying the auth token, device value, target user id
 * and message, and enqueues it through Retrofit. It then decrypts and parses the reply to decide
 * between closing the screen and showing the server's message.
 */
package app.velnezo.com.ui.master;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拜师
 */

public class ApplyMasterActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;

    @Bind(R.id.content_edit)
    EditText contentEdit;

    @Bind(R.id.content_length)
    TextView contentLength;

    private String titleName;
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprentice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        titleName = getIntent().getStringExtra("name");
        // Defaults to -1 when the extra is absent, and that value is then sent unchanged as the
        // target user id.
        userId = getIntent().getLongExtra("user_id", -1);

        if (!TextUtils.isEmpty(titleName)) {
            headView.setTxvTitle("向" + titleName + "拜师");
        }
        //默认显示内容
        SharedPreferences sp = getSharedPreferences("authToken", MODE_PRIVATE);
        String name = sp.getString("name", "");
        String title = sp.getString("title", "");
        // The fixed parts of the greeting come to 17 characters, plus the stored title and name.
        // With a 3-character title and a 2-character name it is 22 characters. Missing keys give
        // empty strings.
        contentEdit.setText("你好，我是" + title + "的" + name + "，请求拜你为师，谢谢~");


        InputFilter[] filters = {new InputFilter.LengthFilter(100)};
        contentEdit.setFilters(filters);

        Editable eb = contentEdit.getText();
        // Set by hand because the watcher is attached only below, after the greeting was written,
        // so it never saw that text. For example, the 22-character greeting shows 22/100.
        contentLength.setText(eb.length() + "/100");
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentLength.setText(editable.length() + "/100");
            }
        });

        headView.setTxvExt("发送");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMaster();

            }
        });
    }

    /**
     * 向大咖申请拜师
     */
    private void applyMaster() {
        // Only a fully empty message is rejected, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            showToast("请输入拜师的内容");
        } else {
            showProgressDialog();
            MasterReq masterReq = new MasterReq();
            masterReq.setAuthToken(GlobalUtil.getToken(this));
            masterReq.setDevice(Constant.PHONESKUNUM);
            masterReq.setUserId(userId);
            masterReq.setContent(contentEdit.getText().toString());
            MasterService masterService = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
            Call<GetUniversal> call;
            try {
                // The request object is encrypted into the call argument. If encryption or
                // enqueueing throws, the catch below only prints the stack trace.
                call = masterService.applyMaster(EncryAndDecip.EncryptTransform(masterReq));
                call.enqueue(new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        // A null body skips every toast and only dismisses the dialog. Otherwise
                        // the encrypted responseData is decrypted and parsed as UpdateImageEntity,
                        // whose success flag picks the branch.
                        if (response.body() != null) {
                            String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            System.out.println("info_data" + info_data);
                            UpdateImageEntity model = mGson.fromJson(info_data, UpdateImageEntity.class);
                            if (model.getIsSuccess()) {
                                showToast("拜师成功", true);
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(model.getMessage())) {
                                    showToast(model.getMessage());
                                }
                            }
                        }
                        removeProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        removeProgressDialog();
                        showToast("拜师失败");

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
