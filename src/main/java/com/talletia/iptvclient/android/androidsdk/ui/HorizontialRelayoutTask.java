/*
 * Runnable whose only job is to request a new layout of its owning HorizontialListView.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

	class HorizontialRelayoutTask implements Runnable {
		
		final HorizontialListView owner ;
		
		HorizontialRelayoutTask(HorizontialListView owner){
			this.owner=owner;
		}
		
        public void run() {
        		 owner.requestLayout();
            }
       };
