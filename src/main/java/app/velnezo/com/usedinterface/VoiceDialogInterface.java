/*
 * Dialog button callback passing the dialog's TextView, the dialog and the button index.
 */
package app.velnezo.com.usedinterface;

import android.content.DialogInterface;
import android.widget.TextView;

public interface VoiceDialogInterface {
    void onClick(TextView textView, DialogInterface dialog, int which);
}
