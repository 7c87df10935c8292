/*
 * Request struct pairing a UserId at JCE tag 0 with an RMessageScene at tag 1. readFrom decodes
 * both tags, and writeTo encodes whichever fields are non-null under the same tags. The Parcelable
 * methods carry that JCE encoding through a Parcel as a single byte array. The two static cache
 * fields are shared templates, created lazily on the first decode and reused after that.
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

public class GetRMessageListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tScene; null until readFrom first runs, then shared by every
     * instance.
     */
    public static RMessageScene cache_tScene;
    public static UserId cache_tId;
    @Nullable
    public RMessageScene tScene = null;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetRMessageListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRMessageListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tScene, "tScene");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRMessageListReq.class != obj.getClass()) {
            return false;
        }
        GetRMessageListReq getRMessageListReq = (GetRMessageListReq) obj;
        // Both fields must match; a difference in either makes the objects unequal.
        if (!JceUtil.equals(this.tId, getRMessageListReq.tId) || !JceUtil.equals(this.tScene, getRMessageListReq.tScene)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The two field hashes are mixed in tId, tScene order, so hashes 2 and 3 give (31 + 2) *
        // 31 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tScene)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read in ascending order, 0 then 1, matching the order writeTo emits them.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tScene == null) {
            cache_tScene = new RMessageScene();
        }
        this.tScene = jceInputStream.read(cache_tScene, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped, which readFrom tolerates because it reads each tag as optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        RMessageScene rMessageScene = this.tScene;
        if (rMessageScene != null) {
            jceOutputStream.write(rMessageScene, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The resulting bytes are the whole parcel payload; CREATOR decodes them with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRMessageListReq> CREATOR = new Creator<GetRMessageListReq>() {
        public GetRMessageListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetRMessageListReq getRMessageListReq = new GetRMessageListReq();
            getRMessageListReq.readFrom(jceInputStream);
            return getRMessageListReq;
        }

        public GetRMessageListReq[] newArray(int size) {
            return new GetRMessageListReq[size];
        }
    };

    /**
     * Stores the given references directly; neither argument is copied or checked for null.
     */
    public GetRMessageListReq(UserId userId, RMessageScene rMessageScene) {
        this.tId = userId;
        this.tScene = rMessageScene;
    }

    public GetRMessageListReq() {
    }
}
