/*
 * A screen where the user types a comment and posts it against the item given by the `bizId` and
 * `bizType` intent extras. `initView` reads those extras, shows the keyboard and attaches
 * `KeyboardPatch` to the scroll view; `onDestroy` turns the patch off again. Tapping send turns
 * the trimmed text into a `ReqData` JSON body and POSTs it to the add-comment endpoint. A success
 * code posts an EventBus `MessageEvent` and closes the screen. The background tap and the back key
 * close it without sending.
 */
package app.velnezo.com.newui.cloud;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_evaluate_rumor)
public class SendEvaluateActivity extends BaseActivity {
    /**
     * Both ids come from the intent extras in `initView`, with 0 when an extra is missing, and are
     * copied into every request.
     */
    private int bizId;
    private int bizType;
    /**
     * The character limit: while typing it only triggers a toast, and on send it blocks the
     * request.
     */
    private int maxNum = 500;

    @ViewInject(R.id.fl_layout)
    FrameLayout mFlLayout;
    @ViewInject(R.id.et_content)
    EditText mEtContent;
    @ViewInject(R.id.tvbtn_send)
    TextView tvbtn_send;
    @ViewInject(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Built and enabled in `initView`; `onDestroy` disables it and relies on `onCreate` having run
     * `initView` first.
     */
    private KeyboardPatch mKeyboardPatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mKeyboardPatch.disable();
    }

    private void initView() {
        bizId = getIntent().getIntExtra("bizId", 0);
        bizType = getIntent().getIntExtra("bizType", 0);
        GlobalUtil.showSoftKeyboard(this, mEtContent);
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Send stays disabled while the text is empty or whitespace only.
                tvbtn_send.setEnabled(charSequence.toString().trim().length() > 0);
                // `start + count` is the end of the text just inserted, so the cursor follows the
                // insertion; typing one character at offset 3 puts it at 4.
                mEtContent.setSelection(start + count);
                // This compares the end offset of the change, not the trimmed length. Inserting
                // one character at offset 500 gives 501 and shows the toast, but the text is not
                // cut.
                if (start + count > maxNum) {
                    activity.showToast(String.format("输入内容已超过%d", maxNum));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Event({R.id.tvbtn_send, R.id.fl_layout})
    private void viewInjectClick(View view) {
        // The keyboard is hidden before either action so it does not stay open over the next
        // screen.
        GlobalUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.fl_layout:
                finish();
                break;
            case R.id.tvbtn_send:
                sendEvent();
                break;
        }
    }

    private void sendEvent() {
        String content = mEtContent.getText().toString().trim();
        // Only the trimmed length counts, so surrounding spaces don't push past the limit; over
        // the limit nothing is sent.
        if (content.length() > maxNum) {
            activity.showToast(String.format("输入内容已超过%d", maxNum));
        } else {
            ReqData reqData = new ReqData();
            reqData.setContent(content);
            reqData.setBizId(bizId);
            reqData.setBizType(bizType);
            reqData.setLevelType(0);
            String reqJson = activity.mGson.toJson(reqData);
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            builder.jsonParameter(reqJson).post().url(ApiName.postAddComment);
            // Request code 100 is matched inside the callback; a response that is not a String is
            // ignored.
            NewCallNetUtil.apiResponse(activity, builder, 100, (response, requestCode) -> {
                if (response instanceof String && requestCode == 100) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // Only `code` 0 posts the event and closes the screen; any other code or
                        // unparsable JSON (printed and swallowed) leaves the text in place.
                        if (obj.getInt("code") == 0) {
                            MessageEvent messageEvent = new MessageEvent();
                            // Type 1001 is what `MessageEvent` subscribers see after a successful
                            // post.
                            messageEvent.setType(1001);
                            EventBus.getDefault().post(messageEvent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and finishes, and the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GlobalUtil.hideSoftKeyboard(SendEvaluateActivity.this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gson serializes these fields into the request body, so the field names become the JSON keys.
     */
    class ReqData {
        private int bizId;
        private int bizType;
        private String content;
        private int levelType;

        public int getBizId() {
            return bizId;
        }

        public void setBizId(int bizId) {
            this.bizId = bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevelType() {
            return levelType;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }
    }

}
