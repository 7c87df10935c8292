/*
 * Gives the feedback component the current presenter uid and sub sid from the live info module's
 * ticket, returning null for either when there is no ticket.
 */
package com.duowan.kiwi.liveinfo.module;

import com.duowan.kiwi.feedback.api.ILiveInfoForFeedback;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class LiveInfoModuleForFeedback extends AbsXService implements ILiveInfoForFeedback {
    @Override
    public Long getLivePresenterUid() {
        // The boxed Long return lets callers tell a missing ticket (null) from a real uid; the
        // ticket's value is autoboxed.
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveTicket != null) {
            return liveTicket.getPresenterUid();
        }
        return null;
    }

    @Override
    public Long getLiveSubSid() {
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveTicket != null) {
            return liveTicket.getSubSid();
        }
        return null;
    }

    /**
     * Lifecycle hooks here do nothing.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
