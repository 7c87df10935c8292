/*
 * Carries three numeric values, lId, iOpt and lUid, and encodes them in JCE tags 0 to 2. All three
 * are primitives, so writeTo emits every tag on each call. writeToParcel and CREATOR wrap that
 * encoding in a single byte array for Android parcels. equals, hashCode and display cover the same
 * three fields.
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

public class MsgUserTopNotify extends JceStruct implements Cloneable, Parcelable {
    public long lId = 0L;
    public int iOpt = 0;
    public long lUid = 0L;
    public static final Creator<MsgUserTopNotify> CREATOR = new Creator<MsgUserTopNotify>() {
        public MsgUserTopNotify createFromParcel(Parcel parcel) {
            byte[] dest = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(dest);
            MsgUserTopNotify notify = new MsgUserTopNotify();
            notify.readFrom(bis);
            return notify;
        }

        public MsgUserTopNotify[] newArray(int size) {
            return new MsgUserTopNotify[size];
        }
    };

    public MsgUserTopNotify() {
    }

    public MsgUserTopNotify(long lId, int iOpt, long lUid) {
        this.lId = lId;
        this.iOpt = iOpt;
        this.lUid = lUid;
    }

    public int hashCode() {
        // Each primitive is hashed by JceUtil and the three results are combined with
        // Arrays.hashCode, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.lUid)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (MsgUserTopNotify.class != o.getClass()) {
            return false;
        }

        MsgUserTopNotify other = (MsgUserTopNotify) o;

        return JceUtil.equals(this.lId, other.lId) && JceUtil.equals(this.iOpt, other.iOpt) && JceUtil.equals(this.lUid, other.lUid);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Copies fields through super.clone; a caught CloneNotSupportedException yields null instead
     * of an exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * These tags must match readFrom and any peer that decodes the bytes, so renumbering one makes
     * earlier encoded data decode into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.iOpt, 1);
        _os.write(this.lUid, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.lId, "lId");
        _ds.display(this.iOpt, "iOpt");
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "HUYA.MsgUserTopNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgUserTopNotify";
    }

    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the default, so a missing tag leaves the field
        // unchanged, which is 0 for a fresh instance built by CREATOR.
        this.lId = _is.read(this.lId, 0, false);

        this.iOpt = _is.read(this.iOpt, 1, false);

        this.lUid = _is.read(this.lUid, 2, false);
    }
}
