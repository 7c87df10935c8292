/*
 * Static bridge between the app and an ad SDK. Each method turns plain arguments (app and slot
 * ids, a numeric login type, login ids) into the SDK's LoadAdParams, starts a feed, rewarded-video
 * or splash request, and passes the SDK's callbacks on to the app's own listener interfaces. Feed
 * ads come back wrapped in TangramAdController objects. The rewarded ad is kept in the static
 * rewardAd field, so its load callback can check the remaining validity and show it without a
 * further call. sendUrlToGdt is separate and only fires a GET request on a pool thread.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.adbusiness.ams.IAmsAdCallBack;
import com.dallevex.adbusiness.ams.IAmsAdDownLoadListener;
import com.dallevex.adbusiness.ams.IAmsAdRewardADListener;
import com.dallevex.adbusiness.ams.IAmsAdSplashPreloadListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.constants.LoginType;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.rewardAD.RewardDialogContentViewHolder;
import com.qq.e.tg.rewardAD.RewardResult;
import com.qq.e.tg.rewardAD.TangramRewardAD;
import com.qq.e.tg.rewardAD.TangramRewardADData;
import com.qq.e.tg.rewardAD.TangramRewardADListener;
import com.qq.e.tg.splash.SplashADPreloadListener;
import com.qq.e.tg.splash.TGSplashAD;
import com.qq.e.tg.splash.TGSplashAdListenerV2;
import com.qq.e.tg.splash.TGSplashPreloader;
import com.qq.e.tg.tangram.ad.TAdRequest;
import com.qq.e.tg.tangram.ad.TangramAdListener;
import com.qq.e.tg.tangram.module.TangramAd;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class AmsAdManager {

    /**
     * Latest rewarded ad created by loadAmsRewardAd; each call replaces it, and the onADLoad
     * callback reads it back through getRewardAd.
     */
    public static TangramRewardAD rewardAd;

    public static TangramRewardAD getRewardAd() {
        return rewardAd;
    }

    /**
     * Passes context and appId straight to AdManager2.init.
     */
    public static void initSdk(Context context, String appId) {
        AdManager2.init(context, appId);
    }

    /**
     * 拉取普通流广告
     */
    public static void loadAmsAd(
            String appId,
            String posId,
            int adCount,
            int loginType,
            String loginAppId,
            String loginOpenId,
            IAmsAdCallBack callback,
            SoftReference<IAmsAdDownLoadListener> adDownLoadListener) {
        // Login type mapping used by all four request methods: 2 gives LoginType.QQ, 4 gives
        // LoginType.WeiXin, and any other value (for example 0 or 3) gives LoginType.Unknow.
        LoadAdParams params = new LoadAdParams();
        params.setLoginType(loginType == 2 ? LoginType.QQ :
                (loginType == 4 ? LoginType.WeiXin : LoginType.Unknow));
        params.setLoginAppId(loginAppId);
        params.setLoginOpenid(loginOpenId);

        TAdRequest request =
                new TAdRequest.Builder()
                        .setAppId(appId)
                        .setPosId(posId)
                        .setAdCount(adCount)
                        .setLoadAdParams(params)
                        .build();

        // The load is asynchronous, so results and errors reach the caller only through callback;
        // this method returns before any ad arrives.
        AdManager2.getAdManager().buildAdLoader().asyncLoad(request, new TangramAdListener() {
            @Override
            public void onADEvent(ADEvent adEvent) {
                AdLog.i("AMSSdkManagerHolder", "收到adEvent");
            }

            @Override
            public void onADLoaded(List<TangramAd> tangramAds) {
                // A null or empty result is reported as onAMSAdLoad(null), never as an empty list,
                // so callers must check for null.
                if (tangramAds == null || tangramAds.isEmpty()) {
                    callback.onAMSAdLoad(null);
                } else {
                    List<TangramAdController> amsAdDataList = new ArrayList<>();
                    for (TangramAd tangramAd : tangramAds) {
                        amsAdDataList.add(new TangramAdController(tangramAd));
                    }
                    callback.onAMSAdLoad(amsAdDataList);
                }
            }

            @Override
            public void onADStatusChanged(TangramAd tangramAd) {
                // The download listener is held softly and may have been cleared by the garbage
                // collector, in which case status changes are dropped.
                if (adDownLoadListener.get() == null) {
                    return;
                }
                // App status 4 maps to download start, 8 to download finished and 1 to installed;
                // other values are ignored. The key passed on is package name, underscore, app
                // name, e.g. "com.a.b_Game".
                if (tangramAd.getAppStatus() == 4) {
                    adDownLoadListener.get().onAdDownloadStart(tangramAd.getPkgName() + '_' + tangramAd.getAppName());
                } else if (tangramAd.getAppStatus() == 8) {
                    adDownLoadListener.get().onAdDownloadFinished(tangramAd.getPkgName() + '_' + tangramAd.getAppName());
                } else if (tangramAd.getAppStatus() == 1) {
                    adDownLoadListener.get().onAdInstalled(tangramAd.getPkgName() + '_' + tangramAd.getAppName());
                }
            }

            @Override
            public void onNoAd(AdError adError) {
                // No-ad results are passed on as error code and message through the same callback
                // used for loaded ads.
                callback.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
    }

    /**
     * 拉取激励视频广告
     *
     * @param context         上下文
     * @param appId           应用id
     * @param posId           激励视频广告位id
     * @param rewardListener  监听器
     * @param viewBlock       dialog view创建函数
     */
    public static void loadAmsRewardAd(
            Context context,
            String appId,
            String posId,
            int loginType,
            String loginAppId,
            String loginOpenId,
            long cacheTime,
            IAmsAdRewardADListener rewardListener,
            Function1<Map, View> viewBlock
    ) {
        rewardAd = null;
        // Each listener method forwards to rewardListener only when it is non-null, so a null
        // listener just silences events.
        rewardAd = new TangramRewardAD(context, appId, posId, new TangramRewardADListener() {
            @Override
            public void onADCached() {
                if (rewardListener != null) {
                    rewardListener.onADCached();
                }
            }

            @Override
            public void onADClick() {
                if (rewardListener != null) {
                    rewardListener.onADClick();
                }
            }

            @Override
            public void onADClose() {
                if (rewardListener != null) {
                    rewardListener.onADClose();
                }
            }

            @Override
            public void onADComplete() {
                if (rewardListener != null) {
                    rewardListener.onADComplete();
                }
            }

            @Override
            public void onADExpose() {
                if (rewardListener != null) {
                    rewardListener.onADExpose();
                }
            }

            @Override
            public void onADLoad() {
                if (rewardListener != null) {
                    rewardListener.onADLoad();
                }
                // Reads the static field rather than the ad this listener belongs to, so a later
                // loadAmsRewardAd call changes which ad is checked and shown here.
                TangramRewardAD rewardAD = getRewardAd();
                if (rewardAD == null) {
                    return;
                }
                if (!rewardAD.hasShown()) {
                    long currentTimestamp = SystemClock
                            .elapsedRealtime();
                    // Remaining validity on the elapsedRealtime clock; e.g. expiry 100000 at time
                    // 95000 leaves 5000, and with cacheTime 10000 the ad is reported expired and
                    // not shown.
                    long betweenExpireTimestamp = rewardAD.getExpireTimestamp() - currentTimestamp;
                    // 剩余有效时间不足时不展示
                    if (betweenExpireTimestamp <= cacheTime) {
                        if (rewardListener != null) {
                            rewardListener.onADExpired();
                        }
                        return;
                    }
                    // The caller's viewBlock builds the reward dialog content; it must be attached
                    // before showAD so the dialog uses it.
                    RewardDialogContentViewHolder contentViewHolder = new RewardDialogContentViewHolder(viewBlock::invoke);
                    rewardAD.setRewardDialogContentViewHolder(contentViewHolder);
                    rewardAD.showAD();
                }
            }

            @Override
            public void onADPlay(TangramRewardADData data) {
                if (rewardListener != null) {
                    rewardListener.onADPlay(data);
                }
            }

            @Override
            public void onADShow() {
                if (rewardListener != null) {
                    rewardListener.onADShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (rewardListener != null) {
                    // A null AdError is dropped instead of being forwarded.
                    if (adError != null) rewardListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onReward(RewardResult rewardResult) {
                if (rewardListener != null) {
                    rewardListener.onReward(rewardResult);
                }
            }

            @Override
            public void onReward() {

            }
        });

        LoadAdParams params = new LoadAdParams();
        params.setLoginType(loginType == 2 ? LoginType.QQ :
                (loginType == 4 ? LoginType.WeiXin : LoginType.Unknow));
        params.setLoginAppId(
                loginAppId);
        params.setLoginOpenid(
                loginOpenId);
        // Login parameters are attached after the listener is set up and before loadAD, so the
        // request carries them.
        rewardAd.setLoadAdParams(params);
        rewardAd.loadAD();
    }

    public static void loadAmsSplashAd(
            Context context,
            String appId,
            String posId,
            int loginType,
            String loginAppId,
            String loginOpenId,
            int timeout,
            ViewGroup containerView,
            View adLogoView,
            View skipView,
            boolean isHotStart,
            TGSplashAdListenerV2 tgSplashAdListener
    ) {
        // Splash events go directly to the caller's TGSplashAdListenerV2; the timeout is handed to
        // the SDK unchanged.
        TGSplashAD splashAD = new TGSplashAD(context, appId, posId, tgSplashAdListener, timeout);
        LoadAdParams params = new LoadAdParams();
        params.setLoginOpenid(loginOpenId);
        params.setLoginAppId(loginAppId);
        params.setHotStart(isHotStart);
        params.setLoginType(loginType == 2 ? LoginType.QQ :
                (loginType == 4 ? LoginType.WeiXin : LoginType.Unknow));
        splashAD.setSkipView(skipView);
        splashAD.setAdLogoView(adLogoView);
        splashAD.setLoadAdParams(params);
        // Fetching and display happen in one call into containerView, after skip view, logo view
        // and parameters are set.
        splashAD.fetchAndShowIn(containerView);
    }

    public static void preloadAmsSplashAd(
            Context context,
            String appId,
            String posId,
            int loginType,
            String loginAppId,
            String loginOpenId,
            boolean isHotStart,
            IAmsAdSplashPreloadListener adSplashPreloadListener
    ) {

        LoadAdParams params = new LoadAdParams();
        params.setLoginOpenid(loginOpenId);
        params.setLoginAppId(loginAppId);
        params.setHotStart(isHotStart);
        params.setLoginType(loginType == 2 ? LoginType.QQ :
                (loginType == 4 ? LoginType.WeiXin : LoginType.Unknow));

        // Same parameter mapping as the splash load, including the hot-start flag, but only caches
        // the splash ad without showing it.
        TGSplashPreloader tgSplashPreloader = new TGSplashPreloader(context,
                appId,
                posId,
                params);

        tgSplashPreloader.execute(new SplashADPreloadListener() {
            @Override
            public void onError(AdError error) {
                if (adSplashPreloadListener != null) {
                    adSplashPreloadListener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onLoadSuccess() {
                if (adSplashPreloadListener != null) {
                    adSplashPreloadListener.onLoadSuccess();
                }
            }
        });

    }

    public static void sendUrlToGdt(String url) {
        // The GET runs on the shared pool so the caller's thread is not blocked; its result is
        // discarded.
        AdThreadPoolManager.getInstance().execute(() -> AdHttpClient.sendGet2(url, null, true, false, 2, null));
    }
}
