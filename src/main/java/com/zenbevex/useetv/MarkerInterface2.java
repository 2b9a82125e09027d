/*
 * Declares no methods; implementing it only tags a class with this type.
 */
package com.zenbevex.useetv;

public interface MarkerInterface2 {
}
