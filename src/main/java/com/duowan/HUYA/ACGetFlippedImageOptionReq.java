/*
 * Carries one user identity as a Jce-encoded request that can also cross Android process
 * boundaries as a Parcelable. writeTo and readFrom both use tag 0 for tId. writeToParcel packs the
 * writeTo output into one byte array, and CREATOR unpacks that array through readFrom, so the two
 * paths must stay in step. The static cache_tId is a decoding template shared by every instance
 * and built lazily on the first readFrom.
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

public class ACGetFlippedImageOptionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream reader so it knows which type to decode at tag 0. It is
     * created once in readFrom and shared by all instances, so changing its contents affects every
     * later decode.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public ACGetFlippedImageOptionReq() {
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same UserId object as the
        // original. The catch only satisfies the checked exception, since this class implements
        // Cloneable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACGetFlippedImageOptionReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.ACGetFlippedImageOptionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedImageOptionReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal, even with the
        // same tId.
        if (obj == null || ACGetFlippedImageOptionReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((ACGetFlippedImageOptionReq) obj).tId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument makes tag 0 optional, so a stream without it does not fail the read.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is not written, so the encoded bytes then contain no tag 0 at all.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only this byte array, and createFromParcel must read it back with
        // createByteArray at the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACGetFlippedImageOptionReq> CREATOR = new Parcelable.Creator<ACGetFlippedImageOptionReq>() {
        // Rebuilds the object from the Jce bytes written by writeToParcel, so any tag change in
        // writeTo or readFrom carries over to the Parcel path.
        public ACGetFlippedImageOptionReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedImageOptionReq aCGetFlippedImageOptionReq = new ACGetFlippedImageOptionReq();
            aCGetFlippedImageOptionReq.readFrom(jceInputStream);
            return aCGetFlippedImageOptionReq;
        }

        public ACGetFlippedImageOptionReq[] newArray(int size) {
            return new ACGetFlippedImageOptionReq[size];
        }
    };
}
