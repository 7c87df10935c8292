/*
 * Wraps one announcement response in a final field, so the reference cannot be reassigned
 * afterwards.
 */
package app.core;

import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;

public class MakeFriendsAnnouncementHolder  {
    public final GetMakeFriendsAnnouncementRsp response;

    public MakeFriendsAnnouncementHolder(final GetMakeFriendsAnnouncementRsp resp) {
        response = resp;
    }
}
