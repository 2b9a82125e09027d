/*
 * Backs a one-column options picker with the account fragment's labelOptions. The field is read
 * again on every getFirstLevel call, so the picker sees whatever that array holds when it asks,
 * not what it held when this source was built.
 */
package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.OptionsPickerDataSource;

import java.util.ArrayList;

/**
 * Supplies labelOptions from getFirstLevel(). Both index-based calls return null, so only that
 * top level carries data.
 */
class AccountPersonPickerFirstLevelSource implements OptionsPickerDataSource {
    final AccountPersonDetailInfoFragment accountFragment;

    AccountPersonPickerFirstLevelSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> getFirstLevel() {
        return accountFragment.labelOptions;
    }

    @Override
    public SparseArray<ArrayList<String>> getSecondLevel(int position) {
        return null;
    }

    @Override
    public SparseArray<ArrayList<String>> getThirdLevel(int position) {
        return null;
    }
}
