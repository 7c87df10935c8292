/*
 * Serializable set of role flags and target-user data for the room manage dialog; the service puts
 * it in the dialog's Bundle under "key_param".
 */
package com.duowan.kiwi.roomaudit.api;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class RoomAuditManagerDialogParam implements Serializable {
    /**
     * Every field starts with a non-null default (false, 0 or an empty string), so a partly filled
     * param still serializes and prints without nulls.
     */
    public boolean isLiveUser = false;
    public boolean isRoomManager = false;
    public boolean isSuperManager = false;
    public boolean isGuildManager = false;
    public long liveUid = 0;
    public long targetUid = 0;
    public String targetUserName = "";
    public String targetUserAvatar = "";
    public String targetUserHuyaId = "";
    /**
     * This is the only field that toString leaves out.
     */
    public String barrage = "";
    public int fromType = 0;


    @NotNull
    @Override
    public String toString() {
        return "RoomAuditManagerDialogParam{" +
                "isLiveUser=" + isLiveUser +
                ", isSuperManager=" + isSuperManager +
                ", liveUid=" + liveUid +
                ", targetUid=" + targetUid +
                ", targetUserName='" + targetUserName +
                ", targetUserAvatar='" + targetUserAvatar +
                ", targetUserHuyaId='" + targetUserHuyaId +
                ", isRoomManager='" + isRoomManager +
                ", isGuildManager='" + isGuildManager +
                ", fromType='" + fromType +
                "}";
    }
}
