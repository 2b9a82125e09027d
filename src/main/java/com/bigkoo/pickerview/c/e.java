package com.bigkoo.pickerview.c;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Data of the options picker (the project's own widget). A column shows, in key order, every
 * string of each entry. a() gives the first column; a(position) the second column for the
 * first column's position; b(key) the third column for the key of the picked second-column entry.
 * A null answer leaves that column out.
 */
public interface e {
    SparseArray<ArrayList<String>> a();

    SparseArray<ArrayList<String>> a(int position);

    SparseArray<ArrayList<String>> b(int key);
}
