/*
 * Value holder for a play attempt's message, PlayResult and success flag.
 */
package app.core;

import com.duowan.live.music.MusicTrack;

public class PlayResultInfo {
    public PlayResultInfo(String message, MusicTrack.PlayResult result, boolean success) {
        this.message = message;
        this.result = result;
        this.success = success;
    }

    /**
     * Field initializers run before the constructor body, so these defaults are always replaced by
     * the constructor arguments, including null ones.
     */
    public String message = "";
    public MusicTrack.PlayResult result = MusicTrack.PlayResult.RESULT_OK;
    public boolean success = false;
}
