/*
 * Request struct holding tId at Jce tag 0 and an int iMethod at tag 1. It travels through Android
 * parcels as one Jce-encoded byte array. createFromParcel builds an empty instance and calls
 * readFrom, which reads the tags in the same order that writeTo emits them. A static cache_tId is
 * shared by every instance and handed to the stream when tag 0 is read. equals and hashCode both
 * cover exactly tId and iMethod.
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

public class SetAcUnsubscribeMsgNoticeMethodReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom call and then reused by every later read on any
     * instance; it is passed to the stream as the argument for tag 0, while tId receives whatever
     * that read returns.
     */
    public static UserId cache_tId;
    public static final Creator<SetAcUnsubscribeMsgNoticeMethodReq> CREATOR = new Creator<SetAcUnsubscribeMsgNoticeMethodReq>() {
        @Override
        public SetAcUnsubscribeMsgNoticeMethodReq[] newArray(int size) {
            return new SetAcUnsubscribeMsgNoticeMethodReq[size];
        }

        @Override
        public SetAcUnsubscribeMsgNoticeMethodReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAcUnsubscribeMsgNoticeMethodReq setAcUnsubscribeMsgNoticeMethodReq = new SetAcUnsubscribeMsgNoticeMethodReq();
            setAcUnsubscribeMsgNoticeMethodReq.readFrom(jceInputStream);
            return setAcUnsubscribeMsgNoticeMethodReq;
        }
    };
    @Nullable
    public UserId tId = null;
    public int iMethod = 0;

    public SetAcUnsubscribeMsgNoticeMethodReq() {
    }

    public SetAcUnsubscribeMsgNoticeMethodReq(UserId userId, int iMethod) {
        this.tId = userId;
        this.iMethod = iMethod;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null instead of throwing if the superclass refuses, so the caller must check
            // the result before casting.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iMethod, "iMethod");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class identity, so subclasses and other structs with the same two fields
        // never compare equal.
        if (obj == null || SetAcUnsubscribeMsgNoticeMethodReq.class != obj.getClass()) {
            return false;
        }
        SetAcUnsubscribeMsgNoticeMethodReq setAcUnsubscribeMsgNoticeMethodReq = (SetAcUnsubscribeMsgNoticeMethodReq) obj;
        return JceUtil.equals(this.tId, setAcUnsubscribeMsgNoticeMethodReq.tId) && JceUtil.equals(this.iMethod, setAcUnsubscribeMsgNoticeMethodReq.iMethod);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iMethod)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The lazy creation has to come before the read, because the stream call at tag 0 takes
        // cache_tId as its argument.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current iMethod is passed as the read's default argument; on an instance fresh from
        // CREATOR that value is 0.
        this.iMethod = jceInputStream.read(this.iMethod, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Written unconditionally, unlike tId, so tag 1 appears in every encoding, including when
        // iMethod is 0.
        jceOutputStream.write(this.iMethod, 1);
    }

    @Override
    public String className() {
        return "HUYA.SetAcUnsubscribeMsgNoticeMethodReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeMethodReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream is used on each call, so the parcel receives a self-contained byte array
        // that createFromParcel can wrap on its own.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
