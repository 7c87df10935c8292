/*
 * Holds a nested UserId followed by seven strings, and converts them to and from the JCE tagged
 * binary format. tId uses tag 0, and the strings use tags 1 to 7 in declaration order. readFrom
 * decodes the UserId through a static template shared by every instance and reads each string
 * without a fallback. writeTo emits only the non-null fields. The Parcelable methods reuse this
 * encoding as one byte array, and equals, hashCode and display cover all eight fields in the same
 * order.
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

public class VerifyLeafDataReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when reading tag 0. It is created on the first readFrom call
     * and then reused by all instances.
     */
    public static UserId cache_tId;
    /**
     * Starts null, unlike the string fields, so a default instance writes no tag 0.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sDevice = "";
    @Nullable
    public String sDeviceType = "";
    @Nullable
    public String sAppId = "";
    @Nullable
    public String sAppVersion = "";
    @Nullable
    public String sAppVersionCode = "";
    @Nullable
    public String sStartIts = "";
    @Nullable
    public String sEndIts = "";

    public VerifyLeafDataReq() {
    }

    /**
     * Assigns each argument directly; passing null for any of them leaves that tag out of the next
     * writeTo.
     */
    public VerifyLeafDataReq(UserId tId, String sDevice, String sDeviceType, String sAppId, String sAppVersion, String sAppVersionCode, String sStartIts, String sEndIts) {
        this.tId = tId;
        this.sDevice = sDevice;
        this.sDeviceType = sDeviceType;
        this.sAppId = sAppId;
        this.sAppVersion = sAppVersion;
        this.sAppVersionCode = sAppVersionCode;
        this.sStartIts = sStartIts;
        this.sEndIts = sEndIts;
    }

    /**
     * Decodes into a default instance. The byte array must be the next parcel item, as written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<VerifyLeafDataReq> CREATOR = new Parcelable.Creator<VerifyLeafDataReq>() {
        @Override
        public VerifyLeafDataReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VerifyLeafDataReq result = new VerifyLeafDataReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public VerifyLeafDataReq[] newArray(int size) {
            return new VerifyLeafDataReq[size];
        }
    };

    /**
     * Returns null instead of throwing if the superclass refuses the copy.
     */
    @Override
    public Object clone() {
        try {
            return (VerifyLeafDataReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VerifyLeafDataReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sDevice, "sDevice");
        jceDisplayer.display(this.sDeviceType, "sDeviceType");
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.sAppVersion, "sAppVersion");
        jceDisplayer.display(this.sAppVersionCode, "sAppVersionCode");
        jceDisplayer.display(this.sStartIts, "sStartIts");
        jceDisplayer.display(this.sEndIts, "sEndIts");
    }

    /**
     * Matches only objects whose runtime class is exactly this one. It then compares all eight
     * fields in tag order and stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyLeafDataReq.class != obj.getClass()) {
            return false;
        }
        VerifyLeafDataReq other = (VerifyLeafDataReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sDevice, other.sDevice) && JceUtil.equals(this.sDeviceType, other.sDeviceType) && JceUtil.equals(this.sAppId, other.sAppId) && JceUtil.equals(this.sAppVersion, other.sAppVersion) && JceUtil.equals(this.sAppVersionCode, other.sAppVersionCode) && JceUtil.equals(this.sStartIts, other.sStartIts) && JceUtil.equals(this.sEndIts, other.sEndIts);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VerifyLeafDataReq";
    }

    /**
     * Feeds the eight field hashes to Arrays.hashCode in equals order. The result starts at r = 1
     * and becomes r = 31*r + h for each hash h, so moving a value to another field usually changes
     * it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sDevice), JceUtil.hashCode(this.sDeviceType), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sAppVersion), JceUtil.hashCode(this.sAppVersionCode), JceUtil.hashCode(this.sStartIts), JceUtil.hashCode(this.sEndIts)});
    }

    /**
     * The template must exist before the tag 0 read that receives it. Unlike tId, the string reads
     * take no current value, so each string field is replaced by whatever the stream returns for
     * its tag, present or not.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sDevice = jceInputStream.readString(1, false);
        this.sDeviceType = jceInputStream.readString(2, false);
        this.sAppId = jceInputStream.readString(3, false);
        this.sAppVersion = jceInputStream.readString(4, false);
        this.sAppVersionCode = jceInputStream.readString(5, false);
        this.sStartIts = jceInputStream.readString(6, false);
        this.sEndIts = jceInputStream.readString(7, false);
    }

    /**
     * Writes in tag order 0 to 7 and skips each null field, so that tag is absent from the output.
     * Empty strings are still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        String sDevice = this.sDevice;
        if (sDevice != null) {
            jceOutputStream.write(sDevice, 1);
        }
        String sDeviceType = this.sDeviceType;
        if (sDeviceType != null) {
            jceOutputStream.write(sDeviceType, 2);
        }
        String sAppId = this.sAppId;
        if (sAppId != null) {
            jceOutputStream.write(sAppId, 3);
        }
        String sAppVersion = this.sAppVersion;
        if (sAppVersion != null) {
            jceOutputStream.write(sAppVersion, 4);
        }
        String sAppVersionCode = this.sAppVersionCode;
        if (sAppVersionCode != null) {
            jceOutputStream.write(sAppVersionCode, 5);
        }
        String sStartIts = this.sStartIts;
        if (sStartIts != null) {
            jceOutputStream.write(sStartIts, 6);
        }
        String sEndIts = this.sEndIts;
        if (sEndIts != null) {
            jceOutputStream.write(sEndIts, 7);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the bytes from writeTo become a single parcel byte array for CREATOR to
     * decode.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
