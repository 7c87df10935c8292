/*
 * Builds a request from a user identity, device information and a business id, encoded under JCE
 * tags 0 to 2, with no password field. writeTo skips null fields. readFrom decodes the same tags,
 * using lazily created static templates for the two nested structs. The Parcelable path sends and
 * receives exactly the bytes that writeTo produces, and equals and hashCode cover all three
 * fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloseYouthModeWithoutPasswordV2Req extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance. readFrom creates it on first use and passes it to
     * the stream to decode tag 0; cache_tDevice serves tag 1 in the same way.
     */
    public static UserId cache_tId;
    public static YouthModeDeviceInfo cache_tDevice;
    public UserId tId = null;
    public YouthModeDeviceInfo tDevice = null;
    /**
     * Encoded under tag 2 here, so a decoder that expects a different layout for tag 2 would read
     * it wrongly.
     */
    public String sBizId = "";

    public CloseYouthModeWithoutPasswordV2Req() {
    }

    /**
     * Arguments are stored as given, nulls included. writeTo then omits any null ones.
     */
    public CloseYouthModeWithoutPasswordV2Req(UserId userId, YouthModeDeviceInfo youthModeDeviceInfo, String sBizId) {
        this.tId = userId;
        this.tDevice = youthModeDeviceInfo;
        this.sBizId = sBizId;
    }

    public String className() {
        return "HUYA.CloseYouthModeWithoutPasswordV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Req";
    }

    public Object clone() {
        try {
            return (CloseYouthModeWithoutPasswordV2Req) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Each null field is left out. For example, if tId is null and the other two are set, the
     * output contains only tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        YouthModeDeviceInfo youthModeDeviceInfo = this.tDevice;
        if (youthModeDeviceInfo != null) {
            jceOutputStream.write((JceStruct) youthModeDeviceInfo, 1);
        }
        String bizId = this.sBizId;
        if (bizId != null) {
            jceOutputStream.write(bizId, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tDevice, "tDevice");
        jceDisplayer.display(this.sBizId, "sBizId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (obj == null || CloseYouthModeWithoutPasswordV2Req.class != obj.getClass()) {
            return false;
        }
        CloseYouthModeWithoutPasswordV2Req closeYouthModeWithoutPasswordV2Req = (CloseYouthModeWithoutPasswordV2Req) obj;
        // The three fields are compared in tag order, and any single difference returns false.
        if (!JceUtil.equals(this.tId, closeYouthModeWithoutPasswordV2Req.tId) || !JceUtil.equals(this.tDevice, closeYouthModeWithoutPasswordV2Req.tDevice) || !JceUtil.equals(this.sBizId, closeYouthModeWithoutPasswordV2Req.sBizId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three field hashes from the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.tDevice), JceUtil.hashCode((Object) this.sBizId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only on the first decode and reused for every later one on any
        // instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 as not required. The field receives the object that read
        // returns.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        if (cache_tDevice == null) {
            cache_tDevice = new YouthModeDeviceInfo();
        }
        this.tDevice = (YouthModeDeviceInfo) jceInputStream.read((JceStruct) cache_tDevice, 1, false);
        // Tag 2 is read as a string, matching the tag writeTo uses for sBizId.
        this.sBizId = jceInputStream.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries one byte array holding the JCE encoding, and the flags argument is
        // not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloseYouthModeWithoutPasswordV2Req> CREATOR = new Creator<CloseYouthModeWithoutPasswordV2Req>() {
        public CloseYouthModeWithoutPasswordV2Req[] newArray(int size) {
            return new CloseYouthModeWithoutPasswordV2Req[size];
        }

        public CloseYouthModeWithoutPasswordV2Req createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starts from null nested fields and an empty sBizId, and readFrom then replaces them
            // with the decoded values.
            CloseYouthModeWithoutPasswordV2Req closeYouthModeWithoutPasswordV2Req = new CloseYouthModeWithoutPasswordV2Req();
            closeYouthModeWithoutPasswordV2Req.readFrom(jceInputStream);
            return closeYouthModeWithoutPasswordV2Req;
        }
    };
}
