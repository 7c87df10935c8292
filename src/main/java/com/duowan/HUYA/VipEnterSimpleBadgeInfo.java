/*
 * Holds one record of nine fields (an id, a name, five ints and two nested structs) and converts
 * it to and from the JCE tagged binary form. readFrom and writeTo use the same tags, 0 through 8,
 * so the two must change together. writeToParcel and CREATOR reuse that same binary form to pass
 * the object through an Android Parcel. The two static cache fields are shared by all instances
 * and serve only as templates when reading the nested structs. equals, hashCode and display each
 * cover the same nine fields.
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

public class VipEnterSimpleBadgeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. It is created on the first readFrom and passed to the stream read
     * as the template for tag 7. writeTo does not use it.
     */
    public static SuperFansInfo cache_tSuperFansInfo;
    /**
     * Shared template for decoding tag 8, created lazily in readFrom the same way as
     * cache_tSuperFansInfo.
     */
    public static CustomBadgeDynamicExternal cache_tExternal;
    public long lBadgeId = 0;
    @Nullable
    public String sBadgeName = "";
    public int iBadgeLevel = 0;
    public int iBadgeType = 0;
    public int iBadgeCate = 0;
    public int iCustomBadgeFlag = 0;
    public int iExtinguished = 0;
    @Nullable
    public SuperFansInfo tSuperFansInfo = null;
    @Nullable
    public CustomBadgeDynamicExternal tExternal = null;

    public VipEnterSimpleBadgeInfo() {

    }

    /**
     * Stores each argument as given, with no null or range checks, so sBadgeName, tSuperFansInfo
     * and tExternal may end up null.
     */
    public VipEnterSimpleBadgeInfo(long lBadgeId, String sBadgeName, int iBadgeLevel, int iBadgeType, int iBadgeCate, int iCustomBadgeFlag, int iExtinguished, SuperFansInfo tSuperFansInfo, CustomBadgeDynamicExternal tExternal) {
        this.lBadgeId = lBadgeId;
        this.sBadgeName = sBadgeName;
        this.iBadgeLevel = iBadgeLevel;
        this.iBadgeType = iBadgeType;
        this.iBadgeCate = iBadgeCate;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.iExtinguished = iExtinguished;
        this.tSuperFansInfo = tSuperFansInfo;
        this.tExternal = tExternal;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers that cast the result should expect that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // VipEnterSimpleBadgeInfo.
        if(VipEnterSimpleBadgeInfo.class != o.getClass()) {
            return false;
        }
        VipEnterSimpleBadgeInfo t = (VipEnterSimpleBadgeInfo) o;
        return (JceUtil.equals(this.lBadgeId, t.lBadgeId)) && (JceUtil.equals(this.sBadgeName, t.sBadgeName)) && (JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel)) && (JceUtil.equals(this.iBadgeType, t.iBadgeType)) && (JceUtil.equals(this.iBadgeCate, t.iBadgeCate)) && (JceUtil.equals(this.iCustomBadgeFlag, t.iCustomBadgeFlag)) && (JceUtil.equals(this.iExtinguished, t.iExtinguished)) && (JceUtil.equals(this.tSuperFansInfo, t.tSuperFansInfo)) && (JceUtil.equals(this.tExternal, t.tExternal));
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hashes.
        // Arrays.hashCode folds them as 31*acc + element, starting from acc = 1.
        int[] rc = new int[9];
        rc[0] = JceUtil.hashCode(this.lBadgeId);
        rc[1] = JceUtil.hashCode(this.sBadgeName);
        rc[2] = JceUtil.hashCode(this.iBadgeLevel);
        rc[3] = JceUtil.hashCode(this.iBadgeType);
        rc[4] = JceUtil.hashCode(this.iBadgeCate);
        rc[5] = JceUtil.hashCode(this.iCustomBadgeFlag);
        rc[6] = JceUtil.hashCode(this.iExtinguished);
        rc[7] = JceUtil.hashCode(this.tSuperFansInfo);
        rc[8] = JceUtil.hashCode(this.tExternal);
        return Arrays.hashCode(rc);
    }

    /**
     * Tags 0 to 8 here must match the ones writeTo uses. Every read passes false for required, so
     * each field is treated as optional.
     */
    public void readFrom(JceInputStream _is) {
        this.lBadgeId = _is.read(this.lBadgeId, 0, false);
        this.sBadgeName = _is.readString(1, false);
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 2, false);
        this.iBadgeType = _is.read(this.iBadgeType, 3, false);
        this.iBadgeCate = _is.read(this.iBadgeCate, 4, false);
        this.iCustomBadgeFlag = _is.read(this.iCustomBadgeFlag, 5, false);
        this.iExtinguished = _is.read(this.iExtinguished, 6, false);
        // The template must exist before the tag 7 read below takes it as the type to decode. It
        // is created once and kept in the static field.
        if(cache_tSuperFansInfo == null) {
            cache_tSuperFansInfo = new SuperFansInfo();
        }
        this.tSuperFansInfo = _is.read(cache_tSuperFansInfo, 7, false);

        if(cache_tExternal == null) {
            cache_tExternal = new CustomBadgeDynamicExternal();
        }
        this.tExternal = _is.read(cache_tExternal, 8, false);

    }

    /**
     * Primitive fields are written unconditionally, while null references are skipped, so their
     * tags are simply absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBadgeId, 0);
        if(null != this.sBadgeName) {
            _os.write(this.sBadgeName, 1);
        }
        _os.write(this.iBadgeLevel, 2);
        _os.write(this.iBadgeType, 3);
        _os.write(this.iBadgeCate, 4);
        _os.write(this.iCustomBadgeFlag, 5);
        _os.write(this.iExtinguished, 6);
        if(null != this.tSuperFansInfo) {
            _os.write(this.tSuperFansInfo, 7);
        }
        if(null != this.tExternal) {
            _os.write(this.tExternal, 8);
        }

    }

    public String className() {
        return "HUYA.VipEnterSimpleBadgeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipEnterSimpleBadgeInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one
     * length-prefixed byte array; flag is not used. CREATOR.createFromParcel must read it back in
     * the same single step with createByteArray.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Passes each field and its name to a JceDisplayer built on sb and level, in tag order 0 to 8.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.iBadgeType, "iBadgeType");
        _ds.display(this.iBadgeCate, "iBadgeCate");
        _ds.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(this.iExtinguished, "iExtinguished");
        _ds.display(this.tSuperFansInfo, "tSuperFansInfo");
        _ds.display(this.tExternal, "tExternal");
    }

    /**
     * Reverses writeToParcel: it pulls the byte array, wraps it in a JceInputStream via warp, and
     * fills a new default-constructed object with readFrom.
     */
    public static final Creator<VipEnterSimpleBadgeInfo> CREATOR = new Creator<VipEnterSimpleBadgeInfo>() {
        @Override
        public VipEnterSimpleBadgeInfo createFromParcel(Parcel p) {
            byte[] buffer = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            VipEnterSimpleBadgeInfo rt = new VipEnterSimpleBadgeInfo();
            rt.readFrom(_is);
            return rt;
        }

        @Override
        public VipEnterSimpleBadgeInfo[] newArray(int len) {
            return new VipEnterSimpleBadgeInfo[len];
        }
    };
}
