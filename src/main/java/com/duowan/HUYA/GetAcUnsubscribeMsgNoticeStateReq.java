/*
 * Packs one optional UserId into a JCE struct that is also Parcelable, so the same bytes serve
 * both stream and Parcel transport. The UserId is encoded at tag 0. writeToParcel calls writeTo
 * and stores the result as a byte array. CREATOR reverses this by wrapping the array and calling
 * readFrom, which lazily sets up the static cache_tId shared by all instances.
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

public class GetAcUnsubscribeMsgNoticeStateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A single static UserId shared by every instance. It is created on the first readFrom and
     * passed to the stream to identify the struct type at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetAcUnsubscribeMsgNoticeStateReq> CREATOR = new Creator<GetAcUnsubscribeMsgNoticeStateReq>() {
        public GetAcUnsubscribeMsgNoticeStateReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            // Starts from the default constructor, so tId stays null until readFrom assigns it.
            GetAcUnsubscribeMsgNoticeStateReq res = new GetAcUnsubscribeMsgNoticeStateReq();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcUnsubscribeMsgNoticeStateReq[] newArray(int arraySize) {
            return new GetAcUnsubscribeMsgNoticeStateReq[arraySize];
        }
    };
    /**
     * Nullable. A null value produces no tag 0 in writeTo, and readFrom accepts input without that
     * tag.
     */
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public GetAcUnsubscribeMsgNoticeStateReq(UserId tId) {
        this.tId = tId;
    }

    public GetAcUnsubscribeMsgNoticeStateReq() {
    }

    /**
     * Returns a shallow copy that shares the same UserId instance. Cloneable is implemented, so
     * the exception branch is not expected.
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
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (o == null || GetAcUnsubscribeMsgNoticeStateReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetAcUnsubscribeMsgNoticeStateReq) o).tId);
    }

    public int hashCode() {
        // Equals 31 + hash(tId), matching an equals that looks only at tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once, before first use, so the stream is never given null.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    /**
     * Ignores the flag and writes the encoded struct as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetAcUnsubscribeMsgNoticeStateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcUnsubscribeMsgNoticeStateReq";
    }
}
