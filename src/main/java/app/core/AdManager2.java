package app.core;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.tangram.action.TangramAdActionParams;
import com.qq.e.tg.tangram.ad.TAdRequest;
import com.qq.e.tg.tangram.ad.TangramAdListener;
import com.qq.e.tg.tangram.module.TangramAd;

/**
 * Stand-in for the Tencent Tangram ad SDK's manager (no registry serves it): the ad service is not
 * rebuilt, so loads answer "no ad" and ad actions do nothing.
 */
public class AdManager2 {

    private static final AdManager2 INSTANCE = new AdManager2();

    public static void init(Context context, String appId) {
    }

    public static AdManager2 getAdManager() {
        return INSTANCE;
    }

    public AdLoader buildAdLoader() {
        return new AdLoader();
    }

    public AdActionTrigger getAdActionTrigger() {
        return new AdActionTrigger();
    }

    public static class AdLoader {

        public void asyncLoad(TAdRequest request, TangramAdListener listener) {
            listener.onNoAd(new AdError(5004, "no ad"));
        }
    }

    public static class AdActionTrigger {

        public void onExposure(TangramAd ad, View view, long time) {
        }

        public void doClick(TangramAd ad, View view, TangramAdActionParams params) {
        }
    }
}
