/*
 * Holds a UserId and a string sId as a JCE struct, writing them under tags 0 and 1 and reading
 * them back by the same tags. The Parcelable side adds no layout of its own. writeToParcel runs
 * writeTo and stores the resulting bytes as one byte array. CREATOR reads that array and rebuilds
 * the object through readFrom, so changing a tag in writeTo and readFrom changes both paths at
 * once.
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

public class ACMTAskServeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when decoding tag 0. It is created by the first readFrom call
     * and then shared by every instance of this class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACMTAskServeReq() {
    }

    public ACMTAskServeReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACMTAskServeReq";
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned. Because the
        // class declares Cloneable, the call is expected to succeed.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTAskServeReq.class) {
            return false;
        } else {
            ACMTAskServeReq other = (ACMTAskServeReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sId, other.sId);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAskServeReq";
    }


    public int hashCode() {
        // Per-field hashes h0 and h1 combine as 31*(31+h0)+h1, so hashes 3 and 5 give 1059. equals
        // compares the same two fields, so equal objects get equal hashes.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read with isRequire false, which pairs with writeTo skipping any field
        // that is null.
        this.tId = stream.read(cache_tId, 0, false);
        this.sId = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sId != null) {
            stream.write(this.sId, 1);
        }

    }

    public static final Creator<ACMTAskServeReq> CREATOR = new Creator<ACMTAskServeReq>() {
        
        public ACMTAskServeReq createFromParcel(Parcel parcel) {
            // This must read exactly one byte array, the counterpart of the single writeByteArray
            // call in writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMTAskServeReq req = new ACMTAskServeReq();
            req.readFrom(stream);
            return req;
        }
        
        public ACMTAskServeReq[] newArray(int size) {
            return new ACMTAskServeReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
