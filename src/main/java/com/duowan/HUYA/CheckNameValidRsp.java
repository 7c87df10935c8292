package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * CheckNameValidRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class CheckNameValidRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;

    public CheckNameValidRsp() {
    }

    public CheckNameValidRsp(int iCode) {
        this.iCode = iCode;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iCode, "iCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CheckNameValidRsp.class != o.getClass()) {
            return false;
        }
        CheckNameValidRsp t = (CheckNameValidRsp) o;
        return JceUtil.equals(this.iCode, t.iCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CheckNameValidRsp> CREATOR = new Parcelable.Creator<CheckNameValidRsp>() {
        public CheckNameValidRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CheckNameValidRsp result = new CheckNameValidRsp();
            result.readFrom(_is);
            return result;
        }

        public CheckNameValidRsp[] newArray(int size) {
            return new CheckNameValidRsp[size];
        }
    };

    public String className() {
        return "HUYA.CheckNameValidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckNameValidRsp";
    }
}
