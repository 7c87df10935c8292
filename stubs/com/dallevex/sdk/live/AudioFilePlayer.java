package com.dallevex.sdk.live;

/**
 * Stand-in for the media engine's native audio file (background music) player, which is not
 * rebuilt here: no audio engine is loaded, so Open answers false (the file is not played), the
 * controls do nothing and the lengths read 0.
 */
public class AudioFilePlayer {

    public interface PlayerEndNotify {
        void OnPlayerEnd(String url);
    }

    public void SetUrl(String url) {
    }

    public void SetFeedBackToMicMode(int mode) {
    }

    public void SetPlayerEndHandle(PlayerEndNotify notify) {
    }

    public boolean Open(String url) {
        return false;
    }

    public void Play() {
    }

    public void Pause() {
    }

    public void Resume() {
    }

    public void Stop() {
    }

    public void Destroy() {
    }

    public void SetPlayerVolume(long volume) {
    }

    public long GetTotalPlayLengthMS() {
        return 0;
    }

    public long GetCurrentPlayTimeMS() {
        return 0;
    }
}
