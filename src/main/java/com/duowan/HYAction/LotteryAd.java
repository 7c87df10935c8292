/*
 * Defines a Parcelable JCE struct with two strings, exposed as public fields and through getters
 * and setters. action is tag 0, defaulting to "lotteryad"; slotcode is tag 1, defaulting to
 * "slotcode". readFrom and the two-argument constructor assign through the setters. writeTo,
 * equals, hashCode and display read the fields directly, so logic added to a setter reaches only
 * those assigning paths.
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

public class LotteryAd extends JceStruct implements Cloneable, Parcelable {
    public String action;
    public String slotcode;

    /**
     * Assigns the defaults and then passes the same values through the setters, leaving action
     * "lotteryad" and slotcode "slotcode".
     */
    public LotteryAd() {
        this.action = "lotteryad";
        this.slotcode = "slotcode";
        setAction("lotteryad");
        setSlotcode(slotcode);
    }

    @Nullable
    @Override
    public Object clone() {
        // Returns super.clone(), or null if it throws CloneNotSupportedException.
        @Nullable Object o = null;

        try {
            o = super.clone();
        }
        catch (final CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void display(final StringBuilder _os, int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.slotcode, "slotcode");
    }

    @Override
    public boolean equals(final @Nullable Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o != null) {
            // Only the exact class qualifies; a subclass instance is never equal.
            if (LotteryAd.class == _o.getClass()) {
                final LotteryAd other = (LotteryAd) _o;

                return ((JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.slotcode, other.slotcode)));
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    public String getAction() {
        return this.action;
    }

    public String getSlotcode() {
        return this.slotcode;
    }

    @Override
    public int hashCode() {
        // Evaluates to 31 * (31 + JceUtil.hashCode(action)) + JceUtil.hashCode(slotcode), over the
        // same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.slotcode)});
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Both tags are read as not required and stored through the setters. A field that writeTo
        // skipped as null is set to readString's absent-tag result, not to its default.
        setAction(_is.readString(0, false));
        setSlotcode(_is.readString(1, false));
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public void setSlotcode(final String slotcode) {
        this.slotcode = slotcode;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Null fields are not written; tags 0 and 1 must match readFrom.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.slotcode) {
            _os.write(this.slotcode, 1);
        }

    }

    /**
     * Skips the defaults entirely; both arguments, nulls included, go straight through the
     * setters.
     */
    public LotteryAd(final String action, final String slotcode) {
        setAction(action);
        setSlotcode(slotcode);
    }

    public String className() {
        return "HYAction.LotteryAd";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LotteryAd";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<LotteryAd> CREATOR = new Creator<LotteryAd>() {
        @Override
        public LotteryAd createFromParcel(Parcel source) {
            // Builds through the no-arg constructor, whose defaults readFrom then overwrites with
            // the bytes loaded via warp.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            LotteryAd ret = new LotteryAd();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public LotteryAd[] newArray(int size) {
            return new LotteryAd[size];
        }
    };
}
