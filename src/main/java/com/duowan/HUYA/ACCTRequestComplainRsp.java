/*
 * Carries a string id and an ACCommRsp result for a response and converts them to and from JCE
 * bytes. Here sId is tag 0 and tRet is tag 1, the reverse of the request classes, and readFrom
 * reads them in that order. writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * decodes them with readFrom into a new object.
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

public class ACCTRequestComplainRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sId = "";
    @Nullable
    public ACCommRsp tRet = null;

    public ACCTRequestComplainRsp() {
    }

    public ACCTRequestComplainRsp(String sId, ACCommRsp tRet) {
        this.sId = sId;
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACCTRequestComplainRsp";
    }


    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; everything goes through writeTo into one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTRequestComplainRsp";
    }

    public static final Parcelable.Creator<ACCTRequestComplainRsp> CREATOR = new Parcelable.Creator<ACCTRequestComplainRsp>() {

        @Override
        public ACCTRequestComplainRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTRequestComplainRsp result = new ACCTRequestComplainRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTRequestComplainRsp[] newArray(int size) {
            return new ACCTRequestComplainRsp[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, the exception is ignored and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sId, "sId");
        jd.display(this.tRet, "tRet");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class equality is required, so subclass instances never match.
        if (ACCTRequestComplainRsp.class != o.getClass()) {
            return false;
        }
        ACCTRequestComplainRsp ex = (ACCTRequestComplainRsp) o;
        return JceUtil.equals(this.sId, ex.sId)
                && JceUtil.equals(this.tRet, ex.tRet);
    }

    public int hashCode() {
        int __result__ = 0;
        // The array hash is 31*(31+a)+b with a from sId and b from tRet; hashes 3 and 1 give
        // 31*34+1 = 1055.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.sId),
                        JceUtil.hashCode(this.tRet),

                }
        );
        return __result__;
    }

    /**
     * Shared lazily created template for reading tRet under tag 1.
     */
    public static ACCommRsp cache_tRet;

    public void readFrom(JceInputStream __is) {
        // Tag 0 is read first here, matching the order writeTo emits sId then tRet.
        this.sId = __is.readString(0, false);

        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = __is.read(cache_tRet, 1, false);
    }

    public void writeTo(JceOutputStream __os) {
        // Each field is written only when non-null, with tags matching readFrom.
        if (null != this.sId) {
            __os.write(this.sId, 0);
        }
        if (null != this.tRet) {
            __os.write(this.tRet, 1);
        }
    }

}
