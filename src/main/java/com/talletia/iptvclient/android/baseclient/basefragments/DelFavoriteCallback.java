/*
 * Handles the reply to a remove-favourite request for the detail fragment. The success codes turn
 * the star off, clear favorited and toast a confirmation. Every other outcome, including a failed
 * call or a parse error, is only logged.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import org.json.JSONObject;

class DelFavoriteCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  
  DelFavoriteCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkDelFavorite:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject localJSONObject = new JSONObject(data);
      int returnCode = localJSONObject.getInt("returncode");
      // Codes 0, 70116906 and 80118904 are all treated as removed. A missing or non-integer
      // returncode makes getInt throw into the catch, which only logs.
      switch (returnCode)
      {
      case 0: 
      case 70116906: 
      case 80118904: 
        Logger.debug("BaseMovieDetailFragment", "delete favorite successfully");
        this.detailFragment.showFavoriteStarOff();
        this.detailFragment.favorited = false;
        ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.cancel_favorite));
        break;
      // Any other code is dropped silently, so the star stays on and favorited stays true.
      default: 
        break;
      }
    }
    catch (Exception localException)
    {
      Logger.debug("BaseMovieDetailFragment", "exception = " + localException.getMessage());
    }
  }
  
  /**
   * A failed call gives no toast and does not touch favorited.
   */
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkDelFavorite  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
  }
}
