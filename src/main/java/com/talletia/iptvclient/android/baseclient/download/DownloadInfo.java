/*
 * Holds the metadata and progress of one download as a plain mutable bean. It has twenty private
 * fields, each read and written only through its own getter and setter. No setter checks its
 * input, so null strings, null dates and negative sizes are stored as given. Every field is a
 * String, int or Date, so a whole instance can go through Java serialization.
 */
package com.talletia.iptvclient.android.baseclient.download;

import java.io.Serializable;
import java.util.Date;

public class DownloadInfo implements Serializable {

    /**
     * No uniqueness is enforced here, so two instances may carry the same task id.
     */
    private String taskId;
    private String name;
    private String subtitle;
    private String tag;
    private String code;
    private String imageUrl;
    private String iconUrl;
    private String category;
    private String description;
    private String downloadUrl;
    private String remark;
    /**
     * Both sizes are independent int counters in whatever unit callers use; nothing keeps
     * downloadedSize at or below totalSize, and an int tops out at 2,147,483,647.
     */
    private int totalSize;
    private int downloadedSize;
    /**
     * Either time stays null until set; the Date reference is stored and returned as is, so
     * changing a Date obtained from a getter changes this object's state too.
     */
    private Date startTime;
    private Date endTime;
    private String filePath;
    private String drmPath;
    private String saveDir;
    private String programName;
    /**
     * Status is a bare int with no validation; the values it takes are chosen by callers.
     */
    private int status;

    public String getTaskId() {
        return taskId;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getName() {
        return name;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setDrmPath(String drmPath) {
        this.drmPath = drmPath;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public int getStatus() {
        return status;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDrmPath() {
        return drmPath;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProgramName() {
        return programName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCode() {
        return code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }

}
