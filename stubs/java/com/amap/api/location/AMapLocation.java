package com.amap.api.location;

/** Stand-in for AMap's location SDK (not served by any registry): a place by name. */
public class AMapLocation {
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return province + " " + city + " " + district;
    }
}
