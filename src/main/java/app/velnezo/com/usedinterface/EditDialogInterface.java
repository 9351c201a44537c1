/*
 * Callback contract passing a dialog's EditText, the dialog and the pressed button index.
 */
package app.velnezo.com.usedinterface;

import android.content.DialogInterface;
import android.widget.EditText;

public interface EditDialogInterface {
    void onClick(EditText editText, DialogInterface dialog, int which);
}
