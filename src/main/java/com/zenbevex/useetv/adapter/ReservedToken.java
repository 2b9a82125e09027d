/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenbevex.useetv.adapter;

class ReservedToken {
}
