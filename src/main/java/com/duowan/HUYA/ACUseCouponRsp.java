/*
 * Carries the result of a coupon-use request as a JCE struct with one optional ACCommRsp on tag 0.
 * writeTo omits that tag when the field is null. readFrom decodes it against a static prototype
 * that is created on first use and shared by all instances. The Parcelable methods wrap the same
 * JCE encoding in a single parcel byte array, so they rely entirely on writeTo and readFrom.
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

public class ACUseCouponRsp extends JceStruct
        implements Cloneable, Parcelable
{

    @Nullable
    public ACCommRsp tRet = null;

    public ACUseCouponRsp(){
    }

    public ACUseCouponRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown and swallowed.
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
        return "HUYA.ACUseCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUseCouponRsp";
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tRet, "tRet");
    }

    /**
     * Only an object of exactly this class can match; tRet is then compared through
     * JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUseCouponRsp.class) {
            return false;
        }
        ACUseCouponRsp aCUseCouponRsp = (ACUseCouponRsp) object;
        return JceUtil.equals(this.tRet, aCUseCouponRsp.tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    /**
     * Prototype that tells the stream which struct to build for tag 0; shared across instances.
     */
    public static ACCommRsp cache_tRet;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    /**
     * Writes nothing when tRet is null, which leaves an empty encoding.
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
     * Rebuilds a reply by wrapping the parcel's byte array in an input stream and decoding it with
     * readFrom.
     */
    public static final Creator<ACUseCouponRsp> CREATOR = new Creator<ACUseCouponRsp>() {
        @Override
        public ACUseCouponRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUseCouponRsp _ret = new ACUseCouponRsp();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUseCouponRsp[] newArray(int size) {
            return new ACUseCouponRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
