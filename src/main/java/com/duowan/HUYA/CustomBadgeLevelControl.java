/*
 * Holds three int effect levels written as JCE tags 0, 1 and 2. All three are primitives
 * defaulting to 0, so writeTo always emits every tag and readFrom reads them back in the same
 * order into the same fields. CustomBadgeIconBase uses this type for both its tControl and
 * tFloorControl fields and keeps static instances of it as decoding templates. Parceling passes
 * through the same JCE bytes.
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

public class CustomBadgeLevelControl extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeLevelControl> CREATOR = new Parcelable.Creator<CustomBadgeLevelControl>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeLevelControl createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            // Starts from a default instance with all levels at 0, and readFrom then overwrites
            // them from the array.
            CustomBadgeLevelControl control = new CustomBadgeLevelControl();
            control.readFrom(stream);
            return control;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeLevelControl[] newArray(int size) {
            return new CustomBadgeLevelControl[size];
        }
    };
    public int iEffectLevel = 0;
    public int iSFEffectLevel = 0;
    public int iYearSFEffectLevel = 0;

    public CustomBadgeLevelControl() {
    }

    /**
     * Argument order matches tag order: the first argument is tag 0, the second is tag 1 and the
     * third is tag 2.
     */
    public CustomBadgeLevelControl(int iEffectLevel, int iSFEffectLevel, int iYearSFEffectLevel) {
        this.iEffectLevel = iEffectLevel;
        this.iSFEffectLevel = iSFEffectLevel;
        this.iYearSFEffectLevel = iYearSFEffectLevel;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeLevelControl";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEffectLevel, "iEffectLevel");
        jceDisplayer.display(this.iSFEffectLevel, "iSFEffectLevel");
        jceDisplayer.display(this.iYearSFEffectLevel, "iYearSFEffectLevel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBadgeLevelControl.class != obj.getClass()) {
            return false;
        }
        CustomBadgeLevelControl customBadgeLevelControl = (CustomBadgeLevelControl) obj;
        // Equal only when all three levels match.
        if (JceUtil.equals(this.iEffectLevel, customBadgeLevelControl.iEffectLevel) && JceUtil.equals(this.iSFEffectLevel, customBadgeLevelControl.iSFEffectLevel) && JceUtil.equals(this.iYearSFEffectLevel, customBadgeLevelControl.iYearSFEffectLevel)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeLevelControl";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is order sensitive, so swapping two levels, as in (1, 2, 0) versus (2,
        // 1, 0), generally gives a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEffectLevel), JceUtil.hashCode(this.iSFEffectLevel), JceUtil.hashCode(this.iYearSFEffectLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read receives the field's current value and returns the decoded tag. The false flag
        // marks the tag as not required.
        this.iEffectLevel = jceInputStream.read(this.iEffectLevel, 0, false);
        this.iSFEffectLevel = jceInputStream.read(this.iSFEffectLevel, 1, false);
        this.iYearSFEffectLevel = jceInputStream.read(this.iYearSFEffectLevel, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must stay in step with readFrom. Changing only one side would load a
        // level into the wrong field.
        jceOutputStream.write(this.iEffectLevel, 0);
        jceOutputStream.write(this.iSFEffectLevel, 1);
        jceOutputStream.write(this.iYearSFEffectLevel, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
