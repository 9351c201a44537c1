/*
 * Two linked wheels for choosing a province and then one of its cities. They are fed from a static
 * list that must be set with setProvList before the view is constructed, because init copies it
 * once into mProvList. Scrolling the province wheel records its index, resets the city index to 0
 * and swaps in a new CityAdapter built for that index, while the city wheel only records its own
 * index. The getters read both indexes against mProvList, so they reflect the wheels' current
 * positions; with an empty list they throw IndexOutOfBoundsException.
 */
package app.velnezo.com.definedview.spinnerwheel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.AbstractWheel;
import app.velnezo.com.definedview.spinnerwheel.OnWheelChangedListener;
import app.velnezo.com.newentity.DictEntity;

import java.util.ArrayList;
import java.util.List;

public class NewAddressPicker extends LinearLayout {
    private Context mContext;

    private AbstractWheel provWheel;
    private ProvAdapter provAdapter;
    private AbstractWheel cityWheel;
    private CityAdapter cityAdapter;
    private int mParentIndex = 0;
    private int mSonIndex = 0;
    private List<DictEntity.DataBean.AreaListBean> mProvList = new ArrayList<>();
    /**
     * Shared by every instance; replacing it later does not affect pickers already built, since
     * each holds its own copy in mProvList.
     */
    private static List<DictEntity.DataBean.AreaListBean> list = new ArrayList<>();

    public NewAddressPicker(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public NewAddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public NewAddressPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * 给静态数据初始化
     *
     * @param provList
     */
    public static void setProvList(List<DictEntity.DataBean.AreaListBean> provList) {
        list = provList;
    }

    public int getProvId() {
        return Integer.valueOf(mProvList.get(mParentIndex).getId());
    }

    public String getProvName() {
        return mProvList.get(mParentIndex).getValue();
    }

    public int getCityId() {
        return Integer.valueOf(mProvList.get(mParentIndex).getSon().get(mSonIndex).getId());
    }

    public String getCityName() {
        return mProvList.get(mParentIndex).getSon().get(mSonIndex).getValue();
    }

    private void init() {
        // A null static list leaves mProvList empty instead of failing here.
        if (list != null) {
            mProvList.clear();
            mProvList.addAll(list);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_select_picker, this);

        provWheel = (AbstractWheel) view.findViewById(R.id.prov);
        provWheel.setVisibleItems(5);
        provAdapter = new ProvAdapter(mContext, mProvList);
        provWheel.setViewAdapter(provAdapter);

        cityWheel = (AbstractWheel) view.findViewById(R.id.city);
        cityWheel.setVisibleItems(5);
        // Index 0 matches the initial mParentIndex, so both wheels agree before any scroll.
        cityAdapter = new CityAdapter(mContext, 0, mProvList);
        cityWheel.setViewAdapter(cityAdapter);

        provWheel.addChangingListener(provWheelChangedListener);
        cityWheel.addChangingListener(cityWheelChangedListener);

    }

    private OnWheelChangedListener provWheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            mParentIndex = newValue;
            // Reset because the old city index may not exist in the new province: keeping 7 when
            // the new province has 3 cities would make getCityId read past the end.
            mSonIndex = 0;

            cityAdapter = new CityAdapter(mContext, newValue, mProvList);
            cityWheel.setViewAdapter(cityAdapter);
            cityWheel.setCurrentItem(0);
        }

    };

    private OnWheelChangedListener cityWheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            mSonIndex = newValue;
        }
    };

}
