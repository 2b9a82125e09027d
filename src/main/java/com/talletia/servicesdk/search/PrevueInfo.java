/*
 * Turns a program-query JSON reply into plain maps, and then into a Serializable object with one
 * field per program attribute. parseResponse reads the top-level returncode, errormsg and
 * totalcount into a summary map. For a successful reply it turns each prevueinfo element into a
 * map of string values through putPrevueFields, and adds a SessionParams list from
 * parseRecordInfos when the element has a recordInfo array. fillFromMap, which the constructor
 * also runs, copies such a map into the fields, turning flag strings into booleans and the
 * mediaservices string into a MediaServiceType. PrevueTask, in the same package, reads
 * prevueRequest and listener from an instance, writes url into it and refreshes it through
 * fillFromMap.
 */
package com.talletia.servicesdk.search;

import com.talletia.servicesdk.epg.model.PrevueRequest;
import com.talletia.servicesdk.epg.model.SessionParams;
import com.talletia.servicesdk.loader.ChannelCombinationUrlLoader;
import com.talletia.servicesdk.loader.VodUrlLoader;
import com.talletia.servicesdk.npvr.NpvrAddLoader;
import com.talletia.servicesdk.npvr.NpvrDeleteLoader;
import com.talletia.servicesdk.prevue.PrevueBaseLoader;
import com.talletia.servicesdk.prevue.PrevueLimitLoader;
import com.talletia.servicesdk.types.MediaServiceType;
import com.talletia.servicesdk.util.ParseUtils;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields declared without an access modifier, such as listener, url and prevueRequest, are
 * package-private so that PrevueTask can read and write them directly.
 */
public class PrevueInfo implements Serializable
{
    
    /**
     * PrevueTask.showView reports the outcome here: on a zero result code it passes this object,
     * on any other code it passes null, and while this field is null it notifies nobody.
     */
    ChannelResultListener listener = null;
    
    /**
     * PrevueTask uses the same tag, so log lines from parsing and from the request task appear
     * under one name.
     */
    private static final String LOG_TAG = "Prevue";
    
    // 请求服务器的URL
    String url = "";
    
    private PrevueTask task = null;
        
    // 节目查询请求
    PrevueRequest prevueRequest = null;
    
    private NpvrAddLoader prevueLoader = null;
    
    private NpvrDeleteLoader prevueCache = null;
    
    private ChannelCombinationUrlLoader networkRequest = null;
    
    private PrevueLimitLoader dataReporter = null;
    
    private PrevueBaseLoader reportHelper = null;
    
    /**
     * 节目查询相关参数 *
     */
    private String prevueId;
    
    private String prevueCode;
    
    private String prevueName;
    
    private String bocode;
    
    private String telecomCode;
    
    private String mediaCode;
    
    private String channelCode;

    // channel name and mark file of a TVOD search hit
    private String channelName, markFileName;
    
    /**
     * This and the other boolean fields are filled by fillFromMap through ParseUtils.parseBoolean
     * on the map's string value; the remaining content fields keep the server's string unchanged.
     */
    private boolean systemRecordEnable;
    
    private boolean privateRecordEnable;
    
    private boolean isHot;
    
    private boolean isArchive;
    
    private boolean hasPrivateRecord;
    
    private String beginTime;
    
    private String endTime;
    
    private String utcBeginTime;
    
    private String utcEndTime;
    
    private String saveDays;
    
    private String seriesHeadId;
    
    private String seriesName;
    
    private String seriesVolume;
    
    private String seriesNum;
    
    /**
     * Null when the map had no mediaservices key; otherwise it holds whatever
     * MediaServiceType.fromValue returns for the parsed integer.
     */
    private MediaServiceType mediaServices;
    
    private String description;
    
    private String createTime;
    
    private String actor;
    
    private String director;
    
    private String releaseDate;
    
    private String writer;
    
    private String detailDescribed;
    
    private boolean isTimeshift;
    
    private boolean isArchiveMode;
    
    private boolean isProtection;
    
    private boolean closedCaption;
    
    private String timeshiftMode;
    
    private String archiveMode;
    
    private String copyProtection;
    
    private String ratingId;
    
    private String language;
    
    private String audioLangs;
    
    private String releaseYear;
    
    private String playType;
    
    private String programId;
    
    private String subtitles;
    
    private String programType;
    
    private String programSource;
    
    private String dolby;
    
    private String tfFlag;
    
    private String premiereOrFinale;
    
    private String starRating;
    
    private String programDescription;
    
