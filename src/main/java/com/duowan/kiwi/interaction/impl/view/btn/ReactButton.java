/*
 * A component button backed by a mini app, which is looked up again on each use by the component's
 * static id. When shown it records a timestamp in the singleton report manager and sends a
 * page-show report; on click it sends a startup report. Three main-thread event handlers react
 * only to notices naming the same ext uuid, showing a tip popup, a dot badge or a corner image,
 * and the corner url is also written into the component's dynamic status map.
 */
package com.duowan.kiwi.interaction.impl.view.btn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.helper.ComponentPageViewReport;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.HyExtReportHelper;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.MapUtils;
import app.core.MiniAppEvents;
import app.core.MiniAppRegistry;
import app.core.ReactReportManager2;
import app.core.ServiceCenter2;

public class ReactButton extends ComponentView {

    public static final String TAG = "ReactButton";

    /**
     * Stores the corner mark url in the dynamic status map of the current component info; does
     * nothing if the info, its dynamic part or the map is missing.
     */
    private void setCornetMask(String cornetMask) {
        interactiveComInfo interactiveComInfo = getComponentInfo();
        if (interactiveComInfo == null) {
            return;
        }
        interactiveComInfoDynamic pTDynInfo = interactiveComInfo.tDynInfo;
        if (pTDynInfo == null) {
            return;
        }
        Map<String, String> mStatusList = pTDynInfo.mStatus;
        if (mStatusList == null) {
            return;
        }
        MapUtils.put(mStatusList, "hyExtCornerMarkUrl", cornetMask);
    }

    public ReactButton(Context context) {
        super(context);
    }

    public ReactButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void doReportVisible() {
        super.doReportVisible();

        // Keyed by ext uuid and show form joined with an underscore, so two forms of one mini app
        // get separate timestamps; this runs even when the component id check below stops the
        // report.
        if (getMiniAppInfo() != null) {
            MapUtils.put(ReactReportManager2.getInstance().pendingMap,
                    getMiniAppInfo().getExtUuid() + "_" + getMiniAppInfo().getShowForm(), System.currentTimeMillis());
        }

        //Report onshow event
        int componentId = getComponentId();
        // With id -1 no page-show report is sent, though the timestamp above is already stored.
        if (componentId == -1) {
            return;
        }

        MiniAppInfo appInfo = getMiniAppInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getExtUuid())) {
            Map<String, String> pageShowReportExtra = new HashMap<>();
            MapUtils.put(pageShowReportExtra, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));

            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            // Logged-in users are reported by their uid, others by the anonymous uid.
            MapUtils.put(pageShowReportExtra, "uid", Long.toString(isLogin
                    ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()
                    : ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid()));
            MapUtils.put(pageShowReportExtra, "type", "kiwi_adr");
            MapUtils.put(pageShowReportExtra, "ext_id", appInfo.getExtUuid());
            MapUtils.put(pageShowReportExtra, "ext_type", "app_panel");
            MapUtils.put(pageShowReportExtra, "game_id", Integer.toString(GameIdHelper.getGameId()));

            HyExtReportHelper.addCommonProps(pageShowReportExtra, appInfo);

            // Locale.US keeps the digits ASCII; a component id of 42 yields the name react-com-42.
            ComponentPageViewReport.reportComponentExtListPageView("sys/pageshow/ext_list", String.format(Locale.US, "react-com-%d", componentId), pageShowReportExtra);
        }
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.SERVER_REACT;
    }

    public synchronized MiniAppInfo getMiniAppInfo() {
        // Falls back to id -1 when the component info or its static part is absent; the lookup is
        // repeated on every call, so the result follows the registry rather than being cached.
        return MiniAppRegistry.getMiniApp(getComponentInfo() != null && getComponentInfo().tStaticInfo != null ? getComponentInfo().tStaticInfo.iComID : -1);
    }

    @Override
    public boolean needShowDotByPush() {
        // interactionType is inherited; push-driven dots are wanted only for the MINI_APP type.
        return interactionType == InteractionType.MINI_APP;
    }

    @Override
    public void onComponentClick() {
        super.onComponentClick();

        MiniAppInfo appInfo = getMiniAppInfo();
        // Same props as the page-show report, sent as a startup event; nothing is reported when no
        // mini app or ext uuid is found, though the base click handling has already run.
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getExtUuid())) {
            Map<String, String> props = new HashMap<>();
            MapUtils.put(props, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            MapUtils.put(props, "uid", Long.toString(isLogin
                    ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()
                    : ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid()));
            MapUtils.put(props, "type", "kiwi_adr");
            MapUtils.put(props, "ext_id", appInfo.getExtUuid());
            MapUtils.put(props, "ext_type", "app_panel");
            MapUtils.put(props, "game_id", Integer.toString(GameIdHelper.getGameId()));
            HyExtReportHelper.addCommonProps(props, appInfo);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/startup/ext/interactive", props);
            HyExtLogger.debug(TAG, "doReportClick button");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMiniAppShowComponentNotice(KiwiExtEvent.MiniAppShowComponentNotice miniAppNotice) {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null || miniAppInfo.getExtUuid() == null) {
            return;
        }
        if (TextUtils.isEmpty(miniAppInfo.getExtUuid())) {
            return;
        }
        if (TextUtils.isEmpty(miniAppNotice.extUuid)) {
            return;
        }

        // Only a notice with a non-empty uuid equal to this button's mini app uuid shows the tip;
        // every other notice is ignored.
        if (miniAppInfo.getExtUuid().equals(miniAppNotice.extUuid)) {
            HyExtLogger.info(TAG, "onMiniAppShowComponentNotice tips=%s", miniAppNotice.tips);
            showTipPopup(miniAppNotice.tips, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowActivityBadge(MiniAppEvents.ShowActivityBadge event) {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null || TextUtils.isEmpty(miniAppInfo.getExtUuid())) {
            return;
        }
        if (TextUtils.isEmpty(event.extUuid)) {
            return;
        }

        if (miniAppInfo.getExtUuid().equals(event.extUuid)) {
            setComponentTip(ComponentTipType.DotTip, null);
            // The callback is answered only when this button matched; a button for another mini
            // app leaves it untouched.
            event.callback("success");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowCornerMask(MiniAppEvents.ShowCornerMask notice) {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return;
        }
        if (miniAppInfo.getExtUuid() == null) {
            return;
        }
        if (TextUtils.isEmpty(miniAppInfo.getExtUuid())) {
            return;
        }
        if (TextUtils.isEmpty(notice.extUuid)) {
            return;
        }

        if (miniAppInfo.getExtUuid().equals(notice.extUuid)) {
            HyExtLogger.info(TAG, "onShowCornerMask url=%s", notice.url);
            // The image tip is shown and the url is also written into the component info, so later
            // reads of the info carry the corner mark.
            setComponentTip(ComponentTipType.ImageTip, notice.url);
            setCornetMask(notice.url);
        }
    }

    @Override
    public boolean needShowTip() {
        // Always true, so tips are enabled for every instance of this button.
        return true;
    }
}
