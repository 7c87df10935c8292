/*
 * Holds four long fields, three int fields and a string parameter, and serializes them with the
 * JCE tag scheme under tags 0 through 7 in declaration order. Each field has a plain getter/setter
 * pair. Both constructors and readFrom assign through the setters, so a setter is the single point
 * where a field gets written. The Parcelable support encodes via writeTo into a byte array and
 * decodes via readFrom, so both directions share one layout.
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

public class AnchorCommErrorItem extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;
    public long lTid = 0L;
    public long lSid = 0L;
    public long lCodeRate = 0L;
    public int iEncode = 0;
    public int iErrorType = 0;
    public int iErrorCode = 0;
    /**
     * This is the only field that writeTo may skip: when it is null, tag 7 is left out of the
     * encoding.
     */
    public String sErrorParam = "";

    /**
     * Feeds each field's initializer value back through its setter, so a new instance keeps 0 for
     * the numbers and an empty string for sErrorParam.
     */
    public AnchorCommErrorItem() {
        this.setLUid(0L);
        this.setLTid(this.lTid);
        this.setLSid(this.lSid);
        this.setLCodeRate(this.lCodeRate);
        this.setIEncode(this.iEncode);
        this.setIErrorType(this.iErrorType);
        this.setIErrorCode(this.iErrorCode);
        this.setSErrorParam(this.sErrorParam);
    }

    /**
     * Assigns all eight fields in tag order through the setters; sErrorParam may be null.
     */
    public AnchorCommErrorItem(long uid, long tid, long sid, long codeRate, int iEncode, int iErrorType, int iErrorCode, String sErrorParam) {
        this.setLUid(uid);
        this.setLTid(tid);
        this.setLSid(sid);
        this.setLCodeRate(codeRate);
        this.setIEncode(iEncode);
        this.setIErrorType(iErrorType);
        this.setIErrorCode(iErrorCode);
        this.setSErrorParam(sErrorParam);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy: the string reference is shared and the primitives are
            // copied.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.AnchorCommErrorItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AnchorCommErrorItem";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lCodeRate, "lCodeRate");
        _ds.display(this.iEncode, "iEncode");
        _ds.display(this.iErrorType, "iErrorType");
        _ds.display(this.iErrorCode, "iErrorCode");
        _ds.display(this.sErrorParam, "sErrorParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class _cl = o.getClass();
            if (AnchorCommErrorItem.class == _cl) {
                AnchorCommErrorItem t = (AnchorCommErrorItem)o;
                // Checks for the exact class first, then compares all eight fields in tag order;
                // the first mismatch short-circuits the rest.
                return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lTid, t.lTid) && JceUtil.equals(this.lSid, t.lSid) && JceUtil.equals(this.lCodeRate, t.lCodeRate) && JceUtil.equals(this.iEncode, t.iEncode) && JceUtil.equals(this.iErrorType, t.iErrorType) && JceUtil.equals(this.iErrorCode, t.iErrorCode) && JceUtil.equals(this.sErrorParam, t.sErrorParam);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, folded by Arrays.hashCode in this
        // order, so reordering them changes every hash.
        int[] _iR = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.lCodeRate), JceUtil.hashCode(this.iEncode), JceUtil.hashCode(this.iErrorType),
                JceUtil.hashCode(this.iErrorCode), JceUtil.hashCode(this.sErrorParam)};
        return Arrays.hashCode(_iR);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for an absent
        // optional tag, so a missing tag leaves that field as it was.
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setLTid(_is.read(this.lTid, 1, false));
        this.setLSid(_is.read(this.lSid, 2, false));
        this.setLCodeRate(_is.read(this.lCodeRate, 3, false));
        this.setIEncode(_is.read(this.iEncode, 4, false));
        this.setIErrorType(_is.read(this.iErrorType, 5, false));
        this.setIErrorCode(_is.read(this.iErrorCode, 6, false));
        // readString takes no fallback argument, and the value it returns is stored as is.
        this.setSErrorParam(_is.readString(7, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The tag numbers here must match readFrom exactly; the numeric fields are always written,
        // even when they are zero.
        _os.write(this.lUid, 0);
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
        _os.write(this.lCodeRate, 3);
        _os.write(this.iEncode, 4);
        _os.write(this.iErrorType, 5);
        _os.write(this.iErrorCode, 6);
        if (this.sErrorParam != null) {
            _os.write(this.sErrorParam, 7);
        }

    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLTid() {
        return this.lTid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public long getLSid() {
        return this.lSid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public long getLCodeRate() {
        return this.lCodeRate;
    }

    public void setLCodeRate(long lCodeRate) {
        this.lCodeRate = lCodeRate;
    }

    public int getIEncode() {
        return this.iEncode;
    }

    public void setIEncode(int iEncode) {
        this.iEncode = iEncode;
    }

    public int getIErrorType() {
        return this.iErrorType;
    }

    public void setIErrorType(int iErrorType) {
        this.iErrorType = iErrorType;
    }

    public int getIErrorCode() {
        return this.iErrorCode;
    }

    public void setIErrorCode(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public String getSErrorParam() {
        return this.sErrorParam;
    }

    public void setSErrorParam(String sErrorParam) {
        this.sErrorParam = sErrorParam;
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel produced; for any tag absent
     * from it, the default constructor's value stays.
     */
    public static final Creator<AnchorCommErrorItem> CREATOR = new Creator<AnchorCommErrorItem>() {
        public AnchorCommErrorItem createFromParcel(Parcel parcel) {
            byte[] _ar = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ar);
            AnchorCommErrorItem _jceT = new AnchorCommErrorItem();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public AnchorCommErrorItem[] newArray(int size) {
            return new AnchorCommErrorItem[size];
        }
    };

    /**
     * 0 declares that there are no file descriptors among the parcel contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding in a single byte array, so the Parcel sees one opaque value; flags
     * are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
