/*
 * An FM room guide built with the name "FMRoomGuideOrder" whose showGuide only posts an
 * FmGuideOrderNotice event through ArkUtils, leaving display to whatever listens for that event.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.fm.module.FMRoomAbstractGuide;
import com.duowan.kiwi.meeting.api.MeetingEvent;

public class FmRoomOrderGuide extends FMRoomAbstractGuide {
    public FmRoomOrderGuide() {
        super("FMRoomGuideOrder");
    }

    @Override
    public void showGuide() {
        ArkUtils.send(new MeetingEvent.FmGuideOrderNotice());
    }
}
