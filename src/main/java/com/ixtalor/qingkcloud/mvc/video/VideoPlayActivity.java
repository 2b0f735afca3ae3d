package com.ixtalor.qingkcloud.mvc.video;

import android.os.Bundle;

import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;

/**
 * Plays the video of the "videoId" extra (a video thumbnail of an image-text live item) on the
 * video detail page, which reads the video as "videoID" of the type "videoType".
 */
public class VideoPlayActivity extends LiveVideoDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate reads the extras. Callers pass "videoId", but the
        // detail page reads "videoID".
        getIntent().putExtra("videoID", getIntent().getStringExtra("videoId"));
        getIntent().putExtra("videoType", "video");
        super.onCreate(savedInstanceState);
    }
}
