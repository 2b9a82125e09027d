package com.zenbevex.useetv;

/**
 * Dismisses the holder's dlnaController when run.
 */
class DismissDialogRunnable implements Runnable {

    final DmrItemClickListener holder;


        DismissDialogRunnable(DmrItemClickListener holder) {
         this.holder=holder;
        }


        @Override
        public void run() {
            holder.dlnaController.dismiss();
        }
    }
