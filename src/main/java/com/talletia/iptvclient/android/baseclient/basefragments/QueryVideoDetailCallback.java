/*
 * Fills the detail fragment's movie and stream cache from a video-detail reply. Each item maps a
 * definition to a stream URL in videoCache. Only the first item's fields are copied into the
 * movie, reusing OrderInfo setters whose names differ from the JSON keys. On success the fragment
 * then shows the detail, loads recommendation groups and checks the favourite state, in that
 * order. A non-"ok" status or any parse error nulls the movie and still calls onMovieDetailReady.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class QueryVideoDetailCallback
  implements ReturnListener
{
  final BaseMovieDetailFragment detailFragment;
  
  QueryVideoDetailCallback(BaseMovieDetailFragment paramBaseMovieDetailFragment)
  {
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("BaseMovieDetailFragment", "query video detail by id:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject localJSONObject1 = new JSONObject(data);
      // A missing status key throws into the catch, which takes the same path as a non-"ok"
      // status.
      if (localJSONObject1.getString("status").equals("ok"))
      {
        Logger.debug("BaseMovieDetailFragment", "Data Parse begin");
        JSONArray localJSONArray = localJSONObject1.getJSONArray("item");
        Logger.debug("BaseMovieDetailFragment", "Data Parse ...........arrayItem " + localJSONArray);
        if (localJSONArray != null)
        {
          int i = 0;
          while (i < localJSONArray.length())
          {
            JSONObject localJSONObject = localJSONArray.getJSONObject(i);
            // Every item, including the first, adds definition to stream_url in videoCache.
            // Duplicate definitions overwrite one another, so the last one wins.
            if (i == 0)
            {
              this.detailFragment.videoCache.put(localJSONObject.getString("definition"), localJSONObject.getString("stream_url"));
              // An existing movie is reused, not replaced. Optional keys that are absent below
              // keep whatever values the movie already held.
              if (this.detailFragment.movie == null) {
                this.detailFragment.movie = new OrderInfo();
              }
              // Keys read with getString without a has() check are required: any missing one
              // throws, and the catch discards the whole movie. These pairings must match what
              // other code reads back. For example, genre lands in productId, id in assetId and
              // contentcode in programId, which RecommendListDataLoader sends in its request.
              this.detailFragment.movie.setVendorName(localJSONObject.getString("actor"));
              this.detailFragment.movie.setPayType(localJSONObject.getString("big_img1"));
              this.detailFragment.movie.setPayUrl(localJSONObject.getString("big_img2"));
              this.detailFragment.movie.setPrice2(localJSONObject.getString("category_code"));
              this.detailFragment.movie.setVendorId(localJSONObject.getString("description"));
              this.detailFragment.movie.setProductId(localJSONObject.getString("genre"));
              this.detailFragment.movie.setAssetId(localJSONObject.getString("id"));
              this.detailFragment.movie.setProductName(localJSONObject.getString("language"));
              this.detailFragment.movie.setBizCode(localJSONObject.getString("length"));
              this.detailFragment.movie.setCurrency(localJSONObject.getString("parent_category_code"));
              this.detailFragment.movie.setReturnUrl(localJSONObject.getString("poster_img"));
              this.detailFragment.movie.setServiceName(localJSONObject.getString("region"));
              this.detailFragment.movie.setOrderId(localJSONObject.getString("small_img1"));
              this.detailFragment.movie.setOrderStatus(localJSONObject.getString("small_img2"));
              this.detailFragment.movie.setBizMsg(localJSONObject.getString("stream_url"));
              this.detailFragment.movie.setAssetName(localJSONObject.getString("title"));
              this.detailFragment.movie.setNotifyUrl(localJSONObject.getString("year"));
              this.detailFragment.movie.setResultCode(localJSONObject.getString("clipcode"));
              this.detailFragment.movie.setResultMsg(localJSONObject.getString("itemcode"));
              this.detailFragment.movie.setSessionKey(localJSONObject.getString("package_code"));
              this.detailFragment.movie.setToken2(localJSONObject.getString("package"));
              this.detailFragment.movie.setChannelId(localJSONObject.getString("price"));
              this.detailFragment.movie.setServiceId(localJSONObject.getString("director"));
              this.detailFragment.movie.setVideoElapsedTime(localJSONObject.getString("videoelapsedtime"));
              this.detailFragment.movie.setSeriesId(localJSONObject.getString("web_url"));
              if (localJSONObject.has("trailer")) {
                this.detailFragment.movie.setRegionCode(localJSONObject.getString("trailer"));
              }
              if (localJSONObject.has("contentcode")) {
                this.detailFragment.movie.setProgramId(localJSONObject.getString("contentcode"));
              }
              this.detailFragment.movie.setSeriesName(localJSONObject.getString("contentType"));
              this.detailFragment.movie.setEpisodeId(localJSONObject.getString("isdrm"));
              this.detailFragment.movie.setEpisodeName(localJSONObject.getString("auth_returncode"));
              this.detailFragment.movie.setTags(localJSONObject.getString("telecomcode"));
              // All items are passed here, while parseExpiredTime receives only the first item.
              // Both run before the optional keys below are copied.
              this.detailFragment.parseVideoDefinitions(localJSONArray);
              this.detailFragment.parseExpiredTime(localJSONObject);
              if (localJSONObject.has("advertisecontent")) {
                this.detailFragment.movie.setColumnName(localJSONObject.getString("advertisecontent"));
              }
              if (localJSONObject.has("starlevel")) {
                this.detailFragment.movie.setPosterUrl(localJSONObject.getString("starlevel"));
              }
              if (localJSONObject.has("cpcode")) {
                this.detailFragment.movie.setCpCode(localJSONObject.getString("cpcode"));
              }
              if (localJSONObject.has("bocode")) {
                this.detailFragment.movie.setEndTime(localJSONObject.getString("bocode"));
              }
              if (localJSONObject.has("writer")) {
                this.detailFragment.movie.setPublishTime(localJSONObject.getString("writer"));
              }
              if (localJSONObject.has("ratingid")) {
                this.detailFragment.movie.setPlayUrl(localJSONObject.getString("ratingid"));
              }
              // ratingnum and ratingsum use the same columnId and programName fields that
              // QueryRatingsCallback fills for recommended items.
              if (localJSONObject.has("ratingnum")) {
                this.detailFragment.movie.setColumnId(localJSONObject.getString("ratingnum"));
              }
              if (localJSONObject.has("ratingsum")) {
                this.detailFragment.movie.setProgramName(localJSONObject.getString("ratingsum"));
              }
              // isprotection and definition are required too. If they are missing after the
              // optional fields have been set, the catch still discards the movie.
              this.detailFragment.movie.setActor(localJSONObject.getString("isprotection"));
              this.detailFragment.movie.setUpdateTime(localJSONObject.getString("definition"));
            }
            else
            {
              this.detailFragment.videoCache.put(localJSONObject.getString("definition"), localJSONObject.getString("stream_url"));
            }
            i += 1;
          }
        }
        Logger.debug("BaseMovieDetailFragment", "Data Parse Success");
        // dataLoaded is set before the callbacks below run. checkIsFavorited comes last, and its
        // reply is what marks the fragment ready for download.
        this.detailFragment.dataLoaded = true;
        Logger.debug("BaseMovieDetailFragment", "Began Show DetailShowIfo");
        this.detailFragment.onMovieDetailReady();
        this.detailFragment.loadAllRecommendGroups();
        this.detailFragment.checkIsFavorited();
        return;
      }
      // A status other than "ok" nulls the movie but keeps earlier videoCache entries, and does
      // not call loadAllRecommendGroups or checkIsFavorited.
      this.detailFragment.movie = null;
      this.detailFragment.onMovieDetailReady();
      return;
    }
    catch (Exception localException)
    {
      // Entries already put into videoCache before the exception are not removed.
      this.detailFragment.movie = null;
      this.detailFragment.onMovieDetailReady();
      Logger.debug("BaseMovieDetailFragment", " exception = " + localException.getMessage());
    }
  }
  
  /**
   * A failed call only logs. onMovieDetailReady is not called and dataLoaded is left as it was.
   */
  @Override
  public void onFailReturn(int errorCode, String errorMsg)
  {
    Logger.debug("BaseMovieDetailFragment", "query video detail by id  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode + " ,arg2=");
  }
}
