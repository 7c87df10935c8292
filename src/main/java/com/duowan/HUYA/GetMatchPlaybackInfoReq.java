/*
 * Request struct with eight fields (a user identity, two longs, a stream name and four ints)
 * encoded with JCE tags 0 through 7. Both constructors and readFrom assign every field through its
 * setter. writeTo skips only the two reference fields when they are null; the six primitives are
 * always written. For Parcel transport the JCE bytes are stored, and ParcelCreator decodes them
 * via readFrom into a fresh instance. cache_tId is the shared tag-0 template, built on first use.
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

public class GetMatchPlaybackInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0, created lazily by readFrom and then shared by every
     * instance.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMatchPlaybackInfoReq> CREATOR = new ParcelCreator();
    public int iBitrate;
    public int iDurationType;
    public int iFreeFlag;
    public int iNeedDotInfo;
    public long lPid;
    public long lStartTime;
    public String sStreamName;
    public UserId tId;

    /**
     * Defaults are tId null, both longs 0, an empty stream name and all ints 0.
     */
    public GetMatchPlaybackInfoReq() {
        this.tId = null;
        this.lPid = 0;
        this.lStartTime = 0;
        this.iDurationType = 0;
        this.sStreamName = "";
        this.iBitrate = 0;
        this.iNeedDotInfo = 0;
        this.iFreeFlag = 0;
        setTId(this.tId);
        setLPid(this.lPid);
        setLStartTime(this.lStartTime);
        setIDurationType(this.iDurationType);
        setSStreamName(this.sStreamName);
        setIBitrate(this.iBitrate);
        setINeedDotInfo(this.iNeedDotInfo);
        setIFreeFlag(this.iFreeFlag);
    }

    /**
     * Fields are reset to their defaults first, then each argument is applied through its setter.
     * The parameter order mirrors tags 0 to 7. pid and startTime are both long, and so are the
     * four int flags of one type, so swapping any of them still compiles.
     */
    public GetMatchPlaybackInfoReq(UserId userId, long pid, long startTime, int durationType, String streamName, int bitrate, int needDotInfo, int freeFlag) {
        this.tId = null;
        this.lPid = 0;
        this.lStartTime = 0;
        this.iDurationType = 0;
        this.sStreamName = "";
        this.iBitrate = 0;
        this.iNeedDotInfo = 0;
        this.iFreeFlag = 0;
        setTId(userId);
        setLPid(pid);
        setLStartTime(startTime);
        setIDurationType(durationType);
        setSStreamName(streamName);
        setIBitrate(bitrate);
        setINeedDotInfo(needDotInfo);
        setIFreeFlag(freeFlag);
    }

    /**
     * Shallow copy: the clone shares tId with the original; the primitives and the immutable
     * string are simply copied.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetMatchPlaybackInfoReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.iDurationType, "iDurationType");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.iBitrate, "iBitrate");
        jceDisplayer.display(this.iNeedDotInfo, "iNeedDotInfo");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    /**
     * Requires the exact same class and compares all eight fields. The same field set must appear
     * in hashCode, display, readFrom and writeTo.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMatchPlaybackInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMatchPlaybackInfoReq getMatchPlaybackInfoReq = (GetMatchPlaybackInfoReq) obj;
        return JceUtil.equals(this.tId, getMatchPlaybackInfoReq.tId) && JceUtil.equals(this.lPid, getMatchPlaybackInfoReq.lPid) && JceUtil.equals(this.lStartTime, getMatchPlaybackInfoReq.lStartTime) && JceUtil.equals(this.iDurationType, getMatchPlaybackInfoReq.iDurationType) && JceUtil.equals(this.sStreamName, getMatchPlaybackInfoReq.sStreamName) && JceUtil.equals(this.iBitrate, getMatchPlaybackInfoReq.iBitrate) && JceUtil.equals(this.iNeedDotInfo, getMatchPlaybackInfoReq.iNeedDotInfo) && JceUtil.equals(this.iFreeFlag, getMatchPlaybackInfoReq.iFreeFlag);
    }

    public int getIBitrate() {
        return this.iBitrate;
    }

    public int getIDurationType() {
        return this.iDurationType;
    }

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public int getINeedDotInfo() {
        return this.iNeedDotInfo;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Hashes the eight fields in the same order equals compares them. Adding a field means adding
     * it here, in equals, and in both codec methods.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.iDurationType), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iBitrate), JceUtil.hashCode(this.iNeedDotInfo), JceUtil.hashCode(this.iFreeFlag)});
    }

    /**
     * Reads tags 0 to 7 in the order writeTo writes them; none of them is required. Each primitive
     * passes its current value as the fallback, so an absent tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setLStartTime(jceInputStream.read(this.lStartTime, 2, false));
        setIDurationType(jceInputStream.read(this.iDurationType, 3, false));
        // The string read takes no fallback argument, unlike the primitive reads around it.
        setSStreamName(jceInputStream.readString(4, false));
        setIBitrate(jceInputStream.read(this.iBitrate, 5, false));
        setINeedDotInfo(jceInputStream.read(this.iNeedDotInfo, 6, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 7, false));
    }

    public void setIBitrate(int bitrate) {
        this.iBitrate = bitrate;
    }

    public void setIDurationType(int durationType) {
        this.iDurationType = durationType;
    }

    public void setIFreeFlag(int freeFlag) {
        this.iFreeFlag = freeFlag;
    }

    public void setINeedDotInfo(int needDotInfo) {
        this.iNeedDotInfo = needDotInfo;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public void setLStartTime(long startTime) {
        this.lStartTime = startTime;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Only tId and sStreamName can be skipped. For example, with both null and every number 0, the
     * output still holds tags 1, 2, 3, 5, 6 and 7.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lStartTime, 2);
        jceOutputStream.write(this.iDurationType, 3);
        // A null stream name leaves out tag 4, while the empty-string default is still written.
        String sStreamName = this.sStreamName;
        if (sStreamName != null) {
            jceOutputStream.write(sStreamName, 4);
        }
        jceOutputStream.write(this.iBitrate, 5);
        jceOutputStream.write(this.iNeedDotInfo, 6);
        jceOutputStream.write(this.iFreeFlag, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries only the JCE byte array, so the tags in writeTo and readFrom must stay in
     * step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Creator<GetMatchPlaybackInfoReq> {
        ParcelCreator() {
        }

        /**
         * Decodes the byte array into a new default instance, so any primitive tag missing from
         * the bytes keeps the default value set by the no-argument constructor.
         */
        public GetMatchPlaybackInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMatchPlaybackInfoReq getMatchPlaybackInfoReq = new GetMatchPlaybackInfoReq();
            getMatchPlaybackInfoReq.readFrom(jceInputStream);
            return getMatchPlaybackInfoReq;
        }

        public GetMatchPlaybackInfoReq[] newArray(int size) {
            return new GetMatchPlaybackInfoReq[size];
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchPlaybackInfoReq";
    }
}
