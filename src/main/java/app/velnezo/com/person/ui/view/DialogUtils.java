/*
 * Shows a delete confirmation dialog from an inflated layout, calls the caller's listener when its
 * delete button is pressed, and then closes the dialog.
 */
package app.velnezo.com.person.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;

public class DialogUtils {
    /**
     * Holds the most recently created dialog; each showDeleteDialog call overwrites it, and the
     * delete button dismisses whatever it holds at click time.
     */
    private static Dialog mdialog = null;

    public interface OnDeleteListener {
        void onDelete();
    }

    public static void showDeleteDialog(Context context, final OnDeleteListener onDeleteListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.layout_delete_dialog, null);
        Button delete = (Button) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dialog is dismissed.
                onDeleteListener.onDelete();
                if (mdialog != null) {
                    mdialog.dismiss();
                }

            }
        });
        builder.setView(view);
        mdialog = builder.create();
        if (mdialog != null) {
            mdialog.show();
        }

    }
}
