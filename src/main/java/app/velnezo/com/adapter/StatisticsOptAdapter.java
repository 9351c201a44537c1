package app.velnezo.com.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.velnezo.com.entity.DataBean;
import app.velnezo.com.newentity.NewDataBean;

import java.util.List;

/**
 * Option rows of the bottom choice dialog: each option's value, the selected one in blue.
 */
public class StatisticsOptAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewDataBean> list;
    private int selectItem = -1;

    public StatisticsOptAdapter(Context context, List<NewDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // the older screens hand in DataBean dictionaries (value id + name) rather than NewDataBean
        Object item = ((List<?>) list).get(position);
        textView.setText(item instanceof DataBean ? ((DataBean) item).getName() : ((NewDataBean) item).getValue());
        textView.setTextColor(position == selectItem ? 0xFF29A1F7 : 0xFF333333);
        return textView;
    }
}
