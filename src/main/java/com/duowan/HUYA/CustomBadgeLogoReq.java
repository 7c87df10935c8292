/*
 * A request carrying a single UserId at JCE tag 0. writeTo emits the tag only when tUserId is set.
 * readFrom decodes it using a shared static UserId template that is built on first use. Parceling
 * stores the JCE bytes as one byte array and rebuilds the request from them.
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

public class CustomBadgeLogoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeLogoReq> CREATOR = new Parcelable.Creator<CustomBadgeLogoReq>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeLogoReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            CustomBadgeLogoReq req = new CustomBadgeLogoReq();
            req.readFrom(stream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeLogoReq[] newArray(int size) {
            return new CustomBadgeLogoReq[size];
        }
    };
    /**
     * Shared template for decoding tag 0. It belongs to no instance's state, and writeTo never
     * writes it.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public CustomBadgeLogoReq() {
    }

    public CustomBadgeLogoReq(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeLogoReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tUserId, "tUserId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBadgeLogoReq.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on tUserId, compared through JceUtil.equals.
        return JceUtil.equals(this.tUserId, ((CustomBadgeLogoReq) obj).tUserId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeLogoReq";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + JceUtil.hashCode(tUserId), not the
        // field hash alone.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Built once and reused by every later readFrom on any instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A request made with the no-argument constructor has a null tUserId, so no tag is
        // written.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds exactly the bytes that writeTo produced, and createFromParcel reads
        // them back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
