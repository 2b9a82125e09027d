package com.talletia.iptvclient.android.baseclient.region;

import android.content.Context;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the area list from the asset region.txt (one "province|city|district" line each) for the
 * area picker. Provinces have the codes 1, 2, ... in file order; a city's code is its province's
 * code * 100 + its place (from 1), a district's its city's code * 100 + its place. Lists come as
 * SparseArrays keyed by code, each value holding the one name.
 */
public class RegionParser {
    private final ArrayList<String> provinces = new ArrayList<String>();
    private final SparseArray<ArrayList<String>> cities = new SparseArray<ArrayList<String>>();
    private final SparseArray<ArrayList<String>> districts = new SparseArray<ArrayList<String>>();

    public RegionParser(Context context) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("region.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\|");
                if (parts.length == 3) {
                    add(parts[0], parts[1], parts[2]);
                }
            }
            reader.close();
        } catch (IOException e) {
            android.util.Log.w("RegionParser", "region.txt: " + e);
        }
    }

    private void add(String province, String city, String district) {
        if (!provinces.contains(province)) {
            provinces.add(province);
        }
        int provinceCode = provinces.indexOf(province) + 1;
        int cityCode = addName(cities, provinceCode, city);
        addName(districts, cityCode, district);
    }

    private static int addName(SparseArray<ArrayList<String>> names, int parentCode, String name) {
        ArrayList<String> list = names.get(parentCode);
        if (list == null) {
            list = new ArrayList<String>();
            names.put(parentCode, list);
        }
        if (!list.contains(name)) {
            list.add(name);
        }
        return parentCode * 100 + list.indexOf(name) + 1;
    }

    private static SparseArray<ArrayList<String>> byCode(int parentCode, ArrayList<String> names) {
        SparseArray<ArrayList<String>> result = new SparseArray<ArrayList<String>>();
        for (int i = 0; names != null && i < names.size(); i++) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(names.get(i));
            result.put(parentCode * 100 + i + 1, one);
        }
        return result;
    }

    public SparseArray<ArrayList<String>> getProvinces() {
        return byCode(0, provinces);
    }

    /** Cities of the province at this place in the list (from 0). */
    public SparseArray<ArrayList<String>> getCities(int position) {
        return byCode(position + 1, cities.get(position + 1));
    }

    public SparseArray<ArrayList<String>> getDistricts(int cityCode) {
        return byCode(cityCode, districts.get(cityCode));
    }

    /** The province's code (from 1), or 0 for a name not in the list. */
    public int getProvinceIndex(String name) {
        return provinces.indexOf(name) + 1;
    }

    public int getCityCode(int provinceCode, String name) {
        ArrayList<String> list = cities.get(provinceCode);
        return list == null || !list.contains(name) ? 0 : provinceCode * 100 + list.indexOf(name) + 1;
    }

    /** The city's place (from 0) among its province's cities, 0 for a name not there. */
    public int getCityIndex(int provinceCode, String name) {
        ArrayList<String> list = cities.get(provinceCode);
        return list == null ? 0 : Math.max(0, list.indexOf(name));
    }

    public int getDistrictIndex(int cityCode, String name) {
        ArrayList<String> list = districts.get(cityCode);
        return list == null ? 0 : Math.max(0, list.indexOf(name));
    }
}
