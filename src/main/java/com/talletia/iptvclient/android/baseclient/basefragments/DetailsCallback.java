/*
 * Callback interface delivering four strings: a title, an image URL, a summary and details text.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

public interface DetailsCallback {

	void onDetails(String title, String imageUrl, String modifiedSummary, String detailsLxml);

}
