/*
 * Forwards one page of per-category movie data to the detail fragment. It parses the reply as JSON
 * and hands it, with the page index fixed when the callback was built, to onDetailLoaded.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class QueryCategoryPageCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  /**
   * This page number is passed unchanged to onDetailLoaded, so each request needs its own callback
   * instance.
   */
  final int pageIndex;
  
  QueryCategoryPageCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment, int pageIndex)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
    this.pageIndex = pageIndex;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkQueryMoviePerCategoryByPage:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject localJSONObject = new JSONObject(data);
      Logger.debug("BaseMovieDetailFragment", "sdkQueryMoviePerCategoryByPage:" + localJSONObject.toString());
      // onDetailLoaded runs only when the reply parses as a JSON object. A parse error or a failed
      // call is just logged, so the fragment receives nothing for that page.
      this.detailFragment.onDetailLoaded(this.pageIndex, localJSONObject);
      return;
    }
    catch (Exception localException)
    {
      Logger.debug("BaseMovieDetailFragment", "sdkQueryMoviePerCategoryByPage  exception = " + localException.getMessage());
    }
  }
  
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkQueryMoviePerCategoryByPage  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
  }
}
