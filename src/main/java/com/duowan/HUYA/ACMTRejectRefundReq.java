/*
 * Holds a UserId and the string sId as a JCE struct at tags 0 and 1, with the same bytes reused
 * for Android Parcel transport. writeToParcel encodes through writeTo into one byte array. CREATOR
 * decodes that array through readFrom, so the wire layout is defined in those two methods only.
 * Fields are assigned directly, with no setters in between.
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

public class ACMTRejectRefundReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 0. It is allocated on the first readFrom call and then reused
     * across all instances.
     */
    public static UserId cache_tId;
    /**
    * 用户id
    */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    /**
     * The declared defaults remain in place: tId is null and sId is the empty string.
     */
    public ACMTRejectRefundReq() {
    }

    public ACMTRejectRefundReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACMTRejectRefundReq";
    }

    @Override
    public Object clone() {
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

    /**
     * The check requires the exact class, so subclass instances are never equal to this one. The
     * remaining comparison covers only tId and sId.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTRejectRefundReq.class) {
            return false;
        } else {
            ACMTRejectRefundReq other = (ACMTRejectRefundReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sId, other.sId);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTRejectRefundReq";
    }


    public int hashCode() {
        // This folds the same two fields equals compares. For example, field hashes 0 and 1 give
        // 31*31+1 = 962.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Neither tag is required, so bytes produced from an object with a null field still
        // decode.
        this.tId = stream.read(cache_tId, 0, false);
        this.sId = stream.readString(1, false);
    }

    /**
     * Each field is written only when non-null, and the tags must stay equal to those used in
     * readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sId != null) {
            stream.write(this.sId, 1);
        }

    }

    public static final Creator<ACMTRejectRefundReq> CREATOR = new Creator<ACMTRejectRefundReq>() {
        
        public ACMTRejectRefundReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // The fresh default instance is filled entirely by readFrom from the parcelled bytes.
            ACMTRejectRefundReq req = new ACMTRejectRefundReq();
            req.readFrom(stream);
            return req;
        }
        
        public ACMTRejectRefundReq[] newArray(int size) {
            return new ACMTRejectRefundReq[size];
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
