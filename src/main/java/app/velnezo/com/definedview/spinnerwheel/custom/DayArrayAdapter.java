/*
 * Text adapter for the day wheel that supplies endDay - beginDay + 1 items. Each item is labelled
 * with its 1-based day number plus a suffix, or left blank when beginDay is 0.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter for the days of a month
 *
 */
public class DayArrayAdapter extends AbstractWheelTextAdapter {
    /**
     * today holds index + 1 of the item most recently built by getItem.
     */
    private int today,beginDay,endDay;

    // Constructors
    protected DayArrayAdapter(Context context, int beginDay,int endDay) {
        super(context, R.layout.layout_time, 0);
        setItemTextResource(R.id.time);
        this.beginDay=beginDay;
        this.endDay=endDay;
    }

    public int getToday() {
        return today;
    }
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView time= (TextView) view.findViewById(R.id.time);
        // beginDay 0 marks the placeholder range, whose items have empty text.
        if (beginDay==0) {
            time.setText("");
        }else {
            today=index+1;
            time.setText(today + "日");
        }

        return view;
    }

    @Override
    public int getItemsCount() {
        // For example, (1, 31) gives 31 items, (1, 28) gives 28, and the placeholder (0, 1) gives
        // 2.
        return endDay-beginDay+1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getToday() + "日";
    }
}
