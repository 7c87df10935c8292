/*
 * Pairs two long values, index and id, as a JCE record that is also an Android Parcelable. Both
 * fields are primitives, so writeTo emits tags 0 and 1 every time, and readFrom reads them back in
 * the same order. The Parcel methods wrap that JCE encoding in a single byte array.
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

public class EquipmentInfo extends JceStruct implements Cloneable, Parcelable {
    public long index = 0;
    public long id = 0;

    public EquipmentInfo() {
    }

    public String className() {
        return "HUYAVIDEO.EquipmentInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.EquipmentInfo";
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
        jceDisplayer.display(this.index, "index");
        jceDisplayer.display(this.id, "id");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EquipmentInfo.class != obj.getClass()) {
            return false;
        }
        EquipmentInfo equipmentInfo = (EquipmentInfo) obj;
        return JceUtil.equals(this.index, equipmentInfo.index) && JceUtil.equals(this.id, equipmentInfo.id);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.index), JceUtil.hashCode(this.id)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are optional on read, and the current field value is passed as the fallback for a
        // missing tag, which is 0 for a new instance.
        this.index = jceInputStream.read(this.index, 0, false);
        this.id = jceInputStream.read(this.id, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed; with index 3 and id 42, the output holds exactly tags 0 and 1
        // carrying those two numbers.
        jceOutputStream.write(this.index, 0);
        jceOutputStream.write(this.id, 1);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public EquipmentInfo(long index, long id) {
        this.index = index;
        this.id = id;
    }

    public static final Creator<EquipmentInfo> CREATOR = new Creator<EquipmentInfo>() {
        @Override
        public EquipmentInfo createFromParcel(Parcel parcel) {
            // Decodes into a new instance, so fields absent from the bytes keep their zero
            // defaults.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EquipmentInfo equipmentInfo = new EquipmentInfo();
            equipmentInfo.readFrom(jceInputStream);
            return equipmentInfo;
        }

        @Override
        public EquipmentInfo[] newArray(int size) {
            // Required by the Parcelable contract; the array slots start as null.
            return new EquipmentInfo[size];
        }
    };
}
