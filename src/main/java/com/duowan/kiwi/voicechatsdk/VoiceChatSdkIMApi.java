/*
 * Connects the app's IM component to the voice-chat SDK's IIMApi: it opens conversation and
 * message screens through RouterHelper, shares content to IM contacts, and reports unread state.
 * The constructor subscribes this object to IM red-dot updates, and each update arrives through
 * invoke, which caches it in imMsgNumInfo and notifies the SDK's IM callback. The count and
 * red-dot getters then answer from that cached value.
 */
package com.duowan.kiwi.voicechatsdk;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.sdk.im.IImCallbackApi;
import com.brisaria.social.share.listener.OnShareListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.KiwiShareParams;
import app.core.ServiceCenter2;
import app.core.VoiceChatSdkHelper;

public class VoiceChatSdkIMApi implements IIMApi, Function1<ImMsgNumInfo, Unit> {
    /**
     * Latest red-dot info; null until the first update, which the getters treat as zero messages
     * and no dot.
     */
    public ImMsgNumInfo imMsgNumInfo = null;

    public VoiceChatSdkIMApi() {
        // The listener is added before the refresh is requested, so the refreshed state can reach
        // invoke.
        ServiceCenter2.getService(IImComponent.class).getUiModule().addImRedDotListener(this);
        ServiceCenter2.getService(IImComponent.class).getUiModule().refreshImRedDot(true);
        ArkUtils.register(this);
    }

    @Override
    public void onConversationList(Activity activity) {
        RouterHelper.imConversationList(activity, "voicesdk");
    }

    @Override
    public void imShareToContact(Activity activity, String title, String iconUrl, String location, String text) {
        // Maps the SDK arguments onto IM share params: location becomes the share URL, and text
        // becomes the message. The logged-in user's uid and avatar fill the presenter fields.
        KiwiShareParams shareParams = new KiwiShareParams(KiwiShareType.IM);
        shareParams.title = title;
        shareParams.imageUrl = iconUrl;
        shareParams.url = location;
        shareParams.message = text;
        shareParams.presenterUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        shareParams.presenterAvatar = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
        // Every listener callback is empty, so nothing is reported back to the caller about the
        // share result.
        ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(activity, shareParams, new KiwiShareListener() {
            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {

            }

            @Override
            public void onSuccess(KiwiShareParams params) {

            }

            @Override
            public void onCancel(KiwiShareParams params) {

            }

            @Override
            public void onStart(KiwiShareParams params) {

            }
        });
    }

    @Override
    public int onGetNewMessageCount() {
        // Example: before any update it returns 0; after one it returns the IM component's show
        // count.
        return imMsgNumInfo == null ? 0 : imMsgNumInfo.getShowNum();
    }

    @Override
    public boolean onGetNewMessageRed() {
        return imMsgNumInfo != null && imMsgNumInfo.shouldShowRedDot();
    }

    @Override
    public void onMessageList(Activity activity, long msgSessionId, String title, String logoUrl) {
        // Wraps the id, title and logo into a session object, because the message-list route takes
        // one.
        IImModel.MsgSession msgSession = new IImModel.MsgSession();
        msgSession.setMsgSessionId(msgSessionId);
        msgSession.setMsgTitle(title);
        msgSession.setMsgIcon(logoUrl);
        RouterHelper.startIMMessageList(activity, msgSession);
    }

    @Override
    public Unit invoke(ImMsgNumInfo msgNumInfo) {
        // The value is cached before the SDK is notified, so the getters already return the new
        // values when the callback fires. The notification is skipped while the helper has no IM
        // callback API.
        this.imMsgNumInfo = msgNumInfo;
        IImCallbackApi imCallbackApi = VoiceChatSdkHelper.getImCallbackApi();
        if (imCallbackApi != null) {
            imCallbackApi.onImCallback();
        }
        return null;
    }
}
