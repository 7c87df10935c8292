/*
 * Describes a group of tasks: three optional strings (title, description, icon), a list of
 * CommonTaskInfo entries and an integer group type, encoded as JCE tags 0 to 4. The list is
 * decoded through a static template list that holds one CommonTaskInfo, giving the stream the
 * element type. The Parcel form is the whole JCE encoding as one byte array. Equality, hashing and
 * display all go through the same five fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class CommonTaskGroup extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by reading the byte array and handing it to readFrom.
     */
    public static final Creator<CommonTaskGroup> CREATOR = new Creator<CommonTaskGroup>() {
        public CommonTaskGroup createFromParcel(Parcel parcel) {
            byte[] bData = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(bData);
            CommonTaskGroup item = new CommonTaskGroup();
            item.readFrom(jIs);
            return item;
        }

        public CommonTaskGroup[] newArray(int size) {
            return new CommonTaskGroup[size];
        }
    };
    /**
     * Shared by every instance and built on the first readFrom with exactly one element; that
     * element serves as the element-type template for tag 3.
     */
    public static ArrayList<CommonTaskInfo> cache_vTasks;
    public int iGroupType = 0;
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTitle = "";
    /**
     * Null by default, unlike the strings; a null list is skipped by writeTo, while an empty list
     * is still written at tag 3.
     */
    @Nullable
    public ArrayList<CommonTaskInfo> vTasks = null;

    public CommonTaskGroup() {
    }

    /**
     * Arguments run in tag order: title 0, description 1, icon 2, tasks 3, group type 4.
     */
    public CommonTaskGroup(String sTitle, String sDesc, String sIcon, ArrayList<CommonTaskInfo> vTasks, int iGroupType) {
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.sIcon = sIcon;
        this.vTasks = vTasks;
        this.iGroupType = iGroupType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOs = new JceOutputStream();
        writeTo(jOs);
        parcel.writeByteArray(jOs.toByteArray());
    }

    /**
     * Falls back to null when super.clone refuses the copy, so callers need a null check.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CommonTaskGroup";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.vTasks, "vTasks");
        jceDisplayer.display(this.iGroupType, "iGroupType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommonTaskGroup.class != obj.getClass()) {
            return false;
        }
        CommonTaskGroup commonTaskGroup = (CommonTaskGroup) obj;
        // The task lists take part in equality through JceUtil.equals, along with all three
        // strings and the group type.
        if (JceUtil.equals(this.sTitle, commonTaskGroup.sTitle) && JceUtil.equals(this.sDesc, commonTaskGroup.sDesc) && JceUtil.equals(this.sIcon, commonTaskGroup.sIcon) && JceUtil.equals(this.vTasks, commonTaskGroup.vTasks) && JceUtil.equals(this.iGroupType, commonTaskGroup.iGroupType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vTasks), JceUtil.hashCode(this.iGroupType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sDesc = jceInputStream.readString(1, false);
        this.sIcon = jceInputStream.readString(2, false);
        // The template is created once and must be in place before the list read that uses it.
        if (cache_vTasks == null) {
            cache_vTasks = new ArrayList<>();
            cache_vTasks.add(new CommonTaskInfo());
        }
        // The raw ArrayList cast depends on the template to type the elements as CommonTaskInfo.
        this.vTasks = (ArrayList) jceInputStream.read(cache_vTasks, 3, false);
        this.iGroupType = jceInputStream.read(this.iGroupType, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String desc = this.sDesc;
        if (desc != null) {
            jceOutputStream.write(desc, 1);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        ArrayList<CommonTaskInfo> tasks = this.vTasks;
        if (tasks != null) {
            jceOutputStream.write(tasks, 3);
        }
        // The group type is written unconditionally, even when it is 0; for example, a group with
        // null strings and a null vTasks encodes only tag 4.
        jceOutputStream.write(this.iGroupType, 4);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonTaskGroup";
    }
}
