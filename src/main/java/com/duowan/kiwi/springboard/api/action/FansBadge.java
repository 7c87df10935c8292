/*
 * Carries a single action string, defaulting to "fansbadge", through an Android Parcel as Jce
 * bytes. writeToParcel encodes it under tag 0 with writeTo, and CREATOR rebuilds it through
 * fromParcel and readFrom.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansBadge extends JceStruct implements Parcelable,Cloneable
{
    public String action = "fansbadge";

    private static class FromParcel implements Parcelable.Creator<FansBadge> {

        @Override
        public FansBadge createFromParcel(Parcel source) {
            return FansBadge.fromParcel(source);
        }

        @Override
        public FansBadge[] newArray(int size) {
            return new FansBadge[size];
        }
    }

    private static FansBadge fromParcel(Parcel p) {
        byte[] buff = p.createByteArray();
        JceInputStream is = new JceInputStream();
        is.warp(buff);
        FansBadge o = new FansBadge();
        o.readFrom(is);
        return o;
    }

    /**
     * Re-applies the initializer, so a new instance's action is "fansbadge".
     */
    public FansBadge() {
        setAction(this.action);
    }

    public FansBadge(String action) {
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Equal only to an instance of exactly this class with an equal action.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FansBadge other = (FansBadge) obj;
        return (JceUtil.equals(this.action, other.action));
    }

    @Override
    public int hashCode() {
        int[] _hc_ = { JceUtil.hashCode(this.action) };
        return Arrays.hashCode(_hc_);
    }

    /**
     * Shallow copy; since action is an immutable String, the copy can be changed independently. A
     * failed clone trips the assert when assertions are on and otherwise yields null.
     */
    public Object clone() {
        try {
            return (FansBadge) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return null;
    }

    /**
     * A null action writes nothing, so the stream is then empty; readFrom treats tag 0 as not
     * required.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        setAction(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The action is encoded to Jce bytes first and written as one byte array, which fromParcel
     * reads back; flags are ignored.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<FansBadge> CREATOR = new FromParcel();

    /**
     * Fixed names that do not follow the Java package.
     */
    public String getClassName() {
        return "HYAction.FansBadge";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.FansBadge";
    }
}
