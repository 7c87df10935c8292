/*
 * Wraps one optional UserId at JCE tag 0 and carries it through Android parcels by way of its JCE
 * bytes. readFrom depends on a static UserId prototype, cache_tId, which is created on first use
 * and then shared by all instances. writeTo skips the field when it is null, and equals and
 * hashCode compare only that one field.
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

public class StartSpeedUpReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public StartSpeedUpReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another StartSpeedUpReq of exactly this class can be equal.
        if (o == null || o.getClass() != StartSpeedUpReq.class) {
            return false;
        }
        StartSpeedUpReq startSpeedUpReq = (StartSpeedUpReq) o;
        if (JceUtil.equals(this.tId, startSpeedUpReq.tId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h, where h is JceUtil.hashCode(tId).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype tells the reader which struct type to decode and is built only once per
        // process.
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes no field at all, leaving the stream empty of tags.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public StartSpeedUpReq(UserId tId) {
        this.tId = tId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encode with writeTo, then store the bytes as one array for createFromParcel to unwrap.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartSpeedUpReq> CREATOR = new Parcelable.Creator<StartSpeedUpReq>() {
        public StartSpeedUpReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartSpeedUpReq startSpeedUpReq = new StartSpeedUpReq();
            startSpeedUpReq.readFrom(jceInputStream);
            return startSpeedUpReq;
        }

        public StartSpeedUpReq[] newArray(int size) {
            return new StartSpeedUpReq[size];
        }
    };
    /**
     * Static and public, so all instances and threads share it; in this class it is assigned only
     * in readFrom.
     */
    public static UserId cache_tId;

    public String className() {
        return "HUYA.StartSpeedUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartSpeedUpReq";
    }
}
