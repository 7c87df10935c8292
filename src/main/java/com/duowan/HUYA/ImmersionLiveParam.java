/*
 * Defines a request-parameter record in the JCE tagged binary format, with six fields under tags 0
 * through 5. Unlike the neighbouring records, all reads, and both constructors, assign fields
 * through the setters. writeTo produces the tagged encoding, and readFrom consumes it.
 * writeToParcel and CREATOR wrap that encoding in a single Parcel byte array. equals and hashCode
 * cover all six fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImmersionLiveParam extends JceStruct implements Cloneable, Parcelable {
    public ImmersionLiveParam() {
        // Each setter receives the value the field already holds from its initializer, so apart
        // from setting lPid to 0 this does not change any field. Any logic added to a setter would
        // still run during construction.
        setLPid(0L);
        setIGameId(this.iGameId);
        setIRankId(this.iRankId);
        setSFilterTagId(this.sFilterTagId);
        setISourceType(this.iSourceType);
        setVContext(this.vContext);
    }

    /**
     * Every argument goes through its setter. vContext is stored by reference, not copied.
     */
    public ImmersionLiveParam(long lPid, int iGameId, int iRankId, String sFilterTagId, int iSourceType, byte[] vContext) {
        setLPid(lPid);
        setIGameId(iGameId);
        setIRankId(iRankId);
        setSFilterTagId(sFilterTagId);
        setISourceType(iSourceType);
        setVContext(vContext);
    }

    public long lPid = 0L;

    public int iGameId = 0;

    public int iRankId = 0;

    public String sFilterTagId = "";

    public int iSourceType = 0;

    /**
     * Null by default, so tag 5 is omitted from writeTo output until an array is set.
     */
    public byte[] vContext = null;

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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (ImmersionLiveParam.class != o.getClass()) return false;
        ImmersionLiveParam t = (ImmersionLiveParam) o;
        return (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.iGameId, t.iGameId)) && (JceUtil.equals(this.iRankId, t.iRankId)) && (JceUtil.equals(this.sFilterTagId, t.sFilterTagId)) && (JceUtil.equals(this.iSourceType, t.iSourceType)) && (JceUtil.equals(this.vContext, t.vContext));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iRankId), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.vContext)});
    }

    /**
     * A shared one-byte prototype that marks tag 5 as a byte array for the reader. It is filled
     * lazily by the first readFrom call on any instance.
     */
    public static byte[] cache_vContext;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for an absent optional tag,
        // then routes the result through the matching setter.
        setLPid(_is.read(this.lPid, 0, false));
        setIGameId(_is.read(this.iGameId, 1, false));
        setIRankId(_is.read(this.iRankId, 2, false));
        setSFilterTagId(_is.readString(3, false));
        setISourceType(_is.read(this.iSourceType, 4, false));
        if (null == cache_vContext) {
            cache_vContext = new byte[]{0};
        }
        setVContext(_is.read(cache_vContext, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The four numeric fields are written on every call. For example, an object with
        // sFilterTagId null and vContext null encodes only tags 0, 1, 2 and 4.
        _os.write(this.lPid, 0);
        _os.write(this.iGameId, 1);
        _os.write(this.iRankId, 2);
        if (null != this.sFilterTagId) {
            _os.write(this.sFilterTagId, 3);
        }
        _os.write(this.iSourceType, 4);
        if (null != this.vContext) {
            _os.write(this.vContext, 5);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iRankId, "iRankId");
        _ds.display(this.sFilterTagId, "sFilterTagId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.vContext, "vContext");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Encodes the record with writeTo into one byte array, the only item written to the
        // parcel. createFromParcel reads that single array back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ImmersionLiveParam> CREATOR = new Parcelable.Creator<ImmersionLiveParam>() {
        @Override
        public ImmersionLiveParam createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ImmersionLiveParam result = new ImmersionLiveParam();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ImmersionLiveParam[] newArray(int size) {
            return new ImmersionLiveParam[size];
        }
    };

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid_) {
        this.lPid = lPid_;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId_) {
        this.iGameId = iGameId_;
    }

    public int getIRankId() {
        return iRankId;
    }

    public void setIRankId(int iRankId_) {
        this.iRankId = iRankId_;
    }

    public String getSFilterTagId() {
        return sFilterTagId;
    }

    public void setSFilterTagId(String sFilterTagId_) {
        this.sFilterTagId = sFilterTagId_;
    }

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType_) {
        this.iSourceType = iSourceType_;
    }

    /**
     * Returns the stored array itself, so changing its bytes changes this object's state and its
     * next encoding.
     */
    public byte[] getVContext() {
        return vContext;
    }

    public void setVContext(byte[] vContext_) {
        this.vContext = vContext_;
    }

    public String className() {
        return "HUYA.ImmersionLiveParam";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionLiveParam";
    }
}
