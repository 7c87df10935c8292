/*
 * Holds a request made of a UserId, a long package id and a version string, and converts it to and
 * from JCE tagged bytes at tags 0, 1 and 2. readFrom and writeTo must keep those tags in step. The
 * Parcelable methods reuse the same two methods and store the encoded bytes in the Parcel as one
 * array. A static UserId template, created on the first read and shared by every instance, tells
 * the stream which struct type to decode at tag 0.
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

public class GetVideoSDKMaterialPlayModeReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;

    public GetVideoSDKMaterialPlayModeReq() {
    }

    public GetVideoSDKMaterialPlayModeReq(UserId tId, long lPkgId, String sVideoSdkVersion) {
        this.tId = tId;
        this.lPkgId = lPkgId;
        this.sVideoSdkVersion = sVideoSdkVersion;
    }

    @Nullable
    public UserId tId = null;
    /**
     * A primitive, so writeTo always writes it, even when it is 0; a default request therefore
     * encodes tags 1 and 2 but not tag 0, because tId starts as null.
     */
    public long lPkgId = 0;
    @Nullable
    public String sVideoSdkVersion = "";

    @Override
    public Object clone() {
        try {
            return (GetVideoSDKMaterialPlayModeReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVideoSDKMaterialPlayModeReq other = (GetVideoSDKMaterialPlayModeReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPkgId, other.lPkgId) && JceUtil.equals(this.sVideoSdkVersion, other.sVideoSdkVersion);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode; for field hashes a, b and c the
        // result is ((31 + a) * 31 + b) * 31 + c, with int overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.sVideoSdkVersion)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once and reused by every later read, only to name the struct type expected at tag
        // 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPkgId is passed as the fallback, so an absent tag 1 keeps the value already
        // held (0 for a fresh object).
        this.lPkgId = jceInputStream.read(this.lPkgId, 1, false);
        this.sVideoSdkVersion = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Written unconditionally, since a long cannot be null.
        jceOutputStream.write(this.lPkgId, 1);
        String videoSdkVersion = this.sVideoSdkVersion;
        if (videoSdkVersion != null) {
            jceOutputStream.write(videoSdkVersion, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPkgId, "lPkgId");
        jceDisplayer.display(this.sVideoSdkVersion, "sVideoSdkVersion");
    }

    public static final Creator<GetVideoSDKMaterialPlayModeReq> CREATOR = new Creator<GetVideoSDKMaterialPlayModeReq>() {
        @Override
        public GetVideoSDKMaterialPlayModeReq createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a fresh request through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialPlayModeReq req = new GetVideoSDKMaterialPlayModeReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetVideoSDKMaterialPlayModeReq[] newArray(int size) {
            return new GetVideoSDKMaterialPlayModeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPlayModeReq";
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialPlayModeReq";
    }
}
