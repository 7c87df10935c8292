/*
 * Holds the custom-badge and common-badge info plus a maximum badge level, and converts them to
 * and from the JCE tag format. readFrom and writeTo share one layout: tCustomBadge is tag 0,
 * tCommonBadge is tag 1 and iMaxBadgeLevel is tag 2. Android parcelling goes through that same
 * layout: writeToParcel encodes the struct to JCE bytes, and CREATOR decodes those bytes into a
 * fresh instance. equals, hashCode and display all cover the same three fields.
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

public class GetCustomBadgeBaseInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading the byte array that writeToParcel stored and
     * running readFrom over it, so both sides must agree on the tag layout.
     */
    public static final Parcelable.Creator<GetCustomBadgeBaseInfoRsp> CREATOR = new Parcelable.Creator<GetCustomBadgeBaseInfoRsp>() {
        @Override
        public GetCustomBadgeBaseInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCustomBadgeBaseInfoRsp getCustomBadgeBaseInfoRsp = new GetCustomBadgeBaseInfoRsp();
            getCustomBadgeBaseInfoRsp.readFrom(jceInputStream);
            return getCustomBadgeBaseInfoRsp;
        }

        @Override
        public GetCustomBadgeBaseInfoRsp[] newArray(int size) {
            return new GetCustomBadgeBaseInfoRsp[size];
        }
    };
    /**
     * These shared prototypes are created once on first decode and reused by every later readFrom
     * call. They only tell the stream which struct type to decode for tags 0 and 1.
     */
    public static CommonBadgeBaseInfo cache_tCommonBadge;
    public static CustomBadgeBaseInfo cache_tCustomBadge;
    public int iMaxBadgeLevel = 0;
    @Nullable
    public CustomBadgeBaseInfo tCustomBadge = null;
    @Nullable
    public CommonBadgeBaseInfo tCommonBadge = null;

    public GetCustomBadgeBaseInfoRsp() {
    }

    public GetCustomBadgeBaseInfoRsp(CustomBadgeBaseInfo customBadgeBaseInfo, CommonBadgeBaseInfo commonBadgeBaseInfo, int iMaxBadgeLevel) {
        this.tCustomBadge = customBadgeBaseInfo;
        this.tCommonBadge = commonBadgeBaseInfo;
        this.iMaxBadgeLevel = iMaxBadgeLevel;
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException this returns null instead of throwing, so callers that
        // clone must be ready for a null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetCustomBadgeBaseInfoRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tCustomBadge, "tCustomBadge");
        jceDisplayer.display(this.tCommonBadge, "tCommonBadge");
        jceDisplayer.display(this.iMaxBadgeLevel, "iMaxBadgeLevel");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetCustomBadgeBaseInfoRsp.class == obj.getClass()) {
            GetCustomBadgeBaseInfoRsp getCustomBadgeBaseInfoRsp = (GetCustomBadgeBaseInfoRsp) obj;
            // Both sides must be exactly this class (getClass, not instanceof), and all three
            // fields must match through JceUtil.equals, which keeps equals consistent with
            // hashCode.
            return JceUtil.equals(this.tCustomBadge, getCustomBadgeBaseInfoRsp.tCustomBadge) && JceUtil.equals(this.tCommonBadge, getCustomBadgeBaseInfoRsp.tCommonBadge) && JceUtil.equals(this.iMaxBadgeLevel, getCustomBadgeBaseInfoRsp.iMaxBadgeLevel);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCustomBadgeBaseInfoRsp";
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in tag order using the Arrays.hashCode rule (start at 1,
        // then multiply by 31 and add each element).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCustomBadge), JceUtil.hashCode(this.tCommonBadge), JceUtil.hashCode(this.iMaxBadgeLevel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tCustomBadge == null) {
            cache_tCustomBadge = new CustomBadgeBaseInfo();
        }
        // The false argument marks tag 0 as optional, so a message that lacks it can still be
        // decoded.
        this.tCustomBadge = jceInputStream.read(cache_tCustomBadge, 0, false);
        if (cache_tCommonBadge == null) {
            cache_tCommonBadge = new CommonBadgeBaseInfo();
        }
        this.tCommonBadge = jceInputStream.read(cache_tCommonBadge, 1, false);
        // The current field value is passed as the default, so a fresh instance keeps 0 when tag 2
        // is absent.
        this.iMaxBadgeLevel = jceInputStream.read(this.iMaxBadgeLevel, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        CustomBadgeBaseInfo customBadgeBaseInfo = this.tCustomBadge;
        // Null structs are left out of the output, while iMaxBadgeLevel is always written. A
        // struct with both badges null therefore encodes only tag 2.
        if (customBadgeBaseInfo != null) {
            jceOutputStream.write(customBadgeBaseInfo, 0);
        }
        CommonBadgeBaseInfo commonBadgeBaseInfo = this.tCommonBadge;
        if (commonBadgeBaseInfo != null) {
            jceOutputStream.write(commonBadgeBaseInfo, 1);
        }
        jceOutputStream.write(this.iMaxBadgeLevel, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes into a temporary JCE stream first and stores the result as one byte array, which
        // is the form createFromParcel expects.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
