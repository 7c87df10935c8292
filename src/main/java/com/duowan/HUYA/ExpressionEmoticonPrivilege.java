/*
 * Holds four long values, lPackage, lAvailableStart, lAvailableEnd and lPaidID, and converts them
 * to and from JCE tags 0 to 3. Because every field is primitive, writeTo writes all four
 * unconditionally and no static cache templates are needed for reading. The Parcelable methods
 * carry the JCE bytes as one byte array, so writeTo and readFrom must keep the same tag numbers
 * for a parceled privilege to come back intact.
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

public class ExpressionEmoticonPrivilege extends JceStruct implements Cloneable, Parcelable {
    public long lPackage = 0L;
    public long lAvailableStart = 0L;
    public long lAvailableEnd = 0L;
    public long lPaidID = 0L;

    public ExpressionEmoticonPrivilege() {
    }

    public ExpressionEmoticonPrivilege(long lPackage, long lAvailableStart, long lAvailableEnd, long lPaidID) {
        this.lPackage = lPackage;
        this.lAvailableStart = lAvailableStart;
        this.lAvailableEnd = lAvailableEnd;
        this.lPaidID = lPaidID;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ExpressionEmoticonPrivilege";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonPrivilege";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPackage, "lPackage");
        _ds.display(lAvailableStart, "lAvailableStart");
        _ds.display(lAvailableEnd, "lAvailableEnd");
        _ds.display(lPaidID, "lPaidID");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ExpressionEmoticonPrivilege.class != o.getClass()) {
            return false;
        }
        ExpressionEmoticonPrivilege t = (ExpressionEmoticonPrivilege) o;
        return (
                JceUtil.equals(lPackage, t.lPackage) && JceUtil.equals(lAvailableStart, t.lAvailableStart) && JceUtil.equals(lAvailableEnd, t.lAvailableEnd) && JceUtil.equals(lPaidID, t.lPaidID));
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = {JceUtil.hashCode(lPackage), JceUtil.hashCode(lAvailableStart), JceUtil.hashCode(lAvailableEnd), JceUtil.hashCode(lPaidID)};
        int result = Arrays.hashCode(fieldHashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lPackage = _is.read(this.lPackage, 0, false);

        this.lAvailableStart = _is.read(this.lAvailableStart, 1, false);

        this.lAvailableEnd = _is.read(this.lAvailableEnd, 2, false);

        this.lPaidID = _is.read(this.lPaidID, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPackage, 0);
        _os.write(this.lAvailableStart, 1);
        _os.write(this.lAvailableEnd, 2);
        _os.write(this.lPaidID, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpressionEmoticonPrivilege> CREATOR = new Creator<ExpressionEmoticonPrivilege>() {
        // Reads the byte array written by writeToParcel and decodes it into a new privilege with
        // readFrom.
        public ExpressionEmoticonPrivilege createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExpressionEmoticonPrivilege privilege = new ExpressionEmoticonPrivilege();
            privilege.readFrom(_is);
            return privilege;
        }

        public ExpressionEmoticonPrivilege[] newArray(int size) {
            return new ExpressionEmoticonPrivilege[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
