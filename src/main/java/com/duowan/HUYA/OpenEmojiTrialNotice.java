/*
 * Holds a notice of two long ids and an int, encoded as Jce tags 0, 1 and 2. writeTo and readFrom
 * form the encoding pair, and the Parcelable methods reuse it by carrying the encoded bytes as one
 * byte array through an Android Parcel. Every field is primitive, so there are no null checks and
 * no shared decoding template.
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

public class OpenEmojiTrialNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public long lPid = 0L;

    /**
     * Tag 2; written unconditionally, like the other two fields.
     */
    public int iTrialAvailable = 0;

    public OpenEmojiTrialNotice() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iTrialAvailable, "iTrialAvailable");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (OpenEmojiTrialNotice.class != _o.getClass()) {
            return false;
        }
        OpenEmojiTrialNotice t = (OpenEmojiTrialNotice) _o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iTrialAvailable, t.iTrialAvailable));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iTrialAvailable)});
    }

    public OpenEmojiTrialNotice(long lUid, long lPid, int iTrialAvailable) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iTrialAvailable = iTrialAvailable;
    }

    public String className() {
        return "HUYA.OpenEmojiTrialNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenEmojiTrialNotice";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iTrialAvailable = jceInputStream.read(this.iTrialAvailable, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iTrialAvailable, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into a new instance through warp and
     * readFrom.
     */
    public static final Creator<OpenEmojiTrialNotice> CREATOR = new Creator<OpenEmojiTrialNotice>() {
        @Override
        public OpenEmojiTrialNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenEmojiTrialNotice jceStruct = new OpenEmojiTrialNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public OpenEmojiTrialNotice[] newArray(int size) {
            return new OpenEmojiTrialNotice[size];
        }
    };
}
