/*
 * Holds an int and a string and converts them to and from the JCE tagged format, with iRet at tag
 * 0 and sDes at tag 1. The Parcel methods wrap that encoding in one byte array, and equals,
 * hashCode and display cover both fields.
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

public class NotifyComStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel by taking the byte array written by writeToParcel and running readFrom over
     * it.
     */
    public static final Creator<NotifyComStatusRsp> CREATOR = new Creator<NotifyComStatusRsp>() {
        @Override // android.os.Parcelable.Creator
        public NotifyComStatusRsp createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyComStatusRsp output = new NotifyComStatusRsp();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyComStatusRsp[] newArray(int size) {
            return new NotifyComStatusRsp[size];
        }
    };
    public int iRet = 0;
    @Nullable
    public String sDes = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyComStatusRsp() {
    }

    /**
     * Stores sDes as given, including null, which writeTo then leaves out.
     */
    public NotifyComStatusRsp(int iRet, String sDes) {
        this.iRet = iRet;
        this.sDes = sDes;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. The catch branch is not reached because the class
            // implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyComStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyComStatusRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sDes, "sDes");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (o == null || NotifyComStatusRsp.class != o.getClass()) {
            return false;
        }
        NotifyComStatusRsp other = (NotifyComStatusRsp) o;
        if (!JceUtil.equals(this.iRet, other.iRet) || !JceUtil.equals(this.sDes, other.sDes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sDes)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, and the int read uses the current iRet as its default.
        this.iRet = _is.read(this.iRet, 0, false);
        this.sDes = _is.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // iRet is always written, while sDes is written only when non-null, so a null sDes leaves
        // tag 1 out of the encoding.
        _os.write(this.iRet, 0);
        String sDes = this.sDes;
        if (sDes != null) {
            _os.write(sDes, 1);
        }
    }
}
