/*
 * Holds the request fields (a UserId, three strings and an int) and converts them to and from the
 * JCE tagged binary format. writeTo and readFrom are the two ends of one encoding and must agree
 * on tags 0 to 4. writeToParcel and CREATOR reuse that encoding, so an Android Parcel carries the
 * JCE bytes as a single byte array.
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

public class GetAdLuckyUserLevelTaskReq extends JceStruct implements Cloneable, Parcelable {

    public GetAdLuckyUserLevelTaskReq() {
    }

    public String className() {
        return "HUYA.GetAdLuckyUserLevelTaskReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdLuckyUserLevelTaskReq";
    }

    /**
     * Object.clone makes a field-by-field copy, so the copy shares the same UserId instance as the
     * original. The catch cannot fire because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sDownloadUrl, "sDownloadUrl");
        jceDisplayer.display(this.sAdId, "sAdId");
        jceDisplayer.display(this.iAdType, "iAdType");
        jceDisplayer.display(this.sAppName, "sAppName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares the exact class rather than using instanceof, so a subclass instance never
        // equals an instance of this class.
        if (obj != null && GetAdLuckyUserLevelTaskReq.class == obj.getClass()) {
            GetAdLuckyUserLevelTaskReq getAdLuckyUserLevelTaskReq = (GetAdLuckyUserLevelTaskReq) obj;
            return JceUtil.equals(this.tId, getAdLuckyUserLevelTaskReq.tId) && JceUtil.equals(this.sDownloadUrl, getAdLuckyUserLevelTaskReq.sDownloadUrl) && JceUtil.equals(this.sAdId, getAdLuckyUserLevelTaskReq.sAdId) && JceUtil.equals(this.iAdType, getAdLuckyUserLevelTaskReq.iAdType) && JceUtil.equals(this.sAppName, getAdLuckyUserLevelTaskReq.sAppName);
        }
        return false;
    }

    /**
     * The per-field hashes are combined in the same field order that equals uses, so equal objects
     * give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sDownloadUrl), JceUtil.hashCode(this.sAdId), JceUtil.hashCode(this.iAdType), JceUtil.hashCode(this.sAppName)});
    }

    public int describeContents() {
        return 0;
    }

    public GetAdLuckyUserLevelTaskReq(UserId tId, String sDownloadUrl, String sAdId, int iAdType, String sAppName) {
        this.tId = tId;
        this.sDownloadUrl = sDownloadUrl;
        this.sAdId = sAdId;
        this.iAdType = iAdType;
        this.sAppName = sAppName;
    }

    /**
     * Every tag is read with required set to false, so a stream that lacks a tag does not throw.
     * For iAdType, the current value is passed as the default, so an absent tag 3 leaves it
     * unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is static and shared by all instances. It is created once and passed to the
        // stream as the UserId template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sDownloadUrl = jceInputStream.readString(1, false);
        this.sAdId = jceInputStream.readString(2, false);
        this.iAdType = jceInputStream.read(this.iAdType, 3, false);
        this.sAppName = jceInputStream.readString(4, false);
    }

    /**
     * Null object fields are skipped, but iAdType is always written. For example, with tId null,
     * sDownloadUrl null and iAdType 2, the output holds only tags 2, 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String downloadUrl = this.sDownloadUrl;
        if (downloadUrl != null) {
            jceOutputStream.write(downloadUrl, 1);
        }
        String adId = this.sAdId;
        if (adId != null) {
            jceOutputStream.write(adId, 2);
        }
        jceOutputStream.write(this.iAdType, 3);
        String appName = this.sAppName;
        if (appName != null) {
            jceOutputStream.write(appName, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * It is null by default, so tag 0 is left out of the encoding until a UserId is assigned.
     */
    @Nullable
    public UserId tId = null;
    /**
     * The strings start empty rather than null, so a freshly built request still writes tags 1, 2
     * and 4.
     */
    @Nullable
    public String sDownloadUrl = "";
    @Nullable
    public String sAdId = "";
    public int iAdType = 0;
    @Nullable
    public String sAppName = "";

    public static UserId cache_tId = null;
    /**
     * The instance is rebuilt by wrapping the parcel's byte array in a JceInputStream and decoding
     * it with readFrom. The array must have been produced by writeToParcel.
     */
    public static final Creator<GetAdLuckyUserLevelTaskReq> CREATOR = new Creator<GetAdLuckyUserLevelTaskReq>() {
        public GetAdLuckyUserLevelTaskReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAdLuckyUserLevelTaskReq getAdLuckyUserLevelTaskReq = new GetAdLuckyUserLevelTaskReq();
            getAdLuckyUserLevelTaskReq.readFrom(jceInputStream);
            return getAdLuckyUserLevelTaskReq;
        }

        public GetAdLuckyUserLevelTaskReq[] newArray(int size) {
            return new GetAdLuckyUserLevelTaskReq[size];
        }
    };
}
