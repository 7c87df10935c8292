/*
 * Holds a caster registration notice with a uid, a guid, an sUa string and a message, and converts
 * it to and from the JCE tag-numbered format using tags 0 to 3. Encoding and decoding live in
 * writeTo and readFrom, and the Parcelable support reuses them by passing a single encoded byte
 * array through the parcel. Three of the four fields are nullable strings, and writeTo omits
 * whichever are null, so the encoded form can be as small as tag 0 alone. equals, hashCode and
 * display cover the same four fields.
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

public class DeviceRegisterCasterNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeviceRegisterCasterNotice> CREATOR = new Parcelable.Creator<DeviceRegisterCasterNotice>() {
        @Override
        public DeviceRegisterCasterNotice createFromParcel(Parcel parcel) {
            // Unpacks the one byte array that writeToParcel stored and decodes it through readFrom
            // into a new notice.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeviceRegisterCasterNotice deviceRegisterCasterNotice = new DeviceRegisterCasterNotice();
            deviceRegisterCasterNotice.readFrom(jceInputStream);
            return deviceRegisterCasterNotice;
        }

        @Override
        public DeviceRegisterCasterNotice[] newArray(int size) {
            return new DeviceRegisterCasterNotice[size];
        }
    };
    public long lUid = 0;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sUa = "";
    @Nullable
    public String sMessage = "";

    public String className() {
        return "HUYA.DeviceRegisterCasterNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceRegisterCasterNotice";
    }

    public DeviceRegisterCasterNotice() {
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
        jceDisplayer.display(this.sUa, "sUa");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances from ever being equal to this type.
        if (obj == null || DeviceRegisterCasterNotice.class != obj.getClass()) {
            return false;
        }
        DeviceRegisterCasterNotice deviceRegisterCasterNotice = (DeviceRegisterCasterNotice) obj;
        return JceUtil.equals(this.lUid, deviceRegisterCasterNotice.lUid) && JceUtil.equals(this.sGuid, deviceRegisterCasterNotice.sGuid) && JceUtil.equals(this.sUa, deviceRegisterCasterNotice.sUa) && JceUtil.equals(this.sMessage, deviceRegisterCasterNotice.sMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, in the same order, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sUa), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 3 in field order without requiring any of them; the numbers must match
        // those written in writeTo.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sUa = jceInputStream.readString(2, false);
        this.sMessage = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        // Each string is guarded separately, so for example a null sUa alone leaves out only tag 2
        // while tags 0, 1 and 3 are still written.
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        String ua = this.sUa;
        if (ua != null) {
            jceOutputStream.write(ua, 2);
        }
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is encoded with writeTo and placed in the parcel as one byte array rather
        // than as separate fields.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns all four values as given, with no checks; null strings are later skipped by writeTo.
     */
    public DeviceRegisterCasterNotice(long lUid, String sGuid, String sUa, String sMessage) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sUa = sUa;
        this.sMessage = sMessage;
    }
}
