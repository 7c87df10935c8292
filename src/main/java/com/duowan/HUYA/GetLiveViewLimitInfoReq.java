/*
 * Carries a caller UserId and a room owner uid. writeTo encodes them as JCE tags 0 and 1, and
 * readFrom decodes those same tags. Parcels hold the JCE bytes as a single byte array, which
 * CREATOR turns back into a new instance through readFrom. The static cache_tId is shared by all
 * instances and is created on the first readFrom.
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

public class GetLiveViewLimitInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;         //房主Uid

    public GetLiveViewLimitInfoReq() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class check, so a subclass instance never equals this type.
        if (GetLiveViewLimitInfoReq.class != _o.getClass()) {
            return false;
        }

        GetLiveViewLimitInfoReq other = (GetLiveViewLimitInfoReq) _o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(lPid, other.lPid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared UserId cache is made once and reused for every later read on any instance;
        // the stream's returned value becomes tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lPid = _is.read(lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is omitted from the stream when null, while lPid is always written, even when zero.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // Parcel content is just the JCE encoding produced by writeTo, stored as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public GetLiveViewLimitInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetLiveViewLimitInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveViewLimitInfoReq";
    }

    public static final Creator<GetLiveViewLimitInfoReq> CREATOR = new Creator<GetLiveViewLimitInfoReq>() {
        @Override
        public GetLiveViewLimitInfoReq createFromParcel(Parcel _p) {
            // Unwraps the byte array written by writeToParcel and decodes it through readFrom into
            // a default-constructed instance.
            byte[] _byte = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byte);
            GetLiveViewLimitInfoReq _j = new GetLiveViewLimitInfoReq();
            _j.readFrom(_is);
            return _j;
        }

        @Override
        public GetLiveViewLimitInfoReq[] newArray(int size) {
            return new GetLiveViewLimitInfoReq[size];
        }
    };

    public static UserId cache_tId = null;
}
