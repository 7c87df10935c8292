/*
 * Pairs an integer, iExp, with an optional list of AwardItemAt as a JCE struct that can also go
 * through an Android Parcel. readFrom decodes tag 0 into iExp and tag 1 into the list, using a
 * static one-element prototype list, cache_vAwardItem, that is built on the first call and reused
 * by every instance afterwards. writeTo emits the same tags, skipping the list when it is null.
 * The Parcel methods carry that encoding as a byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class EvenSignDayInfoAt extends JceStruct implements Cloneable, Parcelable {
    public int iExp = 0;
    /**
     * Null by default, so a fresh instance writes only tag 0.
     */
    @Nullable
    public ArrayList<AwardItemAt> vAwardItem = null;

    public EvenSignDayInfoAt() {
    }

    public EvenSignDayInfoAt(int iExp, ArrayList<AwardItemAt> vAwardItem) {
        this.iExp = iExp;
        this.vAwardItem = vAwardItem;
    }

    public String className() {
        return "HUYA.EvenSignDayInfoAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EvenSignDayInfoAt";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Hands back super.clone's result; a caught CloneNotSupportedException leaves the result null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<EvenSignDayInfoAt> CREATOR = new Creator<EvenSignDayInfoAt>() {
        @Override
        public EvenSignDayInfoAt createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a newly built default instance
            // via readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            EvenSignDayInfoAt _m = new EvenSignDayInfoAt();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public EvenSignDayInfoAt[] newArray(int size) {
            return new EvenSignDayInfoAt[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.iExp, "iExp");
        _ds1.display(this.vAwardItem, "vAwardItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && EvenSignDayInfoAt.class == o.getClass()) {
            // Requires the exact same class; iExp and then the list are compared with
            // JceUtil.equals, so two null lists count as equal.
            EvenSignDayInfoAt t = (EvenSignDayInfoAt) o;
            return !JceUtil.equals(this.iExp, t.iExp) ? false : !JceUtil.equals(this.vAwardItem, t.vAwardItem) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _types = new int[]{JceUtil.hashCode(this.iExp), JceUtil.hashCode(this.vAwardItem)};
        return Arrays.hashCode(_types);
    }

    public void readFrom(JceInputStream _is) {
        // The current iExp, 0 for a fresh instance, is passed as the default for the optional tag
        // 0.
        iExp = _is.read(iExp, 0, false);
        // Built once, lazily: the single default AwardItemAt tells the reader what element type to
        // decode tag 1 into, and later calls skip this block and reuse it.
        if (cache_vAwardItem == null) {
            cache_vAwardItem = new ArrayList<AwardItemAt>();
            AwardItemAt vt = new AwardItemAt();
            cache_vAwardItem.add(vt);
        }

        vAwardItem = (ArrayList) _is.read(cache_vAwardItem, 1, false);
    }

    /**
     * Static and shared by all instances; only readFrom assigns it, and only while it is still
     * null.
     */
    public static ArrayList<AwardItemAt> cache_vAwardItem;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iExp, 0);
        // A null list is left out, so tag 1 appears only when a list is present, even an empty
        // one.
        if (null != this.vAwardItem) {
            _os.write(this.vAwardItem, 1);
        }
    }
}
