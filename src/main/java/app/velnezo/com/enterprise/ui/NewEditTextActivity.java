/*
 * Opens a full-screen, single-field editor for a result and sends the saved text back under
 * EDIT_CONTENT with result code 200. The static showEditableActivity methods store the filters,
 * title and input mode in static fields, and initView reads them when the screen is created.
 * Calling startActivity directly leaves whatever values an earlier launch stored. On save, onClick
 * runs its checks in order: the email check for titles containing "邮箱", a zero-valued number,
 * emoji, then the mode's pattern. Mode 4 then asks the server whether the token is taken before it
 * returns the text.
 */
package app.velnezo.com.enterprise.ui;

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
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.entity.EditViewBean;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class NewEditTextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same key carries the incoming EditViewBean and the outgoing String result.
     */
    public static String EDIT_CONTENT = "EditViewBean";
    /**
     * Set only by showEditableActivity. It is read in initView and onClick to choose the
     * phone-number keyboard and the email check.
     */
    private static String mTitle;
    /**
     * Input mode: 0 default, 1 numeric keyboard, 2 letters and digits only, 3 letters, digits,
     * underscore and CJK, 4 upper-cased token checked for uniqueness on the server. It is reset to
     * 0 in onDestroy when the screen finishes, and kept when it is only recreated.
     */
    private static int inputType = 0;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.number_limit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    NomalEditText mEditContent;

    private EditViewBean mBean;
    /**
     * Set to true only when a mode-4 save is tried, and kept true for this instance after that.
     */
    boolean isSymbolToken = false;
    /**
     * Static, so every instance uses the filters from the most recent showEditableActivity call.
     */
    public static InputFilter[] sInputFilters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_edit_text);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalUtil.showSoftKeyboard(this, mEditContent);
    }

    public static void showEditableActivity(Activity sourceActivity, TextView textView, String title, String hint, int requestCode, int numberLimit, int height, int mClassType, InputFilter... inputs) {
        inputType = mClassType;
        // The shorter overload does not touch inputType. Launches made through it use the current
        // value, which is 0 unless an earlier screen left a mode set.
        showEditableActivity(sourceActivity, textView, title, hint, requestCode, numberLimit, height, inputs);
    }

    public static void showEditableActivity(Activity sourceActivity, TextView textView, String title, String hint, int requestCode, int numberLimit, int height, InputFilter... inputs) {

        // For example, two filters with numberLimit 20 give three filters, the last a
        // LengthFilter(20). A limit of 0 copies the filters and adds no length cap.
        if (numberLimit != 0) {
            InputFilter[] filters = Arrays.copyOf(inputs, inputs.length + 1);
            filters[inputs.length] = new InputFilter.LengthFilter(numberLimit);
            sInputFilters = filters;
        } else {
            sInputFilters = Arrays.copyOf(inputs, inputs.length);
        }
        EditViewBean editViewBean = new EditViewBean();
        mTitle = title;
        editViewBean.setEditTitle(title);
        editViewBean.setEditHint(hint);
        editViewBean.setRequestCode(requestCode);
        editViewBean.setNumberLimit(numberLimit);
        editViewBean.setEditHeight(height);
        // The caller's current text, trimmed, becomes the starting content. This path always marks
        // the field as required, so an empty save is refused.
        editViewBean.setEditContent(textView.getText().toString().trim());
        editViewBean.setRequired(true);

        startActivity(sourceActivity, editViewBean);
    }

    public static void startActivity(Activity sourceActivity, EditViewBean editViewBean) {
        Intent intent = new Intent(sourceActivity, NewEditTextActivity.class);
        intent.putExtra(EDIT_CONTENT, editViewBean);
        // The bean's request code is the code the caller's onActivityResult receives.
        sourceActivity.startActivityForResult(intent, editViewBean.getRequestCode());
    }

    private void initView() {
        // The screen requires this extra, since mBean is dereferenced right after.
        mBean = (EditViewBean) getIntent().getSerializableExtra(EDIT_CONTENT);

        if (!TextUtils.isEmpty(mBean.getEditTitle())) {
            mHeadView.setTxvTitle(mBean.getEditTitle());
        }
        GlobalUtil.noEmptyandsetText(mEditContent, mBean.getEditContent());
        if (mBean.getNumberLimit() != 0) {
            mNumberLimit.setText(GlobalUtil.getDynamicString(this, R.string.text_number_limit, mBean.getNumberLimit()));
        } else {
            // INVISIBLE keeps the label's space in the layout, so the field does not shift.
            mNumberLimit.setVisibility(View.INVISIBLE);
        }
        // A non-zero height gives the keyboard no action button; height 0 gives it a Done button.
        if (mBean.getEditHeight() != 0) {
            mEditContent.setImeOptions(EditorInfo.IME_ACTION_NONE);
        } else {
            mEditContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // With a title, the keyboard only changes to numeric for the phone title or mode 1.
        // Otherwise the input type from the layout stays. Without a title, it is numeric for mode
        // 1 and plain text for every other mode.
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals("手机号码") || inputType == 1) {
                mEditContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else {
            if (inputType == 1) mEditContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            else mEditContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        if (inputType == 4) {
            mEditContent.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mEditContent.removeTextChangedListener(this);//取消事件监听，防止进入死循环
                    mEditContent.setText(s.toString().toUpperCase());
                    // start + count is the end of the inserted text. For example, typing one
                    // letter at index 2 gives 2 + 1, so the cursor lands at 3.
                    mEditContent.setSelection(start + count);//防止输入字符时，光标自动跳转至首位
                    mEditContent.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        mEditContent.setHeight(DensityUtil.dip2px(this, mBean.getEditHeight()));
        if (!TextUtils.isEmpty(mBean.getEditHint())) {
            mEditContent.setHint(mBean.getEditHint());
        }
        String str = mEditContent.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            // Puts the cursor after the prefilled text.
            mEditContent.setSelection(str.length());
        }
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_dde2e8));
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        if (sInputFilters != null) {
            // Set after the initial text is written, so the filters apply to later edits.
            mEditContent.setFilters(sInputFilters);
        }
        // Added last, so it also sees the upper-cased text that the mode-4 watcher writes back.
        textChangeListener();
    }


    /**
     * 监听EditText输入的表情文字
     */
    private void textChangeListener() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and leaves the text in place; saving still refuses the emoji in
                // onClick.
                if (CheckTextFormatUtil.containsEmoji(s.toString().trim())) {
                    showToast("不能输入表情！");
                }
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
                String content = mEditContent.getText().toString().trim();
                // The checks run in this order. The first one that fails shows its toast and
                // returns nothing.
                if (!TextUtils.isEmpty(mTitle) && mTitle.contains("邮箱") && !CheckTextFormatUtil.checkEmail(content)) {
                    showToast("请输入有效的邮箱！");
                } else if (!TextUtils.isEmpty(content) && mEditContent.getInputType() == InputType.TYPE_CLASS_NUMBER && Double.parseDouble(content) == 0) {
                    showToast("输入数字首位不能为0");
                } else if (!TextUtils.isEmpty(content) && CheckTextFormatUtil.containsEmoji(content)) {
                    showToast("不能输入表情！");
                } else {
                    if (inputType == 2) {
                        Pattern patter = Pattern.compile("^[a-zA-Z0-9]+$");
                        Matcher matcher = patter.matcher(content);
                        if (!matcher.matches()) {
                            activity.showToast("请输入字母和数字");
                            // break leaves the switch, so the screen stays open and nothing is
                            // returned.
                            break;
                        }
                    } else if (inputType == 3) {
                        // Allows letters, digits, underscore and CJK characters, with no
                        // underscore at either end. For example, "a_b" passes and "_ab" fails.
                        Pattern patter = Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
                        Matcher matcher = patter.matcher(content);
                        if (!matcher.matches()) {
                            activity.showToast("请输入正常汉字");
                            break;
                        }
                    } else if (inputType == 4) {
                        isSymbolToken = true;
                        // Allows letters or digits in runs joined by a single hyphen or
                        // underscore. For example, "AB-12" passes, while "AB--12" and "-AB" fail.
                        Pattern patter = Pattern.compile("^[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*$");
                        Matcher matcher = patter.matcher(content);
                        if (!matcher.matches()) {
                            activity.showToast("请输入以字母数字及首末非横杠或下划线字符");
                            break;
                        }
                    }

                    if (isSymbolToken) {
                        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                        builder.addParam("token", content).get().url(ApiName.getIsTokenExisted);
                        // The request runs asynchronously, and request code 10991 picks out its
                        // callback. The text is returned only when the reply has code 0 and data
                        // false.
                        NewCallNetUtil.apiResponse(activity, builder, 10991, (data, requestCode) -> {
                            if (requestCode == 10991 && data instanceof String) {
                                try {
                                    JSONObject object = new JSONObject(data.toString());
                                    // A non-zero code or a parse error does nothing, so the screen
                                    // stays open with no toast.
                                    if (object.getInt("code") == 0) {
                                        boolean isExisted = object.getBoolean("data");
                                        if (isExisted) {
                                            activity.showToast("该通证简称已被使用");
                                        } else {
                                            handlerResult(content);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        handlerResult(content);
                    }
                }
                break;
        }
    }

    private void handlerResult(String content) {
        // An empty text is refused only when the bean is marked required.
        if (TextUtils.isEmpty(content) && mBean.isRequired()) {
            Toast.makeText(NewEditTextActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EDIT_CONTENT, content);
            // The result code is 200, not RESULT_OK, so callers must compare against 200.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static mode must be cleared so the next launch through the shorter overload does not
        // inherit it. A recreated screen (rotation) still needs it.
        if (isFinishing()) {
            // isFinishing is false during a configuration change, so a recreated screen keeps its
            // mode.
            inputType = 0;
        }
        isSymbolToken = false;
    }
}
