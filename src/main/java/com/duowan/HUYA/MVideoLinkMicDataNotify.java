/*
 * Carries two long values and an optional byte payload under JCE tags 0, 1 and 2. It moves them
 * two ways: writeTo and readFrom encode and decode the JCE form, and writeToParcel and CREATOR
 * wrap that same encoding in a single Parcel byte array. Both methods of each pair must use the
 * same tag for each field. The static cache_vData is created on the first readFrom and shared by
 * every instance.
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

public class MVideoLinkMicDataNotify extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<MVideoLinkMicDataNotify> CREATOR = new Parcelable.Creator<MVideoLinkMicDataNotify>() {
        @Override
        public MVideoLinkMicDataNotify createFromParcel(Parcel source) {
            // Expects the byte array written by writeToParcel, which is wrapped into a JCE stream
            // and decoded into a fresh default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYA.MVideoLinkMicDataNotify m = new com.duowan.HUYA.MVideoLinkMicDataNotify();
            m.readFrom(is);
            return m;
        }

        @Override
        public MVideoLinkMicDataNotify[] newArray(int size) {
            return new MVideoLinkMicDataNotify[size];
        }
    };

    public long lSessionId;

    public long lUid;

    @Nullable
    public byte[] vData;

    public MVideoLinkMicDataNotify() {
        this.lSessionId = 0L;
        this.lUid = 0L;
        this.vData = null;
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
     * Returns whatever super.clone yields; because the CloneNotSupportedException is swallowed,
     * that failure case returns null.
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
        _ds.display(this.lSessionId, "lSessionId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.vData, "vData");
    } 

    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (MVideoLinkMicDataNotify.class != o.getClass()) {
            return false;
        }
        MVideoLinkMicDataNotify t = (MVideoLinkMicDataNotify) o;
        return (JceUtil.equals(this.lSessionId, t.lSessionId))
            && (JceUtil.equals(this.lUid, t.lUid))
            && (JceUtil.equals(this.vData, t.vData));
    } 

    /**
     * Hashes the same three fields that equals compares; with per-field hashes h0, h1 and h2,
     * Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2, wrapping on int overflow.
     */
    public int hashCode() { 
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(lSessionId),
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(vData)
        });
    }
    public void readFrom(JceInputStream _is) { 
        this.lSessionId = _is.read(this.lSessionId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);

        // The one-byte array only tells the stream to decode a byte array at tag 2; it is built
        // once and kept in the shared static field.
        if (null == cache_vData) {
            cache_vData = new byte[]{(byte)0};
        }
        this.vData = _is.read(cache_vData, 2, false);
    } 

    public void writeTo(JceOutputStream _os) { 
        _os.write(this.lSessionId, 0);
        _os.write(this.lUid, 1);
        if (null != this.vData) {
            _os.write(this.vData, 2);
        }
    } 

    public MVideoLinkMicDataNotify(long lSessionId, long lUid, byte[] vData) { 
        this();
        this.lSessionId = lSessionId;
        this.lUid = lUid;
        this.vData = vData;
    } 
    public String className() { 
        return "HUYA.MVideoLinkMicDataNotify";
    } 
    public String fullClassName() { 
        return "com.duowan.HUYA.MVideoLinkMicDataNotify";
    }
    public static byte[] cache_vData;
}
