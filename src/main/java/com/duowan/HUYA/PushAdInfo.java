/*
 * Holds a slot code, a count, a delay in seconds, a string-to-string map and a long id, and
 * encodes them as a JCE struct under tags 1 to 5, with no tag 0. Every field is set through a
 * setter, in both constructors and in readFrom, and read back through getters. The map is decoded
 * against a one-entry static template map created on first use and shared by all instances.
 * Parceling wraps the JCE bytes in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PushAdInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Its single empty key and value let the stream know the map's key and value types.
     */
    public static Map<String, String> cache_env;
    public static final Parcelable.Creator<PushAdInfo> CREATOR;
    public String slotCode;
    public int slotCnt;
    public int delaySec;
    public Map<String, String> env;
    public long pid;
    
    /**
     * Assigns defaults and then passes each one through its setter, so the setters run even for a
     * default instance.
     */
    public PushAdInfo() {
        this.slotCode = "";
        this.slotCnt = 0;
        this.delaySec = 0;
        this.env = null;
        this.pid = 0L;
        this.setSlotCode(this.slotCode);
        this.setSlotCnt(this.slotCnt);
        this.setDelaySec(this.delaySec);
        this.setEnv(this.env);
        this.setPid(this.pid);
    }
    
    /**
     * Each argument goes through its setter as given; a null slot code or map makes writeTo omit
     * tag 1 or 4.
     */
    public PushAdInfo(final String slotCode, final int slotCnt, final int delaySec, final Map<String, String> env, final long pid) {
        this.slotCode = "";
        this.slotCnt = 0;
        this.delaySec = 0;
        this.env = null;
        this.pid = 0L;
        this.setSlotCode(slotCode);
        this.setSlotCnt(slotCnt);
        this.setDelaySec(delaySec);
        this.setEnv(env);
        this.setPid(pid);
    }
    
    /**
     * Reports the struct name with the AdxServer prefix, which fullClassName also uses.
     */
    public String className() {
        return "AdxServer.PushAdInfo";
    }
    
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.slotCode, "slotCode");
        jceDisplayer.display(this.slotCnt, "slotCnt");
        jceDisplayer.display(this.delaySec, "delaySec");
        jceDisplayer.display(this.env, "env");
        jceDisplayer.display(this.pid, "pid");
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PushAdInfo.class == o.getClass()) {
            final PushAdInfo pushAdInfo = (PushAdInfo)o;
            return JceUtil.equals(this.slotCode, pushAdInfo.slotCode) && JceUtil.equals(this.slotCnt, pushAdInfo.slotCnt) && JceUtil.equals(this.delaySec, pushAdInfo.delaySec) && JceUtil.equals(this.env, pushAdInfo.env) && JceUtil.equals(this.pid, pushAdInfo.pid);
        }
        return false;
    }
    
    public String fullClassName() {
        return "com.duowan.AdxServer.PushAdInfo";
    }
    
    public int getDelaySec() {
        return this.delaySec;
    }
    
    public Map<String, String> getEnv() {
        return this.env;
    }
    
    public long getPid() {
        return this.pid;
    }
    
    public int getSlotCnt() {
        return this.slotCnt;
    }
    
    public String getSlotCode() {
        return this.slotCode;
    }
    
    /**
     * Five per-field hashes fold from 1 as result = 31 * result + h; for hashes a to e that is
     * 31^5 + 31^4 a + 31^3 b + 31^2 c + 31 d + e.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.slotCode), JceUtil.hashCode(this.slotCnt), JceUtil.hashCode(this.delaySec), JceUtil.hashCode(this.env), JceUtil.hashCode(this.pid) });
    }
    
    /**
     * Reads tags 1 to 5 in the same order writeTo writes them; numeric reads pass the current
     * value as the fallback for an absent tag.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setSlotCode(jceInputStream.readString(1, false));
        this.setSlotCnt(jceInputStream.read(this.slotCnt, 2, false));
        this.setDelaySec(jceInputStream.read(this.delaySec, 3, false));
        if (PushAdInfo.cache_env == null) {
            (PushAdInfo.cache_env = new HashMap<String, String>()).put("", "");
        }
        // The decoded map is stored through setEnv, so anything that setter does also runs on
        // decode.
        this.setEnv((Map)jceInputStream.read(PushAdInfo.cache_env, 4, false));
        this.setPid(jceInputStream.read(this.pid, 5, false));
    }
    
    public void setDelaySec(final int delaySec) {
        this.delaySec = delaySec;
    }
    
    public void setEnv(final Map<String, String> env) {
        this.env = env;
    }
    
    public void setPid(final long pid) {
        this.pid = pid;
    }
    
    public void setSlotCnt(final int slotCnt) {
        this.slotCnt = slotCnt;
    }
    
    public void setSlotCode(final String slotCode) {
        this.slotCode = slotCode;
    }
    
    /**
     * Tag 1 and tag 4 are written only when non-null; the two ints and the long are always
     * written.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.slotCode != null) {
            jceOutputStream.write(this.slotCode, 1);
        }
        jceOutputStream.write(this.slotCnt, 2);
        jceOutputStream.write(this.delaySec, 3);
        if (this.env != null) {
            jceOutputStream.write(this.env, 4);
        }
        jceOutputStream.write(this.pid, 5);
    }
    
    static {
        CREATOR = new Parcelable.Creator<PushAdInfo>() {
            // Counterpart of writeToParcel: takes the byte array, wraps it in a JceInputStream and
            // fills a new instance via readFrom.
            public PushAdInfo createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final PushAdInfo pushAdInfo = new PushAdInfo();
                pushAdInfo.readFrom(jceInputStream);
                return pushAdInfo;
            }
            
            public PushAdInfo[] newArray(final int n) {
                return new PushAdInfo[n];
            }
        };
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array,
     * matching what createFromParcel expects.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
