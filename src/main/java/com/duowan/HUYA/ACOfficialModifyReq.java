/*
 * Carries a nested UserId at JCE tag 0, two strings sId and sReason at tags 1 and 2, and the int
 * iToStatus at tag 3. It supports both the JCE binary form and the Parcel form. The Parcel form
 * holds the writeTo encoding as a byte array, and CREATOR turns it back into an object by wrapping
 * the array and calling readFrom. The static cache_tId, created on the first readFrom, is the
 * decode template for tag 0 in every instance.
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

/**
 * 官方发起的主播状态变更
 */
public class ACOfficialModifyReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public static final Creator<ACOfficialModifyReq> CREATOR = new Creator<ACOfficialModifyReq>() {

        @Override
        public ACOfficialModifyReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACOfficialModifyReq s = new ACOfficialModifyReq();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACOfficialModifyReq[] newArray(int s) {
            return new ACOfficialModifyReq[s];
        }
    };

    @Nullable
    public UserId tId = null;

    /**
     * Starts as an empty string, but the constructor accepts null, which is why writeTo checks it
     * before writing tag 1.
     */
    @Nullable
    public String sId = "";

    /**
     * 变更理由
     */
    @Nullable
    public String sReason = "";

    public int iToStatus = 0;

    public ACOfficialModifyReq() {
    }

    /**
     * Shallow copy: the UserId in tId is shared, and the strings are immutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder s, int l) {
        JceDisplayer disply = new JceDisplayer(s, l);
        disply.display(this.tId, "tId");
        disply.display(this.sId, "sId");
        disply.display(this.sReason, "sReason");
        disply.display(this.iToStatus, "iToStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (null != o) {
                Class<? extends Object> clz = o.getClass();
                // The other object must be exactly this class, and all four fields must match
                // through JceUtil.equals. hashCode mixes the same four fields.
                if (ACOfficialModifyReq.class == clz) {
                    ACOfficialModifyReq t = (ACOfficialModifyReq)o;
                    return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sId, t.sId) && JceUtil.equals(this.sReason, t.sReason) && JceUtil.equals(this.iToStatus, t.iToStatus);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.iToStatus)});
    }

    /**
     * Tags are read in the same ascending order, 0 to 3, that writeTo uses. All are optional, so
     * missing tags do not stop decoding.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sId = _is.readString(1, false);
        this.sReason = _is.readString(2, false);
        // The current iToStatus is passed as the default, so an absent tag 3 keeps its value.
        this.iToStatus = _is.read(this.iToStatus, 3, false);
    }

    /**
     * Example: tId set, sId "a1", sReason null and iToStatus 2 encode tags 0, 1 and 3. The int is
     * written even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sId) {
            _os.write(this.sId, 1);
        }
        if (null != this.sReason) {
            _os.write(this.sReason, 2);
        }
        _os.write(this.iToStatus, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ACOfficialModifyReq(UserId tId, String sId, String sReason, int iToStatus) {
        this.tId = tId;
        this.sId = sId;
        this.sReason = sReason;
        this.iToStatus = iToStatus;
    }

    public String className() {
        return "HUYA.ACOfficialModifyReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOfficialModifyReq";
    }
}
