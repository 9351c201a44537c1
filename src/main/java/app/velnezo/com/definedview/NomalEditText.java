package app.velnezo.com.definedview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Plain edit field used by the form screens; it behaves as a standard EditText.
 */
public class NomalEditText extends AppCompatEditText {

    public NomalEditText(Context context) {
        super(context);
    }

    public NomalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
