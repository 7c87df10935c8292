package com.duowan.kiwi.freeflow.impl;

import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowCallback;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.DeviceInfoUtil2;
import app.core.OperatorParser;

/**
 * 免流卡状态：检测当前SIM卡是否免流卡（腾讯王卡/阿里宝卡）、联通流量包，并通知监听者
 */
public class FreeFlowManager {
    public static final String TAG = "FreeFlowManager";

    //同一张卡两次检测的最小间隔
    public static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    public static final String ACTIVATE_FREE_CARD_URL = "https://api.freeflow.example/freeflowcard/activate";
    public static final String ACTIVATE_FREE_FLOW_PACKAGE_URL = "https://api.freeflow.example/freeflowcard/package";

    public static volatile FreeFlowManager sInstance;

    public final CopyOnWriteArrayList<IFreeFlowListener> mListeners = new CopyOnWriteArrayList<>();
    public IFreeFlowCallback mFreeFlowCallback;
    public boolean mIsFreeFlowStream = false;
    public String mIpAddress = "";
    //每次检测/取消加一，过期的回包不再生效
    public volatile int mCheckSeq = 0;

    public static FreeFlowManager getInstance() {
        if (sInstance == null) {
            synchronized (FreeFlowManager.class) {
                if (sInstance == null) {
                    sInstance = new FreeFlowManager();
                }
            }
        }
        return sInstance;
    }

    public void startCheck() {
        KLog.info(TAG, "startCheck");
        check(false);
    }

    public void cancelCheck() {
        KLog.info(TAG, "cancelCheck");
        mCheckSeq++;
    }

    /**
     * force为false时，同一张卡在间隔内沿用上次结果
     */
    public void check(boolean force) {
        if (!FreeFlowConfig.getInstance().isFreeSimCardSwitchOn()) {
            KLog.info(TAG, "check: free sim card switch off");
            updateFreeSimCardType(FreeSimCardType.INVALID);
            return;
        }
        // 免流卡由运营商按来源IP判断，只有走流量时才能检测
        if (!NetworkUtils.isNetworkAvailable() || !NetworkUtils.is2GOr3GActive()) {
            KLog.info(TAG, "check: not on mobile data");
            return;
        }
        String imsi = getImsi();
        long now = System.currentTimeMillis();
        if (!force && FP.eq(imsi, FreeFlowConfig.getInstance().getLastCheckImsi())
                && now - FreeFlowConfig.getInstance().getLastCheckTime() < CHECK_INTERVAL) {
            KLog.info(TAG, "check: in interval, type=%s", FreeFlowConfig.getInstance().getFreeSimCardType());
        } else {
            checkFreeSimCard(imsi);
        }
        if (isChinaUnicom() && FreeFlowConfig.getInstance().isFreePackageSwitchOn()
                && (force || now - FreeFlowConfig.getInstance().getLastFlowPackageCheckTime() >= CHECK_INTERVAL)) {
            checkFlowPackage();
        }
    }

    public void checkFreeSimCard(final String imsi) {
        final int seq = ++mCheckSeq;
        mIpAddress = getIpAddress();
        new FreeSimCardJsonFunction.CheckFreeSimCardV2(mIpAddress) {
            @Override
            public void onResponse(FreeSimCardData response, boolean fromCache) {
                if (seq != mCheckSeq) {
                    KLog.info(TAG, "checkFreeSimCard canceled");
                    return;
                }
                parseFreeSimCardData(response, imsi);
            }
        }.execute();
    }

    public void checkFlowPackage() {
        Pair<String, String> info = FreeFlowConfig.getInstance().getFlowPackageInfo();
        if (info == null) {
            return;
        }
        final int seq = mCheckSeq;
        new FlowPackageJsonFunction.CheckFreeFlowPackage(info.first, info.second) {
            @Override
            public void onResponse(FlowPackageData response, boolean local) {
                if (seq != mCheckSeq || response == null) {
                    return;
                }
                KLog.info(TAG, "checkFlowPackage %s", response);
                FreeFlowConfig.getInstance().setLastFlowPackageCheckTime(System.currentTimeMillis());
                if (response.isNotFlowPackage()) {
                    setOpenFlowPackage(false);
                }
            }
        }.execute();
    }

    /**
     * 免流卡检测结果（接口回包或H5开卡回调），imsi为空时不记录检测时间
     */
    public void parseFreeSimCardData(FreeSimCardData data, String imsi) {
        KLog.info(TAG, "parseFreeSimCardData %s", data);
        if (data == null || !data.isSuccess()) {
            return;
        }
        if (!FP.empty(data.ip)) {
            mIpAddress = data.ip;
        }
        if (!FP.empty(imsi)) {
            FreeFlowConfig.getInstance().setLastCheckImsi(imsi);
            FreeFlowConfig.getInstance().setLastCheckTime(System.currentTimeMillis());
        }
        updateFreeSimCardType(data.getFreeSimCardType());
    }

