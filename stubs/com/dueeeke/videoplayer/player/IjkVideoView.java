// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.IjkVideoView (served by no registry; its
// IJK decoder is native code): a black player area that keeps the URL and the play state and shows
// its controller; no video is decoded.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_RELEASED = 3;
    private String mUrl;
    private int mState = STATE_IDLE;
    private StandardVideoController mController;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        mState = STATE_PLAYING;
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
        }
    }

    public void release() {
        mState = STATE_RELEASED;
    }

    /**
     * The real player leaves full screen here; this one never enters it, so the back press is
     * never taken.
     */
    public boolean onBackPressed() {
        return false;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentPlayState() {
        return mState;
    }
}
