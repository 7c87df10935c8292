/*
 * Wraps one ACCommRsp result for a response and converts it to and from JCE bytes. writeTo puts
 * tRet under tag 0 when it is set, and readFrom reads tag 0 back, using a shared static template.
 * writeToParcel and CREATOR reuse that encoding, sending the whole struct through a parcel as one
 * byte array.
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

public class ACCTCancelOrderRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ACCommRsp tRet = null;

    public ACCTCancelOrderRsp() {
    }

    public ACCTCancelOrderRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACCTCancelOrderRsp";
    }


    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the same JCE bytes as writeTo, so any change to the tags changes the
        // parcel form too.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTCancelOrderRsp";
    }

    public static final Parcelable.Creator<ACCTCancelOrderRsp> CREATOR = new Parcelable.Creator<ACCTCancelOrderRsp>() {

        @Override
        public ACCTCancelOrderRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTCancelOrderRsp result = new ACCTCancelOrderRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTCancelOrderRsp[] newArray(int size) {
            return new ACCTCancelOrderRsp[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the exception is swallowed and the result is null.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tRet, "tRet");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match is required; an instance of a subclass returns false.
        if (ACCTCancelOrderRsp.class != o.getClass()) {
            return false;
        }
        ACCTCancelOrderRsp ex = (ACCTCancelOrderRsp) o;
        return JceUtil.equals(this.tRet, ex.tRet);
    }

    public int hashCode() {
        int __result__ = 0;
        // A single-element array hashes to 31 + h; a tRet hash of 7 gives 38.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.tRet),

                }
        );
        return __result__;
    }

    /**
     * Created on the first readFrom call and shared across all instances as the read template.
     */
    public static ACCommRsp cache_tRet;

    public void readFrom(JceInputStream __is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = __is.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream __os) {
        // A null tRet produces no output at all for this struct.
        if (null != this.tRet) {
            __os.write(this.tRet, 0);
        }
    }

}
