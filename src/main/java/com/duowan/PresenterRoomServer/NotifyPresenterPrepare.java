/*
 * Holds two longs, uid and delayMilSec, encoded as JCE tags 0 and 1 and passed through Android
 * parcels as the JCE byte form. readFrom and both constructors assign through the setters, while
 * writeTo reads the fields directly. writeToParcel produces the bytes with writeTo, and CREATOR
 * rebuilds an instance by running readFrom over those bytes. equals and hashCode combine both
 * fields, in the same tag order.
 */
package com.duowan.PresenterRoomServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通知主播进入预备界面
 */
public class NotifyPresenterPrepare extends JceStruct implements Cloneable, Parcelable{
    /**
     * Written under tag 0; defaults to 0 on a new instance.
     */
    public long uid = 0L;
    /**
     * Written under tag 1; defaults to 0.
     */
    public long delayMilSec = 0L;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.uid, "uid");
        jd.display(this.delayMilSec, "delayMilSec");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (NotifyPresenterPrepare.class != object.getClass()) {
            return false;
        } else {
            NotifyPresenterPrepare other = (NotifyPresenterPrepare) object;
            // Compares uid first and only checks delayMilSec when uid matches; equal only when
            // both fields match.
            return !JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.delayMilSec, other.delayMilSec) ? false : true);
        }
    }

    public int hashCode() {
        // Two slots fill in tag order; with uid hash a and delayMilSec hash b, Arrays.hashCode
        // gives 31 × (31 + a) + b = 961 + 31a + b.
        int[] hashes = new int[2];
        int index = 0;
        hashes[index] = JceUtil.hashCode(this.uid);
        index = 1;
        hashes[index] = JceUtil.hashCode(this.delayMilSec);
        int result = Arrays.hashCode(hashes);
        return result;
    }

    public long getUid() {
        return this.uid;
    }

    public long getDelayMilSec() {
        return this.delayMilSec;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed in as the fallback for an absent tag, and the result
        // is stored through the setter.
        long value = this.uid;
        this.setUid(jceInputStream.read(value, 0, false));
        value = this.delayMilSec;
        this.setDelayMilSec(jceInputStream.read(value, 1, false));
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setDelayMilSec(long delayMilSec) {
        this.delayMilSec = delayMilSec;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are always written, even when zero; there is no null case for primitives.
        jceOutputStream.write(this.uid, 0);

        jceOutputStream.write(this.delayMilSec, 1);
    }

    public NotifyPresenterPrepare() {
        // Re-assigns each field its own default through its setter, so the object is left at 0 and
        // 0.
        this.setUid(this.uid);
        this.setDelayMilSec(this.delayMilSec);
    }

    public NotifyPresenterPrepare(long uid, long delayMilSec) {
        this.setUid(uid);
        this.setDelayMilSec(delayMilSec);
    }

    public String fullClassName() {
        return "com.duowan.PresenterRoomServer.NotifyPresenterPrepare";
    }

    public String className() {
        return "PresenterRoomServer.NotifyPresenterPrepare";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<NotifyPresenterPrepare> CREATOR = new Creator<NotifyPresenterPrepare>() {
        public NotifyPresenterPrepare createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            // A fresh default instance receives the decoded values from readFrom.
            NotifyPresenterPrepare result = new NotifyPresenterPrepare();
            result.readFrom(inputStream);
            return result;
        }

        public NotifyPresenterPrepare[] newArray(int size) {
            return new NotifyPresenterPrepare[size];
        }
    };
}
