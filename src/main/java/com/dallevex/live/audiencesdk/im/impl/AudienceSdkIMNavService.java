/*
 * Handles IM navigation for the audience SDK by passing a few requests to the host. Opening the
 * conversation list from an activity, opening a message list for a peer, and sharing to a contact
 * each fetch IIMApi through BaseApi.getApi. They call it only when an instance comes back. Every
 * other navigation method has an empty body, so those requests do nothing, and the class declares
 * no fields.
 */
package com.dallevex.live.audiencesdk.im.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.MsgSession;
import com.duowan.HUYA.MsgShareType;
import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.common.api.BaseApi;
import com.hy.component.im.api.IIMNavigation;
import com.hy.component.im.api.IImModel;

import app.core.ScreenLifecycle;

public class AudienceSdkIMNavService extends ScreenLifecycle implements IIMNavigation {

    @Override
    public void chatSetting(FragmentManager fragmentManager, IImModel.MsgSession aMsgSession) {

    }

    @Override
    public void ImMsgSetting(FragmentManager fragmentManager) {

    }

    @Override
    public void messageSetting(FragmentManager fragmentManager) {

    }

    @Override
    public void conversationList(FragmentActivity context) {
        // Looks up IIMApi on each call instead of caching it, so a host registered later is still
        // found. When none is registered, the request is dropped without notice.
        IIMApi api = BaseApi.getApi(IIMApi.class);
        if(api!=null){
            api.onConversationList(context);
        }
    }

    /**
     * Unlike the FragmentActivity overload, this FragmentManager overload does nothing.
     */
    @Override
    public void conversationList(FragmentManager context) {

    }

    @Override
    public void strangerConversationList(FragmentManager context) {

    }

    @Override
    public void contactList(FragmentManager context, MsgShareType tMsgShareType) {

    }

    @Override
    public void contactList(FragmentManager context) {

    }

    /**
     * The FragmentManager is not used; only the activity, uid, nick and avatar go to the host.
     */
    @Override
    public void imMessageList(FragmentActivity context, FragmentManager fm, long uid, String nick, String avatar) {
        IIMApi api = BaseApi.getApi(IIMApi.class);
        if(api!=null){
            api.onMessageList(context, uid , nick, avatar);
        }
    }

    @Override
    public void imMessageList(FragmentActivity fragmentActivity, long peerUid) {
        IIMApi api = BaseApi.getApi(IIMApi.class);
        if(api!=null){
            // Only the peer uid is known here, so empty strings stand in for nick and avatar.
            api.onMessageList(fragmentActivity, peerUid ,"","");
        }
    }

    @Override
    public void imMessageList(FragmentManager context, IImModel.MsgSession aMsgSession) {

    }

    @Override
    public void imMessageList(FragmentManager context, long peerUid, String nick, String avatar, MsgShareType tMsgShareType) {

    }

    @Override
    public void imMessageList(FragmentManager context, IImModel.MsgSession aMsgSession, MsgShareType tMsgShareType) {

    }

    @Override
    public void imShareToContact(FragmentActivity context, FragmentManager fm, MsgShareType shareType) {
        IIMApi api = BaseApi.getApi(IIMApi.class);
        if(api!=null){
            // Maps the share fields in order: sTitle to title, sPic to pic, sJumpUrl to jumpUrl,
            // and sBody to uri. shareType is read only after a host is found.
            api.imShareToContact(context,shareType.sTitle,shareType.sPic ,shareType.sJumpUrl,shareType.sBody);
        }
    }

    @Override
    public void myMessage(FragmentActivity context) {

    }

    @Override
    public void myMessageDetails(FragmentActivity context, String defaultNick, String defaultAvatarUrl) {

    }

    @Override
    public void messageSession(FragmentActivity fragmentActivity, MsgSession aMsgSession) {

    }

    @Override
    public void imBlackList(FragmentManager context) {

    }

    @Override
    public void pushMessageSetting(FragmentManager context) {

    }

    @Override
    public void imSubscribeSetting(FragmentManager context) {

    }

    @Override
    public void imInteractSetting(FragmentManager context, int newInteractMsgType, int interactType) {

    }

    @Override
    public void imInteract(FragmentManager context) {

    }

    @Override
    public void imSelectReport(FragmentManager context, IImModel.MsgSession mIMModelSession) {

    }
}
