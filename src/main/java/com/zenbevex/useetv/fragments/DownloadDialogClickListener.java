/*
 * Dialog button handler that opens the episode download popup. It ignores which button was
 * pressed. It builds an EpisodePopupWindow from the owning fragment's episode list, program
 * identifiers, download callback and poster URL, stores it on the fragment and shows it anchored
 * to the given view.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.zenbevex.useetv.download.EpisodePopupWindow;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
  final DownloadDialogOwner holder;
  final View view;
  
  DownloadDialogClickListener(DownloadDialogOwner owner, View view)
  {
      holder = owner;
      this.view = view;
  }
  
          public void onClick(DialogInterface dialog, int which)
          {
            // The popup is kept on the fragment so other code can reach it after this handler
            // returns.
            holder.fragment.episodePopupWindow =
                new EpisodePopupWindow(holder.fragment.activity, holder.fragment.episodes, holder.fragment.programCode,
                    holder.fragment.programName, holder.fragment.seriesCode, holder.fragment.downloadCallback,
                    holder.fragment.vodDetail.getPosterUrl());

            holder.fragment.episodePopupWindow.show(view);
          }
}
