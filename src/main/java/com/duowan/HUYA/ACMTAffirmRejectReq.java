/*
 * Packs a UserId and a string id into a JCE struct that can be sent over the network or placed in
 * an Android Parcel. writeTo emits tId under tag 0 and sId under tag 1, and readFrom expects those
 * same tags in that order. The Parcel path wraps the JCE bytes as a single byte array, so CREATOR
 * and writeToParcel depend on readFrom and writeTo staying in step.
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

public class ACMTAffirmRejectReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMTAffirmRejectReq> CREATOR = new Parcelable.Creator<ACMTAffirmRejectReq>() {
        @Override
        public ACMTAffirmRejectReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACMTAffirmRejectReq result = new ACMTAffirmRejectReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACMTAffirmRejectReq[] newArray(int size) {
            return new ACMTAffirmRejectReq[size];
        }
    };

    /**
     * Static and shared by every instance; readFrom fills it on first use and passes it to the
     * stream only as the type to decode for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACMTAffirmRejectReq() {
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACMTAffirmRejectReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAffirmRejectReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACMTAffirmRejectReq.class == o.getClass()) {
            ACMTAffirmRejectReq t = (ACMTAffirmRejectReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sId, t.sId);
        } else {
            return false;
        }
    }

    /**
     * Two-slot Arrays.hashCode is 31 * (31 + a) + b; for example, a = 1 and b = 2 give 31 * 32 + 2
     * = 994.
     */
    public int hashCode() {
        int[] iResult = new int[2];
        iResult[0] = JceUtil.hashCode((Object) this.tId);
        iResult[1] = JceUtil.hashCode((Object) this.sId);
        return Arrays.hashCode(iResult);
    }

    public ACMTAffirmRejectReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    /**
     * Both tags are read as optional, so a buffer that carries only one of them still decodes the
     * other.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sId = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        if (null != this.sId) {
            _os.write(this.sId, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
