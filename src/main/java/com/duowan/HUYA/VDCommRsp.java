/*
 * Carries a return code at Jce tag 0 and a message string at tag 1. writeTo and readFrom convert
 * them to and from bytes, and the same bytes pass through an Android Parcel.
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

public class VDCommRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the byte array from writeToParcel and decodes it with readFrom on a new instance.
     */
    public static final Creator<VDCommRsp> CREATOR = new Creator<VDCommRsp>() {
        public VDCommRsp createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_data);

            VDCommRsp o = new VDCommRsp();
            o.readFrom(_input);
            return o;
        }

        public VDCommRsp[] newArray(int size) {
            return new VDCommRsp[size];
        }
    };

    /**
     * 返回码
     */
    public int iRet = 0;

    /**
     * 提示信息
     */
    public String sDes = "";

    /**
     * Starts with iRet 0 and an empty sDes.
     */
    public VDCommRsp() {
        setIRet(this.iRet);
        setSDes(this.sDes);
    }

    public VDCommRsp(int iRet, String sDes) {
        setIRet(iRet);
        setSDes(sDes);
    }

    public int describeContents() {
        return 0;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setSDes(String sDes) {
        this.sDes = sDes;
    }

    public String getSDes() {
        return this.sDes;
    }

	public String className() {
		return "HUYA.VDCommRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.VDCommRsp";
	}

    /**
     * Stores the writeTo encoding as one byte array, the form CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        byte _data[] = _output.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iRet uses its current value as the fallback when tag 0 is absent, so a fresh object
        // reads 0.
        setIRet(_is.read(this.iRet, 0, false));
        setSDes(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iRet is always written, but sDes is skipped when null, so a response built with a null
        // message encodes only tag 0.
        _os.write(this.iRet, 0);
        if (null != this.sDes) {
            _os.write(this.sDes, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sDes, "sDes");
    }

    /**
     * Requires the exact class and both fields equal; hashCode mixes the same two fields, which
     * keeps the two methods consistent.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (VDCommRsp.class != o.getClass()) return false;

        VDCommRsp t = (VDCommRsp) o;
        if (!JceUtil.equals(this.iRet, t.iRet)) return false;
        if (!JceUtil.equals(this.sDes, t.sDes)) return false;
        return true;
    }

    public int hashCode() {
        int[] _a = new int[2];
        _a[0] = JceUtil.hashCode(this.iRet);
        _a[1] = JceUtil.hashCode(this.sDes);
        return Arrays.hashCode(_a);
    }

    /**
     * Returns what the superclass clone produces, or null if it throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
