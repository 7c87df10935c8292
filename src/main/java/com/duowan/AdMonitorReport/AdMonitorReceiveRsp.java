/*
 * Carries a response with an int code and a nullable message, encoded in JCE under tags 0 and 1
 * and parceled as those encoded bytes. AdMonitorReportService declares it as the result of
 * adMonitorReceive under the response key "tRsp". code is a primitive and is always written, while
 * message is written only when it is non-null.
 */
package com.duowan.AdMonitorReport;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//声明返回参数类型,供客户端与服务器端使用
public class AdMonitorReceiveRsp extends JceStruct implements Cloneable, android.os.Parcelable {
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
     * code keeps the int default of 0, so only message needs an explicit empty-string start.
     */
    public AdMonitorReceiveRsp() {
        this.message = "";
    }

    public AdMonitorReceiveRsp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String className() {
        return "AdMonitorReport.AdMonitorReceiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.AdMonitorReport.AdMonitorReceiveRsp";
    }


    public int code;

    @Nullable
    public String message;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(message, "message");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null == _o) return false;
        if (AdMonitorReceiveRsp.class != _o.getClass()) return false;
        AdMonitorReceiveRsp _t = (AdMonitorReceiveRsp) _o;
        // Two responses are equal only when their classes are identical and both code and message
        // match under JceUtil.equals.
        return JceUtil.equals(code, _t.code) && JceUtil.equals(message, _t.message);
    }

    @Override
    public int hashCode() {
        int[] _hs = new int[2];
        _hs[0] = JceUtil.hashCode(code);
        _hs[1] = JceUtil.hashCode(message);
        // With h0 as JceUtil's hash of code and h1 as the hash of message, Arrays.hashCode folds
        // them as (31 + h0) * 31 + h1.
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current code is passed as the first argument and serves as the value kept when tag 0
        // is absent. On an instance from CREATOR that value is 0.
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written unconditionally because an int has no null to skip.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public final static android.os.Parcelable.Creator<AdMonitorReceiveRsp> CREATOR = new android.os.Parcelable.Creator<AdMonitorReceiveRsp>() {

        @Override
        public AdMonitorReceiveRsp createFromParcel(android.os.Parcel source) {
            // createByteArray pairs with the writeByteArray call in writeToParcel, since the
            // parcel holds nothing else for this object.
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            AdMonitorReceiveRsp ret = new AdMonitorReceiveRsp();
            ret.readFrom(_is);
            return ret;
        }

        @Override
        public AdMonitorReceiveRsp[] newArray(int size) {
            return new AdMonitorReceiveRsp[size];
        }

    };

}
