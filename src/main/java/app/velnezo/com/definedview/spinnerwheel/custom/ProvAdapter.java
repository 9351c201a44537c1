/*
 * Wheel adapter that lists province names from a list it shares by reference with its caller, so
 * later changes to that list show up in the wheel.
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

public class ProvAdapter extends AbstractWheelTextAdapter {

    private List<DictEntity.DataBean.AreaListBean> provList = new ArrayList<>();
    private int ParentIndex;
    private int parentId;
    private String parentName;

    protected ProvAdapter(Context context, List<DictEntity.DataBean.AreaListBean> provinceList) {
        super(context, R.layout.layout_time, NO_RESOURCE);
        setItemTextResource(R.id.time);
        this.provList = provinceList;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        TextView prov = (TextView) view.findViewById(R.id.time);
        DictEntity.DataBean.AreaListBean entity = provList.get(index);
        // parentId and parentName are overwritten on every row drawn, so they hold the last
        // rendered row, not the selected one.
        parentId = Integer.valueOf(entity.getId());
        parentName = entity.getValue();
        prov.setText(parentName);
        return view;
    }

    @Override
    public int getItemsCount() {
        // An empty list gives zero rows.
        return provList.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Same text getItem sets, taken straight from the list by index.
        return provList.get(index).getValue();
    }
}
