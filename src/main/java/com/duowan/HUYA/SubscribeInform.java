/*
 * Holds five numeric fields of a subscription notice and moves them between a JCE byte stream and
 * an Android Parcel. writeTo puts each field under a fixed tag from 0 to 4, and readFrom reads the
 * same tags back, so the two must stay in step. writeToParcel and CREATOR carry exactly that
 * encoding as one byte array. display, equals and hashCode each cover all five fields in the same
 * order.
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

public class SubscribeInform extends JceStruct implements Cloneable, Parcelable {
    public int iAction;
    public long lFromUid;
    public int iToCount;
    public long lToUid;
    public int iFromCount;

    public SubscribeInform() {
    }

    public String className() {
        return "HUYA.SubscribeInform";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeInform";
    }

    /**
     * Object.clone copies the five primitive fields into a new instance; the class implements
     * Cloneable, which Object.clone requires.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAction, "iAction");
        jceDisplayer.display(this.lFromUid, "lFromUid");
        jceDisplayer.display(this.iToCount, "iToCount");
        jceDisplayer.display(this.lToUid, "lToUid");
        jceDisplayer.display(this.iFromCount, "iFromCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class test means an instance of a subclass is never equal to a
        // SubscribeInform, which keeps equals symmetric.
        if (null == obj || SubscribeInform.class != obj.getClass()) {
            return false;
        }
        SubscribeInform t = (SubscribeInform) obj;
        return JceUtil.equals(this.iAction, t.iAction)
                && JceUtil.equals(this.lFromUid, t.lFromUid)
                && JceUtil.equals(this.iToCount, t.iToCount)
                && JceUtil.equals(this.lToUid, t.lToUid)
                && JceUtil.equals(this.iFromCount, t.iFromCount);
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into one int array, so two instances that equals treats as equal
        // get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAction), JceUtil.hashCode(this.lFromUid), JceUtil.hashCode(this.iToCount), JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.iFromCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field as the value to return when its tag is absent, and
        // false marks the tag optional, so a fresh instance keeps 0 for any missing field.
        this.iAction = jceInputStream.read(this.iAction, 0, false);
        this.lFromUid = jceInputStream.read(this.lFromUid, 1, false);
        this.iToCount = jceInputStream.read(this.iToCount, 2, false);
        this.lToUid = jceInputStream.read(this.lToUid, 3, false);
        this.iFromCount = jceInputStream.read(this.iFromCount, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match those in readFrom, and all five fields are written every time,
        // even when they are 0.
        jceOutputStream.write(this.iAction, 0);
        jceOutputStream.write(this.lFromUid, 1);
        jceOutputStream.write(this.iToCount, 2);
        jceOutputStream.write(this.lToUid, 3);
        jceOutputStream.write(this.iFromCount, 4);
    }

    public SubscribeInform(int iAction, long lFromUid, int iToCount, long lToUid, int iFromCount) {
        this.iAction = 0;
        this.lFromUid = 0;
        this.iToCount = 0;
        this.lToUid = 0;
        this.iFromCount = 0;
        this.iAction = iAction;
        this.lFromUid = lFromUid;
        this.iToCount = iToCount;
        this.lToUid = lToUid;
        this.iFromCount = iFromCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the JCE encoding as a single byte array rather than field by field,
        // so the Parcel format follows writeTo exactly, and flags are not used.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        byte[] jceBytes = oos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    /**
     * Reverses writeToParcel by wrapping the byte array in a JceInputStream and decoding it into a
     * new default instance through readFrom.
     */
    public static final Creator<SubscribeInform> CREATOR = new Creator<SubscribeInform>() {
        public SubscribeInform createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(jceBytes);
            SubscribeInform jceStruct = new SubscribeInform();
            jceStruct.readFrom(ois);
            return jceStruct;
        }

        public SubscribeInform[] newArray(int size) {
            return new SubscribeInform[size];
        }
    };
}
