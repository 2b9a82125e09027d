/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.zenbevex.useetv;

public interface MarkerInterface {
}
