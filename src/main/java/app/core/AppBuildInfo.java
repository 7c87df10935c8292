/*
 * Holds app-wide constants computed once at class load: a zero BigDecimal, a platform label built
 * from the Android release, and a channel id.
 */
package app.core;

import android.os.Build;

import com.duowan.system.AppConstant;

import java.math.BigDecimal;

/**
 * 本App基础信息的快速汇总。
 */
public class AppBuildInfo {

    public final static BigDecimal  zero = new BigDecimal(0);
    /**
     * 平台标识
     */
    public static final String platformName = "ANDROID" + " - " + Build.VERSION.RELEASE;
    /**
     * The id is "pitaya" when getPitaya() returns true at class load, otherwise "1001".
     */
    public static final String channelId    = com.duowan.system.AppConstant.getPitaya() ? "pitaya" : "1001";
}
