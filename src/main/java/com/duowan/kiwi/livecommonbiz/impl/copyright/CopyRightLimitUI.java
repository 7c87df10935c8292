package com.duowan.kiwi.livecommonbiz.impl.copyright;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.livecommonbiz.api.view.copyright.CopyRightLimitStatusView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.status.api.ILiveStatusModule;

import app.core.LiveUiExtender;
import app.core.ServiceCenter2;

public class CopyRightLimitUI {


    public static void bindCopyRightLimit(final LiveUiExtender uiExtender) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingCopyrightLimit(uiExtender, new ViewBinder<LiveUiExtender, Boolean>() {
            @Override
            public boolean bindView(LiveUiExtender liveUiExtender, Boolean aBoolean) {
                // A finished activity is skipped, so no status view is built on it; a false value
                // does nothing.
                if (aBoolean && !uiExtender.isActivityFinished()) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
                    ServiceCenter2.getService(ILiveStatusModule.class).onCopyRightLimit(0L, new CopyRightLimitStatusView(uiExtender.getActivity()));
                    ArkUtils.send(new ILiveCommonEvent.OnCopyRightLimitStatusViewShow());
                }
                return false;
            }
        });
    }


    public static void attach(@NonNull LiveUiExtender uiExtender) {
        bindCopyRightLimit(uiExtender);
    }

    public static void unbindCopyRightLimit(LiveUiExtender uiExtender) {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingCopyrightLimit(uiExtender);
    }
}
