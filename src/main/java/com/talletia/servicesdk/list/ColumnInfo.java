package com.talletia.servicesdk.list;

import com.talletia.servicesdk.types.ContentType2;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 栏目信息
 */
public class ColumnInfo {
    /**
     * Server values are kept as raw text. vodCount, for example, is not parsed to a number.
     */
    private String boCode, channelCode, columnCode, telecomCode, parentCode, columnName, description, customPrice, advertised, normalPoster,
            smallPoster, bigPoster, iconPoster, titlePoster, advertisementPoster, sketchPoster, bgPoster, otherPoster1, otherPoster2, otherPoster3, otherPoster4,
            status, mediaCode, vodCount, sortName;
    private ContentType2 type;
    /**
     * The boolean flags are decoded from their string form by ParseUtils.parseFlag in populate.
     */
    private boolean hasPoster;
    private boolean subExist;
    private boolean hidden;

    /**
     * @return the field names
     */
    public static List<String> getFieldNames() {
        List<String> fields = new ArrayList<String>();
        fields.add("returncode");
        fields.add("errormsg");
        fields.add("totalcount");
        fields.add("columncode");
        fields.add("parentcode");
        fields.add("columnname");
        fields.add("description");
        fields.add("subexist");
        fields.add("columntype");
        fields.add("hasposter");
        fields.add("customprice");
        fields.add("status");
        fields.add("telecomcode");
        fields.add("mediacode");
        fields.add("bocode");
        fields.add("advertised");
        fields.add("normalposter");
        fields.add("smallposter");
        fields.add("bigposter");
        fields.add("iconposter");
        fields.add("titleposter");
        fields.add("advertisementposter");
        fields.add("sketchposter");
        fields.add("bgposter");
        fields.add("otherposter1");
        fields.add("otherposter2");
        fields.add("otherposter3");
        fields.add("otherposter4");
        fields.add("ishidden");
        fields.add("vodcount");
        fields.add("sortname");
        fields.add("channelcode");
        return fields;
    }

    /**
     * Takes its state wholly from the record. A null map throws NullPointerException on the first
     * lookup.
     */
    public ColumnInfo(Map<String, Object> data) {
        this.populate(data);
    }

    /**
     * @param code
     *            the columnCode to set
     */
    public void setColumnCode(String code) {
        this.columnCode = code;
    }

    public void setType(ContentType2 type) {
        this.type = type;
    }

    /**
     * Every field is overwritten. A key absent from the map sets its String field to null and
     * leaves the flag to whatever parseFlag returns for null. Values are cast to String, so a
     * non-String value throws ClassCastException partway through, leaving earlier fields already
     * replaced.
     */
    public void populate(Map<String, Object> data) {
        this.setColumnCode((String)data.get("columncode"));

        this.setParentCode((String)data.get("parentcode"));
        this.setColumnName((String)data.get("columnname"));
        this.setDescription((String)data.get("description"));
        this.setSubExist(ParseUtils.parseFlag((String)data.get("subexist")));
        this.setColumnName((String)data.get("columnname"));
        this.setColumnName((String)data.get("columnname"));
        String ct = (String)data.get("columntype");
        // A missing or non-numeric columntype falls back to 0 before ContentType2.fromValue.
        int columnType = 0;
        try {
            columnType = Integer.valueOf(ct);
        } catch (Exception e) {
        }
        this.setType(ContentType2.fromValue(columnType));

        this.setHasPoster(ParseUtils.parseFlag((String)data.get("hasposter")));
        this.setCustomPrice((String)data.get("customprice"));
        this.setStatus((String)data.get("status"));
        this.setTelecomCode((String)data.get("telecomcode"));
        this.setMediaCode((String)data.get("mediacode"));
        this.setBoCode((String)data.get("bocode"));
        this.setAdvertised((String)data.get("advertised"));
        this.setNormalPoster((String)data.get("normalposter"));
        this.setSmallPoster((String)data.get("smallposter"));
        this.bigPoster = (String)data.get("bigposter");
        this.setIconPoster((String)data.get("iconposter"));
        this.setTitlePoster((String)data.get("titleposter"));
        this.setAdvertisementPoster((String)data.get("advertisementposter"));
        this.setSketchPoster((String)data.get("sketchposter"));
        this.setBgPoster((String)data.get("bgposter"));
        this.setOtherPoster1((String)data.get("otherposter1"));
        this.setOtherPoster2((String)data.get("otherposter2"));
        this.setOtherPoster3((String)data.get("otherposter3"));
        this.setOtherPoster4((String)data.get("otherposter4"));
        this.setHidden(ParseUtils.parseFlag((String)data.get("ishidden")));
        this.setVodCount((String)data.get("vodcount"));
        this.setSortName((String)data.get("sortname"));
        this.setChannelCode((String)data.get("channelcode"));

    }

