/*
 * Adapts a MeetingSeat to IAnchorInfo, reading avatar, nickname, uid and master flag from the
 * wrapped seat on every call. The seat name is rebuilt from a string resource with a number: the
 * first run of digits in the seat's own name, or the seat position when the name is null or empty.
 * isPresenter always answers false.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;
import com.dallevex.mtp.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnMicUser implements IAnchorInfo {
    public final MeetingSeat seat;

    public OnMicUser(MeetingSeat meetingSeat) {
        this.seat = meetingSeat;
    }

    @Override
    public String getAvatar() {
        return this.seat.sAvatarUrl;
    }

    @Override
    public String getName() {
        return this.seat.sNick;
    }

    @Override
    public String getSeatName() {
        String sName = this.seat.sName;
        if (!StringUtils.isNullOrEmpty(sName)) {
            // Renumber the seat name from the first number found in it, falling back to the seat position
            Matcher matcher = Pattern.compile("\\d+").matcher(sName);
            if (matcher.find()) {
                sName = BaseApp.gContext.getString(2131821924, new Object[]{Integer.valueOf(ParseUtil2.parseInt(matcher.group(0), this.seat.iPos))});
            }
        } else {
            sName = BaseApp.gContext.getString(2131821924, new Object[]{Integer.valueOf(this.seat.iPos)});
        }
        return sName;
    }

    @Override
    public long getUid() {
        return this.seat.lUid;
    }

    @Override
    public boolean isMaster() {
        // Only the exact string "1" under "is_master" counts; "0", "true" or the "" default all
        // give false.
        return this.seat.mpContext != null && "1".equals(MapUtils.get(this.seat.mpContext, "is_master", ""));
    }

    @Override
    public boolean isPresenter() {
        return false;
    }

    @Override
    @NonNull
    public String toString() {
        return "OnMicUser{uid=" + getUid() + ", name=" + getName() + ", avatar=" + getAvatar() + ", isMaster=" + isMaster() + '}';
    }
}
