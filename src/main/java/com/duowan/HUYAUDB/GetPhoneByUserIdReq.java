/*
 * Wraps a CommRequestHeader at tag 0 and a long user id at tag 1 into one JCE message, with Parcel
 * support built on the same encoding. The nested header is encoded by its own writeTo and decoded
 * through a static template instance. The wire layout of this type therefore also depends on the
 * tags defined in CommRequestHeader.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdReq extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public CommRequestHeader header = null;

    /**
     * Starts at 0L. readFrom passes the current value to the stream for tag 1, so it serves as the
     * default when that tag is missing.
     */
    public long lUid = 0L;

    public GetPhoneByUserIdReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.header, "header");
        _ds.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Classes must match exactly, so subclass instances never compare equal.
        if (GetPhoneByUserIdReq.class != o.getClass()) {
            return false;
        }
        GetPhoneByUserIdReq t = (GetPhoneByUserIdReq)o;
        return (
            JceUtil.equals(this.header, t.header) 
            && JceUtil.equals(this.lUid, t.lUid) 
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.header),
                JceUtil.hashCode(this.lUid)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // The static template is built once, on the first read by any instance. It only tells the
        // stream which type to decode at tag 0, and the result is stored in header.
        if (cache_header == null) {
            cache_header = new CommRequestHeader();
        }
        this.header = _is.read(cache_header, 0, false);
        // Both tags are read as optional, so a stream with neither still yields an instance.
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null header is skipped, leaving tag 0 absent. lUid is always written, even when it is
        // 0.
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        _os.write(this.lUid, 1);
    }

    public  GetPhoneByUserIdReq(
            CommRequestHeader header, 
            long lUid
    ) {
        this.header = header;
        this.lUid = lUid;
    }

    public static final Parcelable.Creator<GetPhoneByUserIdReq> CREATOR =
            new Parcelable.Creator<GetPhoneByUserIdReq>() {
        public GetPhoneByUserIdReq createFromParcel(Parcel parcelRead) {
            // Decodes the single byte array stored by writeToParcel, including the nested header,
            // into a new instance.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            GetPhoneByUserIdReq result = new GetPhoneByUserIdReq();
            result.readFrom(jisRead);
            return result;
        }

        public GetPhoneByUserIdReq[] newArray(int size) {
            return new GetPhoneByUserIdReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcelWrite, int flags) {
        JceOutputStream josWrite = new JceOutputStream();
        this.writeTo(josWrite);
        byte[] buffer = josWrite.toByteArray();
        parcelWrite.writeByteArray(buffer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared by every instance and filled lazily in readFrom; readFrom uses it only as the
     * decoding template for tag 0.
     */
    public static CommRequestHeader cache_header;

    public String className() {
        return "HUYAUDB.GetPhoneByUserIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.GetPhoneByUserIdReq";
    }
}
