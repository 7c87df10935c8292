/*
 * Holds one selectable setting value, an int id and a name, and converts it to and from the Jce
 * binary form at tags 0 and 1. Instances appear as the elements of ACGameIdInfoCardSettingGroup's
 * value list. The parcel methods wrap the same encoding in a byte array.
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

public class ACGameIdInfoCardSettingValue extends JceStruct implements Cloneable, Parcelable {

    public int iId;
    public String sName;

    /**
     * The name starts as an empty string, so a default value writes both tags.
     */
    public ACGameIdInfoCardSettingValue() {
        this.iId = 0;
        this.sName = "";
    }

    /**
     * Defaults are set first and then replaced. Passing null for sName means tag 1 is left out
     * when writing.
     */
    public ACGameIdInfoCardSettingValue(int iId, String sName) {
        this.iId = 0;
        this.sName = "";
        this.iId = iId;
        this.sName = sName;
    }

    public String className() {
        return "HUYA.ACGameIdInfoCardSettingValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGameIdInfoCardSettingValue";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iId's current value is the fallback for a missing tag 0, which is 0 on a fresh instance.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sName = jceInputStream.readString(1, false);
    }
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: iId 3 with sName null produces only tag 0.
        jceOutputStream.write(this.iId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
    }
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
    }
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means subclass instances never compare equal.
        if (obj == null || ACGameIdInfoCardSettingValue.class != obj.getClass()) {
            return false;
        }
        ACGameIdInfoCardSettingValue other = (ACGameIdInfoCardSettingValue) obj;
        return JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.sName, other.sName);
    }

    public int hashCode() {
        // Built from the same two fields that equals compares, so equal values hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGameIdInfoCardSettingValue> CREATOR = new Creator<ACGameIdInfoCardSettingValue>() {
        public ACGameIdInfoCardSettingValue createFromParcel(Parcel parcel) {
            // The array must be the one written by writeToParcel; it is decoded into a new default
            // value.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGameIdInfoCardSettingValue value = new ACGameIdInfoCardSettingValue();
            value.readFrom(jceInputStream);
            return value;
        }

        public ACGameIdInfoCardSettingValue[] newArray(int size) {
            return new ACGameIdInfoCardSettingValue[size];
        }
    };
}
