/*
 * Holds an integer type and an optional BadgeInfo, encoded as JCE tags 0 and 1. writeTo and
 * readFrom must use the same tag numbers. The Parcel path wraps exactly those JCE bytes, so a
 * Parcel round trip is a JCE round trip. A static BadgeInfo serves as the template the stream
 * decodes tag 1 against; it is created on the first readFrom and shared by all instances.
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

public class FansTips extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public BadgeInfo tBadgeInfo = null;

    public FansTips() {
    }

    public FansTips(int iType, BadgeInfo tBadgeInfo) {
        this.iType = iType;
        this.tBadgeInfo = tBadgeInfo;
    }

    /**
     * Shallow copy: the clone and this object refer to the same BadgeInfo, so changes to it show
     * through both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(tBadgeInfo, "tBadgeInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Matching on getClass means a subclass instance is never equal to a FansTips; hashCode
        // below mixes the same two fields.
        if (_o != null && FansTips.class == _o.getClass()) {
            FansTips _t = (FansTips)_o;
            return JceUtil.equals(iType, _t.iType)
                    && JceUtil.equals(tBadgeInfo, _t.tBadgeInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(iType),
                JceUtil.hashCode(tBadgeInfo)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iType = _is.read(iType, 0, false);

        // Created only once; later calls on any instance reuse the same static template.
        if (cache_tBadgeInfo == null) {
            cache_tBadgeInfo = new BadgeInfo();
        }
        tBadgeInfo = _is.read(cache_tBadgeInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        // A null badge is omitted from the stream, so only tag 0 is written in that case.
        if (tBadgeInfo != null) {
            _os.write(tBadgeInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags are not consulted; the Parcel receives the whole JCE encoding as one byte array,
        // which createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansTips> CREATOR = new Parcelable.Creator<FansTips>() {
        @Override
        public FansTips createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansTips _jce = new FansTips();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansTips[] newArray(int size) {
            return new FansTips[size];
        }
    };
    public static BadgeInfo cache_tBadgeInfo;
    public String className() {
        return "HUYA.FansTips";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansTips";
    }
}
