/*
 * Pairs a string id with an int lastTime and encodes them in the JCE tagged format, id under tag 0
 * and lastTime under tag 1. The Parcelable methods carry that same encoding as a byte array, and
 * equals, hashCode and display use both fields.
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

public class AdStatus extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String id = "";
    public int lastTime = 0;

    public AdStatus() {
    }

    public AdStatus(String id, int lastTime) {
        this.id = id;
        this.lastTime = lastTime;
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
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.lastTime, "lastTime");
    }

    /**
     * Classes must match exactly; then id and lastTime are compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdStatus.class != obj.getClass()) {
            return false;
        }
        AdStatus adStatus = (AdStatus) obj;
        return JceUtil.equals(this.id, adStatus.id) && JceUtil.equals(this.lastTime, adStatus.lastTime);
    }

    public int hashCode() {
        // With per-field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, which is 961 + 31*a +
        // b. For example, a=1 and b=2 gives 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.lastTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.lastTime = jceInputStream.read(this.lastTime, 1, false);
    }

    /**
     * A null id leaves tag 0 out of the stream; lastTime is always written under tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        jceOutputStream.write(this.lastTime, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * createFromParcel decodes the byte array written by writeToParcel into a new AdStatus through
     * readFrom.
     */
    public static final Parcelable.Creator<AdStatus> CREATOR = new Parcelable.Creator<AdStatus>() {

        @Override // android.os.Parcelable.Creator
        public AdStatus createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AdStatus adStatus = new AdStatus();
            adStatus.readFrom(jceInputStream);
            return adStatus;
        }

        @Override // android.os.Parcelable.Creator
        public AdStatus[] newArray(int size) {
            return new AdStatus[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AdStatus";
    }

    public String className() {
        return "HUYA.AdStatus";
    }
}
