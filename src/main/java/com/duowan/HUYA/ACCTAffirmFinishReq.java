/*
 * Carries a user id struct and a string id for a request and converts them to and from the JCE
 * binary form. writeTo emits tId as tag 0 and sId as tag 1, and readFrom reads the same tags back,
 * so both methods must keep the same numbering. writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR rebuilds an object by handing those bytes to readFrom.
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

public class ACCTAffirmFinishReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACCTAffirmFinishReq() {
    }

    public ACCTAffirmFinishReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACCTAffirmFinishReq";
    }


    /**
     * flags is not consulted; the whole struct goes into the parcel as a single byte array
     * produced by writeTo.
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
        return "com.duowan.HUYA.ACCTAffirmFinishReq";
    }

    public static final Parcelable.Creator<ACCTAffirmFinishReq> CREATOR = new Parcelable.Creator<ACCTAffirmFinishReq>() {

        @Override
        public ACCTAffirmFinishReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTAffirmFinishReq result = new ACCTAffirmFinishReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTAffirmFinishReq[] newArray(int size) {
            return new ACCTAffirmFinishReq[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException the exception is dropped and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sId, "sId");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (ACCTAffirmFinishReq.class != o.getClass()) {
            return false;
        }
        ACCTAffirmFinishReq ex = (ACCTAffirmFinishReq) o;
        return JceUtil.equals(this.tId, ex.tId)
                && JceUtil.equals(this.sId, ex.sId);
    }

    public int hashCode() {
        int __result__ = 0;
        // Arrays.hashCode on {a, b} gives 31*(31+a)+b, so field hashes 2 and 3 give 31*33+3 =
        // 1026.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.sId),

                }
        );
        return __result__;
    }

    /**
     * Built lazily on the first readFrom and then shared by every instance as the object passed to
     * read.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream __is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = __is.read(cache_tId, 0, false);

        this.sId = __is.readString(1, false);
    }

    public void writeTo(JceOutputStream __os) {
        // A null field is left out of the stream entirely instead of being written as an empty
        // value.
        if (null != this.tId) {
            __os.write(this.tId, 0);
        }
        if (null != this.sId) {
            __os.write(this.sId, 1);
        }
    }

}
