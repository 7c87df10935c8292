/*
 * Carries the five ints iPunishStatus, iPunishLevel, iPunishBgnTime, iPunishEndTime and
 * iPunishCount under JCE tags 0 to 4, each with a public getter and setter. The constructors and
 * readFrom assign every field through its setter, so the setters see both constructed and decoded
 * values. writeTo emits all five tags unconditionally because none can be null. writeToParcel
 * wraps that encoding in a byte array, and CREATOR reverses it through readFrom. equals, hashCode
 * and display all walk the fields in the same tag order.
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

public class SecOrderPunishStatus extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the byte array written by writeToParcel and decodes it into a new instance with
     * readFrom.
     */
    public static final Creator<SecOrderPunishStatus> CREATOR = new Creator<SecOrderPunishStatus>() {

        @Override // android.os.Parcelable.Creator
        public SecOrderPunishStatus createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SecOrderPunishStatus secOrderPunishStatus = new SecOrderPunishStatus();
            secOrderPunishStatus.readFrom(jceInputStream);
            return secOrderPunishStatus;
        }

        @Override // android.os.Parcelable.Creator
        public SecOrderPunishStatus[] newArray(int size) {
            return new SecOrderPunishStatus[size];
        }
    };
    /**
     * Nothing relates iPunishBgnTime to iPunishEndTime. An end before the begin, or a negative
     * iPunishCount, is stored and encoded as given.
     */
    public int iPunishBgnTime;
    public int iPunishCount;
    public int iPunishEndTime;
    public int iPunishLevel;
    public int iPunishStatus;

    /**
     * The direct zero assignments come first, so the setter calls that follow pass in defined
     * values. In the end every field is zero.
     */
    public SecOrderPunishStatus() {
        this.iPunishStatus = 0;
        this.iPunishLevel = 0;
        this.iPunishBgnTime = 0;
        this.iPunishEndTime = 0;
        this.iPunishCount = 0;
        setIPunishStatus(0);
        setIPunishLevel(this.iPunishLevel);
        setIPunishBgnTime(this.iPunishBgnTime);
        setIPunishEndTime(this.iPunishEndTime);
        setIPunishCount(this.iPunishCount);
    }

    /**
     * The zero assignments are overwritten by the setters, so the five arguments alone decide the
     * state.
     */
    public SecOrderPunishStatus(int punishStatus, int punishLevel, int punishBgnTime, int punishEndTime, int punishCount) {
        this.iPunishStatus = 0;
        this.iPunishLevel = 0;
        this.iPunishBgnTime = 0;
        this.iPunishEndTime = 0;
        this.iPunishCount = 0;
        setIPunishStatus(punishStatus);
        setIPunishLevel(punishLevel);
        setIPunishBgnTime(punishBgnTime);
        setIPunishEndTime(punishEndTime);
        setIPunishCount(punishCount);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SecOrderPunishStatus";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPunishStatus, "iPunishStatus");
        jceDisplayer.display(this.iPunishLevel, "iPunishLevel");
        jceDisplayer.display(this.iPunishBgnTime, "iPunishBgnTime");
        jceDisplayer.display(this.iPunishEndTime, "iPunishEndTime");
        jceDisplayer.display(this.iPunishCount, "iPunishCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class matches, so a subclass instance never equals this class.
        if (obj == null || SecOrderPunishStatus.class != obj.getClass()) {
            return false;
        }
        SecOrderPunishStatus secOrderPunishStatus = (SecOrderPunishStatus) obj;
        if (JceUtil.equals(this.iPunishStatus, secOrderPunishStatus.iPunishStatus) && JceUtil.equals(this.iPunishLevel, secOrderPunishStatus.iPunishLevel) && JceUtil.equals(this.iPunishBgnTime, secOrderPunishStatus.iPunishBgnTime) && JceUtil.equals(this.iPunishEndTime, secOrderPunishStatus.iPunishEndTime) && JceUtil.equals(this.iPunishCount, secOrderPunishStatus.iPunishCount)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SecOrderPunishStatus";
    }

    public int getIPunishBgnTime() {
        return this.iPunishBgnTime;
    }

    public int getIPunishCount() {
        return this.iPunishCount;
    }

    public int getIPunishEndTime() {
        return this.iPunishEndTime;
    }

    public int getIPunishLevel() {
        return this.iPunishLevel;
    }

    public int getIPunishStatus() {
        return this.iPunishStatus;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in tag order, which keeps the two
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPunishStatus), JceUtil.hashCode(this.iPunishLevel), JceUtil.hashCode(this.iPunishBgnTime), JceUtil.hashCode(this.iPunishEndTime), JceUtil.hashCode(this.iPunishCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each optional tag is read with the field's current value as the default. The result
        // always goes through the matching setter.
        setIPunishStatus(jceInputStream.read(this.iPunishStatus, 0, false));
        setIPunishLevel(jceInputStream.read(this.iPunishLevel, 1, false));
        setIPunishBgnTime(jceInputStream.read(this.iPunishBgnTime, 2, false));
        setIPunishEndTime(jceInputStream.read(this.iPunishEndTime, 3, false));
        setIPunishCount(jceInputStream.read(this.iPunishCount, 4, false));
    }

    /**
     * The setters are plain assignments with no validation or side effects.
     */
    public void setIPunishBgnTime(int iPunishBgnTime) {
        this.iPunishBgnTime = iPunishBgnTime;
    }

    public void setIPunishCount(int iPunishCount) {
        this.iPunishCount = iPunishCount;
    }

    public void setIPunishEndTime(int iPunishEndTime) {
        this.iPunishEndTime = iPunishEndTime;
    }

    public void setIPunishLevel(int iPunishLevel) {
        this.iPunishLevel = iPunishLevel;
    }

    public void setIPunishStatus(int iPunishStatus) {
        this.iPunishStatus = iPunishStatus;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // All five ints are written, even when zero. The tag numbers must stay aligned with
        // readFrom, or values would land in the wrong fields.
        jceOutputStream.write(this.iPunishStatus, 0);
        jceOutputStream.write(this.iPunishLevel, 1);
        jceOutputStream.write(this.iPunishBgnTime, 2);
        jceOutputStream.write(this.iPunishEndTime, 3);
        jceOutputStream.write(this.iPunishCount, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel payload is the JCE encoding stored as one byte array. createFromParcel
        // expects exactly this layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
