/*
 * Carries one key, description and value triple as a JCE struct under tags 0 to 2 and moves it
 * through Android parcels as its encoded bytes. LotteryDiyAwardInfo holds lists of these, and its
 * readFrom uses a default instance of this class as the element sample for decoding.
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

import java.util.Arrays;

public class LotteryDiyTerm extends JceStruct implements Cloneable, Parcelable {
    public LotteryDiyTerm() {
    }

    /**
     * The strings start empty but can become null through the full constructor, and writeTo then
     * leaves their tag out.
     */
    @Nullable
    public String sKey = "";
    @Nullable
    public String sDesc = "";
    public long lValue = 0L;

    /**
     * Delegates to the superclass copy and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.LotteryDiyTerm";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryDiyTerm";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sKey, "sKey");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.lValue, "lValue");
    }

    /**
     * Requires the exact same runtime class, then matching key, description and value.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && LotteryDiyTerm.class == o.getClass()) {
            LotteryDiyTerm _that = (LotteryDiyTerm) o;
            return JceUtil.equals(this.sKey, _that.sKey) && JceUtil.equals(this.sDesc, _that.sDesc) && JceUtil.equals(this.lValue, _that.lValue);
        } else {
            return false;
        }
    }

    /**
     * Combines the same three fields as equals in order, so equal terms hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.lValue)});
    }

    /**
     * sKey and sDesc are read with readString, which takes no fallback value, while lValue keeps
     * its current value when tag 2 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sKey = _is.readString(0, false);
        this.sDesc = _is.readString(1, false);
        this.lValue = _is.read(this.lValue, 2, false);
    }

    /**
     * lValue is always written under tag 2, while the strings are written only when non-null; the
     * tags must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sKey) {
            _os.write(this.sKey, 0);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 1);
        }

        _os.write(this.lValue, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array and ignores flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteOut = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteOut);
    }

    /**
     * Decodes the byte array from writeToParcel into a new instance through readFrom.
     */
    public static final Creator<LotteryDiyTerm> CREATOR = new Creator<LotteryDiyTerm>() {
        @Override
        public LotteryDiyTerm createFromParcel(Parcel source) {
            byte[] byteArr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            LotteryDiyTerm jceStruct = new LotteryDiyTerm();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public LotteryDiyTerm[] newArray(int size) {
            return new LotteryDiyTerm[size];
        }
    };

    /**
     * Assigns the arguments directly with no null checks, so null strings are kept and later
     * skipped by writeTo.
     */
    public LotteryDiyTerm(String sKey, String sDesc, long lValue) {
        this.sKey = sKey;
        this.sDesc = sDesc;
        this.lValue = lValue;
    }
}
