/*
 * Definition levels with fixed integer codes returned by getValue; the codes are not consecutive,
 * as 3 is skipped and the last level uses 999.
 */
package com.talletia.servicesdk.types;

public enum DefinitionType {
    TYPE_DEFINITION_DEFAULT(0), // 默认清晰度

    TYPE_DEFINITION_SD(1), // 标清

    TYPE_DEFINITION_SD_H(2), // 超清

    TYPE_DEFINITION_HD(4), // 高清

    TYPE_DEFINITION_OTHER(999);// 其它清晰度

    private final int value;

    private DefinitionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
