/*
 * Describes one recharge unlock task entry: an item type and icon, a title, a list of description
 * lines, progress against a target, a status, display and button types, and a uid. writeTo and
 * readFrom bind these ten fields to JCE tags 0 to 9. The Parcel path stores that JCE encoding as a
 * single byte array, which CREATOR decodes back through readFrom. The static cache_sTaskDesc list
 * is shared by all instances and serves only as a decode template for the string list at tag 3.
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

public class RechargeUnlockItemTask extends JceStruct implements Cloneable, Parcelable {
    public int iItemType;

    @Nullable
    public String sItemIcon;
    @Nullable
    public String sTaskTitle;
    // 任务描述文案
    @Nullable
    public ArrayList<String> sTaskDesc;
    public int iProgress;
    public int iTarget;
    public int iStatus;
    public int iShowType;
    public int iButtonType;
    public long lUid;

    /**
     * Defaults are empty strings, zeros and a null description list, so tag 3 is left out of the
     * output until a list is assigned.
     */
    public RechargeUnlockItemTask() {
        this.iItemType = 0;
        this.sItemIcon = "";
        this.sTaskTitle = "";
        this.sTaskDesc = null;
        this.iProgress = 0;
        this.iTarget = 0;
        this.iStatus = 0;
        this.iShowType = 0;
        this.iButtonType = 0;
        this.lUid = 0;
    }

    @Override
    public Object clone() {
        // Object.clone is shallow, so a clone shares the same sTaskDesc list and edits to that
        // list show in both objects.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iItemType, "iItemType");
        jd.display(this.sItemIcon, "sItemIcon");
        jd.display(this.sTaskTitle, "sTaskTitle");
        jd.display(this.sTaskDesc, "sTaskDesc");
        jd.display(this.iProgress, "iProgress");
        jd.display(this.iTarget, "iTarget");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.iShowType, "iShowType");
        jd.display(this.iButtonType, "iButtonType");
        jd.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, and all ten fields must match through
        // JceUtil.equals.
        if (obj == null || RechargeUnlockItemTask.class != obj.getClass()) {
            return false;
        }
        RechargeUnlockItemTask rechargeUnlockItemTask = (RechargeUnlockItemTask) obj;
        if (JceUtil.equals(this.iItemType, rechargeUnlockItemTask.iItemType) && JceUtil.equals(this.sItemIcon, rechargeUnlockItemTask.sItemIcon) && JceUtil.equals(this.sTaskTitle, rechargeUnlockItemTask.sTaskTitle) && JceUtil.equals(this.sTaskDesc, rechargeUnlockItemTask.sTaskDesc) && JceUtil.equals(this.iProgress, rechargeUnlockItemTask.iProgress) && JceUtil.equals(this.iTarget, rechargeUnlockItemTask.iTarget) && JceUtil.equals(this.iStatus, rechargeUnlockItemTask.iStatus) && JceUtil.equals(this.iShowType, rechargeUnlockItemTask.iShowType) && JceUtil.equals(this.iButtonType, rechargeUnlockItemTask.iButtonType) && JceUtil.equals(this.lUid, rechargeUnlockItemTask.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the ten fields in the same order that equals compares them, so equal tasks give
        // equal hash codes; the long lUid goes through JceUtil.hashCode like the other fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.sItemIcon), JceUtil.hashCode(this.sTaskTitle), JceUtil.hashCode(this.sTaskDesc), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.iTarget), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.iButtonType), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each optional read receives the current field value as its fallback, so a primitive
        // field keeps its prior value when its tag is missing.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.sItemIcon = jceInputStream.readString(1, false);
        this.sTaskTitle = jceInputStream.readString(2, false);
        // Builds the template once, as a list holding one empty string, which tells the stream to
        // decode tag 3 as a list of strings. The list is static and reused by every later decode.
        if (cache_sTaskDesc == null) {
            cache_sTaskDesc = new ArrayList<>();
            cache_sTaskDesc.add("");
        }
        this.sTaskDesc = (ArrayList) jceInputStream.read((Object) cache_sTaskDesc, 3, false);
        this.iProgress = jceInputStream.read(this.iProgress, 4, false);
        this.iTarget = jceInputStream.read(this.iTarget, 5, false);
        this.iStatus = jceInputStream.read(this.iStatus, 6, false);
        this.iShowType = jceInputStream.read(this.iShowType, 7, false);
        this.iButtonType = jceInputStream.read(this.iButtonType, 8, false);
        this.lUid = jceInputStream.read(this.lUid, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitive fields at tags 0 and 4 to 9 are always written, while the three reference
        // fields are written only when non-null. These tag numbers must match readFrom exactly, or
        // values would land in the wrong fields after a round trip.
        jceOutputStream.write(this.iItemType, 0);
        String sItemIcon = this.sItemIcon;
        if (sItemIcon != null) {
            jceOutputStream.write(sItemIcon, 1);
        }
        String sTaskTitle = this.sTaskTitle;
        if (sTaskTitle != null) {
            jceOutputStream.write(sTaskTitle, 2);
        }
        if (this.sTaskDesc != null) {
            jceOutputStream.write(this.sTaskDesc, 3);
        }
        jceOutputStream.write(this.iProgress, 4);
        jceOutputStream.write(this.iTarget, 5);
        jceOutputStream.write(this.iStatus, 6);
        jceOutputStream.write(this.iShowType, 7);
        jceOutputStream.write(this.iButtonType, 8);
        jceOutputStream.write(this.lUid, 9);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored because the struct travels as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RechargeUnlockItemTask> CREATOR = new Creator<RechargeUnlockItemTask>() {
        public RechargeUnlockItemTask createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a fresh default instance
            // through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RechargeUnlockItemTask rechargeUnlockItemTask = new RechargeUnlockItemTask();
            rechargeUnlockItemTask.readFrom(jceInputStream);
            return rechargeUnlockItemTask;
        }

        public RechargeUnlockItemTask[] newArray(int size) {
            return new RechargeUnlockItemTask[size];
        }
    };

    /**
     * Stores the given list by reference without copying it, so later changes made by the caller
     * show up in this task and in its encoding.
     */
    public RechargeUnlockItemTask(int iItemType, String sItemIcon, String sTaskTitle, ArrayList<String> sTaskDesc, int iProgress, int iTarget, int iStatus, int iShowType, int iButtonType, long lUid) {
        this.iItemType = iItemType;
        this.sItemIcon = sItemIcon;
        this.sTaskTitle = sTaskTitle;
        this.sTaskDesc = sTaskDesc;
        this.iProgress = iProgress;
        this.iTarget = iTarget;
        this.iStatus = iStatus;
        this.iShowType = iShowType;
        this.iButtonType = iButtonType;
        this.lUid = lUid;
    }

    /**
     * Shared decode template for tag 3; it is null until the first readFrom and is then kept for
     * the life of the class.
     */
    public static ArrayList<String> cache_sTaskDesc;

    public String className() {
        return "HUYA.RechargeUnlockItemTask";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RechargeUnlockItemTask";
    }
}
