/*
 * Carries a reply of three strings and an int and converts it between objects, JCE tagged bytes
 * and Android Parcels. writeTo emits tags 0 to 3 in field order, and readFrom reads the same tags.
 * writeToParcel stores that encoding as one byte array, which CREATOR decodes into a new instance.
 * No static decoding templates are needed, because every field is a string or a number.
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

public class QueryOpenIdRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSource = "";
    @Nullable
    public String sThirdSubSys = "";
    @Nullable
    public String sOpenId = "";
    public int iBindState = 0;

    /**
     * A default instance holds three empty strings and iBindState 0, so encoding it writes all
     * four tags.
     */
    public QueryOpenIdRsp() {
    }

    public QueryOpenIdRsp(String sSource, String sThirdSubSys, String sOpenId, int iBindState) {
        this.sSource = sSource;
        this.sThirdSubSys = sThirdSubSys;
        this.sOpenId = sOpenId;
        this.iBindState = iBindState;
    }

    public String className() {
        return "HUYA.QueryOpenIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryOpenIdRsp";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(sSource, "sSource");
        _ds.display(sThirdSubSys, "sThirdSubSys");
        _ds.display(sOpenId, "sOpenId");
        _ds.display(iBindState, "iBindState");
    }

    /**
     * Requires the exact class, so subclasses never compare equal. Fields are compared in order
     * through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (QueryOpenIdRsp.class != o.getClass()) return false;
        QueryOpenIdRsp t = (QueryOpenIdRsp) o;
        return (JceUtil.equals(this.sSource, t.sSource)
                && JceUtil.equals(this.sThirdSubSys, t.sThirdSubSys)
                && JceUtil.equals(this.sOpenId, t.sOpenId)
                && JceUtil.equals(this.iBindState, t.iBindState)
        );
    }

    /**
     * Combines the four field hashes from a start of 1 with multiplier 31, matching the fields
     * used by equals.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(sSource);
        result = 31 * result + JceUtil.hashCode(sThirdSubSys);
        result = 31 * result + JceUtil.hashCode(sOpenId);
        result = 31 * result + JceUtil.hashCode(iBindState);
        return result;
    }

    /**
     * Each string is written only when it is non-null. A null string drops its tag rather than
     * failing the write, while iBindState is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sSource) {
            _os.write(sSource, 0);
        }
        if (null != sThirdSubSys) {
            _os.write(sThirdSubSys, 1);
        }
        if (null != sOpenId) {
            _os.write(sOpenId, 2);
        }
        _os.write(iBindState, 3);
    }

    /**
     * readString takes no fallback argument. So when a string's tag is missing, its value comes
     * from the decoder rather than from the field's empty-string initializer. iBindState falls
     * back to its current value.
     */
    public void readFrom(JceInputStream _is) {
        this.sSource = _is.readString(0, false);
        this.sThirdSubSys = _is.readString(1, false);
        this.sOpenId = _is.readString(2, false);
        this.iBindState = _is.read(iBindState, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds the instance from the byte array written by writeToParcel, by wrapping it and
     * running readFrom on a fresh default object.
     */
    public static final Creator<QueryOpenIdRsp> CREATOR = new Creator<QueryOpenIdRsp>() {
        @Override
        public QueryOpenIdRsp createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            QueryOpenIdRsp s = new QueryOpenIdRsp();
            s.readFrom(is);
            return s;
        }

        @Override
        public QueryOpenIdRsp[] newArray(int size) {
            return new QueryOpenIdRsp[size];
        }
    };
}
