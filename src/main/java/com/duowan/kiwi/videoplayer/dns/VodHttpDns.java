/*
 * Resolves a list of video domains to IPs through the IHal service and answers synchronous IP
 * lookups. init runs once per process: it fetches the domain list over WUP (cache first), then
 * resolves immediately and starts a timer that resolves again every mUpdateDelayTime seconds. A
 * connectivity receiver also re-resolves whenever a network is available. The domain list and the
 * pending timer task are shared by these paths.
 */
package com.duowan.kiwi.videoplayer.dns;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.duowan.VideoInfoServer.GetVideoWebDomainReq;
import com.duowan.VideoInfoServer.GetVideoWebDomainRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hal.IHal;
import com.duowan.kiwi.videoplayer.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.httpdns.network.ConnectionReceiver;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class VodHttpDns {
    public static final String TAG = "VodHttpDns";

    /**
     * Refresh interval in seconds, used when dynamic config gives none or a value of zero or less.
     */
    public static final long DEFAULT_EXPIRED_TIME = 180;
    /**
     * Only checks for four dot-separated groups of one to three digits across the whole string, so
     * groups above 255 still match.
     */
    public static final Pattern PATTERN_IS_IP_ADDRESS = Pattern.compile(
            "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");

    public static final KHandlerThread sHandlerThread = new KHandlerThread("VodHttpDnsThread");
    /**
     * Handle of the pending refresh; scheduleUpdateDns disposes of it before replacing it.
     */
    public Disposable clearExpiredItemRegularlyTask;
    /**
     * The server response replaces this list wholesale rather than adding to it.
     */
    public ArrayList<String> mDomainNames = new ArrayList<>();

    //单位为秒，默认180s
    public volatile long mUpdateDelayTime;

    public static boolean sIsInitialized = false;
    public Context mContext;

    public static VodHttpDns sInstance;

    public static synchronized VodHttpDns getInstance(){
        if (sInstance == null) {
            sInstance = new VodHttpDns();
        }
        return sInstance;
    }

    public VodHttpDns(){
        // Reads the interval from dynamic config under key_vod_domain_expired and falls back to
        // 180 for non-positive values.
        mUpdateDelayTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("key_vod_domain_expired",DEFAULT_EXPIRED_TIME);
        if(mUpdateDelayTime <= 0){
            mUpdateDelayTime = DEFAULT_EXPIRED_TIME;
        }
    }

    /**
     * 初始化
     * @param context
     */
    public synchronized void init(Context context) {
        if(!sIsInitialized){
            //合法校验
            if(context == null){
                // A null context leaves the flag false, so a later init call can still try again.
                ArkUtils.crashIfDebug("LintAutoFix",new NullPointerException("context must be not null"));
                return;
            }
            mContext = context;

            //获取域名及其IP
            getVideoWebDomainNames();

            //网络变化后需要重新获取IP
            ConnectionReceiver connectionReceiver = new ConnectionReceiver(new ConnectionReceiver.NetworkListener() {
                @Override
                public void onNetworkChange() {
                    if(NetworkUtils.isNetworkAvailable()){
                        getDomainIpMap();
                    }
                }
            });

            try {
                // A failed registration is only logged; initialization still completes and the
                // timer keeps refreshing.
                context.registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (Exception e) {
                KLog.error(TAG,e);
            }
            sIsInitialized = true;
        }
        KLog.info(TAG,"sIsInitialized = " + sIsInitialized);
    }

    /**
     * 判断是IP地址还是域名
     * @param ip
     * @return
     */
    private boolean isIpAddress(String ip) {
        if (ip == null) return false;
        return PATTERN_IS_IP_ADDRESS.matcher(ip).matches();
    }

    /**
     * 获取需要IP化的域名
     */
    private void getVideoWebDomainNames(){
        // With no known domains, a request is sent first; if domains are already known, refreshing
        // starts at once.
        if(FP.empty(mDomainNames)){
            new WupFunction.VideoInfoWupFunction.GetVideoWebDomainNames(new GetVideoWebDomainReq()) {
                @Override
                public void onResponse(GetVideoWebDomainRsp rsp, boolean fromCache) {
                    super.onResponse(rsp, fromCache);
                    if(rsp != null){
                        mDomainNames = rsp.domains;
                        updateDnsRegularly(true);
                    }
                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    // On error, refreshing starts only if an earlier list exists, so a failure on
                    // the first fetch schedules nothing.
                    if(!FP.empty(mDomainNames)){
                        updateDnsRegularly(true);
                    }
                }
            }.execute(CacheType.CacheFirst);
        }else{
            updateDnsRegularly(true);
        }
    }

    /**
     * 域名IP化
     */
    private void getDomainIpMap(){
        // The switch defaults to true; when it is off, neither the timer nor network changes
        // resolve anything.
        boolean isHttpDnsEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_vod_use_httpdns",true);
        KLog.info(TAG,"useHttpDns = " + isHttpDnsEnabled);
        if(!isHttpDnsEnabled){
            return;
        }

        if(!FP.empty(mDomainNames)){
            KLog.info(TAG,"getDomainIpMap domainNames = %s",mDomainNames);
            ServiceCenter2.getService(IHal.class).getDomainIpMap(mDomainNames,0);
        }else{
            KLog.info(TAG,"getDomainIpMap ignore because domainNames empty");
        }
    }

    /**
     * 定时更新IP
     * @param isFirstTime
     */
    private void updateDnsRegularly(boolean isFirstTime){
        //立即更新一次
        getDomainIpMap();

        // Passing true gives a zero delay, so the first call resolves twice in quick succession.
        // The scheduled task then passes false and waits mUpdateDelayTime * 1000 ms; for example,
        // 180 s gives 180000 ms.
        scheduleUpdateDns(isFirstTime);
    }

    private void scheduleUpdateDns(boolean forceNow){
        // Disposing of the previous task before scheduling stops an older timer from running
        // alongside the new one.
        if(clearExpiredItemRegularlyTask != null){
            clearExpiredItemRegularlyTask.dispose();
        }
        clearExpiredItemRegularlyTask = Schedulers.computation().scheduleDirect(()->{
            updateDnsRegularly(false);
        },forceNow? 0 : mUpdateDelayTime * 1000,TimeUnit.MILLISECONDS);
    }

    /**
     * 检查域名是否不在监听列表里面
     * @param domain
     * @return true表示列表非空且不包含该域名， false表示列表为空或已包含该域名
     */
    private boolean tryAddDomainName(String domain){
        // Returns false when the list is empty or already holds the domain, and true otherwise;
        // the list itself is left unchanged.
        if(FP.empty(mDomainNames)){
            KLog.error(TAG,"addDomainName domainNames is null");
            return false;
        }

        if(ListUtils.contains(mDomainNames,domain)){
            KLog.info(TAG,"addDomainName domainNames is contains");
            return false;
        }

        if(!ListUtils.contains(mDomainNames,domain)){
            return true;
        }

        return true;
    }

    /**
     * Returns null until init has succeeded. An IP literal comes back as a one-element array and
     * null as an empty array. Any other name goes to IHal.getIpsSync, whatever tryAddDomainName
     * returns.
     */
    public String[] getIpsSync(String domain){
        if(!sIsInitialized){
            return null;
        }
        if(ArkValue.debuggable()){
            KLog.debug(TAG,"getIpsSync domainName = %s",domain);
        }

        if(isIpAddress(domain)){
            return new String[]{domain};
        }else if(domain == null) {
            return new String[0];
        }else {
            if (tryAddDomainName(domain)) {
                return ServiceCenter2.getService(IHal.class).getIpsSync(domain,0);
            }else{
                return ServiceCenter2.getService(IHal.class).getIpsSync(domain,0);
            }
        }
    }

}
