/*
 * Keeps a user token fresh by scheduling a refresh on an Android Handler shortly after the
 * server-reported expiry, then scheduling the next refresh from each reply. startTokenUpdate
 * stores the URL, user and current token and posts a delayed call to refreshToken. refreshToken
 * arms a two-minute watchdog, bumps a task counter and sends an UpdateUserToken request whose
 * callback drops stale replies, tells the listener when the token changed and calls
 * startTokenUpdate again with the new expiry. The singleton's fields hold this shared state, so
 * initTokenUpdateInfo should supply the SP id before the first refresh fires.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TokenUpdateMgr
{
    private  static final String TAG = "TokenUpdateMgr";
    
    /**
     * Created eagerly when the class loads, so both Handlers below bind to the Looper of whichever
     * thread first uses this class; that thread must have a Looper.
     */
    private static TokenUpdateMgr mTokenUpdateMgr = new TokenUpdateMgr();
    
    private Handler TokenHandler = new Handler();
    
    Handler TimerHandler = new Handler();
    
    /**
     * Watchdog delay of 120000 ms; if no usable reply arrives within it, TimeRunnable restarts the
     * cycle.
     */
    private int TimeOut = 2 * 60 * 1000;
    
    private UpdateUserToken mTokenUpdateLoader = null;
    
    /**
     * Incremented on every refreshToken call; only the callback carrying the current value is
     * acted on, so a late reply to an abandoned request cannot reschedule or notify.
     */
    int UserTokenUpdateTaskId = 0;
    
    UserTokenListener mUserTokenListener = null;
    
    /**
     * Token, user, SP id and URL shared between the posted runnables; startTokenUpdate overwrites
     * token, user and URL each cycle, while mSpId changes only through initTokenUpdateInfo.
     */
    String mOldUserToken = "";
    
    String mUserId = "";
    
    String mSpId = "";
    
    String mUrl = "";
    
    private TokenUpdateMgr()
    {
        super();
    }
    
    /**
     * Returns null when the string does not match the pattern or is null, after printing the
     * exception message.
     */
    private static Date fromStrToDate(String dateString)
    {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try
        {
            date = dateFormat.parse(dateString);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
        return date;
    }
    
    public static synchronized TokenUpdateMgr getInstance()
    {
        return mTokenUpdateMgr;
    }
    
    
    /**
     * Gives the milliseconds until expiry by server clock plus one second of margin: an expiry ten
     * minutes after the synced server time yields 600000 + 1000 = 601000. If parsing fails, date
     * is null and the resulting exception leaves the 2000 ms fallback; a past expiry yields a
     * negative value that startTokenUpdate raises to 5000.
     */
    final long getkExpiredTime(String strTimeExpired){
        long kExpiredTime = 2000;
        try
        {
            Date date = fromStrToDate(strTimeExpired);
            Date dtEPG = ServerTimeSync.getServerTime();
            Logger.info(TAG, "time=" + strTimeExpired + ",dtEPG=" + dtEPG + ",date=" + date);
            // 到时间通知
            kExpiredTime = date.getTime() - dtEPG.getTime() + 1000;
            return kExpiredTime;
        }
        catch (Exception e)
        {
            Logger.info(TAG,"e=" + e.getMessage());
            e.printStackTrace();
        }
        
        return kExpiredTime;
    }
    
    /**
     * Retries with the last stored URL, user and token after 2000 ms. Kept in a field so the
     * success path can cancel this exact instance through removeCallbacks.
     */
    Runnable TimeRunnable = new Runnable()
    {
        public void run()
        {
            startTokenUpdate(mUrl, mUserId, mOldUserToken, 2000);
        }
    };
    
    final void refreshToken(final String url, String spId, final String userId,
            final String userToken)
    {
        // Armed before the request is sent, so a request that never calls back, or that replies
        // with a null or empty list, still leads to a retry.
        TimerHandler.postDelayed(TimeRunnable, TimeOut);
        UserTokenUpdateTaskId++;
        mTokenUpdateLoader = new UpdateUserToken(url, spId, userId, userToken,
                UserTokenUpdateTaskId)
        {
            @Override
            void TokenUpdateOndata(Request request, Response response, int taskid)
            {
                Logger.info(TAG, "token return UserTokenUpdateTaskId=" + UserTokenUpdateTaskId + ",taskid=" + taskid);
                // A newer request is already in flight, so this reply is ignored.
                if(UserTokenUpdateTaskId != taskid)
                    return;
                // Returning here leaves the watchdog armed, so the cycle retries after the
                // timeout.
                if (null == response
                        || null == response.getResponseDataList())
                {
                    Logger.error(TAG,
                            "UpdateUserToken rsp is null");
                    return;
                }
                if(response.getResponseDataList().size() >0
                    && null != response.getResponseDataList().get(0))
                {
                    // The watchdog is cancelled only once a first entry exists; the call below
                    // schedules the next refresh instead.
                    TimerHandler.removeCallbacks(TimeRunnable);
                    int code = response.getResultCode();
                    String newToken = (String) response.getResponseDataList()
                            .get(0).get("NewUserToken");
                    String strTimeExpired = (String) response.getResponseDataList()
                            .get(0).get("TokenExpiredTime");
                    Logger.info(TAG, "code=" + code + ",time=" + strTimeExpired);
                    // 通知更新
                    if(!StringUtils.isEqual(mOldUserToken, newToken))
                        if(null != mUserTokenListener)
                            mUserTokenListener.TokenOndata(newToken, null);
                    // startTokenUpdate stores newToken as mOldUserToken, so the next refresh sends
                    // the token just received.
                    startTokenUpdate(mUrl, mUserId, newToken, getkExpiredTime(strTimeExpired));
                }
            }
        };
        mTokenUpdateLoader.load();
    }
    
    /**
     * Reads only the SPID entry: a null map keeps the previous SP id, while a map without that key
     * sets mSpId to null, which string concatenation in initUrl writes as "null".
     */
    public void initTokenUpdateInfo(HashMap<String, String> param)
    {
        if(null != param)
            mSpId = param.get("SPID");
    }
    
    public void setUserTokenListener(UserTokenListener tokenlistener)
    {
        mUserTokenListener = tokenlistener;
    }
    
    /**
     * Each call posts a new delayed runnable and nothing removes earlier ones; since the runnables
     * read the fields only when they run, a second call before the first fires makes both refresh
     * with the latest values.
     */
    public void startTokenUpdate(String url, String userId,
            String userToken, long expiredTime)
    {
                mOldUserToken = userToken;
                mUserId = userId;
                mUrl = url;
        Logger.info(TAG, "expiredTime=" + expiredTime);
        // Zero or negative delays, such as an expiry already past, become 5000 ms.
        if(0 >= expiredTime)
            expiredTime = 5000;
        TokenHandler.postDelayed(new Runnable()
        {
            
            @Override
            public void run()
            {
                refreshToken(mUrl, mSpId, mUserId, mOldUserToken);
            }
        }, expiredTime);
    }

    /**
     * The manager passes the new token and null as the second argument at its one call site.
     */
    public interface UserTokenListener
    {
        public void TokenOndata(String newToken, Object obj);
    }

    /**
     * Handles one refresh request. The constructor builds the full GET URL once and getRequest
     * hands it over as HttpURL. onParseResult turns the raw JSON body into a PagedResult, and
     * showView forwards the outcome to TokenUpdateOndata tagged with the task id given at
     * construction.
     */
    public abstract static class UpdateUserToken extends CommonDataLoader
    {
    	private static final String LOG_TAG = "UpdateUserToken";
    	private int mTaskid = 0;
    	private String mstrURL = ""; 
    	public UpdateUserToken(String url,String spId, String userId, String oldUserToken, int taskid) {
    		// The task id names no request of requestconfig.xml, so the raw HttpURL request goes
    		// through HttpQueryHandler.
    		super(getDefaultResultFieldList(), taskid);
    		mstrURL = initUrl(url, spId, userId, oldUserToken);
    		mTaskid = taskid;
    		setRawMode(true);
    	}

    	/**
    	 * 处理接口返回值，将返回值转换放到map中
    	 */
    	private Map<String, Object> analysisJson(final String strResponseJson,
    			final List<Map<String, Object>> list) {
    		// Result must be a JSON string holding an integer, such as "0"; a numeric JSON value
    		// or non-numeric text ends in the catch and yields null. A non-zero code adds a map
    		// holding only Result, zero also copies whichever of the five optional string fields
    		// are present, and an empty body returns null without touching the list.
    		Logger.debug(LOG_TAG, "analysisSearchCommonJson start. strResponseJson = "
    				+ strResponseJson);
    		Map<String, Object> map = null;
    		if (StringUtils.isEmpty(strResponseJson)) {
    			Logger.error(LOG_TAG, "strResponseJson is null");
    		} else {
    			Logger.debug(LOG_TAG, "strResponseJson:" + strResponseJson);
    			map = new HashMap<String, Object>();
    			try {
    				JSONObject jsonObject = new JSONObject(strResponseJson);
    				String iReturnCode = (String) jsonObject.get("Result");
    				int intReturnCode = Integer.parseInt(iReturnCode);
    				map.put("Result", intReturnCode);
    				Logger.debug(LOG_TAG, "intReturnCode:" + intReturnCode);
    				if (intReturnCode != 0) {
    					list.add(map);
    				} else {
    					if (jsonObject.has("transactionID")) {
    						String transactionID = (String) jsonObject
    								.get("transactionID");
    						map.put("transactionID", transactionID);
    					}
    					if (jsonObject.has("UserID")) {
    						String UserID = (String) jsonObject.get("UserID");
    						map.put("UserID", UserID);
    					}
    					if (jsonObject.has("SPID")) {
    						String SPID = (String) jsonObject.get("SPID");
    						map.put("SPID", SPID);
    					}
    					if (jsonObject.has("NewUserToken")) {
    						String loginID = (String) jsonObject.get("NewUserToken");
    						map.put("NewUserToken", loginID);
    					}
    					if (jsonObject.has("TokenExpiredTime")) {
    						String strTokenExpiredTime = (String) jsonObject.get("TokenExpiredTime");
    						map.put("TokenExpiredTime", strTokenExpiredTime);
    					}
    					list.add(map);
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    				Logger.error(LOG_TAG, "Failed to parse jason:" + strResponseJson);
    				map = null;
    			}
    		}
    		return map;
    	}

    	/**
    	 * Returns a new empty list on each call.
    	 */
    	public static List<String> getDefaultResultFieldList() {
    		return new ArrayList<String>();
    	}
    	
        private String initUrl(String HttpURLs, String spId, String userId, String oldUserToken)
        {
        // Parameters are appended by plain concatenation, so base B becomes
        // B?&SPID=s&UserID=u&OldUserToken=t&Action=UserTokenExpired, with values inserted as
        // given.
        String url = HttpURLs;
          Logger.info("TokenUpdateMgr", "session=" + SDKLoginMgr.getInstance()
                  .getHTTPSessionID()); 
          
          url = url + "?&SPID=" + spId + "&UserID=" + userId 
                  + "&OldUserToken=" + oldUserToken + "&Action=UserTokenExpired";
          
          Logger.info("TokenUpdateMgr", "url=" + HttpURLs);
          return url;
        }

    	/**
    	 * Ignores its argument; the URL is the one fixed in the constructor.
    	 */
    	public void Load(String url) {
    		load();
    	}

    	/**
    	 * Passes the task id saved at construction, so TokenUpdateMgr can discard replies from
    	 * superseded requests.
    	 */
    	@Override
    	public void showView(Request request, Response response) {
    		TokenUpdateOndata(request, response, mTaskid);
    	}

    	abstract void TokenUpdateOndata(Request request, Response response, int taskid);

    	@Override
    	public void resetView() {
    	}

    	/**
    	 * 获取请求对象
    	 */
    	@Override
    	public Request getRequest() {
    		// Only Method and HttpURL are set; the user, token and SP id travel inside the URL
    		// built by initUrl.
    		Logger.debug(LOG_TAG, "UpdateUserToken start set request params");
    		Request request = new Request();
    		Map<String, String> requestParams = request.getRequestParamsMap();
    		
    		requestParams.put("Method", "get");
    		requestParams.put("HttpURL", mstrURL);
    		return request;
    	}

    	/**
    	 * A null map or unparsable JSON gives a PagedResult whose total count is an IdGenerator
    	 * code and which carries a message; an empty RawData gives null; otherwise the total count
    	 * is the server's Result, and items are set only when it is 0.
    	 */
    	@Override
    	public PagedResult onParseResult(Map<String, Object> mapResult) {
    		PagedResult pagedResult = new PagedResult();
    		if (null == mapResult) {
    			Logger.error(LOG_TAG, "null == mapResult");
    			pagedResult.setTotalCount(IdGenerator.generateId(1204, 4));
    			pagedResult.setMessage("null == mapResult or null == result");
    			return pagedResult;
    		} else {
    			Logger.info(LOG_TAG, "mapResult: " + mapResult.toString());
    			String strResponseJson = (String) mapResult.get("RawData");
    			if (StringUtils.isEmpty(strResponseJson)) {
    				Logger.error(LOG_TAG, "null == strResponseJson");
    				return null;
    			}
    			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    			Map<String, Object> map = analysisJson(strResponseJson, list);

    			if (null != map) { // null == result 有可能是空串没JSON数据
    				int error = (Integer) map.get("Result");
    				pagedResult.setTotalCount(error);
    				if (error == 0) {
    					pagedResult.setItems(list);
    				}
    			} else {
    				pagedResult.setTotalCount(IdGenerator.generateId(1204, 4));
    				pagedResult.setMessage("null == mapResult or null == result");
    				return pagedResult;
    			}
    		}
    		return pagedResult;
    	}
    }
}