    public void updateFreeSimCardType(FreeSimCardType type) {
        if (FreeFlowConfig.getInstance().getFreeSimCardType() == type) {
            return;
        }
        FreeFlowConfig.getInstance().setFreeSimCardType(type.value());
        notifyTypeChange();
    }

    public void notifyTypeChange() {
        String cardName = getMobileDataCardType().getKey();
        KLog.info(TAG, "onFreeFlowTypeChange %s", cardName);
        for (IFreeFlowListener listener : mListeners) {
            listener.onFreeFlowTypeChange(cardName);
        }
    }

    public void registerFreeFlowListener(IFreeFlowListener listener) {
        if (listener != null) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void registerFreeFlowCallback(IFreeFlowCallback callback) {
        mFreeFlowCallback = callback;
    }

    public void setIsFreeFlowStream(boolean isFreeFlowStream) {
        mIsFreeFlowStream = isFreeFlowStream;
    }

    public boolean isFreeSimCard() {
        return FreeFlowConfig.getInstance().getFreeSimCardType() != FreeSimCardType.INVALID;
    }

    public int getFreeSimCardProviderValue() {
        switch (FreeFlowConfig.getInstance().getFreeSimCardType()) {
            case TXDAWANGKA:
            case TXTIANWANGKA:
            case TXQIANGZHIJIHUO:
            case TXWANGKA:
                return FreeSimCardProvider.TX_PROVIDER.value();
            case ALBAOKA:
                return FreeSimCardProvider.AL_PROVIDER.value();
            default:
                return FreeSimCardProvider.INVALID.value();
        }
    }

    /**
     * 线路的免流标记：1 腾讯免流，2 阿里免流，0 非免流
     */
    public int getFreeFlag() {
        return getFreeSimCardProviderValue();
    }

    public String getFreeSimCardTypeForCollector() {
        return getMobileDataCardType().getReportValue();
    }

    public boolean isOpenFlowPackage() {
        return FreeFlowConfig.getInstance().isOpenFlowPackage();
    }

    public void setOpenFlowPackage(boolean openFlowPackage) {
        boolean changed = openFlowPackage != FreeFlowConfig.getInstance().isOpenFlowPackage();
        FreeFlowConfig.getInstance().setOpenFlowPackage(openFlowPackage);
        if (changed) {
            notifyTypeChange();
        }
    }

    public void setFlowPackageInfo(String result, String offer) {
        FreeFlowConfig.getInstance().setFlowPackageInfo(result, offer);
    }

    public int getOperatorType() {
        String imsi = getImsi();
        if (FP.empty(imsi)) {
            imsi = SystemInfoUtils.getSimOperator(getTelephonyManager());
        }
        return OperatorParser.getOperatorType(imsi);
    }

    public boolean isChinaUnicom() {
        return getOperatorType() == OperatorParser.OPERATOR_CUCC;
    }

    public MobileDataCardType getMobileDataCardType() {
        switch (getOperatorType()) {
            case OperatorParser.OPERATOR_CUCC:
                boolean flowPackage = isOpenFlowPackage();
                int provider = getFreeSimCardProviderValue();
                if (provider == FreeSimCardProvider.TX_PROVIDER.value()) {
                    return flowPackage ? MobileDataCardType.ChinaUnicom_TXWangKa_FlowPackage : MobileDataCardType.ChinaUnicom_TXWangKa;
                }
                if (provider == FreeSimCardProvider.AL_PROVIDER.value()) {
                    return flowPackage ? MobileDataCardType.ChinaUnicom_ALBaoKa_FlowPackage : MobileDataCardType.ChinaUnicom_ALBaoKa;
                }
                return flowPackage ? MobileDataCardType.ChinaUnicom_FlowPackage : MobileDataCardType.ChinaUnicom;
            case OperatorParser.OPERATOR_CMCC:
                return MobileDataCardType.ChinaMobile;
            case OperatorParser.OPERATOR_CTCC:
                return MobileDataCardType.ChinaTelecom;
            default:
                return MobileDataCardType.INVALID;
        }
    }

    /**
     * 开卡页地址，带上当前卡类型，卡类型变化后地址随之变化
     */
    public String buildActivateFreeCardUrl(int type) {
        return Uri.parse(ACTIVATE_FREE_CARD_URL).buildUpon()
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("cardtype", String.valueOf(FreeFlowConfig.getInstance().getFreeSimCardType().value()))
                .appendQueryParameter("pip", getIpAddress())
                .build().toString();
    }

    public String buildActivateFreeFlowPackageUrl() {
        return Uri.parse(ACTIVATE_FREE_FLOW_PACKAGE_URL).buildUpon()
                .appendQueryParameter("pip", getIpAddress())
                .build().toString();
    }

    public String getIpAddress() {
        String ip = DeviceInfoUtil2.getIpAddress();
        return FP.empty(ip) ? mIpAddress : ip;
    }

    public String getImsi() {
        return SystemInfoUtils.getSubscriberId(getTelephonyManager());
    }

    public TelephonyManager getTelephonyManager() {
        return (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
