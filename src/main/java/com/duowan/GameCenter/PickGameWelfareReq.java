/*
 * Models the request to claim a game welfare item and encodes it to and from JCE bytes. It carries
 * an optional user id at tag 0 and a string-to-string parameter map at tag 1. readFrom reads the
 * fields in tag order using static samples that are shared by all instances and built on the first
 * decode, and writeTo emits only the non-null fields. The Parcelable pieces move the object by
 * storing that encoding as one byte array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PickGameWelfareReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance from the parcel's byte array through readFrom.
     */
    public static final Parcelable.Creator<PickGameWelfareReq> CREATOR = new Parcelable.Creator<PickGameWelfareReq>() {
        public PickGameWelfareReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PickGameWelfareReq result = new PickGameWelfareReq();
            result.readFrom(inputStream);
            return result;
        }

        public PickGameWelfareReq[] newArray(int size) {
            return new PickGameWelfareReq[size];
        }
    };
    public UserId tId = null;
    public Map<String, String> packParam = null;
    public static UserId cache_tId;
    /**
     * Type sample for the map at tag 1, shared by all instances.
     */
    public static Map<String, String> cache_packParam;

    public PickGameWelfareReq() {
    }

    public PickGameWelfareReq(UserId tId, Map<String, String> packParam) {
        this.tId = tId;
        this.packParam = packParam;
    }

    /**
     * Returns null when the superclass clone throws, because the exception is swallowed.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.packParam, "packParam");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && PickGameWelfareReq.class == other.getClass()) {
            PickGameWelfareReq that = (PickGameWelfareReq) other;
            // Both the user id and the map must match, and the other object must have exactly this
            // class.
            return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.packParam, that.packParam);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Two field hashes a and b combine to 961 + 31a + b.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.packParam)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = inputStream.read(cache_tId, 0, false);
        // The sample map gets one String key and one String value so the reader knows both types
        // for the decoded map.
        if (cache_packParam == null) {
            cache_packParam = new HashMap<>();
            cache_packParam.put("", "");
        }

        this.packParam = (Map) inputStream.read(cache_packParam, 1, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }

        // A null map is skipped entirely, while an empty map is still written.
        if (this.packParam != null) {
            outputStream.write(this.packParam, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Returns the name without the package prefix.
     */
    public String className() {
        return "GameCenter.PickGameWelfareReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.PickGameWelfareReq";
    }
}
