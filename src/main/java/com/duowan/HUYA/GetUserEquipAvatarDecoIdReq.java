/*
 * Request struct with a UserId plus lTarUid, lPid and iGameId, encoded as JCE fields under tags 0
 * to 3 in that order. writeTo and readFrom must agree on each tag number; for example lPid is tag
 * 2 on both sides. A change to only one side would make it read lPid as lTarUid or similar.
 * Parcelable support is a thin wrapper that stores the JCE bytes in the parcel and decodes them
 * with readFrom. equals, hashCode and display each use all four fields.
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

public class GetUserEquipAvatarDecoIdReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserEquipAvatarDecoIdReq> CREATOR = new Creator<GetUserEquipAvatarDecoIdReq>() {
        public GetUserEquipAvatarDecoIdReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserEquipAvatarDecoIdReq getUserEquipAvatarDecoIdReq = new GetUserEquipAvatarDecoIdReq();
            getUserEquipAvatarDecoIdReq.readFrom(jceInputStream);
            return getUserEquipAvatarDecoIdReq;
        }

        public GetUserEquipAvatarDecoIdReq[] newArray(int size) {
            return new GetUserEquipAvatarDecoIdReq[size];
        }
    };
    /**
     * Lazily created UserId shared across instances, used only as the type the decoder should
     * build when reading tag 0.
     */
    public static UserId cache_tId;
    public int iGameId;
    public long lPid;
    public long lTarUid;
    /**
     * Nullable because it is optional on the wire: writeTo omits it when null and readFrom does
     * not require it.
     */
    @Nullable
    public UserId tId;

    public int describeContents() {
        return 0;
    }

    public GetUserEquipAvatarDecoIdReq() {
        this.tId = null;
        this.lTarUid = 0;
        this.lPid = 0;
        this.iGameId = 0;
    }

    /**
     * Arguments map to fields in tag order: userId to tag 0, lTarUid to 1, lPid to 2 and iGameId
     * to 3.
     */
    public GetUserEquipAvatarDecoIdReq(UserId userId, long lTarUid, long lPid, int iGameId) {
        this.tId = null;
        this.lTarUid = 0;
        this.lPid = 0;
        this.iGameId = 0;
        this.tId = userId;
        this.lTarUid = lTarUid;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserEquipAvatarDecoIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserEquipAvatarDecoIdReq";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes equality symmetric, since a subclass instance can never
        // match.
        if (obj == null || GetUserEquipAvatarDecoIdReq.class != obj.getClass()) {
            return false;
        }
        GetUserEquipAvatarDecoIdReq getUserEquipAvatarDecoIdReq = (GetUserEquipAvatarDecoIdReq) obj;
        // Every field must match, with tId compared through JceUtil so that two null ids count as
        // equal.
        if (JceUtil.equals(this.tId, getUserEquipAvatarDecoIdReq.tId) && JceUtil.equals(this.lTarUid, getUserEquipAvatarDecoIdReq.lTarUid) && JceUtil.equals(this.lPid, getUserEquipAvatarDecoIdReq.lPid) && JceUtil.equals(this.iGameId, getUserEquipAvatarDecoIdReq.iGameId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combining the four per-field hashes with Arrays.hashCode keeps the hash consistent with
        // the four-field equals above.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTarUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // These three values are written unconditionally, so zero is sent explicitly rather than
        // omitted.
        jceOutputStream.write(this.lTarUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.iGameId, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read receives the field's current value as its default, so on a fresh
        // instance a missing tag decodes as 0.
        this.lTarUid = jceInputStream.read(this.lTarUid, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.iGameId = jceInputStream.read(this.iGameId, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lTarUid, "lTarUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }
}
