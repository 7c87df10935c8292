/*
 * Holds a request with a UserId, a date string and a count, encoded as JCE tags 0 to 2. Unlike the
 * guild variant, sDate sits on tag 1 and iNum on tag 2, and writeTo and readFrom must keep that
 * numbering. writeToParcel and CREATOR move the same bytes through a Parcel as one byte array, and
 * the static cache_tId is a shared UserId sample used only while reading tag 0.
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

public class ACGetUnionRankReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    /**
     * When null, writeTo leaves tag 0 out.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Starts empty; if set to null, writeTo leaves tag 1 out.
     */
    @Nullable
    public String sDate = "";
    public int iNum = 0;

    public ACGetUnionRankReq() {
    }

    /**
     * Stores the arguments without checks; null values are accepted.
     */
    public ACGetUnionRankReq(UserId tId, String sDate, int iNum) {
        this.tId = tId;
        this.sDate = sDate;
        this.iNum = iNum;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Wraps the byte array from writeToParcel and runs readFrom on a fresh instance, so decoding
     * depends on writeTo's tag layout.
     */
    public static final Creator<ACGetUnionRankReq> CREATOR = new Creator<ACGetUnionRankReq>() {
        @Override
        public ACGetUnionRankReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ACGetUnionRankReq parcelable = new ACGetUnionRankReq();
            parcelable.readFrom(jis);
            return parcelable;
        }

        @Override
        public ACGetUnionRankReq[] newArray(int size) {
            return new ACGetUnionRankReq[size];
        }
    };

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * iNum is always written; tId and sDate only when non-null.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sDate != null) {
            stream.write(this.sDate, 1);
        }

        stream.write(this.iNum, 2);
    }

    public String className() {
        return "HUYA.ACGetUnionRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUnionRankReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sDate, "sDate");
        displayer.display(this.iNum, "iNum");
    }

    /**
     * Exact-class check, then tId, sDate and iNum in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ACGetUnionRankReq.class != o.getClass()) {
            return false;
        } else {
            ACGetUnionRankReq other = (ACGetUnionRankReq)o;
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.sDate, other.sDate) ? false : JceUtil.equals(this.iNum, other.iNum));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sDate), JceUtil.hashCode(this.iNum)});
    }

    /**
     * Reads tags 0 to 2, none required; iNum passes its current value as the fallback for a
     * missing tag.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        this.sDate = stream.readString(1, false);
        this.iNum = stream.read(this.iNum, 2, false);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
