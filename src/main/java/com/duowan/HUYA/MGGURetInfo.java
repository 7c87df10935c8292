/*
 * Holds a result status code and its text description, and encodes them in the JCE format as tag 0
 * (the int) and tag 1 (the string). Other structs here embed it as their tRet field, decoding it
 * through its readFrom and writeTo. The Parcelable methods pass the same encoded bytes through a
 * Parcel, and equals and hashCode compare both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MGGURetInfo extends JceStruct implements Cloneable, Parcelable {

    // 结果状态码
    public int code = 0;

    // 结果信息描述
    @Nullable
    public String des = "";

    public MGGURetInfo() {
    }

    /**
     * Keeps both values as passed; no check is made on code or des.
     */
    public MGGURetInfo(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGURetInfo";
    }

    public String className() {
        return "HUYA.MGGURetInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.des, "des");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires exactly this class, so a subclass instance never matches.
        if (MGGURetInfo.class != o.getClass()) {
            return false;
        }
        MGGURetInfo t = (MGGURetInfo) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.code, t.code)) && (com.duowan.taf.jce.JceUtil.equals(this.des, t.des));
    }

    public int hashCode() {
        int _hash = 1;
        // Gives 961 + 31*h(code) + h(des), where h is JceUtil.hashCode; the field order is part of
        // the result.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.code);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.des);
        return _hash;
    }

    /**
     * Needs no template object, since both fields are plain values; the false flags let either tag
     * be missing, and a missing tag 0 leaves code as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.code = _is.read(this.code, 0, false);
        this.des = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // code is always written, while a null des is left out so that tag 1 is absent from the
        // bytes.
        _os.write(this.code, 0);
        if (null != this.des) {
            _os.write(this.des, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // The parcel holds only these JCE bytes, so CREATOR must decode with readFrom to match.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURetInfo> CREATOR = new Parcelable.Creator<MGGURetInfo>() {
        @Override
        public MGGURetInfo createFromParcel(Parcel _parcel) {
            // Wraps the parceled bytes in a new stream and fills a fresh default instance from it.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURetInfo _mgg_uRetInfo = new MGGURetInfo();
            _mgg_uRetInfo.readFrom(_is);
            return _mgg_uRetInfo;
        }

        @Override
        public MGGURetInfo[] newArray(int size) {
            return new MGGURetInfo[size];
        }
    };
}
