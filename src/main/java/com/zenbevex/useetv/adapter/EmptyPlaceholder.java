/*
 * Declares an empty package-private class with no members.
 */
package com.zenbevex.useetv.adapter;

 class EmptyPlaceholder {
}
