/*
 * Holds a single optional message string for a live-announcement setting response and moves it
 * between JCE binary form and Android parcels. writeTo and readFrom both use tag 0, so a value
 * written by one is read back by the other. The parcel path is built on the JCE path: the struct
 * is encoded to a byte array, and that array is decoded again on the other side.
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

public class LiveAnnouncementSettingRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public LiveAnnouncementSettingRsp() {
    }

    public LiveAnnouncementSettingRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Object.clone copies the field reference, and Strings are immutable, so the clone shares no
     * mutable state with this object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the exact classes must match, an instance of a subclass never equals an instance
        // of this class.
        if (obj == null || LiveAnnouncementSettingRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((LiveAnnouncementSettingRsp) obj).sMessage);
    }

    public String className() {
        return "HUYA.LiveAnnouncementSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAnnouncementSettingRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as not required, which matches writeTo leaving the field out when it is
        // null.
        this.sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // A null message writes no field at all, so the encoded struct can be empty.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds JCE bytes rather than the raw string, so any change to the field layout
        // in writeTo also changes the parcel format.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveAnnouncementSettingRsp> CREATOR = new Creator<LiveAnnouncementSettingRsp>() {
        public LiveAnnouncementSettingRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array that writeToParcel stored, using the same readFrom as normal
            // JCE decoding.
            jceInputStream.warp(parcel.createByteArray());
            LiveAnnouncementSettingRsp liveAnnouncementSettingRsp = new LiveAnnouncementSettingRsp();
            liveAnnouncementSettingRsp.readFrom(jceInputStream);
            return liveAnnouncementSettingRsp;
        }

        public LiveAnnouncementSettingRsp[] newArray(int size) {
            return new LiveAnnouncementSettingRsp[size];
        }
    };
}
