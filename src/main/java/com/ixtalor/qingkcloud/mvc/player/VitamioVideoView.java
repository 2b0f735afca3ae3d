package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A video view for the Vitamio engine; no page of this build creates one. Its size listener hands
 * it the video size and aspect ratio.
 */
public class VitamioVideoView extends SurfaceView {
    int mVideoWidth;
    int mVideoHeight;
    float mVideoAspectRatio;
    float mAspectRatio;
    int mVideoLayout;

    public VitamioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the layout and aspect ratio (0: the video's own) and lays the surface out anew. */
    void setVideoLayout(int layout, float aspectRatio) {
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
        // The surface buffer keeps the video's pixel size whatever size the view is laid out at;
        // both are 0 until the size listener hands them in.
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        // Makes the view measure and lay out again with the new layout and ratio.
        requestLayout();
    }
}
