/*
 * Request struct with a nullable UserId at Jce tag 0 and the longs lUid and lPid at tags 1 and 2,
 * passed between Android components as a Parcelable whose payload is that Jce encoding. CREATOR
 * rebuilds an instance by feeding the bytes from writeToParcel back through readFrom, so writeTo
 * and readFrom must keep the same tag numbers. readFrom uses the static cache_tUserId as the
 * UserId sample for tag 0.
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

public class GetSuperFansCardReq extends JceStruct implements Cloneable, Parcelable {

    public GetSuperFansCardReq() {
    }

    @Nullable
    public com.duowan.HUYA.UserId tUserId = null;

    public long lUid = 0L;

    public long lPid = 0L;

    /**
     * The copy is shallow, so the clone and the original refer to the same tUserId object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public static final Creator<GetSuperFansCardReq> CREATOR = new Creator<GetSuperFansCardReq>() {
        @Override
        public GetSuperFansCardReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            GetSuperFansCardReq _r = new GetSuperFansCardReq();
            _r.readFrom(jis);

            return _r;
        }

        @Override
        public GetSuperFansCardReq[] newArray(int size) {
            return new GetSuperFansCardReq[size];
        }
    };

    public String className() {
        return "HUYA.GetSuperFansCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperFansCardReq";
    }

    public GetSuperFansCardReq(com.duowan.HUYA.UserId tUserId, long lUid, long lPid
    ) {
        this.tUserId = tUserId;
        this.lUid = lUid;
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tUserId can be left out; the two longs are always written, so an instance from the
        // no-arg constructor still emits tags 1 and 2 with value 0.
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lPid, 2);
    }

    /**
     * Static and shared by all instances; the first readFrom creates it and later calls reuse it.
     */
    public static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        tUserId = _is.read(cache_tUserId, 0, false);

        // The current value is passed as the fallback, so if tag 1 is absent lUid keeps what it
        // held, which is 0 on a new instance built by CREATOR.
        lUid = _is.read(lUid, 1, false);

        lPid = _is.read(lPid, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lUid, "lUid");
        _ds.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison, so subclasses are never equal to this type.
        if (GetSuperFansCardReq.class != o.getClass()) return false;

        GetSuperFansCardReq other = (GetSuperFansCardReq) o;
        return JceUtil.equals(this.tUserId, other.tUserId)
                && JceUtil.equals(this.lUid, other.lUid)
                && JceUtil.equals(this.lPid, other.lPid)
                ;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same three fields equals checks, keeping the two
        // methods consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId)
                , JceUtil.hashCode(lUid)
                , JceUtil.hashCode(lPid)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Jce encoding is built in memory first and then written to the parcel as one byte
        // array that CREATOR reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
}
