package com.zenbevex.useetv.fragments;

/**
 * Maps each SearchType constant to a fixed case number (VOD 1, TVOD 2, Live 3). This keeps switches
 * independent of enum order; a missing constant is skipped.
 */
class TypeSwitchMap {
    static final int[] $SwitchMap$com$nbs$useetv$fragments$Type = new int[SearchType.values().length];
    static {
        try {
            $SwitchMap$com$nbs$useetv$fragments$Type[SearchType.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$nbs$useetv$fragments$Type[SearchType.TVOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$nbs$useetv$fragments$Type[SearchType.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
