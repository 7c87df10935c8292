/*
 * Request carrying one optional UserId at Jce tag 0, stored and read back through setTId and
 * getTId. It is serialised with the taf Jce streams and crosses Android parcels as a byte array:
 * writeToParcel encodes through writeTo, and CREATOR decodes through readFrom. cache_tId is a
 * static decode prototype shared by every instance and created on the first read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMountsActivityListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMountsActivityListReq> CREATOR = new Creator<GetMountsActivityListReq>() {
        // Turns the parcel's byte array back into a request by running readFrom on a new instance.
        public GetMountsActivityListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsActivityListReq getMountsActivityListReq = new GetMountsActivityListReq();
            getMountsActivityListReq.readFrom(jceInputStream);
            return getMountsActivityListReq;
        }

        public GetMountsActivityListReq[] newArray(int size) {
            return new GetMountsActivityListReq[size];
        }
    };
    public static UserId cache_tId;
    public UserId tId = null;

    public GetMountsActivityListReq() {
        // Passes the still-null field through the setter, so a new instance keeps tId null.
        setTId(this.tId);
    }

    public GetMountsActivityListReq(UserId userId) {
        setTId(userId);
    }

    public String className() {
        return "HUYA.GetMountsActivityListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both an exact class match and an equal tId are required; a null argument yields false.
        return obj != null && GetMountsActivityListReq.class == obj.getClass() && JceUtil.equals(this.tId, ((GetMountsActivityListReq) obj).tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded value goes through setTId, the same setter the constructors use; tag 0 must
        // match the one in writeTo.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * A null tId is skipped, so the encoding can be empty; decoding such bytes finds no tag 0,
     * which the optional read in readFrom permits.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole Jce encoding as one byte array, the only thing createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsActivityListReq";
    }
}
