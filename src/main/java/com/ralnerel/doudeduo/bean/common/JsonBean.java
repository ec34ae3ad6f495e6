package com.ralnerel.doudeduo.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the area picker (asset province.json: [{"name": ..., "city": [{"name": ...,
 * "area": [...]}]}]), also used for plain one-column picker rows such as sex. The picker shows
 * name.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city with the names of its areas.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
