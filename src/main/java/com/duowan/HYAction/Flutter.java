/*
 * Wraps the one-field flutter action so it can travel as JCE bytes or inside an Android Parcel.
 * writeTo puts action under tag 0 and readFrom takes it back from the same tag. writeToParcel and
 * CREATOR pass that JCE encoding through as a single byte array.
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

public class Flutter extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to "flutter"; the no-argument constructor keeps that value.
     */
    @Nullable
    public String action = "flutter";

    public Flutter() {
    }

    public Flutter(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.Flutter";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.Flutter";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When action is null nothing is written, leaving an empty encoding; readFrom tolerates
        // that because tag 0 is read as optional.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires the exact class, not merely an instance of Flutter.
        if (Flutter.class != _o.getClass()) {
            return false;
        }
        Flutter _t = (Flutter) _o;
        return (JceUtil.equals(this.action, _t.action));
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h, where h is the hash of action.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the parcel receives exactly one byte array, which createFromParcel
        // must read back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<Flutter> CREATOR = new Creator<Flutter>() {

        @Override
        public Flutter createFromParcel(Parcel source) {
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            Flutter v = new Flutter();
            v.readFrom(is);
            return v;
        }

        @Override
        public Flutter[] newArray(int size) {
            return new Flutter[size];
        }
    };
}
