/*
 * Wraps a single GiftInventPrizeUserInfo under JCE tag 0 so it travels as one message, with the
 * same encode, decode and Parcel round trip as the nested record. writeTo writes the inner record
 * only when it is present, and readFrom decodes it against a static prototype. writeToParcel and
 * CREATOR carry the encoded bytes through an Android Parcel.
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

public class GiftInventSmallPrizeInfoPush extends JceStruct implements
        Cloneable, Parcelable {
    /**
     * Null by default, so an instance made with the no-argument constructor writes no tag at all.
     */
    @Nullable
    public GiftInventPrizeUserInfo tPrizeUserInfo = null;

    public GiftInventSmallPrizeInfoPush() {
    }

    public GiftInventSmallPrizeInfoPush(
            GiftInventPrizeUserInfo tPrizeUserInfo) {
        this.tPrizeUserInfo = tPrizeUserInfo;
    }

    /**
     * Returns null instead of a copy if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.GiftInventSmallPrizeInfoPush";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventSmallPrizeInfoPush";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tPrizeUserInfo, "tPrizeUserInfo");
    }

    /**
     * Only an object of exactly this class can be equal, and the single nested record then decides
     * the result.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(GiftInventSmallPrizeInfoPush.class == o.getClass())) return false;
        GiftInventSmallPrizeInfoPush t = (GiftInventSmallPrizeInfoPush) o;
        return JceUtil.equals(this.tPrizeUserInfo, t.tPrizeUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil
                .hashCode(this.tPrizeUserInfo)});
    }

    /**
     * The shared prototype is created on first use and given to the stream as the sample of the
     * type expected under tag 0; the tag is optional, so bytes without it still decode.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tPrizeUserInfo == null) {
            cache_tPrizeUserInfo = new GiftInventPrizeUserInfo();
        }

        this.tPrizeUserInfo = _is.read(
                cache_tPrizeUserInfo, 0, false);
    }

    /**
     * Writes nothing at all when the nested record is null; readFrom accepts that because tag 0 is
     * not required.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tPrizeUserInfo) {
            _os.write(this.tPrizeUserInfo, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GiftInventSmallPrizeInfoPush> CREATOR = new Creator<GiftInventSmallPrizeInfoPush>() {
        // Rebuilds the object from the byte array written by writeToParcel by running readFrom on
        // a new instance.
        public GiftInventSmallPrizeInfoPush createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            GiftInventSmallPrizeInfoPush _jce = new GiftInventSmallPrizeInfoPush();
            _jce.readFrom(_is);
            return _jce;
        }

        public GiftInventSmallPrizeInfoPush[] newArray(int size) {
            return new GiftInventSmallPrizeInfoPush[size];
        }
    };
    public static GiftInventPrizeUserInfo cache_tPrizeUserInfo;
}
