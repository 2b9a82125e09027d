/*
 * Builds and interprets the paged recommendation request for the detail fragment's movie.
 * createPageRequest fills a message-1550 request from the movie's fields, the user info and the
 * stored actor and director filters. parseRawResult turns the raw reply into a PagedResult through
 * the fragment's parseRecommendList. onLoadFailed, which also runs with code 0 on success, starts
 * video loading for every non-empty recommend adapter. The movie must be set before a request is
 * built.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.util.Log;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.iptvclient.android.baseclient.datetime.SystemUtil;
import com.talletia.iptvclient.android.baseclient.model.StatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class RecommendListDataLoader
  extends CommonListDataLoader
{
  final BaseMovieDetailFragment detailFragment;
  /**
   * Actor and director are sent as empty strings until their setters are called, and must be set
   * before createPageRequest to take effect.
   */
  private String actor = "";
  private String director = "";
  
  public RecommendListDataLoader(BaseMovieDetailFragment paramBaseMovieDetailFragment, List paramList)
  {
    super(paramList);
    this.detailFragment = paramBaseMovieDetailFragment;
  }
  
  @Override
  public Request createPageRequest(int pageNo)
  {
    Logger.debug("RecommendListAdapter", "mRecommendListDataLoader getRequest.");
    Request localRequest = new Request();
    localRequest.setMsgCode(1550);
    Map<String, String> localMap = localRequest.getRequestParamsMap();
    // If the map is null, no parameters are added and the null map is set back on the request.
    if (localMap != null)
    {
      // Clearing first keeps values from an earlier request out of this one.
      localMap.clear();
      localMap.put("requestIP", this.detailFragment.recommendServer);
      localMap.put("type", "collaboraterank");
      // These reads dereference movie directly, so building a request before the movie is loaded
      // throws a NullPointerException.
      localMap.put("cpcode", this.detailFragment.movie.getContentType());
      // rec_num is put again below and Map.put replaces the value, so the request carries "6".
      localMap.put("rec_num", "12");
      localMap.put("bocode", this.detailFragment.movie.getEndTime());
      // The device language code is the default, and is replaced further down when the portal
      // property Recomend_LangType is set.
      localMap.put("langtype", SystemUtil.getLanguageCode(this.detailFragment.getActivity()));
      localMap.put("mediaservices", "2");
      localMap.put("columncode", this.detailFragment.movie.getPrice());
      localMap.put("filtercolumncode", "");
      localMap.put("contentcode", this.detailFragment.movie.getProgramId());
      localMap.put("rec_num", "6");
      localMap.put("programcode", this.detailFragment.movie.getAssetId());
      String langType = AccessLocalInfo.getPortalPropertyValueDirectly("Recomend_LangType");
      Log.w("CommonListDataLoader", String.valueOf(AccessLocalInfo.getPortalPropertyValueDirectly("Recomend_LangType")));
      if (langType != null) {
        localMap.put("langtype", langType);
      }
      String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
      // Missing user info is sent as an empty string rather than omitted, and the same applies to
      // LimitLevel and TeamID below.
      localMap.put("usercode", StringUtils.isEmpty(userId) ? "" : userId);
      localMap.put("contenttype", "1");
      // the first genre is parsed but the request always sends an empty genre
      try
      {
        String genre = this.detailFragment.movie.getProductId().split(";", 2)[0];
      }
      catch (PatternSyntaxException localPatternSyntaxException)
      {
        this.detailFragment.movie.getProductId();
      }
      localMap.put("genre", "");
      String limitLevel = AccessLocalInfo.getUserInfoValueDirectly("LimitLevel");
      localMap.put("userlevel", StringUtils.isEmpty(limitLevel) ? "" : limitLevel);
      String teamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
      localMap.put("teamid", StringUtils.isEmpty(teamId) ? "" : teamId);
      localMap.put("sid", "2");
      localMap.put("columnlock", "");
      localMap.put("algorithm", "3");
      localMap.put("director", this.director);
      localMap.put("actor", this.actor);
    }
    localRequest.setRequestParamsMap(localMap);
    return localRequest;
  }
  
  @Override
  public Request createRequest()
  {
    return null;
  }
  
  @Override
  public PagedResult parseRawResult(Map<String, Object> paramMap)
  {
    PagedResult localPagedResult = new PagedResult();
    if (paramMap == null)
    {
      Logger.warn("RecommendListAdapter", "null == mapResult");
      localPagedResult.setTotalCount(StatusCodes.generateId(1550, 2));
      localPagedResult.setMessage("null == mapResult or null == result");
    }
    else
    {
      String rawData = StringUtils.getString(paramMap.get("RawData"));
      Logger.debug("RecommendListAdapter", "strResponse:" + rawData);
      if (StringUtils.isEmpty(rawData))
      {
        Logger.warn("RecommendListAdapter", "null == strResponseJson");
        // An empty RawData makes the method return null, not a PagedResult carrying an error.
        localPagedResult = null;
      }
      else
      {
        ArrayList<Map<String, Object>> localArrayList = new ArrayList<>();
        int errorCode = this.detailFragment.parseRecommendList(rawData, localArrayList);
        if (errorCode != 0)
        {
          localPagedResult.setTotalCount(errorCode);
          localPagedResult.setMessage(this.detailFragment.getResources().getString(R.string.failed_to_parse_results));
        }
        else
        {
          localPagedResult.setTotalCount(0);
          localPagedResult.setMessage(this.detailFragment.recommendMessage);
          localPagedResult.setItems(localArrayList);
        }
      }
    }
    return localPagedResult;
  }
  
  @Override
  public void onLoadFailed(int iErrorCode, String strErrorMsg)
  {
    Logger.debug("RecommendListAdapter", "mRecommendListDataLoader onFirstPageDataReady.");
    Logger.debug("RecommendListAdapter", "iErrorCode = " + iErrorCode + " , strErrorMsg = " + strErrorMsg);
    if (iErrorCode == 0)
    {
      if (this.detailFragment.recommendAdapters == null)
      {
        Logger.debug("RecommendListAdapter", "RecommendListDataLoaderList is null");
        return;
      }
      for (int i = 0; i < this.detailFragment.recommendAdapters.size(); i++)
      {
        if (this.detailFragment.recommendAdapters.get(i) == null) {
          Logger.debug("RecommendListAdapter", "RecommendListDataLoaderList.get(i) is null" + i);
        } else if (this.detailFragment.recommendAdapters.get(i).getCount() > 0) {
          this.detailFragment.loadRecommendVideos(i);
        }
      }
      Logger.debug("RecommendListAdapter", "m_hRecommendListView show");
      return;
    }
    // Network errors and other errors are only logged, under different messages, and nothing is
    // retried here.
    if (ErrorCodes.isNetworkError(iErrorCode))
    {
      Logger.error("RecommendListAdapter", "network error");
      return;
    }
    Logger.error("RecommendListAdapter", "mRecommendListDataLoader response error.");
  }
  
  @Override
  public void onViewHolderAttached(ViewHolder paramViewHolder) {}
  
  public void setActor(String actor)
  {
    this.actor = actor;
  }
  
  public void setDirector(String director)
  {
    this.director = director;
  }
  
  @Override
  public void showItem(ViewHolder paramViewHolder, Map<String, Object> paramMap) {}
}
