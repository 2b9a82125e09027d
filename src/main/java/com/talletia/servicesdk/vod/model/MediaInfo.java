/*
 * Collects the address, service type and display details of a playable item, through setters only,
 * since this class has no getters. The one conversion is setServiceType, which turns a string code
 * into a MediaServiceType constant.
 */
package com.talletia.servicesdk.vod.model;

import com.talletia.servicesdk.types.MediaServiceType;

/**
 * 本类封装了设置节目服务类型的相关参数，并实现相关属性的设置方法。
 */
public class MediaInfo
{
    private String url;

    /**
     * Null until setServiceType is called, and reset to null by any code it does not recognize.
     */
    private MediaServiceType serviceType;

    private String title;

    private String posterUrl;

    private String duration;

    private String bitrate;

    private String resolution;

    private String language;

    private String subtitle;

    private String audioTrack;

    private String startTime;

    private String endTime;

    /**
     * 设置节目的媒体服务地址
     * 
     * @param url String
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * 设置媒体服务的类型标识
     * 
     * @param type String
     */
    public void setServiceType(String type)
    {
        // type must not be null, because equals is called on it. Exactly four codes are
        // recognized: "1" gives RTSP, "2" HLS, "4" SILVERLIGHT and "8" ADOBE. The comparison is
        // exact, so " 1" or "01" fall through.
        if (type.equals("1"))
        {
            this.serviceType = MediaServiceType.TYPE_MEDIASERVICE_RTSP;
        }
        else if (type.equals("2"))
        {
            this.serviceType = MediaServiceType.TYPE_MEDIASERVICE_HLS;
        }
        else if (type.equals("4"))
        {
            this.serviceType = MediaServiceType.TYPE_MEDIASERVICE_SILVERLIGHT;
        }
        else if (type.equals("8"))
        {
            this.serviceType = MediaServiceType.TYPE_MEDIASERVICE_ADOBE;
        }
        else
        {
            // Any other code, such as "3", clears a type set earlier instead of keeping it.
            this.serviceType = null;
        }
    }

    /**
     * 设置点播节目名称
     * 
     * @param title String
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * 设置点播节目海报的URL地址
     * 
     * @param posterUrl String
     */
    public void setPosterUrl(String posterUrl)
    {
        this.posterUrl = posterUrl;
    }

    /**
     * 设置节目播放时长
     * 
     * @param duration String
     */
    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    /**
     * 设置节目编码率
     * 
     * @param bitrate String
     */
    public void setBitrate(String bitrate)
    {
        this.bitrate = bitrate;
    }

    /**
     * 设置节目的分辨率
     * 
     * @param resolution String
     */
    public void setResolution(String resolution)
    {
        this.resolution = resolution;
    }

    /**
     * 设置节目语言
     * 
     * @param language String
     */
    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * 设置节目字幕语言
     * 
     * @param subtitle String
     */
    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    /**
     * 设置音轨信息
     * 
     * @param audioTrack String
     */
    public void setAudioTrack(String audioTrack)
    {
        this.audioTrack = audioTrack;
    }

    /**
     * 设置节目的开始时间
     * 
     * @param startTime String
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * 设置节目的结束时间
     * 
     * @param endTime String
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
}
