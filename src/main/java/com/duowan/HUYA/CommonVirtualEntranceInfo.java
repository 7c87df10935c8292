/*
 * Carries an action string and two string-to-string maps, encoded as JCE tags 0, 1 and 2 and
 * carried across Android parcels as one encoded byte array. writeToParcel runs writeTo and stores
 * the bytes, and CREATOR rebuilds a fresh instance from them through readFrom, so the tag numbers
 * in writeTo and readFrom must stay paired. readFrom lazily fills two static prototype maps that
 * every instance shares; they only describe the element types to decode. equals and hashCode cover
 * the same three fields, so equal objects hash alike.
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

public class CommonVirtualEntranceInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes handed to the stream in readFrom. Each is built on the first read and
     * reused by every later read from any instance, and none of them ever holds decoded data.
     */
    public static Map<String, String> cache_mpEntranceSwitch;
    public static Map<String, String> cache_mpResource;
    @Nullable
    public String sAction;
    @Nullable
    public Map<String, String> mpEntranceSwitch;
    @Nullable
    public Map<String, String> mpResource;

    /**
     * The action starts as an empty string, so writeTo emits tag 0 even for a fresh object. The
     * null maps are left out of that encoding.
     */
    public CommonVirtualEntranceInfo() {
        this.sAction = "";
        this.mpEntranceSwitch = null;
        this.mpResource = null;
    }

    public CommonVirtualEntranceInfo(String sAction, Map<String, String> mpEntranceSwitch, Map<String, String> mpResource) {
        this.sAction = sAction;
        this.mpEntranceSwitch = mpEntranceSwitch;
        this.mpResource = mpResource;
    }

    /**
     * If super.clone() refuses, this returns null instead of throwing, so callers must check the
     * result.
     */
    public Object clone() {
        try {
            return (CommonVirtualEntranceInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonVirtualEntranceInfo";
    }

    public String className() {
        return "HUYA.CommonVirtualEntranceInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.mpEntranceSwitch, "mpEntranceSwitch");
        jceDisplayer.display(this.mpResource, "mpResource");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class must match exactly, a subclass instance never equals this type, even
        // when its field values are the same.
        if (o == null || CommonVirtualEntranceInfo.class != o.getClass()) {
            return false;
        }
        CommonVirtualEntranceInfo other = (CommonVirtualEntranceInfo) o;
        return JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.mpEntranceSwitch, other.mpEntranceSwitch) && JceUtil.equals(this.mpResource, other.mpResource);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.mpEntranceSwitch), JceUtil.hashCode(this.mpResource)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives the whole JCE encoding as a single byte array, and
     * CREATOR reads it back the same way.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommonVirtualEntranceInfo> CREATOR = new Creator<CommonVirtualEntranceInfo>() {
        public CommonVirtualEntranceInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(createByteArray);
            CommonVirtualEntranceInfo info = new CommonVirtualEntranceInfo();
            info.readFrom(inputStream);
            return info;
        }

        public CommonVirtualEntranceInfo[] newArray(int size) {
            return new CommonVirtualEntranceInfo[size];
        }
    };

    /**
     * Null fields are skipped, so their tags are missing from the output. For example, an object
     * with only mpResource set emits tag 2 alone, and readFrom still accepts it because it reads
     * every tag as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        Map<String, String> entranceSwitch = this.mpEntranceSwitch;
        if (entranceSwitch != null) {
            jceOutputStream.write(entranceSwitch, 1);
        }
        Map<String, String> resource = this.mpResource;
        if (resource != null) {
            jceOutputStream.write(resource, 2);
        }
    }

    /**
     * Reads tags 0, 1 and 2 in the same ascending order writeTo uses. The false flag makes each
     * tag optional, so a missing tag does not fail the read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sAction = jceInputStream.readString(0, false);
        // The single "" -> "" entry tells the stream the key and value types to read
        if (cache_mpEntranceSwitch == null) {
            cache_mpEntranceSwitch = new HashMap<>();
            cache_mpEntranceSwitch.put("", "");
        }
        // The stream's result is cast to a map, so the prototype's key and value types must match
        // what was written under tag 1.
        this.mpEntranceSwitch = (Map) jceInputStream.read(cache_mpEntranceSwitch, 1, false);
        if (cache_mpResource == null) {
            cache_mpResource = new HashMap<>();
            cache_mpResource.put("", "");
        }
        this.mpResource = (Map) jceInputStream.read(cache_mpResource, 2, false);
    }
}
