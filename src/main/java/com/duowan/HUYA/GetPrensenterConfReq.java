/*
 * Asks for presenter configuration, identified by a UserId under tag 0 and a numeric lPid under
 * tag 1, encoded as a JCE struct. Serialization runs through writeTo and readFrom. The Parcelable
 * path wraps that same encoding as one byte array, so the tag order must stay identical on both
 * sides. The static cache_tUserId is a shared decode prototype created on first use.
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

public class GetPrensenterConfReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; readFrom passes it to the stream only to name the struct type for
     * tag 0.
     */
    public static UserId cache_tUserId;
    public static final Creator<GetPrensenterConfReq> CREATOR = new Creator<GetPrensenterConfReq>() {
        public GetPrensenterConfReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPrensenterConfReq req = new GetPrensenterConfReq();
            req.readFrom(jce);
            return req;
        }

        public GetPrensenterConfReq[] newArray(int size) {
            return new GetPrensenterConfReq[size];
        }
    };
    /**
     * Long identifier written under tag 1 on every encode, even when 0.
     */
    public long lPid = 0;
    @Nullable
    public UserId tUserId = null;

    public GetPrensenterConfReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        // Printed in tag order: tUserId, then lPid.
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetPrensenterConfReq.class == obj.getClass()) {
            GetPrensenterConfReq getPrensenterConfReq = (GetPrensenterConfReq) obj;
            if (JceUtil.equals(this.tUserId, getPrensenterConfReq.tUserId) && JceUtil.equals(this.lPid, getPrensenterConfReq.lPid)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the same two fields that equals checks. Arrays.hashCode mixes them in order, so
        // swapping the two hashes changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Decodes tag 0 before tag 1, matching the order in which writeTo emits them.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // Passing the current lPid as the fallback leaves 0 on a fresh instance when the tag is
        // missing.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // Omits tag 0 when tUserId is null instead of writing a placeholder.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public String className() {
        return "HUYA.GetPrensenterConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPrensenterConfReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public GetPrensenterConfReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }
}
