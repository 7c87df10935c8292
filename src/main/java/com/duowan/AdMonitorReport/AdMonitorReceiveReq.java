/*
 * Carries three nullable strings, info, appVersion and appName, as a JCE struct under tags 3, 4
 * and 5. A parcel holds that same encoding. adMonitorReceive in AdMonitorReportService sends it
 * under the request key "tReq". readFrom and writeTo must list the same tag for each field, and
 * tags 0 to 2 are unused here. equals, hashCode and display walk the fields in declaration order.
 */
package com.duowan.AdMonitorReport;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdMonitorReceiveReq extends JceStruct implements Cloneable, android.os.Parcelable {
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;

    }

    /**
     * All three strings start empty rather than null, so a default instance writes all three tags
     * instead of omitting them.
     */
    public AdMonitorReceiveReq() {
        this.info = "";
        this.appVersion = "";
        this.appName = "";
    }

    /**
     * Arguments are stored as given, and a null argument leaves that field's tag out of later
     * encodings.
     */
    public AdMonitorReceiveReq(String info, String appVersion, String appName) {
        this.info = info;
        this.appVersion = appVersion;
        this.appName = appName;
    }

    public String className() {
        return "AdMonitorReport.AdMonitorReceiveReq";
    }

    public String fullClassName() {
        return "com.duowan.AdMonitorReport.AdMonitorReceiveReq";
    }


    @Nullable
    public String info;

    @Nullable
    public String appVersion;

    @Nullable
    public String appName;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(info, "info");
        _ds.display(appVersion, "appVersion");
        _ds.display(appName, "appName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null == _o) return false;
        if (AdMonitorReceiveReq.class != _o.getClass()) return false;
        AdMonitorReceiveReq _t = (AdMonitorReceiveReq) _o;
        // A subclass instance is never equal because the classes must match exactly. After that
        // check, the fields are compared through JceUtil.equals in declaration order, stopping at
        // the first mismatch.
        return JceUtil.equals(info, _t.info) && JceUtil.equals(appVersion, _t.appVersion) && JceUtil.equals(appName, _t.appName);
    }

    @Override
    public int hashCode() {
        int[] _hs = new int[3];
        _hs[0] = JceUtil.hashCode(info);
        _hs[1] = JceUtil.hashCode(appVersion);
        _hs[2] = JceUtil.hashCode(appName);
        // With field hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c, computed in
        // int arithmetic that wraps on overflow.
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read finds its field by tag number, not by position. These tags must therefore
        // match writeTo and whatever produced the bytes.
        this.info = _is.readString(3, false);
        this.appVersion = _is.readString(4, false);
        this.appName = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.info) {
            _os.write(this.info, 3);
        }
        if (null != this.appVersion) {
            _os.write(this.appVersion, 4);
        }
        if (null != this.appName) {
            _os.write(this.appName, 5);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // flags is not consulted. The whole struct travels as one byte array from writeTo, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public final static android.os.Parcelable.Creator<AdMonitorReceiveReq> CREATOR = new android.os.Parcelable.Creator<AdMonitorReceiveReq>() {

        @Override
        public AdMonitorReceiveReq createFromParcel(android.os.Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            AdMonitorReceiveReq ret = new AdMonitorReceiveReq();
            ret.readFrom(_is);
            return ret;
        }

        @Override
        public AdMonitorReceiveReq[] newArray(int size) {
            return new AdMonitorReceiveReq[size];
        }

    };

}
