/*
 * Edits a single passed-in text and returns it to the caller rather than saving it to a server.
 * The "mDescp" extra fills the editor. On save, trimmed text of at least two characters is
 * returned in an Intent under the same "mDescp" key with result code 200, and the screen closes.
 * Empty or one-character input only shows a toast.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class EditPostWantAndDoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the incoming text at first, then is overwritten with the trimmed editor contents when
     * save is pressed.
     */
    private String mDescp;

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.number_limit)
    TextView mNumberLimit;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.save_btn)
    Button mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_want_and_do);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mSaveBtn.setOnClickListener(this);
    }

    private void initData() {
        mDescp = getIntent().getStringExtra("mDescp");
        mEditContent.setText(mDescp);
    }

    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the header's return button finishes without setting a result or
                // an Intent.
                finish();
            }
        });
        mHeadView.setTxvTitle(R.string.want_and_do);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                mDescp = mEditContent.getText().toString().trim();
                if (!TextUtils.isEmpty(mDescp)) {
                    // The length is counted after trimming: for example, "a " trims to "a", has
                    // length 1, and is rejected.
                    if (mDescp.length() < 2) {
                        showToast("最少输入2个字");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("mDescp",mDescp);
                        // The reply uses the same key as the incoming extra, so the caller reads
                        // the result under the name it used for the input.
                        setResult(200,intent);
                        finish();
                    }
                } else {
                    showToast("请输入内容");
                }
                break;
            default:
                break;
        }
    }
}
