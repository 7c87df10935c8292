/*
 * Describes a mute request made of a nested UserId struct, a scope value, a user id, two channel
 * ids and a presenter id. Fields map to JCE tags 0 through 5 in declaration order; writeTo emits
 * them in that order and readFrom reads them back the same way. Parcelling wraps the same JCE
 * bytes, so writeToParcel and CREATOR depend on writeTo and readFrom agreeing. Decoding tId goes
 * through a static template object shared by all instances.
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

// 禁言请求
public class MuteUserReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nested struct at tag 0; null by default and, when null, simply not written.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Scope value at tag 1; it is only carried here, never interpreted.
     */
    public int iScope = 0;

    public long lUid = 0L;

    public long lTopCid = 0L;

    public long lSubCid = 0L;

    public long lPresenterUid = 0L;

    public MuteUserReq() {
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

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.tId, "tId");
        _disp.display(this.iScope, "iScope");
        _disp.display(this.lUid, "lUid");
        _disp.display(this.lTopCid, "lTopCid");
        _disp.display(this.lSubCid, "lSubCid");
        _disp.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MuteUserReq.class != o.getClass()) {
            return false;
        }
        final MuteUserReq myClass = (MuteUserReq) o;
        // Equality requires the exact class and covers all six fields, the nested struct included.
        return JceUtil.equals(this.tId, myClass.tId) && JceUtil.equals(this.iScope, myClass.iScope) &&
                JceUtil.equals(this.lUid, myClass.lUid) && JceUtil.equals(this.lTopCid, myClass.lTopCid) &&
                JceUtil.equals(this.lSubCid, myClass.lSubCid) &&
                JceUtil.equals(this.lPresenterUid, myClass.lPresenterUid);
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in the same order equals compares them, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iScope),
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid),
                JceUtil.hashCode(this.lPresenterUid)});
    }

    /**
     * Static and shared across every instance; readFrom fills it once and afterwards only hands it
     * to the stream as the template telling it to decode a UserId.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily creates the template so decoding never passes null where the stream needs an
        // object of the target type.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The decoded struct is cast back to UserId; like every tag read here, tag 0 is optional.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iScope = _is.read(this.iScope, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.lTopCid = _is.read(this.lTopCid, 3, false);
        this.lSubCid = _is.read(this.lSubCid, 4, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId means the encoded form has no tag 0 at all, which the optional read
        // on the decoding side tolerates.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iScope, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lTopCid, 3);
        _os.write(this.lSubCid, 4);
        _os.write(this.lPresenterUid, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo into one byte array; createFromParcel below must reverse exactly
        // this.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MuteUserReq> CREATOR = new Creator<MuteUserReq>() {
        @Override
        public MuteUserReq createFromParcel(Parcel parcel) {
            // Reads the byte array back and runs readFrom on a new request, which also creates
            // cache_tId if this is the first decode.
            byte[] bytes = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            final MuteUserReq _obj = new MuteUserReq();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public MuteUserReq[] newArray(int size) {
            return new MuteUserReq[size];
        }
    };

    /**
     * Assigns all six fields directly, in tag order; a null tId is allowed and omitted on write.
     */
    public MuteUserReq(UserId tId, int iScope, long lUid, long lTopCid, long lSubCid, long lPresenterUid) {
        this.tId = tId;
        this.iScope = iScope;
        this.lUid = lUid;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.MuteUserReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MuteUserReq";
    }
}
