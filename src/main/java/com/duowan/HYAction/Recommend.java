/*
 * Carries a single optional action string under JCE tag 0, which the no-argument constructor sets
 * to the literal text recommend. writeTo and readFrom handle the JCE encoding. writeToParcel and
 * CREATOR reuse that encoding as one Parcel byte array, so a parcel round trip is exactly a JCE
 * round trip.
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

public class Recommend extends JceStruct implements Cloneable, Parcelable {
    public Recommend() {
    }

    @Nullable
    public String action = "recommend";


    /**
     * Shallow copy via Object.clone; returns null if super.clone throws.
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
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (Recommend.class != o.getClass()) {
            return false;
        }
        Recommend t = (Recommend) o;
        return JceUtil.equals(this.action, t.action);
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 plus the field's hash; for example, a
     * field hash of 5 yields 36.
     */
    public int hashCode() {
        int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(this.action);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, leaving the encoded bytes without tag 0.
        if (this.action != null) {
            _os.write(this.action, 0);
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

    public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel parcel) {
            // These bytes must come from writeByteArray in writeToParcel. The default instance's
            // action is then overwritten by readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            Recommend account = new Recommend();
            account.readFrom(_is);
            return account;
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };

    public Recommend(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Recommend";
    }

    public String className() {
        return "HYAction.Recommend";
    }

}
