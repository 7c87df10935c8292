/*
 * Pairs an int, iPrivilege, with a text field, sTips, and encodes them as JCE tags 0 and 1.
 * readFrom and writeTo share that tag layout. writeToParcel and CREATOR pass the encoded bytes
 * through an Android parcel, so the struct crosses process or component boundaries as one byte
 * array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKPrivilege extends JceStruct implements Cloneable, Parcelable {
    public int iPrivilege = 0;
    /**
     * Starts as an empty string; if it is set to null, writeTo omits tag 1 instead of writing it.
     */
    public String sTips = "";

    @Override
    public Object clone() {
        // Object.clone copies both fields; the String is shared, but strings are immutable, so the
        // copy and the original cannot affect each other through it.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iPrivilege, "iPrivilege");
        _jd.display(this.sTips, "sTips");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, then compares iPrivilege before sTips and stops at the first
        // difference.
        return PKPrivilege.class == other.getClass() && equalsForJce((PKPrivilege) other);
    }

    private boolean equalsForJce(PKPrivilege o) {
        return JceUtil.equals(this.iPrivilege, o.iPrivilege) && JceUtil.equals(this.sTips, o.sTips);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iPrivilege)), Integer.valueOf(JceUtil.hashCode(this.sTips))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iPrivilege = _is.read(this.iPrivilege, 0, false);
        // readString takes no fallback value, so sTips is replaced by whatever the stream returns
        // for tag 1 rather than keeping its previous text.
        this.sTips = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPrivilege, 0);
        if (this.sTips != null) {
            _os.write(this.sTips, 1);
        }
    }

    public PKPrivilege() {
    }

    public PKPrivilege(int iPrivilege, String sTips) {
        this.iPrivilege = iPrivilege;
        this.sTips = sTips;
    }

    public String className() {
        return "HUYA.PKPrivilege";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKPrivilege";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        // Only the JCE bytes go into the parcel; the flags argument is not consulted.
        out.writeByteArray(__os.toByteArray());
    }

    public static final Creator<PKPrivilege> CREATOR = new Creator<PKPrivilege>() {
        public PKPrivilege createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Wraps the parcel's byte array and decodes it with readFrom into a new default
            // instance.
            __is.warp(in.createByteArray());
            PKPrivilege __jceStruct = new PKPrivilege();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKPrivilege[] newArray(int size) {
            return new PKPrivilege[size];
        }
    };
}
