/*
 * Holds the reply to a lookup by lPid: a message string, the ids lPid and lLiveId, a session id
 * string, a status int, two long times and two nested StrollItem values. The nine fields map to
 * JCE tags 0 through 8 in declaration order, and writeTo and readFrom must agree on those numbers
 * for a round trip to work. writeToParcel and CREATOR wrap the same encoding in an Android Parcel
 * as a byte array. equals and hashCode use all nine fields, and readFrom decodes the two
 * StrollItem fields against static templates shared by every instance.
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

public class GetStrollInfoByPresenterIdRsp extends JceStruct implements Cloneable, Parcelable {
    
    public GetStrollInfoByPresenterIdRsp() {
    }
    
    @Nullable
    public String sMessage = "";
    
    public long lPid = 0L;
    
    public long lLiveId = 0L;
    
    @Nullable
    public String sSessionId = "";
    
    public int iStatus = 0;
    
    public long lBeginTime = 0L;
    
    public long lEndTime = 0L;
    
    @Nullable
    public StrollItem tItemHome = null;
    
    @Nullable
    public StrollItem tItemLatest = null;
    
    /**
     * Assigns all nine fields exactly as passed, with no null or range checks; null strings or
     * items are later skipped by writeTo.
     */
    public GetStrollInfoByPresenterIdRsp(final String sMessage, final long lPid, final long lLiveId, final String sSessionId, final int iStatus, final long lBeginTime, final long lEndTime, final StrollItem tItemHome, final StrollItem tItemLatest) {
        this.sMessage = sMessage;
        this.lPid = lPid;
        this.lLiveId = lLiveId;
        this.sSessionId = sSessionId;
        this.iStatus = iStatus;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
        this.tItemHome = tItemHome;
        this.tItemLatest = tItemLatest;
    }
    
    public String className() {
        return "HUYA.GetStrollInfoByPresenterIdRsp";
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
        if (o == null || GetStrollInfoByPresenterIdRsp.class != o.getClass()) {
            return false;
        }
        final GetStrollInfoByPresenterIdRsp other = (GetStrollInfoByPresenterIdRsp) o;
        
        // Fields are compared in tag order through JceUtil.equals, and the chain stops at the
        // first mismatch; hashCode below combines the same nine fields in the same order.
        return (JceUtil.equals(sMessage, other.sMessage)) &&
                (JceUtil.equals(lPid, other.lPid)) &&
                (JceUtil.equals(lLiveId, other.lLiveId)) &&
                (JceUtil.equals(sSessionId, other.sSessionId)) &&
                (JceUtil.equals(iStatus, other.iStatus)) &&
                (JceUtil.equals(lBeginTime, other.lBeginTime)) &&
                (JceUtil.equals(lEndTime, other.lEndTime)) &&
                (JceUtil.equals(tItemHome, other.tItemHome)) &&
                (JceUtil.equals(tItemLatest, other.tItemLatest));
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetStrollInfoByPresenterIdRsp";
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(lLiveId),
                JceUtil.hashCode(sSessionId),
                JceUtil.hashCode(iStatus),
                JceUtil.hashCode(lBeginTime),
                JceUtil.hashCode(lEndTime),
                JceUtil.hashCode(tItemHome),
                JceUtil.hashCode(tItemLatest)});
    }
    
    /**
     * Reads the tags in ascending order from 0 to 8, each with isRequire false; every numeric read
     * passes the field's current value as the fallback, so an absent numeric tag leaves that field
     * unchanged, such as 0 on a fresh object.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        sMessage = jceInputStream.readString(0, false);
        
        lPid = jceInputStream.read(lPid, 1, false);
        
        lLiveId = jceInputStream.read(lLiveId, 2, false);
        
        sSessionId = jceInputStream.readString(3, false);
        
        iStatus = jceInputStream.read(iStatus, 4, false);
        
        lBeginTime = jceInputStream.read(lBeginTime, 5, false);
        
        lEndTime = jceInputStream.read(lEndTime, 6, false);
        
        // Both StrollItem templates are created lazily on the first decode and then reused by
        // every instance of this class; they serve as the type templates the stream decodes tags 7
        // and 8 against.
        if (cache_tItemHome == null) {
            cache_tItemHome = new StrollItem();
        }
        tItemHome = jceInputStream.read(cache_tItemHome, 7, false);
        
        if (cache_tItemLatest == null) {
            cache_tItemLatest = new StrollItem();
        }
        tItemLatest = jceInputStream.read(cache_tItemLatest, 8, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Strings and StrollItem fields are written only when non-null, while the five numeric
        // fields are always written. For example, an object built by the no-argument constructor
        // and then given sMessage = null writes tags 1 through 6, since sSessionId is still its
        // empty default and both items are null.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 3);
        }
        jceOutputStream.write(this.iStatus, 4);
        jceOutputStream.write(this.lBeginTime, 5);
        jceOutputStream.write(this.lEndTime, 6);
        if (this.tItemHome != null) {
            jceOutputStream.write(this.tItemHome, 7);
        }
        if (this.tItemLatest != null) {
            jceOutputStream.write(this.tItemLatest, 8);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Packs the JCE bytes from writeTo into the Parcel; flags is not used, and
        // createFromParcel below must stay in step with this layout.
        final JceOutputStream jou = new JceOutputStream();
        writeTo(jou);
        parcel.writeByteArray(jou.toByteArray());
    }
    
    public static final Creator<GetStrollInfoByPresenterIdRsp> CREATOR = new Creator<GetStrollInfoByPresenterIdRsp>() {
        
        public GetStrollInfoByPresenterIdRsp createFromParcel(final Parcel parcel) {
            // Decodes into a fresh no-argument instance, so numeric tags missing from the bytes
            // come back as 0.
            final GetStrollInfoByPresenterIdRsp result = new GetStrollInfoByPresenterIdRsp();
            final JceInputStream jis = new JceInputStream();
            final byte[] buff = parcel.createByteArray();
            jis.warp(buff);
            result.readFrom(jis);
            return result;
        }
        
        @Override
        public GetStrollInfoByPresenterIdRsp[] newArray(int size) {
            return new GetStrollInfoByPresenterIdRsp[size];
        }
    };
    
    
    /**
     * Shared template for tag 7, created on the first readFrom; it is not itself a field of any
     * reply.
     */
    public static StrollItem cache_tItemHome;
    
    
    public static StrollItem cache_tItemLatest;
}
