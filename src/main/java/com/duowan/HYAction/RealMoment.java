/*
 * Holds four optional text fields, each bound to a fixed JCE tag from 0 to 3 in declaration order.
 * writeTo and readFrom encode and decode the JCE form. writeToParcel and CREATOR wrap that same
 * encoding in one Parcel byte array, so a parcel round trip is exactly a JCE round trip. equals,
 * hashCode and display all walk the same four fields in tag order, so adding a field means
 * changing each of these methods and the full constructor together.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 实时动态
 */
public class RealMoment extends JceStruct implements Cloneable, Parcelable {
    public RealMoment() {
    }

    @Nullable
    public String action = "realmoment";

    @Nullable
    public String momentid = "momentid";

    @Nullable
    public String momenttype = "momenttype";

    @Nullable
    public String attachtype = "attachtype";


    /**
     * Shallow copy through Object.clone; the strings are shared, which String's immutability makes
     * harmless. Returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.momentid, "momentid");
        _ds.display(this.momenttype, "momenttype");
        _ds.display(this.attachtype, "attachtype");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a RealMoment.
        if (RealMoment.class != o.getClass()) {
            return false;
        }
        RealMoment t = (RealMoment) o;
        return JceUtil.equals(this.action, t.action) &&
                JceUtil.equals(this.momentid, t.momentid) &&
                JceUtil.equals(this.momenttype, t.momenttype) &&
                JceUtil.equals(this.attachtype, t.attachtype);
    }

    /**
     * Combines the four field hashes with Arrays.hashCode in tag order, the same fields equals
     * compares. With hashes h0 to h3 the result is (((31+h0)*31+h1)*31+h2)*31+h3.
     */
    public int hashCode() {
        int[] arr = new int[4];
        arr[0] = JceUtil.hashCode(this.action);
        arr[1] = JceUtil.hashCode(this.momentid);
        arr[2] = JceUtil.hashCode(this.momenttype);
        arr[3] = JceUtil.hashCode(this.attachtype);
        return Arrays.hashCode(arr);
    }

    /**
     * Reads tags 0 to 3 as optional (second argument false) and assigns every field, replacing the
     * defaults; these tag numbers must stay in step with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.momentid = _is.readString(1, false);
        this.momenttype = _is.readString(2, false);
        this.attachtype = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so their tags are absent from the output rather than written as
        // empty.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.momentid != null) {
            _os.write(this.momentid, 1);
        }
        if (this.momenttype != null) {
            _os.write(this.momenttype, 2);
        }
        if (this.attachtype != null) {
            _os.write(this.attachtype, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<RealMoment> CREATOR = new Creator<RealMoment>() {
        @Override
        public RealMoment createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            RealMoment account = new RealMoment();
            account.readFrom(_is);
            return account;
        }

        @Override
        public RealMoment[] newArray(int size) {
            return new RealMoment[size];
        }
    };

    public RealMoment(String action, String momentid, String momenttype, String attachtype) {
        this.action = action;
        this.momentid = momentid;
        this.momenttype = momenttype;
        this.attachtype = attachtype;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.RealMoment";
    }

    public String className() {
        return "HYAction.RealMoment";
    }

}
