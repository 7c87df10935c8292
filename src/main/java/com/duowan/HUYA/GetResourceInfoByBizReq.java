/*
 * Pairs an optional user identity with a map from integer keys to version strings in a two-field
 * JCE record, and makes it Parcelable by embedding its JCE bytes. tUserId uses tag 0 and
 * mBizVersion tag 1 in both writeTo and readFrom. To know which types to produce, the reader
 * depends on two static templates that are built on the first decode and shared by every instance.
 * CREATOR and writeToParcel form the Parcel round trip around readFrom and writeTo.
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
import java.util.HashMap;
import java.util.Map;

public class GetResourceInfoByBizReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for tag 1; its single entry, 0 mapped to an empty string, shows the stream that
     * keys are Integer and values are String.
     */
    public static Map<Integer, String> cache_mBizVersion;
    /**
     * Template telling the stream to decode tag 0 as a UserId; it is shared by all instances.
     */
    public static UserId cache_tUserId;
    public static final Creator<GetResourceInfoByBizReq> CREATOR = new Creator<GetResourceInfoByBizReq>() {
        public GetResourceInfoByBizReq createFromParcel(Parcel parcel) {
            byte[] bytes = null;
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            if (data != null) {
                bytes = data;
            }
            jceInputStream.warp(bytes);
            GetResourceInfoByBizReq getResourceInfoByBizReq = new GetResourceInfoByBizReq();
            getResourceInfoByBizReq.readFrom(jceInputStream);
            return getResourceInfoByBizReq;
        }

        public GetResourceInfoByBizReq[] newArray(int size) {
            return new GetResourceInfoByBizReq[size];
        }
    };
    @Nullable
    public Map<Integer, String> mBizVersion = null;
    @Nullable
    public UserId tUserId = null;

    public String className() {
        return "HUYA.GetResourceInfoByBizReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetResourceInfoByBizReq";
    }

    public GetResourceInfoByBizReq() {
    }

    /**
     * Parameters run user then map, matching tag order, even though mBizVersion is declared first
     * among the fields.
     */
    public GetResourceInfoByBizReq(UserId tUserId, Map<Integer, String> mBizVersion) {
        this.tUserId = tUserId;
        this.mBizVersion = mBizVersion;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.mBizVersion, "mBizVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetResourceInfoByBizReq.class != obj.getClass()) {
            return false;
        }
        GetResourceInfoByBizReq getResourceInfoByBizReq = (GetResourceInfoByBizReq) obj;
        // Both fields must match through JceUtil.equals; the map is compared only when the users
        // already match.
        return JceUtil.equals(this.tUserId, getResourceInfoByBizReq.tUserId) && JceUtil.equals(this.mBizVersion, getResourceInfoByBizReq.mBizVersion);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.mBizVersion)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Tag 0 is read before tag 1, the same order in which writeTo emits them.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        if (cache_mBizVersion == null) {
            cache_mBizVersion = new HashMap<>();
            cache_mBizVersion.put(0, "");
        }
        this.mBizVersion = (Map) jceInputStream.read(cache_mBizVersion, 1, false);
    }

    /**
     * Each field is optional: a null value writes nothing for its tag, so readFrom must accept a
     * missing tag 0 or 1, which its false arguments allow.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        Map<Integer, String> bizVersion = this.mBizVersion;
        if (bizVersion != null) {
            jceOutputStream.write(bizVersion, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
