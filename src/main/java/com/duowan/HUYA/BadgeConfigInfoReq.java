/*
 * Holds a request whose only field is a UserId, encoded under JCE tag 0. readFrom decodes that tag
 * using a static template instance that is shared across all requests and created on first use.
 * writeTo emits the tag only when tUserId is set, and the Parcelable methods carry the encoded
 * bytes through a Parcel.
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

public class BadgeConfigInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0; readFrom assigns it once and reuses it for every later
     * decode.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public BadgeConfigInfoReq() {
    }

    public BadgeConfigInfoReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so it shares the same tUserId object as the original.
            return (BadgeConfigInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BadgeConfigInfoReq.class != obj.getClass()) {
            return false;
        }
        // Equality rests on tUserId alone, compared through JceUtil.equals.
        if (!JceUtil.equals(this.tUserId, ((BadgeConfigInfoReq) obj).tUserId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily, so it only exists after the first readFrom.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is read as not required.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tUserId = this.tUserId;
        // When tUserId is null, writeTo writes no field at all.
        if (tUserId != null) {
            jceOutputStream.write(tUserId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints the single field with its label at the given indent level.
        new JceDisplayer(sb, level).display(this.tUserId, "tUserId");
    }

    public String className() {
        return "HUYA.BadgeConfigInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeConfigInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes in the Parcel as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BadgeConfigInfoReq> CREATOR = new Parcelable.Creator<BadgeConfigInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public BadgeConfigInfoReq createFromParcel(Parcel parcel) {
            // Decodes the array stored by writeToParcel into a new request through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BadgeConfigInfoReq badgeConfigInfoReq = new BadgeConfigInfoReq();
            badgeConfigInfoReq.readFrom(jceInputStream);
            return badgeConfigInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public BadgeConfigInfoReq[] newArray(int size) {
            return new BadgeConfigInfoReq[size];
        }
    };
}
