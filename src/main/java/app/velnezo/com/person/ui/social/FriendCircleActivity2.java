/*
 * Shows a header titled 人脉圈 whose back button closes the screen. onCreate binds the header, then
 * initData reads the "className" extra and initView uses it. Only when the caller passed
 * "PhoneContactsActicity" does the header get an extra 下一步 action, which opens FinshActivity with
 * SOURCE set to 1. initData must run before initView, because initView reads className.
 */
package app.velnezo.com.person.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.userinfo.FinshActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

public class FriendCircleActivity2 extends BaseActivity {
    @Bind(R.id.headview)
    HeadView headview;
    Gson gson=new Gson();
    private String className ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mb_test);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // className is null when the starting intent has no such extra; the null check in initView
        // then skips the extra header action.
        className = getIntent().getStringExtra("className");
    }

    private void initView() {
        headview.setTxvTitle("人脉圈");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The comparison is exact and case-sensitive, so any other string, like a missing extra,
        // leaves the header without the extra action.
        if(className != null && className.equals("PhoneContactsActicity")){
            headview.setTxvExt("下一步");
            headview.getTxvExt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FriendCircleActivity2.this, FinshActivity.class);
                    // Passes the value 1 under FinshActivity's SOURCE key, and the new screen is
                    // started on top of this one.
                    intent.putExtra(FinshActivity.SOURCE, 1);
                    startActivity(intent);
                }
            });
        }
    }
}
