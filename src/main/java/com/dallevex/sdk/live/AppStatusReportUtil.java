/*
 * Collects process and device status on a background loop and publishes it through public static
 * fields and getters. run() first records the clock tick rate, CPU core count and total memory,
 * and registers the SIM-state and wifi-RSSI receivers. It then wakes every 200 ms: it samples
 * process and system memory and process CPU share, each on its own interval. When network sampling
 * is enabled and at least one stream id is registered, it also refreshes local IPv4 addresses,
 * wifi details and signal values. The listener callbacks only store raw readings and set
 * NeedUpdateNetworkStrength; the loop consumes that flag and copies the parsed values into the
 * statics, while re-registration of the phone listener is handed to the main thread through
 * mMsgHandler.
 */
package com.dallevex.sdk.live;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.MemUtil;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements Runnable so run() can be handed to a thread; run() loops with no exit condition, so
 * that thread stays busy for as long as the loop body does not throw.
 */
public class AppStatusReportUtil implements Runnable {

    public static final String TAG = "HYSDK/AppStatusReportUtil";

    /**
     * Divisor that turns byte counts from ActivityManager.MemoryInfo into MB, for example
     * 5905580032 bytes / 1048576 = 5632 MB.
     */
    public static final int MILLION = 1024 * 1024;
    public static final long UINT_MAX = -1L;

    /**
     * Labels returned by getNetworkTypeString; callers compare against these strings, so changing
     * their text changes what reports contain.
     */
    public static final String HY_NETWORK_TYPE_WIFI = "wifi";
    public static final String HY_NETWORK_TYPE_2G = "2G";
    public static final String HY_NETWORK_TYPE_3G = "3G";
    public static final String HY_NETWORK_TYPE_4G = "4G";
    public static final String HY_NETWORK_TYPE_5G = "5G";
    public static final String HY_NETWORK_TYPE_UNKNOW = "unknow";

    /**
     * Snapshot of this process's memory, filled field by field by innerGetMemoryInfo; toString
     * labels the size fields as KB, and the oom values come straight from MemUtil.
     */
    public static class MemInfo {
        public int priveDirty;
        public int pss;
        public int javapss;
        public int nativepss;
        public int codepss;
        public int graphics;
        public long javaAllocate;
        public long nativeAllocate;
        public int oomAdj;
        public int oomScore;

        /**
         * Ends with Reset(), which repeats these assignments and also zeroes priveDirty, the one
         * field not set here.
         */
        public MemInfo() {
            this.pss = 0;
            this.javapss = 0;
            this.nativepss = 0;
            this.codepss = 0;
            this.graphics = 0;
            this.javaAllocate = 0;
            this.nativeAllocate = 0;
            this.oomAdj = -20;
            this.oomScore = 0;
            Reset();
        }

        public void Reset() {
            this.priveDirty = 0;
            this.pss = 0;
            this.javapss = 0;
            this.nativepss = 0;
            this.codepss = 0;
            this.graphics = 0;
            this.javaAllocate = 0;
            this.nativeAllocate = 0;
            this.oomAdj = -20;
            this.oomScore = 0;
        }

        /**
         * Used by the periodic log in innerGetMemoryInfo; the KB suffixes are only labels and do
         * no conversion.
         */
        public String toString() {
            return ("MemInfo priveDirty:" + this.priveDirty
                    +"KB pss:"+this.pss
                    +"KB javapss:"+this.javapss
                    +"KB nativepss:"+this.nativepss
                    +"KB codepss:"+this.codepss
                    +"KB graphics"+this.graphics
                    +"KB javaAllocate:"+this.javaAllocate
                    +"KB nativeAllocate:"+this.nativeAllocate
                    +"KB oomAdj:"+this.oomAdj+" oomScore:"+this.oomScore
                    );
        }
    }

    /**
     * One shared instance that is overwritten in place, so a reader on another thread can see some
     * fields from the new sample and some from the previous one.
     */
    public static final MemInfo processMemInfo = new MemInfo();
    /**
     * These system values stay 0 until run() seeds systemTotalMemory and the first system sample
     * fills the rest; the percentage getters divide by systemTotalMemory.
     */
    public static long systemUsedMemory = 0; // MB
    public static long systemTotalMemory = 0; // MB
    public static long systemThresholdMemory = 0; // MB
    public static boolean systemLowMemory = false;

    /**
     * Process CPU share as a whole percentage from 0 to 100, written only by
     * innerGetProcessCpuRate and read by getProcessCpuRate from any thread.
     */
    public static AtomicLong cpuRate = new AtomicLong(0);
    public static int cpuCore = 0;
    /**
     * Kernel clock ticks per second used to turn elapsed milliseconds into jiffies; the 100
     * default stays in effect below Lollipop, where run() cannot query sysconf.
     */
    public static long jiffyHz = 100;

    /**
     * Both values are written together by innerGetNetworkStrength and innerGetNetworkStrength_29;
     * resetNetWorkInfo clears networkStrength but leaves networkType as it was.
     */
    public static int networkStrength = -1;  // -1-unknow, otherwise signal level
    public static int networkType = -1;    // -1-unknow, 100-wifi, otherwise the cellular network type
    public static int rssi = 0;
    public static int rsrp = 0;
    public static int sinr = 0;
    /**
     * 0 means no SINR value was read in the last parse of the cellular signal.
     */
    public static int sinrType = 0;     // 1-LTE rssnr, 2-NR csiSinr, 3-NR ssSinr

    public static int wifiFrequency = 0;     // MHz
    public static int wifiLinkSpeed = 0;     //Megabits per second
    public static int wifiStandard = 0;      // 1-Legacy, 4-IEEE802.11n, 5-IEEE802.11ac, 6-IEEE802.11ax，7-IEEE802.11ad
    /**
     * Written by initSimSignalListener from the SIM once it is ready, and set back to empty when
     * the SIM state is anything else.
     */
    public static String simOperator = "";
    /**
     * networkType at the last successful IP enumeration; because both fields start at -1,
     * innerGetLocalIpAddress does nothing until networkType first changes.
     */
    public static int lastNetworkType = -1;
    /**
     * A Vector so that getLocalIpAddress, called from other threads, copies the list through
     * synchronized methods while the loop rebuilds it.
     */
    public static final Vector<String> localIpAddress = new Vector<>();

