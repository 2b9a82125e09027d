/*
 * Feeds a three-level region picker by forwarding each level request to the owning account
 * fragment's regionParser: provinces for the first level, then cities and districts for the chosen
 * position. The fragment's parser is read on every call, so it must exist before the picker asks.
 */
package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.OptionsPickerDataSource;

import java.util.ArrayList;

class AccountPersonPickerDataSource implements OptionsPickerDataSource {

    final AccountPersonDetailInfoFragment accountFragment;
    AccountPersonPickerDataSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> getFirstLevel() {
        return accountFragment.regionParser.getProvinces();
    }

    @Override
    public SparseArray<ArrayList<String>> getSecondLevel(int position) {
        return accountFragment.regionParser.getCities(position);
    }

    @Override
    public SparseArray<ArrayList<String>> getThirdLevel(int position) {
        return accountFragment.regionParser.getDistricts(position);
    }
}
