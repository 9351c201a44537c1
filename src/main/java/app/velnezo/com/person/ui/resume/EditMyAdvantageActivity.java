/*
 * Edits one block of free text that is prefilled from the launching Intent, and hands the trimmed
 * text back through setResult. onCreate binds the views, then runs initView (header back and save
 * buttons), initData (extras for the text, length limits, verification mode, hint and title) and
 * initListener (a watcher that keeps the "n/max" counter current). saveInfo uses the verification
 * extra and the text to pick the outcome: result 200, result 2001 after length checks, or only a
 * toast. handlerResult finishes with 2001 when request 10 comes back with status 1.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class EditMyAdvantageActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.numberLimit)
    TextView mNumberLimit;
    private String mNewContent;
    /**
     * Upper length bound used by the counter and by saveInfo; it stays 300 unless initData
     * receives a nonzero maxNumberLimit extra.
     */
    private int maxStrLength = 300;
    /**
     * initData sets this to "" when the extra is absent, so saveInfo can call equals on it; ""
     * leads to the length-checked save and "000" to a save without checks.
     */
    private String verification = "";
    private String hitTips = "";
    /**
     * Stays zero unless passed in; at zero saveInfo applies no lower bound beyond requiring
     * non-empty text.
     */
    private int minNumberLimit = 0;
    private int maxNumberLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_advantage);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back for the text field each time the screen
        // returns to the foreground.
        GlobalUtil.showSoftKeyboard(activity, mEditContent);
    }

    private void initListener() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter before afterTextChanged runs, so an over-long text still
                // shows its true count, e.g. "301/300", next to the warning toast; nothing here
                // truncates the text.
                mNumberLimit.setText(String.format("%d/%d", s.length(), maxStrLength));
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Emoji are checked first, so a text that is both too long and contains emoji
                // shows only the emoji toast; the toast repeats on every further edit while the
                // condition holds.
                if (CheckTextFormatUtil.containsEmoji(s.toString().trim())) {
                    showToast("不能输入表情！");
                } else if (length > maxStrLength) {
                    activity.showToast(String.format("不能超过%d个字", maxStrLength));
                } else {
                    mNumberLimit.setText(String.format("%d/%d", length, maxStrLength));
                }

            }
        });
    }

    private void initData() {
        minNumberLimit = getIntent().getIntExtra("minNumberLimit", 0);
        maxNumberLimit = getIntent().getIntExtra("maxNumberLimit", 0);
        // A zero extra keeps the default 300; for example, maxNumberLimit 500 makes the counter
        // read "0/500" for empty text.
        if (maxNumberLimit != 0) {
            maxStrLength = maxNumberLimit;
        }
        String content = getIntent().getStringExtra("mMyAdvantage");
        verification = getIntent().getStringExtra("verification");
        hitTips = getIntent().getStringExtra("hitTips");
        // Null extras become "" here so the equals calls in saveInfo never run on null.
        hitTips = TextUtils.isEmpty(hitTips) ? "" : hitTips;
        verification = TextUtils.isEmpty(verification) ? "" : verification;
        String title = getIntent().getStringExtra("title");
        // Without a title extra the hint is the default prompt; with a title, the hint is hitTips,
        // which may be empty.
        mEditContent.setHint(TextUtils.isEmpty(title) ? "请输入我的优势" : hitTips);
        mEditContent.setText(content);
        mHeadView.setTxvTitle(TextUtils.isEmpty(title) ? "我的优势" : title);
        // The caret moves to the end of any prefilled text and the counter shows its length; null
        // or empty content shows 0.
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            mEditContent.setSelection(length);
            mNumberLimit.setText(String.format("%d/%d", length, maxStrLength));
        } else {
            mNumberLimit.setText(String.format("%d/%d", 0, maxStrLength));
        }
    }

    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        mHeadView.setTxvExt("保存");
        mHeadView.setTxvColor(getResources().getColor(R.color.white));
    }

    private void saveInfo() {
        // The text is trimmed before checking, so the saved length can be shorter than the
        // counter: "  ab " counts 5 on screen but 2 here.
        mNewContent = mEditContent.getText().toString().trim();
        if (CheckTextFormatUtil.containsEmoji(mNewContent)) {
            showToast("不能输入表情！");
        } else if (TextUtils.isEmpty(mNewContent) || !verification.equals("")) {
            if (TextUtils.isEmpty(mNewContent) || !verification.equals("000")) {
                if (TextUtils.isEmpty(mNewContent) && verification.equals("000")) {
                    Intent intent = new Intent();
                    intent.putExtra("mMyAdvantage", mNewContent);
                    setResult(200, intent);
                    finish();
                } else {
                    showToast("你还没有输入内容");
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("mMyAdvantage", mNewContent);
                setResult(200, intent);
                finish();
            }
        } else {
            // Reached only with non-empty text and empty verification. For example, minNumberLimit
            // 10 with "abc" (length 3) shows the minimum toast and keeps the screen open; text
            // within both bounds returns 2001.
            if (mNewContent.toString().length() < minNumberLimit) {
                activity.showToast(String.format("不能少于%d个字", minNumberLimit));
                return;
            }
            if (mNewContent.toString().length() > maxStrLength) {
                activity.showToast(String.format("不能超过%d个字", maxStrLength));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("mMyAdvantage", mNewContent);
            setResult(2001, intent);
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * mNewContent here is the text trimmed by the last saveInfo call; case 10 falls through into
     * default, which only breaks.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                mEditContent.setClickable(true);
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    Intent intent = new Intent();
                    intent.putExtra("mMyAdvantage", mNewContent);
                    setResult(2001, intent);
                    finish();
                } else {
                    showToast("保存失败");
                }
            default:
                break;
        }
    }
}
