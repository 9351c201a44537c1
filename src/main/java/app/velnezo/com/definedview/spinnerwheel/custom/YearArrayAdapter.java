/*
 * Wheel adapter for years counted from DateTimePicker.START_YEAR, optionally followed by one extra
 * row with a fixed non-year label.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * 年
 */
public class YearArrayAdapter extends AbstractWheelTextAdapter {

    private int currYear;

    private boolean isShowNow;

    private int count;

    protected YearArrayAdapter(Context context, boolean isShowNow) {
        super(context, R.layout.layout_time, NO_RESOURCE);
        setItemTextResource(R.id.time);
        this.isShowNow = isShowNow;
    }

    public int getCurrYear() {
        return currYear;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        TextView year = (TextView) view.findViewById(R.id.time);
        currYear = DateTimePicker.START_YEAR + index;
        year.setText(currYear + "\u5E74");

        // count is only set in getItemsCount, so this check depends on the wheel asking for the
        // count before drawing rows.
        if(isShowNow && index == count) {
            year.setText("\u81F3\u4ECA");
        }

        return view;
    }

    @Override
    public int getItemsCount() {
        // END_YEAR itself is excluded. With a span of 50, rows 0 to 49 are years START_YEAR to
        // START_YEAR + 49, and when isShowNow is set, row 50 is the label.
        count = (DateTimePicker.END_YEAR - DateTimePicker.START_YEAR);

        // 额外的最后一项用于"至今"
        if (isShowNow) {
            return count + 1;
        }

        return count;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if(isShowNow && index == count) {
            return "\u81F3\u4ECA";
        }

        return getCurrYear() + "\u5E74";
    }
}
