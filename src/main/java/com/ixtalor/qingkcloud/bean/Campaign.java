package com.ixtalor.qingkcloud.bean;

/**
 * Answer of a campaign's detail request ("results"): the campaign is its body.
 */
public class Campaign {
    /**
     * Everything about the campaign sits in body, which stays null when the answer carries none.
     */
    private Body body;

    public Body getBody() {
        return body;
    }
}
