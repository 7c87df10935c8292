/*
 * Holds an int result code and a message string, and converts them to and from the JCE tagged
 * format and Android parcels. iResultCode travels under tag 0 and sMsg under tag 1 in both
 * readFrom and writeTo. The parcel methods wrap that same encoding in one byte array, built by
 * writeTo and read back through readFrom.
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

public class AddReceptionEvaluateRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回码
     */
    public int iResultCode = 0;

    /**
     * 提示文案
     */
    @Nullable
    public String sMsg = "";

    /**
     * Leaves iResultCode at 0 and sMsg empty until readFrom runs or the fields are set.
     */
    public AddReceptionEvaluateRsp() {
    }

    // Cloneable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iResultCode, "iResultCode");
        jd.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (AddReceptionEvaluateRsp.class != obj.getClass()) return false;
        AddReceptionEvaluateRsp other = (AddReceptionEvaluateRsp) obj;
        return (JceUtil.equals(this.iResultCode, other.iResultCode)) && (JceUtil.equals(this.sMsg, other.sMsg));
    }

    public int hashCode() {
        // Arrays.hashCode over two ints gives 31*(31+h0)+h1. With h0 the hash of iResultCode and
        // h1 the hash of sMsg, this is 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResultCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, 0 then 1, which is the order writeTo emits them.
        this.iResultCode = (_is.read(this.iResultCode, 0, false));

        this.sMsg = (_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The result code is written even when it is 0, while a null sMsg is left out.
        _os.write(this.iResultCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    public static final Creator<AddReceptionEvaluateRsp> CREATOR = new Creator<AddReceptionEvaluateRsp>() {
        @Override
        public AddReceptionEvaluateRsp createFromParcel(Parcel p) {
            // Builds a new instance on each call and fills it only from the bytes that
            // writeToParcel stored.
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AddReceptionEvaluateRsp jceStruct = new AddReceptionEvaluateRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public AddReceptionEvaluateRsp[] newArray(int size) {
            return new AddReceptionEvaluateRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.AddReceptionEvaluateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AddReceptionEvaluateRsp";
    }

    /**
     * Stores both arguments as given, so passing null for sMsg replaces the empty-string default.
     */
    public AddReceptionEvaluateRsp(int iResultCode, String sMsg) {
        this.iResultCode = iResultCode;
        this.sMsg = sMsg;
    }

}
