/*
 * Wraps a single long user id as tag 0 of a JCE struct and reuses the same bytes to pass it
 * through an Android Parcel. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR builds a default instance and fills it with readFrom, so both must use the same tag.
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

public class PresenterVideoClipComplateNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public PresenterVideoClipComplateNotice() {
    }

    public PresenterVideoClipComplateNotice(long lUid) {
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.PresenterVideoClipComplateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoClipComplateNotice";
    }

    /**
     * Makes a shallow copy through Object.clone; because the only field is a primitive, the clone
     * is fully independent.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Because lUid is a primitive, it is always written, even while it is still 0.
        _os.write(this.lUid, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so a missing tag 0 leaves lUid unchanged,
        // which is 0 on a freshly built object.
        this.lUid = _is.read(this.lUid, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PresenterVideoClipComplateNotice.class != o.getClass()) {
            return false;
        }

        PresenterVideoClipComplateNotice _t = (PresenterVideoClipComplateNotice) o;
        return com.duowan.taf.jce.JceUtil.equals(this.lUid, _t.lUid);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so two notices with the same lUid
        // match in both.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PresenterVideoClipComplateNotice> CREATOR = new Parcelable.Creator<PresenterVideoClipComplateNotice>() {
        @Override
        public PresenterVideoClipComplateNotice createFromParcel(Parcel source) {
            byte[] mapByte = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mapByte);

            PresenterVideoClipComplateNotice item = new PresenterVideoClipComplateNotice();
            item.readFrom(jis);

            return item;
        }

        @Override
        public PresenterVideoClipComplateNotice[] newArray(int size) {
            return new PresenterVideoClipComplateNotice[size];
        }
    };
}
