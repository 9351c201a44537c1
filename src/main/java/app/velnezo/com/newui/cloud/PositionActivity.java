package app.velnezo.com.newui.cloud;

import android.os.Bundle;

import app.velnezo.com.person.ui.position.NewPositionFragment;
import app.velnezo.com.share.BaseActivity;

/**
 * 职位: hosts the job list page, NewPositionFragment, as the whole screen; the page's own top bar
 * has the back button (it finishes this screen).
 */
public class PositionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager has put the page back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new NewPositionFragment())
                    .commit();
        }
    }
}
