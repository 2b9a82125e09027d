/*
 * Maps the three outcomes of a dialog onto download definitions: confirm starts "HD", cancel
 * starts "SD", and close starts "SD-H".
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.baseclient.popup.DialogCallback;

class DefinitionChangeListener
  implements DialogCallback
{
  final BaseMovieDetailFragment detailFragment;
  
  DefinitionChangeListener(BaseMovieDetailFragment paramBaseMovieDetailFragment)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public void onCancel()
  {
    this.detailFragment.startDownload("SD");
  }
  
  /**
   * Closing the dialog does not abort; it still starts a download, in "SD-H".
   */
  @Override
  public void onClose()
  {
    this.detailFragment.startDownload("SD-H");
  }
  
  @Override
  public void onConfirm()
  {
    this.detailFragment.startDownload("HD");
  }
}
