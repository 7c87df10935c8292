/*
 * Holds fourteen fields, among them a string map and two lists of Long, and encodes them in Jce
 * tagged binary form, which writeToParcel also uses to pass the object through an Android Parcel.
 * writeTo and readFrom pair each field with a fixed tag from 1 to 15, skipping 9, and must keep
 * those tags in step. readFrom relies on three static sample collections, built on first use and
 * shared by every instance, to tell the stream which element types to decode. Null map, list and
 * string fields are left out of the encoding, while numeric fields are always written.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PushAdInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String slotCode = "";

    public int slotCnt = 0;

    public int delaySec = 0;

    /**
     * Tag 4; null by default, so it is not encoded until something assigns it.
     */
    @Nullable
    public Map<String, String> env = null;

    public long pid = 0L;

    public long ptime = 0L;

    @Nullable
    public String platform = "";

    public long unitId = 0L;

    public long delayMilSec = 0L;

    public int delayMilSecQuery = 0;

    /**
     * Tag 12; like defaultUnitIds at tag 15, it is null by default and omitted from the encoding
     * while null.
     */
    @Nullable
    public ArrayList<Long> unitIds = null;

    public int queryType = 0;

    /**
     * The only field whose default is neither zero nor empty; readFrom keeps this -1 when tag 14
     * is absent, because the current value is passed as the fallback.
     */
    public int delayMilSecQueryLimit = -1;

    @Nullable
    public ArrayList<Long> defaultUnitIds = null;

    public PushAdInfo() {
    }

    public Object clone() {
        // Shallow copy: env, unitIds and defaultUnitIds are shared with the original, so a change
        // to a collection in one object shows in the other.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.slotCode, "slotCode");
        jceDisplayer.display(this.slotCnt, "slotCnt");
        jceDisplayer.display(this.delaySec, "delaySec");
        jceDisplayer.display(this.env, "env");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.ptime, "ptime");
        jceDisplayer.display(this.platform, "platform");
        jceDisplayer.display(this.unitId, "unitId");
        jceDisplayer.display(this.delayMilSec, "delayMilSec");
        jceDisplayer.display(this.delayMilSecQuery, "delayMilSecQuery");
        jceDisplayer.display(this.unitIds, "unitIds");
        jceDisplayer.display(this.queryType, "queryType");
        jceDisplayer.display(this.delayMilSecQueryLimit, "delayMilSecQueryLimit");
        jceDisplayer.display(this.defaultUnitIds, "defaultUnitIds");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (PushAdInfo.class != o.getClass()) {
            return false;
        }
        PushAdInfo t = (PushAdInfo) o;
        return (JceUtil.equals(this.slotCode, t.slotCode))
                && (JceUtil.equals(this.slotCnt, t.slotCnt))
                && (JceUtil.equals(this.delaySec, t.delaySec))
                && (JceUtil.equals(this.env, t.env))
                && (JceUtil.equals(this.pid, t.pid))
                && (JceUtil.equals(this.ptime, t.ptime))
                && (JceUtil.equals(this.platform, t.platform))
                && (JceUtil.equals(this.unitId, t.unitId))
                && (JceUtil.equals(this.delayMilSec, t.delayMilSec))
                && (JceUtil.equals(this.delayMilSecQuery, t.delayMilSecQuery))
                && (JceUtil.equals(this.unitIds, t.unitIds))
                && (JceUtil.equals(this.queryType, t.queryType))
                && (JceUtil.equals(this.delayMilSecQueryLimit, t.delayMilSecQueryLimit))
                && (JceUtil.equals(this.defaultUnitIds, t.defaultUnitIds));
    }

    public int hashCode() {
        // Combines the same fourteen fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.slotCode),
                JceUtil.hashCode(this.slotCnt), JceUtil.hashCode(this.delaySec),
                JceUtil.hashCode(this.env), JceUtil.hashCode(this.pid),
                JceUtil.hashCode(this.ptime), JceUtil.hashCode(this.platform),
                JceUtil.hashCode(this.unitId), JceUtil.hashCode(this.delayMilSec),
                JceUtil.hashCode(this.delayMilSecQuery), JceUtil.hashCode(this.unitIds),
                JceUtil.hashCode(this.queryType), JceUtil.hashCode(this.delayMilSecQueryLimit),
                JceUtil.hashCode(this.defaultUnitIds)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.slotCode = jceInputStream.readString(1, false);
        this.slotCnt = jceInputStream.read(this.slotCnt, 2, false);
        this.delaySec = jceInputStream.read(this.delaySec, 3, false);
        // The sample map holds one empty-string entry so the stream has String key and value types
        // to decode tag 4 with; it is static, built once, and shared by all instances.
        if (cache_env == null) {
            cache_env = new HashMap<>();
            cache_env.put("", "");
        }
        this.env = jceInputStream.read(cache_env, 4, false);
        this.pid = jceInputStream.read(this.pid, 5, false);
        this.ptime = jceInputStream.read(this.ptime, 6, false);
        this.platform = jceInputStream.readString(7, false);
        this.unitId = jceInputStream.read(this.unitId, 8, false);
        // Tag 9 is neither read here nor written in writeTo, so the tags jump from 8 to 10.
        this.delayMilSec = jceInputStream.read(this.delayMilSec, 10, false);
        this.delayMilSecQuery = jceInputStream.read(this.delayMilSecQuery, 11, false);
        // The single 0L element marks Long as the element type of the list at tag 12; the same
        // pattern serves tag 15 below.
        if (cache_unitIds == null) {
            cache_unitIds = new ArrayList<>();
            cache_unitIds.add(0L);
        }
        this.unitIds = jceInputStream.read(cache_unitIds, 12, false);
        this.queryType = jceInputStream.read(this.queryType, 13, false);
        // Falls back to the current value, which on a new instance is -1.
        this.delayMilSecQueryLimit = jceInputStream.read(this.delayMilSecQueryLimit, 14, false);
        if (cache_defaultUnitIds == null) {
            cache_defaultUnitIds = new ArrayList<>();
            cache_defaultUnitIds.add(0L);
        }
        this.defaultUnitIds =
                jceInputStream.read(cache_defaultUnitIds, 15, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null objects are skipped so the reading side finds their tags absent, while numeric
        // fields are always written.
        if (null != this.slotCode) {
            jceOutputStream.write(this.slotCode, 1);
        }
        jceOutputStream.write(this.slotCnt, 2);
        jceOutputStream.write(this.delaySec, 3);
        if (null != this.env) {
            jceOutputStream.write(this.env, 4);
        }
        jceOutputStream.write(this.pid, 5);
        jceOutputStream.write(this.ptime, 6);
        if (null != this.platform) {
            jceOutputStream.write(this.platform, 7);
        }
        jceOutputStream.write(this.unitId, 8);
        jceOutputStream.write(this.delayMilSec, 10);
        jceOutputStream.write(this.delayMilSecQuery, 11);
        if (null != this.unitIds) {
            jceOutputStream.write(this.unitIds, 12);
        }
        jceOutputStream.write(this.queryType, 13);
        jceOutputStream.write(this.delayMilSecQueryLimit, 14);
        if (null != this.defaultUnitIds) {
            // Tag 15 must equal the tag readFrom uses for defaultUnitIds.
            jceOutputStream.write(this.defaultUnitIds, 15);
        }
    }

    /**
     * Stores the arguments as given, so env and both lists are shared with the caller rather than
     * copied.
     */
    public PushAdInfo(String slotCode, int slotCnt, int delaySec, Map<String, String> env, long pid,
                      long ptime, String platform, long unitId, long delayMilSec,
                      int delayMilSecQuery, ArrayList<Long> unitIds, int queryType,
                      int delayMilSecQueryLimit, ArrayList<Long> defaultUnitIds) {
        this.slotCode = slotCode;
        this.slotCnt = slotCnt;
        this.delaySec = delaySec;
        this.env = env;
        this.pid = pid;
        this.ptime = ptime;
        this.platform = platform;
        this.unitId = unitId;
        this.delayMilSec = delayMilSec;
        this.delayMilSecQuery = delayMilSecQuery;
        this.unitIds = unitIds;
        this.queryType = queryType;
        this.delayMilSecQueryLimit = delayMilSecQueryLimit;
        this.defaultUnitIds = defaultUnitIds;
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "AdxServer.PushAdInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.PushAdInfo";
    }

    /**
     * Type samples for readFrom; all three stay null until the first readFrom call fills them.
     */
    public static Map<String, String> cache_env;
    public static ArrayList<Long> cache_unitIds;
    public static ArrayList<Long> cache_defaultUnitIds;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct through writeTo into one byte array; flags are not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PushAdInfo> CREATOR = new Parcelable.Creator<PushAdInfo>() {
        @Override
        public PushAdInfo createFromParcel(Parcel in) {
            // Rebuilds the object by running readFrom on a new default instance; because writeTo
            // always writes the numeric tags, their values carry across the round trip.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            PushAdInfo ret = new PushAdInfo();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public PushAdInfo[] newArray(int size) {
            // Supplies a typed array when Parcel reads a list of PushAdInfo.
            return new PushAdInfo[size];
        }
    };
}