    /**
     * @param subExist
     *            the subExist to set
     */
    public void setSubExist(boolean subExist) {
        this.subExist = subExist;
    }

    public String getColumnCode() {
        return columnCode;
    }

    /**
     * @param parentCode
     *            the parentCode to set
     */
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * @param hasPoster
     *            the hasPoster to set
     */
    public void setHasPoster(boolean hasPoster) {
        this.hasPoster = hasPoster;
    }

    /**
     * @return the columnName
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * @param columnName
     *            the columnName to set
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * @param hidden
     *            the hidden to set
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param customPrice
     *            the customPrice to set
     */
    public void setCustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param telecomCode
     *            the telecomCode to set
     */
    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    /**
     * @param mediaCode
     *            the mediaCode to set
     */
    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    /**
     * @param boCode
     *            the boCode to set
     */
    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    /**
     * @param advertised
     *            the advertised to set
     */
    public void setAdvertised(String advertised) {
        this.advertised = advertised;
    }

    /**
     * @param normalPoster
     *            the normalPoster to set
     */
    public void setNormalPoster(String normalPoster) {
        this.normalPoster = normalPoster;
    }

    /**
     * @param smallPoster
     *            the smallPoster to set
     */
    public void setSmallPoster(String smallPoster) {
        this.smallPoster = smallPoster;
    }

    /**
     * @param iconPoster
     *            the iconPoster to set
     */
    public void setIconPoster(String iconPoster) {
        this.iconPoster = iconPoster;
    }

    /**
     * @param titlePoster
     *            the titlePoster to set
     */
    public void setTitlePoster(String titlePoster) {
        this.titlePoster = titlePoster;
    }

    /**
     * @param advertisementPoster
     *            the advertisementPoster to set
     */
    public void setAdvertisementPoster(String advertisementPoster) {
        this.advertisementPoster = advertisementPoster;
    }

    /**
     * @param sketchPoster
     *            the sketchPoster to set
     */
    public void setSketchPoster(String sketchPoster) {
        this.sketchPoster = sketchPoster;
    }

    /**
     * @param bgPoster
     *            the bgPoster to set
     */
    public void setBgPoster(String bgPoster) {
        this.bgPoster = bgPoster;
    }

    /**
     * @param otherPoster1
     *            the otherPoster1 to set
     */
    public void setOtherPoster1(String otherPoster1) {
        this.otherPoster1 = otherPoster1;
    }

    /**
     * @param otherPoster2
     *            the otherPoster2 to set
     */
    public void setOtherPoster2(String otherPoster2) {
        this.otherPoster2 = otherPoster2;
    }

    /**
     * @param otherPoster3
     *            the otherPoster3 to set
     */
    public void setOtherPoster3(String otherPoster3) {
        this.otherPoster3 = otherPoster3;
    }

    /**
     * @param otherPoster4
     *            the otherPoster4 to set
     */
    public void setOtherPoster4(String otherPoster4) {
        this.otherPoster4 = otherPoster4;
    }

    /**
     * @param vodCount
     *            the vodCount to set
     */
    public void setVodCount(String vodCount) {
        this.vodCount = vodCount;
    }

    /**
     * @param sortName
     *            the sortName to set
     */
    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * @param channelCode
     *            the channelCode to set
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
