/*
 * Request carrying one UserId under JCE tag 0. writeTo and readFrom encode and decode it, and the
 * Parcelable methods move those encoded bytes through an Android Parcel. The static cache_tId is a
 * lazily created type sample for decoding that all instances share.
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

public class ACCommReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * When null, writeTo emits no field, so the encoded request is empty.
     */
    @Nullable
    public UserId tId = null;

    public ACCommReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    /**
     * Equal only when tId matches under JceUtil.equals; objects of any other class, subclasses
     * included, never compare equal because getClass must match exactly.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACCommReq.class != obj.getClass()) {
            return false;
        }
        ACCommReq other = (ACCommReq) obj;
        return !JceUtil.equals(this.tId, other.tId) ? false : true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * cache_tId is passed as the type sample for tag 0, and tId takes whatever the stream returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public static UserId cache_tId;

    public ACCommReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.ACCommReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCommReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Goes through writeTo, so the Parcel holds exactly the JCE bytes that readFrom expects in
     * createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACCommReq> CREATOR = new Creator<ACCommReq>() {
        public ACCommReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCommReq result = new ACCommReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public ACCommReq[] newArray(int size) {
            return new ACCommReq[size];
        }
    };
}
