/*
 * Holds one tag record of six fields (two ints, four strings) and moves it between a JCE byte
 * stream and an Android Parcel. writeTo emits each field under a fixed numeric tag from 0 to 5,
 * and readFrom pulls the same tags back, so the two methods must agree on every number.
 * writeToParcel stores writeTo's bytes in the Parcel. CREATOR reverses that by wrapping those
 * bytes in an input stream and calling readFrom on a fresh default instance. equals and hashCode
 * compare the same six fields.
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

public class AccompanyTag extends JceStruct implements Cloneable, Parcelable {
    public int iTagId = 0;

    @Nullable
    public String sName = "";

    @Nullable
    public String sIconUrl = "";

    @Nullable
    public String sDesc = "";

    public int iType = 0;

    @Nullable
    public String sValue = "";

    public AccompanyTag() {
    }

    public AccompanyTag(int iTagId_, String sName_, String sIconUrl_, String sDesc_, int iType_, String sValue_) {
        this.iTagId = iTagId_;
        this.sName = sName_;
        this.sIconUrl = sIconUrl_;
        this.sDesc = sDesc_;
        this.iType = iType_;
        this.sValue = sValue_;
    }

    public String className() {
        return "HUYA.AccompanyTag";
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow field-by-field copy, so the strings are shared between
        // copies, which cannot change either because String is immutable. If the exception is
        // thrown it is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTagId, "iTagId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sValue, "sValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal to an
        // AccompanyTag, even with matching fields.
        if (o == null || o.getClass() != AccompanyTag.class) {
            return false;
        }
        AccompanyTag t = (AccompanyTag) o;
        return JceUtil.equals(this.iTagId, t.iTagId) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sIconUrl, t.sIconUrl) && JceUtil.equals(this.sDesc, t.sDesc) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sValue, t.sValue);
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, so two equal tags give the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sValue)});
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 optional, and the current value (0 on a fresh instance) is
        // passed as the fallback for when the tag is absent.
        this.iTagId = _is.read(this.iTagId, 0, false);
        // No fallback is passed for strings, so the "" initializer is replaced by whatever
        // readString returns.
        this.sName = _is.readString(1, false);
        this.sIconUrl = _is.readString(2, false);
        this.sDesc = _is.readString(3, false);
        this.iType = _is.read(this.iType, 4, false);
        this.sValue = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTagId, 0);
        String name = this.sName;
        // A null string is left out of the stream rather than written, so its tag is simply absent
        // for the reader.
        if (name != null) {
            _os.write(name, 1);
        }
        String iconUrl = this.sIconUrl;
        if (iconUrl != null) {
            _os.write(iconUrl, 2);
        }
        String desc = this.sDesc;
        if (desc != null) {
            _os.write(desc, 3);
        }
        _os.write(this.iType, 4);
        String value = this.sValue;
        if (value != null) {
            _os.write(value, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream out1 = new JceOutputStream();
        writeTo(out1);
        out.writeByteArray(out1.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyTag> CREATOR = new Parcelable.Creator<AccompanyTag>() {
        public AccompanyTag createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            byte[] buf = p.createByteArray();
            is.warp(buf);
            AccompanyTag o = new AccompanyTag();
            o.readFrom(is);
            return o;
        }

        public AccompanyTag[] newArray(int size) {
            return new AccompanyTag[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyTag";
    }
}
