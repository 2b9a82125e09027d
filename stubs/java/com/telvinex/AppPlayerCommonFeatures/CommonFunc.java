package com.telvinex.AppPlayerCommonFeatures;

/** Stand-in for the player SDK's helper that holds the current player. */
public final class CommonFunc {

    private static CPlayer current;

    private CommonFunc() {
    }

    public static CPlayer getCPlayer() {
        return current;
    }

    static void setCPlayer(CPlayer player) {
        current = player;
    }
}
