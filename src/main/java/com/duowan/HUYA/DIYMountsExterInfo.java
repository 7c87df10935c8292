/*
 * Carries a single optional domain string as a JCE struct at tag 0, and passes it through Android
 * parcels as those JCE bytes via writeToParcel and CREATOR.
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

public class DIYMountsExterInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts empty but may become null, because readFrom stores whatever readString returns and
     * the constructor accepts null.
     */
    @Nullable
    public String sDIYDomain = "";
    public static final Creator<DIYMountsExterInfo> CREATOR = new Creator<DIYMountsExterInfo>() {
        public DIYMountsExterInfo[] newArray(int size) {
            return new DIYMountsExterInfo[size];
        }

        // Decodes the byte array written by writeToParcel through readFrom, so both paths use tag
        // 0.
        public DIYMountsExterInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DIYMountsExterInfo result = new DIYMountsExterInfo();
            result.readFrom(jceInputStream);
            return result;
        }
    };

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDIYDomain, "sDIYDomain");
    }

    /**
     * Equality needs the exact same class and an equal sDIYDomain under JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || DIYMountsExterInfo.class != _o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sDIYDomain, ((DIYMountsExterInfo) _o).sDIYDomain);
    }

    public int hashCode() {
        int[] iArr = {JceUtil.hashCode(this.sDIYDomain)};
        return Arrays.hashCode(iArr);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsExterInfo";
    }

    public String className() {
        return "HUYA.DIYMountsExterInfo";
    }

    public DIYMountsExterInfo() {
    }

    public DIYMountsExterInfo(String sDIYDomain) {
        this.sDIYDomain = sDIYDomain;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * A null domain writes nothing, leaving the encoded struct empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sDIYDomain != null) {
            _os.write(this.sDIYDomain, 0);
        }
    }

    /**
     * Assigns the field directly rather than through a setter; false marks tag 0 as not required.
     */
    public void readFrom(JceInputStream _is) {
        this.sDIYDomain = _is.readString(0, false);
    }
}
