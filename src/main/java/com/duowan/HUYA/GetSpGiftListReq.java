/*
 * Bundles a long id, an integer item type and an optional UserId into a JCE struct that travels as
 * encoded bytes, including inside Android Parcels. The fields use tags 0, 2 and 4, and readFrom
 * and writeTo must agree on these numbers for a round trip to restore the values. The UserId is
 * read with a static prototype instance that all instances share and that is created on the first
 * read. A null UserId is left out when writing.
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

public class GetSpGiftListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the reader so it knows to decode a UserId struct at tag 4; it is shared
     * across instances and created once.
     */
    public static UserId cache_tId;
    public int iItemType;
    @Nullable
    public UserId tId;

    public GetSpGiftListReq() {
        this.lPid = 0;
        this.iItemType = 0;
        this.tId = null;
    }

    /**
     * Stores the given UserId reference as it is, without copying it.
     */
    public GetSpGiftListReq(long lPid, int iItemType, UserId userId) {
        this.lPid = lPid;
        this.iItemType = iItemType;
        this.tId = userId;
    }

    /**
     * Declared after the constructors but still an ordinary field; both constructors set it
     * explicitly.
     */
    public long lPid;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSpGiftListReq.class != obj.getClass()) {
            return false;
        }
        GetSpGiftListReq getSpGiftListReq = (GetSpGiftListReq) obj;
        return JceUtil.equals(this.lPid, getSpGiftListReq.lPid) && JceUtil.equals(this.iItemType, getSpGiftListReq.iItemType) && JceUtil.equals(this.tId, getSpGiftListReq.tId);
    }

    public int hashCode() {
        // For field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c, so the order of
        // the fields matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The long and int reads take the current values as defaults, and those come back when the
        // optional tags 0 and 2 are missing.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iItemType = jceInputStream.read(this.iItemType, 2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The UserId comes from tag 4 using the shared prototype, which only tells the reader what
        // type to build.
        this.tId = jceInputStream.read(cache_tId, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iItemType, 2);
        // Only tId can be skipped; lPid and iItemType are always written, even when they are zero.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetSpGiftListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSpGiftListReq";
    }

    static final class ParcelCreator implements Parcelable.Creator<GetSpGiftListReq> {
        ParcelCreator() {
        }

        public GetSpGiftListReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the stored byte array is decoded with readFrom into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetSpGiftListReq getSpGiftListReq = new GetSpGiftListReq();
            getSpGiftListReq.readFrom(jceInputStream);
            return getSpGiftListReq;
        }

        public GetSpGiftListReq[] newArray(int size) {
            return new GetSpGiftListReq[size];
        }
    }

    public static final Parcelable.Creator<GetSpGiftListReq> CREATOR = new ParcelCreator();
}
