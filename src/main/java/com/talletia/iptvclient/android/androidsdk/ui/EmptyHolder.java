/*
 * Declares an empty package-private class with no members.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

class EmptyHolder {
}
