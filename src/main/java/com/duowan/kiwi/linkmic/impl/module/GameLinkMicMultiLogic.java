/*
 * Drives the horizontal multi-link-mic avatar view and its popup list. The view is hidden while
 * the popup is open and shown again when it closes, and tapping the view opens the popup and logs
 * a click event chosen by room type. register binds to the link-mic module and the event bus, so
 * each list change goes through showLinkMicAvatars and each rotation hides the popup. unregister
 * undoes both and should be called to pair with register.
 */
package com.duowan.kiwi.linkmic.impl.module;

import android.view.View;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.linkmic.api.IGameLinkMicModule;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicMultiView;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicPopupWindow;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.mtp.utils.ArrayUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.util.List;

import app.core.SensorChangeEvent;
import app.core.ServiceCenter2;

/**
 * 多人连麦的逻辑
 */
public class GameLinkMicMultiLogic {
    public GameLinkMicPopupWindow popupWindow;
    public GameLinkMicMultiView multiView;

    /**
     * Dismissing the popup makes the view visible and rereads the module's list, so the view
     * reflects any change made while the popup was open.
     */
    public GameLinkMicMultiLogic(FloatingPermissionActivity activity, GameLinkMicMultiView multiView) {
        this.multiView = multiView;
        popupWindow = new GameLinkMicPopupWindow(activity);
        popupWindow.setOnGameLinkMicPopupListener(new GameLinkMicPopupWindow.OnGameLinkMicPopupListener() {
            @Override
            public void onDismiss() {
                multiView.setVisibility(View.VISIBLE);
                showLinkMicAvatars();
            }

            @Override
            public void onShow() {
                multiView.setVisibility(View.INVISIBLE);
            }
        });
        multiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击横屏连麦图标
                popupWindow.showPopup(v);
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/AnchorVideoList");
                } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanzhiLive/AnchorVideoOnline/Headjump");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/MicrophoneEntrance");
                }
            }
        });
    }

    /**
     * Ignores the list it is handed and rereads it inside showLinkMicAvatars, so binder updates
     * and popup dismissal share one path.
     */
    public ViewBinder<Object, List<LMPresenterInfo>> linkMicInfoBinder = new ViewBinder<Object, List<LMPresenterInfo>>() {
        @Override
        public boolean bindView(Object o, List<LMPresenterInfo> lmPresenterInfos) {
            showLinkMicAvatars();
            return true;
        }
    };

    private void setLinkMicData(List<LMPresenterInfo> presenterInfos) {
        multiView.setLinkMicData(presenterInfos);
    }

    public void register() {
        ArkUtils.register(this);
        ServiceCenter2.getService(IGameLinkMicModule.class).bindLinkMicInfo(this, linkMicInfoBinder);
    }

    public void unregister() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IGameLinkMicModule.class).unbindLinkMicInfo(this);
    }

    /**
     * Only delivered between register and unregister, since ArkUtils.register(this) is what
     * subscribes this object.
     */
    @Subscribe
    public void onSensorChange(SensorChangeEvent event) {
        //横竖屏切换，隐藏popup
        popupWindow.hidePopup();
    }

    public void hidePopup() {
        popupWindow.hidePopup();
    }

    /**
     * An empty or single-entry list closes an open popup and clears the view. Two or more entries
     * log a page view, are cut to the first four, and go to both the view and the popup. Example:
     * 6 presenters gives the first 4 in both places, while 1 presenter shows nothing.
     */
    public final void showLinkMicAvatars() {
        KLog.info("GameLinkMicLogic", "showLinkMicAvatars");
        List<LMPresenterInfo> linkMicList = ServiceCenter2.getService(IGameLinkMicModule.class).getLinkMicList();
        if (FP.empty(linkMicList) || linkMicList.size() == 1) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            setLinkMicData(null);
        } else {
            ServiceCenter2.getService(IReportModule.class).event("pageview/HorizontalLive/Microphone");
            if (linkMicList.size() > 4) {
                linkMicList = ArrayUtils.subList(linkMicList, 0, 4);
            }
            setLinkMicData(linkMicList);
            popupWindow.setDataList(linkMicList);
        }
    }
}
