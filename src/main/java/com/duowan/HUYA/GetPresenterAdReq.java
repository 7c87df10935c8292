/*
 * Requests presenter ad data for a UserId under tag 0 and a numeric lPid under tag 1, encoded as a
 * JCE struct. readFrom and writeTo define the tag layout. The Parcelable methods pass the same
 * encoding through a Parcel as a single byte array, which CREATOR decodes back. The static
 * cache_tId prototype is shared by all instances and made on the first decode.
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

public class GetPresenterAdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type prototype for tag 0, created lazily by readFrom and reused by every later decode.
     */
    public static UserId cache_tId;
    public static final Creator<GetPresenterAdReq> CREATOR = new Creator<GetPresenterAdReq>() {
        public GetPresenterAdReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPresenterAdReq req = new GetPresenterAdReq();
            req.readFrom(jce);
            // The instance was filled by readFrom in the same tag order that writeTo used when the
            // Parcel was written.
            return req;
        }

        public GetPresenterAdReq[] newArray(int size) {
            return new GetPresenterAdReq[size];
        }
    };
    /**
     * Written under tag 1 every time, so a receiver always sees a value, 0 by default.
     */
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetPresenterAdReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetPresenterAdReq.class == obj.getClass()) {
            GetPresenterAdReq getPresenterAdReq = (GetPresenterAdReq) obj;
            // Compares tId before lPid, and both must match for the objects to be equal.
            if (JceUtil.equals(this.tId, getPresenterAdReq.tId) && JceUtil.equals(this.lPid, getPresenterAdReq.lPid)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decodes tag 0 first, mirroring the order in writeTo.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is the fallback value when tag 1 is absent.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, so only tag 1 appears in the output.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public String className() {
        return "HUYA.GetPresenterAdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterAdReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    public GetPresenterAdReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
}