    private String programLanguage;
    
    private String bitRate;
    
    private String genre;
    
    private String subGenre;
    
    private String episodeTitle;
    
    private String parentalAdvisory;
    
    private String tvodMode;
    
    private boolean isReminded;
    
    private String npvrState;
    
    /**
     * Holds the list that parseResponse stored under recordInfo. It is therefore null when the
     * element had no recordInfo key, had an empty array, or had an entry that failed to parse.
     */
    private List<SessionParams> recordInfos;
    
    /**
     * Neither extra field is touched by fillFromMap or parseResponse; they change only through
     * their own setters and start out null.
     */
    private String extraFieldA;
    
    private String extraFieldB;
    
    private VodUrlLoader queryService = null;
    
    /**
     * 构造函数
     * 
     * @param prevueMap
     */
    public PrevueInfo(Map<String, Object> prevueMap)
    {
        // Construction fills every field at once, so the map must meet fillFromMap's rules,
        // including a numeric "mediaservices" value when that key is present.
        fillFromMap(prevueMap);
    }
    
    /**
     * 录制信息解析，解析失败时返回 null
     * 
     * @param jsonArray
     */
    private static List<SessionParams> parseRecordInfos(JSONArray jsonArray)
    {
        // Stays null in both the empty case and the failure case, so callers get null rather than
        // an empty list.
        List<SessionParams> recordInfoList = null;
        try
        {
            // An empty array is treated like a missing one and yields null, not an empty list.
            if (null == jsonArray || 0 >= jsonArray.length())
            {
                Logger.warn(LOG_TAG, "jsonArray is null");
                return recordInfoList;
                
            }
            
            int iRecordLength = jsonArray.length();
            // Each array element yields exactly one SessionParams, in array order, even when none
            // of the known keys are present; such an entry simply has every setter skipped.
            recordInfoList = new ArrayList<SessionParams>();
            for (int i = 0; i < iRecordLength; i++)
            {
                SessionParams recordSessionParams = new SessionParams();
                // getJSONObject throws when an element is not a JSON object, and the catch then
                // drops the whole list, including entries already built.
                JSONObject jsonRecord = jsonArray.getJSONObject(i);
                // Keys go to setters whose names differ from the keys, for example recordcode to
                // setToken and status to setServiceCode; a missing key leaves that SessionParams
                // property untouched.
                if (jsonRecord.has("recordcode"))
                {
                    // The (String) casts require string JSON values. A number or boolean stored
                    // under one of these keys throws ClassCastException, and through the catch the
                    // method returns null.
                    recordSessionParams.setToken((String)jsonRecord.get("recordcode"));
                }
                if (jsonRecord.has("cdnchannelcode"))
                {
                    recordSessionParams.setUserId((String)jsonRecord.get("cdnchannelcode"));
                }
                if (jsonRecord.has("status"))
                {
                    recordSessionParams.setServiceCode((String)jsonRecord.get("status"));
                }
                if (jsonRecord.has("mediaservice"))
                {
                    // mediaservice must be a numeric string: "2" becomes Integer.parseInt 2 and
                    // then MediaServiceType.fromValue(2). A non-numeric string throws
                    // NumberFormatException and turns the result into null.
                    recordSessionParams.setSession(MediaServiceType.fromValue(Integer.parseInt((String)jsonRecord.get("mediaservice"))));
                }
                if (jsonRecord.has("validtime"))
                {
                    recordSessionParams.setPhone((String)jsonRecord.get("validtime"));
                }
                if (jsonRecord.has("recordtelecomcode"))
                {
                    recordSessionParams.setRegion((String)jsonRecord.get("recordtelecomcode"));
                }
                if (jsonRecord.has("recordmediacode"))
                {
                    recordSessionParams.setChannel((String)jsonRecord.get("recordmediacode"));
                }
                if (jsonRecord.has("recorddefinition"))
                {
                    recordSessionParams.setDeviceId((String)jsonRecord.get("recorddefinition"));
                }
                recordInfoList.add(recordSessionParams);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception discards the partial list, so one bad record hides all records of that
            // program.
            recordInfoList = null;
        }
        
        return recordInfoList;
        
    }
    
    /**
     * 节目JSON 数据解析，如果解析成功，返回map总的json数据
     * 
     * @param strResponseJson
     *            服务器返回字符串
     * @param rtnList
     *            服务器返回的多个节目单对象
     */
    public static Map<String, Object> parseResponse(String strResponseJson, List<Map<String, Object>> rtnList)
    {
        // A null or empty input returns null without touching rtnList.
        if (StringUtils.isEmpty(strResponseJson))
        {
            Logger.warn(LOG_TAG, "strResponseJson is null");
            return null;
        }
        
        Logger.debug(LOG_TAG, "strResponseJson:" + strResponseJson);
        // The summary map holds only returncode (Integer), errormsg (String) and totalcount
        // (Integer), and PrevueTask casts these back with exactly those types.
        Map<String, Object> mapGlobalRtn = new HashMap<String, Object>();
        
        try
        {
            // Text that is not a JSON object, for example a bare array, makes the constructor
            // throw, which ends in the catch and a null return.
            JSONObject jsonobject = new JSONObject(strResponseJson);
            Logger.debug(LOG_TAG, "jsonobject:" + jsonobject);
            
            // returncode and errormsg must be present as JSON strings. A missing key throws
            // JSONException and a numeric value throws ClassCastException; both end in the catch
            // and a null return.
            int intReturnCode = Integer.parseInt((String)jsonobject.get("returncode"));
            mapGlobalRtn.put("returncode", intReturnCode);
            Logger.debug(LOG_TAG, "intReturnCode:" + intReturnCode);
            
            String strMsg = (String)jsonobject.get("errormsg");
            mapGlobalRtn.put("errormsg", strMsg);
            Logger.debug(LOG_TAG, "strMsg:" + strMsg);
            
            // On a non-zero code the summary map itself is appended to rtnList, so the list's only
            // new entry is a map of returncode, errormsg and a totalcount of 0, not a program map.
            if (0 != intReturnCode)
            {
                Logger.warn(LOG_TAG, "the json String is error.strMsg:" + strMsg);
                mapGlobalRtn.put("totalcount", 0);
                rtnList.add(mapGlobalRtn);
                return mapGlobalRtn;
            }
            
            // totalcount is parsed only when the return code is zero. It decides whether
            // prevueinfo is read at all, but it does not bound the loop.
            int totalcount = Integer.parseInt((String)jsonobject.get("totalcount"));
            mapGlobalRtn.put("totalcount", totalcount);
            Logger.debug(LOG_TAG, "totalcount: " + totalcount);
            
            // A zero or negative total, for example "-1", is stored as 0, and as in the error
            // branch the summary map is added to rtnList as its single entry.
            if (totalcount <= 0)
            {
                Logger.warn(LOG_TAG, "totalcount <= 0");
                mapGlobalRtn.put("totalcount", 0);
                rtnList.add(mapGlobalRtn);
                return mapGlobalRtn;
            }
            
            JSONArray jsonArrPrevue = new JSONArray();
            // getJSONArray throws when prevueinfo is missing or is not an array, so a zero return
            // code with a positive total but no prevueinfo returns null.
            jsonArrPrevue = jsonobject.getJSONArray("prevueinfo");
            
            // The array length, not totalcount, sets how many maps are appended: a totalcount of
            // "5" with two elements adds two maps and returns totalcount 5.
            int iPrevueLength = jsonArrPrevue.length();
            for (int i = 0; i < iPrevueLength; i++)
            {
                Map<String, Object> prevueMap = new HashMap<String, Object>();
                // putPrevueFields swallows its own exceptions, so a malformed element still
                // produces a map here, possibly a partial one.
                putPrevueFields(jsonArrPrevue.getJSONObject(i), prevueMap);
                
                // The record key is camelCase recordInfo, unlike the lower-case program keys. The
                // map gets it only when the element has it, and the stored list can be null.
                if (jsonArrPrevue.getJSONObject(i).has("recordInfo"))
                {
                    JSONArray recordInfo = new JSONArray();
                    recordInfo = jsonArrPrevue.getJSONObject(i).getJSONArray("recordInfo");
                    prevueMap.put("recordInfo", parseRecordInfos(recordInfo));
                }
                
                rtnList.add(prevueMap);
            }
        }
        catch (Exception e)
        {
            // If parsing fails after some maps were appended, those maps stay in rtnList while the
            // method returns null; only the return value, not the list, tells whether parsing
            // finished.
            e.printStackTrace();
            Logger.warn(LOG_TAG, "Failed to parse jason:" + strResponseJson);
            return null;
        }
        // Reached only on a zero return code with a positive total, so rtnList then gains program
        // maps only.
        return mapGlobalRtn;
    }
    
    /**
     * 把节目 JSON 中存在的字段写入 map
     * 
     * @param jsonobject
     * @param channelMap
     */
    private static void putPrevueFields(JSONObject jsonobject, Map<String, Object> channelMap)
    {
        // If either argument is null, the method logs and returns, leaving the map unchanged.
        if (null == jsonobject || null == channelMap)
        {
            Logger.warn(LOG_TAG, "jsonobject or programMap is null");
            return;
        }
        try
        {
            // Each known key is copied as a String under the same lower-case name. Absent keys are
            // simply not put, so fillFromMap later reads them as null.
            if (jsonobject.has("prevueid"))
            {
                channelMap.put("prevueid", (String)jsonobject.get("prevueid"));
            }
            
            if (jsonobject.has("prevuecode"))
            {
                channelMap.put("prevuecode", (String)jsonobject.get("prevuecode"));
            }
            
            if (jsonobject.has("prevuename"))
            {
                channelMap.put("prevuename", (String)jsonobject.get("prevuename"));
            }
            
            if (jsonobject.has("bocode"))
            {
                channelMap.put("bocode", (String)jsonobject.get("bocode"));
            }
            
            if (jsonobject.has("telecomcode"))
            {
                channelMap.put("telecomcode", (String)jsonobject.get("telecomcode"));
            }
            
            if (jsonobject.has("mediacode"))
            {
                channelMap.put("mediacode", (String)jsonobject.get("mediacode"));
            }
            
            if (jsonobject.has("channelcode"))
            {
                channelMap.put("channelcode", (String)jsonobject.get("channelcode"));
            }
            
            if (jsonobject.has("systemrecordenable"))
            {
                // Flag values such as systemrecordenable stay strings here; they are converted to
                // booleans only in fillFromMap.
                channelMap.put("systemrecordenable", (String)jsonobject.get("systemrecordenable"));
            }
            
            if (jsonobject.has("privaterecordenable"))
            {
                channelMap.put("privaterecordenable", (String)jsonobject.get("privaterecordenable"));
            }
            
            if (jsonobject.has("ishot"))
            {
                channelMap.put("ishot", (String)jsonobject.get("ishot"));
            }
            
            if (jsonobject.has("isarchive"))
            {
                channelMap.put("isarchive", (String)jsonobject.get("isarchive"));
            }
            
            if (jsonobject.has("hasprivaterecord"))
            {
                channelMap.put("hasprivaterecord", (String)jsonobject.get("hasprivaterecord"));
            }
            
            if (jsonobject.has("begintime"))
            {
                channelMap.put("begintime", (String)jsonobject.get("begintime"));
            }
            
            if (jsonobject.has("endtime"))
            {
                channelMap.put("endtime", (String)jsonobject.get("endtime"));
            }
            
            if (jsonobject.has("utcbegintime"))
            {
                channelMap.put("utcbegintime", (String)jsonobject.get("utcbegintime"));
            }
            
            if (jsonobject.has("utcendtime"))
            {
                channelMap.put("utcendtime", (String)jsonobject.get("utcendtime"));
            }
            
            if (jsonobject.has("savedays"))
            {
                channelMap.put("savedays", (String)jsonobject.get("savedays"));
            }
            
            if (jsonobject.has("seriesheadid"))
            {
                channelMap.put("seriesheadid", (String)jsonobject.get("seriesheadid"));
            }
            
            if (jsonobject.has("seriesname"))
            {
                channelMap.put("seriesname", (String)jsonobject.get("seriesname"));
            }
            
            if (jsonobject.has("seriesvolume"))
            {
                channelMap.put("seriesvolume", (String)jsonobject.get("seriesvolume"));
            }
            
            if (jsonobject.has("seriesnum"))
            {
                channelMap.put("seriesnum", (String)jsonobject.get("seriesnum"));
            }
            
            if (jsonobject.has("mediaservices"))
            {
                // mediaservices is also kept as a string; fillFromMap parses it to an int.
                channelMap.put("mediaservices", (String)jsonobject.get("mediaservices"));
            }
            
            if (jsonobject.has("description"))
            {
                channelMap.put("description", (String)jsonobject.get("description"));
            }
            
            if (jsonobject.has("createtime"))
            {
                channelMap.put("createtime", (String)jsonobject.get("createtime"));
            }
            
            if (jsonobject.has("actor"))
            {
                channelMap.put("actor", (String)jsonobject.get("actor"));
            }
            
            if (jsonobject.has("director"))
            {
                channelMap.put("director", (String)jsonobject.get("director"));
            }
            
            if (jsonobject.has("releasedate"))
            {
                channelMap.put("releasedate", (String)jsonobject.get("releasedate"));
            }
            
            if (jsonobject.has("writer"))
            {
                channelMap.put("writer", (String)jsonobject.get("writer"));
            }
            
            if (jsonobject.has("detaildescribed"))
            {
                channelMap.put("detaildescribed", (String)jsonobject.get("detaildescribed"));
            }
            
            if (jsonobject.has("istimeshift"))
            {
                channelMap.put("istimeshift", (String)jsonobject.get("istimeshift"));
            }
            
            if (jsonobject.has("isarchivemode"))
            {
                channelMap.put("isarchivemode", (String)jsonobject.get("isarchivemode"));
            }
            
            if (jsonobject.has("isprotection"))
            {
                channelMap.put("isprotection", (String)jsonobject.get("isprotection"));
            }
            
            if (jsonobject.has("closedcaption"))
            {
                channelMap.put("closedcaption", (String)jsonobject.get("closedcaption"));
            }
            
            if (jsonobject.has("timeshiftmode"))
            {
                channelMap.put("timeshiftmode", (String)jsonobject.get("timeshiftmode"));
            }
            
            if (jsonobject.has("archivemode"))
            {
                channelMap.put("archivemode", (String)jsonobject.get("archivemode"));
            }
            
            if (jsonobject.has("copyprotection"))
            {
                channelMap.put("copyprotection", (String)jsonobject.get("copyprotection"));
            }
            
            if (jsonobject.has("ratingid"))
            {
                channelMap.put("ratingid", (String)jsonobject.get("ratingid"));
            }
            
            if (jsonobject.has("language"))
            {
                channelMap.put("language", (String)jsonobject.get("language"));
            }
            
            if (jsonobject.has("audiolangs"))
            {
                channelMap.put("audiolangs", (String)jsonobject.get("audiolangs"));
            }
            
            if (jsonobject.has("releaseyear"))
            {
                channelMap.put("releaseyear", (String)jsonobject.get("releaseyear"));
            }
            
            if (jsonobject.has("playtype"))
            {
                channelMap.put("playtype", (String)jsonobject.get("playtype"));
            }
            
            if (jsonobject.has("programid"))
            {
                channelMap.put("programid", (String)jsonobject.get("programid"));
            }
            
            if (jsonobject.has("subtitles"))
            {
                channelMap.put("subtitles", (String)jsonobject.get("subtitles"));
            }
            
            if (jsonobject.has("programtype"))
            {
                channelMap.put("programtype", (String)jsonobject.get("programtype"));
            }
            
            if (jsonobject.has("programsource"))
            {
                channelMap.put("programsource", (String)jsonobject.get("programsource"));
            }
            
            if (jsonobject.has("dolby"))
            {
                channelMap.put("dolby", (String)jsonobject.get("dolby"));
            }
            
            if (jsonobject.has("tfflag"))
            {
                channelMap.put("tfflag", (String)jsonobject.get("tfflag"));
            }
            
            if (jsonobject.has("premiereorfinale"))
            {
                channelMap.put("premiereorfinale", (String)jsonobject.get("premiereorfinale"));
            }
            
            if (jsonobject.has("starrating"))
            {
                channelMap.put("starrating", (String)jsonobject.get("starrating"));
            }
            
            if (jsonobject.has("programdescription"))
            {
                channelMap.put("programdescription", (String)jsonobject.get("programdescription"));
            }
            
            if (jsonobject.has("programlanguage"))
            {
                channelMap.put("programlanguage", (String)jsonobject.get("programlanguage"));
            }
            
            if (jsonobject.has("bitrate"))
            {
                channelMap.put("bitrate", (String)jsonobject.get("bitrate"));
            }
            
            if (jsonobject.has("genre"))
            {
                channelMap.put("genre", (String)jsonobject.get("genre"));
            }
            
            if (jsonobject.has("subgenre"))
            {
                channelMap.put("subgenre", (String)jsonobject.get("subgenre"));
            }
            
            if (jsonobject.has("episodetitle"))
            {
                channelMap.put("episodetitle", (String)jsonobject.get("episodetitle"));
            }
            
            if (jsonobject.has("parentaladvisory"))
            {
                channelMap.put("parentaladvisory", (String)jsonobject.get("parentaladvisory"));
            }
            
            if (jsonobject.has("tvodmode"))
            {
                channelMap.put("tvodmode", (String)jsonobject.get("tvodmode"));
            }
            
            if (jsonobject.has("isreminded"))
            {
                channelMap.put("isreminded", (String)jsonobject.get("isreminded"));
            }
            
            if (jsonobject.has("npvrstate"))
            {
                channelMap.put("npvrstate", (String)jsonobject.get("npvrstate"));
            }
            
        }
        catch (Exception e)
        {
            // A non-string value, for example "ishot" as a JSON boolean, throws ClassCastException
            // at its cast. Keys checked before it are already in the map, later keys are skipped,
            // and the exception is not rethrown.
            e.printStackTrace();
        }
    }
    
    public void setRatingId(String ratingId)
    {
        this.ratingId = ratingId;
    }
    
    public void setLanguage(String language)
    {
        this.language = language;
    }
    
    public void setAudioLangs(String audioLangs)
    {
        this.audioLangs = audioLangs;
    }
    
    public void setReleaseYear(String releaseYear)
    {
        this.releaseYear = releaseYear;
    }
    
    public void setPlayType(String playType)
    {
        this.playType = playType;
    }
    
    public void setProgramId(String programId)
    {
        this.programId = programId;
    }
    
    public void setSubtitles(String subtitles)
    {
        this.subtitles = subtitles;
    }
    
    public void setProgramType(String programType)
    {
        this.programType = programType;
    }
    
    public void setProgramSource(String programSource)
    {
        this.programSource = programSource;
    }
    
    public void setDolby(String dolby)
    {
        this.dolby = dolby;
    }
    
    public void setTfFlag(String tfFlag)
    {
        this.tfFlag = tfFlag;
    }
    
    public void setPremiereOrFinale(String premiereOrFinale)
    {
        this.premiereOrFinale = premiereOrFinale;
    }
    
    public void setStarRating(String starRating)
    {
        this.starRating = starRating;
    }
    
    public void setProgramDescription(String programDescription)
    {
        this.programDescription = programDescription;
    }
    
    public void setProgramLanguage(String programLanguage)
    {
        this.programLanguage = programLanguage;
    }
    
    public void setBitRate(String bitRate)
    {
        this.bitRate = bitRate;
    }
    
    public void setGenre(String genre)
    {
        this.genre = genre;
    }
    
    public void setSubGenre(String subGenre)
    {
        this.subGenre = subGenre;
    }
    
    public void setEpisodeTitle(String episodeTitle)
    {
        this.episodeTitle = episodeTitle;
    }
    
    public void setParentalAdvisory(String parentalAdvisory)
    {
        this.parentalAdvisory = parentalAdvisory;
    }
    
    public void setTvodMode(String tvodMode)
    {
        this.tvodMode = tvodMode;
    }
    
    public void setNpvrState(String npvrState)
    {
        this.npvrState = npvrState;
    }
    
    public void setExtraFieldA(String extraFieldA)
    {
        this.extraFieldA = extraFieldA;
    }
    
    public void setExtraFieldB(String extraFieldB)
    {
        this.extraFieldB = extraFieldB;
    }
    
    /**
     * 获取预告Code
     */
    public String getPrevueCode()
    {
        // Null when the last map passed to fillFromMap had no prevuecode.
        return prevueCode;
    }
    
    /**
     * Accepts null, which fillFromMap passes when mediaservices is absent.
     */
    public void setMediaServices(MediaServiceType mediaServices)
    {
        this.mediaServices = mediaServices;
    }
    
    public void setPrevueId(String prevueId)
    {
        this.prevueId = prevueId;
    }
    
    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setRecordInfos(List<SessionParams> recordInfos)
    {
        this.recordInfos = recordInfos;
    }
    
    /**
     * 用节目 map 中的值填充各字段
     * 
     * @param prevueMap
     */
    public void fillFromMap(Map<String, Object> prevueMap)
    {
        // Every field below is overwritten on each call, so a key missing from the map resets its
        // field rather than keeping the earlier value; channelName, markFileName and the two extra
        // fields are not touched. A null map throws NullPointerException at this first lookup.
        setPrevueId((String)prevueMap.get("prevueid"));
        setPrevueCode((String)prevueMap.get("prevuecode"));
        setPrevueName((String)prevueMap.get("prevuename"));
        setBocode((String)prevueMap.get("bocode"));
        setTelecomCode((String)prevueMap.get("telecomcode"));
        setMediaCode((String)prevueMap.get("mediacode"));
        setChannelCode((String)prevueMap.get("channelcode"));
        // Flag strings go through ParseUtils.parseBoolean. The map values must be Strings or the
        // cast throws ClassCastException, and maps built by putPrevueFields meet that rule.
        setSystemRecordEnable(ParseUtils.parseBoolean((String)prevueMap.get("systemrecordenable")));
        setPrivateRecordEnable(ParseUtils.parseBoolean((String)prevueMap.get("privaterecordenable")));
        setIsHot(ParseUtils.parseBoolean((String)prevueMap.get("ishot")));
        setIsArchive(ParseUtils.parseBoolean((String)prevueMap.get("isarchive")));
        setHasPrivateRecord(ParseUtils.parseBoolean((String)prevueMap.get("hasprivaterecord")));
        setBeginTime((String)prevueMap.get("begintime"));
        setEndTime((String)prevueMap.get("endtime"));
        setUtcBeginTime((String)prevueMap.get("utcbegintime"));
        setUtcEndTime((String)prevueMap.get("utcendtime"));
        setSaveDays((String)prevueMap.get("savedays"));
        setSeriesHeadId((String)prevueMap.get("seriesheadid"));
        setSeriesName((String)prevueMap.get("seriesname"));
        setSeriesVolume((String)prevueMap.get("seriesvolume"));
        // The fields above are already set if the mediaservices parse below throws. A missing key
        // sets mediaServices to null; a non-numeric value throws NumberFormatException, and every
        // later field keeps its previous value.
        setSeriesNum((String)prevueMap.get("seriesnum"));
        // 采用服务器的
        String strMediaServices = (String)prevueMap.get("mediaservices");
        // For a stored value of "3" this calls MediaServiceType.fromValue(3); the ternary keeps a
        // missing key from ever reaching Integer.parseInt.
        setMediaServices(null == strMediaServices ? null : MediaServiceType.fromValue(Integer.parseInt(strMediaServices)));
        
        setDescription((String)prevueMap.get("description"));
        setCreateTime((String)prevueMap.get("createtime"));
        setActor((String)prevueMap.get("actor"));
        setDirector((String)prevueMap.get("director"));
        setReleaseDate((String)prevueMap.get("releasedate"));
        setWriter((String)prevueMap.get("writer"));
        setDetailDescribed((String)prevueMap.get("detaildescribed"));
        setIsTimeshift(ParseUtils.parseBoolean((String)prevueMap.get("istimeshift")));
        setIsArchiveMode(ParseUtils.parseBoolean((String)prevueMap.get("isarchivemode")));
        setIsProtection(ParseUtils.parseBoolean((String)prevueMap.get("isprotection")));
        setClosedCaption(ParseUtils.parseBoolean((String)prevueMap.get("closedcaption")));
        setTimeshiftMode((String)prevueMap.get("timeshiftmode"));
        setArchiveMode((String)prevueMap.get("archivemode"));
        setCopyProtection((String)prevueMap.get("copyprotection"));
        setRatingId((String)prevueMap.get("ratingid"));
        setLanguage((String)prevueMap.get("language"));
        setAudioLangs((String)prevueMap.get("audiolangs"));
        setReleaseYear((String)prevueMap.get("releaseyear"));
        setPlayType((String)prevueMap.get("playtype"));
        setProgramId((String)prevueMap.get("programid"));
        setSubtitles((String)prevueMap.get("subtitles"));
        setProgramType((String)prevueMap.get("programtype"));
        setProgramSource((String)prevueMap.get("programsource"));
        setDolby((String)prevueMap.get("dolby"));
        setTfFlag((String)prevueMap.get("tfflag"));
        setPremiereOrFinale((String)prevueMap.get("premiereorfinale"));
        setStarRating((String)prevueMap.get("starrating"));
        setProgramDescription((String)prevueMap.get("programdescription"));
        setProgramLanguage((String)prevueMap.get("programlanguage"));
        setBitRate((String)prevueMap.get("bitrate"));
        setGenre((String)prevueMap.get("genre"));
        setSubGenre((String)prevueMap.get("subgenre"));
        setEpisodeTitle((String)prevueMap.get("episodetitle"));
        setParentalAdvisory((String)prevueMap.get("parentaladvisory"));
        setTvodMode((String)prevueMap.get("tvodmode"));
        // isreminded follows the same string-to-boolean rule as the other flags.
        setIsReminded(ParseUtils.parseBoolean((String)prevueMap.get("isreminded")));
        setNpvrState((String)prevueMap.get("npvrstate"));
        // recordInfo is the only value that is not a String: it is the SessionParams list, or
        // null, that parseResponse put there. The cast is unchecked, so a list of another element
        // type fails only when one of its elements is read.
        setRecordInfos((List<SessionParams>)prevueMap.get("recordInfo"));
    }
    
    public void setSystemRecordEnable(boolean systemRecordEnable)
    {
        this.systemRecordEnable = systemRecordEnable;
    }
    
    /**
     * 获取预告名称
     */
    public String getPrevueName()
    {
        return prevueName;
    }
    
    /**
     * 设置预告code
     * 
     * @param prevueCode
     */
    public void setPrevueCode(String prevueCode)
    {
        this.prevueCode = prevueCode;
    }
    
    public void setPrivateRecordEnable(boolean privateRecordEnable)
    {
        this.privateRecordEnable = privateRecordEnable;
    }
    
    /**
     * Returns begintime exactly as the server sent it; nothing here parses or checks the time
     * format.
     */
    public String getBeginTime()
    {
        return beginTime;
    }
    
    public void setPrevueName(String prevueName)
    {
        this.prevueName = prevueName;
    }
    
    public void setIsHot(boolean isHot)
    {
        this.isHot = isHot;
    }
    
    public String getEndTime()
    {
        return endTime;
    }
    
    public void setBocode(String bocode)
    {
        this.bocode = bocode;
    }
    
    public void setIsArchive(boolean isArchive)
    {
        this.isArchive = isArchive;
    }
    
    public String getExtraFieldA()
    {
        return extraFieldA;
    }
    
    public void setTelecomCode(String telecomCode)
    {
        this.telecomCode = telecomCode;
    }
    
    public void setHasPrivateRecord(boolean hasPrivateRecord)
    {
        this.hasPrivateRecord = hasPrivateRecord;
    }
    
    public String getExtraFieldB()
    {
        return extraFieldB;
    }
    
    public void setMediaCode(String mediaCode)
    {
        this.mediaCode = mediaCode;
    }
    
    public void setIsTimeshift(boolean isTimeshift)
    {
        this.isTimeshift = isTimeshift;
    }
    
    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    /**
     * channelName and markFileName are set only through these two setters; fillFromMap and
     * parseResponse never write them.
     */
    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    public void setMarkFileName(String markFileName)
    {
        this.markFileName = markFileName;
    }
    
    public void setIsArchiveMode(boolean isArchiveMode)
    {
        this.isArchiveMode = isArchiveMode;
    }
    
    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }
    
