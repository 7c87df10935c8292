/*
 * Wraps a single integer iRetCode as a JCE response struct that can also be sent in an Android
 * Parcel. writeTo encodes it under tag 0, and readFrom reads the same tag back.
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

public class SetPresenterVirtualFigureRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to 0, which is also the value a newly decoded instance keeps when tag 0 is absent.
     */
    public int iRetCode = 0;

    public SetPresenterVirtualFigureRsp() {
    }

    public SetPresenterVirtualFigureRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    /**
     * Makes a shallow copy through Object.clone; since the only field is a primitive, the copy
     * shares nothing with the source, and a refused clone yields null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPresenterVirtualFigureRsp";
    }

    public void display(StringBuilder stringBuilder, int l) {
        new JceDisplayer(stringBuilder, l).display(this.iRetCode, "iRetCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetPresenterVirtualFigureRsp.class != o.getClass()) {
            return false;
        }
        // Equality and the hash below both rest on iRetCode alone, so two responses with the same
        // code act as the same map key.
        return JceUtil.equals(this.iRetCode, ((SetPresenterVirtualFigureRsp) o).iRetCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iRetCode))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current value as the fallback, so bytes without tag 0 leave iRetCode
        // unchanged.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, even when 0, under the same tag 0 that readFrom expects.
        jceOutputStream.write(this.iRetCode, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries the JCE bytes as one array, and CREATOR reads them back with
     * createByteArray in the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPresenterVirtualFigureRsp> CREATOR = new Creator<SetPresenterVirtualFigureRsp>() {
        public SetPresenterVirtualFigureRsp[] newArray(int size) {
            return new SetPresenterVirtualFigureRsp[size];
        }

        public SetPresenterVirtualFigureRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPresenterVirtualFigureRsp result = new SetPresenterVirtualFigureRsp();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPresenterVirtualFigureRsp";
    }
}
