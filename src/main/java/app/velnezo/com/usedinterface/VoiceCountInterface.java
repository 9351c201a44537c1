/*
 * Callback that receives a TextView and its dialog, with no button index.
 */
package app.velnezo.com.usedinterface;

import android.content.DialogInterface;
import android.widget.TextView;

public interface VoiceCountInterface {
    void onCount(TextView textView, DialogInterface dialog);
}
