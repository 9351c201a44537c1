/*
 * A DialogFragment that shows a DateTimePicker in a bottom-anchored window and reports the chosen
 * moment as epoch milliseconds. getInstance(time, parten, type) stores its arguments in a Bundle,
 * and onCreateDialog reads them to seed and configure the picker and wire the cancel and confirm
 * texts. Confirm passes picker.getTime() to the listener, if one is set, and then dismisses.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.velnezo.com.R;

public class DateTimePickerDialog extends DialogFragment {
    public static final String TAG = DateTimePickerDialog.class.getSimpleName();
    public void setListener(OnDateTimePickerListener listener) {
        this.listener = listener;
    }
    /**
     * May be null, in which case confirm only dismisses the dialog.
     */
    public OnDateTimePickerListener listener;

    public static DateTimePickerDialog getInstance() {
        return new DateTimePickerDialog();
    }
    /**
     * When the dialog is built, time is parsed with parten, and type is one of the DateTimePicker
     * mode constants.
     */
    public static DateTimePickerDialog getInstance(String time, String parten, int type) {
        DateTimePickerDialog fragment = new DateTimePickerDialog();
        Bundle args = new Bundle();
        args.putString("time", time);
        args.putString("parten", parten);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // created through getInstance() without arguments
        if (args == null) {
            args = new Bundle();
        }
        // A missing type defaults to 0, which configDateTimePicker treats as showing all wheels. A
        // missing or empty time leaves the picker at the current time set by its own init.
        int type=args.getInt("type",0);
        String time=args.getString("time");
        String parten=args.getString("parten");
        Dialog dialog = new Dialog(getActivity(), R.style.DateTimePickDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_date_time_picker, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        final DateTimePicker picker = (DateTimePicker) view
                .findViewById(R.id.picker);
        if (!TextUtils.isEmpty(time))
            picker.setTime(time,parten);
        picker.configDateTimePicker(type);
        TextView txvCancel = (TextView) view.findViewById(R.id.txv_cancel);
        txvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DateTimePickerDialog.this.dismiss();
            }
        });
        TextView txvSure = (TextView) view.findViewById(R.id.txv_sure);
        txvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String time = picker.getTextStr();
                Log.d("lhs", time);
                if (listener != null) {
                    // Sends epoch milliseconds rather than the formatted string above.
                    listener.onDateTimePicked(picker.getTime());
                }
                DateTimePickerDialog.this.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is two fifths of the screen's pixel height; for example, 1920 px gives 768.
        wlp.height = getScreenHeight(getContext()) * 2 / 5;
        window.setAttributes(wlp);
        return dialog;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public interface OnDateTimePickerListener {
        void onDateTimePicked(long time);
    }
}
