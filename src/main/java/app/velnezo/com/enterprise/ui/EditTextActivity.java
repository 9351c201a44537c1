/*
 * Single-field text editor that another screen opens to get a result. The caller uses a
 * showEditableActivity overload, which stores the input filters in the static sInputFilters. The
 * same call packs the title, hint, starting text, length limit, height and required flag into an
 * EditViewBean sent as an intent extra. initView then reads that bean and the static filters to
 * set up the edit box. Save returns the trimmed text as a String extra under the same EDIT_CONTENT
 * key with result code 200, while Cancel finishes without a result.
 */
package app.velnezo.com.enterprise.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;

public class EditTextActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.number_limit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.tv_tips_content)
    TextView tv_tips_content;
    /**
     * Settings read from the launching intent in initView; onClick reads them again to check the
     * required flag.
     */
    private EditViewBean mBean;
    /**
     * Intent extra key used in both directions: for the EditViewBean sent in and for the edited
     * String sent back.
     */
    public static String EDIT_CONTENT = "EditViewBean";
    /**
     * Static because the filters are not put into the bean, so the launcher hands them over here.
     * Each showEditableActivity call replaces the array, and initView applies whatever it holds
     * when the activity is created.
     */
    public static InputFilter[] sInputFilters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        // Fields must be bound before initView, because initView uses every bound view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the keyboard on every resume, including when the activity returns from the
        // background.
        GlobalUtil.showSoftKeyboard(this, mEditContent);
    }

    /**
     * 设置相关的属性 用于启动EditTextActivity
     *
     * @param activity
     * @param tvSource
     * @param editTitle       标题内容
     * @param hintContent     是编辑的提示内容
     * @param requestCode
     * @param maxCount
     * @param editViewHeight
     */

    public static void showEditableActivity(Activity activity, TextView tvSource, String editTitle, String hintContent, int requestCode, int maxCount, int editViewHeight, InputFilter... filters) {
        // A non-zero maxCount appends a LengthFilter after the caller's filters; for example, no
        // filters and maxCount 10 give a one-element array holding LengthFilter(10). A maxCount of
        // 0 means no length limit, and the caller's filters are only copied.
        if (maxCount != 0) {
            sInputFilters = Arrays.copyOf(filters, filters.length + 1);
            sInputFilters[filters.length] = new InputFilter.LengthFilter(maxCount);
        } else {
            sInputFilters = Arrays.copyOf(filters, filters.length);
        }
        EditViewBean editViewBean = new EditViewBean();
        editViewBean.setEditTitle(editTitle);
        editViewBean.setEditHint(hintContent);
        editViewBean.setRequestCode(requestCode);
        editViewBean.setNumberLimit(maxCount);
        editViewBean.setEditHeight(editViewHeight);
        // The starting text is the source view's current text, trimmed, so leading and trailing
        // spaces are dropped before editing.
        editViewBean.setEditContent(tvSource.getText().toString().trim());
        // This overload always makes the field required, so Save refuses empty input.
        editViewBean.setRequired(true);
        startActivity(activity, editViewBean);

    }

    /**
     * 设置相关的属性 用于启动EditTextActivity
     *
     * @param activity
     * @param tvSource
     * @param editTitle       标题内容
     * @param hintContent     是编辑的提示内容
     * @param requestCode
     * @param maxCount
     * @param editViewHeight
     */

    public static void showEditableActivity(Activity activity, TextView tvSource, boolean required, String editTitle, String hintContent, int requestCode, int maxCount, int editViewHeight, InputFilter... filters) {
        // Same as the first overload, except that the caller supplies the required flag.
        if (maxCount != 0) {
            sInputFilters = Arrays.copyOf(filters, filters.length + 1);
            sInputFilters[filters.length] = new InputFilter.LengthFilter(maxCount);
        } else {
            sInputFilters = Arrays.copyOf(filters, filters.length);
        }
        EditViewBean editViewBean = new EditViewBean();
        editViewBean.setEditTitle(editTitle);
        editViewBean.setEditHint(hintContent);
        editViewBean.setRequestCode(requestCode);
        editViewBean.setNumberLimit(maxCount);
        editViewBean.setEditHeight(editViewHeight);
        editViewBean.setEditContent(tvSource.getText().toString().trim());
        editViewBean.setRequired(required);
        startActivity(activity, editViewBean);

    }


    /**
     * 设置相关的属性 用于启动EditTextActivity
     *
     * @param activity
     * @param EditText
     * @param editTitle       标题内容
     * @param hintContent     是编辑的提示内容
     * @param requestCode
     * @param maxCount
     * @param editViewHeight
     */

    public static void showEditableActivity(Activity activity, String EditText, String tipsContent, boolean required, String editTitle, String hintContent, int requestCode, int maxCount, int editViewHeight, InputFilter... filters) {
        if (maxCount != 0) {
            sInputFilters = Arrays.copyOf(filters, filters.length + 1);
            sInputFilters[filters.length] = new InputFilter.LengthFilter(maxCount);
        } else {
            sInputFilters = Arrays.copyOf(filters, filters.length);
        }
        EditViewBean editViewBean = new EditViewBean();
        editViewBean.setEditTitle(editTitle);
        editViewBean.setEditHint(hintContent);
        editViewBean.setRequestCode(requestCode);
        editViewBean.setNumberLimit(maxCount);
        editViewBean.setEditHeight(editViewHeight);
        // Here the starting text is used as given, without trimming, and the tips text is set; the
        // other overloads leave it unset, so the tips label shows an empty string.
        editViewBean.setEditContent(EditText);
        editViewBean.setRequired(required);
        editViewBean.setTipContent(tipsContent);
        startActivity(activity, editViewBean);

    }

    /**
     * Launches with the bean's request code, which the caller's onActivityResult uses to tell
     * which field was edited. Called directly, it keeps whatever filters the most recent
     * showEditableActivity call stored.
     */
    public static void startActivity(Activity activity, EditViewBean editViewBean) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra(EDIT_CONTENT, editViewBean);
        activity.startActivityForResult(intent, editViewBean.getRequestCode());


    }

    private void initView() {
        // Requires the EDIT_CONTENT extra to hold an EditViewBean, so the activity is meant to be
        // launched through startActivity or showEditableActivity.
        mBean = (EditViewBean) getIntent().getSerializableExtra(EDIT_CONTENT);
        // An empty title keeps the header's existing title.
        if (!TextUtils.isEmpty(mBean.getEditTitle())) {
            mHeadView.setTxvTitle(mBean.getEditTitle());
        }
        GlobalUtil.noEmptyandsetText(mEditContent, mBean.getEditContent());

        // A limit of 0 hides the counter label with INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (mBean.getNumberLimit() != 0) {
            mNumberLimit.setText(GlobalUtil.getDynamicString(this, R.string.text_number_limit, mBean.getNumberLimit()));
        } else {
            mNumberLimit.setVisibility(View.INVISIBLE);
        }
        //如果editViewHeight为零，则文本框为单行，回车键用作完成

        if (mBean.getEditHeight() != 0) {

            // A non-zero height leaves Enter without an editor action.
            mEditContent.setImeOptions(EditorInfo.IME_ACTION_NONE);
        } else {

            mEditContent.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mEditContent.setInputType(InputType.TYPE_CLASS_TEXT);

        }
        // The height is given in dp and converted to pixels, and it is applied in both branches,
        // including when it is 0.
        mEditContent.setHeight(DensityUtil.dip2px(this, mBean.getEditHeight()));


        if (!TextUtils.isEmpty(mBean.getEditHint())) {
            mEditContent.setHint(mBean.getEditHint());
        }
        // Checked after the single-line branch, so the global phone flag overrides the
        // TYPE_CLASS_TEXT set above.
        if (Constant.IS_EDIT_PHONE) {
            mEditContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }


        /**
         * 编辑时，调到最后位置
         */
        String txt = mEditContent.getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            // The selection uses the trimmed length, which is the end of the field when its text
            // has no surrounding whitespace.
            mEditContent.setSelection(txt.length());
        }

        // The header's right action becomes Save and its left text Cancel; both reach onClick
        // through the listeners set below.
        mHeadView.setTxvExt("保存");
        mHeadView.setLeftText("取消");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        mHeadView.getTvCancel().setTextColor(getResources().getColor(R.color.white));
        tv_tips_content.setText(TextUtils.isEmpty(mBean.getTipContent()) ? "" : mBean.getTipContent());
        mHeadView.getTvCancel().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);

        // Filters are set after the starting text, so they limit later edits but do not cut the
        // prefilled text.
        if (sInputFilters != null) {
            mEditContent.setFilters(sInputFilters);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txv_ext:
                String editContent = mEditContent.getText().toString().trim();
                // Blank or whitespace-only input is rejected only when the bean is required;
                // otherwise an empty string is returned.
                if (TextUtils.isEmpty(editContent) && mBean.isRequired()) {
                    Toast.makeText(EditTextActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EDIT_CONTENT, editContent);
                    // Result code 200 is used rather than RESULT_OK, and callers read the text
                    // from the data intent under EDIT_CONTENT.
                    setResult(200, intent);
                    finish();
                }


                break;
            case R.id.tv_cancel:
                // No setResult is called here, so the caller receives a cancelled result with no
                // data intent.
                finish();
                break;
            default:
                break;
        }

    }
}
