/*
 * A selectable option cell: initView inflates personal_screen_view into this RelativeLayout and
 * caches its label, tick image and background container. setChecked stores the flag, then
 * notifyData repaints those three views. Checked gives blue text, the blue choose background and a
 * visible tick; unchecked gives light text, the black not-chosen background and a tick that is
 * hidden but still occupies its space.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class PersonalScreenView extends RelativeLayout{

    Context context;

    public TextView getPersonalText() {
        return personalText;
    }

    public void setPersonalText(TextView personalText) {
        this.personalText = personalText;
    }

    public ImageView getServerChoose() {
        return serverChoose;
    }

    public void setServerChoose(ImageView serverChoose) {
        this.serverChoose = serverChoose;
    }

    public RelativeLayout getPersonalScreenView() {
        return personalScreenView;
    }

    public void setPersonalScreenView(RelativeLayout personalScreenView) {
        this.personalScreenView = personalScreenView;
    }

    private TextView personalText;
    private ImageView serverChoose;
    private RelativeLayout personalScreenView;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyData();
    }

    /**
     * Starts false, but the constructors never call notifyData, so until the first setChecked the
     * cell looks however the inflated layout defines it and isChecked may not match the screen.
     */
    private boolean isChecked;

    public PersonalScreenView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PersonalScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself, so the lookups below search this cell's own children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.personal_screen_view, this);
        personalText = (TextView) contentView.findViewById(R.id.personal_text);
        serverChoose = (ImageView) contentView.findViewById(R.id.server_choose);
        personalScreenView = (RelativeLayout) contentView.findViewById(R.id.personal_screen_view);
    }

    @SuppressWarnings("deprecation")
	private void notifyData(){
        if(isChecked){
            personalText.setTextColor(getResources().getColor(R.color.blue));
            personalScreenView.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.server_blue_choose));
            serverChoose.setVisibility(View.VISIBLE);
        } else {
            personalText.setTextColor(getResources().getColor(R.color.text_light));
            personalScreenView.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.server_black_not_choose));
            // INVISIBLE keeps the tick's space reserved in the layout, unlike GONE.
            serverChoose.setVisibility(View.INVISIBLE);
        }
    }
}
