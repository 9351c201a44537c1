/*
 * A one-field text editor screen opened for a result. The caller either fills an EditViewBean
 * itself or uses showEditableActivity to build one, and startActivity puts the bean in the intent.
 * initView reads the bean back and applies its title, hint, prefilled text, keyboard action and
 * counter. The header's extra button then returns the trimmed text under EDIT_CONTENT. Input
 * filters do not travel in the intent but in the static sInputFilters field, so
 * showEditableActivity must set them before launch. A launch through startActivity alone reuses
 * whatever filters were stored last.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.EditViewBean;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;

public class ExtureEditTextActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.number_limit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    /**
     * One key serves two purposes: the serializable bean extra passed in, and the String result
     * passed back in onClick.
     */
    public static String EDIT_CONTENT = "EditViewBean";
    private EditViewBean mBean;            //传递进来的对象

    /**
     * Written only by showEditableActivity. While it is still null, initView leaves the EditText's
     * own filters in place.
     */
    public static InputFilter[] sInputFilters;  //输入类型限制

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exture_edit_text);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the keyboard also reopens when the user comes back from
        // another screen.
        GlobalUtil.showSoftKeyboard(this, mEditContent);
    }

    /**
     * 启动方法
     *
     * @param activity
     */
    public static void showEditableActivity(Activity activity, TextView e, String title,
                                            String hit, int requestCode, int numberLimit,
                                            int height, InputFilter... inputFilters) {
        // A nonzero limit appends a LengthFilter after the caller's filters. For example, two
        // filters and numberLimit 50 give a three-entry array whose last entry caps the length at
        // 50. With zero, the filters are copied unchanged and no cap is added, yet the counter
        // still reads "n/0".
        if (0 != numberLimit) {
            sInputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
            sInputFilters[inputFilters.length] = new InputFilter.LengthFilter(numberLimit);
        } else {
            sInputFilters = Arrays.copyOf(inputFilters, inputFilters.length);
        }
        EditViewBean bean = new EditViewBean();
        bean.setEditTitle(title);
        bean.setEditHint(hit);
        bean.setRequestCode(requestCode);
        bean.setNumberLimit(numberLimit);
        bean.setEditHeight(height);
        // e must be non-null. Its trimmed current text becomes the initial content of the editor.
        bean.setEditContent(e.getText().toString().trim());
        // This path always marks the field as required, so onClick refuses to save empty input.
        bean.setRequired(true);
        startActivity(activity, bean);
    }

    /**
     * 启动方法,若是非必填项，请将EditViewBean 对象setRequired()为false
     *
     * @param activity
     * @param bean
     */
    public static void startActivity(Activity activity, EditViewBean bean) {
        Intent intent = new Intent(activity, ExtureEditTextActivity.class);
        intent.putExtra(EDIT_CONTENT, bean);
        // The bean's request code becomes the result request code, which lets the caller's
        // onActivityResult match the result to this launch.
        activity.startActivityForResult(intent, bean.getRequestCode());
    }

    private void initView() {
        // A launch without the EDIT_CONTENT extra leaves mBean null, and the first getter call
        // below then throws.
        mBean = (EditViewBean) getIntent().getSerializableExtra(EDIT_CONTENT);
        if (!TextUtils.isEmpty(mBean.getEditTitle()))
            mHeadView.setTxvTitle(mBean.getEditTitle());
        GlobalUtil.noEmptyandsetText(mEditContent, mBean.getEditContent());

        // A nonzero height picks IME_ACTION_NONE and keeps the layout's input type. Zero picks the
        // Done action and forces plain text input.
        if (mBean.getEditHeight() != 0) {
            mEditContent.setImeOptions(EditorInfo.IME_ACTION_NONE);
        } else {
            mEditContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mEditContent.setInputType(InputType.TYPE_CLASS_TEXT);

        }
        if (!TextUtils.isEmpty(mBean.getEditHint()))
            mEditContent.setHint(mBean.getEditHint());
        // This runs after the height branch, so while Constant.IS_EDIT_PHONE is true the phone
        // input type replaces whatever that branch set.
        if (Constant.IS_EDIT_PHONE) {
            mEditContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The text is read back from the view after the prefill so the cursor can move to its end.
        // For example, a prefill of "abc" puts the cursor at 3 and the counter reads "3/" plus the
        // limit.
        String editable = mEditContent.getText().toString().trim();
        if (!TextUtils.isEmpty(editable)) {
            mEditContent.setSelection(editable.length());
        }
        final int numberLimit = mBean.getNumberLimit();
        mNumberLimit.setText((TextUtils.isEmpty(editable) ? "0/" : editable.length() + "/")
                + numberLimit);
        mNumberLimit.setVisibility(View.VISIBLE);
        mHeadView.setTxvExt("\u4fdd\u5b58");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        // The filters are applied after the prefill, and setFilters does not re-filter text
        // already in the view, so a prefill longer than the limit stays intact.
        if (sInputFilters != null) {
            mEditContent.setFilters(sInputFilters);
        }
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts the raw length including spaces, unlike the trimmed initial count.
                // For example, "ab " with limit 20 shows "3/20".
                mNumberLimit.setText(s.length() + "/" + numberLimit);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.txv_ext:
                String edit = mEditContent.getText().toString().trim();
                // Input that is empty after trimming is rejected only for required beans. An
                // optional bean returns an empty string.
                if (TextUtils.isEmpty(edit) && mBean.isRequired()) {
                    Toast.makeText(this, "\u8bf7\u8f93\u5165\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ExtureEditTextActivity.EDIT_CONTENT, edit);
                // The result code is the literal 200, not RESULT_OK, so callers must test for 200.
                setResult(200, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
