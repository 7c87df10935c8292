/*
 * Defines a schedule record that is serialized with JCE tags 0 through 8 and carried across
 * Android parcels. writeTo and readFrom must use the same tag for each field; the parcel path
 * wraps that JCE encoding in one byte array, so writeToParcel and CREATOR stay consistent as long
 * as writeTo and readFrom do. equals, hashCode and display all visit the nine fields in the same
 * tag order. The fields are public and mutable, so callers can change them between serializations.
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

public class LiveScheduleSetting extends JceStruct implements Cloneable, Parcelable {
    public int iEnabled;
    public int iMonthdayBit;
    public int iScheduleType;
    public int iWeekdayBit;
    public long lEndTime;
    public long lModifyTime;
    public long lNextLiveDay;
    public long lStartTime;
    /**
     * May be null: writeTo then leaves out tag 7 entirely rather than writing an empty string.
     */
    @Nullable
    public String sDescription;

    /**
     * These zero and empty-string values matter beyond construction: readFrom passes each numeric
     * field's current value as the fallback for a missing tag, so a fresh instance read from a
     * sparse stream keeps these zeros.
     */
    public LiveScheduleSetting() {
        this.iEnabled = 0;
        this.iScheduleType = 0;
        this.lNextLiveDay = 0;
        this.iWeekdayBit = 0;
        this.iMonthdayBit = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.sDescription = "";
        this.lModifyTime = 0;
    }

    /**
     * The defaults are assigned first and then overwritten, so only the arguments survive;
     * sDescription is stored as given, including null.
     */
    public LiveScheduleSetting(int iEnabled, int iScheduleType, long lNextLiveDay, int iWeekdayBit, int iMonthdayBit, long lStartTime, long lEndTime, String sDescription, long lModifyTime) {
        this.iEnabled = 0;
        this.iScheduleType = 0;
        this.lNextLiveDay = 0;
        this.iWeekdayBit = 0;
        this.iMonthdayBit = 0;
        this.lStartTime = 0;
        this.lEndTime = 0;
        this.sDescription = "";
        this.lModifyTime = 0;
        this.iEnabled = iEnabled;
        this.iScheduleType = iScheduleType;
        this.lNextLiveDay = lNextLiveDay;
        this.iWeekdayBit = iWeekdayBit;
        this.iMonthdayBit = iMonthdayBit;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.sDescription = sDescription;
        this.lModifyTime = lModifyTime;
    }

    public String className() {
        return "HUYA.LiveScheduleSetting";
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order, for
     * debugging output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEnabled, "iEnabled");
        jceDisplayer.display(this.iScheduleType, "iScheduleType");
        jceDisplayer.display(this.lNextLiveDay, "lNextLiveDay");
        jceDisplayer.display(this.iWeekdayBit, "iWeekdayBit");
        jceDisplayer.display(this.iMonthdayBit, "iMonthdayBit");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.sDescription, "sDescription");
        jceDisplayer.display(this.lModifyTime, "lModifyTime");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a
     * LiveScheduleSetting even with identical fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveScheduleSetting.class != obj.getClass()) {
            return false;
        }
        LiveScheduleSetting liveScheduleSetting = (LiveScheduleSetting) obj;
        // Compares all nine fields; sDescription goes through JceUtil.equals, the same helper the
        // other fields use.
        if (JceUtil.equals(this.iEnabled, liveScheduleSetting.iEnabled) && JceUtil.equals(this.iScheduleType, liveScheduleSetting.iScheduleType) && JceUtil.equals(this.lNextLiveDay, liveScheduleSetting.lNextLiveDay) && JceUtil.equals(this.iWeekdayBit, liveScheduleSetting.iWeekdayBit) && JceUtil.equals(this.iMonthdayBit, liveScheduleSetting.iMonthdayBit) && JceUtil.equals(this.lStartTime, liveScheduleSetting.lStartTime) && JceUtil.equals(this.lEndTime, liveScheduleSetting.lEndTime) && JceUtil.equals(this.sDescription, liveScheduleSetting.sDescription) && JceUtil.equals(this.lModifyTime, liveScheduleSetting.lModifyTime)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveScheduleSetting";
    }

    /**
     * Hashes the same nine fields that equals compares, in the same order, so equal objects get
     * equal hashes; Arrays.hashCode folds them as 31 * result + element, starting from 1.
     */
    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.iEnabled), JceUtil.hashCode(this.iScheduleType), JceUtil.hashCode(this.lNextLiveDay), JceUtil.hashCode(this.iWeekdayBit), JceUtil.hashCode(this.iMonthdayBit), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.lModifyTime)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Each tag is optional, so a missing tag leaves the field at the value passed in; for example,
     * a stream holding only tag 0 = 1 yields iEnabled 1 with every other numeric field unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iEnabled = jceInputStream.read(this.iEnabled, 0, false);
        this.iScheduleType = jceInputStream.read(this.iScheduleType, 1, false);
        this.lNextLiveDay = jceInputStream.read(this.lNextLiveDay, 2, false);
        this.iWeekdayBit = jceInputStream.read(this.iWeekdayBit, 3, false);
        this.iMonthdayBit = jceInputStream.read(this.iMonthdayBit, 4, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 5, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 6, false);
        // Unlike the numeric reads, no current value is passed, so the empty string set by the
        // constructor is not kept as the fallback; the result of readString is always assigned.
        this.sDescription = jceInputStream.readString(7, false);
        this.lModifyTime = jceInputStream.read(this.lModifyTime, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEnabled, 0);
        jceOutputStream.write(this.iScheduleType, 1);
        jceOutputStream.write(this.lNextLiveDay, 2);
        jceOutputStream.write(this.iWeekdayBit, 3);
        jceOutputStream.write(this.iMonthdayBit, 4);
        jceOutputStream.write(this.lStartTime, 5);
        jceOutputStream.write(this.lEndTime, 6);
        String description = this.sDescription;
        if (description != null) {
            jceOutputStream.write(description, 7);
        }
        jceOutputStream.write(this.lModifyTime, 8);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the object travels as one JCE byte array, which
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveScheduleSetting> CREATOR = new Creator<LiveScheduleSetting>() {
        // Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and fills
        // a default-constructed instance, so any tag missing from the bytes keeps its constructor
        // default.
        public LiveScheduleSetting createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveScheduleSetting liveScheduleSetting = new LiveScheduleSetting();
            liveScheduleSetting.readFrom(jceInputStream);
            return liveScheduleSetting;
        }

        public LiveScheduleSetting[] newArray(int size) {
            return new LiveScheduleSetting[size];
        }
    };

    /**
     * Copies the fields shallowly through Object.clone and returns null instead of throwing if
     * super.clone fails.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
