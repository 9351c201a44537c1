/*
 * A checkable option cell built the same way as PersonalScreenView but from the
 * special_option_view layout: initView inflates it and caches the label, tick and background
 * container. setChecked saves the flag and runs notifyData to repaint them. Checked means blue
 * label text, the blue choose background and a shown tick; unchecked means light label text, the
 * black not-chosen background and an invisible tick.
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

public class SpecialOptionView extends RelativeLayout{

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

    /**
     * The only path that repaints; the flag alone changes nothing visible, and each call redraws
     * even if the value is unchanged.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyData();
    }

    /**
     * Defaults to false while the screen shows the layout's own styling, because no constructor
     * runs notifyData.
     */
    private boolean isChecked;

    public SpecialOptionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SpecialOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the children and returns this, so
        // contentView.findViewById searches the same tree as this.findViewById.
        View contentView = LayoutInflater.from(context).inflate(R.layout.special_option_view, this);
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
            serverChoose.setVisibility(View.INVISIBLE);
        }
    }
}
