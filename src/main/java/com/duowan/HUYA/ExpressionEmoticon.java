/*
 * Holds eleven values (eight nullable strings, two ints and a long, plus a third int at tag 8) as
 * a JCE struct that is also an Android Parcelable. writeTo encodes them under tags 0 to 10 in
 * declaration order, and readFrom decodes the same tags, assigning fields directly rather than
 * through setters. The Parcelable side flattens the struct to one JCE byte array and rebuilds it
 * from that array, so the Parcel format follows any change to writeTo and readFrom. equals and
 * hashCode cover all eleven fields in one shared order.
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

public class ExpressionEmoticon extends JceStruct implements Cloneable, Parcelable  {

    /**
     * Marked nullable because the constructor and readFrom can store null even though the default
     * is an empty string; the same applies to every string field here.
     */
    @Nullable
    public String sId = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sEscape = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sExtraUrl = "";
    public int iType = 0;
    public int iFrameSize = 0;
    @Nullable
    public String sFlexiUrl = "";
    public int iPrice = 0;
    @Nullable
    public String sExtraFlexiUrl = "";
    public long lPackageId = 0L;

    /**
     * Leaves the field defaults in place: empty strings and zero numbers.
     */
    public ExpressionEmoticon() {
        super();
    }

    /**
     * Assigns all eleven arguments directly with no null checks, so any string may end up null.
     */
    public ExpressionEmoticon(String sId, String sName, String sEscape, String sUrl, String sExtraUrl, int iType, int iFrameSize, String sFlexiUrl, int iPrice, String sExtraFlexiUrl, long lPackageId) {
        super();
        this.sId = sId;
        this.sName = sName;
        this.sEscape = sEscape;
        this.sUrl = sUrl;
        this.sExtraUrl = sExtraUrl;
        this.iType = iType;
        this.iFrameSize = iFrameSize;
        this.sFlexiUrl = sFlexiUrl;
        this.iPrice = iPrice;
        this.sExtraFlexiUrl = sExtraFlexiUrl;
        this.lPackageId = lPackageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can compare equal; subclasses are rejected.
        if (o == null || ExpressionEmoticon.class != o.getClass()) return false;

        ExpressionEmoticon that = (ExpressionEmoticon) o;

        if (!JceUtil.equals(sId, that.sId)) {
            return false;
        }
        if (!JceUtil.equals(sName, that.sName)) {
            return false;
        }
        if (!JceUtil.equals(sEscape, that.sEscape)) {
            return false;
        }
        if (!JceUtil.equals(sUrl, that.sUrl)) {
            return false;
        }
        if (!JceUtil.equals(sExtraUrl, that.sExtraUrl)) {
            return false;
        }
        if (!JceUtil.equals(iType, that.iType)) {
            return false;
        }
        if (!JceUtil.equals(iFrameSize, that.iFrameSize)) {
            return false;
        }
        if (!JceUtil.equals(sFlexiUrl, that.sFlexiUrl)) {
            return false;
        }
        if (!JceUtil.equals(iPrice, that.iPrice)) {
            return false;
        }
        if (!JceUtil.equals(sExtraFlexiUrl, that.sExtraFlexiUrl)) {
            return false;
        }
        if (!JceUtil.equals(lPackageId, that.lPackageId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // With eleven fields, the start value 1 is multiplied by 31^11 and sId by 31^10. Int
        // arithmetic wraps on overflow, so the result can be negative.
        int hashCode = 1;

        hashCode = 31 * hashCode + JceUtil.hashCode(sId);
        hashCode = 31 * hashCode + JceUtil.hashCode(sName);
        hashCode = 31 * hashCode + JceUtil.hashCode(sEscape);
        hashCode = 31 * hashCode + JceUtil.hashCode(sUrl);
        hashCode = 31 * hashCode + JceUtil.hashCode(sExtraUrl);
        hashCode = 31 * hashCode + JceUtil.hashCode(iType);
        hashCode = 31 * hashCode + JceUtil.hashCode(iFrameSize);
        hashCode = 31 * hashCode + JceUtil.hashCode(sFlexiUrl);
        hashCode = 31 * hashCode + JceUtil.hashCode(iPrice);
        hashCode = 31 * hashCode + JceUtil.hashCode(sExtraFlexiUrl);
        hashCode = 31 * hashCode + JceUtil.hashCode(lPackageId);

        return hashCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving the method to return null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, while the numbers at tags 5, 6, 8 and
        // 10 are always written. Strings and numbers interleave, so each field's position is fixed
        // by its tag, not by its type.
        if (null != sId) {
            _os.write(sId, 0);
        }
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sEscape) {
            _os.write(sEscape, 2);
        }
        if (null != sUrl) {
            _os.write(sUrl, 3);
        }
        if (null != sExtraUrl) {
            _os.write(sExtraUrl, 4);
        }
        _os.write(iType, 5);
        _os.write(iFrameSize, 6);
        if (null != sFlexiUrl) {
            _os.write(sFlexiUrl, 7);
        }
        _os.write(iPrice, 8);
        if (null != sExtraFlexiUrl) {
            _os.write(sExtraFlexiUrl, 9);
        }
        _os.write(lPackageId, 10);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sId, "sId");
        _ds.display(sName, "sName");
        _ds.display(sEscape, "sEscape");
        _ds.display(sUrl, "sUrl");
        _ds.display(sExtraUrl, "sExtraUrl");
        _ds.display(iType, "iType");
        _ds.display(iFrameSize, "iFrameSize");
        _ds.display(sFlexiUrl, "sFlexiUrl");
        _ds.display(iPrice, "iPrice");
        _ds.display(sExtraFlexiUrl, "sExtraFlexiUrl");
        _ds.display(lPackageId, "lPackageId");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 10 in ascending order to match writeTo. Each string takes whatever
        // readString returns for its tag, replacing the empty-string default.
        this.sId = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        this.sEscape = _is.readString(2, false);
        this.sUrl = _is.readString(3, false);
        this.sExtraUrl = _is.readString(4, false);
        // Numeric reads pass the current value as the fallback, so a missing tag keeps 0 on a new
        // instance.
        this.iType = _is.read(iType, 5, false);
        this.iFrameSize = _is.read(iFrameSize, 6, false);
        this.sFlexiUrl = _is.readString(7, false);
        this.iPrice = _is.read(iPrice, 8, false);
        this.sExtraFlexiUrl = _is.readString(9, false);
        this.lPackageId = _is.read(lPackageId, 10, false);
    }

    public static final Creator<ExpressionEmoticon> CREATOR = new Creator<ExpressionEmoticon>() {
        @Override
        public ExpressionEmoticon createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a fresh default instance
            // through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(data);
            ExpressionEmoticon result = new ExpressionEmoticon();
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public ExpressionEmoticon[] newArray(int size) {
            return new ExpressionEmoticon[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 since only a byte array is written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array, which createFromParcel reads back
        // with createByteArray.
        JceOutputStream jceOS = new JceOutputStream();
        this.writeTo(jceOS);
        byte[] data = jceOS.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Returns a fixed name without the Java package; fullClassName adds the package prefix.
     */
    public String className() {
        return "HUYA.ExpressionEmoticon";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticon";
    }
}
