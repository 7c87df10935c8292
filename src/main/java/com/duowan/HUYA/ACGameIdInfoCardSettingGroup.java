/*
 * Holds one settings group (an id, a type code, a name and a list of selectable values) and
 * converts it to and from the Jce binary form at tags 0 to 3. It is the element type of
 * ACGameIdInfoCardSetting's group list and in turn holds ACGameIdInfoCardSettingValue elements, so
 * one encoded setting nests groups and values. writeToParcel and CREATOR wrap the same encoding in
 * a parcel byte array. equals, hashCode and display cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ACGameIdInfoCardSettingGroup extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static sample list shared by every instance. Its one default ACGameIdInfoCardSettingValue
     * tells the stream which type each element at tag 3 should be.
     */
    public static ArrayList<ACGameIdInfoCardSettingValue> cache_vValue;

    public int iId;
    public int iType;
    public String sName;
    public ArrayList<ACGameIdInfoCardSettingValue> vValue;

    /**
     * vValue starts null and the string empty, so a default group writes tags 0, 1 and 2 only.
     */
    public ACGameIdInfoCardSettingGroup() {
        this.iId = 0;
        this.iType = 0;
        this.sName = "";
        this.vValue = null;
    }

    /**
     * Overwrites the defaults with the arguments. A null sName or vValue is kept and then skipped
     * by writeTo.
     */
    public ACGameIdInfoCardSettingGroup(int iId, int iType, String sName, ArrayList<ACGameIdInfoCardSettingValue> vValue) {
        this.iId = 0;
        this.iType = 0;
        this.sName = "";
        this.vValue = null;
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
        this.vValue = vValue;
    }

    public String className() {
        return "HUYA.ACGameIdInfoCardSettingGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGameIdInfoCardSettingGroup";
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
        // The current values serve as fallbacks when a tag is missing, so a fresh instance keeps 0
        // for iId and iType.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.sName = jceInputStream.readString(2, false);
        // Built lazily on the first read and then reused by every later read of any group.
        if (cache_vValue == null) {
            cache_vValue = new ArrayList<>();
            cache_vValue.add(new ACGameIdInfoCardSettingValue());
        }
        this.vValue = (ArrayList) jceInputStream.read(cache_vValue, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Field order and tag numbers here must match readFrom. iId and iType are always written,
        // the string and the list only when non-null.
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iType, 1);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
        ArrayList<ACGameIdInfoCardSettingValue> values = this.vValue;
        if (values != null) {
            jceOutputStream.write(values, 3);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.vValue, "vValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGameIdInfoCardSettingGroup.class != obj.getClass()) {
            return false;
        }
        ACGameIdInfoCardSettingGroup other = (ACGameIdInfoCardSettingGroup) obj;
        // All four fields must match, with the vValue lists compared through JceUtil.equals.
        return JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.vValue, other.vValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vValue)});
    }
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGameIdInfoCardSettingGroup> CREATOR = new Creator<ACGameIdInfoCardSettingGroup>() {
        public ACGameIdInfoCardSettingGroup createFromParcel(Parcel parcel) {
            // Decodes the bytes written by writeToParcel into a new default group.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGameIdInfoCardSettingGroup group = new ACGameIdInfoCardSettingGroup();
            group.readFrom(jceInputStream);
            return group;
        }

        public ACGameIdInfoCardSettingGroup[] newArray(int size) {
            return new ACGameIdInfoCardSettingGroup[size];
        }
    };
}
