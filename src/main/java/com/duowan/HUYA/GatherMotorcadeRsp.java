/*
 * Holds a return code and an error message and converts them to and from the tagged JCE binary
 * format, with the code under tag 0 and the message under tag 1. A default-built response has code
 * 0 and an empty message. The Parcelable side stores the JCE bytes as one byte array and rebuilds
 * the object by decoding them with readFrom, so encoding and decoding must keep the same tags.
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

public class GatherMotorcadeRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode;

    @Nullable
    public String sErrMsg;

    public GatherMotorcadeRsp() {

        this.iRetCode = 0;

        this.sErrMsg = "";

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
        return "HUYA.GatherMotorcadeRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GatherMotorcadeRsp";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.iRetCode, "iRetCode");
            displayer.display(this.sErrMsg, "sErrMsg");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || GatherMotorcadeRsp.class != obj.getClass()) {
            return false;
        }
        GatherMotorcadeRsp t = (GatherMotorcadeRsp) obj;
        // Equality covers exactly the two encoded fields, which are also the fields hashed below.
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sErrMsg, t.sErrMsg);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.iRetCode),        JceUtil.hashCode(this.sErrMsg),    });
    }
    public void readFrom(JceInputStream _is) {
        // The current value is the default for an absent tag 0; on a fresh instance that is 0.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The int code is always written, even when it is 0, while a null message is left out.
        _os.write(this.iRetCode, 0);
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GatherMotorcadeRsp> CREATOR = new Creator<GatherMotorcadeRsp>() {
        @Override
        public GatherMotorcadeRsp createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GatherMotorcadeRsp _root = new GatherMotorcadeRsp();
            _root.readFrom(_is);
            return _root;
        }

        @Override
        public GatherMotorcadeRsp[] newArray(int size) {
            return new GatherMotorcadeRsp[size];
        }
    };

    /**
     * Neither argument is checked, so sErrMsg may be null here, in which case writeTo omits tag 1.
     */
    public GatherMotorcadeRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }
}
