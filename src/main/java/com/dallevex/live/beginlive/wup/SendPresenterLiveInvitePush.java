/*
 * Wraps the sendPresenterLiveInvitePush call on the wupui servant in the same way: the request
 * passed to the constructor goes to the KiwiWupFunction base, and getRspProxy creates a fresh
 * empty response each time for the reply to be read into.
 */
package com.dallevex.live.beginlive.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.SendPresenterLiveInvitePushReq;
import com.duowan.HUYA.SendPresenterLiveInvitePushRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public class SendPresenterLiveInvitePush extends KiwiWupFunction<SendPresenterLiveInvitePushReq, SendPresenterLiveInvitePushRsp> {

    public SendPresenterLiveInvitePush(SendPresenterLiveInvitePushReq t) {
        super(t);
    }

    @Override
    public SendPresenterLiveInvitePushRsp getRspProxy() {
        return new SendPresenterLiveInvitePushRsp();
    }

    @Override
    public String getFuncName() {
        return "sendPresenterLiveInvitePush";
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    /**
     * Neither callback does anything here, so sending the push leaves no state in this object,
     * whether it fails or succeeds.
     */
    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(SendPresenterLiveInvitePushRsp response, boolean isCache) {

    }
}
