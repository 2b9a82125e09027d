package com.zenbevex.useetv.model;

/**
 * A catch-up programme handed to the player: a MediaInfo with its note ("1" for a programme).
 */
public class NoteInfo extends MediaInfo {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
