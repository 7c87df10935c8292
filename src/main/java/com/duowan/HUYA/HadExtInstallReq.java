/*
 * Describes a request made of a nested UserId, the extUuid string, a numeric pid and a nested
 * ExtCommonRequest, serialized as a JCE struct under tags 0 to 3. It is made Parcelable by
 * carrying those same JCE bytes. readFrom decodes the two nested structs through static cache
 * instances that are created on first use and shared by every instance. writeTo omits null struct
 * and string fields, and writeToParcel and CREATOR depend on writeTo and readFrom staying in step.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HadExtInstallReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public String extUuid = "";

    public long pid = 0;

    @Nullable
    public ExtCommonRequest request = null;

    public HadExtInstallReq() {
    }

    /**
     * Fields take the arguments directly, so tId and request remain the caller's objects, not
     * copies.
     */
    public HadExtInstallReq(UserId tId, String extUuid, long pid, ExtCommonRequest request) {
        this.tId = tId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.request = request;
    }

    @Override
    public Object clone() {
        // When super.clone throws CloneNotSupportedException, the exception is ignored and null
        // comes back.
        try {
            return (HadExtInstallReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.HadExtInstallReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HadExtInstallReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.request, "request");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal. It must then match on all four fields
        // through JceUtil.equals.
        if (obj == null || HadExtInstallReq.class != obj.getClass()) {
            return false;
        }
        HadExtInstallReq hadExtInstallReq1 = (HadExtInstallReq) obj;
        return JceUtil.equals(this.tId, hadExtInstallReq1.tId) && JceUtil.equals(this.extUuid, hadExtInstallReq1.extUuid) && JceUtil.equals(this.pid, hadExtInstallReq1.pid) && JceUtil.equals(this.request, hadExtInstallReq1.request);
    }

    public int hashCode() {
        // Combines the four field hashes in equals order as ((((31 + h0) * 31 + h1) * 31 + h2) *
        // 31 + h3).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.request)});
    }

    /**
     * Tags are requested in ascending order 0 to 3, matching writeTo. pid passes its current value
     * as the default for a missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The cache struct is built once and then reused by all later reads, only to tell the
        // stream which type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.extUuid = jceInputStream.readString(1, false);
        this.pid = jceInputStream.read(this.pid, 2, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 3, false);
    }

    /**
     * A default instance has tId and request null, so only tag 1 (the empty extUuid) and tag 2
     * (pid 0) are written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 1);
        }
        jceOutputStream.write(this.pid, 2);
        if (this.request != null) {
            jceOutputStream.write((JceStruct) this.request, 3);
        }
    }

    /**
     * These stay null until the first readFrom, which sets them once. Every later read by any
     * instance then shares them.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static final Creator<HadExtInstallReq> CREATOR = new Creator<HadExtInstallReq>() {
        // Must match writeToParcel: it reads one byte array and decodes it with readFrom into a
        // new default instance.
        public HadExtInstallReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            HadExtInstallReq r = new HadExtInstallReq();
            r.readFrom(inputStream);
            return r;
        }

        public HadExtInstallReq[] newArray(int size) {
            return new HadExtInstallReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel carries the writeTo encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
