/*
 * Declares a single no-argument execute method that implementers supply.
 */
package com.zenbevex.useetv.fragments;

public interface Refreshable {
    
    public abstract void execute();
    
}
