/*
 * Carries a message made of two long ids and an int count, and converts it to and from JCE bytes
 * and an Android Parcel. All three members are primitives, so writeTo always emits tags 0, 1 and
 * 2, and the Parcel path just wraps those bytes. No static templates are needed because no nested
 * struct is read.
 */
package com.duowan.GiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OtherUserSendGiftNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OtherUserSendGiftNotify> CREATOR = new Parcelable.Creator<OtherUserSendGiftNotify>() {
        public OtherUserSendGiftNotify createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            OtherUserSendGiftNotify jceStruct = new OtherUserSendGiftNotify();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public OtherUserSendGiftNotify[] newArray(int size) {
            return new OtherUserSendGiftNotify[size];
        }
    };
    /**
     * Declared first but encoded last, as tag 2; the constructor takes (pid, giftId, count) in tag
     * order.
     */
    public int iCount = 0;
    public long lGiftId = 0;
    public long lPid = 0;

    public OtherUserSendGiftNotify() {
    }

    /**
     * Example: new OtherUserSendGiftNotify(7, 30, 2) sets lPid to 7, lGiftId to 30 and iCount to
     * 2, and writeTo then emits them as tags 0, 1 and 2.
     */
    public OtherUserSendGiftNotify(long pid, long giftId, int count) {
        this.lPid = pid;
        this.lGiftId = giftId;
        this.iCount = count;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.lGiftId, 1);
        jceOutputStream.write(this.iCount, 2);
    }

    /**
     * Each current value is passed as the fallback, so a missing tag keeps what the field held,
     * which is 0 on a freshly constructed instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.lGiftId = jceInputStream.read(this.lGiftId, 1, false);
        this.iCount = jceInputStream.read(this.iCount, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lGiftId, "lGiftId");
        jceDisplayer.display(this.iCount, "iCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OtherUserSendGiftNotify.class != obj.getClass()) {
            return false;
        }
        OtherUserSendGiftNotify otherUserSendGiftNotify = (OtherUserSendGiftNotify) obj;
        // Compares all three primitives; there is no null case, since none of the members can be
        // null.
        if (!JceUtil.equals(this.lPid, otherUserSendGiftNotify.lPid) || !JceUtil.equals(this.lGiftId, otherUserSendGiftNotify.lGiftId) || !JceUtil.equals(this.iCount, otherUserSendGiftNotify.iCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three values equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lGiftId), JceUtil.hashCode(this.iCount)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the encoding does not depend on it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.GiftGuide.OtherUserSendGiftNotify";
    }

    public String className() {
        return "GiftGuide.OtherUserSendGiftNotify";
    }
}
