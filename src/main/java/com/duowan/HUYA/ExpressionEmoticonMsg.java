/*
 * Carries a nullable string id and three ints as a JCE struct under tags 0 to 3, and as an Android
 * Parcelable whose payload is that same JCE encoding. writeTo and readFrom list the tags in the
 * same order. createFromParcel depends on readFrom filling a default instance. equals and hashCode
 * cover the same four fields.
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

public class ExpressionEmoticonMsg extends JceStruct implements Cloneable, Parcelable  {

    @Nullable
    public String sEmoticonId = "";
    public int iFrameIdx = 0;
    public int iType = 0;
    public int iPrice = 0;

    /**
     * Keeps the defaults: an empty string and three zeros.
     */
    public ExpressionEmoticonMsg() {
        super();
    }

    /**
     * Stores the arguments directly, so sEmoticonId may be null.
     */
    public ExpressionEmoticonMsg(String sEmoticonId, int iFrameIdx, int iType, int iPrice) {
        super();
        this.sEmoticonId = sEmoticonId;
        this.iFrameIdx = iFrameIdx;
        this.iType = iType;
        this.iPrice = iPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so subclasses never compare equal.
        if (o == null || ExpressionEmoticonMsg.class != o.getClass()) return false;

        ExpressionEmoticonMsg that = (ExpressionEmoticonMsg) o;

        if (!JceUtil.equals(sEmoticonId, that.sEmoticonId)) {
            return false;
        }
        if (!JceUtil.equals(iFrameIdx, that.iFrameIdx)) {
            return false;
        }
        if (!JceUtil.equals(iType, that.iType)) {
            return false;
        }
        if (!JceUtil.equals(iPrice, that.iPrice)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // The start value 1 becomes 31^4 = 923521 after the four steps, and sEmoticonId's hash is
        // weighted by 31^3 = 29791.
        int hashCode = 1;

        hashCode = 31 * hashCode + JceUtil.hashCode(sEmoticonId);
        hashCode = 31 * hashCode + JceUtil.hashCode(iFrameIdx);
        hashCode = 31 * hashCode + JceUtil.hashCode(iType);
        hashCode = 31 * hashCode + JceUtil.hashCode(iPrice);

        return hashCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the string can be omitted; the three ints at tags 1 to 3 are always written, so
        // data from this method always contains them.
        if (null != sEmoticonId) {
            _os.write(sEmoticonId, 0);
        }
        _os.write(iFrameIdx, 1);
        _os.write(iType, 2);
        _os.write(iPrice, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sEmoticonId, "sEmoticonId");
        _ds.display(iFrameIdx, "iFrameIdx");
        _ds.display(iType, "iType");
        _ds.display(iPrice, "iPrice");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 3 as optional, passing each int's current value as its fallback.
        this.sEmoticonId = _is.readString(0, false);
        this.iFrameIdx = _is.read(iFrameIdx, 1, false);
        this.iType = _is.read(iType, 2, false);
        this.iPrice = _is.read(iPrice, 3, false);
    }

    public static final Creator<ExpressionEmoticonMsg> CREATOR = new Creator<ExpressionEmoticonMsg>() {
        @Override
        public ExpressionEmoticonMsg createFromParcel(Parcel source) {
            // Turns the byte array from writeToParcel back into an instance via readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(data);
            ExpressionEmoticonMsg result = new ExpressionEmoticonMsg();
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public ExpressionEmoticonMsg[] newArray(int size) {
            return new ExpressionEmoticonMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel payload is the writeTo encoding as one byte array; flags are not used.
        JceOutputStream jceOS = new JceOutputStream();
        this.writeTo(jceOS);
        byte[] data = jceOS.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Returns a fixed short name; fullClassName returns the same name with the Java package.
     */
    public String className() {
        return "HUYA.ExpressionEmoticonMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonMsg";
    }
}
