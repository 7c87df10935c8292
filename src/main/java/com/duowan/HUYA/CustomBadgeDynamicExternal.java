/*
 * Pairs a floor string with an int fan identity value, tagged 0 and 1 in the JCE encoding. It
 * holds no nested structs or lists, so readFrom needs no prototype objects. Because the only
 * reference field is an immutable String, the shallow copy from clone fully separates the two
 * instances. Parceling reuses the JCE encoding as a single byte array.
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

public class CustomBadgeDynamicExternal extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sFloorExter = "";
    public int iFansIdentity = 0;

    public CustomBadgeDynamicExternal() {

    }

    public CustomBadgeDynamicExternal(String sFloorExter, int iFansIdentity) {
        this.sFloorExter = sFloorExter;
        this.iFansIdentity = iFansIdentity;
    }

    /**
     * Decodes the byte array written by writeToParcel. The order of reads here must match the
     * order of writes there.
     */
    public static final Creator<CustomBadgeDynamicExternal> CREATOR = new Creator<CustomBadgeDynamicExternal>() {
        public CustomBadgeDynamicExternal createFromParcel(final Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CustomBadgeDynamicExternal ret = new CustomBadgeDynamicExternal();
            ret.readFrom(jis);
            return ret;
        }

        public CustomBadgeDynamicExternal[] newArray(final int size) {
            return new CustomBadgeDynamicExternal[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sFloorExter, "sFloorExter");
        _ds.display(this.iFansIdentity, "iFansIdentity");
    }

    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (CustomBadgeDynamicExternal.class != _o.getClass()) {
            return false;
        } else {
            CustomBadgeDynamicExternal _t = (CustomBadgeDynamicExternal)_o;
            // Both fields must match, and the string is compared first.
            return !JceUtil.equals(this.sFloorExter, _t.sFloorExter)?false:JceUtil.equals(this.iFansIdentity, _t.iFansIdentity);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFloorExter), JceUtil.hashCode(this.iFansIdentity)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sFloorExter = _is.readString(0, false);
        // The current value of iFansIdentity is passed as the default, and false marks tag 1 as
        // optional.
        this.iFansIdentity = _is.read(this.iFansIdentity, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null sFloorExter is omitted, so tag 0 is absent from the output.
        if(null != this.sFloorExter) {
            _os.write(this.sFloorExter, 0);
        }

        // The int is always written, so tag 1 is present even when the value is 0.
        _os.write(this.iFansIdentity, 1);
    }

    public String className() {
        return "HUYA.CustomBadgeDynamicExternal";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeDynamicExternal";
    }

}
