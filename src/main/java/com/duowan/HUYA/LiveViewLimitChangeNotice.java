/*
 * Carries a single millisecond delay value as a JCE struct with one field at tag 0, and lets
 * Android pass it between components as a Parcelable. Parceling goes through the JCE encoding.
 * writeToParcel calls writeTo and stores the resulting bytes as one byte array. CREATOR reads that
 * array back, wraps it in a JceInputStream and calls readFrom on a fresh instance, so both
 * directions depend on readFrom and writeTo using the same tag.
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

public class LiveViewLimitChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveViewLimitChangeNotice> CREATOR = new Parcelable.Creator<LiveViewLimitChangeNotice>() {
        @Override
        public LiveViewLimitChangeNotice createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveViewLimitChangeNotice liveViewLimitChangeNotice = new LiveViewLimitChangeNotice();
            liveViewLimitChangeNotice.readFrom(jceInputStream);
            return liveViewLimitChangeNotice;
        }

        @Override
        public LiveViewLimitChangeNotice[] newArray(int size) {
            return new LiveViewLimitChangeNotice[size];
        }
    };
    /**
     * Defaults to 3000. readFrom passes the current value as the fallback for tag 0, so a message
     * without that tag decodes to 3000 when read into a new instance.
     */
    public long lRandomDelayTimeMs = 3000;

    public LiveViewLimitChangeNotice() {
    }

    public LiveViewLimitChangeNotice(long lRandomDelayTimeMs) {
        this.lRandomDelayTimeMs = lRandomDelayTimeMs;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (LiveViewLimitChangeNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LiveViewLimitChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveViewLimitChangeNotice";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRandomDelayTimeMs, "lRandomDelayTimeMs");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal, even with the same
        // delay.
        if (obj == null || LiveViewLimitChangeNotice.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lRandomDelayTimeMs, ((LiveViewLimitChangeNotice) obj).lRandomDelayTimeMs);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Wraps the single field hash in an array, so the result follows the same Arrays.hashCode
        // scheme as the multi-field structs; it agrees with equals, which compares only this
        // field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRandomDelayTimeMs)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional (false), so a message that lacks it is accepted and the field
        // keeps its prior value.
        this.lRandomDelayTimeMs = jceInputStream.read(this.lRandomDelayTimeMs, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRandomDelayTimeMs, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
