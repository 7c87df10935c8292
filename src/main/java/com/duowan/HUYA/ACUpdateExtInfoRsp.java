/*
 * Carries the result of an extension-information update as a JCE struct with one optional field,
 * an ACCommRsp on tag 0. writeTo omits that tag when the field is null, and readFrom decodes it
 * using a shared static prototype. The Parcelable methods wrap the same JCE bytes in one parcel
 * byte array, so the parcel form and the stream form stay identical.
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

public class ACUpdateExtInfoRsp extends JceStruct
        implements Cloneable, Parcelable
{

    @Nullable
    public ACCommRsp tRet = null;

    public ACUpdateExtInfoRsp(){
    }

    public ACUpdateExtInfoRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone()
    {
        Object object = null;
        try {
            object = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    public String className() {
        return "HUYA.ACUpdateExtInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUpdateExtInfoRsp";
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tRet, "tRet");
    }

    /**
     * Requires the exact same class and then compares tRet through JceUtil.equals, so subclasses
     * never compare equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUpdateExtInfoRsp.class) {
            return false;
        }
        ACUpdateExtInfoRsp aCUpdateExtInfoRsp = (ACUpdateExtInfoRsp) object;
        return JceUtil.equals(this.tRet, aCUpdateExtInfoRsp.tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    /**
     * Prototype for tag 0, created on the first decode and shared by every instance.
     */
    public static ACCommRsp cache_tRet;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // Tag 0 is read as not required.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    /**
     * When tRet is null nothing at all is written, so the encoding is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tRet) {
            jceOutputStream.write(this.tRet, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes a reply from the single byte array written by writeToParcel, using a fresh input
     * stream and readFrom.
     */
    public static final Creator<ACUpdateExtInfoRsp> CREATOR = new Creator<ACUpdateExtInfoRsp>() {
        @Override
        public ACUpdateExtInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUpdateExtInfoRsp _ret = new ACUpdateExtInfoRsp();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUpdateExtInfoRsp[] newArray(int size) {
            return new ACUpdateExtInfoRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
