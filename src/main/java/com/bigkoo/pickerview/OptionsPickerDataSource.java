package com.bigkoo.pickerview;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Data of the options picker (the project's own widget). A column shows, in key order, every
 * string of each entry. getFirstLevel() gives the first column; getSecondLevel(position) the
 * second column for the first column's position; getThirdLevel(key) the third column for the key
 * of the picked second-column entry. A null answer leaves that column out.
 */
public interface OptionsPickerDataSource {
    SparseArray<ArrayList<String>> getFirstLevel();

    SparseArray<ArrayList<String>> getSecondLevel(int position);

    SparseArray<ArrayList<String>> getThirdLevel(int key);
}
