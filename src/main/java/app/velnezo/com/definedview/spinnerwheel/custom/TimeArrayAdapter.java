/*
 * Wheel adapter for a run of consecutive integers from beginTime to endTime inclusive, each shown
 * with an optional unit suffix.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.adapters.AbstractWheelTextAdapter;

public class TimeArrayAdapter extends AbstractWheelTextAdapter {

    private int beginTime;
    private int endTime;
    private int currTime;
    private String unit;

    protected TimeArrayAdapter(Context context, int begin, int end) {
        super(context, R.layout.layout_time, NO_RESOURCE);
        setItemTextResource(R.id.time);
        this.beginTime = begin;
        this.endTime = end;
        this.unit = "";
    }

    protected TimeArrayAdapter(Context context, int begin, int end, String unit) {
        super(context, R.layout.layout_time, NO_RESOURCE);
        setItemTextResource(R.id.time);
        this.beginTime = begin;
        this.endTime = end;
        this.unit = unit;
    }

    public int getCurrTime() {
        return currTime;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        TextView month = (TextView) view.findViewById(R.id.time);

        // An end of 0 blanks every row, although getItemsCount still reports end - begin + 1 rows.
        if (endTime == 0) {
            month.setText("");
        } else {
            // currTime keeps the index of the last row drawn, and the shown value adds beginTime
            // to it: begin 1 and index 4 give 5 plus the unit.
            currTime = index;
            month.setText((beginTime + getCurrTime()) + unit);
        }

        return view;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: begin 1 and end 12 give 12 rows.
        return endTime - beginTime + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getCurrTime() + unit;
    }
}
