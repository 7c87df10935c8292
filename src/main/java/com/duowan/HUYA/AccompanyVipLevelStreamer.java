/*
 * Pairs two integer levels and converts them to and from JCE bytes (tags 0 and 1) and an Android
 * Parcel. For example, iLevel 2 and iNewLevel 3 are written as tag 0 then tag 1, and readFrom
 * restores them to the same fields. The Parcel form is just writeTo's output stored as one byte
 * array, which CREATOR hands back to readFrom.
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

public class AccompanyVipLevelStreamer extends JceStruct implements Cloneable, Parcelable {
    public int iLevel = 0;
    public int iNewLevel = 0;

    public AccompanyVipLevelStreamer() {
    }

    /**
     * The parameters shadow the fields, so this. is required for the assignments to reach the
     * fields.
     */
    public AccompanyVipLevelStreamer(int iLevel, int iNewLevel) {
        this.iLevel = iLevel;
        this.iNewLevel = iNewLevel;
    }

    public String className() {
        return "HUYA.AccompanyVipLevelStreamer";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Both fields are primitives, so the shallow Object.clone copy is fully independent;
            // if the exception were thrown, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.iNewLevel, "iNewLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != AccompanyVipLevelStreamer.class) {
            return false;
        }
        AccompanyVipLevelStreamer t = (AccompanyVipLevelStreamer) o;
        // Equal only when the other object is exactly this class and both levels match.
        return JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.iNewLevel, t.iNewLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iNewLevel)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback with the tag optional, so a missing
        // tag keeps the field's present value.
        this.iLevel = _is.read(this.iLevel, 0, false);
        this.iNewLevel = _is.read(this.iNewLevel, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        _os.write(this.iNewLevel, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out1 = new JceOutputStream();
        writeTo(out1);
        out.writeByteArray(out1.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyVipLevelStreamer> CREATOR = new Parcelable.Creator<AccompanyVipLevelStreamer>() {
        public AccompanyVipLevelStreamer createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            is.warp(buf);
            AccompanyVipLevelStreamer o = new AccompanyVipLevelStreamer();
            o.readFrom(is);
            return o;
        }

        public AccompanyVipLevelStreamer[] newArray(int size) {
            return new AccompanyVipLevelStreamer[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyVipLevelStreamer";
    }
}
