// Stand-in for cn.qqtheme.framework.picker.AddressPicker (AndroidPicker 1.x, not on Maven
// Central): a LinkagePicker over province / city / county, with the JavaBeans its data is parsed
// into (fastjson keys areaId, areaName, cities, counties).
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;

public class AddressPicker extends LinkagePicker {

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    private boolean hideCounty;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        super(activity);
        if (data == null) {
            return;
        }
        for (Province province : data) {
            firstList.add(province.getAreaName());
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> countyNames = new ArrayList<>();
            if (province.getCities() != null) {
                for (City city : province.getCities()) {
                    cityNames.add(city.getAreaName());
                    ArrayList<String> counties = new ArrayList<>();
                    if (city.getCounties() != null) {
                        for (County county : city.getCounties()) {
                            counties.add(county.getAreaName());
                        }
                    }
                    countyNames.add(counties);
                }
            }
            secondList.add(cityNames);
            thirdList.add(countyNames);
        }
    }

    /** Shows only the province and city wheels; the county reported is then null. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city) {
        super.setSelectedItem(province, city, "");
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected boolean hideThirdWheel() {
        return hideCounty || super.hideThirdWheel();
    }

    @Override
    public void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(selectedFirstText, selectedSecondText,
                    hideThirdWheel() ? null : selectedThirdText);
        }
    }

    /** Fields shared by the three levels. */
    public abstract static class Area {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class Province extends Area {
        private ArrayList<City> cities = new ArrayList<>();

        public ArrayList<City> getCities() {
            return cities;
        }

        public void setCities(ArrayList<City> cities) {
            this.cities = cities;
        }
    }

    public static class City extends Area {
        private ArrayList<County> counties = new ArrayList<>();

        public ArrayList<County> getCounties() {
            return counties;
        }

        public void setCounties(ArrayList<County> counties) {
            this.counties = counties;
        }
    }

    public static class County extends Area {
    }
}
