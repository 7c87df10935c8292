/*
 * Translates a player alert id into the video state reported to HyExt observers.
 */
package app.core;

import com.duowan.kiwi.status.api.AlertId;
import com.dallevex.kiwi.hyext.impl.events.HyExtObEventDeprecated;

public class VideoStateMapper {

    /**
     * Map alert ids to HyEXT video states
     *
     * @param alertId 报警id
     * @return HyExtObEventDeprecated.ObVideoState
     */
    public static HyExtObEventDeprecated.ObVideoState toVideoState(AlertId alertId) {

        HyExtObEventDeprecated.ObVideoState videoState;
        // Checked before the switch because switching on a null enum throws NullPointerException;
        // null and InValid both mean no alert, so the state is playing.
        if (null == alertId || alertId == AlertId.InValid) {
            videoState = HyExtObEventDeprecated.ObVideoState.VIDEO_STATUS_PLAYING;

        } else {
            switch (alertId) {
                case NotLiving:
                case Recommend:
                    videoState = HyExtObEventDeprecated.ObVideoState.VIDEO_STATUS_CLOSED;
                    break;
                case NoVideo:
                case NoVideoWithLine:
                    videoState = HyExtObEventDeprecated.ObVideoState.VIDEO_STATUS_LINE_NO_VIDEO;
                    break;
                // Any alert not listed above maps to FAILED, so a newly added id reports failure.
                default:
                    videoState = HyExtObEventDeprecated.ObVideoState.VIDEO_STATUS_FAILED;
                    break;
            }
        }

        return videoState;

    }
}
