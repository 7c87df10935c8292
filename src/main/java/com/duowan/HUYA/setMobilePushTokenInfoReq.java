/*
 * Carries a request that registers a mobile push token as a JCE struct with six tagged fields
 * (tags 0 to 5): a user id, the token bytes, two strings, a location and a token type. readFrom
 * decodes the nested and byte-array fields through static cache_ objects that give the stream a
 * sample of each type. These samples are created lazily on the first readFrom and then shared by
 * every instance. writeTo omits any null reference field, and writeToParcel and CREATOR carry the
 * JCE bytes through a Parcel.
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

public class setMobilePushTokenInfoReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<setMobilePushTokenInfoReq> CREATOR = new Parcelable.Creator<setMobilePushTokenInfoReq>() {
        @Override
        public setMobilePushTokenInfoReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            setMobilePushTokenInfoReq result = new setMobilePushTokenInfoReq();
            result.readFrom(stream);
            return result;
        }

        @Override
        public setMobilePushTokenInfoReq[] newArray(int size) {
            return new setMobilePushTokenInfoReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    @Nullable
    public byte[] vToken = null;
    @Nullable
    public String sIMei = "";
    @Nullable
    public UserLocation tUserLocation = null;
    @Nullable
    public String sSysVersion = "";
    public int iPushTokenType = 0;
    /**
     * readFrom uses these three only as type samples; they hold no request data set by this class.
     */
    public static UserId cache_tId;
    public static byte[] cache_vToken;
    public static UserLocation cache_tUserLocation;

    public setMobilePushTokenInfoReq() {
    }

    public setMobilePushTokenInfoReq(UserId tId, byte[] vToken, String sIMei, UserLocation tUserLocation, String sSysVersion, int iPushTokenType) {
        this.tId = tId;
        // Arguments are stored by reference, so the caller's byte array and nested objects are
        // shared with this request.
        this.vToken = vToken;
        this.sIMei = sIMei;
        this.tUserLocation = tUserLocation;
        this.sSysVersion = sSysVersion;
        this.iPushTokenType = iPushTokenType;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow: tId, vToken and tUserLocation stay shared, so changing the
            // token array through the clone also changes the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vToken, "vToken");
        jceDisplayer.display(this.sIMei, "sIMei");
        jceDisplayer.display(this.tUserLocation, "tUserLocation");
        jceDisplayer.display(this.sSysVersion, "sSysVersion");
        jceDisplayer.display(this.iPushTokenType, "iPushTokenType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (setMobilePushTokenInfoReq.class != o.getClass()) {
            return false;
        } else {
            setMobilePushTokenInfoReq other = (setMobilePushTokenInfoReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vToken, other.vToken) && JceUtil.equals(this.sIMei, other.sIMei) && JceUtil.equals(this.tUserLocation, other.tUserLocation) && JceUtil.equals(this.sSysVersion, other.sSysVersion) && JceUtil.equals(this.iPushTokenType, other.iPushTokenType);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.setMobilePushTokenInfoReq";
    }

    @Override
    public int hashCode() {
        int[] args = new int[6];
        args[0] = JceUtil.hashCode(this.tId);
        args[1] = JceUtil.hashCode(this.vToken);
        args[2] = JceUtil.hashCode(this.sIMei);
        args[3] = JceUtil.hashCode(this.tUserLocation);
        args[4] = JceUtil.hashCode(this.sSysVersion);
        args[5] = JceUtil.hashCode(this.iPushTokenType);
        return Arrays.hashCode(args);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = jceInputStream.read(cache_tId, 0, false);
        // A one-element array is enough to tell the stream that a byte vector is expected; its
        // zero byte is not request data.
        if (null == cache_vToken) {
            cache_vToken = (new byte[1]);
            cache_vToken[0] = 0;
        }

        this.vToken = jceInputStream.read(cache_vToken, 1, false);
        this.sIMei = jceInputStream.readString(2, false);
        if (null == cache_tUserLocation) {
            cache_tUserLocation = new UserLocation();
        }

        this.tUserLocation = jceInputStream.read(cache_tUserLocation, 3, false);
        this.sSysVersion = jceInputStream.readString(4, false);
        // Given its current value, so a fresh instance keeps 0 when tag 5 is absent.
        this.iPushTokenType = jceInputStream.read(this.iPushTokenType, 5, false);
    }

    public String className() {
        return "HUYA.setMobilePushTokenInfoReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is written only when non-null; a request built with the no-arg
        // constructor writes only tags 2, 4 and 5, because tId, vToken and tUserLocation start
        // null while both strings start empty.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        if (null != this.vToken) {
            jceOutputStream.write(this.vToken, 1);
        }

        if (null != this.sIMei) {
            jceOutputStream.write(this.sIMei, 2);
        }

        if (null != this.tUserLocation) {
            jceOutputStream.write(this.tUserLocation, 3);
        }

        if (null != this.sSysVersion) {
            jceOutputStream.write(this.sSysVersion, 4);
        }

        jceOutputStream.write(this.iPushTokenType, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
