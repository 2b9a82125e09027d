/*
 * A dialog button listener that does nothing when clicked; it only holds a
 * JiangSuLeftClickListener reference.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
   final JiangSuLeftClickListener owner;

   NoopDialogListener(JiangSuLeftClickListener listener) {
      this.owner = listener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
