/*
 * Base for a series detail screen. On creation it reads config values, builds an AQuery HTTP
 * client, a poster cache and a raw-mode recommendation adapter, and subclasses supply the view,
 * data loading, listener and cleanup hooks. Favorite add and remove calls and star-rating queries
 * are GET requests to epgDomain on port 8080 that carry the stored cookie, and each hands its
 * result to a handler constructed with this fragment. startDownload turns one episode of
 * currentProgram into a DownloadTask and maps the manager's result code to a toast or a dialog.
 * refreshRecommendList rebuilds programList from the adapter rows, then requests ratings for them.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.util.DeviceInfo;
import com.talletia.iptvclient.android.androidsdk.util.Logger;
import com.talletia.iptvclient.android.androidsdk.util.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.data.PosterCache;
import com.talletia.iptvclient.android.baseclient.download.DownloadNotifier;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.listener.RatingCallback;
import com.talletia.iptvclient.android.baseclient.common.ErrorCodes;
import com.talletia.iptvclient.android.baseclient.common.ProgramItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情Fragment
 * <p>抽象类, 具体需要继承后使用
 */
public abstract class BaseDetailSeriesFragment extends BaseFragment
{
	
    protected boolean isDemoVersion = false;
    protected boolean isRatingLoaded = false;
    protected boolean isLoaded = false;
    
    protected String guestName = "";
    protected Boolean isFavorite = false;
    protected String videoIdKey = "videoId";
    /**
     * Sent as a cookie named "cookie" with favorite and rating requests; it starts empty.
     */
    protected String cookie = "";
    /**
     * Host placed into every request URL built here and into image URLs from getImageUrl.
     */
    protected String epgDomain = "10.47.202.139";
    protected String uiFrameName = "frame1075";
    /**
     * Filled from the "rec_num" field when parseRecommendJson succeeds.
     */
    protected int recNum;
    protected ProgramItem currentProgram;
    /**
     * Mirrors the adapter's rows after each refreshRecommendList call.
     */
    protected ArrayList<ProgramItem> programList;
    protected ArrayList<String> recommendCodes;

    protected AQuery httpClient;
    protected View.OnClickListener clickListener = new ClickListener(this);
    protected RatingCallback dataListener = new DataListener(this);
    protected PosterCache posterCache;
    RecommendAdapter adapter;
   
    /**
     * Holds only the task from the most recent startDownload call, since each call replaces it.
     */
    DownloadTask downloadTask;
    protected boolean isDownloading = false;
    protected boolean isSelectMode = false;
    
    protected String recommendServer;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        
        // Created first in onCreate, using the keys from getRawDataKeys, which a subclass can
        // override to change the row keys.
        adapter = new RecommendAdapter(this, getRawDataKeys());
        adapter.setRawMode(true);
        
        String strDemoVersion = ConfigManager.getConfigValue("DemoVersion");
        // Comparing from the literal side gives false rather than an exception when the config
        // value is missing.
        if ("1".equals(strDemoVersion))
        {
        	isDemoVersion = true;
        }
        
        guestName = ConfigManager.getConfigValue("GuestName");
        
        httpClient = new AQuery(getActivity());
        posterCache = new PosterCache(getActivity());
        
        recommendCodes = new ArrayList<String>();
        programList = new ArrayList<ProgramItem>();
        
