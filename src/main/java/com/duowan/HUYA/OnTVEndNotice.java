/*
 * Wraps a single long, lOnTVId, as JCE tag 0. It moves the value across a Parcel by encoding it to
 * bytes with writeTo and decoding those bytes into a fresh instance with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OnTVEndNotice extends JceStruct implements Cloneable, Parcelable {
    public long lOnTVId;

    public OnTVEndNotice() {
        this.lOnTVId = 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.lOnTVId, "lOnTVId");
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || OnTVEndNotice.class != myObj.getClass()) {
            return false;
        }
        // Once the exact class matches, equality rests only on lOnTVId.
        return JceUtil.equals(this.lOnTVId, ((OnTVEndNotice) myObj).lOnTVId);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array {h} yields 31 + h, where h is JceUtil's hash of
        // lOnTVId. For example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOnTVId)});
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed in as the default for the optional tag 0; on an instance
        // from the no-argument constructor, that default is 0.
        this.lOnTVId = _is.read(this.lOnTVId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Always written, zero included, so tag 0 is present in every encoding.
        _os.write(this.lOnTVId, 0);
    }

    public String className() {
        return "HUYA.OnTVEndNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVEndNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public OnTVEndNotice(long lOnTVId) {
        this.lOnTVId = lOnTVId;
    }

    public static final Parcelable.Creator<OnTVEndNotice> CREATOR = new Parcelable.Creator<OnTVEndNotice>() {

        @Override // android.os.Parcelable.Creator
        public OnTVEndNotice createFromParcel(Parcel p) {
            // Decodes the byte array written by writeToParcel into a new default instance through
            // readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            OnTVEndNotice result = new OnTVEndNotice();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVEndNotice[] newArray(int size) {
            return new OnTVEndNotice[size];
        }
    };
}
