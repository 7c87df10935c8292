/*
 * Carries a notice made of a uid, a guid, an int iSendToMain value and a message, and converts it
 * to and from the tag-numbered JCE binary form. writeTo and readFrom map the four fields to tags 0
 * to 3 in declaration order. The Parcelable path reuses them: writeToParcel encodes the whole
 * struct into one byte array, and CREATOR wraps that array in a JceInputStream and decodes it into
 * a fresh instance. equals, hashCode and display all walk the same four fields.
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

public class DeviceLinkBreakNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeviceLinkBreakNotice> CREATOR = new Parcelable.Creator<DeviceLinkBreakNotice>() {
        @Override
        public DeviceLinkBreakNotice createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so the two sides must
            // stay in step; the field decoding itself is left to readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeviceLinkBreakNotice deviceLinkBreakNotice = new DeviceLinkBreakNotice();
            deviceLinkBreakNotice.readFrom(jceInputStream);
            return deviceLinkBreakNotice;
        }

        @Override
        public DeviceLinkBreakNotice[] newArray(int size) {
            return new DeviceLinkBreakNotice[size];
        }
    };
    public long lUid = 0;
    @Nullable
    public String sGuid = "";
    public int iSendToMain = 0;
    @Nullable
    public String sMessage = "";

    public String className() {
        return "HUYA.DeviceLinkBreakNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceLinkBreakNotice";
    }

    public DeviceLinkBreakNotice() {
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
        jceDisplayer.display(this.iSendToMain, "iSendToMain");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a
        // DeviceLinkBreakNotice even when the field values match.
        if (obj == null || DeviceLinkBreakNotice.class != obj.getClass()) {
            return false;
        }
        DeviceLinkBreakNotice deviceLinkBreakNotice = (DeviceLinkBreakNotice) obj;
        return JceUtil.equals(this.lUid, deviceLinkBreakNotice.lUid) && JceUtil.equals(this.sGuid, deviceLinkBreakNotice.sGuid) && JceUtil.equals(this.iSendToMain, deviceLinkBreakNotice.iSendToMain) && JceUtil.equals(this.sMessage, deviceLinkBreakNotice.sMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so two equal notices always produce
        // the same hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.iSendToMain), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 3 here must match the tags writeTo uses, and each read is marked not required,
        // which pairs with writeTo leaving out null strings.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.iSendToMain = jceInputStream.read(this.iSendToMain, 2, false);
        this.sMessage = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        // A null string is skipped rather than written, so a notice with sGuid and sMessage both
        // null encodes only tags 0 and 2.
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        jceOutputStream.write(this.iSendToMain, 2);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The struct travels through the parcel as one JCE byte array rather than field by field,
        // which is the shape createFromParcel reads back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, nulls included; a null string is later left out of the
     * encoding by writeTo.
     */
    public DeviceLinkBreakNotice(long lUid, String sGuid, int iSendToMain, String sMessage) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.iSendToMain = iSendToMain;
        this.sMessage = sMessage;
    }
}