    public void setIsProtection(boolean isProtection)
    {
        this.isProtection = isProtection;
    }
    
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    public void setClosedCaption(boolean closedCaption)
    {
        this.closedCaption = closedCaption;
    }
    
    public void setUtcBeginTime(String utcBeginTime)
    {
        this.utcBeginTime = utcBeginTime;
    }
    
    public void setIsReminded(boolean isReminded)
    {
        this.isReminded = isReminded;
    }
    
    public void setUtcEndTime(String UtcEndTime)
    {
        this.utcEndTime = UtcEndTime;
    }
    
    public void setSaveDays(String saveDays)
    {
        this.saveDays = saveDays;
    }
    
    public void setSeriesHeadId(String seriesHeadId)
    {
        this.seriesHeadId = seriesHeadId;
    }
    
    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }
    
    public void setSeriesVolume(String seriesVolume)
    {
        this.seriesVolume = seriesVolume;
    }
    
    public void setSeriesNum(String seriesNum)
    {
        this.seriesNum = seriesNum;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }
    
    public void setActor(String actor)
    {
        this.actor = actor;
    }
    
    public void setDirector(String director)
    {
        this.director = director;
    }
    
    public void setReleaseDate(String releaseDate)
    {
        this.releaseDate = releaseDate;
    }
    
    public void setWriter(String writer)
    {
        this.writer = writer;
    }
    
    public void setDetailDescribed(String detailDescribed)
    {
        this.detailDescribed = detailDescribed;
    }
    
    public void setTimeshiftMode(String timeshiftMode)
    {
        this.timeshiftMode = timeshiftMode;
    }
    
    /**
     * archiveMode holds the archivemode string, while isArchiveMode and isArchive come from their
     * own keys, and nothing here keeps them consistent.
     */
    public void setArchiveMode(String archiveMode)
    {
        this.archiveMode = archiveMode;
    }
    
    /**
     * The copyprotection string is stored separately from the isProtection boolean, which comes
     * from the isprotection key, so the two can differ.
     */
    public void setCopyProtection(String copyProtection)
    {
        this.copyProtection = copyProtection;
    }
}
