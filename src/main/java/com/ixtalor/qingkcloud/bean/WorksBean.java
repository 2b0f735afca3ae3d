package com.ixtalor.qingkcloud.bean;

import java.util.List;

/**
 * One page of a snapshot campaign's works.
 */
public class WorksBean {
    /**
     * These are the works of one page, in the order the server sends them.
     */
    private List<Snap> snapWorks;

    public List<Snap> getSnapWorks() {
        return snapWorks;
    }
}
