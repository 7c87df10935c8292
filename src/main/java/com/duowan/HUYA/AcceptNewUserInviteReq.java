/*
 * Carries tId and sInviteId as a JCE struct: writeTo encodes the two fields under tags 0 and 1,
 * and readFrom decodes them from the same tags. The Parcelable methods reuse that byte encoding so
 * the object can cross Android process boundaries. equals and hashCode compare the two fields
 * through JceUtil. readFrom depends on the static cache_tId template, which it creates on first
 * use and then shares across every instance.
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

public class AcceptNewUserInviteReq extends JceStruct implements Cloneable, Parcelable {
    public AcceptNewUserInviteReq() {
    }

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sInviteId = "";

    /**
     * Returns a copy made by super.clone, or null if that call throws CloneNotSupportedException.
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
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(sInviteId, "sInviteId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (AcceptNewUserInviteReq.class != other.getClass()) {
            return false;
        }
        AcceptNewUserInviteReq obj = (AcceptNewUserInviteReq) other;
        return JceUtil.equals(this.tId, obj.tId) && JceUtil.equals(this.sInviteId, obj.sInviteId);

    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sInviteId)
        });
    }

    /**
     * Tag numbers here must match those in writeTo; the false flag marks each field optional, so a
     * stream that lacks a tag does not fail the read.
     */
    public void readFrom(JceInputStream oIS) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId only tells the stream which struct type to decode at tag 0; the value the
        // stream returns is what gets stored in tId.
        this.tId = (UserId) oIS.read((JceStruct) cache_tId, 0, false);
        this.sInviteId = oIS.readString(1, false);

    }

    public void writeTo(JceOutputStream oOS) {

        // Null fields are skipped, so they are absent from the encoding rather than written as
        // empty values.
        if (this.tId != null) {
            oOS.write((JceStruct) this.tId, 0);
        }

        if (this.sInviteId != null) {
            oOS.write(this.sInviteId, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel by decoding it through
     * readFrom.
     */
    public static final Creator<AcceptNewUserInviteReq> CREATOR = new Creator<AcceptNewUserInviteReq>() {
        @Override
        public AcceptNewUserInviteReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AcceptNewUserInviteReq value = new AcceptNewUserInviteReq();
            value.readFrom(is);
            return value;
        }

        @Override
        public AcceptNewUserInviteReq[] newArray(int size) {
            return new AcceptNewUserInviteReq[size];
        }
    };

    public static UserId cache_tId;

    public AcceptNewUserInviteReq(UserId tId, String sInviteId) {
        this.tId = tId;
        this.sInviteId = sInviteId;
    }

    public String className() {
        return "HUYA.AcceptNewUserInviteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcceptNewUserInviteReq";
    }
}
