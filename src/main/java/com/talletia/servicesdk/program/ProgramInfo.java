/*
 * Holds one program's content, channel, timing, rating and media attributes as strings, plus an
 * enabled flag, with getters and setters that store and return values unchanged. The fields are
 * package-visible, so code in the same package can also read or write them without the accessors.
 */
package com.talletia.servicesdk.program;

public class ProgramInfo
{
    /**
     * Unlike the fields in ProgramDetail, none of these strings has an initial value, so each
     * string getter returns null until its setter has been called.
     */
    String contentCode;
    
    String contentName;
    
    String channelCode;
    
    String channelName;
    
    String beginTime;
    
    String endTime;
    
    String ratingId;
    
    String mediaCode;
    
    String bitRate;
    
    /**
     * Defaults to false until setEnabled is called.
     */
    boolean enabled;
    
    public String getContentCode()
    {
        return contentCode;
    }
    
    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }
    
    public String getContentName()
    {
        return contentName;
    }
    
    public void setContentName(String contentName)
    {
        this.contentName = contentName;
    }
    
    public String getChannelCode()
    {
        return channelCode;
    }
    
    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }
    
    public String getChannelName()
    {
        return channelName;
    }
    
    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }
    
    public String getBeginTime()
    {
        return beginTime;
    }
    
    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }
    
    public String getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    public String getRatingId()
    {
        return ratingId;
    }
    
    public void setRatingId(String ratingId)
    {
        this.ratingId = ratingId;
    }
    
    public String getMediaCode()
    {
        return mediaCode;
    }
    
    public void setMediaCode(String mediaCode)
    {
        this.mediaCode = mediaCode;
    }
    
    public String getBitRate()
    {
        return bitRate;
    }
    
    public void setBitRate(String bitRate)
    {
        this.bitRate = bitRate;
    }
    
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
}
