/*
 * Carries a request with one optional UserId at JCE tag 0, with a getter and setter that both
 * constructors and readFrom route through. writeTo encodes the field only when it is non-null, and
 * readFrom decodes it with the shared cache_tId as a template. The Parcelable methods move the
 * same JCE bytes through a Parcel as one byte array.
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

public class GetUserModifyHuyaIdRuleReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserModifyHuyaIdRuleReq> CREATOR = new Creator<GetUserModifyHuyaIdRuleReq>() {
        @Override
        public GetUserModifyHuyaIdRuleReq[] newArray(int size) {
            return new GetUserModifyHuyaIdRuleReq[size];
        }

        @Override
        public GetUserModifyHuyaIdRuleReq createFromParcel(Parcel _os) {
            // Reads the byte array written by writeToParcel and rebuilds the instance from it
            // through readFrom.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserModifyHuyaIdRuleReq _jce = new GetUserModifyHuyaIdRuleReq();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * Shared by all instances and created on the first decode; it tells the reader to decode a
     * UserId struct at tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetUserModifyHuyaIdRuleReq() {
        // Passes the field's own initial value back to the setter, so tId stays null after this
        // constructor.
        setTId(this.tId);
    }

    public GetUserModifyHuyaIdRuleReq(UserId tId) {
        setTId(tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone shares the same UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserModifyHuyaIdRuleReq.class != o.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.tId, ((GetUserModifyHuyaIdRuleReq) o).tId)) {
            return true;
        }
        return false;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded value is stored through setTId, as in the constructors, rather than by
        // direct assignment.
        setTId(_is.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null nothing is written, giving an empty encoding that readFrom still accepts
        // because tag 0 is optional.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserModifyHuyaIdRuleReq";
    }

    public String className() {
        return "HUYA.GetUserModifyHuyaIdRuleReq";
    }
}
