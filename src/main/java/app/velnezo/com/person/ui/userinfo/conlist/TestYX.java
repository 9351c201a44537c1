/*
 * Activity that only inflates the mkkoii layout when created, with no views bound and no listeners
 * set.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.os.Bundle;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;

public class TestYX extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mkkoii);
        getIntent();
    }
}
