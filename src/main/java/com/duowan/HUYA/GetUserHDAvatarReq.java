/*
 * Carries an HD-avatar request made of an optional UserId under JCE tag 0 and a long uid under tag
 * 1, and converts it to and from JCE bytes and Android parcels. writeTo and readFrom must agree on
 * those tags. writeToParcel stores the JCE encoding as a single byte array, and CREATOR decodes it
 * back through readFrom. readFrom relies on the static cache_tId as the type template for the
 * nested struct.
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

public class GetUserHDAvatarReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template UserId, created on the first readFrom call. The stream uses it to know which
     * struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    public GetUserHDAvatarReq() {
    }

    public GetUserHDAvatarReq(UserId userId, long lUid) {
        this.tId = userId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetUserHDAvatarReq";
    }

    /**
     * Object.clone makes a shallow copy, so the copy refers to the same UserId as the original.
     * Returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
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
        if (obj == null || GetUserHDAvatarReq.class != obj.getClass()) {
            return false;
        }
        GetUserHDAvatarReq getUserHDAvatarReq = (GetUserHDAvatarReq) obj;
        // Equality and hashCode both cover exactly tId and lUid, which keeps them consistent with
        // each other.
        return JceUtil.equals(this.tId, getUserHDAvatarReq.tId) && JceUtil.equals(this.lUid, getUserHDAvatarReq.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes nothing for tag 0. lUid is always written and is 0 when it was never
        // set.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserHDAvatarReq> CREATOR = new Parcelable.Creator<GetUserHDAvatarReq>() {

        public GetUserHDAvatarReq[] newArray(int size) {
            return new GetUserHDAvatarReq[size];
        }

        // Reads back the one byte array written by writeToParcel and rebuilds a fresh instance
        // from it through readFrom.
        public GetUserHDAvatarReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserHDAvatarReq getUserHDAvatarReq = new GetUserHDAvatarReq();
            getUserHDAvatarReq.readFrom(jceInputStream);
            return getUserHDAvatarReq;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHDAvatarReq";
    }
}
