/*
 * Parses the account fragment's stored region into indexes, then opens a cyclic, cancelable
 * options picker filled from the fragment's first picker data. The choice goes to a
 * PickerSelectListener built on this listener.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerDialog;

class PickerOpenClickListener implements View.OnClickListener {
    final AccountPersonDetailInfoFragment fragment;

    PickerOpenClickListener(AccountPersonDetailInfoFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.parseRegionIndexes();
        fragment.optionsPicker = new OptionsPickerDialog(fragment.getActivity(), 3);
        fragment.optionsPicker.setCyclic(true);
        fragment.optionsPicker.setCancelable(true);
        fragment.optionsPicker.setDataSource(fragment.firstPicker);

        // Restore the selected position
        int provinceIdx = fragment.provinceIndex < 1 ? 0 : fragment.provinceIndex - 1;
        // Each call sets one more level: province alone, then with city, then with district.
        fragment.optionsPicker.setSelectOptions(provinceIdx);
        fragment.optionsPicker.setSelectOptions(provinceIdx, fragment.cityIndex);
        fragment.optionsPicker.setSelectOptions(provinceIdx, fragment.cityIndex,
                fragment.districtIndex);

        fragment.optionsPicker.setOnOptionsSelectListener(new PickerSelectListener(this));
        fragment.optionsPicker.show();
    }
}
