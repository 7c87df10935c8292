/*
 * Holds a failure notice of a uid, a guid, an error message and an int iSendToMain value, and
 * encodes it in the JCE tag-numbered format. The error message takes tag 2 and iSendToMain tag 3,
 * the reverse of the break notice's layout, so readFrom and writeTo must agree on this order.
 * Parceling goes through the same encoding: writeToParcel serializes with writeTo into one byte
 * array, and CREATOR decodes that array with readFrom into a new instance. equals, hashCode and
 * display cover the four fields in the same order.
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

public class DeviceLinkFailNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeviceLinkFailNotice> CREATOR = new Parcelable.Creator<DeviceLinkFailNotice>() {
        @Override
        public DeviceLinkFailNotice createFromParcel(Parcel parcel) {
            // Expects exactly the one byte array produced by writeToParcel; anything else written
            // to the parcel before it would shift what is read here.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeviceLinkFailNotice deviceLinkFailNotice = new DeviceLinkFailNotice();
            deviceLinkFailNotice.readFrom(jceInputStream);
            return deviceLinkFailNotice;
        }

        @Override
        public DeviceLinkFailNotice[] newArray(int size) {
            return new DeviceLinkFailNotice[size];
        }
    };
    public long lUid = 0;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sErrorMessage = "";
    public int iSendToMain = 0;

    public String className() {
        return "HUYA.DeviceLinkFailNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceLinkFailNotice";
    }

    public DeviceLinkFailNotice() {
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
        jceDisplayer.display(this.sErrorMessage, "sErrorMessage");
        jceDisplayer.display(this.iSendToMain, "iSendToMain");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses are never considered equal to this type.
        if (obj == null || DeviceLinkFailNotice.class != obj.getClass()) {
            return false;
        }
        DeviceLinkFailNotice deviceLinkFailNotice = (DeviceLinkFailNotice) obj;
        return JceUtil.equals(this.lUid, deviceLinkFailNotice.lUid) && JceUtil.equals(this.sGuid, deviceLinkFailNotice.sGuid) && JceUtil.equals(this.sErrorMessage, deviceLinkFailNotice.sErrorMessage) && JceUtil.equals(this.iSendToMain, deviceLinkFailNotice.iSendToMain);
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes in the same field order that equals checks, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sErrorMessage), JceUtil.hashCode(this.iSendToMain)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field is read by its tag number with required set to false; tag 2 is the error
        // message string and tag 3 is the int, matching writeTo.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sErrorMessage = jceInputStream.readString(2, false);
        this.iSendToMain = jceInputStream.read(this.iSendToMain, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        String errorMessage = this.sErrorMessage;
        // Null strings produce no tag at all, so a notice with only sErrorMessage null encodes
        // tags 0, 1 and 3.
        if (errorMessage != null) {
            jceOutputStream.write(errorMessage, 2);
        }
        jceOutputStream.write(this.iSendToMain, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh output stream is filled by writeTo and its bytes are written as a single array,
        // the form createFromParcel unpacks.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Argument order follows the tag order, with the error message before iSendToMain; values are
     * stored without checks.
     */
    public DeviceLinkFailNotice(long lUid, String sGuid, String sErrorMessage, int iSendToMain) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sErrorMessage = sErrorMessage;
        this.iSendToMain = iSendToMain;
    }
}
