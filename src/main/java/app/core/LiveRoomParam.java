/*
 * Pairs a live room type with a bit set describing the room's state, plus a mutable checked mark.
 * wrap reads the gang-up and meeting services at call time to set the bits, and the accessor
 * methods test them.
 */
package app.core;

import com.duowan.kiwi.gangup.api.services.GangUpServices;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.meeting.api.IMeetingComponent;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class LiveRoomParam {

    public final LiveRoomType liveType;
    public final int flags;

    public boolean checked;

    /**
     * The three flags occupy bits 0, 1 and 2, so flags ranges from 0 to 7.
     */
    private static final int FLAG_USER_IN = 1 << 0;

    private static final int FLAG_HAS_VIDEO = 1 << 1;

    private static final int FLAG_HAS_VIRTUAL_PK = 1 << 2;

    public LiveRoomParam(LiveRoomType key, int flags) {
        liveType = key;
        this.flags = flags;
    }


    public static LiveRoomParam getDefault(@NotNull LiveRoomType key) {
        return new LiveRoomParam(key, 0);
    }

    public static LiveRoomParam createGameRoom() {
        return new LiveRoomParam(LiveRoomType.GAME_ROOM, 0);
    }

    /**
     * The user-in bit comes from the gang-up component for every room type; the video bits are
     * only queried for FM rooms. Example: an FM room with the user in and video but no virtual PK
     * gives 1 | 2 = 3.
     */
    public static LiveRoomParam wrap(@NotNull LiveRoomType key) {
        int flags = 0;
        if (GangUpServices.sGangUpComponent.isUserIn()) {
            flags |= FLAG_USER_IN;
        }
        if (key == LiveRoomType.FM_ROOM) {
            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                flags |= FLAG_HAS_VIDEO;
            }

            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVirtualPkVideo()) {
                flags |= FLAG_HAS_VIRTUAL_PK;
            }
        }
        return new LiveRoomParam(key, flags);
    }


    public static LiveRoomParam wrapAsGangUp(@NotNull LiveRoomType key) {
        return new LiveRoomParam(key, FLAG_USER_IN);
    }

    public boolean sameFlags(LiveRoomParam param) {
        if (param == null) {
            return false;
        } else {
            return flags == param.flags;
        }
    }

    public final boolean sameLiveType(LiveRoomParam param) {
        if (param == null) {
            return false;
        } else {
            // Compares the types' numeric values, whereas equals compares the type references.
            return liveType.getValue() == param.liveType.getValue();
        }
    }

    public final boolean isUserIn() {
        return (flags & FLAG_USER_IN) != 0;
    }

    public final boolean hasVideo2() {
        return (flags & FLAG_HAS_VIDEO) != 0;
    }

    public final boolean hasVirtualPk() {
        return (flags & FLAG_HAS_VIRTUAL_PK) != 0;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || LiveRoomParam.class != obj.getClass()) return false;
        LiveRoomParam param = (LiveRoomParam) obj;
        // checked takes part in equality but not in hashCode. Equal objects still hash alike, but
        // changing checked on an object held in a hashed set changes its equality without moving
        // it.
        return flags == param.flags
                && liveType == param.liveType
                && checked == param.checked;
    }

    @Override
    public int hashCode() {
        return Objects.hash(liveType, flags);
    }

    @Override
    public String toString() {
        return "LiveRoomParam{" +
                "liveType=" + liveType +
                ", flag=" + flags +
                '}';
    }
}
