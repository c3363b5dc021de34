package com.facebook.ads;

/** Stands in for Meta Audience Network's MediaViewListener (an ad SDK not rebuilt): the media view's playback events. */
public interface MediaViewListener {
    void onPlay(MediaView view);

    void onVolumeChange(MediaView view, float volume);

    void onPause(MediaView view);

    void onComplete(MediaView view);

    void onFullscreenBackground(MediaView view);

    void onFullscreenForeground(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);
}
