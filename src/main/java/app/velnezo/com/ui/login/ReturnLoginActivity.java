/*
 * Shows a completion screen titled "重置成功" with its back button hidden, so the only way on is the
 * button that opens LoginActivity.
 */
package app.velnezo.com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

public class ReturnLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ok);
        HeadView headView= (HeadView) findViewById(R.id.head_view_ok);
        headView.getIbtReturn().setVisibility(View.GONE);
        headView.setTxvTitle("重置成功");
        Button returnLogin= (Button) findViewById(R.id.return_login);
        returnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity is started without finishing this screen, so this screen stays
                // beneath it in the back stack.
                startActivity(new Intent(ReturnLoginActivity.this,LoginActivity.class));
            }
        });
    }
}
