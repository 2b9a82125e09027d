/*
 * Video definition levels, each carrying an integer code that getValue returns.
 */
package com.talletia.iptvclient.android.baseclient.media;

public enum DefinitionType {
    
    TYPE_DEFINITION_DEFAULT(0),
    
    TYPE_DEFINITION_SD(1),
    
    TYPE_DEFINITION_SD_H(2),
    
    TYPE_DEFINITION_HD(4),
    
    /**
     * Codes are not consecutive: 3 is unused and OTHER is 999.
     */
    TYPE_DEFINITION_OTHER(999);
    
    private final int value;
    
    private DefinitionType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }

}