        recommendServer = AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Server");
        Logger.debug("BaseDetailSeriesFragment", "strRecommendServer: " + recommendServer);
    }
    
    
    /**
     * Fragment生命周期方法, 销毁时调用
     */
    @Override
    public void onDestroy()
    {
    	// The adapter is emptied and released before super.onDestroy so its data does not outlive
    	// the fragment.
    	if(adapter!=null)
    	{
    		adapter.clearData();
    		adapter.release();
    	}
    	super.onDestroy();
    }
    
    
    protected abstract void setupViews();
    
    protected abstract void loadData();
    
    protected abstract void initListeners();
    
    
    protected abstract void releaseResources();

	public ProgramItem getCurrentProgram() {
		return currentProgram;
	}
    
	/**
	 * currentProgram must be set before calling. Its getProgramId() and getPrice() values fill
	 * contentcode and columncode, and the cookie travels with the callback.
	 */
	final void addFavorite() {
		String url = "http://{epgdomain}:8080/iptvepg/datasource/doaddfavorite.jsp"
				.replace("{epgdomain}",
						epgDomain);

		url += "?favoritetype=" + 1 + "&contentcode=" + currentProgram.getProgramId()
				+ "&columncode=" + currentProgram.getPrice();

		// A new callback is built for each request, and the cookie is attached before ajax() is
		// called because the request is sent from that call.
		AjaxCallback favoriteCallback = new FavoriteAddHandler(this);
		favoriteCallback.cookie("cookie", cookie);
		httpClient.ajax(url, JSONObject.class, favoriteCallback);
	}
	
	/**
	 * Same request shape as addFavorite, but it targets dodelfavorite.jsp and reports through
	 * FavoriteRemoveHandler; currentProgram must be set.
	 */
	final void removeFavorite() {
		String url = "http://{epgdomain}:8080/iptvepg/datasource/dodelfavorite.jsp"
				.replace("{epgdomain}", epgDomain);
		url += "?favoritetype=" + 1 + "&contentcode=" + currentProgram.getProgramId()
				+ "&columncode=" + currentProgram.getPrice();

		AjaxCallback favoriteCallback = new FavoriteRemoveHandler(this);
		favoriteCallback.cookie("cookie", cookie);
		httpClient.ajax(url, JSONObject.class, favoriteCallback);
	}
    
	/**
	 * Builds one download task per episode of the current program. The episode string is appended
	 * to the program's getAssetId() value and is also the key into its getExtraParams() map.
	 */
	final void startDownload(String episode)
	{   
		downloadTask = new DownloadTask();
		downloadTask.setFilePath(getCurrentProgram().getSaveDir());
		downloadTask.setName(episode);
		downloadTask.setTaskId(getCurrentProgram().getAssetId()+episode);
		downloadTask.setStartTime(DeviceInfo.getCurrentDate());
		// The pay URL is rewritten by getImageUrl, so the DRM path is empty when that URL has no
		// "/image" segment after its first character.
		downloadTask.setDrmPath(getImageUrl(getCurrentProgram().getPayUrl()));
		downloadTask.setTotalSize(0);
		downloadTask.setEndTime(getCurrentProgram().getCreatedAt());
		downloadTask.setDownloadedSize(3);
		downloadTask.setStatus(0);
		downloadTask.setProgramName(getCurrentProgram().getPrice());
		downloadTask.setCategory(getCurrentProgram().getProgramId());
		// The episode string is the key into the extra-params map, so an episode that is missing
		// from the map leaves the download URL null.
		downloadTask.setDownloadUrl((String) getCurrentProgram().getExtraParams().get(episode));
		downloadTask.setSaveDir(getCurrentProgram().getEpisodeId());
		downloadTask.setRemark("0");
		
		// The network type is read before the task is added, and in the success case the value 2
		// adds an extra prompt.
		int networkEvironment  = DownloadTaskMgr.getInstance().getNetworkType();//判断网络环境
		
		// addTask's result picks the feedback. 0 shows a toast, negative codes show dialogs, -2
		// and -3 share one message, -5 asks for confirmation through DownloadDialogListener, and
		// any other code shows nothing.
		switch(DownloadTaskMgr.getInstance().addTask(downloadTask))
		{
		case 0: // 下载添加成功
			if(networkEvironment == 2)
			{
				DownloadNotifier.getInstance().showMessage(
						getResources().getString(R.string.network_environment_prompt_msg));
			}
			DownloadNotifier.getInstance().showMessage(
					getResources().getString(R.string.downloading_sequence_prompt_msg));
			break;
		case -1: // 下载添加失败
			DownloadNotifier.getInstance().showMessage(
					getResources().getString(R.string.task_added_error_msg));
			break;
		case -2:
			showDialog(getResources().getString(R.string.common_notice),
					getResources().getString(R.string.downloading_sequence_prompt_msg));
			break;
		case -3:
			showDialog(getResources().getString(R.string.common_notice),
					getResources().getString(R.string.downloading_sequence_prompt_msg));
			break;
		case -4: //网络连接失败
			showDialog(getResources().getString(R.string.common_notice),
					getResources().getString(R.string.network_connection_failed));
			break;
		case -5: //需要确认下载网络环境
			// Cancel has no listener, so it only dismisses the dialog and nothing is downloaded.
			new AlertDialog.Builder(getActivity()).setTitle(R.string.common_notice)
				.setMessage(getResources().getString(R.string.select_download_network_environment))
				.setPositiveButton(R.string.common_confirm,new DownloadDialogListener(this))
				.setNegativeButton(R.string.common_cancel, null)
				.create()
				.show();
			break;
		case -6:
		    showDialog(getResources().getString(R.string.common_notice),
		            getResources().getString(R.string.storage_path_not_exist));
		    break;
            
		default:
			break;
		}
	}
	
	/**
	 * Plain notice with one OK button and no click handling.
	 */
	private void showDialog(String title,String message)
	{
		new AlertDialog.Builder(getActivity())
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(R.string.common_ok, null)
			.create()
			.show();
	}
	
	private String getImageUrl(String imagePath)
	{
		String imgURL = "";
		if(!StringUtils.isEmpty(imagePath))
		{
			int startImageIndex = imagePath.indexOf("/image", 1);
			if (startImageIndex < 0)
			{
				return imgURL;
			}
			imgURL = "http://" + epgDomain + ":8080" + imagePath.substring(startImageIndex);
			Log.d("USee", "AdapterMovie image url = "+imgURL);
		}
		return imgURL;
	}
	
	/**
	 * The default key list is the single key "RawData", passed to the adapter in onCreate.
	 */
	protected List<String> getRawDataKeys()
    {
    	List<String> keyList = new ArrayList<String>();
    	keyList.add("RawData");
    	return keyList;
    }
	
    /**
	 * 从json串中提取出RecommendList参数<br>
	 * 
	 * @param strResponseJson
	 *            json串
	 * @param mapList
	 *            http请求结果参数
	 * @return 错误码
	 */
	private int parseRecommendJson(String strResponseJson, List<Map<String, Object>> mapList) {

		if (StringUtils.isEmpty(strResponseJson)) {
			Logger.error("RecommendListAdapter", "strResponseJson is null");
			return ErrorCodes.getErrorCode(1550, 2);
		} else {
			Logger.debug("RecommendListAdapter", "strResponseJson:" + strResponseJson);
		}
		
		// 根据返回的数据串，组建对应的map
		try {
			JSONObject j = new JSONObject(strResponseJson);
			recNum = (Integer)j.get("rec_num");
			Logger.debug("RecommendListAdapter", "intRecNum: " + recNum);
			int intProgramNum = j.getJSONArray("programInfo").length();
			
			for (int i = 0; i < intProgramNum; i++) {
				Map<String, Object> keyValue = new HashMap<String, Object>();
				JSONObject jsonInfo = j.getJSONArray("programInfo").getJSONObject(
						i);
				
				// getString throws on a missing key, so one incomplete programInfo entry sends the
				// whole call to the failure code.
				keyValue.put("programcode",
						StringUtils.toSafeString(jsonInfo.getString("programcode")));
				keyValue.put("contenttype",
						StringUtils.toSafeString(jsonInfo.getString("contenttype")));
				keyValue.put("contentcode",
						StringUtils.toSafeString(jsonInfo.getString("contentcode")));
				keyValue.put("contentname",
						StringUtils.toSafeString(jsonInfo.getString("contentname")));
				keyValue.put("programname",
						StringUtils.toSafeString(jsonInfo.getString("programname")));
				String strPosterFileList = StringUtils.toSafeString(jsonInfo.getString("posterfilelist"));
				Logger.debug("RecommendListAdapter", "strPosterFileList: " + strPosterFileList);
				keyValue.put("posterfilelist",strPosterFileList);
				mapList.add(keyValue);
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
			Logger.error("RecommendListAdapter", "Failed to parse jason:" + strResponseJson);
			return ErrorCodes.getErrorCode(1550, 4);
		}
		
		return 0;
	}
	
	/**
	 * Each adapter row becomes a ProgramItem. programcode maps to asset id, posterfilelist to
	 * return URL, programname to asset name and contentcode to program id. The code and type lists
	 * are built in the same order, so the i-th type pairs with the i-th code. Codes A,B with types
	 * 1,2 give "A,B" and "1,2".
	 */
	public void refreshRecommendList() {
	    // Cleared first so the list holds only the rows now in the adapter.
	    programList.clear();
		StringBuffer ids = new StringBuffer();
		StringBuffer types = new StringBuffer();
		for(int i = 0; i < adapter.getCount(); i++)
		{
		    Map<String, Object> map = adapter.getItem(i, null);
		    ProgramItem item = new ProgramItem();
	        item.setAssetId((String) map.get("programcode"));
	        item.setReturnUrl((String) map.get("posterfilelist"));
	        item.setAssetName((String) map.get("programname"));
	        item.setProgramId((String) map.get("contentcode"));
	        programList.add(item);
	        
	        ids.append((String) map.get("contentcode") + ",");
	        types.append((String) map.get("contenttype") + ",");
		}
		// Drops the trailing comma, so "a,b," becomes "a,b". With no rows there is nothing to
		// query, so no ratings are requested.
		if (ids.length() == 0)
		{
			return;
		}
		String queryIds = ids.substring(0, ids.length()-1);
	    String queryType = types.substring(0, types.length()-1);
		fetchRatings(queryIds, queryType);
	}
	
    /**
     * The ids and types are joined into the query string without encoding. An exception while
     * building or sending the request becomes a generic error toast instead of reaching the
     * caller, and the response goes to RatingResponseHandler.
     */
    private void fetchRatings(String ids, String types) {
		String url;
		try {
			url = "http://{epgdomain}:8080/iptvepg/datasource/querystarrating.jsp"
					.replace("{epgdomain}", epgDomain);

			url += "?contentcodes=" + ids + "&contenttypes=" + types;
			Log.d("UseeTv", "getRatrings   url   " + url);

			AjaxCallback ratingCallback = new RatingResponseHandler(this);
			ratingCallback.cookie("cookie", cookie);
			httpClient.ajax(url, JSONObject.class, ratingCallback);
		} catch (Exception e) {
			DownloadNotifier.getInstance().showMessage(getResources().getString(R.string.errormsg_there_is_something_wrong));
			Log.d("UseeTv", e.toString());
		}
	}
    
}
