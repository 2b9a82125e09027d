package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.OptionsPickerDataSource;

import java.util.ArrayList;

/**
 * Supplies numberOptions from getFirstLevel(). Both index-based calls return null, so no data
 * exists below that top level.
 */
class AccountPersonPickerSecondLevelSource implements OptionsPickerDataSource {
    final AccountPersonDetailInfoFragment accountFragment;
    AccountPersonPickerSecondLevelSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> getFirstLevel() {
        return accountFragment.numberOptions;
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
