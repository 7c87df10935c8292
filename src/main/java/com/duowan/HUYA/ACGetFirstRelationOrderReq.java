/*
 * Holds a request made of a UserId and a long lUid2, and converts it to and from the JCE tagged
 * format under tags 0 and 1. writeTo and readFrom must use the same tags for a round trip to work.
 * The Parcelable methods pack the bytes from writeTo into a single parcel byte array and decode
 * them with readFrom on a new instance. The static cache_tId is shared across all instances and is
 * created on the first readFrom.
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

public class ACGetFirstRelationOrderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype UserId, passed to the stream only as a sample of the type stored under tag
     * 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid2 = 0;

    public ACGetFirstRelationOrderReq() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid2, "lUid2");
    }

    /**
     * After an exact class check, equality compares tId and lUid2 through JceUtil. hashCode hashes
     * the same two fields, so equal objects get equal hashes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetFirstRelationOrderReq.class == obj.getClass()) {
            ACGetFirstRelationOrderReq req = (ACGetFirstRelationOrderReq) obj;
            if (!JceUtil.equals(this.tId, req.tId) || !JceUtil.equals(this.lUid2, req.lUid2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid2)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Prototype instance tells the stream which type to decode
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional. lUid2 passes its current value as the fallback for an absent tag
        // 1.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid2 = jceInputStream.read(this.lUid2, 1, false);
    }

    /**
     * A null tId leaves tag 0 out of the output. lUid2 is written every time, 0 included.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid2, 1);
    }

    public static final Creator<ACGetFirstRelationOrderReq> CREATOR = new Creator<ACGetFirstRelationOrderReq>() {
        @Override
        public ACGetFirstRelationOrderReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFirstRelationOrderReq req = new ACGetFirstRelationOrderReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public ACGetFirstRelationOrderReq[] newArray(int size) {
            return new ACGetFirstRelationOrderReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references as they are, without a null check. A null tId just means tag 0
     * is omitted when writing.
     */
    public ACGetFirstRelationOrderReq(UserId tId, long lUid2) {
        this.tId = tId;
        this.lUid2 = lUid2;
    }

    public String className() {
        return "HUYA.ACGetFirstRelationOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFirstRelationOrderReq";
    }
}
