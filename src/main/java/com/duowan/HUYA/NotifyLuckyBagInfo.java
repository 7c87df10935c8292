/*
 * Pairs a long, lSrvTime, with a nested LuckyBagInfo struct and encodes them as JCE tags 0 and 1.
 * readFrom decodes the nested struct through a static template, cache_tInfo, that is created on
 * first use and shared by every instance, while writeTo skips tInfo when it is null. The Parcel
 * methods carry the whole JCE encoding as one byte array.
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

public class NotifyLuckyBagInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the reader so it knows the nested type at tag 1. Only readFrom assigns
     * it.
     */
    public static LuckyBagInfo cache_tInfo;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, decoding it with
     * readFrom.
     */
    public static final Creator<NotifyLuckyBagInfo> CREATOR = new Creator<NotifyLuckyBagInfo>() {
        @Override // android.os.Parcelable.Creator
        public NotifyLuckyBagInfo createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyLuckyBagInfo output = new NotifyLuckyBagInfo();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyLuckyBagInfo[] newArray(int size) {
            return new NotifyLuckyBagInfo[size];
        }
    };
    public long lSrvTime = 0;
    @Nullable
    public LuckyBagInfo tInfo = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyLuckyBagInfo() {
    }

    /**
     * tInfo is stored as given, so the caller and the instance share the same nested object.
     */
    public NotifyLuckyBagInfo(long lSrvTime, LuckyBagInfo tInfo) {
        this.lSrvTime = lSrvTime;
        this.tInfo = tInfo;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one tInfo
            // object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyLuckyBagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyLuckyBagInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lSrvTime, "lSrvTime");
        _ds.display(this.tInfo, "tInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any object whose runtime class differs, subclasses included.
        if (o == null || NotifyLuckyBagInfo.class != o.getClass()) {
            return false;
        }
        NotifyLuckyBagInfo other = (NotifyLuckyBagInfo) o;
        if (!JceUtil.equals(this.lSrvTime, other.lSrvTime) || !JceUtil.equals(this.tInfo, other.tInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSrvTime), JceUtil.hashCode(this.tInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lSrvTime = _is.read(this.lSrvTime, 0, false);
        // The template is built on the first decode only, and later calls reuse it.
        if (cache_tInfo == null) {
            cache_tInfo = new LuckyBagInfo();
        }
        this.tInfo = _is.read(cache_tInfo, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSrvTime, 0);
        // lSrvTime is always written and tInfo only when non-null, so an instance made with the
        // no-argument constructor encodes tag 0 alone.
        LuckyBagInfo tInfo = this.tInfo;
        if (tInfo != null) {
            _os.write(tInfo, 1);
        }
    }
}
