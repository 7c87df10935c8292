/*
 * Host hooks for opening chat and conversation screens, reading the unread count and red-dot flag,
 * and sharing a link to a contact.
 */
package com.dallevex.live.audiencesdk.common.im.api;

import android.app.Activity;

public interface IIMApi  {


    void onMessageList(Activity activity, long peerUid, String nick, String avatar);

    void onConversationList(Activity context);

    int onGetNewMessageCount();

    boolean onGetNewMessageRed();

    void imShareToContact(Activity activity,String title,String pic,String jumpUrl, String uri);
}
