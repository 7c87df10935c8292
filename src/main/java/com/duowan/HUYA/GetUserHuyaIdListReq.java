/*
 * Wraps a single optional UserId as the request for a user's id list, encoded under JCE tag 0 and
 * carried across Android parcels as one JCE byte array. Both constructors and readFrom assign the
 * field through setTId, so that setter is the single path every value takes. readFrom uses the
 * static cache_tId as the type template for the nested struct.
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

public class GetUserHuyaIdListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId shared by all instances and created lazily by readFrom. It tells the stream
     * which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetUserHuyaIdListReq() {
        setTId(null);
    }

    public GetUserHuyaIdListReq(UserId userId) {
        setTId(userId);
    }

    public String className() {
        return "HUYA.GetUserHuyaIdListReq";
    }

    /**
     * Returns a shallow copy that shares tId with the original, or null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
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
        if (obj == null || GetUserHuyaIdListReq.class != obj.getClass()) {
            return false;
        }
        // Equality depends on tId alone. hashCode wraps that one hash in an array so it follows
        // the same pattern as the other structs.
        return JceUtil.equals(this.tId, ((GetUserHuyaIdListReq) obj).tId);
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
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // With a null tId nothing at all is written, so the JCE encoding of an empty request
        // carries no fields.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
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

    public static final Parcelable.Creator<GetUserHuyaIdListReq> CREATOR = new Parcelable.Creator<GetUserHuyaIdListReq>() {

        public GetUserHuyaIdListReq[] newArray(int size) {
            return new GetUserHuyaIdListReq[size];
        }

        // Decodes the byte array written by writeToParcel into a new instance via readFrom.
        public GetUserHuyaIdListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserHuyaIdListReq getUserHuyaIdListReq = new GetUserHuyaIdListReq();
            getUserHuyaIdListReq.readFrom(jceInputStream);
            return getUserHuyaIdListReq;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHuyaIdListReq";
    }
}
