/*
 * Pairs a string id with an int lastTime as a JCE struct on tags 0 and 1, and makes it Parcelable
 * through its JCE bytes. writeTo always emits lastTime but emits id only when it is non-null.
 * readFrom pulls both tags back. The parcel path wraps that encoding in a single byte array, and
 * CREATOR decodes it into a new instance. equals and hashCode use both fields.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdStatus extends JceStruct implements Cloneable, Parcelable{
    /**
     * Tag 0; starts as an empty string but may be set to null.
     */
    @Nullable
    public String id = "";
    /**
     * Tag 1; defaults to 0.
     */
    public int lastTime = 0;

    @Override
    public Object clone() {
        Object o = null;

        try {
            // When super.clone fails, the empty catch lets the method return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.id, "id");
        jd.display(this.lastTime, "lastTime");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null == object) {
            return false;
        } else if(AdStatus.class != object.getClass()) {
            return false;
        } else {
            AdStatus other = (AdStatus)object;
            // Compares id first, then lastTime; any difference yields false.
            return !JceUtil.equals(this.id, other.id)?false:(!JceUtil.equals(this.lastTime, other.lastTime)?false:true);
        }
    }

    @Override
    public int hashCode() {
        // With hashes a for id and b for lastTime, the result is 31 × (31 + a) + b.
        int[] hashes = new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.lastTime)};
        int result = Arrays.hashCode(hashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // id is read with no fallback; lastTime passes its current value as the fallback for a
        // missing tag.
        this.id = jceInputStream.readString(0, false);
        this.lastTime = jceInputStream.read(this.lastTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only id can be skipped; lastTime is written unconditionally below.
        if(null != this.id) {
            jceOutputStream.write(this.id, 0);
        }

        jceOutputStream.write(this.lastTime, 1);
    }

    public AdStatus() {
    }

    public AdStatus(String id, int lastTime) {
        this.id = id;
        this.lastTime = lastTime;
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.AdStatus";
    }

    public String className() {
        return "PresenterServer.AdStatus";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AdStatus> CREATOR = new Creator<AdStatus>() {
        // Reads back the one byte array that writeToParcel stored and decodes it with readFrom.
        public AdStatus createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            AdStatus result = new AdStatus();
            result.readFrom(inputStream);
            return result;
        }

        public AdStatus[] newArray(int size) {
            return new AdStatus[size];
        }
    };
}
