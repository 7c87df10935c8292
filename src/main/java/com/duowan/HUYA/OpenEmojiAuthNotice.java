/*
 * Holds five long values (lUid, lPid, lBeginTime, lEndTime, lPackageId) and encodes them as a JCE
 * struct under tags 0 to 4, with Android parceling done by wrapping those JCE bytes in one byte
 * array. Because every field is a primitive, writeTo always emits all five tags. readFrom reads
 * them back in the same tag order, with each one optional.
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

public class OpenEmojiAuthNotice extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reads the byte array written by writeToParcel, wraps it and decodes it with readFrom into a
     * new default instance, so any tag missing from the bytes stays 0.
     */
    public static final Parcelable.Creator<OpenEmojiAuthNotice> CREATOR = new Parcelable.Creator<OpenEmojiAuthNotice>() {

        @Override
        public OpenEmojiAuthNotice createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(byteArray);
            OpenEmojiAuthNotice result = new OpenEmojiAuthNotice();
            result.readFrom(ji);
            return result;
        }

        @Override
        public OpenEmojiAuthNotice[] newArray(int size) {
            return new OpenEmojiAuthNotice[size];
        }
    };

    public long lUid;

    public long lPid;

    public long lBeginTime;

    public long lEndTime;

    public long lPackageId;

    /**
     * Every field starts at 0L, which is also what each read in readFrom falls back to on a fresh
     * instance.
     */
    public OpenEmojiAuthNotice() {
        this.lUid = 0L;
        this.lPid = 0L;
        this.lBeginTime = 0L;
        this.lEndTime = 0L;
        this.lPackageId = 0L;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OpenEmojiAuthNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenEmojiAuthNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lBeginTime, "lBeginTime");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.lPackageId, "lPackageId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Exact class comparison: subclasses never equal this type.
        Class thisClass = com.duowan.HUYA.OpenEmojiAuthNotice.class;
        Class otherClass = o.getClass();

        if (thisClass != otherClass) {
            return false;
        }

        OpenEmojiAuthNotice t = (OpenEmojiAuthNotice)o;
        return ( JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lBeginTime, t.lBeginTime)
                && JceUtil.equals(this.lEndTime, t.lEndTime)
                && JceUtil.equals(this.lPackageId, t.lPackageId) );
    }

    public int hashCode() {
        int result = 0;
        // Hashes the same five fields equals compares, in the same order, so equal notices share a
        // hash code.
        result = Arrays.hashCode(new int[] {JceUtil.hashCode(lUid), JceUtil.hashCode(lPid), JceUtil.hashCode(lBeginTime), JceUtil.hashCode(lEndTime), JceUtil.hashCode(lPackageId) });
        return result;
    }

    /**
     * Each read passes the field's current value as the fallback, so calling readFrom on a
     * populated instance keeps old values for tags absent from the stream; for example, bytes
     * holding only tags 0 and 1 leave lBeginTime, lEndTime and lPackageId unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lBeginTime = jceInputStream.read(this.lBeginTime, 2, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 3, false);
        this.lPackageId = jceInputStream.read(this.lPackageId, 4, false);
    }

    /**
     * No null checks are needed here because all five fields are longs; the tag order must match
     * readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);

        jceOutputStream.write(this.lPid, 1);

        jceOutputStream.write(this.lBeginTime, 2);

        jceOutputStream.write(this.lEndTime, 3);

        jceOutputStream.write(this.lPackageId, 4);

    }

    public OpenEmojiAuthNotice(long lUid, long lPid, long lBeginTime, long lEndTime, long lPackageId) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
        this.lPackageId = lPackageId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        dest.writeByteArray(byteArray);
    }

}
