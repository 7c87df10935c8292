/*
 * Static helpers that forward volume, audio-engine and IP-stack calls to the HYMedia singleton
 * only after HYSDK reports InitSuccess, and pass network and CPU readings straight through from
 * AppStatusReportUtil. Before init the media calls return false or 0 or do nothing, so a caller
 * cannot tell that case apart from the same value coming back from HYMedia.
 */
package com.dallevex.sdk.newapi;

import com.dallevex.sdk.live.AppStatusReportUtil;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;

public class HYDevSysHelper {

    public static final String TAG = "HYDevSysHelper";

    public static final String HY_NETWORK_TYPE_UNKNOW = "unknow";
    public static final String HY_NETWORK_TYPE_WIFI = "wifi";
    public static final String HY_NETWORK_TYPE_2G = "2G";
    public static final String HY_NETWORK_TYPE_3G = "3G";
    public static final String HY_NETWORK_TYPE_4G = "4G";
    public static final String HY_NETWORK_TYPE_5G = "5G";


    /**
     * The three adjust methods share one shape: the state check comes first, so nothing is logged
     * before init, then the level goes unchanged to the matching virtual volume setter and its
     * boolean is returned.
     */
    public static boolean adjustLoopBackVolume(int iParam1) {
        if (HYSDK.getInstance().getState() != HYSDK.SDKState.InitSuccess) {
            return false;
        }

        YCLog.info(TAG, "adjustLoopBackVolume: " + iParam1);
        return HYMedia.getInstance().SetVirtualLoopBackVolume(iParam1);
    }

    public static boolean adjustMicVolume(int iParam1) {
        if (HYSDK.getInstance().getState() != HYSDK.SDKState.InitSuccess) {
            return false;
        }

        YCLog.info(TAG, "adjustMicVolume: " + iParam1);
        return HYMedia.getInstance().SetVirtualMicVolume(iParam1);
    }

    public static boolean adjustRenderVolume(int iParam1) {
        if(HYSDK.getInstance().getState() != HYSDK.SDKState.InitSuccess) {
            return false;
        }

        YCLog.info(TAG, "adjustRenderVolume:" + iParam1);
        return HYMedia.getInstance().SetVirtualSpeakerVolume(iParam1);
    }

    /**
     * Before init this returns 0 without asking HYMedia, so a caller can't tell that from a 0 that
     * HYMedia itself returns.
     */
    public static int getIpStackType() {
        if (HYSDK.getInstance().getState() != HYSDK.SDKState.InitSuccess) {
            return 0;
        }
        int ret = HYMedia.getInstance().getIpStackType();
        YCLog.info(TAG, "getIpStackType:" + ret);
        return ret;
    }

    /**
     * Before init this does nothing; it neither logs nor reports whether the reset ran.
     */
    public static void resetAudioEngine() {
        if(HYSDK.getInstance().getState() != HYSDK.SDKState.InitSuccess) {
            return;
        }
        HYMedia.getInstance().resetAudioEngine();
    }

    /**
     * These readers do no init check of their own and are plain pass-throughs to
     * AppStatusReportUtil.
     */
    public static String getNetworkTypeString() {
        return AppStatusReportUtil.getNetworkTypeString();
    }

    public static long getProcessCpuRate() {
        return AppStatusReportUtil.getProcessCpuRate();
    }

    public static int getNetworkType() {
        return AppStatusReportUtil.getNetworkType();
    }

    public static int getNetworkStrength() {
        return AppStatusReportUtil.getNetworkStrength();
    }

    public static int getRssi() {
        return AppStatusReportUtil.getRssi();
    }

    public static int getRsrp() {
        return AppStatusReportUtil.getRsrp();
    }

    public static int getSinr() {
        return AppStatusReportUtil.getSinr();
    }

    public static int getSinrType() {
        return AppStatusReportUtil.getSinrType();
    }

    public static int getWifiLinkSpeed() {
        return AppStatusReportUtil.getWifiLinkSpeed();
    }

    public static int getWifiFrequency() {
        return AppStatusReportUtil.getWifiFrequency();
    }
}
