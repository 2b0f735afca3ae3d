package com.ixtalor.qingkcloud.mvc.player;

/**
 * The surface a video view draws the decoded pictures on; it turns them as the stream asks.
 */
public interface IRenderView {
    /**
     * The angle, in degrees, that the pictures are turned by.
     */
    void setVideoRotation(int degree);
}
