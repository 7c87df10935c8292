/*
 * Holds the smallest notice in this group, just a uid and a guid, and moves it through the JCE
 * encoding as tags 0 and 1. writeToParcel and CREATOR reuse writeTo and readFrom by passing one
 * encoded byte array through the parcel. equals and hashCode both depend on the same two fields.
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

public class DevicePushSuccessNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DevicePushSuccessNotice> CREATOR = new Parcelable.Creator<DevicePushSuccessNotice>() {
        @Override
        public DevicePushSuccessNotice createFromParcel(Parcel parcel) {
            // The array read here is the whole JCE encoding that writeToParcel produced, so
            // decoding is left entirely to readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DevicePushSuccessNotice devicePushSuccessNotice = new DevicePushSuccessNotice();
            devicePushSuccessNotice.readFrom(jceInputStream);
            return devicePushSuccessNotice;
        }

        @Override
        public DevicePushSuccessNotice[] newArray(int size) {
            return new DevicePushSuccessNotice[size];
        }
    };
    public long lUid = 0;
    @Nullable
    public String sGuid = "";

    public String className() {
        return "HUYA.DevicePushSuccessNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DevicePushSuccessNotice";
    }

    public DevicePushSuccessNotice() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGuid, "sGuid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal, not a subclass.
        if (obj == null || DevicePushSuccessNotice.class != obj.getClass()) {
            return false;
        }
        DevicePushSuccessNotice devicePushSuccessNotice = (DevicePushSuccessNotice) obj;
        return JceUtil.equals(this.lUid, devicePushSuccessNotice.lUid) && JceUtil.equals(this.sGuid, devicePushSuccessNotice.sGuid);
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is the uid and tag 1 the guid, matching writeTo; neither read is required.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        // A null guid is skipped, so such a notice encodes only tag 0.
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a new stream and writes its bytes as one array, the form createFromParcel
        // reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns both values directly; a null guid is accepted and simply omitted when encoded.
     */
    public DevicePushSuccessNotice(long lUid, String sGuid) {
        this.lUid = lUid;
        this.sGuid = sGuid;
    }
}
