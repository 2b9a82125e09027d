/*
 * Relays adapter notifications to the HorizontialListView given at construction: a change sets its
 * dataChanged flag while holding the list's own lock, an invalidation calls reset on it, and both
 * then post a redraw and request a new layout.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.database.DataSetObserver;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class HorizontialDataObserver extends DataSetObserver {
	
	final HorizontialListView listView;
	
	HorizontialDataObserver(HorizontialListView listView){
		this.listView=listView;
	}

    @Override
    public void onChanged() {

        synchronized (listView) {
            listView.dataChanged = true;
        }

        Logger.debug("HorizontialListView","onChanged");
        listView.postInvalidate();
        listView.requestLayout();
    }
    
    @Override
    public void onInvalidated() {

        Logger.debug("HorizontialListView","onInvalidated");

        listView.reset();
        listView.postInvalidate();
        listView.requestLayout();
    }
}
