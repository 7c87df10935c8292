/*
 * Holds one emoji's type, id, price and package id, and converts it to and from JCE tagged binary
 * data numbered 0 to 3 in the order iType, sId, iPrice, lPackageId. writeTo and readFrom are the
 * single encoding. The Android Parcel path reuses them by storing the whole encoded struct as one
 * byte array, so changing a tag alters both the wire format and the Parcel format.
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

public class EmojiInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel. The bytes are wrapped in
     * a JceInputStream and decoded by readFrom into a fresh default object, so numeric tags absent
     * from the bytes keep their zero defaults.
     */
    public static final Parcelable.Creator<EmojiInfo> CREATOR = new Parcelable.Creator<EmojiInfo>() {
        public EmojiInfo createFromParcel(Parcel _source) {
            byte[] _bytes = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_bytes);
            EmojiInfo _object = new EmojiInfo();
            _object.readFrom(jceInputStream);
            return _object;
        }

        public EmojiInfo[] newArray(int size) {
            return new EmojiInfo[size];
        }
    };
    public long lPackageId = 0;
    @Nullable
    public String sId = "";
    public int iPrice = 0;
    public int iType = 0;

    public EmojiInfo() {
    }

    /**
     * The parameters follow tag order, not the field declaration order above, so callers pass the
     * type first and the package id last.
     */
    public EmojiInfo(int iType, String sId, int iPrice, long lPackageId) {
        this.iType = iType;
        this.sId = sId;
        this.iPrice = iPrice;
        this.lPackageId = lPackageId;
    }

    public String className() {
        return "HUYA.EmojiInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EmojiInfo";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // A null id is left out of the stream entirely, while the three numbers are always
        // written.
        if (this.sId != null) {
            _os.write(this.sId, 1);
        }
        _os.write(this.iPrice, 2);
        _os.write(this.lPackageId, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        // Unlike the numeric reads, no current value is passed in, so a missing tag 1 cannot fall
        // back to the existing sId.
        this.sId = _is.readString(1, false);
        this.iPrice = _is.read(this.iPrice, 2, false);
        this.lPackageId = _is.read(this.lPackageId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.iType, "iType");
        _disPlayer.display(this.sId, "sId");
        _disPlayer.display(this.iPrice, "iPrice");
        _disPlayer.display(this.lPackageId, "lPackageId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || EmojiInfo.class != _o.getClass()) {
            return false;
        }
        EmojiInfo t = (EmojiInfo) _o;
        if (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.iPrice, t.iPrice) && JceUtil.equals(this.lPackageId, t.lPackageId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.lPackageId)});
    }

    /**
     * Object.clone gives a shallow copy; every field is a primitive or an immutable String, so the
     * copy shares nothing mutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
