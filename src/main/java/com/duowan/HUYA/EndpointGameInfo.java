/*
 * Holds one engine-type string as tag 0 of a Jce struct and carries it across Android Parcels. The
 * Parcel path encodes with writeTo into one byte array, and CREATOR restores it with readFrom on a
 * fresh instance. equals, hashCode and display each use only hygEngineType.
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

/**
 * 游戏相关信息
 */
public class EndpointGameInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes with readFrom's layout, so it only reads arrays produced by writeToParcel.
     */
    public static final Creator<EndpointGameInfo> CREATOR = new Creator<EndpointGameInfo>() {
        @Override
        public EndpointGameInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EndpointGameInfo data = new EndpointGameInfo();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public EndpointGameInfo[] newArray(int size) {
            return new EndpointGameInfo[size];
        }
    };

    /** 引擎类型 */
    @Nullable
    public String hygEngineType = "";

    /**
     * Leaves hygEngineType at its declared default; CREATOR creates instances this way before
     * readFrom.
     */
    public EndpointGameInfo() {

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.hygEngineType, "hygEngineType");
    }

    /**
     * Requires the exact runtime class, so subclass instances never compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndpointGameInfo.class != o.getClass()) {
            return false;
        }
        EndpointGameInfo t = (EndpointGameInfo) o;
        return JceUtil.equals(this.hygEngineType, t.hygEngineType);
    }

    /**
     * Hashes the single field through JceUtil and Arrays.hashCode, consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.hygEngineType)
        });
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.hygEngineType = jceInputStream.readString(0, false);
    }

    /**
     * Skips tag 0 when hygEngineType is null, so reading that output back depends on how
     * readString treats an absent tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.hygEngineType) {
            jceOutputStream.write(this.hygEngineType, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Accepts null; writeTo then writes no tag 0.
     */
    public EndpointGameInfo(String hygEngineType) {
        this.hygEngineType = hygEngineType;
    }

    /**
     * Returns the name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.EndpointGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndpointGameInfo";
    }
}
