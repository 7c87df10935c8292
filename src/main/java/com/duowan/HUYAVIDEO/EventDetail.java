/*
 * Describes one event with a name and three integer values: isFirstBlood, isFirstTower and poison.
 * The fields map to JCE tags 0 to 3 in declaration order, and writeTo, readFrom, equals, hashCode
 * and display all walk them in that same order. Android parceling delegates to the JCE encoding:
 * it writes that encoding as one byte array and decodes it into a new instance.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventDetail extends JceStruct implements Cloneable, Parcelable {
    public String name = "";
    /**
     * Stored as an int rather than a boolean and carried as is; the code places no limit on its
     * range, nor on the two ints after it.
     */
    public int isFirstBlood = 0;
    public int isFirstTower = 0;
    public int poison = 0;

    public EventDetail() {
    }

    public String className() {
        return "HUYAVIDEO.EventDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.EventDetail";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.isFirstBlood, "isFirstBlood");
        jceDisplayer.display(this.isFirstTower, "isFirstTower");
        jceDisplayer.display(this.poison, "poison");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventDetail.class != obj.getClass()) {
            return false;
        }
        EventDetail eventDetail = (EventDetail) obj;
        // All four fields must match. hashCode combines the same four fields, so equal records
        // produce equal hashes.
        return JceUtil.equals(this.name, eventDetail.name) && JceUtil.equals(this.isFirstBlood, eventDetail.isFirstBlood) && JceUtil.equals(this.isFirstTower, eventDetail.isFirstTower) && JceUtil.equals(this.poison, eventDetail.poison);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.name), JceUtil.hashCode(this.isFirstBlood), JceUtil.hashCode(this.isFirstTower), JceUtil.hashCode(this.poison)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reading tag 0 first matches writeTo. The int reads pass the current field as the
        // fallback for an absent tag.
        this.name = jceInputStream.readString(0, false);
        this.isFirstBlood = jceInputStream.read(this.isFirstBlood, 1, false);
        this.isFirstTower = jceInputStream.read(this.isFirstTower, 2, false);
        this.poison = jceInputStream.read(this.poison, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null name is left out of the stream entirely, while the three ints are always written;
        // for example, name null with poison 2 yields only tags 1, 2 and 3.
        String eventName = this.name;
        if (eventName != null) {
            jceOutputStream.write(eventName, 0);
        }
        jceOutputStream.write(this.isFirstBlood, 1);
        jceOutputStream.write(this.isFirstTower, 2);
        jceOutputStream.write(this.poison, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given name without a null check, so name can be null here, and writeTo then skips
     * it.
     */
    public EventDetail(String name, int isFirstBlood, int isFirstTower, int poison) {
        this.name = name;
        this.isFirstBlood = isFirstBlood;
        this.isFirstTower = isFirstTower;
        this.poison = poison;
    }

    public static final Creator<EventDetail> CREATOR = new Creator<EventDetail>() {
        @Override
        public EventDetail createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Always decodes into a new instance, never into one that already holds data.
            EventDetail eventDetail = new EventDetail();
            eventDetail.readFrom(jceInputStream);
            return eventDetail;
        }

        @Override
        public EventDetail[] newArray(int size) {
            return new EventDetail[size];
        }
    };
}
