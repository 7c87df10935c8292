/*
 * Request message that carries one optional user identifier under tag 0, encoded in the JCE tag
 * format. writeTo and readFrom are the two halves of one encoding. writeToParcel and CREATOR wrap
 * those bytes so the request can cross Android process boundaries, which means the tag number must
 * stay the same in both directions.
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

public class GetUserLevelInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelInfoReq> CREATOR;
    /**
     * Shared by every instance and created on the first readFrom call. It is handed to the stream
     * only as a template of the type to decode at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetUserLevelInfoReq() {
    }

    /**
     * Returns null instead of throwing when cloning is refused.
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
        if (obj != null && GetUserLevelInfoReq.class == obj.getClass()) {
            return JceUtil.equals(this.tId, ((GetUserLevelInfoReq) obj).tId);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null identifier writes nothing for tag 0. readFrom reads that tag as optional (false),
        // so such a request still decodes.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public GetUserLevelInfoReq(UserId userId) {
        this.tId = userId;
    }

    public String className() {
        return "HUYA.GetUserLevelInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelInfoReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds nothing but the JCE bytes, and createFromParcel unwraps them again.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<GetUserLevelInfoReq>() {
            public GetUserLevelInfoReq createFromParcel(Parcel parcel) {
                // Reverses writeToParcel: it reads the byte array, wraps it in a fresh stream and
                // decodes it into a new instance.
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                GetUserLevelInfoReq getUserLevelInfoReq = new GetUserLevelInfoReq();
                getUserLevelInfoReq.readFrom(jceInputStream);
                return getUserLevelInfoReq;
            }

            public GetUserLevelInfoReq[] newArray(int size) {
                return new GetUserLevelInfoReq[size];
            }
        };
    }
}
