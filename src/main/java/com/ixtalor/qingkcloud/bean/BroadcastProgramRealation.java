package com.ixtalor.qingkcloud.bean;

/**
 * One programme of a live channel's day schedule: its id, name and start and end (HH:mm).
 */
public class BroadcastProgramRealation {
    private String programId;
    private String programName;
    /**
     * Both times are zero-padded HH:mm of one day, so they also order as text: "09:30" comes
     * before "10:00".
     */
    private String startTime;
    private String endTime;

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
