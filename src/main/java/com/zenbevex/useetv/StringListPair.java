/*
 * Holds two string lists, created empty by the constructor, read or replaced through getters and
 * setters, and emptied together by clearLists.
 */
package com.zenbevex.useetv;

import java.util.ArrayList;

/**
 * This is a helper class that wraps two ArrayLists
 */
public class StringListPair {

    private final static String TAG = StringListPair.class.getSimpleName();

    public StringListPair() {
        primaryList = new ArrayList<String>();
        secondaryList = new ArrayList<String>();
    }

    public ArrayList<String> getPrimaryList() {
        return primaryList;
    }

    /**
     * The setters keep the caller's list object itself, so the caller's later changes show here,
     * and a null list makes clearLists throw.
     */
    public void setPrimaryList(ArrayList<String> primaryList) {
        this.primaryList = primaryList;
    }

    public ArrayList<String> getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(ArrayList<String> secondaryList) {
        this.secondaryList = secondaryList;
    }

    public void clearLists() {
        primaryList.clear();
        secondaryList.clear();
    }

    ///////////////////////////////////////////////////
    // data

    private ArrayList<String> primaryList = null;
    private ArrayList<String> secondaryList = null;

}
