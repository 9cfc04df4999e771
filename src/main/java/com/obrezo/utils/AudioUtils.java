package com.obrezo.utils;

import android.media.AudioManager;

import com.obrezo.utils.viewHelp.AudioPlayerHelp;

import java.io.IOException;

/**
 * Audio 音频播放
 */

public class AudioUtils {

    private static AudioPlayerHelp mAudioPlayerHelp;

    /**
     * 开启音频
     * @param audioUrl 音频的网络地址
     */
    public static void startAudio(String audioUrl) {
        // The helper holds one shared player. A source that fails to load is logged and its player
        // released, so start() then does nothing.
        mAudioPlayerHelp = AudioPlayerHelp.getsInstance();
        // A player still open holds the previous track, so it is closed before the new one loads.
        mAudioPlayerHelp.closeMedia();
        try {
            mAudioPlayerHelp.mediaPlayer(audioUrl, AudioManager.STREAM_MUSIC);
        } catch (IOException e) {
            e.printStackTrace();
            mAudioPlayerHelp.closeMedia();
        }
        mAudioPlayerHelp.start();
    }
}
