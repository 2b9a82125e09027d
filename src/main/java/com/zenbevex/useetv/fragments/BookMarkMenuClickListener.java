package com.zenbevex.useetv.fragments;

import android.view.View;

class BookMarkMenuClickListener implements View.OnClickListener {
    final BookMarkNewFragment fragment;

    BookMarkMenuClickListener(final BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This only opens or closes the drawer menu. The bookmark list is not reloaded here.
     */
    @Override
    public void onClick(View v) {
        // 点击空白关闭菜单
        fragment.mainActivity.hideDrawerMenu();
    }
}
