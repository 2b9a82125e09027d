/*
 * A string-pair callback tied to a message detail web fragment; its onResult ignores both values.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;

class EmptyEventCallback implements StringPairCallback {
   final MessageDetilWebFragment fragment;

   EmptyEventCallback(MessageDetilWebFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Both strings are discarded; the fragment reference is held but not read.
    */
   @Override
   public void onResult(String value1,String value2) {
   }
}
