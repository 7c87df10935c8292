/*
 * Wraps a single UserId as a request record and converts it to and from the Jce binary form at tag
 * 0. When tId is null, writeTo writes nothing. readFrom decodes tag 0 using the shared static
 * cache_tId as the type sample. The parcel methods carry this encoding as one byte array.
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

public class ACGetAllSchemeListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static sample shared by all instances. It only tells the stream which struct type to decode,
     * and it is created on the first read.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId;

    /**
     * tId starts null, so writeTo writes nothing for a default request.
     */
    public ACGetAllSchemeListReq() {
        this.tId = null;
    }

    public ACGetAllSchemeListReq(UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public String className() {
        return "HUYA.ACGetAllSchemeListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetAllSchemeListReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 not required. The returned UserId is stored in tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetAllSchemeListReq.class != obj.getClass()) {
            return false;
        }
        // Two requests are equal when their tId values match by JceUtil.equals.
        return JceUtil.equals(this.tId, ((ACGetAllSchemeListReq) obj).tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetAllSchemeListReq> CREATOR = new Creator<ACGetAllSchemeListReq>() {
        public ACGetAllSchemeListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decodes the parcel's byte array into a new request with readFrom.
            ACGetAllSchemeListReq req = new ACGetAllSchemeListReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ACGetAllSchemeListReq[] newArray(int size) {
            return new ACGetAllSchemeListReq[size];
        }
    };
}
