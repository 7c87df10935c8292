/*
 * Playback commands: four take a string id, while seekTo takes an int position.
 */
package app.core;

public interface PlaybackController {
    void pause(String id);
    void resume(String id);
    void stop(String id);
    void start(String id);
    void seekTo(int pos);
}
