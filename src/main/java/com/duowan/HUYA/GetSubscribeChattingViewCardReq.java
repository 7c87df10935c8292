/*
 * Holds a request for a subscribe chatting view card: a UserId, a tracing string and a free flag,
 * stored under JCE tags 0, 1 and 2. writeTo and readFrom are the two halves of that encoding. The
 * Parcelable path reuses them by putting the JCE bytes into the Parcel as one byte array. equals,
 * hashCode and display all cover the same three fields.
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

public class GetSubscribeChattingViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream in readFrom so it knows which struct type to decode for tag
     * 0. It is created on the first read and shared by every instance.
     */
    public static UserId cache_tId;
    public static final Creator<GetSubscribeChattingViewCardReq> CREATOR = new Creator<GetSubscribeChattingViewCardReq>() {
        // Reverses writeToParcel: the parcel holds only the JCE byte array, which is wrapped in a
        // stream and decoded into a fresh instance.
        public GetSubscribeChattingViewCardReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetSubscribeChattingViewCardReq struct = new GetSubscribeChattingViewCardReq();
            struct.readFrom(jis);
            return struct;
        }

        public GetSubscribeChattingViewCardReq[] newArray(int size) {
            return new GetSubscribeChattingViewCardReq[size];
        }
    };
    @Nullable
    public String sTracing = "";
    @Nullable
    public UserId tId = null;
    public int iFreeFlag = 0;

    public GetSubscribeChattingViewCardReq() {
    }

    /**
     * Argument order matches the tag order 0, 1, 2 used by writeTo.
     */
    public GetSubscribeChattingViewCardReq(UserId tId, String sTracing, int iFreeFlag) {
        this.tId = tId;
        this.sTracing = sTracing;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetSubscribeChattingViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeChattingViewCardReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sTracing, "sTracing");
        jd.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal even when its fields
        // match.
        if (obj == null || GetSubscribeChattingViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetSubscribeChattingViewCardReq t = (GetSubscribeChattingViewCardReq) obj;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sTracing, t.sTracing) || !JceUtil.equals(this.iFreeFlag, t.iFreeFlag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.iFreeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional, so a stream that lacks a field still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sTracing = jceInputStream.readString(1, false);
        // The current value is passed as the fallback for a missing tag 2.
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
    }

    /**
     * Null references are skipped, which leaves their tag absent, while the int is always written.
     * For example, tId null, sTracing "a" and iFreeFlag 1 yield only tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 1);
        }
        jceOutputStream.write(this.iFreeFlag, 2);
    }
}
