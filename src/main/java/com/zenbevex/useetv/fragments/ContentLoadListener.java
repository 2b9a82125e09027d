/*
 * Callback contract for content that has loaded, with its paging state, or that has been cleared.
 */
package com.zenbevex.useetv.fragments;

public interface ContentLoadListener {
    void onContentLoaded(String packageName, boolean hasNextPage);

    void onContentCleared();
}
