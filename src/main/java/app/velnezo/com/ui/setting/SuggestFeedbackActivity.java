/*
 * Collects free-text feedback on a single screen. initView sets up the title bar, whose back
 * action finishes the screen, and a submit button that checks the text. Empty input shows a
 * prompt. Otherwise a progress dialog appears and, 200 ms later, a success toast is shown, the
 * dialog is removed and the screen closes.
 */
package app.velnezo.com.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.share.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SuggestFeedbackActivity extends BaseActivity {
    @Bind(R.id.suggest_feedback_title_bar)
    TitleBar suggest_feedback_title_bar;
    @Bind(R.id.suggest_commit_btn)
    Button suggest_commit_btn;
    @Bind(R.id.edit_suggest_edit)
    EditText editSuggestEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_feeback);
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        suggest_feedback_title_bar.setImmersive(true);
        suggest_feedback_title_bar.setTitle(getResources().getString(R.string.suggest_feedback));
        suggest_feedback_title_bar.setTitleSize(18);
        suggest_feedback_title_bar.setTitleColor(Color.WHITE);
        suggest_feedback_title_bar.setLeftImageResource(R.mipmap.return_icon);
        suggest_feedback_title_bar.setLeftTextColor(Color.WHITE);
        suggest_feedback_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        suggest_commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected; TextUtils.isEmpty checks length, so text made
                // only of spaces counts as input.
                if (TextUtils.isEmpty(editSuggestEdit.getText().toString())) {
                    showToast("请输入您的意见");
                } else {
                    showProgressDialog();
                    // Runs 200 ms later through the handler inherited from BaseActivity; the
                    // dialog stays on screen for that interval.
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showToast("提交成功");
                                                removeProgressDialog();
                                                finish();
                                            }
                                        }

                            , 200);
                }
            }

        });
    }
}
