/*
 * Pairs an int level with an optional URL string and encodes them as JCE tags 0 and 1. It has no
 * accessors, so readFrom assigns the public fields directly. writeTo skips the string when it is
 * null. The Parcelable support reuses the JCE bytes, and equals and hashCode cover both fields.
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

public class WeekRankBottomPattern extends JceStruct implements Cloneable, Parcelable {

    public WeekRankBottomPattern() {
        this.iLevel = 0;
        this.sPatternUrl = "";

    }

    public WeekRankBottomPattern(int iLevel, String sPatternUrl) {
        this.iLevel = iLevel;
        this.sPatternUrl = sPatternUrl;

    }
    public int iLevel;
    /**
     * Marked nullable because writeTo and equals both accept a null value here. The constructor
     * does not check it.
     */
    @Nullable
    public String sPatternUrl;

    public String className() {
        return "HUYA.WeekRankBottomPattern";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankBottomPattern";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The level's current value is the fallback when optional tag 0 is absent.
        this.iLevel = _is.read(iLevel, 0, false);

        this.sPatternUrl = _is.readString( 1, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iLevel, 0);
        // A null URL means tag 1 is not written at all.
        if (null != sPatternUrl) {
            _os.write(sPatternUrl, 1);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iLevel, "iLevel");
        _ds.display(sPatternUrl, "sPatternUrl");

    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Serializes through writeTo and places the bytes in the Parcel as a single array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeekRankBottomPattern> CREATOR = new Creator<WeekRankBottomPattern>()
    {

        @Override
        public WeekRankBottomPattern createFromParcel(final Parcel parcel) {
            // Decodes into a default instance, so a missing tag 0 leaves iLevel at 0.
            WeekRankBottomPattern _fb = new WeekRankBottomPattern();
            JceInputStream _is = null;
            byte[] _buf = parcel.createByteArray();
            _is = new JceInputStream();
            _is.warp(_buf);
            _fb.readFrom(_is);
            return _fb;
        }

        @Override
        public WeekRankBottomPattern[] newArray(int size) {
            return new WeekRankBottomPattern[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (null == obj){
            return false;
        }
        // Exact class match, so subclasses never compare equal.
        if (WeekRankBottomPattern.class != obj.getClass()){
            return false;
        }

        WeekRankBottomPattern t = (WeekRankBottomPattern) obj;
        return (
                JceUtil.equals(iLevel, t.iLevel)
                &&  JceUtil.equals(sPatternUrl, t.sPatternUrl)

        );
    }

    public int hashCode() {
        // For hashes a of iLevel and b of sPatternUrl, the result is 31*(31+a)+b.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iLevel)
                        ,JceUtil.hashCode(sPatternUrl)

                });
    }

}
