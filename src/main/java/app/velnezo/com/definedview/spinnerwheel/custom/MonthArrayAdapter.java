/*
 * Text adapter for the month wheel with a fixed 12 items, each labelled index + 1 plus a suffix.
 * Constructing it with any flag argument blanks every label.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter for the months of a year
 *
 */
public class MonthArrayAdapter extends AbstractWheelTextAdapter {
    /**
     * Holds index + 1 of the item most recently built by getItem.
     */
    private int  currMonth;
    private boolean flag[];
    // Constructors
    protected MonthArrayAdapter(Context context,boolean... flag) {
        super(context, R.layout.layout_time, 0);
        setItemTextResource(R.id.time);
        this.flag=flag;

    }

    public int getCurrMonth() {
        return currMonth;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView time = (TextView) view.findViewById(R.id.time);
        if (flag==null||flag.length==0) {
            currMonth = index + 1;
            time.setText(currMonth + "月");
        } else {
            time.setText("");
        }
        return view;
    }

    @Override
    public int getItemsCount() {
        return  12;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getCurrMonth() + "月";
    }
}
