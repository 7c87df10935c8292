/*
 * Implements PlayerControlListener with empty handlers, so it can be passed where a listener is
 * required and no reaction to play, mute, loading, start or stop is wanted.
 */
package app.core;

public class NoopListener implements PlayerControlListener {
    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    @Override
    public void onMuteChanged(boolean isMute) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onStop() {

    }
}
