/*
 * Request message with a user identifier (tag 0), an integer source (tag 1), a long id (tag 2) and
 * a string (tag 3), encoded in the JCE tag format. The order of the field declarations differs
 * from the tag order. readFrom, writeTo, display, equals and hashCode all follow the tag order.
 * Bytes made by writeTo travel inside a Parcel, and CREATOR decodes them with readFrom into a
 * fresh instance.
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

public class GetUserLevelTaskListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelTaskListReq> CREATOR;
    /**
     * Shared decoding template for tag 0, created on the first readFrom call and reused after
     * that.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public int iSource = 0;
    @Nullable
    public String sAdSdkInfo = "";
    @Nullable
    public UserId tId = null;

    public GetUserLevelTaskListReq() {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSource, "iSource");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sAdSdkInfo, "sAdSdkInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLevelTaskListReq.class != obj.getClass()) {
            return false;
        }
        GetUserLevelTaskListReq getUserLevelTaskListReq = (GetUserLevelTaskListReq) obj;
        return JceUtil.equals(this.tId, getUserLevelTaskListReq.tId) && JceUtil.equals(this.iSource, getUserLevelTaskListReq.iSource) && JceUtil.equals(this.lPid, getUserLevelTaskListReq.lPid) && JceUtil.equals(this.sAdSdkInfo, getUserLevelTaskListReq.sAdSdkInfo);
    }

    public int hashCode() {
        // Combines the hashes of the four fields that equals compares, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sAdSdkInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each numeric read passes the current value as the fallback for a missing optional tag.
        // The string read at tag 3 passes no fallback, so its "" default is not handed to the
        // stream.
        this.iSource = jceInputStream.read(this.iSource, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.sAdSdkInfo = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // iSource and lPid are always written, zero included. Only the identifier and the string
        // are skipped when null.
        jceOutputStream.write(this.iSource, 1);
        jceOutputStream.write(this.lPid, 2);
        String sAdSdkInfo = this.sAdSdkInfo;
        if (sAdSdkInfo != null) {
            jceOutputStream.write(sAdSdkInfo, 3);
        }
    }

    /**
     * Takes the fields in tag order and stores them without checks.
     */
    public GetUserLevelTaskListReq(UserId userId, int iSource, long lPid, String sAdSdkInfo) {
        this.tId = userId;
        this.iSource = iSource;
        this.lPid = lPid;
        this.sAdSdkInfo = sAdSdkInfo;
    }

    public String className() {
        return "HUYA.GetUserLevelTaskListReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelTaskListReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds just these bytes, and the flags are unused.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<GetUserLevelTaskListReq>() {
            public GetUserLevelTaskListReq createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                // A fresh instance starts with iSource and lPid at 0, and those values stay if
                // tags 1 and 2 are missing.
                GetUserLevelTaskListReq getUserLevelTaskListReq = new GetUserLevelTaskListReq();
                getUserLevelTaskListReq.readFrom(jceInputStream);
                return getUserLevelTaskListReq;
            }

            public GetUserLevelTaskListReq[] newArray(int size) {
                return new GetUserLevelTaskListReq[size];
            }
        };
    }
}
