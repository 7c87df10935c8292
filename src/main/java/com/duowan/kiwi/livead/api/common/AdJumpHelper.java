/*
 * Decides how an ad link opens: as a half-screen web page posted through the event bus, or as a
 * full ad web activity opened through the router.
 */
package com.duowan.kiwi.livead.api.common;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.mtp.utils.FP;

import java.util.UUID;

import app.core.AppConfig2;
import app.core.ServiceCenter2;

public class AdJumpHelper {

    /**
     * 判断是不是半屏
     */
    public static boolean isHalfScreen(String url){
        // The mock switch forces half-screen. Otherwise this is a plain substring test, so any URL
        // containing halfscreen=1 counts and an empty one does not.
        if (AppConfig2.isPresenterAdMork()) {
            return true;
        }
        return !TextUtils.isEmpty(url) && url.contains("halfscreen=1");
    }
    public static void openWebView(Activity activity, String url, String monitorUrl) {
        // 判空
        if (FP.empty(url)) return;
        ServiceCenter2.getService(IHyAdModule.class).tryRegisterReceiver();

        // A fresh random id links the stored monitor URL to whichever page opens, since both paths
        // receive the same id.
        String mReportId = UUID.randomUUID().toString();
        ServiceCenter2.getService(IHyAdModule.class).putAdConfig(mReportId, monitorUrl);
        if (isHalfScreen(url)) {
            //半屏
            ArkUtils.send(new IWebPageEvents.OpenWebPageEvent(url, false, null, true, true, false,mReportId));
        } else {
            // start new web page activity
            RouterHelper.huyaAdWeb(activity, mReportId,url);
        }
    }
}
