/*
 * Wraps one optional UserId as JCE tag 0 and moves it through the same JCE encoding and Parcel
 * byte-array round trip as the other structs here. readFrom passes the stream a static, shared
 * UserId prototype, cache_tId, which is created on the first read.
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

public class MDiscoveryListReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * tId starts null, so writeTo emits nothing for a default instance and its parcel carries an
     * empty array.
     */
    public MDiscoveryListReq() {

    }

    public MDiscoveryListReq(final UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }

        return copy;
    }

    public void display(final StringBuilder builder, final int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(final Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                Class ownClass = MDiscoveryListReq.class;
                if (ownClass == otherClass) {
                    MDiscoveryListReq other = (MDiscoveryListReq) o;
                    // Equality rests on the single tId field, and hashCode hashes that same field,
                    // so the two stay consistent.
                    result = JceUtil.equals(this.tId, other.tId);
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[] {JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(final JceInputStream stream) {
        // cache_tId is static, so it is built only once, on the first readFrom of any instance,
        // and is then shared by every later read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
    }

    public void writeTo(final JceOutputStream stream) {
        UserId value = this.tId;
        // A null tId is skipped, so tag 0 is simply absent from the output.
        if (value != null) {
            stream.write((JceStruct) value, 0);
        }
    }

    public String className() {
        return "HUYA.MDiscoveryListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<MDiscoveryListReq> CREATOR = new Creator<MDiscoveryListReq>() {

        public MDiscoveryListReq createFromParcel(final Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MDiscoveryListReq req = new MDiscoveryListReq();
            req.readFrom(stream);
            return req;
        }

        public MDiscoveryListReq[] newArray(final int size) {
            return new MDiscoveryListReq[size];
        }
    };
    /**
     * Shared UserId prototype for decoding tag 0; it stays null until the first readFrom.
     */
    public static UserId cache_tId;
}
