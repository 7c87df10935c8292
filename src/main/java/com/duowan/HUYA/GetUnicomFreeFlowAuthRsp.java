/*
 * Holds a response with a message string under JCE tag 0 and three integers under tags 1 to 3.
 * writeTo and readFrom encode and decode these tags, and the response crosses Android parcels as
 * that encoded byte array. CREATOR decodes into a fresh default-built instance. It has no nested
 * struct, so it keeps no static decode template.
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

public class GetUnicomFreeFlowAuthRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUnicomFreeFlowAuthRsp> CREATOR = new Parcelable.Creator<GetUnicomFreeFlowAuthRsp>() {
        @Override
        public GetUnicomFreeFlowAuthRsp createFromParcel(Parcel _aParcel) {
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetUnicomFreeFlowAuthRsp _t = new GetUnicomFreeFlowAuthRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetUnicomFreeFlowAuthRsp[] newArray(int _aLength) {
            return new GetUnicomFreeFlowAuthRsp[_aLength];
        }
    };
    /**
     * Starts empty rather than null, so a default-built response still writes tag 0.
     */
    @Nullable
    public String sMsg = "";
    public int iTXWangKa = 0;
    public int iALBaoKa = 0;
    public int iProductId = 0;

    public GetUnicomFreeFlowAuthRsp() {
    }

    /**
     * Arguments are stored as given, including a null sMsg, which writeTo then leaves out.
     */
    public GetUnicomFreeFlowAuthRsp(String sMsg, int iTXWangKa, int iALBaoKa, int iProductId) {
        this.sMsg = sMsg;
        this.iTXWangKa = iTXWangKa;
        this.iALBaoKa = iALBaoKa;
        this.iProductId = iProductId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUnicomFreeFlowAuthRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUnicomFreeFlowAuthRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iTXWangKa, "iTXWangKa");
        _ds.display(this.iALBaoKa, "iALBaoKa");
        _ds.display(this.iProductId, "iProductId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetUnicomFreeFlowAuthRsp.class) {
            return false;
        }
        GetUnicomFreeFlowAuthRsp _t = (GetUnicomFreeFlowAuthRsp) _o;
        // Compares the message first, then the three integers in tag order; any mismatch returns
        // false.
        if (!JceUtil.equals(this.sMsg, _t.sMsg) || !JceUtil.equals(this.iTXWangKa, _t.iTXWangKa) || !JceUtil.equals(this.iALBaoKa, _t.iALBaoKa) || !JceUtil.equals(this.iProductId, _t.iProductId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With all four field hashes 0 the result is 31^4 = 923521; a change of +1 in the last
        // field's hash moves it to 923522, and earlier fields weigh by higher powers of 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iTXWangKa), JceUtil.hashCode(this.iALBaoKa), JceUtil.hashCode(this.iProductId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMsg = _is.readString(0, false);
        // Each integer read receives the field's current value, which is the constructor default
        // of 0 when called from CREATOR.
        this.iTXWangKa = _is.read(this.iTXWangKa, 1, false);
        this.iALBaoKa = _is.read(this.iALBaoKa, 2, false);
        this.iProductId = _is.read(this.iProductId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sMsg = this.sMsg;
        if (sMsg != null) {
            _os.write(sMsg, 0);
        }
        // Unlike sMsg, the three integers are written on every call, including when they are 0.
        _os.write(this.iTXWangKa, 1);
        _os.write(this.iALBaoKa, 2);
        _os.write(this.iProductId, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the JCE bytes go into the parcel, so CREATOR must read them back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
