/*
 * getTypeface returns a private static field that this class never assigns, so it yields null.
 */
package com.zenbevex.useetv.response;

import android.graphics.Typeface;

public class TypefaceHolder {
  private static Typeface typeface;

  public static Typeface getTypeface() {
    return typeface;
  }
}
