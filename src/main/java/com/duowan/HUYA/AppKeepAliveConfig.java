/*
 * Carries one set of keep-alive settings (five strings, a percentage double, an int interval and
 * an optional string-to-string map) and converts it between JCE tagged binary, an Android Parcel
 * byte array and display text. writeTo and readFrom share tags 0 to 7, and the Parcel path wraps
 * the full JCE encoding in one byte array. readFrom depends on the static cache_mpExtraMsg sample
 * map, which it builds on its first call.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 保活策略下发
 */
public class AppKeepAliveConfig extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sPackage = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sProcess = "";
    @Nullable
    public String sService = "";
    @Nullable
    public String sApp = "";
    /**
     * Written at tag 5 on every writeTo call, so a default instance sends 0.0.
     */
    public double dKeepALivePercentage = 0.0d;
    public int iIntervals = 0;
    /**
     * Starts null, unlike the strings, so a default instance omits tag 7 from writeTo output.
     */
    @Nullable
    public Map<String, String> mpExtraMsg = null;

    public AppKeepAliveConfig() {
    }

    /**
     * A field-by-field copy, so the clone and the original share one mpExtraMsg map, and entry
     * changes made through either show in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AppKeepAliveConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppKeepAliveConfig";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sPackage, "sPackage");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sProcess, "sProcess");
        jceDisplayer.display(this.sService, "sService");
        jceDisplayer.display(this.sApp, "sApp");
        jceDisplayer.display(this.dKeepALivePercentage, "dKeepALivePercentage");
        jceDisplayer.display(this.iIntervals, "iIntervals");
        jceDisplayer.display(this.mpExtraMsg, "mpExtraMsg");
    }

    /**
     * Compares all eight fields with JceUtil.equals, including the map, and rejects any object
     * whose class is not exactly AppKeepAliveConfig.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AppKeepAliveConfig.class != o.getClass()) {
            return false;
        }
        AppKeepAliveConfig appKeepAliveConfig = (AppKeepAliveConfig) o;
        if (!JceUtil.equals(this.sPackage, appKeepAliveConfig.sPackage) || !JceUtil.equals(this.sAction, appKeepAliveConfig.sAction) || !JceUtil.equals(this.sProcess, appKeepAliveConfig.sProcess) || !JceUtil.equals(this.sService, appKeepAliveConfig.sService) || !JceUtil.equals(this.sApp, appKeepAliveConfig.sApp) || !JceUtil.equals(this.dKeepALivePercentage, appKeepAliveConfig.dKeepALivePercentage) || !JceUtil.equals(this.iIntervals, appKeepAliveConfig.iIntervals) || !JceUtil.equals(this.mpExtraMsg, appKeepAliveConfig.mpExtraMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPackage), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sProcess), JceUtil.hashCode(this.sService), JceUtil.hashCode(this.sApp), JceUtil.hashCode(this.dKeepALivePercentage), JceUtil.hashCode(this.iIntervals), JceUtil.hashCode(this.mpExtraMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sPackage = jceInputStream.readString(0, false);
        this.sAction = jceInputStream.readString(1, false);
        this.sProcess = jceInputStream.readString(2, false);
        this.sService = jceInputStream.readString(3, false);
        this.sApp = jceInputStream.readString(4, false);
        this.dKeepALivePercentage = jceInputStream.read(this.dKeepALivePercentage, 5, false);
        this.iIntervals = jceInputStream.read(this.iIntervals, 6, false);
        // The sample map is created once and kept in a static field shared by every instance; its
        // single String-to-String entry goes to the tag 7 read along with the tag.
        if (cache_mpExtraMsg == null) {
            cache_mpExtraMsg = new HashMap<>();
            cache_mpExtraMsg.put("", "");
        }
        this.mpExtraMsg = (Map) jceInputStream.read(cache_mpExtraMsg, 7, false);
    }

    /**
     * The five strings and the map are skipped when null, while the double at tag 5 and the int at
     * tag 6 are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String packageName = this.sPackage;
        if (packageName != null) {
            jceOutputStream.write(packageName, 0);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        String process = this.sProcess;
        if (process != null) {
            jceOutputStream.write(process, 2);
        }
        String service = this.sService;
        if (service != null) {
            jceOutputStream.write(service, 3);
        }
        String app = this.sApp;
        if (app != null) {
            jceOutputStream.write(app, 4);
        }
        jceOutputStream.write(this.dKeepALivePercentage, 5);
        jceOutputStream.write(this.iIntervals, 6);
        Map<String, String> extraMsg = this.mpExtraMsg;
        if (extraMsg != null) {
            jceOutputStream.write(extraMsg, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; CREATOR reads that array back and
     * decodes it with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the map reference as given, so later changes the caller makes to that map show
     * through this object.
     */
    public AppKeepAliveConfig(String sPackage, String sAction, String sProcess, String sService, String sApp, double dKeepALivePercentage, int iIntervals, Map<String, String> mpExtraMsg) {
        this.sPackage = sPackage;
        this.sAction = sAction;
        this.sProcess = sProcess;
        this.sService = sService;
        this.sApp = sApp;
        this.dKeepALivePercentage = dKeepALivePercentage;
        this.iIntervals = iIntervals;
        this.mpExtraMsg = mpExtraMsg;
    }

    /**
     * Wraps the parcel's single byte array with warp and fills a default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<AppKeepAliveConfig> CREATOR = new Parcelable.Creator<AppKeepAliveConfig>() {
        public AppKeepAliveConfig createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AppKeepAliveConfig appKeepAliveConfig = new AppKeepAliveConfig();
            appKeepAliveConfig.readFrom(jceInputStream);
            return appKeepAliveConfig;
        }

        public AppKeepAliveConfig[] newArray(int size) {
            return new AppKeepAliveConfig[size];
        }
    };
    /**
     * Static and set lazily by readFrom; nothing in this class resets it afterwards.
     */
    public static Map<String, String> cache_mpExtraMsg;
}
