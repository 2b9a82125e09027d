package com.talletia.servicesdk.program;

/**
 * Holds the detail fields of one program. Each setter stores its argument as given, so a field
 * reads as an empty string until set but becomes null if a setter is passed null.
 */
public class ProgramDetail
{
    /**
     * Every field starts as "" so a field no setter has touched never holds null.
     */
    private String contentCode = "";
    
    private String contentName = "";
    
    private String channelCode = "";
    
    private String channelName = "";
    
    /**
     * Times are kept as strings with no parsing or validation. startTime and endTime sit beside
     * separate UTC fields, and nothing here keeps the two pairs consistent.
     */
    private String startTime = "";
    
    private String endTime = "";
    
    private String ratingId = "";
    
    private String mediaCode = "";
    
    private String bitRate = "";
    
    private String seriesNum = "";
    
    private String actor = "";
    
    private String utcStartTime = "";
    
    private String utcEndTime = "";
    
    private String seriesName = "";
    
    /**
     * mediaServices and mediaService are separate fields with separate setters; setting one leaves
     * the other unchanged.
     */
    private String mediaServices = "";
    
    private String mediaService = "";
    
    private String markFileName = "";
    
    private String releaseYear = "";
    
    private String prevueCode = "";
    
    private String director = "";
    
    private String validTime = "";
    
    private String recordDefinition = "";
    
    /**
     * userMixNum, duration and releaseYear hold numbers as strings; no range or format check is
     * applied here.
     */
    private String userMixNum = "";
    
    private String duration = "";
    
    /**
     * description and title are package-private rather than private, so other classes in this
     * package can read or write them without the setters.
     */
    String description = "";
    
    String title = "";
    
    private String tag = "";
    
    private String category = "";
    
    private String language = "";

    /**
     * tag, category and language have no javadoc but behave like the other setters: a plain
     * assignment that accepts null.
     */
    public void setTag(String tag)
    {
        this.tag = tag;
    }
    
    public void setCategory(String category)
    {
        this.category = category;
    }
    
    public void setLanguage(String language)
    {
        this.language = language;
    }
    
    /**
     * @param contentCode
     *            the contentCode to set
     */
    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }
    
    /**
     * @param contentName
     *            the contentName to set
     */
    public void setContentName(String contentName)
    {
        this.contentName = contentName;
    }
    
    /**
     * @param channelCode
     *            the channelCode to set
     */
    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }
    
    /**
     * @param channelName
     *            the channelName to set
     */
    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }
    
    /**
     * @param startTime
     *            the startTime to set
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
    
    /**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    /**
     * @param ratingId
     *            the ratingId to set
     */
    public void setRatingId(String ratingId)
    {
        this.ratingId = ratingId;
    }
    
    /**
     * @param mediaCode
     *            the mediaCode to set
     */
    public void setMediaCode(String mediaCode)
    {
        this.mediaCode = mediaCode;
    }
    
    /**
     * @param bitRate
     *            the bitRate to set
     */
    public void setBitRate(String bitRate)
    {
        this.bitRate = bitRate;
    }
    
    /**
     * @param seriesNum
     *            the seriesNum to set
     */
    public void setSeriesNum(String seriesNum)
    {
        this.seriesNum = seriesNum;
    }
    
    /**
     * @param actor
     *            the actor to set
     */
    public void setActor(String actor)
    {
        this.actor = actor;
    }
    
    /**
     * @param utcStartTime
     *            the utcStartTime to set
     */
    public void setUtcStartTime(String utcStartTime)
    {
        this.utcStartTime = utcStartTime;
    }
    
    /**
     * @param utcEndTime
     *            the utcEndTime to set
     */
    public void setUtcEndTime(String utcEndTime)
    {
        this.utcEndTime = utcEndTime;
    }
    
    /**
     * @param seriesName
     *            the seriesName to set
     */
    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }
    
    /**
     * @param mediaServices
     *            the mediaServices to set
     */
    public void setMediaServices(String mediaServices)
    {
        this.mediaServices = mediaServices;
    }
    
    /**
     * @param mediaService
     *            the mediaService to set
     */
    public void setMediaService(String mediaService)
    {
        this.mediaService = mediaService;
    }
    
    /**
     * @param markFileName
     *            the markFileName to set
     */
    public void setMarkFileName(String markFileName)
    {
        this.markFileName = markFileName;
    }
    
    /**
     * @param releaseYear
     *            the releaseYear to set
     */
    public void setReleaseYear(String releaseYear)
    {
        this.releaseYear = releaseYear;
    }
    
    /**
     * @param prevueCode
     *            the prevueCode to set
     */
    public void setPrevueCode(String prevueCode)
    {
        this.prevueCode = prevueCode;
    }
    
    /**
     * @param director
     *            the director to set
     */
    public void setDirector(String director)
    {
        this.director = director;
    }
    
    /**
     * @param validTime
     *            the validTime to set
     */
    public void setValidTime(String validTime)
    {
        this.validTime = validTime;
    }
    
    /**
     * @param recordDefinition
     *            the recordDefinition to set
     */
    public void setRecordDefinition(String recordDefinition)
    {
        this.recordDefinition = recordDefinition;
    }
    
    /**
     * @param userMixNum
     *            the userMixNum to set
     */
    public void setUserMixNum(String userMixNum)
    {
        this.userMixNum = userMixNum;
    }
    
    /**
     * @param duration
     *            the duration to set
     */
    public void setDuration(String duration)
    {
        this.duration = duration;
    }
    
    /**
     * 设置description
     *
     * @param description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title)
    {
        this.title = title;
    }
    
}
