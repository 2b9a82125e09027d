/*
 * Process-wide holder for one list of ProgramInfo, reached through getInstance. setPrograms keeps
 * the caller's list reference itself, so later changes to that list show through getPrograms,
 * which returns null until a list is set.
 */
package com.talletia.iptvclient.android.baseclient.model;

import java.util.ArrayList;

public class ProgramList {

    private ArrayList<ProgramInfo> programs;

    ProgramList() {
    }

    public final static ProgramList getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 设置program列表
     *
     * @param programs .
     */
    public void setPrograms(ArrayList<ProgramInfo> programs) {
        this.programs = programs;
    }

    /**
     * 获得program列表
     *
     * @return ArrayList<ProgramInfo>
     */
    public ArrayList<ProgramInfo> getPrograms() {
        return this.programs;
    }
}
