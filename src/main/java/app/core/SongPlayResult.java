package app.core;

/**
 * Whether the server took the report of the song that started playing.
 */
public class SongPlayResult {
    public final boolean success;

    public SongPlayResult(boolean success) {
        this.success = success;
    }
}
