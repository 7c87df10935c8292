/*
 * Response holding two strings, one at tag 0 and one at tag 1, stored as a JCE struct that can be
 * written to and read from the tagged JCE format and carried through an Android Parcel. It has no
 * nested structs or lists, so readFrom needs no static prototypes and reads both tags directly as
 * strings.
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

public class ImmersionSetFavorRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sDes = "";
    @Nullable
    public String sFoxbaseList = "";

    public ImmersionSetFavorRsp() {

    }

    public ImmersionSetFavorRsp(String sDes, String sFoxbaseList) {
        this.sDes = sDes;
        this.sFoxbaseList = sFoxbaseList;
    }

    public String className() {
        return "HUYA.ImmersionSetFavorRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionSetFavorRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sDes) {
            _os.write(this.sDes, 0);
        }
        if (null != this.sFoxbaseList) {
            _os.write(this.sFoxbaseList, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDes, "sDes");
        _ds.display(this.sFoxbaseList, "sFoxbaseList");
    }

    /**
     * Only an object of exactly this class can be equal; the two strings are then compared through
     * JceUtil, consistent with hashCode.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (ImmersionSetFavorRsp.class != _o.getClass()) {
            return false;
        }
        ImmersionSetFavorRsp t = (ImmersionSetFavorRsp) _o;

        return (JceUtil.equals(this.sDes, t.sDes))
                && (JceUtil.equals(this.sFoxbaseList, t.sFoxbaseList));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDes), JceUtil.hashCode(this.sFoxbaseList)});
    }

    /**
     * Returns a shallow copy through Object.clone, or null when cloning is refused, because the
     * exception is swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * The tag numbers here must match those in writeTo; changing a number on only one side would
     * leave that field unread.
     */
    public void readFrom(JceInputStream _is) {
        this.sDes = _is.readString(0, false);

        this.sFoxbaseList = _is.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds one byte array of the JCE encoding, and CREATOR rebuilds the object by
     * feeding those bytes to readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ImmersionSetFavorRsp> CREATOR = new Creator<ImmersionSetFavorRsp>() {
        public ImmersionSetFavorRsp createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            ImmersionSetFavorRsp _t = new ImmersionSetFavorRsp();
            _t.readFrom(_is);
            return _t;
        }

        public ImmersionSetFavorRsp[] newArray(int size) {
            return new ImmersionSetFavorRsp[size];
        }
    };
}
