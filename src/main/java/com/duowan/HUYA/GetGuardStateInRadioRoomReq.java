/*
 * Carries a request made of a nested UserId value and two longs, and encodes them as JCE tags 0 to
 * 2 for transport. writeTo and readFrom must agree on tag numbers and value kinds, and
 * writeToParcel and CREATOR wrap that same encoding in a byte array. readFrom decodes the nested
 * struct using the static cache_tId as its template argument, creating that template on the first
 * call.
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

public class GetGuardStateInRadioRoomReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lSessionId = 0;

    public GetGuardStateInRadioRoomReq() {
    }

    public GetGuardStateInRadioRoomReq(UserId tId, long lPid, long lSessionId) {
        this.tId = tId;
        this.lPid = lPid;
        this.lSessionId = lSessionId;
    }

    public String className() {
        return "HUYA.GetGuardStateInRadioRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGuardStateInRadioRoomReq";
    }

    /**
     * Returns super.clone()'s result, or null if it throws CloneNotSupportedException, since the
     * exception is caught and ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Parcelable.Creator<GetGuardStateInRadioRoomReq> CREATOR = new Parcelable.Creator<GetGuardStateInRadioRoomReq>() {
        @Override
        public GetGuardStateInRadioRoomReq createFromParcel(Parcel source) {
            // Rebuilds the struct from the byte array written by writeToParcel; readFrom fills a
            // new instance, so the order of tags here follows writeTo.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGuardStateInRadioRoomReq struct=new GetGuardStateInRadioRoomReq();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGuardStateInRadioRoomReq[] newArray(int size) {
            return new GetGuardStateInRadioRoomReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lSessionId, "lSessionId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Requires the exact same class, so subclasses never compare equal.
        if(GetGuardStateInRadioRoomReq.class != o.getClass()) {
            return false;
        }
        GetGuardStateInRadioRoomReq t = (GetGuardStateInRadioRoomReq) o;
        return (JceUtil.equals(this.tId, t.tId)
            && JceUtil.equals(this.lPid, t.lPid)
            && JceUtil.equals(this.lSessionId, t.lSessionId)
        );
    }

    public int hashCode() {
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.lSessionId),
        }));
    }

    /**
     * One instance is shared by every object of this class; it is created lazily on the first
     * readFrom and passed as the template for tag 0 on every later call.
     */
    public static UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The field's previous value is not passed to this read, so tId is replaced by whatever
        // read returns for tag 0. The two longs pass their current values, so a missing tag 1 or 2
        // leaves them as they were.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lSessionId = _is.read(this.lSessionId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId is written only when non-null, which makes tag 0 optional on the wire, while tags 1
        // and 2 appear in every encoding.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.lSessionId, 2);
    }

}
