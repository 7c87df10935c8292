/*
 * Carries only an action string, encoded as optional JCE tag 0 and defaulting to the literal text
 * scan. The Parcelable side delegates to the JCE methods: writeToParcel stores the writeTo output
 * as a byte array, and CREATOR decodes such an array with readFrom into a new instance.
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

public class Scan extends JceStruct implements Cloneable, Parcelable {
    public Scan() {
    }

    @Nullable
    public String action = "scan";


    /**
     * Shallow copy; null is returned if super.clone throws.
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
        // Only an object of exactly this class can be equal.
        if (Scan.class != o.getClass()) {
            return false;
        }
        Scan t = (Scan) o;
        return JceUtil.equals(this.action, t.action);
    }

    /**
     * The result is 31 plus the action's hash from JceUtil, because Arrays.hashCode starts at 1
     * and multiplies by 31 before adding.
     */
    public int hashCode() {
        int[] arr = new int[1];
        arr[0] = JceUtil.hashCode(this.action);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
    }

    /**
     * When action is null, this method adds nothing to the stream.
     */
    public void writeTo(JceOutputStream _os) {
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

    public static final Creator<Scan> CREATOR = new Creator<Scan>() {
        @Override
        public Scan createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            Scan account = new Scan();
            account.readFrom(_is);
            return account;
        }

        @Override
        public Scan[] newArray(int size) {
            return new Scan[size];
        }
    };

    /**
     * Allows a null action, which writeTo then omits.
     */
    public Scan(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Scan";
    }

    public String className() {
        return "HYAction.Scan";
    }

}
