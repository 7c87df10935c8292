/*
 * Holds a response made of a message string, a map from integer position to MasterSkillInfoOnSeat,
 * and a string-to-string map of extra info, encoded with JCE tags 0, 1 and 2. writeTo skips any
 * field that is null, and readFrom reads the same tags without requiring any of them. The two
 * static cache maps are type templates used only by readFrom; each is built lazily once and shared
 * by all instances. For Parcel transport the whole struct is encoded to a JCE byte array, and
 * ParcelCreator decodes that array into a new instance.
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

public class GetMasterSkillInfoOnSeatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template with one placeholder String entry, so the stream can tell the key and value types
     * for tag 2. It is created once and shared.
     */
    public static Map<String, String> cache_mpExtInfo;
    /**
     * Template whose single entry, key 0 mapped to a new MasterSkillInfoOnSeat, tells the stream
     * to decode Integer keys and MasterSkillInfoOnSeat values for tag 1.
     */
    public static Map<Integer, MasterSkillInfoOnSeat> cache_mpPos2Info;
    public static final Parcelable.Creator<GetMasterSkillInfoOnSeatRsp> CREATOR = new ParcelCreator();
    public Map<String, String> mpExtInfo;
    public Map<Integer, MasterSkillInfoOnSeat> mpPos2Info;
    public String sMessage;

    /**
     * Defaults are an empty message and both maps null, so a default instance encodes only tag 0.
     */
    public GetMasterSkillInfoOnSeatRsp() {
        this.sMessage = "";
        this.mpPos2Info = null;
        this.mpExtInfo = null;
        setSMessage(this.sMessage);
        setMpPos2Info(this.mpPos2Info);
        setMpExtInfo(this.mpExtInfo);
    }

    /**
     * Fields are first reset to their defaults, then the arguments are applied through the
     * setters. A null map stays null and is later left out of the encoding.
     */
    public GetMasterSkillInfoOnSeatRsp(String sMessage, Map<Integer, MasterSkillInfoOnSeat> mpPos2Info, Map<String, String> extInfo) {
        this.sMessage = "";
        this.mpPos2Info = null;
        this.mpExtInfo = null;
        setSMessage(sMessage);
        setMpPos2Info(mpPos2Info);
        setMpExtInfo(extInfo);
    }

    /**
     * The copy is shallow, so the clone shares both maps with the original, and a change made
     * through one is seen by the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetMasterSkillInfoOnSeatRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.mpPos2Info, "mpPos2Info");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    /**
     * Requires the exact same class. The maps are compared through JceUtil.equals, in the same
     * field order that hashCode uses.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMasterSkillInfoOnSeatRsp.class != obj.getClass()) {
            return false;
        }
        GetMasterSkillInfoOnSeatRsp getMasterSkillInfoOnSeatRsp = (GetMasterSkillInfoOnSeatRsp) obj;
        return JceUtil.equals(this.sMessage, getMasterSkillInfoOnSeatRsp.sMessage) && JceUtil.equals(this.mpPos2Info, getMasterSkillInfoOnSeatRsp.mpPos2Info) && JceUtil.equals(this.mpExtInfo, getMasterSkillInfoOnSeatRsp.mpExtInfo);
    }

    public Map<String, String> getMpExtInfo() {
        return this.mpExtInfo;
    }

    public Map<Integer, MasterSkillInfoOnSeat> getMpPos2Info() {
        return this.mpPos2Info;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mpPos2Info), JceUtil.hashCode(this.mpExtInfo)});
    }

    /**
     * Reads in tag order 0, 1, 2. Each map template is filled before its read because the stream
     * needs a sample entry to know the key and value types. The value that read returns is what
     * gets stored.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        if (cache_mpPos2Info == null) {
            cache_mpPos2Info = new HashMap<>();
            Integer valueOf = Integer.valueOf(0);
            MasterSkillInfoOnSeat masterSkillInfoOnSeat = new MasterSkillInfoOnSeat();
            cache_mpPos2Info.put(valueOf, masterSkillInfoOnSeat);
        }
        // The raw Map cast is unchecked; the element types come only from the template's entry.
        setMpPos2Info((Map) jceInputStream.read(cache_mpPos2Info, 1, false));
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        setMpExtInfo((Map) jceInputStream.read(cache_mpExtInfo, 2, false));
    }

    public void setMpExtInfo(Map<String, String> mpExtInfo) {
        this.mpExtInfo = mpExtInfo;
    }

    public void setMpPos2Info(Map<Integer, MasterSkillInfoOnSeat> mpPos2Info) {
        this.mpPos2Info = mpPos2Info;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Each field is written only when it is non-null. For example, message "ok" with both maps
     * null encodes only tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        Map<Integer, MasterSkillInfoOnSeat> mpPos2Info = this.mpPos2Info;
        if (mpPos2Info != null) {
            jceOutputStream.write(mpPos2Info, 1);
        }
        Map<String, String> extInfo = this.mpExtInfo;
        if (extInfo != null) {
            jceOutputStream.write(extInfo, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the JCE bytes go into the Parcel; createFromParcel relies on readFrom using the same
     * tags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Creator<GetMasterSkillInfoOnSeatRsp> {
        ParcelCreator() {
        }

        public GetMasterSkillInfoOnSeatRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMasterSkillInfoOnSeatRsp getMasterSkillInfoOnSeatRsp = new GetMasterSkillInfoOnSeatRsp();
            getMasterSkillInfoOnSeatRsp.readFrom(jceInputStream);
            return getMasterSkillInfoOnSeatRsp;
        }

        public GetMasterSkillInfoOnSeatRsp[] newArray(int size) {
            return new GetMasterSkillInfoOnSeatRsp[size];
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMasterSkillInfoOnSeatRsp";
    }
}
