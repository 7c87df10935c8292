/*
 * Holds a nested UserId and two long values under JCE tags 0, 1 and 2. writeTo encodes them and
 * readFrom decodes them in that tag order. writeToParcel and CREATOR carry the same JCE bytes
 * through an Android Parcel. The static cache_tId is built on the first readFrom and shared by all
 * instances as the decoding template for tag 0.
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

public class MVideoLinkMicStatReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<MVideoLinkMicStatReq> CREATOR = new Parcelable.Creator<MVideoLinkMicStatReq>() {
        @Override
        public MVideoLinkMicStatReq createFromParcel(Parcel source) {
            // Must receive the byte array from writeToParcel, which is decoded into a fresh
            // default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYA.MVideoLinkMicStatReq m = new com.duowan.HUYA.MVideoLinkMicStatReq();
            m.readFrom(is);
            return m;
        }

        @Override
        public MVideoLinkMicStatReq[] newArray(int size) {
            return new MVideoLinkMicStatReq[size];
        }
    };

    /**
     * Null until set; while it is null, writeTo leaves tag 0 out of the encoding.
     */
    @Nullable
    public UserId tId;

    public long lLiveId;

    public long lUid;

    public MVideoLinkMicStatReq() {
        this.tId = null;
        this.lLiveId = 0L;
        this.lUid = 0L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Returns whatever super.clone yields, or null if CloneNotSupportedException is thrown, since
     * the catch swallows it.
     */
    public Object clone(){ 
        Object o = null;
        try {
            o = super.clone(); 
        } catch (CloneNotSupportedException e) {
        }
        return o; 
    }

    public void display(StringBuilder sb, int level) { 
        JceDisplayer _ds = new JceDisplayer(sb, level); 
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (MVideoLinkMicStatReq.class != o.getClass()) {
            return false;
        }
        MVideoLinkMicStatReq t = (MVideoLinkMicStatReq) o;
        return (JceUtil.equals(this.tId, t.tId))
            && (JceUtil.equals(this.lLiveId, t.lLiveId))
            && (JceUtil.equals(this.lUid, t.lUid));
    } 

    /**
     * Hashes the same three fields equals compares; with per-field hashes h0, h1 and h2 the result
     * is 29791 + 961*h0 + 31*h1 + h2, wrapping on int overflow.
     */
    public int hashCode() { 
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lLiveId),
            JceUtil.hashCode(lUid)
        });
    }
    public void readFrom(JceInputStream _is) { 
        // A default UserId only tells the stream which struct type to decode at tag 0; it is
        // created once and kept in the static field.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
    } 

    /**
     * The two longs are always written, even at zero, so a default instance encodes only tags 1
     * and 2, both with value 0.
     */
    public void writeTo(JceOutputStream _os) { 
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        _os.write(this.lUid, 2);
    } 

    /**
     * Stores tId by reference, so later changes to the passed UserId are visible through this
     * object.
     */
    public MVideoLinkMicStatReq(UserId tId, long lLiveId, long lUid) { 
        this();
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.lUid = lUid;
    } 
    public String className() { 
        return "HUYA.MVideoLinkMicStatReq";
    } 
    public String fullClassName() { 
        return "com.duowan.HUYA.MVideoLinkMicStatReq";
    }
    public static UserId cache_tId;
}
