/*
 * Ack-flow service whose methods only log under TAG through KLog or return fixed values. It keeps
 * no state, so a response passed to setAppChannelPromotionFirstOpenRsp is never returned by the
 * getter, and it never reports a match or a need to show the flow.
 */
package com.duowan.kiwi.listactivity.api;

import android.content.Context;

import com.duowan.HUYA.AppChannelPromotionFirstOpenRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class MockAckFlowComponent extends AbsMockXService implements IAckFlowComponent {
    public static final String TAG = "MockAckFlowComponent";

    @Override
    public void clearAckCode() {
        KLog.info(TAG, "clearAckCode");
    }

    @Override
    public void parseAckflowCommandFromH5(String decorateId) {
        KLog.info(TAG, "parseAckflowCommandFromH5 decorateId:%s", decorateId);
    }

    @Override
    public void setAppChannelPromotionFirstOpenRsp(AppChannelPromotionFirstOpenRsp response) {
        KLog.info(TAG, "setAppChannelPromotionFirstOpenRsp");
    }

    @Override
    public boolean isMatchAckflow() {
        // Always false, so callers take the path with no ack flow.
        return false;
    }

    @Override
    public boolean needShowAckflow() {
        return false;
    }

    @Override
    public AppChannelPromotionFirstOpenRsp getAppChannelPromotionFirstOpenRsp() {
        // A new empty response on every call rather than null, so callers need no null check, and
        // nothing set earlier comes back.
        return new AppChannelPromotionFirstOpenRsp();
    }

    @Override
    public void showAckflowDialog(Context activity) {
        KLog.info(TAG, "showAckflowDialog");
    }

}