    /**
     * Bound to the main looper, so INIT_SIGNALLISTENER messages sent from the loop thread make
     * initSimSignalListener run on the main thread, the same thread on which SimStateListener
     * calls it.
     */
    public final Handler mMsgHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what)
            {
                case INIT_SIGNALLISTENER:
                    initSimSignalListener();
                    break;
            }
        }
    };

    /**
     * Set by the signal and wifi callbacks and by getWifiInfo, cleared by the loop with
     * getAndSet(false); several updates between two loop passes therefore cause only one re-parse.
     */
    public static final AtomicBoolean NeedUpdateNetworkStrength = new AtomicBoolean(false);
    /**
     * Both start at 0, so the first loop pass takes a memory sample right away.
     */
    public long nextGetSystemMemStamp = 0;
    public long nextGetProcessMemStamp = 0;
    /**
     * A value of 0 or less turns CPU sampling off, because innerGetProcessCpuRate checks
     * getCpuInterval > 0 before reading anything.
     */
    public static int getCpuInterval = 4000; // ms
    public static int printCpuInterval = 3;
    public static int getSystemMemInterval = 6000; // ms
    public static int getProcessMemInterval = 6000; // ms
    /**
     * Counts samples, not milliseconds; a sample is logged when its counter has reached this
     * value, so with 2 and 6000 ms only every second sample is logged.
     */
    public static int printMemInterval = 2; // 2 = [12s]
    /**
     * Copied from printMemInterval at construction, so the first sample of each kind is logged; a
     * later setPrintMemIntervalConfig changes the target but not these starting counts.
     */
    public int printfSystemMemCnt = printMemInterval;
    public int printfProcessMemCnt = printMemInterval;
    public long lastCpuTime = 0;
    public long lastCpuStamp = 0;
    public long nextGetCpuStamp = 0;
    /**
     * Same scheme as the memory counters: starting at 3 with 4000 ms samples, the first sample is
     * logged and then every third one, once per 12 s.
     */
    public long PrintfCpuCnt = printCpuInterval;
    /**
     * Latches to true when /proc cannot be parsed; after that getAppCpuTime returns 0 and
     * innerGetProcessCpuRate returns at once, and nothing clears it.
     */
    public boolean mCpuNotRead = false;

    /**
     * Sleep between loop passes, which limits how precisely each interval below is kept, since a
     * check can run up to 200 ms late.
     */
    public static final int runInterval = 200; // ms
    /**
     * Unlike the memory and CPU intervals there is no > 0 check, so a value of 0 makes the IP and
     * wifi refresh run on every 200 ms pass.
     */
    public static int getNetWorkInterval = 20000; // ms
    public static final int INIT_SIGNALLISTENER = 1;

    /**
     * Stream ids that want network data; it is changed only inside the synchronized
     * setEnableNetWorkCnt, so under the class lock.
     */
    public static final Set<Long> runingStreamList = new HashSet();
    /**
     * Lock-free mirror of runingStreamList.isEmpty() that the loop reads on every pass without
     * taking the class lock.
     */
    public static final AtomicBoolean streamListIsEmpty = new AtomicBoolean(true);

    /**
     * Network sampling runs only while both flags are true and the stream list is non-empty; any
     * one missing makes the loop call resetNetWorkInfo instead.
     */
    public static boolean enableGetNetWorkStrength = true;
    public static boolean enableGetNetWorkStrengthConfig = false;

    /**
     * Adding the same id twice leaves one entry, so one removal ends it; removing an id that is
     * not present still re-checks emptiness, and the empty flag flips back to true only when the
     * last id is removed.
     */
    public static synchronized void setEnableNetWorkCnt(boolean enable, long streamId) {
        if (enable) {
            runingStreamList.add(streamId);
            streamListIsEmpty.set(false);
        } else {
            runingStreamList.remove(streamId);
            if (runingStreamList.isEmpty()) streamListIsEmpty.set(true);
        }
        YCLog.info(TAG, "setEnableNetWorkCnt enable:" + enable + " streamId:" + streamId + " cnt:" + runingStreamList.size());
    }

    public static synchronized void setEnableGetNetWorkStrength(boolean enable) {
        enableGetNetWorkStrength = enable;
        YCLog.info(TAG, "setEnableGetNetWorkStrength enable:" + enable);
    }

    /**
     * These interval setters take effect when the next stamp is computed, so a wait already
     * scheduled with the old value is not shortened or extended.
     */
    public static synchronized void setGetProcessMemIntervalConfig(final int value) {
        getProcessMemInterval = value;
    }

    public static synchronized void setGetSystemMemIntervalConfig(final int value) {
        getSystemMemInterval = value;
    }

    public static synchronized void setGetNetWorkIntervalConfig(final int value) {
        getNetWorkInterval = value;
    }

    /**
     * Changes only the target the print counters are compared against; a smaller value than a
     * counter's current count makes the next sample log at once.
     */
    public static synchronized void setPrintMemIntervalConfig(final int value) {
        printMemInterval = value;
    }

    public static synchronized void setEnableGetNetWorkStrengthConfig(final boolean enable) {
        enableGetNetWorkStrengthConfig = enable;
    }

    /**
     * Returns the same field as getSystemLowMemory, from ActivityManager.MemoryInfo.lowMemory at
     * the last system sample.
     */
    public static boolean getLowMemory() {
        return systemLowMemory;
    }

    public static int getJavaPss() {
        return processMemInfo.javapss;
    }

    public static int getNativePss() {
        return processMemInfo.nativepss;
    }

    public static int getCodePss() {
        return processMemInfo.codepss;
    }

    public static int getGraphic() {
        return processMemInfo.graphics;
    }

    public static int getTotalPss() {
        return processMemInfo.pss;
    }

    /**
     * Maps networkType, which holds TelephonyManager network type codes or the wifi marker 100, to
     * a coarse label; codes not listed, such as 18, give the unknown label.
     */
    public static String getNetworkTypeString() {
        switch (networkType) {
            // -1 (nothing detected yet, or no transport matched) and 0 fall back to NetworkUtils'
            // own detection instead of returning the unknown label.
            case -1:
            case 0:
                return NetworkUtils.getNetWorkType();
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16: // TelephonyManager.NETWORK_TYPE_GSM
                return HY_NETWORK_TYPE_2G;
            case 13:
                return HY_NETWORK_TYPE_4G;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                return HY_NETWORK_TYPE_3G;
            case 20:
                return HY_NETWORK_TYPE_5G;
            // 100 is not a TelephonyManager code; innerGetNetworkStrength writes it when the
            // active network is wifi.
            case 100:
                return HY_NETWORK_TYPE_WIFI;
            case 17:
                return HY_NETWORK_TYPE_3G; //TelephonyManager.NETWORK_TYPE_TD_SCDMA
            default:
                return HY_NETWORK_TYPE_UNKNOW;
        }
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static int getNetworkStrength() {
        return networkStrength;
    }

    public static long getProcessCpuRate() {
        return cpuRate.get();
    }

    /**
     * Percent of device RAM used by this process: pss in KB over total MB times 1024, for example
     * 204800 * 100 / (4096 * 1024) = 4 after integer truncation; with systemTotalMemory still 0
     * the division throws ArithmeticException.
     */
    public static long getProcessMemoryUsage() {
        return processMemInfo.pss * 100L / (systemTotalMemory * 1024);
    }

    /**
     * Converts the KB-labelled private dirty size to MB with integer division, for example 153600
     * / 1024 = 150, and anything under 1024 gives 0.
     */
    public static long getProcessMemory() {
        return processMemInfo.priveDirty/1024;
    }

    /**
     * Whole-percent system usage, for example 3000 * 100 / 5632 = 53; it throws
     * ArithmeticException while systemTotalMemory is 0.
     */
    public static long getSysMemoryUsage() {
        return systemUsedMemory * 100 / systemTotalMemory;
    }

    public static long getSystemMemory() {
        return systemUsedMemory;
    }

    public static long getTotalMemory() {
        return systemTotalMemory;
    }

    public static long getSystemThresholdMemory() {
        return systemThresholdMemory;
    }

    public static boolean getSystemLowMemory() {
        return systemLowMemory;
    }

    public static int getCpuCores() {
        return cpuCore;
    }

    /**
     * Only levels 0 and 1 count as bad; the unknown value -1 does not. Pre-R wifi levels and the
     * cellular levels used here lie between 0 and 4.
     */
    public static boolean isBadNetWork() {
        return ((networkStrength>=0) && (networkStrength<2));
    }

    public static int getRssi() {
        return rssi;
    }

    public static int getRsrp() {
        return rsrp;
    }

    public static int getSinr() {
        return sinr;
    }

    public static int getSinrType() {
        return sinrType;
    }

    public static int getWifiFrequency() {
        return wifiFrequency;
    }

    public static int getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public static int getWifiStandard() {
        return wifiStandard;
    }

    public static String getSimOperator() {
        return simOperator;
    }

    /**
     * Returns a copy, so later rebuilding of localIpAddress by the loop does not change an array
     * already handed out.
     */
    public static String[] getLocalIpAddress() {
        String[] IpAddrArray = localIpAddress.toArray(new String[0]);
        YCLog.info(TAG, "getLocalIpAddress type:" + networkType + " len:" + IpAddrArray.length);
        return IpAddrArray;
    }

    /**
     * Called on every loop pass while network sampling is disabled; networkType, the wifi fields
     * and the IP list keep their last values.
     */
    private void resetNetWorkInfo() {
        networkStrength = -1;
        rssi = 0;
        rsrp = 0;
        sinr = 0;
        sinrType = 0;
    }

    /**
     * 查找CPU核心数.
     *
     * @return CPU核心数
     *
     */
    private int countCPUCores() {
        // Counts entries named cpu followed only by digits; listFiles returns null when the
        // directory cannot be listed, which the NullPointerException catch turns into 1, and a
        // listing with no match gives 0, which keeps the CPU share at 0.
        int cores;
        try {
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException | NullPointerException e) {
            cores = 1;
        }
        return cores;
    }

    /**
     * Accepts names like cpu0 or cpu12 and rejects cpufreq or cpuidle; a bare cpu also passes,
     * because the digit loop then has nothing to check.
     */
    public final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();

            if(path.startsWith("cpu")){
                // Starts at index 3 to skip the cpu prefix and checks each remaining character.
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 读取本进程的cpu时间(jiffies)
     * */
    private long getAppCpuTime() {
        // Short-circuits once a parse has failed, so a bad stat format is not re-read every four
        // seconds.
        if (mCpuNotRead)
            return 0;

        String[] cpuInfos = null;
        BufferedReader reader = null;

        try {
            // The first line of /proc/<pid>/stat holds the whole record, so one readLine is
            // enough.
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // readLine returns null on an empty file; the NullPointerException from isEmpty is
            // caught, cpuInfos stays null and 0 is returned without latching mCpuNotRead.
            if (!load.isEmpty()) {
                cpuInfos = load.split(" ");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        long cpuTime = 0;
        if (cpuInfos != null)
            try {
                // After splitting on single spaces, indexes 13 to 16 are utime, stime, cutime and
                // cstime in proc(5) order, so the sum counts this process's own CPU time plus that
                // of its waited-for children.
                cpuTime = Long.parseLong(cpuInfos[13])
                        + Long.parseLong(cpuInfos[14])
                        + Long.parseLong(cpuInfos[15])
                        + Long.parseLong(cpuInfos[16]);
            } catch (Exception ex) {
                // Any missing index or non-numeric field latches mCpuNotRead, which also stops
                // innerGetProcessCpuRate from running again.
                mCpuNotRead = true;
                ex.printStackTrace();
            }

        return cpuTime;
    }

    /**
     * 读取系统总cpu时间(jiffies)
     * */
    @Deprecated
    private long getTotalCpuTime() {
        // Returns 0 on Android O and later, where reading /proc/stat is not relied on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return 0;
        }

        if (mCpuNotRead)
            return 0;

        BufferedReader reader = null;
        String[] cpuInfos = null;

        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            mCpuNotRead = true;
            ex.printStackTrace();
        } catch (OutOfMemoryError ex){

        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        long cpuTime = 0;
        if (cpuInfos != null){
            try {
                // The first line begins with cpu and two spaces, so index 1 is empty and indexes 2
                // to 8 are user, nice, system, idle, iowait, irq and softirq; the sum includes
                // idle time.
                cpuTime = Long.parseLong(cpuInfos[2])
                        + Long.parseLong(cpuInfos[3])
                        + Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[6])
                        + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7])
                        + Long.parseLong(cpuInfos[8]);
            }catch (Exception ex) {
                mCpuNotRead = true;
                ex.printStackTrace();
            }
        }
        return cpuTime;
    }

    /**
     * Computes this process's CPU share from the change in its jiffies between two samples, set
     * against the jiffies all cores could supply in the elapsed wall time.
     */
    private void innerGetProcessCpuRate(long currStamp) {
        if (mCpuNotRead)
            return;

        if((getCpuInterval>0) && (currStamp >= nextGetCpuStamp)) {
            nextGetCpuStamp = currStamp + (long) getCpuInterval;
            if(nextGetCpuStamp>=UINT_MAX&&currStamp<=UINT_MAX){
                nextGetCpuStamp = nextGetCpuStamp-UINT_MAX;
            }

            // Decides before sampling whether this sample is logged, then resets or advances the
            // counter.
            boolean enablePrint = (PrintfCpuCnt >= printCpuInterval);
            if (enablePrint) {
                PrintfCpuCnt = 1;
            }else{
                PrintfCpuCnt += 1;
            }

            long curCpuTime;
            long currTime;
            long appCpuRate = 0;
            currTime = HYMedia.getTickCount();
            curCpuTime = getAppCpuTime();
            // The first sample only stores a baseline, so cpuRate stays 0 until the second sample
            // one interval later.
            if(0 != lastCpuStamp && 0 != lastCpuTime) {
                // Elapsed ms times ticks per second times cores, over 1000: 4000 ms at 100 Hz on 8
                // cores gives 3200 jiffies, and a process delta of 160 gives 160 * 100 / 3200 = 5
                // percent.
                long totalCpuTime = (currTime-lastCpuStamp) * jiffyHz * cpuCore / 1000;
                if(totalCpuTime != 0){
                    appCpuRate = (curCpuTime - lastCpuTime) * 100 / totalCpuTime;
                }
                // Clamps to 100, since child time folded into the process count, or a stale core
                // count, can push the ratio above the whole-device budget.
                if (appCpuRate > 100) {
                    appCpuRate = 100;
                }
                if(enablePrint) {
                    YCLog.info(TAG, "innerGetProcessCpuRate "+appCpuRate + " useTime:"+(currTime-lastCpuStamp) +" CpuTime:"+(curCpuTime - lastCpuTime)+" jiffyHz:"+jiffyHz+" core:"+cpuCore);
                }
            }
            lastCpuStamp = currTime;
            lastCpuTime = curCpuTime;
            // Written every sample, including 0 on the baseline sample and when totalCpuTime came
            // out 0.
            cpuRate.set(appCpuRate);
        }
    }

    /**
     * Runs two independent schedules, one for process memory and one for system memory, each
     * skipped when its interval is 0 or less.
     */
    private void innerGetMemoryInfo(long currStamp) {

        if ((getProcessMemInterval>0) && (currStamp >= nextGetProcessMemStamp)) {
            nextGetProcessMemStamp = currStamp + (long) getProcessMemInterval;
            if(nextGetProcessMemStamp>=UINT_MAX&&currStamp<=UINT_MAX){
                nextGetProcessMemStamp = nextGetProcessMemStamp-UINT_MAX;
            }

            boolean enablePrint = (printfProcessMemCnt >= printMemInterval);
            if (enablePrint) {
                printfProcessMemCnt = 1;
            }else{
                printfProcessMemCnt += 1;
            }

            // Each field is fetched from MemUtil in turn and written straight into the shared
            // snapshot.
            Context context = HYMedia.getInstance().getAppContext();
            Debug.MemoryInfo info = MemUtil.getMemoryInfo(context);
            processMemInfo.priveDirty = MemUtil.getPrivateDirty(info);
            processMemInfo.pss = MemUtil.getPssTotal(info);
            processMemInfo.javapss = MemUtil.getPssJavaHeap(info);
            processMemInfo.nativepss = MemUtil.getPssNativeHeap(info);
            processMemInfo.codepss = MemUtil.getPssCode(info);
            processMemInfo.graphics = MemUtil.getPssGraphic(info);
            processMemInfo.javaAllocate = MemUtil.getJavaAllocateMemory();
            processMemInfo.nativeAllocate = MemUtil.getNativeHeapAllocatedSize();

            // MemUtil.getOomAdj and getOomScore receive the process id.
            int tid = android.os.Process.myPid();
            processMemInfo.oomAdj = MemUtil.getOomAdj(tid);
            processMemInfo.oomScore = MemUtil.getOomScore(tid);

            if(enablePrint) {
                YCLog.info(TAG, "innerGetMemoryInfo "+processMemInfo);
            }
        }


        if ((getSystemMemInterval>0) && (currStamp >= nextGetSystemMemStamp)) {
            nextGetSystemMemStamp = currStamp + (long) getSystemMemInterval;
            if(nextGetSystemMemStamp>=UINT_MAX&&currStamp<=UINT_MAX){
                nextGetSystemMemStamp = nextGetSystemMemStamp-UINT_MAX;
            }

            boolean enablePrint = (printfSystemMemCnt >= printMemInterval);
            if (enablePrint) {
                printfSystemMemCnt = 1;
            }else{
                printfSystemMemCnt += 1;
            }

            long availableMem;
            long totalMem;
            long threshold;
            boolean islow;
            // When MemUtil returns null, all system fields keep their previous values and nothing
            // is logged.
            ActivityManager.MemoryInfo info = MemUtil.getSysMemoryInfo(HYMedia.getInstance().getAppContext());
            if (info != null) {
                availableMem = info.availMem / MILLION;
                totalMem = info.totalMem / MILLION;
                threshold = info.threshold / MILLION;
                islow = info.lowMemory;
                systemUsedMemory = totalMem - availableMem;
                systemTotalMemory = totalMem;
                // Stores the used-memory level at which the system reports low memory: with 8192
                // MB total and a 216 MB threshold, 8192 - 216 = 7976 MB.
                systemThresholdMemory = totalMem - threshold;
                systemLowMemory = islow;
                if (enablePrint) {
                    YCLog.info(TAG, "innerGetMemoryInfo sysMem"
                            + " UsedMemory:" + systemUsedMemory + "MB"
                            + " TotalMemory:" + systemTotalMemory + "MB"
                            + " ThresholdMemory:" + systemThresholdMemory + "MB"
                            + " isLowMemory:" + systemLowMemory);
                }
            }
        }

    }

    /**
     * Inner class, so each instance is tied to this runnable; the callback side only stores the
     * latest SignalStrength, and the loop thread later parses it through
     * handleSignalStrengthsChanged.
     */
    public class PhoneStateListenerEx extends PhoneStateListener {
        /**
         * Parsed results read by innerGetNetworkStrength; they keep the values of the last parse
         * until reset clears them.
         */
        public int signalLevel = -1;
        public int cellNetType = 0;
        public int cellRssi = 0;
        public int cellRsrp = 0;            //5G/4G
        public int cellSinr = 0;            //only for 5G/4G
        public int cellSinrType = 0;
        /**
         * -1 means registered on the default TelephonyManager or not yet registered; it is
         * compared against the current default data subscription to detect a change.
         */
        public int subId = -1;
        public TelephonyManager telephonyManager = null;
        public SignalStrength signalStrength = null;

        /**
         * Private, so instances come only from initSimSignalListener.
         */
        private PhoneStateListenerEx() {}

        /**
         * Does not unregister from any earlier manager; initSimSignalListener calls reset first,
         * which does that.
         */
        public void register(TelephonyManager value) {
            if (null != value) {
                telephonyManager = value;
                telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            this.signalStrength = signalStrength;
            NeedUpdateNetworkStrength.set(true);
        }

        /**
         * Parses the stored reading in up to three fallback stages; each stage runs only if the
         * one before produced nothing (hasExtSignalChange still false). The results go to the
         * public fields at the end.
         */
        public void handleSignalStrengthsChanged() {
            SignalStrength signalStrength = this.signalStrength;
            if (null == signalStrength) {
                return;
            }
            TelephonyManager telephonyManager = this.telephonyManager;
            if (null == telephonyManager) {
                YCLog.info(TAG, "onSignalStrengthsChanged telephonyManager empty");
                return;
            }

            // Set as soon as a stage gets a non-null list, even an empty one, so an empty list
            // still ends the search with zeroed values and only the level.
            boolean hasExtSignalChange = false;

            int level = -1;
            int netType = 0;
            int rssi = 0;
            int rsrp = 0;
            int snr = 0;
            int snrType = 0;

            Context context = HYMedia.getInstance().getAppContext();
            try {
                // With READ_PHONE_STATE, uses getDataNetworkType from N on; getNetworkType is
                // tried only up to Q, so above Q a 0 here falls through to ConnectivityManager.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                    netType = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? telephonyManager.getDataNetworkType() : 0;
                    if (0 == netType) {
                        netType = android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                                ? 0 : telephonyManager.getNetworkType();
                    }
                }

                // Falls back to the active network's subtype, which uses the same code space as
                // TelephonyManager network types for mobile networks.
                if (0 == netType) {
                    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (null != connMgr) {
                        NetworkInfo info = connMgr.getActiveNetworkInfo();
                        if (null != info) {
                            netType = info.getSubtype();
                        }
                    }
                }
            } catch (Exception ex) {
                YCLog.error(TAG, "onSignalStrengthsChanged error:" + ex.toString());
            }

            // On Q and later the reading carries one CellSignalStrength per active radio
            // technology.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                List<CellSignalStrength> strengths = signalStrength.getCellSignalStrengths();
                if (null != strengths) {
                    hasExtSignalChange = true;
                    // Entries are read in list order; a later entry overwrites rssi, rsrp and snr
                    // from an earlier one, while netType is filled only from the first entry that
                    // finds it still 0.
                    for (CellSignalStrength rval : strengths ) {
                        if (rval instanceof CellSignalStrengthNr) {
                            if (0 == netType) {
                                netType = 20;//TelephonyManager.NETWORK_TYPE_NR = 20
                            }

                            int csi_rsrp = ((CellSignalStrengthNr)rval).getCsiRsrp();
                            int ss_rsrp = ((CellSignalStrengthNr)rval).getSsRsrp();
                            // Prefers the CSI RSRP, then the SS RSRP, taking a value only when it
                            // is negative; otherwise rsrp keeps its previous value.
                            if (csi_rsrp < 0)
                                rsrp = csi_rsrp;
                            else if (ss_rsrp < 0)
                                rsrp = ss_rsrp;

                            int csi_snr = ((CellSignalStrengthNr)rval).getCsiSinr();
                            int ss_snr = ((CellSignalStrengthNr)rval).getSsSinr();
                            // Prefers the CSI SINR (type 2), then the SS SINR (type 3); a value
                            // equal to CellInfo.UNAVAILABLE is treated as absent.
                            if (csi_snr < CellInfo.UNAVAILABLE) { //CellInfo.UNAVAILABLE = Integer.MAX_VALUE
                                snr = csi_snr;
                                snrType = 2;
                            } else if (ss_snr < CellInfo.UNAVAILABLE) {
                                snr = ss_snr;
                                snrType = 3;
                            }
                        } else if (rval instanceof CellSignalStrengthLte) {
                            if (0 == netType) {
                                netType = 13; //TelephonyManager.NETWORK_TYPE_LTE = 13
                            }
                            rssi = ((CellSignalStrengthLte)rval).getRssi();
                            rsrp = ((CellSignalStrengthLte)rval).getRsrp();
                            int lte_snr = ((CellSignalStrengthLte)rval).getRssnr();
                            if (lte_snr < CellInfo.UNAVAILABLE) {
                                // On API 29 exactly, the RSSNR is divided by 10 with truncation,
                                // for example 155 becomes 15; other levels store it as returned.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    snr = lte_snr / 10;
                                } else {
                                    snr = lte_snr;
                                }
                                snrType = 1;
                            }
                        } else if (rval instanceof CellSignalStrengthCdma) {
                            if (0 == netType) {
                                netType = 4;
                            }
                            int cdmaRssi = ((CellSignalStrengthCdma)rval).getCdmaDbm();
                            int evdoRssi = ((CellSignalStrengthCdma)rval).getEvdoDbm();
                            // Uses whichever of the CDMA and EVDO values is available, or the
                            // weaker (more negative) one when both are, for example -80 and -95
                            // give -95.
                            if (cdmaRssi == CellInfo.UNAVAILABLE)
                                rssi = evdoRssi;
                            else if (evdoRssi == CellInfo.UNAVAILABLE)
                                rssi = cdmaRssi;
                            else
                                rssi = Math.min(cdmaRssi, evdoRssi);
                        } else if (rval instanceof CellSignalStrengthTdscdma) {
                            if (0 == netType) {
                                netType = 17; //TelephonyManager.NETWORK_TYPE_TD_SCDMA = 17
                            }
                            int cdmaRssi = ((CellSignalStrengthTdscdma)rval).getRscp();
                            rssi = cdmaRssi;
                        } else if (rval instanceof CellSignalStrengthWcdma) {
                            if (0 == netType) {
                                netType = 3; //TelephonyManager.NETWORK_TYPE_UMTS = 3
                            }
                            int cdmaRssi = ((CellSignalStrengthWcdma)rval).getDbm();
                            rssi = cdmaRssi;
                        } else if (rval instanceof CellSignalStrengthGsm) {
                            if (0 == netType) {
                                netType = 16; //TelephonyManager.NETWORK_TYPE_GSM = 16
                            }
                            int cdmaRssi = ((CellSignalStrengthGsm)rval).getDbm();
                            rssi = cdmaRssi;
                        }
                    }

                    // Level comes from the whole SignalStrength, not from any one entry.
                    level = signalStrength.getLevel();
                }
            }

            if (!hasExtSignalChange) {
                // Needs O or later and fine location permission; the cell list comes from
                // SystemInfoUtils and is parsed like the stage above, except that LTE RSSNR is not
                // divided here.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    List<CellInfo> infos = SystemInfoUtils.getAllCellInfo(telephonyManager);
                    if (null != infos) {
                        hasExtSignalChange = true;
                        for (CellInfo minfo : infos) {
                            if (minfo instanceof CellInfoLte) {   // 4G
                                if (0 == netType) {
                                    netType = 13; //TelephonyManager.NETWORK_TYPE_LTE = 13
                                }

                                CellSignalStrengthLte lteStrength = ((CellInfoLte)minfo).getCellSignalStrength();
                                rsrp = lteStrength.getRsrp();
                                int lte_snr = lteStrength.getRssnr();
                                if (lte_snr < CellInfo.UNAVAILABLE) {
                                    snr = lte_snr;
                                    snrType = 1;
                                }
                            } else if( minfo instanceof CellInfoCdma ) {  // CDMA/VOLD
                                if (0 == netType) {
                                    netType = 4;
                                }

                                CellSignalStrengthCdma cdmaStrength = ((CellInfoCdma)minfo).getCellSignalStrength();
                                int cdmaRssi = cdmaStrength.getCdmaDbm();
                                int evdoRssi = cdmaStrength.getEvdoDbm();
                                if(cdmaRssi == CellInfo.UNAVAILABLE)
                                    rssi = evdoRssi;
                                else if(evdoRssi == CellInfo.UNAVAILABLE)
                                    rssi = cdmaRssi;
                                else
                                    rssi = Math.min(cdmaRssi, evdoRssi);
                            } else if(minfo instanceof CellInfoWcdma){  // 3G
                                if (0 == netType) {
                                    netType = 3; //TelephonyManager.NETWORK_TYPE_UMTS = 3
                                }

                                CellSignalStrengthWcdma wcdmaStrength = ((CellInfoWcdma)minfo).getCellSignalStrength();
                                int wcdmaRssi = wcdmaStrength.getDbm();
                                rssi = wcdmaRssi;
                            } else if (minfo instanceof CellInfoGsm) {   // 2G
                                if (0 == netType) {
                                    netType = 16; //TelephonyManager.NETWORK_TYPE_GSM = 16
                                }

                                CellSignalStrengthGsm gsmStrength = ((CellInfoGsm)minfo).getCellSignalStrength();
                                int gsmRssi = gsmStrength.getDbm();
                                rssi = gsmRssi;
                            }
                        }

                        level = signalStrength.getLevel();
                    }
                }
            }

            // Last stage: on M and later it reads the level directly and the dBm value through the
            // public getDbm method found by reflection.
            if (!hasExtSignalChange) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // level is assigned only after the reflective call succeeds, so an
                        // exception there leaves level at -1 even though getLevel worked.
                        int strengthLevel = signalStrength.getLevel();
                        Method strengthMethod = signalStrength.getClass().getMethod("getDbm");
                        Integer cellRssi = (Integer) strengthMethod.invoke(signalStrength);
                        if (null != cellRssi) {
                            rssi = cellRssi;
                        }
                        level = strengthLevel;
                    }catch (Exception ex){
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + ex.toString());
                    }
                } else {
                    try {
                        // Below M, getLevel is also called through reflection; a null result gives
                        // level 0.
                        Method strengthMethod = signalStrength.getClass().getMethod("getLevel");
                        Integer cellLevel = (Integer) strengthMethod.invoke(signalStrength);
                        level = null != cellLevel ? cellLevel : 0;
                    }catch (Exception ex){
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + ex.toString());
                    }
                }
            }

            // All six fields are replaced together, so values from an earlier reading do not
            // survive a parse that found nothing for them.
            this.cellRssi = rssi;
            this.cellRsrp = rsrp;
            this.cellSinr = snr;
            this.cellSinrType = snrType;
            this.cellNetType = netType;
            this.signalLevel = level;

            YCLog.info(TAG, "onSignalStrengthsChanged"
                    + " subId:"+this.subId
                    + " CellNetType:"+netType
                    + " level:" + level
                    + " signalStrength:"+signalStrength);

        }

        /**
         * Clears the parsed values and the subscription id, then stops listening; the stored
         * SignalStrength is kept, so a later parse can still use it.
         */
        public void reset() {
            this.signalLevel = -1;
            this.cellNetType = 0;
            this.cellRssi = 0;
            this.cellRsrp = 0;
            this.cellSinr = 0;
            this.cellSinrType = 0;
            this.subId = -1;

            unRegister();
        }

        public void release() {
            unRegister();
        }

        /**
         * Clears the field before calling listen with LISTEN_NONE, so a second call finds null and
         * does nothing.
         */
        public void unRegister() {
            if (null != this.telephonyManager) {
                TelephonyManager manager = this.telephonyManager;
                this.telephonyManager = null;
                manager.listen(this, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    /**
     * Rebuilds the phone listener whenever the SIM state changes; until one such broadcast arrives
     * no phone listener exists, because the loop posts INIT_SIGNALLISTENER only when
     * mPhoneStateListener is already set.
     */
    public class SimStateListener extends BroadcastReceiver {

        public static final String ACTION_SIM_STATE_CHANGED
                = "android.intent.action.SIM_STATE_CHANGED";

        private SimStateListener() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action before acting, because a receiver can be handed any intent that
            // matches its filter.
            if (null == intent ||
                    !intent.getAction().equals(ACTION_SIM_STATE_CHANGED)) {
                return;
            }
            YCLog.info(TAG, "SimStateReceiver onReceive SIM_STATE_CHANGED ");
            // A receiver registered without a handler gets onReceive on the main thread, the same
            // thread mMsgHandler uses, so both callers of initSimSignalListener run there.
            initSimSignalListener();
        }
    }

    /**
     * Keeps the latest wifi readings: RSSI and level from the RSSI broadcast, plus link speed,
     * frequency and standard from getWifiInfo, which the loop calls once per network interval.
     */
    public class WifiSignalListener extends BroadcastReceiver {

        public static final String ACTION_WIFI_SIGNAL_CHANGED
                = "android.net.wifi.RSSI_CHANGED";

        /**
         * Read by the loop when the active network is wifi; the frequency, link speed and standard
         * change only in getWifiInfo.
         */
        public int wifiRssi = 0;
        public int wifiSignalLevel = -1;
        public int wifiLinkSpeed = 0;
        public int WifiFrequency = 0;
        public int WifiStandard = 0;

        private WifiSignalListener() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                if (null == intent ||
                        !intent.getAction().equals(ACTION_WIFI_SIGNAL_CHANGED)) {
                    return;
                }

                // newRssi is the RSSI extra of this broadcast; a missing extras bundle throws
                // NullPointerException, which the catch below logs.
                int value = intent.getExtras().getInt("newRssi", 0);

                wifiRssi = value;
                // -1 is treated as no reading: RSSI 0 and level -1, the unknown value for
                // isBadNetWork.
                if(wifiRssi == -1 ) {
                    wifiRssi = 0;
                    wifiSignalLevel = -1;
                }else {
                    // From R on, the instance method uses the system's own level count; before R
                    // the level is scaled to 5 steps, 0 to 4.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        wifiSignalLevel = wifiManager.calculateSignalLevel(wifiRssi);
                    } else {
                        wifiSignalLevel = WifiManager.calculateSignalLevel(wifiRssi, 5);
                    }
                }

                // Raised after the fields are written, so the loop's next parse sees the new
                // values.
                NeedUpdateNetworkStrength.set(true);

                YCLog.info(TAG, "WifiSignalListener onReceive RSSI_CHANGED rssi:"+wifiRssi+" level:"+wifiSignalLevel);

            }catch (Exception ex) {
                YCLog.error(TAG, "Exception in WifiSignalListener onReceive RSSI_CHANGED ex="+ex.toString());
            }
        }

        /**
         * Called from the loop thread; it reads only while the supplicant reports COMPLETED, so
         * while disconnected or associating the earlier values stay in place.
         */
        public void getWifiInfo() {
            try {
                WifiManager wifiManager = (WifiManager) HYMedia.getInstance().getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if(null != wifiManager){
                    WifiInfo wifiInfo = SystemInfoUtils.getConnectionInfo(wifiManager);
                    // getWifiStandard exists only from R on, so earlier levels report 0.
                    if((null != wifiInfo) && (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            wifiSignalLevel = wifiManager.calculateSignalLevel(wifiInfo.getRssi());
                            WifiStandard = wifiInfo.getWifiStandard();
                        } else {
                            wifiSignalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                            WifiStandard = 0;
                        }
                        wifiRssi = wifiInfo.getRssi();
                        wifiLinkSpeed = wifiInfo.getLinkSpeed();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            WifiFrequency = wifiInfo.getFrequency();
                        }

                        NeedUpdateNetworkStrength.set(true);
                        YCLog.info(TAG, "getWifiInfo strength:" + wifiSignalLevel+" wifiInfo:"+wifiInfo);
                    }
                }
            }catch (Exception ex) {
                YCLog.error(TAG, "getWifiInfo error:"+ex.toString());
            }
        }
    }


    /**
     * Set by initSimSignalListener and initWifiListener; the network methods check each for null
     * before use.
     */
    public PhoneStateListenerEx mPhoneStateListener = null;
    public WifiSignalListener mWifiSignalListener = null;

    /**
     * Total device RAM in MB, for example 5905580032 bytes gives 5632; it returns 0 when the
     * activity service is missing, which leaves the percentage getters dividing by zero.
     */
    public static long innerGetSystemMemoryMax() {
        Context context = HYMedia.getInstance().getAppContext();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(info);
            return info.totalMem / MILLION;
        }
        return 0;
    }

    /**
     * Rebuilds the IPv4 list only when networkType has changed since the last successful run, so
     * it relies on innerGetNetworkStrength having updated networkType on an earlier pass.
     */
    private void innerGetLocalIpAddress() {
        if (networkType != lastNetworkType) {
            try {
                // Cleared before enumeration, so readers can see an empty or partly built list
                // while this runs.
                localIpAddress.clear();
                Enumeration<NetworkInterface> en = SystemInfoUtils.getNetworkInterfaces();
                if (en != null) {
                    while (en.hasMoreElements()) {
                        NetworkInterface nif = en.nextElement();
                        Enumeration<InetAddress> inet = nif.getInetAddresses();
                        if (inet != null) {
                            while (inet.hasMoreElements()) {
                                InetAddress ip = inet.nextElement();
                                if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                                    localIpAddress.add(SystemInfoUtils.getHostAddress(ip));
                                    YCLog.info(TAG, "innerGetLocalIpAddress size:" + localIpAddress.size() + " host:" + SystemInfoUtils.getHostAddress(ip));
                                }
                            }
                        }
                    }
                    // Recorded only when the interface enumeration was obtained; a null result or
                    // an exception leaves lastNetworkType unchanged, so the next interval tries
                    // again.
                    lastNetworkType = networkType;
                }
            } catch (Exception ex) {
                YCLog.info(TAG, "innerGetLocalIpAddress get IpAddr error:" + ex.toString());
            }
        }
    }

    /**
     * Chooses the active transport and copies the matching listener's values into the statics; Q
     * and later take innerGetNetworkStrength_29, which uses NetworkCapabilities.
     */
    private void innerGetNetworkStrength() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            innerGetNetworkStrength_29();
            return;
        }
        int network = -1;
        int strength = -1;
        int snr = 0;
        int rssi = 0;
        int rsrp = 0;
        int snrType = 0;
        int FrequencyInfo = 0;
        int LinkSpeedInfo = 0;
        int StandardInfo = 0;

        try {
            Context context = HYMedia.getInstance().getAppContext();
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != mConnectivityManager &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (null != networkInfo) {
                    // This local shadows the static networkType and holds ConnectivityManager's
                    // TYPE value; the static is written only after the try block.
                    int networkType = networkInfo.getType();
                    if(ConnectivityManager.TYPE_MOBILE == networkType) {
                        // Parses the stored reading here, on the loop thread, before copying the
                        // listener's fields.
                        if(null != mPhoneStateListener) {
                            mPhoneStateListener.handleSignalStrengthsChanged();
                            int subId = -1;
                            // Below N the id stays -1, which matches a listener registered on the
                            // default manager, so no re-registration is posted.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                subId = SubscriptionManager.getDefaultDataSubscriptionId();
                            }
                            // Posts re-registration to the main thread; this pass still reports
                            // the old listener's values, and the new one has data after its first
                            // callback.
                            if (subId != mPhoneStateListener.subId) {
                                mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                            }
                            network = mPhoneStateListener.cellNetType;
                            strength = mPhoneStateListener.signalLevel;
                            rssi = mPhoneStateListener.cellRssi;
                            rsrp = mPhoneStateListener.cellRsrp;
                            snr = mPhoneStateListener.cellSinr;
                            snrType = mPhoneStateListener.cellSinrType;
                        }
                    }
                    else if(ConnectivityManager.TYPE_WIFI == networkType &&
                            null != mWifiSignalListener ){
                        // Wifi values come from the receiver's fields; if mWifiSignalListener is
                        // null the wifi network is reported as type -1.
                        rssi = mWifiSignalListener.wifiRssi;
                        strength = mWifiSignalListener.wifiSignalLevel;
                        network = 100;  // wifi
                        FrequencyInfo = mWifiSignalListener.WifiFrequency;
                        LinkSpeedInfo = mWifiSignalListener.wifiLinkSpeed;
                        StandardInfo = mWifiSignalListener.WifiStandard;
                    }
                }
            }
        } catch (Exception e) {
            YCLog.error(TAG, "innerGetNetworkStrength error:" + e.toString());
        }

        // Written even after an exception, so a failure resets the published values to the
        // defaults above instead of keeping stale ones.
        networkType = network;
        networkStrength = strength;

        AppStatusReportUtil.rssi = rssi;
        AppStatusReportUtil.rsrp = rsrp;
        AppStatusReportUtil.sinr = snr;
        AppStatusReportUtil.sinrType = snrType;
        AppStatusReportUtil.wifiFrequency = FrequencyInfo;
        AppStatusReportUtil.wifiLinkSpeed = LinkSpeedInfo;
        AppStatusReportUtil.wifiStandard = StandardInfo;
    }

    /**
     * Same flow as innerGetNetworkStrength, but it decides the transport through
     * NetworkCapabilities and needs no version check for the subscription id.
     */
    private void innerGetNetworkStrength_29() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        int network = -1;
        // strength starts at 0 here, so when no transport matches or no listener exists,
        // networkStrength is published as 0 and networkType as -1.
        int strength = 0;
        int snr = 0;
        int rssi = 0;
        int rsrp = 0;
        int snrType = 0;
        int FrequencyInfo = 0;
        int LinkSpeedInfo = 0;
        int StandardInfo = 0;

        try {
            Context context = HYMedia.getInstance().getAppContext();
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != mConnectivityManager &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                            == PackageManager.PERMISSION_GRANTED) {

                Network cnetwork = mConnectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(cnetwork);

                if (networkCapabilities != null) {

                    // Wifi is tested first, so a network that reports both wifi and cellular
                    // transports is published as wifi.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                        if (null != mWifiSignalListener) {
                            rssi = mWifiSignalListener.wifiRssi;
                            strength = mWifiSignalListener.wifiSignalLevel;
                            network = 100;  // wifi
                            FrequencyInfo = mWifiSignalListener.WifiFrequency;
                            LinkSpeedInfo = mWifiSignalListener.wifiLinkSpeed;
                            StandardInfo = mWifiSignalListener.WifiStandard;
                        }

                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                        if (null != mPhoneStateListener) {
                            mPhoneStateListener.handleSignalStrengthsChanged();
                            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
                            if (subId != mPhoneStateListener.subId) {
                                mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                            }
                            network = mPhoneStateListener.cellNetType;
                            strength = mPhoneStateListener.signalLevel;
                            rssi = mPhoneStateListener.cellRssi;
                            rsrp = mPhoneStateListener.cellRsrp;
                            snr = mPhoneStateListener.cellSinr;
                            snrType = mPhoneStateListener.cellSinrType;

                        }

                    }
                }

            }
        } catch (Exception e) {
            YCLog.error(TAG, "innerGetNetworkStrength_29 error:" + e.toString());
        }

        // As in the older path, the statics are overwritten even if the try block failed.
        networkType = network;
        networkStrength = strength;

        AppStatusReportUtil.rssi = rssi;
        AppStatusReportUtil.rsrp = rsrp;
        AppStatusReportUtil.sinr = snr;
        AppStatusReportUtil.sinrType = snrType;
        AppStatusReportUtil.wifiFrequency = FrequencyInfo;
        AppStatusReportUtil.wifiLinkSpeed = LinkSpeedInfo;
        AppStatusReportUtil.wifiStandard = StandardInfo;
    }

    /**
     * Creates the phone listener on first use or resets and unregisters the existing one, then
     * registers it again for the current SIM; it runs on the main thread, from the SIM receiver or
     * from mMsgHandler.
     */
    private void initSimSignalListener(){
        try {
            Context context = HYMedia.getInstance().getAppContext();
            TelephonyManager TM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(null == mPhoneStateListener) {
                mPhoneStateListener = new PhoneStateListenerEx();
            }else {
                mPhoneStateListener.reset();
            }

            // Registration happens only with a ready SIM; otherwise the listener stays
            // unregistered after reset, and the loop still parses its last stored reading.
            if(SystemInfoUtils.getSimState(TM) == TelephonyManager.SIM_STATE_READY) {
                simOperator = SystemInfoUtils.getSimOperator(TM);

                boolean useDefault = true;
                // From N on, prefers a TelephonyManager bound to the default data subscription and
                // records its id so later passes can detect a change.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (null != subscriptionManager &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                        int subId = SubscriptionManager.getDefaultDataSubscriptionId();
                        // An invalid id leaves useDefault true, so the default manager is
                        // registered and subId stays -1.
                        if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                            useDefault = false;
                            TM = TM.createForSubscriptionId(subId);
                            mPhoneStateListener.subId = subId;
                            mPhoneStateListener.register(TM);
                            YCLog.info(TAG, "initSignalListener init subId:" + subId);
                        }
                    }
                }

                if(useDefault) {
                    mPhoneStateListener.register(TM);
                    YCLog.info(TAG, "initSignalListener init default");
                }
            }else{
                // Clearing the operator here lets readers tell that no SIM was ready at the last
                // check.
                simOperator = "";
                YCLog.info(TAG, "initSignalListener SIM_STATE not ready");
            }
        }catch (Exception ex) {
            YCLog.error(TAG, "initSignalListener error:"+ex.toString());
        }
    }

    /**
     * Creates a new receiver and replaces the field; run() calls this once before the loop starts.
     */
    private void initWifiListener() {
        Context context = HYMedia.getInstance().getAppContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiSignalListener.ACTION_WIFI_SIGNAL_CHANGED);
        mWifiSignalListener = new WifiSignalListener();
        context.registerReceiver(mWifiSignalListener, filter);
    }

    /**
     * The receiver is kept only in a local variable; it is registered with the app context for the
     * rest of the process.
     */
    private void initSimListener(){
        Context context = HYMedia.getInstance().getAppContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SimStateListener.ACTION_SIM_STATE_CHANGED);
        SimStateListener mSimStateReceiver = new SimStateListener();
        context.registerReceiver(mSimStateReceiver, filter);
    }

    @Override
    public void run() {
        long nextGetLocalIpAddrStamp;
        long currTime;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the 100 default with the kernel's real tick rate for the CPU formula.
            jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
        }
        cpuCore = countCPUCores();

        // Seeds total memory early so the percentage getters have a divisor before the first
        // system sample.
        systemTotalMemory = innerGetSystemMemoryMax();

        initSimListener();
        initWifiListener();

        // Set to the current tick so the first network refresh runs on the first pass that has
        // sampling enabled.
        nextGetLocalIpAddrStamp = HYMedia.getTickCount();

        // Each pass: memory, then CPU, then network, then a 200 ms sleep.
        while (true) {

            currTime = HYMedia.getTickCount();

            innerGetMemoryInfo(currTime);

            innerGetProcessCpuRate(currTime);

            // All three gates are checked on every pass, so enabling or disabling takes effect
            // within one sleep.
            if (enableGetNetWorkStrength && enableGetNetWorkStrengthConfig && (!streamListIsEmpty.get())) {
                // The IP list and wifi details refresh on the network interval; signal strength is
                // re-parsed only when the flag is raised.
                if (currTime >= nextGetLocalIpAddrStamp) {
                    innerGetLocalIpAddress();
                    if (null != mWifiSignalListener) {
                        mWifiSignalListener.getWifiInfo();
                    }
                    nextGetLocalIpAddrStamp = currTime + (long) getNetWorkInterval;
                    if(nextGetLocalIpAddrStamp>=UINT_MAX&&currTime<=UINT_MAX){
                        nextGetLocalIpAddrStamp = nextGetLocalIpAddrStamp-UINT_MAX;
                    }
                }
                // getAndSet clears the flag before the parse, so a callback that arrives during
                // the parse raises it again for the next pass.
                if (NeedUpdateNetworkStrength.getAndSet(false)) {
                    innerGetNetworkStrength();
                }
            } else {
                // Disabled sampling clears the signal values on every pass, so readers get unknown
                // strength instead of stale readings.
                resetNetWorkInfo();
            }

            try {
                Thread.sleep(runInterval);
            } catch (InterruptedException e) {
                // An interrupt is swallowed and the loop carries on, so interrupting the thread
                // does not stop it.
                e.fillInStackTrace();
            }
        }
    }
}
