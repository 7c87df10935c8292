/*
 * Carries a single action string, defaulting to "feedback", through an Android Parcel by encoding
 * it as Jce bytes under tag 0. writeToParcel calls writeTo for the encoding, and CREATOR decodes
 * through fromParcel and readFrom into a fresh instance.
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

public class Feedback extends JceStruct implements Parcelable,Cloneable
{
    public String action = "feedback";

    private static class FromParcel implements Parcelable.Creator<Feedback> {

        @Override
        public Feedback createFromParcel(Parcel source) {
            return Feedback.fromParcel(source);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    }

    private static Feedback fromParcel(Parcel p) {
        byte[] buff = p.createByteArray();
        JceInputStream is = new JceInputStream();
        is.warp(buff);
        Feedback o = new Feedback();
        o.readFrom(is);
        return o;
    }

    /**
     * Re-applies the field initializer, so action starts as "feedback".
     */
    public Feedback() {
        setAction(this.action);
    }

    public Feedback(String action) {
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Matches only instances of exactly this class whose action values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Feedback other = (Feedback) obj;
        return (JceUtil.equals(this.action, other.action));
    }

    @Override
    public int hashCode() {
        int[] _hc_ = { JceUtil.hashCode(this.action) };
        return Arrays.hashCode(_hc_);
    }

    /**
     * Shallow copy sharing the immutable action String. If cloning throws, the assert fires when
     * assertions are enabled, and otherwise the result is null.
     */
    public Object clone() {
        try {
            return (Feedback) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return null;
    }

    /**
     * Skips a null action entirely, leaving an empty stream; readFrom's optional tag 0 accepts
     * that.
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
     * Writes the Jce encoding of the action as one byte array, ignoring flags; fromParcel reads
     * that same array back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<Feedback> CREATOR = new FromParcel();

    /**
     * Literal names independent of the Java package, so renaming the class does not change them.
     */
    public String getClassName() {
        return "HYAction.Feedback";
    }

    public String getFullClassName() {
        return "com.duowan.HYAction.Feedback";
    }
}
