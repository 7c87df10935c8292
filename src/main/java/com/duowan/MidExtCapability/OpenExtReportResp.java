/*
 * Wraps one common response struct as a JCE message whose only field sits at tag 0, and carries it
 * across Android Parcels as the encoded JCE byte array. writeTo and readFrom share that tag.
 * writeToParcel and CREATOR are built on them, so changing the tag changes both the wire format
 * and the parcel format.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OpenExtReportResp extends JceStruct
        implements Cloneable, Parcelable {

    public ExtCommonResponse response = null;

    public OpenExtReportResp() {
    }

    public OpenExtReportResp(ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null response writes nothing at all, so the encoding is empty rather than holding an
        // empty struct.
        if (null != response) {
            _os.write(response, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected.
        if (OpenExtReportResp.class != _o.getClass()) {
            return false;
        }
        OpenExtReportResp _t = (OpenExtReportResp) _o;
        if (!(JceUtil.equals(response, _t.response))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int _code = 1;
        // With a single field, the result is 31 + hash(response), taken from the same field that
        // equals compares.
        _code = 31 * _code + JceUtil.hashCode(response);
        return _code;
    }

    /**
     * Tag 0 is optional, so an encoding with no response still decodes. The static template only
     * tells the reader which struct type to build.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    /**
     * Created on the first readFrom and shared by every instance of this class.
     */
    public static ExtCommonResponse cache_response;

    /**
     * Makes a shallow copy, so the clone shares the same response object; returns null if cloning
     * is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array. CREATOR must read them back with
     * createByteArray in the same order.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public static final Creator<OpenExtReportResp> CREATOR = new Creator<OpenExtReportResp>() {
        // Rebuilds an instance by wrapping the parcel's byte array in a JCE input stream and
        // calling readFrom.
        public OpenExtReportResp createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            OpenExtReportResp _v = new OpenExtReportResp();
            _v.readFrom(_is);
            return _v;
        }

        public OpenExtReportResp[] newArray(int size) {
            return new OpenExtReportResp[size];
        }
    };

    public String className() {
        return "MidExtCapability.OpenExtReportResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.OpenExtReportResp";
    }
}
