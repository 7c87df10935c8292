/*
 * Request struct pairing an optional UserId under tag 0 with an int terminal type under tag 1,
 * encoded with JCE and made Parcelable by storing the encoded bytes in the parcel. The parcel path
 * and the wire path share readFrom and writeTo, so each tag must match between them. The static
 * cache_tUserId, created on the first decode and then reused, is the prototype object handed to
 * the stream for reading the nested UserId.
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

public class BannerResourceListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; only readFrom creates and uses it.
     */
    public static UserId cache_tUserId;
    public static final Creator<BannerResourceListReq> CREATOR = new Creator<BannerResourceListReq>() {
        // Reverses writeToParcel: the byte array is wrapped in a new JceInputStream and decoded
        // into a fresh request.
        public BannerResourceListReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BannerResourceListReq req = new BannerResourceListReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public BannerResourceListReq[] newArray(int size) {
            return new BannerResourceListReq[size];
        }
    };
    @Nullable
    public UserId tUserId = null;
    public int iTerminalType = 0;

    public BannerResourceListReq() {
    }

    public BannerResourceListReq(UserId tUserId, int iTerminalType) {
        super();
        this.tUserId = tUserId;
        this.iTerminalType = iTerminalType;
    }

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
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iTerminalType, "iTerminalType");
    }

    /**
     * Equal only to another object of exactly this class whose UserId and terminal type both
     * compare equal through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && BannerResourceListReq.class == obj.getClass()) {
            BannerResourceListReq req = (BannerResourceListReq) obj;
            return JceUtil.equals(this.tUserId, req.tUserId) && JceUtil.equals(this.iTerminalType, req.iTerminalType);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iTerminalType)});
    }

    /**
     * The nested UserId is decoded against the shared prototype; iTerminalType passes its current
     * value as the default, so a fresh request missing tag 1 keeps 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.iTerminalType = jceInputStream.read(this.iTerminalType, 1, false);
    }

    /**
     * A null UserId leaves tag 0 out of the output, while the terminal type is written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }

        jceOutputStream.write(this.iTerminalType, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.BannerResourceListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerResourceListReq";
    }
}
