/*
 * Holds an invitation-scene request made of a UserId, two long ids, a game id and two scene-type
 * ints, serialized with JCE tags 0 to 5 in declaration order. readFrom mirrors writeTo tag for
 * tag. Parcel transport carries the same JCE bytes as a single byte array that CREATOR decodes
 * back through readFrom. equals, hashCode and display all cover the same six fields, and one
 * static UserId template is shared by every instance during decoding.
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

// 裂变邀请场景请求
public class FissionInvitationSceneReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * lPid and lRoomId are 64-bit and are written with the long overload, so tags 1 and 3 must be
     * read back into long fields.
     */
    public long lPid = 0L;
    public int iGameId = 0;
    public long lRoomId = 0L;
    public int iSceneType1 = 0;
    public int iSceneType2 = 0;

    public FissionInvitationSceneReq() {
    }

    /**
     * The copy is shallow, so the clone and the original share one tId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iSceneType1, "iSceneType1");
        jceDisplayer.display(this.iSceneType2, "iSceneType2");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (obj == null || obj.getClass() != FissionInvitationSceneReq.class) {
            return false;
        }
        FissionInvitationSceneReq jceStruct = (FissionInvitationSceneReq) obj;
        return JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lPid, jceStruct.lPid)
                && JceUtil.equals(this.iGameId, jceStruct.iGameId)
                && JceUtil.equals(this.lRoomId, jceStruct.lRoomId)
                && JceUtil.equals(this.iSceneType1, jceStruct.iSceneType1)
                && JceUtil.equals(this.iSceneType2, jceStruct.iSceneType2);
    }

    public int hashCode() {
        // Arrays.hashCode combines the hashes of the six fields that equals compares, so equal
        // requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.iSceneType1), JceUtil.hashCode(this.iSceneType2)});
    }

    /**
     * Every tag is optional, so a stream that carries only some of tags 0 to 5 leaves the
     * remaining fields at their current values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId template is created on first use and kept in a static field shared by all
        // instances; it only tells the reader to decode tag 0 as a UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 3, false);
        this.iSceneType1 = jceInputStream.read(this.iSceneType1, 4, false);
        this.iSceneType2 = jceInputStream.read(this.iSceneType2, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // A null tId is not written, so tag 0 is missing from the encoded bytes; all five numeric
        // fields are always written.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.lRoomId, 3);
        jceOutputStream.write(this.iSceneType1, 4);
        jceOutputStream.write(this.iSceneType2, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // writeTo produces the complete JCE encoding, and the parcel stores it as one byte array
        // that createFromParcel reads back with createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FissionInvitationSceneReq> CREATOR =
            new Creator<FissionInvitationSceneReq>() {
                // Each call builds a new instance and a new reader over the parcel's bytes, so
                // decoded requests share nothing with one another except the static tId template.
                public FissionInvitationSceneReq createFromParcel(Parcel source) {
                    byte[] byteArray = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    FissionInvitationSceneReq jceStruct = new FissionInvitationSceneReq();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                public FissionInvitationSceneReq[] newArray(int size) {
                    return new FissionInvitationSceneReq[size];
                }
            };

    public static UserId cache_tId;

    /**
     * tId is stored as the caller's reference, so changes the caller makes to that UserId
     * afterwards are visible here.
     */
    public FissionInvitationSceneReq(UserId tId, long lPid, int iGameId, long lRoomId,
                                     int iSceneType1, int iSceneType2) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.lRoomId = lRoomId;
        this.iSceneType1 = iSceneType1;
        this.iSceneType2 = iSceneType2;
    }

    /**
     * className gives the name in the "HUYA." form, while fullClassName below gives the Java
     * package-qualified name.
     */
    public String className() {
        return "HUYA.FissionInvitationSceneReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationSceneReq";
    }
}
