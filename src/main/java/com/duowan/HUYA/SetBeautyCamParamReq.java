/*
 * Pairs an optional UserId (tag 0) with an optional string sValue (tag 1) as a JCE struct, with a
 * getter and setter for each. readFrom decodes each tag through the setters, and writeTo emits
 * only the non-null fields. The Parcelable methods round-trip the object through those two methods
 * as a single byte array. equals and hashCode compare tId and sValue.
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

public class SetBeautyCamParamReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetBeautyCamParamReq> CREATOR = new Parcelable.Creator<SetBeautyCamParamReq>() {
        @Override // android.os.Parcelable.Creator
        public SetBeautyCamParamReq createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            // Expects the one byte array from writeToParcel; decoding starts from a default
            // instance with a null tId and an empty sValue.
            _jis.warp(_aParcel.createByteArray());
            SetBeautyCamParamReq _return = new SetBeautyCamParamReq();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetBeautyCamParamReq[] newArray(int _aSize) {
            return new SetBeautyCamParamReq[_aSize];
        }
    };
    /**
     * Template for decoding tag 0, created lazily by the first readFrom and shared statically by
     * all instances.
     */
    public static UserId cache_tId;
    public String sValue;
    /**
     * Not annotated as nullable, but it is null after the default constructor until it is set or
     * decoded.
     */
    public UserId tId;

    public SetBeautyCamParamReq() {
        this.tId = null;
        this.sValue = "";
    }

    /**
     * The arguments replace the defaults, so either field can end up null.
     */
    public SetBeautyCamParamReq(UserId tId, String sValue) {
        this.tId = null;
        this.sValue = "";
        this.tId = tId;
        this.sValue = sValue;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SetBeautyCamParamReq.class != myObj.getClass()) {
            return false;
        }
        SetBeautyCamParamReq myClass = (SetBeautyCamParamReq) myObj;
        return JceUtil.equals(this.tId, myClass.tId) && JceUtil.equals(this.sValue, myClass.sValue);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[2];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        fieldHashes[1] = JceUtil.hashCode(this.sValue);
        // Two field hashes h0 and h1 combine as (31 + h0) * 31 + h1.
        return Arrays.hashCode(fieldHashes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Each field is optional on the wire: a null tId skips tag 0 and a null sValue skips tag
        // 1, so an object with both null writes no fields.
        if (userId != null) {
            _os.write(userId, 0);
        }
        String sValue = this.sValue;
        if (sValue != null) {
            _os.write(sValue, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decodes through the setters, so any logic placed in setTId or setSValue also runs during
        // deserialization.
        setTId(_is.read(cache_tId, 0, false));
        setSValue(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sValue, "sValue");
    }

    /**
     * flags is ignored; the parcel receives only the JCE bytes.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SetBeautyCamParamReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetBeautyCamParamReq";
    }
}
