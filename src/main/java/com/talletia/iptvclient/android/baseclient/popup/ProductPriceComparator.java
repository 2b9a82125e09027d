/*
 * Orders products by fee, parsed as a double, lowest first, so "9.9" sorts before "30". A fee that
 * is not a number makes parseDouble throw.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import com.talletia.servicesdk.auth.Product;

import java.util.Comparator;

class ProductPriceComparator implements Comparator<Product> {

	final VideoOrderPopup payDialog;

	ProductPriceComparator(VideoOrderPopup payDialog)
	{
		this.payDialog = payDialog;
	}

	@Override
	public int compare(Product o1, Product o2) {
		return Double.compare(Double.parseDouble(o1.getFee()), Double.parseDouble(o2
				.getFee()));
	}
}
