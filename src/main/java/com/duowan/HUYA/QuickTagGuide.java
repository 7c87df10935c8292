/*
 * Holds one quick-tag guide entry (three strings plus a long id) and converts it to and from the
 * tagged JCE binary format. writeTo and readFrom use the same tags, 0 to 3, in field order. The
 * Parcelable methods reuse that encoding: writeToParcel packs the JCE bytes into the parcel, and
 * CREATOR decodes them into a fresh default instance. equals, hashCode and display all walk the
 * same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class QuickTagGuide extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon;
    @Nullable
    public String sText;
    @Nullable
    public String sAction;
    public long lId;

    /**
     * The strings default to empty rather than null, so a default instance writes all four tags.
     */
    public QuickTagGuide() {
        this.sIcon = "";
        this.sText = "";
        this.sAction = "";
        this.lId = 0L;
    }

    public QuickTagGuide(String sIcon, String sText, String sAction, long lId) {
        this.sIcon = sIcon;
        this.sText = sText;
        this.sAction = sAction;
        this.lId = lId;
    }

    public String className() {
        return "HUYA.QuickTagGuide";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickTagGuide";
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null string is skipped, so its tag is absent from the output while the other fields
        // keep their own tags.
        if (null != this.sIcon) {
            _os.write(this.sIcon, 0);
        }
        if (null != this.sText) {
            _os.write(this.sText, 1);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 2);
        }
        // lId is a primitive and is written every time, including when it is zero.
        _os.write(this.lId, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sText, "sText");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.lId, "lId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (QuickTagGuide.class != _o.getClass()) {
            return false;
        }
        QuickTagGuide _t = (QuickTagGuide) _o;
        // Fields are compared through JceUtil in field order; the exact-class check above means an
        // instance of a subclass never equals this one.
        return com.duowan.taf.jce.JceUtil.equals(this.sIcon, _t.sIcon)
                && com.duowan.taf.jce.JceUtil.equals(this.sText, _t.sText)
                && com.duowan.taf.jce.JceUtil.equals(this.sAction, _t.sAction)
                && com.duowan.taf.jce.JceUtil.equals(this.lId, _t.lId);
    }

    @Override
    public int hashCode() {
        int[] _nKeys = {
                com.duowan.taf.jce.JceUtil.hashCode(this.sIcon),
                com.duowan.taf.jce.JceUtil.hashCode(this.sText),
                com.duowan.taf.jce.JceUtil.hashCode(this.sAction),
                com.duowan.taf.jce.JceUtil.hashCode(this.lId)};
        // Arrays.hashCode folds the four per-field hashes as 31 * result + key, starting from 1.
        return Arrays.hashCode(_nKeys);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tags here must match writeTo; each read passes false, so a missing tag does not fail the
        // decode.
        this.sIcon = _is.readString(0, false);
        this.sText = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
        // The current lId is passed as the fallback, so a missing tag 3 leaves it at its prior
        // value, which is 0 on a fresh instance.
        this.lId = _is.read(this.lId, 3, false);
    }

    public static final Creator<QuickTagGuide> CREATOR = new Creator<QuickTagGuide>() {
        @Override
        public QuickTagGuide createFromParcel(Parcel p) {
            // The parcel carries one byte array holding the whole JCE encoding written by
            // writeToParcel.
            byte[] data = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            QuickTagGuide cls = new QuickTagGuide();
            cls.readFrom(inputStream);
            return cls;
        }

        @Override
        public QuickTagGuide[] newArray(int size) {
            return new QuickTagGuide[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The fields go through writeTo rather than field by field, so the parcel and the JCE form
        // share one layout.
        writeTo(outputStream);

        byte[] data = outputStream.toByteArray();
        p.writeByteArray(data);
    }
}
