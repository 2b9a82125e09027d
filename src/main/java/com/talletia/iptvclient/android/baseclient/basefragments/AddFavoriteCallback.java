/*
 * Handles the server reply to an add-favourite request for a BaseMovieDetailFragment. It parses
 * the JSON reply and maps its returncode to fragment state (the star and the favorited flag) and
 * to a toast. A failed call shows one generic error toast.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import org.json.JSONObject;

class AddFavoriteCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  
  AddFavoriteCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkAddFavorite:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject localJSONObject = new JSONObject(data);
      // returncode is required. If it is missing, getInt throws, the catch only logs, and no
      // toast appears.
      int returnCode = localJSONObject.getInt("returncode");
      String errorMsg = localJSONObject.optString("errormsg");
      // Codes 0 and 70116905 count as success with a confirmation toast. 80118910 marks the movie
      // favourite silently. 80118906, 80118909 and an attached 80118905 leave the switch and show
      // msg1. Any other code shows msg3 or msg4.
      switch (returnCode)
      {
      default: 
        // The unknown-code branch also checks errormsg for the text 70118910. For example,
        // returncode 5 with an empty errormsg shows msg4 followed by " 5".
        if ((!StringUtils.isEmpty(errorMsg)) && (errorMsg.contains(String.valueOf(70118910))))
        {
          ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_favourite_msg3));
          return;
        }
        ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_favourite_msg4) + " " + returnCode);
        return;
      case 0: 
      case 70116905: 
        Logger.debug("BaseMovieDetailFragment", "add favourite success");
        this.detailFragment.showFavoriteStarOn();
        this.detailFragment.favorited = true;
        ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_vod_favorite_hint));
        return;
      case 80118910: 
        this.detailFragment.showFavoriteStarOn();
        this.detailFragment.favorited = true;
        return;
      case 4: 
        ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_favourite_msg2));
        return;
      // When the fragment has no activity, this returns with no toast. Otherwise it breaks out of
      // the switch to the msg1 toast below.
      case 80118905: 
        if (this.detailFragment.getActivity() == null) {
          return;
        }
        break;
      case 80118906: 
      case 80118909: 
        break;
      }
      ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_favourite_msg1));
    }
    catch (Exception localException)
    {
      Logger.debug("BaseMovieDetailFragment", "exception = " + localException.getMessage());
    }
  }
  
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkAddFavorite  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    // The failure toast is shown only while the fragment still has an activity, and the favourite
    // state is left unchanged.
    if (this.detailFragment.getActivity() != null) {
      ToastNotifier.getInstance().showMessage(this.detailFragment.getResources().getString(R.string.add_favourite_msg5));
    }
  }
}
