/*
 * Request struct pairing tId at Jce tag 0 with an int iMethod at tag 1, moved through Android
 * parcels as one Jce-encoded byte array. writeToParcel runs writeTo, and createFromParcel feeds
 * the array back through readFrom on a fresh instance, so the tags used in writeTo and readFrom
 * must stay matched. Reading tag 0 goes through a static cache_tId shared by every instance. The
 * tags and field types match those of SetAcUnsubscribeMsgNoticeMethodReq, and both writeTo methods
 * emit them in the same order.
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

public class SetAcUnsubscribeMsgNoticeSwitchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so a single object serves every instance; it is filled in on the first readFrom and
     * passed to the stream on each later read of tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<SetAcUnsubscribeMsgNoticeSwitchReq> CREATOR = new Creator<SetAcUnsubscribeMsgNoticeSwitchReq>() {
        @Override
        public SetAcUnsubscribeMsgNoticeSwitchReq[] newArray(int size) {
            return new SetAcUnsubscribeMsgNoticeSwitchReq[size];
        }

        @Override
        public SetAcUnsubscribeMsgNoticeSwitchReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAcUnsubscribeMsgNoticeSwitchReq setAcUnsubscribeMsgNoticeSwitchReq = new SetAcUnsubscribeMsgNoticeSwitchReq();
            setAcUnsubscribeMsgNoticeSwitchReq.readFrom(jceInputStream);
            return setAcUnsubscribeMsgNoticeSwitchReq;
        }
    };
    @Nullable
    public UserId tId = null;
    public int iMethod = 0;

    @Override
    public String className() {
        return "HUYA.SetAcUnsubscribeMsgNoticeSwitchReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeSwitchReq";
    }

    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares, in a fixed order, so
        // equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iMethod)});
    }

    public SetAcUnsubscribeMsgNoticeSwitchReq() {
    }

    public SetAcUnsubscribeMsgNoticeSwitchReq(UserId userId, int iMethod) {
        this.tId = userId;
        this.iMethod = iMethod;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Gives null rather than an exception when the superclass refuses to copy, so the
            // result needs a null check.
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
        // Requires the exact same class, so a MethodReq with identical fields is still not equal
        // to this struct.
        if (obj == null || SetAcUnsubscribeMsgNoticeSwitchReq.class != obj.getClass()) {
            return false;
        }
        SetAcUnsubscribeMsgNoticeSwitchReq setAcUnsubscribeMsgNoticeSwitchReq = (SetAcUnsubscribeMsgNoticeSwitchReq) obj;
        return JceUtil.equals(this.tId, setAcUnsubscribeMsgNoticeSwitchReq.tId) && JceUtil.equals(this.iMethod, setAcUnsubscribeMsgNoticeSwitchReq.iMethod);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Must run before the tag 0 read, because that read takes cache_tId as its argument and
        // would otherwise receive null.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Passes the current iMethod into the read; for an instance made by CREATOR that is the
        // initial 0.
        this.iMethod = jceInputStream.read(this.iMethod, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // iMethod is always written, so tag 1 is present even when tId is null and tag 0 is
        // absent.
        jceOutputStream.write(this.iMethod, 1);
    }
}
