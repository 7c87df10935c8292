/*
 * Holds a nickname and a list of setting groups and converts them to and from the Jce binary form.
 * Tag 0 carries the nickname and tag 4 the group list, and readFrom and writeTo must keep these
 * numbers in step. The parcel path in writeToParcel and CREATOR runs through them. Reading the
 * list relies on the shared static cache_vGroup as a sample of the element type.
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

public class ACGameIdInfoCardSetting extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances. Its single default ACGameIdInfoCardSettingGroup tells the stream
     * what type to build for each list element, and it is never written out.
     */
    public static ArrayList<ACGameIdInfoCardSettingGroup> cache_vGroup;

    public String sNickName;
    public ArrayList<ACGameIdInfoCardSettingGroup> vGroup;

    /**
     * vGroup starts null, so a default instance writes only the nickname.
     */
    public ACGameIdInfoCardSetting() {
        this.sNickName = "";
        this.vGroup = null;
    }

    public ACGameIdInfoCardSetting(String sNickName, ArrayList<ACGameIdInfoCardSettingGroup> vGroup) {
        this.sNickName = "";
        this.vGroup = null;
        this.sNickName = sNickName;
        this.vGroup = vGroup;
    }

    public String className() {
        return "HUYA.ACGameIdInfoCardSetting";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGameIdInfoCardSetting";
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
        this.sNickName = jceInputStream.readString(0, false);
        // The sample list is built once, on the first read, and reused after that.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ACGameIdInfoCardSettingGroup());
        }
        // The list is read from tag 4, not tag 1. Tags 1 to 3 are unused here, and writeTo uses 4
        // as well.
        this.vGroup = (ArrayList) jceInputStream.read(cache_vGroup, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 0);
        }
        ArrayList<ACGameIdInfoCardSettingGroup> groups = this.vGroup;
        // A null list is left out entirely, while an empty list is still written at tag 4.
        if (groups != null) {
            jceOutputStream.write(groups, 4);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.vGroup, "vGroup");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGameIdInfoCardSetting.class != obj.getClass()) {
            return false;
        }
        ACGameIdInfoCardSetting other = (ACGameIdInfoCardSetting) obj;
        // Both the nickname and the group list must match, with the lists compared through
        // JceUtil.equals.
        return JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.vGroup, other.vGroup);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vGroup)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGameIdInfoCardSetting> CREATOR = new Creator<ACGameIdInfoCardSetting>() {
        public ACGameIdInfoCardSetting createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped and decoded into a new default
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGameIdInfoCardSetting setting = new ACGameIdInfoCardSetting();
            setting.readFrom(jceInputStream);
            return setting;
        }

        public ACGameIdInfoCardSetting[] newArray(int size) {
            return new ACGameIdInfoCardSetting[size];
        }
    };
}
