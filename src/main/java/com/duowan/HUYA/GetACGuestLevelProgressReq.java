/*
 * Holds a request made of a UserId struct and a long, and converts it between JCE bytes and
 * Android parcels. tId uses tag 0 and lUid uses tag 1 in both readFrom and writeTo. The parcel
 * form is just the writeTo byte array, which CREATOR decodes with readFrom, so any tag change has
 * to be made in both methods.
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

public class GetACGuestLevelProgressReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances and built lazily by readFrom, it is passed to the stream only as the
     * template for the struct at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetACGuestLevelProgressReq> CREATOR = new Creator<GetACGuestLevelProgressReq>() {
        public GetACGuestLevelProgressReq[] newArray(int size) {
            return new GetACGuestLevelProgressReq[size];
        }

        public GetACGuestLevelProgressReq createFromParcel(Parcel parcel) {
            // Reads exactly the one byte array that writeToParcel put into the parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGuestLevelProgressReq getACGuestLevelProgressReq = new GetACGuestLevelProgressReq();
            getACGuestLevelProgressReq.readFrom(jceInputStream);
            return getACGuestLevelProgressReq;
        }
    };
    /**
     * Defaults to 0 and is always written, because a primitive has no null to skip.
     */
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetACGuestLevelProgressReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuestLevelProgressReq";
    }

    public Object clone() {
        try {
            // The shallow copy shares the same tId object with the original.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for any class other than exactly this one.
        if (obj == null || GetACGuestLevelProgressReq.class != obj.getClass()) {
            return false;
        }
        GetACGuestLevelProgressReq getACGuestLevelProgressReq = (GetACGuestLevelProgressReq) obj;
        if (JceUtil.equals(this.tId, getACGuestLevelProgressReq.tId) && JceUtil.equals(this.lUid, getACGuestLevelProgressReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The element order, tId then lUid, feeds into Arrays.hashCode, so reordering the elements
        // changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Because the read is optional, a missing tag 1 leaves lUid at its current value.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is omitted from the output instead of being written as an empty struct.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only this byte array and no separate fields.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGuestLevelProgressReq() {
    }

    /**
     * Assigns the given references directly, so tId is shared with the caller.
     */
    public GetACGuestLevelProgressReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }
}
