/*
 * Lets the user pick one of two identities with two buttons. The activity handles both clicks
 * itself: it stores "p" or "c" through GlobalUtil.setUserIdentity, then starts MainActivity and
 * closes itself.
 */
package app.velnezo.com.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ChangeIdentityActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.personal)
    Button mPersonal;
    @Bind(R.id.enterprise)
    Button mEnterprise;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_identity);
        ButterKnife.bind(this);
        // The buttons keep their personal and enterprise ids but show the apply and publish post
        // texts, so the id, not the label, decides the stored identity.
        mPersonal.setText(R.string.apply_post);
        mEnterprise.setText(R.string.publish_post);
        mPersonal.setOnClickListener(this);
        mEnterprise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal:
                GlobalUtil.setUserIdentity(this, "p");
                break;
            case R.id.enterprise:
                GlobalUtil.setUserIdentity(this, "c");
                break;
        }
        // Runs after either choice. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
        // MainActivity instance, and "logo_in" is passed under the key "source".
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", "logo_in");
        startActivity(intent);
        // Finishing removes this screen, so Back does not return to the identity choice.
        finish();
    }
}
