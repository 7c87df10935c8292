/*
 * Holds nine badge fields: an id, a name, four int values, a custom flag and three optional nested
 * structs. It converts them to and from the JCE tagged binary form. The tags are not consecutive
 * (1, 3, 4, 12, 17, 18, 19, 22, 25), and readFrom and writeTo must keep exactly these numbers.
 * Parcel support writes the JCE bytes as one byte array, and CREATOR reads them back. Three static
 * caches, shared by all instances, give readFrom a template object for each nested struct.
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

/**
 * 展示一个徽章所需的信息
 */
public class SimpleBadgeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 勋章id
     */
    public long lBadgeId = 0L;

    /**
     * 勋章名字
     */
    @Nullable
    public String sBadgeName = "";

    /**
     * 勋章等级
     */
    public int iBadgeLevel = 0;

    /**
     * 显示V标
     */
    public int iVFlag = 0;

    /**
     * 勋章类型
     */
    public int iBadgeType = 0;

    /**
     * This field and the two other nested struct fields below start null. writeTo skips their tags
     * (18, 19 and 25) while they stay null.
     */
    @Nullable
    public FaithInfo tFaithInfo = null;

    @Nullable
    public SuperFansInfo tSuperFansInfo = null;

    /**
     * Written under tag 22 every time, even when 0, unlike the nested structs.
     */
    public int iCustomBadgeFlag = 0;

    @Nullable
    public CustomBadgeDynamicExternal tExternal = null;

    public SimpleBadgeInfo() {
    }

    /**
     * Stores the arguments as given; the three nested structs are kept by reference, not copied.
     */
    public SimpleBadgeInfo(long lBadgeId, String sBadgeName, int iBadgeLevel, int iVFlag, int iBadgeType, FaithInfo tFaithInfo, SuperFansInfo tSuperFansInfo, int iCustomBadgeFlag, CustomBadgeDynamicExternal tExternal) {
        this.lBadgeId = lBadgeId;
        this.sBadgeName = sBadgeName;
        this.iBadgeLevel = iBadgeLevel;
        this.iVFlag = iVFlag;
        this.iBadgeType = iBadgeType;
        this.tFaithInfo = tFaithInfo;
        this.tSuperFansInfo = tSuperFansInfo;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.tExternal = tExternal;
    }

    /**
     * Serialises through writeTo into one byte array, which createFromParcel expects to read back
     * with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _out = new JceOutputStream();
        this.writeTo(_out);
        byte[] _JceBuffer = _out.toByteArray();

        out.writeByteArray(_JceBuffer);
    }

    public static final Creator<SimpleBadgeInfo> CREATOR = new Creator<SimpleBadgeInfo>() {
        @Override
        public SimpleBadgeInfo createFromParcel(Parcel in) {
            // Wraps the parcel's byte array in a JceInputStream and fills a fresh instance through
            // readFrom.
            byte[] _JceBuffer = in.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(_JceBuffer);
            SimpleBadgeInfo _res = new SimpleBadgeInfo();
            _res.readFrom(_in);
            return _res;
        }

        @Override
        public SimpleBadgeInfo[] newArray(int size) {
            return new SimpleBadgeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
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

    public String className() {
        return "HUYA.SimpleBadgeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SimpleBadgeInfo";
    }

    /**
     * Lists the nine fields by name at the given indent level, in the same ascending tag order
     * used by writeTo.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.iBadgeType, "iBadgeType");
        _ds.display(this.tFaithInfo, "tFaithInfo");
        _ds.display(this.tSuperFansInfo, "tSuperFansInfo");
        _ds.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(this.tExternal, "tExternal");
    }

    /**
     * Only an object of exactly this class can match, and then all nine fields must be equal
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (SimpleBadgeInfo.class != _o.getClass()) {
            return false;
        }
        SimpleBadgeInfo _t = (SimpleBadgeInfo) _o;
        if (
                        JceUtil.equals(this.lBadgeId, _t.lBadgeId) &&
                        JceUtil.equals(this.sBadgeName, _t.sBadgeName) &&
                        JceUtil.equals(this.iBadgeLevel, _t.iBadgeLevel) &&
                        JceUtil.equals(this.iVFlag, _t.iVFlag) &&
                        JceUtil.equals(this.iBadgeType, _t.iBadgeType) &&
                        JceUtil.equals(this.tFaithInfo, _t.tFaithInfo) &&
                        JceUtil.equals(this.tSuperFansInfo, _t.tSuperFansInfo) &&
                        JceUtil.equals(this.iCustomBadgeFlag, _t.iCustomBadgeFlag) &&
                        JceUtil.equals(this.tExternal, _t.tExternal)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Folds the field hashes as value*31 plus the next hash, starting from 1 with lBadgeId. For
     * example, the first step gives 31 + hash(lBadgeId). Keep this field list identical to the one
     * in equals.
     */
    @Override
    public int hashCode() {
        int _hash = 1;
        _hash = (_hash * 31) + JceUtil.hashCode(this.lBadgeId);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sBadgeName);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iBadgeLevel);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iVFlag);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iBadgeType);
        _hash = (_hash * 31) + JceUtil.hashCode(this.tFaithInfo);
        _hash = (_hash * 31) + JceUtil.hashCode(this.tSuperFansInfo);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iCustomBadgeFlag);
        _hash = (_hash * 31) + JceUtil.hashCode(this.tExternal);
        return _hash;
    }

    /**
     * Static templates shared by every instance. readFrom creates each one lazily on its first
     * call and reuses it for the matching nested struct tag.
     */
    public static FaithInfo cache_tFaithInfo;
    public static SuperFansInfo cache_tSuperFansInfo;
    public static CustomBadgeDynamicExternal cache_tExternal;
    /**
     * The gaps between tags (2, 5 to 11, 13 to 16, 20, 21, 23, 24) are unused here. Renumbering
     * any tag would stop this class from decoding bytes from a peer that uses the current numbers.
     */
    public void readFrom(JceInputStream _is) {
        this.lBadgeId = _is.read(this.lBadgeId, 1, false);

        this.sBadgeName = _is.readString(3, false);

        this.iBadgeLevel = _is.read(this.iBadgeLevel, 4, false);

        this.iVFlag = _is.read(this.iVFlag, 12, false);

        this.iBadgeType = _is.read(this.iBadgeType, 17, false);

        if (SimpleBadgeInfo.cache_tFaithInfo == null) {
            SimpleBadgeInfo.cache_tFaithInfo = new FaithInfo();
        }
        this.tFaithInfo = _is.read(SimpleBadgeInfo.cache_tFaithInfo, 18, false);

        if (SimpleBadgeInfo.cache_tSuperFansInfo == null) {
            SimpleBadgeInfo.cache_tSuperFansInfo = new SuperFansInfo();
        }
        this.tSuperFansInfo = _is.read(SimpleBadgeInfo.cache_tSuperFansInfo, 19, false);

        this.iCustomBadgeFlag = _is.read(this.iCustomBadgeFlag, 22, false);

        if (SimpleBadgeInfo.cache_tExternal == null) {
            SimpleBadgeInfo.cache_tExternal = new CustomBadgeDynamicExternal();
        }
        this.tExternal = _is.read(SimpleBadgeInfo.cache_tExternal, 25, false);
    }

    /**
     * lBadgeId, iBadgeLevel, iVFlag, iBadgeType and iCustomBadgeFlag are always written;
     * sBadgeName and the three nested structs are written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBadgeId, 1);
        if (null != this.sBadgeName) {
            _os.write(this.sBadgeName, 3);
        }
        _os.write(this.iBadgeLevel, 4);
        _os.write(this.iVFlag, 12);
        _os.write(this.iBadgeType, 17);
        if (null != this.tFaithInfo) {
            _os.write(this.tFaithInfo, 18);
        }
        if (null != this.tSuperFansInfo) {
            _os.write(this.tSuperFansInfo, 19);
        }
        _os.write(this.iCustomBadgeFlag, 22);
        if (null != this.tExternal) {
            _os.write(this.tExternal, 25);
        }
    }

}
