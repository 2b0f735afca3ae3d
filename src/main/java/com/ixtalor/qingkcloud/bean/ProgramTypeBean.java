package com.ixtalor.qingkcloud.bean;

/**
 * A channel of a channel list: its id and name.
 */
public class ProgramTypeBean {
    /**
     * typeId identifies the channel, and typeName is the label shown for it.
     */
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
