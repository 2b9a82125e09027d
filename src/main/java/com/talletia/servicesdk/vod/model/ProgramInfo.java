/*
 * Builds a program record from a map with lowercase keys and derives poster addresses from its
 * semicolon-separated poster list. The constructor copies each key it knows through
 * StringUtils.valueOf into the matching setter. buildPosterUrl reads the stored poster list at
 * call time, so no further setup is needed before posters are asked for. The keys have the same
 * lowercase form as those SearchVodList.toProgramMap writes, such as contentcode, programname and
 * columncode.
 */
package com.talletia.servicesdk.vod.model;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.servicesdk.types.PosterType;

import java.util.Map;

/**
 * 点播节目信息类，该类封装了点播节目信息并提供了相应方法操作这些参数。
 */
public class ProgramInfo
{
    /**
     * 运营商编码
     */
    private String boCode = "";

    /**
     * 内容提供商编号
     */
    private String cpCode = "";

    /**
     * 内容提供商名称
     */
    private String cpName = "";

    /**
     * 语言类型
     */
    private String langType = "";

    /**
     * 内容编码服务的类型
     */
    private String mediaServices = "";

    /**
     * 节目编码
     */
    private String programCode = "";

    /**
     * 所属连续剧的编码
     */
    private String seriesProgramCode = "";

    /**
     * 节目的主分类编码
     */
    private String columnCode = "";

    /**
     * 节目的主分类名称
     */
    private String columnName = "";

    /**
     * 内容类型
     */
    private String contentType = "";

    /**
     * 内容编码
     */
    private String contentCode = "";

    /**
     * 内容名称
     */
    private String contentName = "";

    /**
     * 节目海报文件列表
     */
    private String posterFileList = "";

    /**
     * 热度排名
     */
    private String hotRank = "";

    /**
     * 上线时间
     */
    private String onlineTime = "";

    /**
     * 预留
     */
    private String reserved = "";

    /**
     * 节目名称
     */
    private String programName = "";

    /**
     * 源Map中获取参数填充本类参数
     * 
     * @param source Map<String, Object>
     */
    public ProgramInfo(Map<String, Object> source)
    {
        // source must not be null, as fillFrom calls get on it for each key.
        fillFrom(source);
    }

    /**
     * Each value goes through StringUtils.valueOf before reaching its setter, so map values of any
     * type are accepted. Keys the map lacks are still looked up, and whatever valueOf yields for
     * them replaces the "" default.
     */
    private void fillFrom(Map<String, Object> source)
    {
        // If the map comes from SearchVodList.toProgramMap, then bocode, langtype,
        // seriesprogramcode, columnname, contenttype, contentname, hotrank and onlinetime are not
        // among its keys and are read as missing.
        setBoCode(StringUtils.valueOf(source.get("bocode")));
        setCpCode(StringUtils.valueOf(source.get("cpcode")));
        setCpName(StringUtils.valueOf(source.get("cpname")));
        setLangType(StringUtils.valueOf(source.get("langtype")));
        setMediaServices(StringUtils.valueOf(source.get("mediaservices")));
        setProgramCode(StringUtils.valueOf(source.get("programcode")));
        setSeriesProgramCode(StringUtils
                .valueOf(source.get("seriesprogramcode")));
        setColumnCode(StringUtils.valueOf(source.get("columncode")));
        setColumnName(StringUtils.valueOf(source.get("columnname")));
        setContentType(StringUtils.valueOf(source.get("contenttype")));
        setContentCode(StringUtils.valueOf(source.get("contentcode")));
        setContentName(StringUtils.valueOf(source.get("contentname")));
        setPosterFileList(StringUtils.valueOf(source.get("posterfilelist")));
        setHotRank(StringUtils.valueOf(source.get("hotrank")));
        setOnlineTime(StringUtils.valueOf(source.get("onlinetime")));
        // Program name and content name come from separate keys, programname and contentname, so
        // the two fields can differ.
        setProgramName(StringUtils.valueOf(source.get("programname")));
    }

    /**
     * 获取节目编码
     * 
     * @return String
     */
    public String getProgramCode()
    {
        return programCode;
    }

