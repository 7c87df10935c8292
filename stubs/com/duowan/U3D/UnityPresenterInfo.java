package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.UnityPresenterInfo (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). subscribeState 1 means subscribed.
 */
public class UnityPresenterInfo extends JceStruct {
    public long presenterUid = 0L;
    public long roomId = 0L;
    public String presenterName = "";
    public String presenterAvatarUrl = "";
    public String gameName = "";
    public String announcement = "";
    public int subscribeState = 0;
    public String guildName = "";

    public UnityPresenterInfo() {
    }

    public String className() {
        return "U3D.UnityPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.U3D.UnityPresenterInfo";
    }

    public void writeTo(JceOutputStream os) {
        os.write(presenterUid, 0);
        os.write(roomId, 1);
        if (presenterName != null) {
            os.write(presenterName, 2);
        }
        if (presenterAvatarUrl != null) {
            os.write(presenterAvatarUrl, 3);
        }
        if (gameName != null) {
            os.write(gameName, 4);
        }
        if (announcement != null) {
            os.write(announcement, 5);
        }
        os.write(subscribeState, 6);
        if (guildName != null) {
            os.write(guildName, 7);
        }
    }

    public void readFrom(JceInputStream is) {
        presenterUid = is.read(presenterUid, 0, false);
        roomId = is.read(roomId, 1, false);
        presenterName = is.readString(2, false);
        presenterAvatarUrl = is.readString(3, false);
        gameName = is.readString(4, false);
        announcement = is.readString(5, false);
        subscribeState = is.read(subscribeState, 6, false);
        guildName = is.readString(7, false);
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public long getRoomId() {
        return roomId;
    }
}
