/*
 * Serves two text forms chosen by the tag extra: tag 1 files an appeal tied to the comid extra,
 * and tag 2 sends general feedback. initview sets the title, hint and visible rows for the tag and
 * wires the return and submit buttons. initdata adds the character counter and scrolling behaviour
 * to the text box. On submit the text must be non-empty and emoji-free. The appeal then goes
 * through CallNetUtil with the shared req object, while feedback is posted as form parameters
 * through NewCallNetUtil. Each path closes the screen only after the server reports success.
 */
package app.velnezo.com.person.ui.personsetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.SettingService;
import app.velnezo.com.person.personrequest.AddPlatformReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈
 */

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.numberLimit)
    TextView numberLimit;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.bt_comit)
    Button btComit;
    @Bind(R.id.bt_comit0)
    Button bt_comit0;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.ll_email)
    LinearLayout llEmail;
    /**
     * Reused across submissions; the appeal branch overwrites comid, content and type before each
     * call.
     */
    private AddPlatformReq req = new AddPlatformReq();
    private int comid;
    /**
     * 1 for appeal, 2 for feedback. Any other value, including the default -1, leaves the header
     * untouched and makes submit do nothing after validation.
     */
    private int tag;
    /**
     * Characters beyond 300 after the last edit, or 0 when the text is within the limit.
     */
    int lengthNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initview() {
        // Read before the switch because the appeal branch shows comid in the ID row.
        comid = getIntent().getIntExtra("comid", -1);
        tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            //申诉
            case 1:
                headView.setTxvTitle("我要申诉");
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText("ID 编号 :" + comid);
                llEmail.setVisibility(View.GONE);
                etEmail.setVisibility(View.GONE);
                editContent.setHint(R.string.person_complain);
                break;
            //反馈
            case 2:
                headView.setTxvTitle("用户反馈");
                tvNumber.setVisibility(View.GONE);
                llEmail.setVisibility(View.GONE);
                etEmail.setVisibility(View.GONE);
                editContent.setHint(R.string.person_feedback);
                GlobalUtil.showSoftKeyboard(activity, editContent);
                break;
        }
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick1()) {
                    FeedBackActivity.this.finish();
                }
            }
        });

        btComit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is skipped when Utils.isFastClick1 returns true. Otherwise the raw,
                // untrimmed text is validated, so whitespace-only content passes the empty check.
                if (!Utils.isFastClick1()) {
                    String content = editContent.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入内容");
                    } else if (CheckTextFormatUtil.containsEmoji(content)) {
                        showToast("不能输入表情！");
                    } else {
                        switch (tag) {
                            case 1:
                                req.setComid(comid);
                                req.setContent(content);
                                // req must be filled here before addPlatform, which sends this
                                // same object.
                                req.setType(1);
                                addPlatform();
                                break;
                            case 2:

                                // Feedback sends type 0 and an empty image URL alongside the text,
                                // as POST parameters to ApiName.postFeedback.
                                List<RequestParameter> paramList = new ArrayList<>();
                                paramList.add(new RequestParameter("feedBackContent", content));
                                paramList.add(new RequestParameter("feedBackType", 0));
                                paramList.add(new RequestParameter("imageUrl", ""));

                                BaseOkHttpClient.Builder okHttpBuilder = BaseOkHttpClient.newBuilder();
                                okHttpBuilder.addAllParam(paramList)
                                        .post()
                                        .url(ApiName.postFeedback);

                                // Request code 1 is passed back to handlerResult, which only acts
                                // on a String body for that code. It parses the JSON and closes
                                // the screen only when code is 0. Other codes leave the form open
                                // with no message, and a malformed body just prints the stack
                                // trace.
                                NewCallNetUtil.apiResponse(activity, okHttpBuilder, 1, new NewCallNetUtil.HandlerResult() {
                                    @Override
                                    public void handlerResult(Object entity, int request) {
                                        if (entity instanceof String) {
                                            if (request == 1) { // 提交反馈
                                                try {
                                                    JSONObject j = new JSONObject(entity.toString());
                                                    int code = j.getInt("code");
                                                    if (code == 0) {
                                                        activity.showToast("已提交反馈");
                                                        FeedBackActivity.this.finish();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });

                                break;
                        }
                    }
                }

            }
        });
    }

    private void initdata() {
        // While a finger is down or moving on the text box, the parent is told not to intercept,
        // so drags scroll the box's own text instead of the outer ScrollView; ACTION_UP gives
        // interception back. Each non-UP event also scrolls the ScrollView to the bottom.
        // Returning false lets the EditText still handle the touch itself, keeping focus and
        // cursor placement.
        editContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_content) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        svContent.fullScroll(View.FOCUS_DOWN);
                    }
                }

                return false;
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on each change that leaves an emoji in the trimmed text. The text itself
                // is kept, and the submit check rejects it later.
                if (CheckTextFormatUtil.containsEmoji(s.toString().trim())) {
                    showToast("不能输入表情！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Updates the counter against a 300-character limit. For example, 305 characters
                // show 305/300 and a toast reporting 5 extra, while 280 characters reset lengthNum
                // to 0.
                lengthNum = s.length();
                numberLimit.setText(lengthNum + "/300");
                if (lengthNum > 300) {
                    lengthNum = lengthNum - 300;
                    activity.showToast(String.format("输入字符已超%d个", lengthNum));
                } else {
                    lengthNum = 0;
                }

            }
        });
    }

    /**
     * 申诉
     */
    public void addPlatform() {
        // The dialog is removed in both status branches of the callback for request code 10, the
        // same code passed to connNewNet. A status of 1 also closes the screen.
        showProgressDialog();
        CallNetUtil.connNewNet(this, req, "addPlatform", SettingService.class, 10
                , new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 10:
                                if (entity.getStatus() == 1) {
                                    showToast("提交成功");
                                    removeProgressDialog();
                                    finish();
                                } else {
                                    showToast("提交失败");
                                    removeProgressDialog();
                                }
                                break;
                        }
                    }
                });
    }
}
