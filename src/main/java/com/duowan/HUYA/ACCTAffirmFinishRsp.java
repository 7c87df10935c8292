/*
 * Wraps a single ACCommRsp result for a response and converts it to and from the JCE binary form.
 * writeTo emits tRet as tag 0 only when it is non-null, and readFrom reads tag 0 back into tRet.
 * Parceling goes through the same bytes: writeToParcel writes the writeTo output as one byte array
 * and CREATOR passes it to readFrom on a fresh object.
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

public class ACCTAffirmFinishRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ACCommRsp tRet = null;

    public ACCTAffirmFinishRsp() {
    }

    public ACCTAffirmFinishRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACCTAffirmFinishRsp";
    }


    /**
     * Encodes through writeTo rather than field by field, so the parcel holds exactly the JCE
     * bytes that writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTAffirmFinishRsp";
    }

    public static final Parcelable.Creator<ACCTAffirmFinishRsp> CREATOR = new Parcelable.Creator<ACCTAffirmFinishRsp>() {

        @Override
        public ACCTAffirmFinishRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTAffirmFinishRsp result = new ACCTAffirmFinishRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTAffirmFinishRsp[] newArray(int size) {
            return new ACCTAffirmFinishRsp[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, leaving null as the return value.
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
        // Requires the exact same class, so a subclass instance never compares equal.
        if (ACCTAffirmFinishRsp.class != o.getClass()) {
            return false;
        }
        ACCTAffirmFinishRsp ex = (ACCTAffirmFinishRsp) o;
        return JceUtil.equals(this.tRet, ex.tRet);
    }

    public int hashCode() {
        int __result__ = 0;
        // With one field the array hash is 31 + h, so a tRet hash of 5 gives 36.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.tRet),

                }
        );
        return __result__;
    }

    /**
     * Allocated once, on the first readFrom of any instance, and reused as the template for every
     * later read.
     */
    public static ACCommRsp cache_tRet;

    public void readFrom(JceInputStream __is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = __is.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream __os) {
        // When tRet is null nothing at all is written to the stream.
        if (null != this.tRet) {
            __os.write(this.tRet, 0);
        }
    }

}
