/*
 * Holds the reply to a lookup by session id: a message string, the ids lPid and lLiveId, the
 * session id, a broadcast group string, a status int, two long times and two nested StrollItem
 * values. The ten fields map to JCE tags 0 through 9 in declaration order. Because sBroadcastGroup
 * sits at tag 4, iStatus and every later field use a tag one higher than in
 * GetStrollInfoByPresenterIdRsp, so the two replies are not interchangeable on the wire. writeTo
 * and readFrom must keep the same numbering, and writeToParcel and CREATOR carry the encoded bytes
 * through an Android Parcel.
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

public class GetStrollInfoBySessionIdRsp extends JceStruct implements Cloneable, Parcelable {
    
    public GetStrollInfoBySessionIdRsp() {
    }
    
    @Nullable
    public String sMessage = "";
    
    public long lPid = 0L;
    
    public long lLiveId = 0L;
    
    @Nullable
    public String sSessionId = "";
    
    @Nullable
    public String sBroadcastGroup = "";
    
    public int iStatus = 0;
    
    public long lBeginTime = 0L;
    
    public long lEndTime = 0L;
    
    @Nullable
    public StrollItem tItemHome = null;
    
    @Nullable
    public StrollItem tItemLatest = null;
    
    /**
     * Assigns all ten fields as passed, without checks; null strings or items are later left out
     * by writeTo.
     */
    public GetStrollInfoBySessionIdRsp(final String sMessage, final long lPid, final long lLiveId, final String sSessionId, final String sBroadcastGroup, final int iStatus, final long lBeginTime, final long lEndTime, final StrollItem tItemHome, final StrollItem tItemLatest) {
        this.sMessage = sMessage;
        this.lPid = lPid;
        this.lLiveId = lLiveId;
        this.sSessionId = sSessionId;
        this.sBroadcastGroup = sBroadcastGroup;
        this.iStatus = iStatus;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
        this.tItemHome = tItemHome;
        this.tItemLatest = tItemLatest;
    }
    
    public String className() {
        return "HUYA.GetStrollInfoBySessionIdRsp";
    }
    
    public Object clone() {
        Object o = null;
        
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        
        }
        return o;
    }
    
    public void display(final StringBuilder sb, final int indent) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(sMessage, "sMessage");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(lLiveId, "lLiveId");
        jceDisplayer.display(sSessionId, "sSessionId");
        jceDisplayer.display(sBroadcastGroup, "sBroadcastGroup");
        jceDisplayer.display(iStatus, "iStatus");
        jceDisplayer.display(lBeginTime, "lBeginTime");
        jceDisplayer.display(lEndTime, "lEndTime");
        jceDisplayer.display(tItemHome, "tItemHome");
        jceDisplayer.display(tItemLatest, "tItemLatest");
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetStrollInfoBySessionIdRsp.class != o.getClass()) {
            return false;
        }
        final GetStrollInfoBySessionIdRsp other = (GetStrollInfoBySessionIdRsp) o;
        
        // Compares all ten fields in tag order through JceUtil.equals; hashCode below hashes the
        // same list of fields in the same order.
        return (JceUtil.equals(sMessage, other.sMessage)) &&
                (JceUtil.equals(lPid, other.lPid)) &&
                (JceUtil.equals(lLiveId, other.lLiveId)) &&
                (JceUtil.equals(sSessionId, other.sSessionId)) &&
                (JceUtil.equals(sBroadcastGroup, other.sBroadcastGroup)) &&
                (JceUtil.equals(iStatus, other.iStatus)) &&
                (JceUtil.equals(lBeginTime, other.lBeginTime)) &&
                (JceUtil.equals(lEndTime, other.lEndTime)) &&
                (JceUtil.equals(tItemHome, other.tItemHome)) &&
                (JceUtil.equals(tItemLatest, other.tItemLatest));
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetStrollInfoBySessionIdRsp";
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(lLiveId),
                JceUtil.hashCode(sSessionId),
                JceUtil.hashCode(sBroadcastGroup),
                JceUtil.hashCode(iStatus),
                JceUtil.hashCode(lBeginTime),
                JceUtil.hashCode(lEndTime),
                JceUtil.hashCode(tItemHome),
                JceUtil.hashCode(tItemLatest)});
    }
    
    /**
     * Reads tags 0 to 9 in ascending order with isRequire false; each numeric read passes the
     * field's current value as the fallback, so a missing tag 5 leaves iStatus unchanged, for
     * example 0 on a fresh object.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        sMessage = jceInputStream.readString(0, false);
        
        lPid = jceInputStream.read(lPid, 1, false);
        
        lLiveId = jceInputStream.read(lLiveId, 2, false);
        
        sSessionId = jceInputStream.readString(3, false);
        
        // Tag 4 must be read here, before iStatus at tag 5, to mirror the order of writeTo.
        sBroadcastGroup = jceInputStream.readString(4, false);
        
        iStatus = jceInputStream.read(iStatus, 5, false);
        
        lBeginTime = jceInputStream.read(lBeginTime, 6, false);
        
        lEndTime = jceInputStream.read(lEndTime, 7, false);
        
        // The StrollItem templates for tags 8 and 9 are created once and kept in static fields, so
        // every instance of this class uses the same two template objects.
        if (cache_tItemHome == null) {
            cache_tItemHome = new StrollItem();
        }
        tItemHome = jceInputStream.read(cache_tItemHome, 8, false);
        
        if (cache_tItemLatest == null) {
            cache_tItemLatest = new StrollItem();
        }
        tItemLatest = jceInputStream.read(cache_tItemLatest, 9, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Non-null strings and items are written, and numbers always are. For example, with
        // sBroadcastGroup null, the other strings at their empty defaults and both items null, the
        // stream holds tags 0 to 3 and 5 to 7, and readFrom then finds tags 4, 8 and 9 absent.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 3);
        }
        if (this.sBroadcastGroup != null) {
            jceOutputStream.write(this.sBroadcastGroup, 4);
        }
        jceOutputStream.write(this.iStatus, 5);
        jceOutputStream.write(this.lBeginTime, 6);
        jceOutputStream.write(this.lEndTime, 7);
        if (this.tItemHome != null) {
            jceOutputStream.write(this.tItemHome, 8);
        }
        if (this.tItemLatest != null) {
            jceOutputStream.write(this.tItemLatest, 9);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Serializes through writeTo and stores the result as one byte array; flags is ignored,
        // and createFromParcel below must read it back the same way.
        final JceOutputStream jou = new JceOutputStream();
        writeTo(jou);
        parcel.writeByteArray(jou.toByteArray());
    }
    
    public static final Creator<GetStrollInfoBySessionIdRsp> CREATOR = new Creator<GetStrollInfoBySessionIdRsp>() {
        
        public GetStrollInfoBySessionIdRsp createFromParcel(final Parcel parcel) {
            // Builds a fresh no-argument instance and fills it through readFrom from the stored
            // byte array, so numeric tags missing from the bytes come back as 0.
            final GetStrollInfoBySessionIdRsp result = new GetStrollInfoBySessionIdRsp();
            final JceInputStream jis = new JceInputStream();
            final byte[] buff = parcel.createByteArray();
            jis.warp(buff);
            result.readFrom(jis);
            return result;
        }
        
        @Override
        public GetStrollInfoBySessionIdRsp[] newArray(int size) {
            return new GetStrollInfoBySessionIdRsp[size];
        }
    };
    
    
    /**
     * Shared decode template for tag 8, created lazily by readFrom and never written to a stream
     * by this class.
     */
    public static StrollItem cache_tItemHome;
    
    
    public static StrollItem cache_tItemLatest;
}
