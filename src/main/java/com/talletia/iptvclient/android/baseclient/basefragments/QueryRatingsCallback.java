/*
 * Merges rating data into one recommendation group of the detail fragment. The reply carries
 * parallel arrays keyed by contentcode. Each OrderInfo in the group whose program id matches an
 * entry gets that entry's values, and the fragment is then told the group at this position is
 * ready.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class QueryRatingsCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  /**
   * The index into recommendVideoGroups whose items are updated, and the index passed to
   * onRecommendLoaded.
   */
  final int position;
  
  QueryRatingsCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment, int position)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
    this.position = position;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkQueryRatings:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject localJSONObject = new JSONObject(data);
      if (localJSONObject.getString("returncode").equals("0"))
      {
        Logger.debug("Detil", "Data Parse begin");
        // The four arrays are read as parallel by index k. If ratingnum, ratingsum or starlevel is
        // shorter than contentcode, getString(k) throws, the catch only logs, and
        // onRecommendLoaded is never called.
        JSONArray localJSONArray = localJSONObject.getJSONArray("ratingnum");
        JSONArray localJSONArray1 = localJSONObject.getJSONArray("ratingsum");
        JSONArray localJSONArray2 = localJSONObject.getJSONArray("contentcode");
        JSONArray localJSONArray3 = localJSONObject.getJSONArray("starlevel");
        // Each item scans contentcode until its first match. For example, a group of 6 items
        // against 3 codes makes at most 18 comparisons. Items whose program id is null or has no
        // match are left unchanged.
        for (int i = 0; i < this.detailFragment.recommendVideoGroups.get(this.position).size(); i++)
        {
          OrderInfo localOrderInfo = this.detailFragment.recommendVideoGroups.get(this.position).get(i);
          for (int k = 0; k < localJSONArray2.length(); k++)
          {
            if ((localOrderInfo.getProgramId() != null) && (localOrderInfo.getProgramId().equals(localJSONArray2.getString(k))))
            {
              // The same OrderInfo fields carry these values as in QueryVideoDetailCallback:
              // ratingnum goes in columnId, ratingsum in programName and starlevel in posterUrl.
              localOrderInfo.setColumnId(localJSONArray.getString(k));
              localOrderInfo.setProgramName(localJSONArray1.getString(k));
              localOrderInfo.setPosterUrl(localJSONArray3.getString(k));
              break;
            }
          }
        }
        this.detailFragment.onRecommendLoaded(this.position);
        Logger.debug("Detil", "Data Parse Success");
      }
      else
      {
        // A non-zero returncode still reports the group as loaded, with its items untouched. Only
        // an exception or onFailReturn leaves the fragment without that notice.
        this.detailFragment.onRecommendLoaded(this.position);
      }
    }
    catch (Exception localException)
    {
      Logger.debug("BaseMovieDetailFragment", "exception = " + localException.getMessage());
    }
  }
  
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    Logger.debug("BaseMovieDetailFragment", "sdkQueryRatings nFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
  }
}
