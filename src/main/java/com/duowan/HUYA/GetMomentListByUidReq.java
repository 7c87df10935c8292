/*
 * Holds a request for a moment list keyed by a user, and converts it to and from JCE tagged
 * binary. Its fields are a nested UserId, two longs, several int flags, a string and an opaque
 * byte array. writeTo writes the fields under tags 0 to 9 in declaration order, and readFrom reads
 * them back under the same tags. The tag numbers, not the order of the Java fields, are what
 * sender and receiver must agree on. Parcel support wraps the JCE bytes in one byte array, and two
 * static samples, a UserId and a one-byte array, are built lazily on the first read and shared by
 * all instances.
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

/**
 * 根据UID获取动态列表请求结构体
 */
public class GetMomentListByUidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. It stays null until set, and is left out of the stream while it is null.
     */
    @Nullable
    public UserId tId = null;

    public long lUid = 0L;

    public long lSeed = 0L;

    public int iOrderType = 0;

    public int iFromTable = 0;

    public int iFreeFlag = 0;

    @Nullable
    public String sSdkInfo = "";

    /**
     * Tag 7. The raw bytes pass through unchanged, and a null value means writeTo leaves the tag
     * out.
     */
    @Nullable
    public byte[] vContext = null;

    public int iReqType = 0;

    public int iNoUserTop = 0;

    public GetMomentListByUidReq() {
    }

    /**
     * Assigns every argument directly, so the UserId and the byte array are kept by reference
     * rather than copied.
     */
    public GetMomentListByUidReq(UserId tId, long lUid, long lSeed, int iOrderType, int iFromTable, int iFreeFlag, String sSdkInfo, byte[] vContext, int iReqType, int iNoUserTop) {
        this.tId = tId;
        this.lUid = lUid;
        this.lSeed = lSeed;
        this.iOrderType = iOrderType;
        this.iFromTable = iFromTable;
        this.iFreeFlag = iFreeFlag;
        this.sSdkInfo = sSdkInfo;
        this.vContext = vContext;
        this.iReqType = iReqType;
        this.iNoUserTop = iNoUserTop;
    }

    /**
     * Makes a shallow copy through Object.clone, so tId and vContext are shared between the
     * original and the clone. Returns null if cloning is refused.
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Read sample shared by every instance. The reader is given these samples so it knows the
     * field types of tags 0 and 7.
     */
    public static UserId cache_tId;

    public static byte[] cache_vContext;

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the reference-typed fields are guarded against null. The longs and ints are always
        // written, so a default of 0 still appears in the stream.
        if (null != tId) {
            _os.write(tId, 0);
        }

        _os.write(lUid, 1);

        _os.write(lSeed, 2);

        _os.write(iOrderType, 3);

        _os.write(iFromTable, 4);

        _os.write(iFreeFlag, 5);

        if (null != sSdkInfo) {
            _os.write(sSdkInfo, 6);
        }

        if (null != vContext) {
            _os.write(vContext, 7);
        }

        _os.write(iReqType, 8);

        _os.write(iNoUserTop, 9);
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void readFrom(JceInputStream _is) {
        // Created only once, on the first readFrom call across all instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        // Each primitive read passes the field's current value as the fallback, and the false flag
        // makes the tag optional, so a missing tag does not fail the read.
        this.lUid = _is.read(lUid, 1, false);

        this.lSeed = _is.read(lSeed, 2, false);

        this.iOrderType = _is.read(iOrderType, 3, false);

        this.iFromTable = _is.read(iFromTable, 4, false);

        this.iFreeFlag = _is.read(iFreeFlag, 5, false);

        this.sSdkInfo = _is.readString(6, false);

        // A one-byte array holding 0 serves only as the type sample for reading tag 7.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];

            cache_vContext[0] = 0;
        }
        vContext = _is.read(cache_vContext, 7, false);

        this.iReqType = _is.read(iReqType, 8, false);

        this.iNoUserTop = _is.read(iNoUserTop, 9, false);
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(lSeed, "lSeed");
        _ds.display(iOrderType, "iOrderType");
        _ds.display(iFromTable, "iFromTable");
        _ds.display(iFreeFlag, "iFreeFlag");
        _ds.display(sSdkInfo, "sSdkInfo");
        _ds.display(vContext, "vContext");
        _ds.display(iReqType, "iReqType");
        _ds.display(iNoUserTop, "iNoUserTop");
    }

    @SuppressWarnings({"unchecked", "RedundantCast", "AliMissingOverride"})
    @Override
    public boolean equals(Object _o) {
        if ( null == _o )     return false;
        if ( this == _o )     return true;
        // Exact class check, so subclass instances never compare equal.
        if ( _o.getClass() != GetMomentListByUidReq.class) return false;

        GetMomentListByUidReq t = (GetMomentListByUidReq) _o;
        return (
            JceUtil.equals(this.tId, t.tId)
            &&
            JceUtil.equals(this.lUid, t.lUid)
            &&
            JceUtil.equals(this.lSeed, t.lSeed)
            &&
            JceUtil.equals(this.iOrderType, t.iOrderType)
            &&
            JceUtil.equals(this.iFromTable, t.iFromTable)
            &&
            JceUtil.equals(this.iFreeFlag, t.iFreeFlag)
            &&
            JceUtil.equals(this.sSdkInfo, t.sSdkInfo)
            &&
            JceUtil.equals(this.vContext, t.vContext)
            &&
            JceUtil.equals(this.iReqType, t.iReqType)
            &&
            JceUtil.equals(this.iNoUserTop, t.iNoUserTop)
        );
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int hashCode() {
        int[] ai = new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.lSeed),
            JceUtil.hashCode(this.iOrderType),
            JceUtil.hashCode(this.iFromTable),
            JceUtil.hashCode(this.iFreeFlag),
            JceUtil.hashCode(this.sSdkInfo),
            JceUtil.hashCode(this.vContext),
            JceUtil.hashCode(this.iReqType),
            JceUtil.hashCode(this.iNoUserTop)
        };
        // Combines all ten field hashes in field order, matching the fields that equals checks.
        return Arrays.hashCode(ai);
    }


    public static final Parcelable.Creator<GetMomentListByUidReq> CREATOR = new Parcelable.Creator<GetMomentListByUidReq>() {
        @Override
        public GetMomentListByUidReq createFromParcel(Parcel _ps) {
            // Reads the array stored by writeToParcel, so a Parcel written any other way will not
            // decode.
            byte[] _bs = _ps.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);

            GetMomentListByUidReq _ret = new GetMomentListByUidReq();
            _ret.readFrom(_is);

            return _ret;
        }

        @Override
        public GetMomentListByUidReq[] newArray(int _i) {
            return new GetMomentListByUidReq[_i];
        }
    };


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeToParcel(Parcel _ps, int _i) {
        JceOutputStream _os = new JceOutputStream();
        // All ten fields pass through writeTo, so the parcel form and the JCE stream form share
        // one encoding.
        this.writeTo(_os);

        byte[] _bs = _os.toByteArray();
        _ps.writeByteArray(_bs);
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    public String className()
    {
        // Gives the name in the JCE namespace, while fullClassName returns the Java package form.
        return "HUYA.GetMomentListByUidReq";
    }


    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentListByUidReq";
    }



}
