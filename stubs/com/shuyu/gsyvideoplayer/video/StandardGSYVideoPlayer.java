// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a video view that draws no video; it reports prepared when its source can be opened, error otherwise.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * startPlayLogic checks the source off the main thread: a local file that exists, a content uri that opens, or an
 * http(s) URL that answers with a video or audio content type. Then, on the main thread, the player is prepared and
 * counts as playing (duration from the media's metadata, 0 if unknown), or it is in the error state. Nothing is
 * decoded or drawn, so the position never moves and playback never completes by itself.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    /**
     * The real player also has CURRENT_STATE_PLAYING_BUFFERING_START, 3, which this one never
     * enters.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mOriginUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mPlayPosition = GSYVideoManager.NO_POSITION;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    private long duration;
    /** Raised by every start and release, so a check that finishes late is dropped. */
    private int generation;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the player's controls; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** Inflates getLayoutId() into the player; the title and buttons are plain views a subclass may replace. */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        mTitleTextView = new TextView(context);
        mBackButton = new ImageView(context);
        mFullscreenButton = new ImageView(context);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    /**
     * cacheWithPlay and cachePath are ignored, so nothing is downloaded or cached, unlike the real
     * player, which can cache while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        generation++;
        mOriginUrl = url;
        mTitle = title;
        mMapHeadData = mapHeadData;
        duration = 0;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startPlayLogic() {
        int run = ++generation;
        mCurrentState = CURRENT_STATE_PREPAREING;
        updateStartImage();
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayPosition(mPlayPosition);
        Context context = getContext().getApplicationContext();
        String url = mOriginUrl;
        Map<String, String> headers = mMapHeadData;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long length = open(context, url, headers);
            main.post(() -> {
                if (run != generation) {
                    return;
                }
                if (length >= 0) {
                    duration = length;
                    onPrepared();
                } else {
                    mCurrentState = CURRENT_STATE_ERROR;
                    updateStartImage();
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
                    }
                }
            });
        }, "GSYVideoPlayer check").start();
    }

    /** The media's duration in milliseconds (0 if unknown), or -1 if it cannot be opened. */
    private static long open(Context context, String url, Map<String, String> headers) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (scheme.equals("http") || scheme.equals("https")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try {
                    String type = connection.getContentType();
                    type = type == null ? "" : type.toLowerCase(Locale.ROOT);
                    // A stream served with another content type, such as an HLS playlist, counts
                    // as an error here, though the real player can play it.
                    if (connection.getResponseCode() >= 400 || !(type.startsWith("video/") || type.startsWith("audio/"))) {
                        return -1;
                    }
                } finally {
                    connection.disconnect();
                }
                retriever.setDataSource(url, headers == null ? new HashMap<>() : headers);
            } else if (scheme.equals("content")) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return -1;
                    }
                }
                retriever.setDataSource(context, uri);
            } else {
                File file = scheme.equals("file") ? new File(uri.getPath()) : new File(url);
                if (!file.isFile()) {
                    return -1;
                }
                retriever.setDataSource(file.getAbsolutePath());
            }
        } catch (Exception e) {
            return -1;
        }
        try {
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return length == null ? 0 : Long.parseLong(length);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        updateStartImage();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        updateStartImage();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        generation++;
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
    }

    /**
     * Changes only the state; the real player also pauses decoding and sound.
     */
    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            updateStartImage();
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            updateStartImage();
        }
    }

    /**
     * Only detaches from the manager; there is no decoder to free, unlike the real release.
     */
    public void release() {
        generation++;
        mCurrentState = CURRENT_STATE_NORMAL;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(null);
            manager.setPlayPosition(GSYVideoManager.NO_POSITION);
        }
    }

    /** Nothing plays, so there is no position to move. */
    public void seekTo(long position) {
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Milliseconds; 0 until prepared or when the media does not say. */
    public long getDuration() {
        return duration;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * The listener is kept but never called, since the position never moves; the real player
     * reports progress while it plays.
     */
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** There is no progress bar to draw. */
    public void setBottomProgressBarDrawable(Drawable drawable) {
    }

    /** Called when the play state changes, to show the matching start/pause image. */
    protected void updateStartImage() {
    }

    /** Touch hooks of the controls; this player takes no gestures. */
    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }
}
