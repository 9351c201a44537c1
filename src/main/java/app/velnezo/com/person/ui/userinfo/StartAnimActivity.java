/*
 * Plays a short animation, then after five seconds opens AffirmIdentityActivity with the name
 * received in the launching intent. A background thread sleeps and posts a message to the handler,
 * which starts the next screen and finishes this one so that back does not return here.
 */
package app.velnezo.com.person.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class StartAnimActivity extends BaseActivity {
    private static final int MESSAGE_SUCCESS = 1;
    private String name;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so
     * handleMessage runs there and can start the next activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SUCCESS:
                    Intent intent = new Intent(StartAnimActivity.this, AffirmIdentityActivity.class);
                    intent.putExtra("name", name);
                    // The id SelectIdentityActivity stored with the name, for the claim on "yes".
                    intent.putExtra("resumeId", GlobalUtil.getResumeId(StartAnimActivity.this));
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ainm_activity);
        ImageView pic = (ImageView) findViewById(R.id.iv_pic);
        name = getIntent().getStringExtra("name");
        // The second argument limits the animated drawable to a single loop.
        Glide.with(this).load(R.drawable.zhuaqu).into(new GlideDrawableImageViewTarget(pic, 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeping on a worker thread keeps the main thread free to draw the animation.
                SystemClock.sleep(5000);
                Message msg = new Message();
                msg.what = MESSAGE_SUCCESS;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
