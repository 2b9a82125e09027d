package com.talletia.servicesdk.types;

/**
 * 
 * 内容类型枚举类 Content type enumeration classes
 */
public enum ContentType2 {

    /**
     * VOD节目 The VOD program
     */
    TPYE_VOD_PROGRAM(1),

    /**
     * TV频道 TV channel
     */
    TYPE_TV_CHANNEL(2),

    TYPE_KARAOK(8),//KTV应用  ("Karaok")
    
    TYPE_ADD_SERVICE(26),//增值应用   ("AddService")
    
    TYPE_TEST(111),
    
    TYPE_VIEW_ALL(112),//查看全部
    
    TYPE_NEW_VOD(113),//最新影视
    
    TYPE_HOT_VOD(114);//热门影视
    
    /**
     * The codes are sparse (1, 2, 8, 26, 111 to 114), so lookup goes by value, never by ordinal.
     */
    private final int value;

    ContentType2(int value) {
        this.value = value;
    }

    /**
     * 通过内容类型ID获取内容类型枚举对象，找不到时返回null
     */
    public static ContentType2 fromValue(int value) {
        // Linear scan over values(). An unknown id returns null, so callers must check the result
        // before using it.
        for (ContentType2 type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

}
