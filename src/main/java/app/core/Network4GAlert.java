/*
 * Wraps an AlertNetworkView as the Tips4GNetwork alert and forwards its button clicks to the
 * AlertSwitcherListener set through setAlertSwitcherListener; clicks are ignored until a listener
 * is set. setParams chooses the tip text from the free-flow state and shows the configured ad. It
 * reports a page-show event only when that ad is non-empty, and switches to a game background for
 * NetWork2G3GGame.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livead.api.ILiveAdComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.TypeDef;
import com.duowan.kiwi.status.impl.widget.AlertBase;
import com.duowan.kiwi.ui.widget.AlertNetworkView;

import java.util.HashMap;
import java.util.Map;

public class Network4GAlert implements AlertBase {
    public Context context;

    public AlertNetworkView alertView;
    public AlertSwitcherListener listener;

    public Network4GAlert(Context context) {
        this.context = context;
        alertView = new AlertNetworkView(this.context);

        // The view must already exist here, because bindListeners attaches its handlers to
        // alertView.
        bindListeners();
    }

    public final void bindListeners() {
        alertView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
            @Override
            public void onPromoteClick() {
                if (listener != null) {
                    listener.activateFreeFlow();
                }
            }

            @Override
            public void onContinueClick(boolean alwaysPlay) {
                // Both actions need a listener. Without one, even the always-play choice is not
                // saved.
                if (listener != null) {
                    listener.changedTo4G();
                    if (alwaysPlay) {
                        ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                    }
                }
            }
        });

        alertView.setOnAlertNetContainerClickListener(new AlertNetworkView.OnAlertNetContainerClickListener() {
            @Override
            public boolean onContainerClick() {
                // Returns false in mobile live rooms and true otherwise; AlertNetworkView decides
                // what that value means.
                return !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
            }
        });
    }

    @Override
    public View getAlert() {
        return alertView;
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Tips4GNetwork;
    }

    @Override
    public void setAlertSwitcherListener(AlertSwitcherListener listener) {
        this.listener = listener;
    }


    @Override
    public void setParams(AlertId alertId) {

        // 设置文案
        if (ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCardSwitchOn()) {
            //免流卡开关开启
            boolean isFreeSimCard = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
            boolean hasFreeLine = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine();

            // A free SIM card with no free line shows the free-SIM tip. A free SIM card with a
            // free line, or no free SIM card at all, shows the normal tip.
            alertView.setTipText((isFreeSimCard && !hasFreeLine) ? R.string.alert_4g_network_free_sim_card_tip_text : R.string.alert_4g_network_tip_text);
        }

        // 埋点
        String ads = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
        // The ad is passed to the view even when it is empty, but the event is reported only for a
        // non-empty ad.
        alertView.setAd(ads);
        if (!TextUtils.isEmpty(ads)) {
            Map<String, String> reportMap = new HashMap<>();
            // orient is "v" for portrait and "h" for every other orientation value.
            MapUtils.put(reportMap, "orient",
                    BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h");

            ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/live/4gtips", reportMap);
        }

        // Other alert ids leave the background as it is; nothing here resets it after a game
        // alert.
        if (alertId == AlertId.NetWork2G3GGame) {
            alertView.setBackgroundResource(com.duowan.live.multiline.R.drawable.alert_cellular_container_game_landscape);
        }
    }

    @Override
    public void refreshView(Object o) {

    }
}
