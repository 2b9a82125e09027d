/*
 * Handles the reply to the is-favourited check for the detail fragment. Both the data and failure
 * paths first mark the fragment ready and re-evaluate the download button. Only a returncode of
 * "0" switches the star on.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class CheckFavoritedCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  
  CheckFavoritedCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    // Readiness is set before parsing, so the download button is unlocked even if the reply is
    // malformed and the catch below runs.
    this.detailFragment.ready = true;
    this.detailFragment.enableDownloadIfAllowed();
    Logger.debug("BaseMovieDetailFragment", "sdkCheckIsFavorited :  onDataReturn,arg0= " + data);
    try
    {
      // returncode is compared as the string "0". Any other code leaves favorited and the star as
      // they were, and never switches them off.
      if ("0".equals(new JSONObject(data).getString("returncode")))
      {
        Logger.debug("BaseMovieDetailFragment", "isFavorited is true");
        this.detailFragment.favorited = true;
        this.detailFragment.showFavoriteStarOn();
      }
      return;
    }
    catch (Exception localException)
    {
      Logger.debug("BaseMovieDetailFragment", "sdkCheckIsFavorited :  exception = " + localException.getMessage());
    }
  }
  
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    // A failed check still unlocks the download, but the movie is left showing as not favourited.
    this.detailFragment.ready = true;
    this.detailFragment.enableDownloadIfAllowed();
    Logger.debug("BaseMovieDetailFragment", "sdkCheckIsFavorited  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
  }
}
