/*
 * Carries a request with a UserId at tag 0 and a long lPid at tag 1, encoded in the JCE tagged
 * binary format by writeTo and decoded by readFrom. Parcel transport wraps that same encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them into a new
 * instance. cache_tId is a shared sample UserId that the reader uses as a template, created on the
 * first decode.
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

public class GetUserMessageFormatListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserMessageFormatListReq> CREATOR = new Creator<GetUserMessageFormatListReq>() {
        @Override
        public GetUserMessageFormatListReq[] newArray(int size) {
            return new GetUserMessageFormatListReq[size];
        }

        @Override
        public GetUserMessageFormatListReq createFromParcel(Parcel _os) {
            // Must mirror the single writeByteArray call in writeToParcel, since the whole struct
            // travels as that one array.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserMessageFormatListReq _jce = new GetUserMessageFormatListReq();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * Created once and shared by all instances. readFrom passes it so the reader knows to decode a
     * UserId struct at tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetUserMessageFormatListReq() {
    }

    /**
     * The arguments follow tag order: tId at 0, then lPid at 1.
     */
    public GetUserMessageFormatListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, so the clone refers to the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserMessageFormatListReq.class != o.getClass()) {
            return false;
        }
        GetUserMessageFormatListReq that = (GetUserMessageFormatListReq) o;
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lPid, that.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current lPid as the default means an absent tag 1 leaves the field at its
        // present value, which is 0 for a fresh instance.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lPid is a primitive and is always written; only tId can be left out. For example, with
        // tId null and lPid 5, the stream holds just tag 1 with the value 5.
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries only this byte array, so writeToParcel and createFromParcel must stay
        // in step.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMessageFormatListReq";
    }

    public String className() {
        return "HUYA.GetUserMessageFormatListReq";
    }
}
