package app.velnezo.com.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.velnezo.com.person.ui.hefiles.HeFilesActivity;
import app.velnezo.com.ui.myfile.MyFileActivity;

/**
 * Round user head image. setUserId makes a tap open that user's profile (MyFileActivity);
 * openHeFiles makes a tap open the user's archive page (HeFilesActivity).
 */
public class CustomImageView extends CircleImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap opens the profile of userId, passed as the long extra "user_id".
     */
    public void setUserId(final long userId, final Activity activity) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyFileActivity.class);
                intent.putExtra("user_id", userId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * String form of {@link #setUserId(long, Activity)}. An empty or non-numeric id leaves the
     * image without a tap action.
     */
    public void setUserId(String userId, Activity activity) {
        long id;
        try {
            id = Long.parseLong(userId.trim());
        } catch (Exception e) {
            setOnClickListener(null);
            return;
        }
        setUserId(id, activity);
    }

    /**
     * A tap opens the archive page of uid with name as its title.
     */
    public void openHeFiles(final String name, final long uid) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeFilesActivity.startActivity(getContext(), name, (int) uid, 0, 0, null);
            }
        });
    }

    /**
     * String form of {@link #openHeFiles(String, long)}; uid may carry decimals ("12.0"). An
     * empty or non-numeric uid leaves the image without a tap action.
     */
    public void openHeFiles(String name, String uid) {
        if (TextUtils.isEmpty(uid)) {
            setOnClickListener(null);
            return;
        }
        long id;
        try {
            id = (long) Double.parseDouble(uid.trim());
        } catch (NumberFormatException e) {
            setOnClickListener(null);
            return;
        }
        openHeFiles(name, id);
    }
}
