// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.IjkVideoView (served by no registry; its
// IJK decoder is native code): a black player area that keeps the URL and shows its controller; no
// video is decoded, so start, pause, resume and release have nothing to do.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    private String mUrl;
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
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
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
}
