/*
 * Single-method callback whose perform() runs one deferred action.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

public abstract interface Action
{
  public abstract void perform();
}
