/*
 * Holds the parameters of a request and converts them to and from the JCE tagged binary format,
 * with Android Parcel support built on top of that encoding. writeTo emits the twelve fields under
 * fixed tags 0 to 11, and readFrom reads the same tags back, so the two methods must stay in step.
 * writeToParcel and CREATOR carry the whole struct through a Parcel as one JCE-encoded byte array
 * by calling writeTo and readFrom. equals, hashCode and display walk the same twelve fields.
 * readFrom depends on static prototype objects that every instance shares.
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

import java.util.HashMap;
import java.util.Map;

public class MGetHomePageAdditionListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Leaves every field at its declared default; CREATOR relies on this constructor and then
     * fills the instance through readFrom.
     */
    public MGetHomePageAdditionListReq() {
    }

    /**
     * Reference fields may stay null: writeTo then omits their tag, and readFrom may set them back
     * to null when the tag is missing.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public LocationPos tUserPos = null;
    /**
     * Primitive fields have no null state, so writeTo always emits them, even when they are zero.
     */
    public int iFreeFlowFlag = 0;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public SurroundingCard tSurrounding = null;
    public int iPos = 0;
    public int iClickType = 0;
    public long lClickId = 0;
    public long lDuation = 0;
    public int iGameId = 0;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    public int iIpStack = 0;

    /**
     * Stores each argument by reference, so the byte array and map stay shared with the caller
     * rather than copied.
     */
    public MGetHomePageAdditionListReq(UserId tId, LocationPos tUserPos, int iFreeFlowFlag, byte[] vContext, SurroundingCard tSurrounding, int iPos, int iClickType, long lClickId, long lDuation, int iGameId, Map<String, String> mpExtInfo, int iIpStack) {
        this.tId = tId;
        this.tUserPos = tUserPos;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.tSurrounding = tSurrounding;
        this.iPos = iPos;
        this.iClickType = iClickType;
        this.lClickId = lClickId;
        this.lDuation = lDuation;
        this.iGameId = iGameId;
        this.mpExtInfo = mpExtInfo;
        this.iIpStack = iIpStack;
    }

    /**
     * Writes in ascending tag order and skips null reference fields. Every tag here must match the
     * one readFrom uses for the same field, and changing a tag or a type breaks decoding for any
     * peer that still uses the old layout.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != tUserPos) {
            _os.write(tUserPos, 1);
        }
        _os.write(iFreeFlowFlag, 2);
        if (null != vContext) {
            _os.write(vContext, 3);
        }
        if (null != tSurrounding) {
            _os.write(tSurrounding, 4);
        }
        _os.write(iPos, 5);
        _os.write(iClickType, 6);
        _os.write(lClickId, 7);
        _os.write(lDuation, 8);
        _os.write(iGameId, 9);
        if (null != mpExtInfo) {
            _os.write(mpExtInfo, 10);
        }
        _os.write(iIpStack, 11);
    }

    /**
     * Each read passes false, so the tag is optional and a missing tag does not abort decoding.
     * Primitive reads pass the field's current value, which is the fallback when the tag is
     * absent. Struct, array and map reads pass a static prototype that tells the stream which type
     * to decode.
     */
    public void readFrom(JceInputStream _is) {
        // Prototypes are built lazily on the first call and then reused by every later call on any
        // instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_tUserPos) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = _is.read(cache_tUserPos, 1, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 2, false);
        // A one-byte array is enough to mark tag 3 as a byte-array field.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 3, false);
        if (null == cache_tSurrounding) {
            cache_tSurrounding = new SurroundingCard();
        }
        this.tSurrounding = _is.read(cache_tSurrounding, 4, false);
        this.iPos = _is.read(this.iPos, 5, false);
        this.iClickType = _is.read(this.iClickType, 6, false);
        this.lClickId = _is.read(this.lClickId, 7, false);
        this.lDuation = _is.read(this.lDuation, 8, false);
        this.iGameId = _is.read(this.iGameId, 9, false);
        // The single entry gives the stream a String key and a String value to take the map's
        // element types from.
        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<String, String>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 10, false);
        this.iIpStack = _is.read(this.iIpStack, 11, false);
    }

    /**
     * Returns the JCE name with its module prefix, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "HUYA.MGetHomePageAdditionListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetHomePageAdditionListReq";
    }

    /**
     * Appends each field's name and value at the given indent level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tUserPos, "tUserPos");
        _ds.display(iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(vContext, "vContext");
        _ds.display(tSurrounding, "tSurrounding");
        _ds.display(iPos, "iPos");
        _ds.display(iClickType, "iClickType");
        _ds.display(lClickId, "lClickId");
        _ds.display(lDuation, "lDuation");
        _ds.display(iGameId, "iGameId");
        _ds.display(mpExtInfo, "mpExtInfo");
        _ds.display(iIpStack, "iIpStack");
    }


    /**
     * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom.
     */
    public static final Creator<MGetHomePageAdditionListReq> CREATOR = new Creator<MGetHomePageAdditionListReq>() {
        public MGetHomePageAdditionListReq createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp hands the byte array to the stream as its input buffer.
            jis.warp(byteArray);
            MGetHomePageAdditionListReq data = new MGetHomePageAdditionListReq();
            data.readFrom(jis);
            return data;
        }

        public MGetHomePageAdditionListReq[] newArray(int size) {
            return new MGetHomePageAdditionListReq[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the struct always travels as a single JCE byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns null only when super.clone throws CloneNotSupportedException, because that exception
     * is caught and dropped.
     */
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
     * Requires the exact same class, so an instance of a subclass is never equal to this one. The
     * fields compared must stay the same as those used in hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MGetHomePageAdditionListReq.class == o.getClass()) {
            MGetHomePageAdditionListReq t = (MGetHomePageAdditionListReq) o;
            return JceUtil.equals(this.tId, t.tId) &&
                    JceUtil.equals(this.tUserPos, t.tUserPos) &&
                    JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag) &&
                    JceUtil.equals(this.vContext, t.vContext) &&
                    JceUtil.equals(this.tSurrounding, t.tSurrounding) &&
                    JceUtil.equals(this.iPos, t.iPos) &&
                    JceUtil.equals(this.iClickType, t.iClickType) &&
                    JceUtil.equals(this.lClickId, t.lClickId) &&
                    JceUtil.equals(this.lDuation, t.lDuation) &&
                    JceUtil.equals(this.iGameId, t.iGameId) &&
                    JceUtil.equals(this.mpExtInfo, t.mpExtInfo) &&
                    JceUtil.equals(this.iIpStack, t.iIpStack);
        } else {
            return false;
        }
    }


    /**
     * Folds each field hash with multiplier 31, starting from 1, and lets int overflow wrap. With
     * only the first two fields the result would be 961 + 31·h(tId) + h(tUserPos).
     */
    public int hashCode() {
        int _rt = 1;
        _rt = 31 * _rt + JceUtil.hashCode(this.tId);
        _rt = 31 * _rt + JceUtil.hashCode(this.tUserPos);
        _rt = 31 * _rt + JceUtil.hashCode(this.iFreeFlowFlag);
        _rt = 31 * _rt + JceUtil.hashCode(this.vContext);
        _rt = 31 * _rt + JceUtil.hashCode(this.tSurrounding);
        _rt = 31 * _rt + JceUtil.hashCode(this.iPos);
        _rt = 31 * _rt + JceUtil.hashCode(this.iClickType);
        _rt = 31 * _rt + JceUtil.hashCode(this.lClickId);
        _rt = 31 * _rt + JceUtil.hashCode(this.lDuation);
        _rt = 31 * _rt + JceUtil.hashCode(this.iGameId);
        _rt = 31 * _rt + JceUtil.hashCode(this.mpExtInfo);
        _rt = 31 * _rt + JceUtil.hashCode(this.iIpStack);
        return _rt;
    }

    /**
     * Shared prototypes for readFrom. They are null until the first decode and are never assigned
     * again after that.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static UserId cache_tId;
    public static SurroundingCard cache_tSurrounding;
    public static LocationPos cache_tUserPos;
    public static byte[] cache_vContext;
}
