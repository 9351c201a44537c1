/*
 * Shows the activity_ren_zhen layout as a plain Activity, with no views looked up and no listeners
 * set.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.app.Activity;
import android.os.Bundle;

import app.velnezo.com.R;

public class RenZhenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zhen);
    }
}
