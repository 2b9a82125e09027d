/*
 * Back button of the message detail web screen: it tells the fragment's listener to refresh, then
 * pops the back stack.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
   final MessageDetilWebFragment fragment;

   MessageBackClickListener(MessageDetilWebFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // The refresh is requested before the screen is popped.
      this.fragment.listener.onRefresh();
      this.fragment.getFragmentManager().popBackStack();
   }
}
