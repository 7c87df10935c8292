package app.core;

import com.duowan.HUYA.MultiRoomFansEnterMsg;

/**
 * 交友房粉丝进场: a fan entering the FM room, shown as a flow light banner.
 */
public class FmFanEnterEvent {
    public final MultiRoomFansEnterMsg msg;

    public FmFanEnterEvent(MultiRoomFansEnterMsg msg) {
        this.msg = msg;
    }
}
