/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talletia.iptvclient.android.baseclient.model;

class PlaceholderModel {
}
