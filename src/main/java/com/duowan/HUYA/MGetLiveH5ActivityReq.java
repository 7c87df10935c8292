/*
 * Holds a request of one UserId and three long values, and converts it to and from JCE tags 0 to
 * 3. writeTo and readFrom must use the same tag for each field. The Parcelable side reuses them:
 * writeToParcel stores the writeTo bytes, and CREATOR runs readFrom on them. The static cache_tId
 * is made on the first read and shared by every instance as the decoding prototype for tag 0.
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

public class MGetLiveH5ActivityReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Tags 1 to 3 are always written, so 0 is sent when they are unset.
     */
    public long lPresenterUid = 0;
    public long lChannelId = 0;
    public long lSubChannelId = 0;

    public MGetLiveH5ActivityReq() {
    }

    /**
     * tId is stored by reference, so changes to that UserId made elsewhere show up in this
     * request.
     */
    public MGetLiveH5ActivityReq(UserId tId, long lPresenterUid, long lChannelId, long lSubChannelId) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.lChannelId = lChannelId;
        this.lSubChannelId = lSubChannelId;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.lChannelId, "lChannelId");
        jd.display(this.lSubChannelId, "lSubChannelId");
    }

    /**
     * Requires the exact class, then compares tId and the three longs through JceUtil.
     */
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || MGetLiveH5ActivityReq.class != myObj.getClass()) {
            return false;
        }
        MGetLiveH5ActivityReq myJceDef = (MGetLiveH5ActivityReq) myObj;
        return JceUtil.equals(this.tId, myJceDef.tId) && JceUtil.equals(this.lPresenterUid, myJceDef.lPresenterUid) && JceUtil.equals(this.lChannelId, myJceDef.lChannelId) && JceUtil.equals(this.lSubChannelId, myJceDef.lSubChannelId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same four fields that equals uses, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId)});
    }

    public String className() {
        return "HUYA.MGetLiveH5ActivityReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetLiveH5ActivityReq";
    }

    @Override // java.lang.Object
    public Object clone() {
        // Shallow copy: the clone and the original share one UserId.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads tags 0 to 3 as optional. Each long passes its current value as the default, so an
     * absent tag keeps the field unchanged.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The shared prototype is created once, on the first read by any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        this.lChannelId = _is.read(this.lChannelId, 2, false);
        this.lSubChannelId = _is.read(this.lSubChannelId, 3, false);
    }

    /**
     * tId is written only when non-null, which readFrom accepts because tag 0 is optional; the
     * longs follow in tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
        _os.write(this.lChannelId, 2);
        _os.write(this.lSubChannelId, 3);
    }

    public static UserId cache_tId = null;
    /**
     * Decodes a parcel's byte array into a new request by way of readFrom.
     */
    public static final Creator<MGetLiveH5ActivityReq> CREATOR = new Creator<MGetLiveH5ActivityReq>() {
        @Override // android.os.Parcelable.Creator
        public MGetLiveH5ActivityReq createFromParcel(Parcel _aParcel) {
            byte[] _bbs = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bbs);
            MGetLiveH5ActivityReq _tmpJceST = new MGetLiveH5ActivityReq();
            _tmpJceST.readFrom(_jis);
            return _tmpJceST;
        }

        @Override // android.os.Parcelable.Creator
        public MGetLiveH5ActivityReq[] newArray(int _aLength) {
            return new MGetLiveH5ActivityReq[_aLength];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, ignoring the flags.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int _aFlag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _aParcel.writeByteArray(_jos.toByteArray());
    }
}
