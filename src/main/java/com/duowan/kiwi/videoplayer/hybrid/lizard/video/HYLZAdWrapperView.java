/*
 * Holds ad data pushed in by the wrapper component and turns each tap on the view into an ad
 * click. The constructor installs a ViewClickProxy whose listener reads adInfo, extras, actionBtn
 * and adType, picks one of three reporting paths on the ad module, and then fires the component's
 * onTap event. The setters convert loosely typed script values into those fields, so they must run
 * before a tap for the click to carry them.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.video;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.lizard.component.viewgroup.LZViewGroup;
import com.dallevex.lizard.component.viewgroup.LizardViewGroup;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.AdConfigParser;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYLZAdWrapperView extends LizardViewGroup {

    private static final String TAG = "HYLZAdWrapperView";
    public AdInfo adInfo;
    /**
     * setEnv replaces this map as a whole; the click handler works on a copy, so removing the flag
     * there leaves this map intact.
     */
    public Map<String, String> extras = new HashMap<>();
    public boolean actionBtn;
    public AdType adType;

    public void refresh() {

    }

    public HYLZAdWrapperView(Context context, LZViewGroup component) {
        super(context, component);
        initClickProxy();
    }

    /**
     * Called once from the constructor; the proxy supplies the touch-down and touch-up points that
     * are passed on to the ad module.
     */
    public final void initClickProxy() {
        new ViewClickProxy(HYLZAdWrapperView.this, new ViewClickProxy.OnClickListener() {
            @Override
            public void onClick(@NonNull View view, @NonNull Point down, @NonNull Point up) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "down: %s, up: %s", down, up);
                }

                // With no ad set, no click is reported, but onTap below still fires.
                if (adInfo != null) {
                    Map<String, String> extra = new HashMap<>();
                    if (extras != null) {
                        MapUtils.putAll(extra, extras);
                    }
                    // There are three paths. The flag in env selects the handleAdClick overload
                    // that also takes adType. Otherwise ELEMENT ads go through onAdClick with
                    // local ad info, and any other adType, including none, uses the plain
                    // handleAdClick.
                    if (getReportToAdReport(extra)) {
                        ServiceCenter2.getService(IHyAdModule.class).handleAdClick(view, down, up, adInfo, extra, actionBtn, true, adType);
                    } else if (adType == AdType.ELEMENT) {
                        Map<Object, Object> localAdInfo = new HashMap<>();
                        AdConfig adConfig = AdConfigParser.translateAdConfig(adInfo.sdkConf);
                        // Stays empty when sdkConf yields no config or no uuid; otherwise it is
                        // the uuid's hashCode as text, e.g. a hash of -42 gives "-42".
                        String dataTrace = "";
                        if (adConfig != null && adConfig.getUuid() != null) {
                            dataTrace = String.valueOf(adConfig.getUuid().hashCode());
                        }
                        MapUtils.put(localAdInfo, "localAdInfo", ServiceCenter2.getService(IHyAdModule.class).getLocalAdInfoByAdInfo("livingRoomRewardLizardAd", dataTrace));
                        ServiceCenter2.getService(IHyAdModule.class).onAdClick(view, down, up, adInfo.sdkConf, adInfo, adInfo, null, extra, AdType.ALL, false, 7, localAdInfo);
                    } else {
                        ServiceCenter2.getService(IHyAdModule.class).handleAdClick(view, down, up, adInfo, extra, actionBtn);
                    }
                }
                getComponent().performActionWithEvent("onTap");
            }
        });
    }

    // Takes the flag out of the map and tells whether the new ad service should handle the click
    private boolean getReportToAdReport(Map<String, String> extra) {
        // Only the exact string "true" counts: "TRUE" or a missing key returns false. The key is
        // gone from the copy afterwards, so it never reaches the ad module.
        if (extra != null) {
            return "true".equals(MapUtils.remove(extra, "HYAdSDKUseNewService"));
        }
        return false;
    }

    public void setAdInfo(Object adInfo) {
        // A Map is turned into AdInfo by a JSON round trip; null or any other type leaves the
        // previous adInfo in place.
        if (adInfo instanceof AdInfo) {
            this.adInfo = (AdInfo) adInfo;
        } else if (adInfo instanceof Map) {
            this.adInfo = JsonUtils.parseJson(JsonUtils.toJson(adInfo), AdInfo.class);
        }
    }

    public void setAdType(Object adType) {
        if (adType instanceof AdType) {
            this.adType = (AdType) adType;
        } else if (adType instanceof String) {
            // Strings must match the enum name exactly, e.g. "ELEMENT"; "element" or any other
            // name leaves adType unchanged.
            if (AdType.ALL.name().equals(adType)) {
                this.adType = AdType.ALL;
            } else if (AdType.AD.name().equals(adType)) {
                this.adType = AdType.AD;
            } else if (AdType.ELEMENT.name().equals(adType)) {
                this.adType = AdType.ELEMENT;
            }
        }
    }

    public void setEnv(Object env) {
        if (env instanceof Map) {
            // The map is stored as given, not copied, and its values are expected to be strings.
            this.extras = (Map<String, String>) env;
        }
    }

    public void setActionBtn(boolean actionBtn) {
        this.actionBtn = actionBtn;
    }

}
