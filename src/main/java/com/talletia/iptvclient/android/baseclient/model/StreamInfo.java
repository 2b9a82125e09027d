/*
 * Extends ShareInfo with stream and schedule fields. Schedule values are stored in the stream
 * fields, so getters from both groups read the same fields; channelName, channelCode and
 * programCode are the only schedule values with fields of their own, and posters go into the
 * inherited imageUrl.
 */
package com.talletia.iptvclient.android.baseclient.model;

public class StreamInfo extends ShareInfo {

    String channelName;
    String channelCode;
    String programCode;

    String sourceId;
    String resolution;
    String bitrate;
    String format;
    String audioTrack;
    String subtitle2;
    String rate;
    String drmType;
    String expireTime;
    String tag;
    String codec;

    /**
     * rate is read by getRate, getId, getContentId and getProgramId, and written only by setRate.
     */
    public String getRate() {
        return rate;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getAudioTrack() {
        return audioTrack;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * getSubtitle returns subtitle2, set by setSubtitle2, not the subtitle inherited from
     * ShareInfo that setSubtitle writes; getFileStatus reads subtitle2 too.
     */
    public String getSubtitle() {
        return subtitle2;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDrmType() {
        return drmType;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setAudioTrack(String audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void setSubtitle2(String subtitle) {
        this.subtitle2 = subtitle;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    // The schedule's names for the fields above: each reads and writes the field that the
    // schedule reply's key is stored in, e.g. acara in sourceId and start_time in bitrate.

    public String getId() {
        return rate;
    }

    public String getContentId() {
        return rate;
    }

    public String getProgramId() {
        return rate;
    }

    public String getProgramName() {
        return sourceId;
    }

    /**
     * setPrevueName writes drmType, which getDrmType reads.
     */
    public void setPrevueName(String value) {
        this.drmType = value;
    }

    public String getFileStatus() {
        return subtitle2;
    }

    /**
     * Begin time lives in bitrate: setStartTime and setBitrate write it, getBeginTime and
     * getBitrate read it.
     */
    public String getBeginTime() {
        return bitrate;
    }

    public void setStartTime(String value) {
        this.bitrate = value;
    }

    /**
     * End time lives in audioTrack: setEndTime and setAudioTrack write it, getEndTime and
     * getAudioTrack read it.
     */
    public String getEndTime() {
        return audioTrack;
    }

    public void setEndTime(String value) {
        this.audioTrack = value;
    }

    public String getImagePath() {
        return imageUrl;
    }

    public void setPosterImage(String value) {
        this.imageUrl = value;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String value) {
        this.channelName = value;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String value) {
        this.channelCode = value;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String value) {
        this.programCode = value;
    }
}
