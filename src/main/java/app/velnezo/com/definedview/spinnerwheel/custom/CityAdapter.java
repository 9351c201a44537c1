/*
 * Wheel adapter listing the child areas of one province, picked from provList by parentIndex and
 * shown in the time TextView of layout_time. Both getItemText and getItem read the same son list.
 * getItem also stores the id and value of the last item it built in sonId and sonName.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.adapters.AbstractWheelTextAdapter;
import app.velnezo.com.newentity.DictEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器
 * 城市
 */
public class CityAdapter extends AbstractWheelTextAdapter {
    private List<DictEntity.DataBean.AreaListBean> provList = new ArrayList<>();
    /**
     * Holds the id of the item most recently built by getItem, not necessarily the selected one.
     */
    private int sonId;
    private String sonName;

    private int parentIndex;

    public int getSonId() {
        return sonId;
    }


    protected CityAdapter(Context context,int parentIndex,
                          List<DictEntity.DataBean.AreaListBean> provList) {
        // Passes 0 as the text resource, then points item text at R.id.time.
        super(context, R.layout.layout_time, 0);
        setItemTextResource(R.id.time);
        this.parentIndex=parentIndex;
        this.provList=provList;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        TextView city = (TextView) view.findViewById(R.id.time);
        // Throws IndexOutOfBoundsException if parentIndex or index is outside its list.
        DictEntity.DataBean.AreaListBean.SonBeanXX areaListBean = provList.get(parentIndex).getSon().get(index);
        // Integer.valueOf throws NumberFormatException when the id string is not numeric.
        sonId = Integer.valueOf(areaListBean.getId());
        sonName = areaListBean.getValue();
        city.setText(sonName);
        return view;
    }

    @Override
    public int getItemsCount() {
        // The item count is the size of the chosen province's son list.
        return provList.get(parentIndex).getSon().size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return provList.get(parentIndex).getSon().get(index).getValue();
    }
}
