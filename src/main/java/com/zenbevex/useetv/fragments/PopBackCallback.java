/*
 * Completion callback that pops the back stack of the message detail web fragment's fragment
 * manager once.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.CompletionCallback;

class PopBackCallback implements CompletionCallback {
   final MessageDetilWebFragment fragment;

   PopBackCallback(MessageDetilWebFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onComplete() {
      this.fragment.getFragmentManager().popBackStack();
   }
}
