/*
 * Holds one SetMakeFriendsAnnouncementRsp in a final public field set once by the constructor.
 */
package app.core;

import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;

public class MakeFriendsAnnouncementHolder2 {

    public final SetMakeFriendsAnnouncementRsp rsp;

    public MakeFriendsAnnouncementHolder2(SetMakeFriendsAnnouncementRsp rsp) {
        this.rsp = rsp;
    }
}
