/*
 * Carries three optional text fields, sMessage, sSchedule and sDescription, as a JCE response
 * struct that can also be sent in an Android Parcel. writeTo and readFrom map them in order to
 * tags 0, 1 and 2. equals and hashCode use the same three fields. The Parcel methods wrap the JCE
 * bytes in a single byte array.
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

public class SetPresenterLiveScheduleRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * All three strings start empty but are nullable; a null one is dropped from the encoding
     * rather than written.
     */
    @Nullable
    public String sDescription = "";
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sSchedule = "";

    public SetPresenterLiveScheduleRsp() {
    }

    public SetPresenterLiveScheduleRsp(String sMessage, String sSchedule, String sDescription) {
        this.sMessage = sMessage;
        this.sSchedule = sSchedule;
        this.sDescription = sDescription;
    }

    /**
     * A shallow copy through Object.clone is enough here because all three fields hold immutable
     * strings; a refused clone yields null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPresenterLiveScheduleRsp";
    }

    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sSchedule, "sSchedule");
        jceDisplayer.display(this.sDescription, "sDescription");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetPresenterLiveScheduleRsp.class != o.getClass()) {
            return false;
        }
        SetPresenterLiveScheduleRsp tmp = (SetPresenterLiveScheduleRsp) o;
        // Each string is compared through JceUtil.equals, and any single mismatch makes the
        // objects unequal.
        if (!JceUtil.equals(this.sMessage, tmp.sMessage) || !JceUtil.equals(this.sSchedule, tmp.sSchedule) || !JceUtil.equals(this.sDescription, tmp.sDescription)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.sSchedule)), Integer.valueOf(JceUtil.hashCode(this.sDescription))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The tags have to match writeTo: 0 for sMessage, 1 for sSchedule and 2 for sDescription;
        // false marks each one as optional.
        this.sMessage = jceInputStream.readString(0, false);
        this.sSchedule = jceInputStream.readString(1, false);
        this.sDescription = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, with sSchedule set to null and the other two non-empty, only tags 0 and 2
        // are written, and readFrom on those bytes finds nothing under tag 1.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        String sSchedule = this.sSchedule;
        if (sSchedule != null) {
            jceOutputStream.write(sSchedule, 1);
        }
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceOutputStream.write(sDescription, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPresenterLiveScheduleRsp> CREATOR = new Creator<SetPresenterLiveScheduleRsp>() {
        public SetPresenterLiveScheduleRsp[] newArray(int size) {
            return new SetPresenterLiveScheduleRsp[size];
        }

        // Reverses writeToParcel: it takes the byte array back out of the Parcel and decodes it
        // into a fresh instance.
        public SetPresenterLiveScheduleRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPresenterLiveScheduleRsp result = new SetPresenterLiveScheduleRsp();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPresenterLiveScheduleRsp";
    }
}
