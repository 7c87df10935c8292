/*
 * Holds an invitation-info request made of a UserId and two ints, and converts it to and from the
 * JCE tagged binary format. writeTo and readFrom use tags 0, 1 and 2 in the same order. Android
 * Parcel transport reuses that encoding: writeToParcel stores the writeTo bytes as one byte array,
 * and CREATOR feeds that array back through readFrom into a fresh instance. equals, hashCode and
 * display each cover the same three fields. readFrom shares one static UserId template across all
 * instances.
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

// 裂变邀请信息请求
public class FissionInvitationInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public int iStart = 0;

    public int iCount = 0;

    public FissionInvitationInfoReq() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same tId object. The class
     * implements Cloneable, so the catch does not run here; if it did, the method would return
     * null.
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
        jceDisplayer.display(this.iStart, "iStart");
        jceDisplayer.display(this.iCount, "iCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (obj == null || obj.getClass() != FissionInvitationInfoReq.class) {
            return false;
        }
        FissionInvitationInfoReq jceStruct = (FissionInvitationInfoReq) obj;
        return JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.iStart, jceStruct.iStart)
                && JceUtil.equals(this.iCount, jceStruct.iCount);
    }

    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes of the same fields equals compares; if a
        // field is added to one method, add it to the other to keep the equals/hashCode contract.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iStart),
                JceUtil.hashCode(this.iCount)});
    }

    /**
     * Tag numbers here must stay in step with writeTo, and false marks each tag optional, so a
     * stream that lacks a tag does not stop decoding.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first decode and then shared by every instance through the
        // static field; it tells the reader which struct type to build for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iStart = jceInputStream.read(this.iStart, 1, false);
        this.iCount = jceInputStream.read(this.iCount, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // A null tId is not written, so tag 0 is absent from the output; the two ints are always
        // written, zero included.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.iStart, 1);
        jceOutputStream.write(this.iCount, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole struct travels as one byte array, so createFromParcel must read it back with
        // createByteArray at the same position in the parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FissionInvitationInfoReq> CREATOR =
            new Creator<FissionInvitationInfoReq>() {
                public FissionInvitationInfoReq createFromParcel(Parcel source) {
                    byte[] byteArray = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    FissionInvitationInfoReq jceStruct = new FissionInvitationInfoReq();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                public FissionInvitationInfoReq[] newArray(int size) {
                    return new FissionInvitationInfoReq[size];
                }
            };

    public static UserId cache_tId;

    public FissionInvitationInfoReq(UserId tId, int iStart, int iCount) {
        this.tId = tId;
        this.iStart = iStart;
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.FissionInvitationInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationInfoReq";
    }
}
