package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.c.e;

import java.util.ArrayList;

/**
 * Region source: top level from getProvinces, and the index-based calls pass position straight to
 * getCities and getDistricts.
 */
class AccountPersonPickerDataSource implements e {

    final AccountPersonDetailInfoFragment accountFragment;
    AccountPersonPickerDataSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> a() {
        return accountFragment.regionParser.getProvinces();
    }

    @Override
    public SparseArray<ArrayList<String>> a(int position) {
        return accountFragment.regionParser.getCities(position);
    }

    @Override
    public SparseArray<ArrayList<String>> b(int position) {
        return accountFragment.regionParser.getDistricts(position);
    }
}
