package com.duowan.kiwi.live;

import com.duowan.kiwi.feedback.api.ILiveComponentForFeedback;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.LiveInfo2;
import app.core.ServiceCenter2;

/**
 * What the feedback report asks of the live component: whether the room's stream plays in P2P mode.
 */
@Service
public class LiveComponentForFeedback extends AbsXService implements ILiveComponentForFeedback {

    @Override
    public Boolean isP2pMode() {
        LiveInfo2 info = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo();
        return info != null && info.isP2pMode();
    }
}
