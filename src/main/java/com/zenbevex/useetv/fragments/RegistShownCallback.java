/*
 * Action that makes the message detail web fragment's title bar visible only when its url field
 * equals "RegistFragment"; otherwise it leaves visibility alone.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.basefragments.Action;

class RegistShownCallback implements Action {
   final MessageDetilWebFragment fragment;

   RegistShownCallback(MessageDetilWebFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void perform() {
      // url must not be null here, since equals is called on it.
      if (this.fragment.url.equals("RegistFragment")) {
         fragment.titleLayout.setVisibility(View.VISIBLE);
      }
   }
}
