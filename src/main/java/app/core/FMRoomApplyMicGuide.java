/*
 * Guide that passes the key "FMRoomGuideApplyMic" to the base guide, and whose showGuide only
 * posts an FmGuideApplyMicNotice meeting event through ArkUtils.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.fm.module.FMRoomAbstractGuide;
import com.duowan.kiwi.meeting.api.MeetingEvent;

public class FMRoomApplyMicGuide extends FMRoomAbstractGuide {
    public FMRoomApplyMicGuide() {
        super("FMRoomGuideApplyMic");
    }

    @Override
    public void showGuide() {
        ArkUtils.send(new MeetingEvent.FmGuideApplyMicNotice());
    }
}
