/*
 * Stand-in for the ijkplayer engine (IjkMediaPlayer, a native decoder that can't be had here): a
 * renderer that decodes nothing. prepareAsync fetches the data source, an HLS playlist, on a worker
 * thread; a source it cannot reach ends in onError. A playlist with #EXT-X-ENDLIST is on demand and
 * lasts the sum of its #EXTINF times; one without is live (duration 0). It walks idle, preparing,
 * prepared, started, paused and completed: once started the position runs with the clock, the
 * first picture is told by onInfo(MEDIA_INFO_VIDEO_RENDERING_START), a seek by buffering start and
 * end, the part loaded ahead by onBufferingUpdate, the end by onCompletion. All listeners are called
 * on the main looper.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, COMPLETED = 5,
            ERROR = -1, END = 6;
    /** How far ahead of the position the stream counts as loaded. */
    private static final long BUFFER_AHEAD = 30000;
    /**
     * Every listener here runs on the main looper; the real IjkMediaPlayer posts its events to the
     * looper of the thread that created it and falls back to the main looper only when that thread
     * has none.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };
    private int state = IDLE;
    private String dataSource;
    private long duration;
    private long position;
    private long startedAt;
    private boolean rendered;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        state = PREPARING;
        final String source = dataSource;
        new Thread("IjkMediaPlayer-prepare") {
            @Override
            public void run() {
                try {
                    final long length = readPlaylist(source);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            prepared(source, length);
                        }
                    });
                } catch (IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            failed(source);
                        }
                    });
                }
            }
        }.start();
    }

    /** The playlist's length in ms, 0 for a live one; IOException when it cannot be had. */
    private static long readPlaylist(String source) throws IOException {
        // Only an HTTP HLS playlist can be prepared here, and its segments are never fetched; the
        // real FFmpeg-based ijkplayer also opens local files and containers such as MP4.
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            double seconds = 0;
            boolean ended = false;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8, line.indexOf(',') < 0 ? line.length() : line.indexOf(',')));
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    ended = true;
                }
            }
            return ended ? (long) (seconds * 1000) : 0;
        } catch (RuntimeException e) {
            throw new IOException("no playlist at " + source, e);
        } finally {
            connection.disconnect();
        }
    }

    private void prepared(String source, long length) {
        if (state != PREPARING || !source.equals(dataSource)) {
            return;
        }
        duration = length;
        position = 0;
        state = PREPARED;
        reportBuffering();
        if (onPrepared != null) {
            onPrepared.onPrepared(this);
        }
    }

    private void failed(String source) {
        if (state != PREPARING || !source.equals(dataSource)) {
            return;
        }
        state = ERROR;
        if (onError != null) {
            // The codes are fixed, unknown with an IO extra, whatever made the fetch fail; the
            // real player passes on the codes its native layer reports.
            onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
        }
    }

    @Override
    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (state == COMPLETED) {
                position = 0;
            }
            state = STARTED;
            startedAt = SystemClock.uptimeMillis();
            schedule();
            if (!rendered) {
                rendered = true;
                info(MEDIA_INFO_VIDEO_RENDERING_START);
            }
        }
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            position = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state < PREPARED || state > COMPLETED) {
            return;
        }
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        startedAt = SystemClock.uptimeMillis();
        if (state == COMPLETED) {
            state = PAUSED;
        }
        info(MEDIA_INFO_BUFFERING_START);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekComplete != null) {
                    onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
                }
                reportBuffering();
                info(MEDIA_INFO_BUFFERING_END);
                schedule();
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state != STARTED) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void stop() {
        if (state >= PREPARED && state <= COMPLETED) {
            position = getCurrentPosition();
            state = IDLE;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        dataSource = null;
        duration = position = 0;
        rendered = false;
    }

    @Override
    public void release() {
        reset();
        state = END;
        onPrepared = null;
        onCompletion = null;
        onBuffering = null;
        onSeekComplete = null;
        onError = null;
        onInfo = null;
    }

    /** Ticks once a second while started, and at the end of an on-demand stream. */
    private void schedule() {
        handler.removeCallbacks(tick);
        if (state == STARTED) {
            long left = duration > 0 ? duration - getCurrentPosition() : 1000;
            handler.postDelayed(tick, Math.max(0, Math.min(1000, left)));
        }
    }

    private void onTick() {
        if (state != STARTED) {
            return;
        }
        reportBuffering();
        if (duration > 0 && getCurrentPosition() >= duration) {
            position = duration;
            state = COMPLETED;
            if (onCompletion != null) {
                onCompletion.onCompletion(this);
            }
        } else {
            schedule();
        }
    }

    private void reportBuffering() {
        if (onBuffering != null && duration > 0) {
            // The percent is faked from the position plus BUFFER_AHEAD rather than measured from
            // the network as the real player does: with a duration of 120000 ms at position 0 it
            // reports (0 + 30000) * 100 / 120000 = 25, and from 90000 ms on it reports 100.
            onBuffering.onBufferingUpdate(this, (int) Math.min(100, (getCurrentPosition() + BUFFER_AHEAD) * 100 / duration));
        }
    }

    private void info(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfo != null && state != END) {
                    onInfo.onInfo(IjkMediaPlayer.this, what, 0);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