    /**
     * 根据海报类型获取海报地址
     * 
     * @param posterType PosterType
     * @return String
     */
    public String buildPosterUrl(PosterType posterType)
    {
        // Starts as the empty string, which is also the result whenever no poster file name is
        // found.
        String posterUrl = "";
        String posterFileListValue = posterFileList;
        // An empty poster list skips the segment lookup entirely.
        if (!StringUtils.isEmpty(posterFileListValue))
        {
            // 从分号分隔的海报列表中取出对应的海报文件名
            String posterFileName = StringUtils.findSegment(posterFileListValue, ";",
                    posterType.getValue());
            // posterType.getValue() picks which semicolon-separated segment findSegment returns;
            // an empty segment leaves the result empty.
            if (!StringUtils.isEmpty(posterFileName))
            {
                String prefix = StringUtils.isEmpty("") || "".equals("null")
                        ? "../images/poster/" : posterUrl;
                // The file name is appended to the normalized prefix, so the result is a relative
                // path when the prefix is the "../images/poster/" default.
                posterUrl = StringUtils.normalize(prefix).concat(posterFileName);
            }
        }
        // Never null: each path that returns gives either the built address or the empty string.
        return posterUrl;
    }

    /**
     * 设置运营商编码
     * 
     * @param boCode String
     */
    public void setBoCode(String boCode)
    {
        this.boCode = boCode;
    }

    /**
     * 获取节目的主分类编码
     * 
     * @return String
     */
    public String getColumnCode()
    {
        return columnCode;
    }

    /**
     * 设置内容提供商编号
     * 
     * @param cpCode String
     */
    public void setCpCode(String cpCode)
    {
        this.cpCode = cpCode;
    }

    /**
     * 获取内容类型
     * 
     * @return String
     */
    public String getContentType()
    {
        return contentType;
    }

    /**
     * 设置内容提供商名称
     * 
     * @param cpName String
     */
    public void setCpName(String cpName)
    {
        this.cpName = cpName;
    }

    /**
     * 获取内容编码
     * 
     * @return String
     */
    public String getContentCode()
    {
        return contentCode;
    }

    /**
     * 设置语言类型
     * 
     * @param langType String
     */
    public void setLangType(String langType)
    {
        this.langType = langType;
    }

    /**
     * 获取节目名称
     * 
     * @return String
     */
    public String getProgramName()
    {
        return programName;
    }

    /**
     * 设置内容编码服务的类型
     * 
     * @param mediaServices String
     */
    public void setMediaServices(String mediaServices)
    {
        this.mediaServices = mediaServices;
    }

    /**
     * 设置节目编码
     * 
     * @param programCode String
     */
    public void setProgramCode(String programCode)
    {
        this.programCode = programCode;
    }

    /**
     * 设置连续剧编码
     * 
     * @param seriesProgramCode String
     */
    public void setSeriesProgramCode(String seriesProgramCode)
    {
        this.seriesProgramCode = seriesProgramCode;
    }

    /**
     * 设置节目的主分类编码
     * 
     * @param columnCode String
     */
    public void setColumnCode(String columnCode)
    {
        this.columnCode = columnCode;
    }

    /**
     * 设置节目的主分类名称
     * 
     * @param columnName String
     */
    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    /**
     * 设置内容类型
     * 
     * @param contentType String
     */
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    /**
     * 设置内容编码
     * 
     * @param contentCode String
     */
    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }

    /**
     * 设置内容名称
     * 
     * @param contentName String
     */
    public void setContentName(String contentName)
    {
        this.contentName = contentName;
    }

    /**
     * 设置海报文件列表
     * 
     * @param posterFileList String
     */
    public void setPosterFileList(String posterFileList)
    {
        // buildPosterUrl reads this value when it is called, so changing it changes later poster
        // addresses.
        this.posterFileList = posterFileList;
    }

    /**
     * 设置热度排名
     * 
     * @param hotRank String
     */
    public void setHotRank(String hotRank)
    {
        this.hotRank = hotRank;
    }

    /**
     * 设置上线时间
     * 
     * @param onlineTime String
     */
    public void setOnlineTime(String onlineTime)
    {
        this.onlineTime = onlineTime;
    }

    /**
     * 设置节目名称
     * 
     * @param programName String
     */
    public void setProgramName(String programName)
    {
        this.programName = programName;
    }
}
