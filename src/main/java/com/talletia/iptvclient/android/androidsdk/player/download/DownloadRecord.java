/*
 * Serializable holder for the details of one download: task name, address, local path, progress,
 * state, speed, start and end times, and channel, program, content and service identifiers.
 * Callers fill it through setters, and only name, progress, state, speed and path can be read back
 * through getters. It has no logic, so nothing checks ranges or consistency between fields.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import java.io.Serializable;
import java.util.Date;

/**
 * 文件下载记录
 */
public class DownloadRecord implements Serializable {
    private String name;//任务名称
    private String url;//下载地址
    /**
     * No range is enforced; setProgress stores any int exactly as given.
     */
    private int progress;//进度
    /**
     * Plain int with no constants defined here; its meaning is fixed by the callers that set and
     * read it.
     */
    private int state;//状态
    private int speed;//速度
    /**
     * The setters store the caller's Date reference without copying it, so a later change to that
     * Date object also shows up in this record.
     */
    private Date startTime;//开始下载时间
    private Date endTime;//结束下载时间

    public String getName() {
        return name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * instance field like the rest.
     */
    private String path;//本地存放路径

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 获取下载速度
     */
    public int getSpeed() {
        // Returns the stored int unchanged; any unit or averaging is up to the code that calls
        // setSpeed.
        return speed;
    }

    private String channel;

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    private String programName;
    private String fileName;

    private String tag;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private String sourceUrl;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    private String contentId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    private String serviceId;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
