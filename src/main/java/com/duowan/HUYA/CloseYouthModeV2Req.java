/*
 * Builds a request from a user identity, device information, a password and a business id, encoded
 * under JCE tags 0 to 3. writeTo emits only the fields that are not null. readFrom decodes the
 * same tags, using static template objects for the two nested structs. The Parcelable methods
 * route through these two methods, so a parcel holds exactly the encoded bytes, and equals and
 * hashCode cover all four fields together.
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

public class CloseYouthModeV2Req extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance. readFrom creates it on first use and passes it to
     * the stream as the type that tag 0 is decoded into; the static field below does the same for
     * tag 1.
     */
    public static UserId cache_tId;
    public static YouthModeDeviceInfo cache_tDevice;
    public UserId tId = null;
    public YouthModeDeviceInfo tDevice = null;
    /**
     * display includes this value in its output like every other field.
     */
    public String sPassword = "";
    public String sBizId = "";

    public CloseYouthModeV2Req() {
    }

    public CloseYouthModeV2Req(UserId userId, YouthModeDeviceInfo youthModeDeviceInfo, String sPassword, String sBizId) {
        this.tId = userId;
        this.tDevice = youthModeDeviceInfo;
        this.sPassword = sPassword;
        this.sBizId = sBizId;
    }

    public String className() {
        return "HUYA.CloseYouthModeV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseYouthModeV2Req";
    }

    public Object clone() {
        try {
            return (CloseYouthModeV2Req) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A null field is left out entirely, so the encoded bytes hold only the tags that had values.
     * For example, if only sBizId is set, the output contains only tag 3.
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
        String password = this.sPassword;
        if (password != null) {
            jceOutputStream.write(password, 2);
        }
        String bizId = this.sBizId;
        if (bizId != null) {
            jceOutputStream.write(bizId, 3);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tDevice, "tDevice");
        jceDisplayer.display(this.sPassword, "sPassword");
        jceDisplayer.display(this.sBizId, "sBizId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloseYouthModeV2Req.class != obj.getClass()) {
            return false;
        }
        CloseYouthModeV2Req closeYouthModeV2Req = (CloseYouthModeV2Req) obj;
        // Fields are compared one by one in tag order, and any single difference makes the two
        // requests unequal.
        if (!JceUtil.equals(this.tId, closeYouthModeV2Req.tId) || !JceUtil.equals(this.tDevice, closeYouthModeV2Req.tDevice) || !JceUtil.equals(this.sPassword, closeYouthModeV2Req.sPassword) || !JceUtil.equals(this.sBizId, closeYouthModeV2Req.sBizId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The four field hashes are combined in tag order from the same fields that equals
        // compares, so equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.tDevice), JceUtil.hashCode((Object) this.sPassword), JceUtil.hashCode((Object) this.sBizId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only on the first decode and is reused by every later call on any
        // instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 as not required. What gets stored is the object that read
        // returns, not the template.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        if (cache_tDevice == null) {
            cache_tDevice = new YouthModeDeviceInfo();
        }
        this.tDevice = (YouthModeDeviceInfo) jceInputStream.read((JceStruct) cache_tDevice, 1, false);
        // Tags 2 and 3 are read as strings, using the same tags that writeTo used.
        this.sPassword = jceInputStream.readString(2, false);
        this.sBizId = jceInputStream.readString(3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reusing writeTo means the parcel carries the same bytes as any other JCE transport of this
     * request.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloseYouthModeV2Req> CREATOR = new Creator<CloseYouthModeV2Req>() {
        public CloseYouthModeV2Req[] newArray(int size) {
            return new CloseYouthModeV2Req[size];
        }

        public CloseYouthModeV2Req createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The empty constructor leaves both nested fields null until readFrom fills them.
            // Decoding here can also create the static templates on first use.
            CloseYouthModeV2Req closeYouthModeV2Req = new CloseYouthModeV2Req();
            closeYouthModeV2Req.readFrom(jceInputStream);
            return closeYouthModeV2Req;
        }
    };
}
