/*
 * Callbacks for the player's start and stop and for changes to play state, loading and mute.
 */
package app.core;

public interface PlayerControlListener {
    void onStart();
    void onPlayStateChanged(boolean play);
    void onLoadingChanged(boolean isLoading);
    void onMuteChanged(boolean mute);
    void onStop();
}
