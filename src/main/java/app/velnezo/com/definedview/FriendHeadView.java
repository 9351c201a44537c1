/*
 * A LinearLayout that shows one contact's avatar, name and relation, with an overlay frame that
 * marks the contact as already added. The one- and two-argument constructors chain down to the
 * three-argument one. It inflates the layout and sets the overlay's click handler. setCheckedState
 * shows the overlay and makes it clickable, not2Check keeps it as it is but stops clicks, and
 * hideCheckedState hides it. The name and relation getters read back the text currently shown.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.ImageUtils;

public class FriendHeadView extends LinearLayout {

    private Context mContext;
    private LinearLayout ll_root;
    private ImageView iv_people_icon;
    private ImageView iv_people_icon_b;
    private FrameLayout fl_add;
    private TextView tv_added;
    private TextView tv_people_relation;
    private TextView tv_people_name;


    public FriendHeadView(Context context) {
        this(context, null);
    }

    public FriendHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initModel();
    }

    public ImageView getIconView() {
        return iv_people_icon;
    }

    public void setCheckedState() {
        // The secondary image is set to 40% opacity and given a drawable resource to give the
        // checked look.
        iv_people_icon_b.setAlpha(0.4f);
        iv_people_icon_b.setImageResource(R.drawable.shape_head_bg_f);
        fl_add.setVisibility(View.VISIBLE);
        fl_add.setClickable(true);
    }

    /**
     * This only blocks clicks and leaves the overlay visible. A later setCheckedState makes it
     * clickable again.
     */
    public void not2Check() {
        fl_add.setClickable(false);
    }

    public void hideCheckedState() {
        fl_add.setVisibility(GONE);
    }

    public void setName(String name) {
        tv_people_name.setText(name);
    }

    public void setRelationName(String relationName) {
        tv_people_relation.setText(relationName);
    }

    /**
     * The avatar is loaded from the network address through the shared image helper, straight into
     * the icon view.
     */
    public void setIcon(String url) {
        ImageUtils.LoadNetImage(mContext, url, iv_people_icon);
    }

    public String getName() {
        return tv_people_name.getText().toString();
    }

    public String getRelationName() {
        return tv_people_relation.getText().toString();
    }

    private void initModel() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_friend_head_image, this);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        iv_people_icon = (ImageView) findViewById(R.id.iv_people_icon);
        iv_people_icon_b = (ImageView) findViewById(R.id.iv_people_icon_b);
        fl_add = (FrameLayout) findViewById(R.id.fl_add);
        tv_added = (TextView) findViewById(R.id.tv_added);
        tv_people_relation = (TextView) findViewById(R.id.tv_people_relation);
        tv_people_name = (TextView) findViewById(R.id.tv_people_name);

        // Setting a click listener also makes the frame clickable, so it responds to taps as soon
        // as it is inflated, before any state method runs.
        fl_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown only when Utils.isFastClick1() returns false, so that helper
                // decides which taps are ignored.
                if (!Utils.isFastClick1()) {
                    Toast.makeText(mContext, "已经添加了", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
