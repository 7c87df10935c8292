/*
 * Holds a user record of ten tagged fields (ints, longs, the string sBadgeName and a nested
 * CustomBadgeDynamicExternal) and converts it to and from the JCE tagged binary format and Android
 * parcels. Fields carry tags 0 to 9 in declaration order, and writeTo and readFrom use the same
 * numbering. writeToParcel and CREATOR pass the encoded bytes through a parcel as one array. Only
 * sBadgeName and tCustomBadgeEx can be missing from the output, because writeTo skips them when
 * null. The static cache_tCustomBadgeEx is created on the first readFrom and shared by every
 * instance afterwards.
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

public class OnTVUserInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public int iBarrageNum = 0;
    public int iIsFans = 0;
    public int iFansLevel = 0;
    @Nullable
    public String sBadgeName = "";
    public long lBadgeId = 0L;
    public int iBadgeType = 0;
    public int iSFFlag = 0;
    public int iCustomBadgeFlag = 0;
    @Nullable
    public CustomBadgeDynamicExternal tCustomBadgeEx = null;

    public OnTVUserInfoRsp() {
    }

    /**
     * Copies all ten arguments straight into the fields. tCustomBadgeEx is stored by reference,
     * and both reference arguments may be null.
     */
    public OnTVUserInfoRsp(long lUid, int iBarrageNum, int iIsFans, int iFansLevel, String sBadgeName, long lBadgeId, int iBadgeType, int iSFFlag, int iCustomBadgeFlag, CustomBadgeDynamicExternal tCustomBadgeEx) {
        this.lUid = lUid;
        this.iBarrageNum = iBarrageNum;
        this.iIsFans = iIsFans;
        this.iFansLevel = iFansLevel;
        this.sBadgeName = sBadgeName;
        this.lBadgeId = lBadgeId;
        this.iBadgeType = iBadgeType;
        this.iSFFlag = iSFFlag;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.tCustomBadgeEx = tCustomBadgeEx;
    }

    public String className() {
        return "HUYA.OnTVUserInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVUserInfoRsp";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends the ten fields under their names in tag order, the same order as writeTo.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(iBarrageNum, "iBarrageNum");
        _ds.display(iIsFans, "iIsFans");
        _ds.display(iFansLevel, "iFansLevel");
        _ds.display(sBadgeName, "sBadgeName");
        _ds.display(lBadgeId, "lBadgeId");
        _ds.display(iBadgeType, "iBadgeType");
        _ds.display(iSFFlag, "iSFFlag");
        _ds.display(iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(tCustomBadgeEx, "tCustomBadgeEx");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the exact same class, so a subclass instance never matches.
        if (null == obj || OnTVUserInfoRsp.class != obj.getClass())
            return false;
        OnTVUserInfoRsp t = (OnTVUserInfoRsp) obj;
        return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(iBarrageNum, t.iBarrageNum) && JceUtil.equals(iIsFans, t.iIsFans) && JceUtil.equals(iFansLevel, t.iFansLevel) && JceUtil.equals(sBadgeName, t.sBadgeName) && JceUtil.equals(lBadgeId, t.lBadgeId) && JceUtil.equals(iBadgeType, t.iBadgeType) && JceUtil.equals(iSFFlag, t.iSFFlag) && JceUtil.equals(iCustomBadgeFlag, t.iCustomBadgeFlag) && JceUtil.equals(tCustomBadgeEx, t.tCustomBadgeEx));
    }

    public int hashCode() {
        // Ten slots, one per field in tag order, are combined by Arrays.hashCode. Adding a field
        // means enlarging the array and extending equals to match.
        int[] result = new int[10];
        result[0] = JceUtil.hashCode(lUid);
        result[1] = JceUtil.hashCode(iBarrageNum);
        result[2] = JceUtil.hashCode(iIsFans);
        result[3] = JceUtil.hashCode(iFansLevel);
        result[4] = JceUtil.hashCode(sBadgeName);
        result[5] = JceUtil.hashCode(lBadgeId);
        result[6] = JceUtil.hashCode(iBadgeType);
        result[7] = JceUtil.hashCode(iSFFlag);
        result[8] = JceUtil.hashCode(iCustomBadgeFlag);
        result[9] = JceUtil.hashCode(tCustomBadgeEx);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the field's current value along with the tag. Tags run from 0 to 9 in
        // the order writeTo uses, and false makes each one optional.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iBarrageNum = _is.read(this.iBarrageNum, 1, false);
        this.iIsFans = _is.read(this.iIsFans, 2, false);
        this.iFansLevel = _is.read(this.iFansLevel, 3, false);
        // No current value is passed for the string, so sBadgeName is replaced by whatever
        // readString returns for tag 4.
        this.sBadgeName = _is.readString(4, false);
        this.lBadgeId = _is.read(this.lBadgeId, 5, false);
        this.iBadgeType = _is.read(this.iBadgeType, 6, false);
        this.iSFFlag = _is.read(this.iSFFlag, 7, false);
        this.iCustomBadgeFlag = _is.read(this.iCustomBadgeFlag, 8, false);
        // Lazily created on the first decode and then reused by every later readFrom on any
        // instance.
        if (null == cache_tCustomBadgeEx) {
            cache_tCustomBadgeEx = new CustomBadgeDynamicExternal();
        }
        // The nested struct at tag 9 is read with the shared cached object passed in as its
        // argument.
        this.tCustomBadgeEx = _is.read(cache_tCustomBadgeEx, 9, false);
    }

    /**
     * Static and shared across all instances; readFrom is the only code that sets it.
     */
    public static CustomBadgeDynamicExternal cache_tCustomBadgeEx;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iBarrageNum, 1);
        _os.write(this.iIsFans, 2);
        _os.write(this.iFansLevel, 3);
        // A null sBadgeName is skipped, leaving tag 4 out of the output.
        if (null != this.sBadgeName) {
            _os.write(this.sBadgeName, 4);
        }
        // Tags 5 through 8 are written unconditionally, even when their value is zero.
        _os.write(this.lBadgeId, 5);
        _os.write(this.iBadgeType, 6);
        _os.write(this.iSFFlag, 7);
        _os.write(this.iCustomBadgeFlag, 8);
        // A null tCustomBadgeEx is skipped, so tag 9 is absent from the output.
        if (null != this.tCustomBadgeEx) {
            _os.write(this.tCustomBadgeEx, 9);
        }
    }

    public static final Parcelable.Creator<OnTVUserInfoRsp> CREATOR = new Parcelable.Creator<OnTVUserInfoRsp>() {
        @Override
        public OnTVUserInfoRsp createFromParcel(Parcel _is) {
            // Reverses writeToParcel by decoding the single stored byte array with readFrom.
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OnTVUserInfoRsp t = new OnTVUserInfoRsp();
            t.readFrom(jis);
            return t;
        }

        @Override
        public OnTVUserInfoRsp[] newArray(int size) {
            return new OnTVUserInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, just a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored, and the whole struct is always written as one JCE-encoded byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

}
