/*
 * Lets the user type text and send it either as a forward of a rumor or as a comment on it, chosen
 * by the "type" extra. onCreate reads the extras, opens the keyboard, enables a KeyboardPatch on
 * the scroll view and then wires the listeners. The keyboard's send action calls reviewRumor, and
 * handlerResult notifies the static callback on success, shows the server message and closes.
 * Tapping the outer frame or pressing back sets result code 100001 before closing.
 */
package app.velnezo.com.person.ui.rumor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.perInterface.CallBackInterface;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.EvaluateRumorReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class EvaluateRumorActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.fl_layout)
    FrameLayout mFlLayout;

    private int mType;
    private int rumorId;
    private int position;
    private KeyboardPatch mKeyboardPatch;
    /**
     * Static, so one callback is shared by every instance and outlives this activity; it stays
     * null, and nothing is notified, unless setCallBackInterface has been called before a reply
     * arrives.
     */
    private static CallBackInterface callBackInterface;

    /**
     * 设置回调
     *
     * @param backInterface
     */
    public static void setCallBackInterface(CallBackInterface backInterface) {
        callBackInterface = backInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_rumor);
        ButterKnife.bind(this);
        initIntentdata();
        initView();
        initListener();
    }

    /**
     * 接受值
     */
    private void initIntentdata() {
        // Type 1 forwards and type 2 comments; any other value, including the default 0, makes
        // send do nothing beyond consuming the action.
        mType = getIntent().getIntExtra("type", 0);
        rumorId = getIntent().getIntExtra("rumorId", 0);
        position = getIntent().getIntExtra("position", -1);
    }

    private void initListener() {
        mFlLayout.setOnClickListener(this);
        mEtContent.setOnEditorActionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mKeyboardPatch is created in initView during onCreate, so this relies on onCreate having
        // finished.
        mKeyboardPatch.disable();
    }

    private void initView() {
        GlobalUtil.showSoftKeyboard(this, mEtContent);
        //底部输入框随键盘往上移动
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_layout:
                GlobalUtil.hideSoftKeyboard(this);
                setResult(100001);
                finish();
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND is reported as handled, so other editor actions keep their default
        // behaviour.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            switch (mType) {
                //转发小道消息
                case 1:
                    reviewRumor("forwardRumor");
                    break;
                //对小道消息进行评论
                case 2:
                    reviewRumor("evaluateRumor");
                    break;
            }
            handled = true;
        }
        return handled;
    }

    /**
     * 处理评论
     *
     * @param url
     */
    private void reviewRumor(String url) {
        // Input is trimmed, so whitespace-only text counts as empty: only the toast appears and no
        // request is sent.
        String inputContent = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //隐藏输入法
        GlobalUtil.hideSoftKeyboard(this);
        EvaluateRumorReq req = new EvaluateRumorReq();
        req.setContent(inputContent);
        req.setDynamic_id(rumorId);
        // rumorId is 0 when the extra was missing; handlerResult does not check the request code,
        // so every reply takes the same path.
        CallNetUtil.connNewNet(this, null, req, url, PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        if (entity.getStatus() == 1 && callBackInterface != null) {
            callBackInterface.handlerData();
        }
        showToast(entity.getMsg());
        // Finishes after every reply, whatever its status.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets the same result code as tapping the frame, and super still handles the
            // key.
            setResult(100001);
        }
        return super.onKeyDown(keyCode, event);
    }
}
