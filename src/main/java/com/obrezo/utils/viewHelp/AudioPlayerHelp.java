/*
 * Wraps one MediaPlayer that streams audio from a URL and is held in static fields, so every
 * caller shares it. Callers build the player with mediaPlayer() and then call start(), which
 * either plays at once or waits for asynchronous preparation to finish. closeMedia() stops and
 * releases the player so that a new source can be loaded. The other methods pause, seek and report
 * progress, and each does nothing or returns false or 0 when no player exists.
 */
package com.obrezo.utils.viewHelp;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音频播放
 */

public class AudioPlayerHelp {

    private static MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback and cleared only by closeMedia(), so it tells start()
     * whether playing can begin at once.
     */
    private static boolean mPrepared;

    private static volatile AudioPlayerHelp Instance = null;

    private AudioPlayerHelp(){

    }


    public static AudioPlayerHelp getsInstance(){

        if (Instance==null){
            synchronized (AudioPlayerHelp.class){
                if (mediaPlayer==null){
                    Instance=new AudioPlayerHelp();
                }
            }
        }
        return Instance;
    }

    /**
     * 通过传进来的媒体地址来播放音频
     * @param url 音频网络地址
     * @param AudioStreamType 流Mode
     * @return 返回一个MediaPlayer
     * @throws IOException
     */
    public  MediaPlayer  mediaPlayer(String url, int AudioStreamType) throws IOException {
        // An existing player is returned unchanged and url is ignored, so a new track needs
        // closeMedia() first.
        if (mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioStreamType);//播放音乐流
            // Buffering runs in the background; start() hooks the prepared callback to begin
            // playback when it ends.
            mediaPlayer.prepareAsync();//开始缓冲
        }
        return mediaPlayer;
    }
    /**
     * 开始播放
     */
    public void  start(){
        // Does nothing when no player exists, so mediaPlayer() must be called first. A player
        // that is already prepared (e.g. paused) resumes at once.
        if (mPrepared) {
            mediaPlayer.start();
        } else if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayers) {
                    mPrepared = true;
                    mediaPlayers.start();
                }
            });
        }
    }
    /**
     * 暂停播放
     */
    public void  pause(){
        if (mediaPlayer!=null){
            mediaPlayer.pause();
        }
    }
    /**
     * 是否在播放
     */
    public  boolean  isplay(){
        return mediaPlayer == null?false:mediaPlayer.isPlaying();
    }

    /**
     * 得到持续时间
     * @return 返回持续时间
     */
    public long getDuring(){
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }
    /**
     * 得到当前播放位置
     * @return 返回当前播放位置
     */
    public  long getCurrentPosition(){

        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0 ;
    }
    /**
     * 拖动进度条
     * @param position 手指滑动的进度
     */
    public  void  curenTo(int position){
        if (mediaPlayer!=null){
            mediaPlayer.seekTo(position);
        }
    }

    /**
     *关闭媒体播放
     */
    public void closeMedia(){
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            // Releasing, nulling the field and clearing mPrepared lets the next mediaPlayer() call
            // build a fresh player, and stops start() from touching a released one.
            mediaPlayer.release();
            mediaPlayer=null;
            mPrepared = false;
        }
    }

}
