package com.bigkoo.pickerview;

import java.util.ArrayList;

/**
 * Told of the texts picked in the OptionsPickerDialog, one per shown column, when it is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(ArrayList<String> picked);
}
