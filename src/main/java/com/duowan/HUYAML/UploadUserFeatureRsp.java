/*
 * Holds a single integer result code, serialized as tag 0 of the JCE format. readFrom and writeTo
 * define that encoding. writeToParcel and createFromParcel wrap the same bytes, so a Parcel round
 * trip rebuilds an object that compares equal.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 上传用户用户特征应答
 */
public class UploadUserFeatureRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;

    public UploadUserFeatureRsp() {
    }

    public UploadUserFeatureRsp(int iRet) {
        this.iRet = iRet;
    }

    /**
     * When super.clone fails, the exception is swallowed and null is returned, so a caller cannot
     * count on a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (UploadUserFeatureRsp.class != obj.getClass())
            return false;
        UploadUserFeatureRsp other = (UploadUserFeatureRsp) obj;
        // Equality and hashCode both rest on iRet alone, so two replies with the same code compare
        // equal and hash alike.
        return (JceUtil.equals(this.iRet, other.iRet)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public String className() {
        return "HUYAML.UploadUserFeatureRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.UploadUserFeatureRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iRet is passed as the default with required set to false, so a freshly built
        // reply read from a stream without tag 0 keeps 0.
        this.iRet = _is.read(this.iRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, even when 0, because a primitive has no null state to skip.
        _os.write(this.iRet, 0);

    }

    /**
     * 上传用户用户特征应答描述
     */
    public static final Parcelable.Creator<UploadUserFeatureRsp> CREATOR = new Parcelable.Creator<UploadUserFeatureRsp>() {

        public UploadUserFeatureRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jceInputStream.warp(data);
            UploadUserFeatureRsp jceStruct = new UploadUserFeatureRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UploadUserFeatureRsp[] newArray(final int size) {
            return new UploadUserFeatureRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: a reply with iRet 5 is encoded to bytes and written as one array.
        // createFromParcel then unwraps it and calls readFrom, getting iRet 5 back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

}
