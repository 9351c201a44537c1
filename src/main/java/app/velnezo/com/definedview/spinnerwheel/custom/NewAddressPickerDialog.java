/*
 * Bottom-anchored dialog fragment that hosts a NewAddressPicker and reports the chosen province
 * and city through OnNewAddressPickerListener. The one-argument getInstance stores the list in the
 * picker's static slot before the fragment exists, so the picker inflated later in onCreateDialog
 * copies it. A null list, or the no-argument factory, keeps whatever list was stored before.
 * Confirm reads the picker's four values, forwards them if a listener is set, then dismisses;
 * cancel and outside taps only dismiss.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.DictEntity;

import java.util.List;

public class NewAddressPickerDialog extends DialogFragment {

    public interface OnNewAddressPickerListener {
        void onAddressPicked(int provId, String provName, int cityId, String cityName);
    }

    public static final String TAG = NewAddressPickerDialog.class
            .getSimpleName();

    public OnNewAddressPickerListener listener;

    public void setListener(OnNewAddressPickerListener listener) {
        this.listener = listener;
    }

    public static NewAddressPickerDialog getInstance() {
        NewAddressPickerDialog fragment = new NewAddressPickerDialog();

        return fragment;
    }

    // 不为null时设置完数据使用
    public static NewAddressPickerDialog getInstance(List<DictEntity.DataBean.AreaListBean> provList) {
        if (provList != null) {
            NewAddressPicker.setProvList(provList);
        }

        NewAddressPickerDialog fragment = new NewAddressPickerDialog();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DateTimePickDialog);
        // Window features must be requested before setContentView, so the title is removed first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_address_picker, null);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);

        final NewAddressPicker picker = (NewAddressPicker) view.findViewById(R.id.picker);

        TextView txvCancel = (TextView) view.findViewById(R.id.txv_cancel);
        txvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView txvSure = (TextView) view.findViewById(R.id.txv_sure);
        txvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are read before dismiss, while the picker still holds the
                // current wheel indexes.
                int provId = picker.getProvId();
                String provName = picker.getProvName();
                int cityId = picker.getCityId();
                String cityName = picker.getCityName();

                if (listener != null) {
                    listener.onAddressPicked(provId, provName, cityId, cityName);
                }

                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision: a 1920 px screen gives 1920 * 2 / 5
        // = 768 px.
        wlp.height = getScreenHeight(getContext()) * 2 / 5;
        window.setAttributes(wlp);

        return dialog;
    }

    /**
     * Full display height in pixels from the context's resources, used here as the base for the
     * 2/5 dialog height.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
