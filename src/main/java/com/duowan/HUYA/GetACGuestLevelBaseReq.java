/*
 * Holds a request made of a UserId struct and a long, and converts it to and from JCE bytes and
 * Android parcels. tId is encoded under tag 0 and lUid under tag 1. readFrom and writeTo must use
 * the same tag numbers, because writeToParcel only wraps the writeTo output in a byte array and
 * CREATOR feeds that array straight back into readFrom.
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

public class GetACGuestLevelBaseReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily in readFrom and shared by all instances, it serves only as the type template
     * for decoding tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetACGuestLevelBaseReq> CREATOR = new Creator<GetACGuestLevelBaseReq>() {
        public GetACGuestLevelBaseReq[] newArray(int size) {
            return new GetACGuestLevelBaseReq[size];
        }

        public GetACGuestLevelBaseReq createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGuestLevelBaseReq getACGuestLevelBaseReq = new GetACGuestLevelBaseReq();
            getACGuestLevelBaseReq.readFrom(jceInputStream);
            return getACGuestLevelBaseReq;
        }
    };
    /**
     * Being a primitive, lUid is always written by writeTo, even when it is still 0.
     */
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetACGuestLevelBaseReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuestLevelBaseReq";
    }

    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original point to the same tId object.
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
        // A null argument or any other class, subclasses included, gives false.
        if (obj == null || GetACGuestLevelBaseReq.class != obj.getClass()) {
            return false;
        }
        GetACGuestLevelBaseReq getACGuestLevelBaseReq = (GetACGuestLevelBaseReq) obj;
        if (JceUtil.equals(this.tId, getACGuestLevelBaseReq.tId) && JceUtil.equals(this.lUid, getACGuestLevelBaseReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode depends on element order, so tId and lUid have to stay in this order to
        // keep hashes stable.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tag 1 is optional, and if it is absent lUid keeps its current value.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is not written at all, so the encoded form may start directly at tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The JCE bytes travel as a single array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGuestLevelBaseReq() {
    }

    /**
     * No defensive copy is made, so later changes to the caller's UserId show up here.
     */
    public GetACGuestLevelBaseReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }
}
