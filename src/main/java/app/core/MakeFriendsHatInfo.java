/*
 * Copies the nickname and content text of a MakeFriendsHatNotice into plain fields.
 */
package app.core;

import com.duowan.HUYA.MakeFriendsHatNotice;

public class MakeFriendsHatInfo {
    public String nickName = "";
    public String content = "";

    public MakeFriendsHatInfo(MakeFriendsHatNotice notice) {
        long presenterUid = notice.lPresenterUid;
        long uid = notice.lUid;
        content = notice.sContent;
        nickName = notice.sNickName;
    }
}
