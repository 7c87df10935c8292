/*
 * Request message whose only content is an optional UserId at JCE tag 0. writeTo and readFrom use
 * the same tag. The Parcelable methods carry the JCE encoding as one byte array, so a parceled
 * request is rebuilt through readFrom. A request without a user encodes with no fields at all.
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

public class GetInteractionComKeyListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetInteractionComKeyListReq> CREATOR = new Creator<GetInteractionComKeyListReq>() {

        @Override // android.os.Parcelable.Creator
        public GetInteractionComKeyListReq createFromParcel(Parcel parcel) {
            // Reads the byte array that writeToParcel stored and decodes it through readFrom into
            // a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetInteractionComKeyListReq getInteractionComKeyListReq = new GetInteractionComKeyListReq();
            getInteractionComKeyListReq.readFrom(jceInputStream);
            return getInteractionComKeyListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetInteractionComKeyListReq[] newArray(int size) {
            return new GetInteractionComKeyListReq[size];
        }
    };
    /**
     * Template for decoding tag 0. It is static and shared by every instance, and readFrom creates
     * it lazily on the first read.
     */
    public static UserId cache_tId = null;
    @Nullable
    public UserId tId = null;

    public GetInteractionComKeyListReq() {
    }

    public GetInteractionComKeyListReq(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        try {
            return (GetInteractionComKeyListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            // A refused clone yields null rather than an exception.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetInteractionComKeyListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractionComKeyListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Skipping a null tId means no tag is written, so the encoded request is then empty.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetInteractionComKeyListReq.class != obj.getClass()) {
            return false;
        }
        // Equality rests only on tId, compared through JceUtil. Two requests that both lack a user
        // are therefore equal.
        return JceUtil.equals(this.tId, ((GetInteractionComKeyListReq) obj).tId);
    }

    public int hashCode() {
        // Hashes the single field through the same helper family as equals, so equal requests give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tag 0 as optional, so an empty encoding still decodes without failing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes only the JCE bytes, so the parcel holds exactly what writeTo produces.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
