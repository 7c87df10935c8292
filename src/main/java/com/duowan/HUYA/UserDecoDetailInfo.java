/*
 * Holds a user's decoration detail: a nested DecoBaseInfo at JCE tag 0, then iWear, iEffect and
 * lExpireTime at tags 1 to 3. readFrom and writeTo share this tag layout. The Parcelable methods
 * carry the encoded JCE bytes inside a Parcel byte array, so both directions go through the same
 * two methods.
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

public class UserDecoDetailInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * A shared, lazily created instance, passed to the stream only to tell it the struct type at
     * tag 0.
     */
    public static DecoBaseInfo cache_tBaseInfo;
    public long lExpireTime = 0;
    /**
     * Starts at 1, unlike the other numeric fields. readFrom passes the current value as its
     * fallback for tag 2, so a decode whose bytes lack that tag leaves 1 here.
     */
    public int iEffect = 1;
    public int iWear = 0;
    @Nullable
    public DecoBaseInfo tBaseInfo = null;

    public UserDecoDetailInfo() {
    }

    /**
     * Argument order (base info, wear, effect, expiry) follows tag order, which differs from field
     * declaration order.
     */
    public UserDecoDetailInfo(DecoBaseInfo tBaseInfo, int iWear, int iEffect, long lExpireTime) {
        this.tBaseInfo = tBaseInfo;
        this.iWear = iWear;
        this.iEffect = iEffect;
        this.lExpireTime = lExpireTime;
    }

    public String className() {
        return "HUYA.UserDecoDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserDecoDetailInfo";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tBaseInfo, "tBaseInfo");
        jd.display(this.iWear, "iWear");
        jd.display(this.iEffect, "iEffect");
        jd.display(this.lExpireTime, "lExpireTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserDecoDetailInfo.class != o.getClass()) {
            return false;
        }
        UserDecoDetailInfo t = (UserDecoDetailInfo) o;
        if (!JceUtil.equals(this.tBaseInfo, t.tBaseInfo) || !JceUtil.equals(this.iWear, t.iWear) || !JceUtil.equals(this.iEffect, t.iEffect) || !JceUtil.equals(this.lExpireTime, t.lExpireTime)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode over the four field hashes a, b, c, d gives 923521+29791a+961b+31c+d, using
     * the same fields that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBaseInfo), JceUtil.hashCode(this.iWear), JceUtil.hashCode(this.iEffect), JceUtil.hashCode(this.lExpireTime)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tBaseInfo == null) {
            cache_tBaseInfo = new DecoBaseInfo();
        }
        this.tBaseInfo = _is.read(cache_tBaseInfo, 0, false);
        this.iWear = _is.read(this.iWear, 1, false);
        this.iEffect = _is.read(this.iEffect, 2, false);
        this.lExpireTime = _is.read(this.lExpireTime, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // With tBaseInfo null, tag 0 is omitted and only tags 1 to 3 are written.
        if (this.tBaseInfo != null) {
            _os.write(this.tBaseInfo, 0);
        }
        _os.write(this.iWear, 1);
        _os.write(this.iEffect, 2);
        _os.write(this.lExpireTime, 3);
    }

    public static final Parcelable.Creator<UserDecoDetailInfo> CREATOR = new Parcelable.Creator<UserDecoDetailInfo>() {
        public UserDecoDetailInfo createFromParcel(Parcel parcel) {
            byte[] v = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            UserDecoDetailInfo result = new UserDecoDetailInfo();
            result.readFrom(jis);
            return result;
        }

        public UserDecoDetailInfo[] newArray(int size) {
            return new UserDecoDetailInfo[size];
        }
    };

    /**
     * flags is not used. The struct is serialized once through writeTo and stored as a single byte
     * array, which CREATOR decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
