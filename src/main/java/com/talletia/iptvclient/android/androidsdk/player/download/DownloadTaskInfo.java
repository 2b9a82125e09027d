/*
 * Serializable state of one download task: a status code, progress, size, local path, task name
 * and URL, each held in a plain field with accessors.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import java.io.Serializable;

//下载任务对象
public class DownloadTaskInfo implements Serializable {
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 获取文件下载状态
     */
    public int getState() {
        return state;
    }

    private int progress;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * An int, so values above Integer.MAX_VALUE cannot be stored, and the setter does no range
     * check.
     */
    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The class offers a getter for this field but no setter.
     */
    private String taskName;

    public String getTaskName() {
        return taskName;
    }

    /**
     * Only a setter is provided for this field.
     */
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
