/*
 * Holds the reply to adPresenterMonitorReceive: an int code under JCE tag 0 and a nullable message
 * under tag 1, parceled as its JCE encoding. Its layout and methods match AdMonitorReceiveRsp
 * field for field. Because equals requires the exact same class, an instance of one type never
 * equals an instance of the other.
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
public class AdPresenterMonitorReceiveRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Returns Object.clone's field-by-field copy, or null if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;

    }

    public AdPresenterMonitorReceiveRsp() {
        this.message = "";
    }

    /**
     * A null message is accepted and simply leaves tag 1 out when writeTo runs.
     */
    public AdPresenterMonitorReceiveRsp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String className() {
        return "AdMonitorReport.AdPresenterMonitorReceiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.AdMonitorReport.AdPresenterMonitorReceiveRsp";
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
        if (AdPresenterMonitorReceiveRsp.class != _o.getClass()) return false;
        AdPresenterMonitorReceiveRsp _t = (AdPresenterMonitorReceiveRsp) _o;
        // The classes must be identical before code and then message are compared with
        // JceUtil.equals.
        return JceUtil.equals(code, _t.code) && JceUtil.equals(message, _t.message);
    }

    @Override
    public int hashCode() {
        int[] _hs = new int[2];
        _hs[0] = JceUtil.hashCode(code);
        _hs[1] = JceUtil.hashCode(message);
        // With h0 as the hash of code and h1 as the hash of message, the result is (31 + h0) * 31
        // + h1.
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readFrom looks fields up by tag number, so tags 0 and 1 must stay aligned with writeTo.
        // The current code serves as the value kept when tag 0 is absent.
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // code is written even when it is 0, since a primitive has no null to skip.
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

    public final static android.os.Parcelable.Creator<AdPresenterMonitorReceiveRsp> CREATOR = new android.os.Parcelable.Creator<AdPresenterMonitorReceiveRsp>() {

        @Override
        public AdPresenterMonitorReceiveRsp createFromParcel(android.os.Parcel source) {
            // The array read here is the one written by writeToParcel. warp hands it to the
            // stream, and readFrom fills a default instance whose message starts empty.
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            AdPresenterMonitorReceiveRsp ret = new AdPresenterMonitorReceiveRsp();
            ret.readFrom(_is);
            return ret;
        }

        @Override
        public AdPresenterMonitorReceiveRsp[] newArray(int size) {
            return new AdPresenterMonitorReceiveRsp[size];
        }

    };

}
