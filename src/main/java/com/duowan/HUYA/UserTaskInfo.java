/*
 * Holds one user task record of nineteen fields: ids, texts, progress and target levels, flags,
 * and two String-to-Integer maps for sub-task targets and prizes. It serializes them to Jce tags 0
 * to 18 and to Android Parcels. writeTo writes fields in tag order and skips each null string or
 * map; readFrom reads the same tags back. On its first call, readFrom creates two static sample
 * maps that tell the stream which map entry types to expect. writeToParcel carries the writeTo
 * bytes as one byte array, which CREATOR decodes with readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class UserTaskInfo extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;

    @Nullable
    public String sName = "";

    @Nullable
    public String sDesc = "";

    public int iType = 0;

    public int iProgressMode = 0;

    public int iTargetLevel = 0;

    @Nullable
    public Map<String, Integer> tSubTaskTargetLevel = null;

    @Nullable
    public String sClassName = "";

    /**
     * Unlike the other primitives, this defaults to true, so a stream without tag 8 leaves a
     * freshly created instance enabled.
     */
    public boolean bEnable = true;

    public int iProgress = 0;

    /**
     * Also true by default, so a missing tag 10 keeps it true on a new instance.
     */
    public boolean bAwardPrize = true;

    @Nullable
    public Map<String, Integer> tPrize = null;

    @Nullable
    public String sIcon = "";

    public int iExper = 0;

    public int iDisplay = 0;

    @Nullable
    public String sMobileDesc = "";

    @Nullable
    public String sBizId = "";

    @Nullable
    public String sTaskAction = "";

    @Nullable
    public String sTaskText = "";

    public UserTaskInfo() {
    }

    /**
     * Takes all nineteen fields in tag order. Any of the nullable strings or maps may be passed as
     * null, in which case writeTo omits that tag.
     */
    public UserTaskInfo(int iId, @Nullable String sName, @Nullable String sDesc, int iType, int iProgressMode, int iTargetLevel, @Nullable Map<String, Integer> tSubTaskTargetLevel, @Nullable String sClassName, boolean bEnable, int iProgress, boolean bAwardPrize, @Nullable Map<String, Integer> tPrize, @Nullable String sIcon, int iExper, int iDisplay, @Nullable String sMobileDesc, @Nullable String sBizId, @Nullable String sTaskAction, @Nullable String sTaskText) {
        this.iId = iId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.iType = iType;
        this.iProgressMode = iProgressMode;
        this.iTargetLevel = iTargetLevel;
        this.tSubTaskTargetLevel = tSubTaskTargetLevel;
        this.sClassName = sClassName;
        this.bEnable = bEnable;
        this.iProgress = iProgress;
        this.bAwardPrize = bAwardPrize;
        this.tPrize = tPrize;
        this.sIcon = sIcon;
        this.iExper = iExper;
        this.iDisplay = iDisplay;
        this.sMobileDesc = sMobileDesc;
        this.sBizId = sBizId;
        this.sTaskAction = sTaskAction;
        this.sTaskText = sTaskText;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.UserTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTaskInfo";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.sName, "sName");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.iType, "iType");
        displayer.display(this.iProgressMode, "iProgressMode");
        displayer.display(this.iTargetLevel, "iTargetLevel");
        displayer.display(this.tSubTaskTargetLevel, "tSubTaskTargetLevel");
        displayer.display(this.sClassName, "sClassName");
        displayer.display(this.bEnable, "bEnable");
        displayer.display(this.iProgress, "iProgress");
        displayer.display(this.bAwardPrize, "bAwardPrize");
        displayer.display(this.tPrize, "tPrize");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.iExper, "iExper");
        displayer.display(this.iDisplay, "iDisplay");
        displayer.display(this.sMobileDesc, "sMobileDesc");
        displayer.display(this.sBizId, "sBizId");
        displayer.display(this.sTaskAction, "sTaskAction");
        displayer.display(this.sTaskText, "sTaskText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UserTaskInfo.class == o.getClass()) {
            UserTaskInfo other = (UserTaskInfo) o;
            // After requiring the exact same class, compares all nineteen fields, both maps
            // included. A single differing field makes the objects unequal.
            return JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sDesc, other.sDesc) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.iProgressMode, other.iProgressMode) && JceUtil.equals(this.iTargetLevel, other.iTargetLevel) && JceUtil.equals(this.tSubTaskTargetLevel, other.tSubTaskTargetLevel) && JceUtil.equals(this.sClassName, other.sClassName) && JceUtil.equals(this.bEnable, other.bEnable) && JceUtil.equals(this.iProgress, other.iProgress) && JceUtil.equals(this.bAwardPrize, other.bAwardPrize) && JceUtil.equals(this.tPrize, other.tPrize) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.iExper, other.iExper) && JceUtil.equals(this.iDisplay, other.iDisplay) && JceUtil.equals(this.sMobileDesc, other.sMobileDesc) && JceUtil.equals(this.sBizId, other.sBizId) && JceUtil.equals(this.sTaskAction, other.sTaskAction) && JceUtil.equals(this.sTaskText, other.sTaskText);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hash entries follow tag order 0 to 18 and cover the same fields as equals.
        // Arrays.hashCode folds them as 31 times the running value plus the next, starting from 1;
        // for example, entries 2 and 3 give 31*(31*1+2)+3 = 1026.
        int[] id = new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iProgressMode), JceUtil.hashCode(this.iTargetLevel), JceUtil.hashCode(this.tSubTaskTargetLevel), JceUtil.hashCode(this.sClassName), JceUtil.hashCode(this.bEnable), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.bAwardPrize), JceUtil.hashCode(this.tPrize), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iExper), JceUtil.hashCode(this.iDisplay), JceUtil.hashCode(this.sMobileDesc), JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.sTaskAction), JceUtil.hashCode(this.sTaskText)};
        return Arrays.hashCode(id);
    }

    public void readFrom(JceInputStream stream) {
        // Numeric and boolean reads pass the current value as the fallback. On an instance from
        // CREATOR, a missing tag therefore keeps the initializer default, such as 0 for iId or
        // true for bEnable.
        this.iId = stream.read(this.iId, 0, false);
        this.sName = stream.readString(1, false);
        this.sDesc = stream.readString(2, false);
        this.iType = stream.read(this.iType, 3, false);
        this.iProgressMode = stream.read(this.iProgressMode, 4, false);
        this.iTargetLevel = stream.read(this.iTargetLevel, 5, false);
        // The sample map is built once and then shared by every instance. Its single
        // String-to-Integer entry gives the stream's map reader a key and a value to take the
        // entry types from. The result of the read is what gets assigned to the field.
        if (null == cache_tSubTaskTargetLevel) {
            cache_tSubTaskTargetLevel = new HashMap<>();
            cache_tSubTaskTargetLevel.put("", 0);
        }

        // The raw Map cast lets the result of the generic read be stored in the Map<String,
        // Integer> field.
        this.tSubTaskTargetLevel = (Map) stream.read(cache_tSubTaskTargetLevel, 6, false);
        this.sClassName = stream.readString(7, false);
        this.bEnable = stream.read(this.bEnable, 8, false);
        this.iProgress = stream.read(this.iProgress, 9, false);
        this.bAwardPrize = stream.read(this.bAwardPrize, 10, false);
        // The same lazily built sample as for tag 6, kept in its own static field for tag 11.
        if (null == cache_tPrize) {
            cache_tPrize = new HashMap<>();
            cache_tPrize.put("", 0);
        }

        this.tPrize = (Map) stream.read(cache_tPrize, 11, false);
        this.sIcon = stream.readString(12, false);
        this.iExper = stream.read(this.iExper, 13, false);
        this.iDisplay = stream.read(this.iDisplay, 14, false);
        this.sMobileDesc = stream.readString(15, false);
        this.sBizId = stream.readString(16, false);
        this.sTaskAction = stream.readString(17, false);
        this.sTaskText = stream.readString(18, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iId, 0);
        // Each nullable string or map is written only when non-null, so a null field's tag is
        // simply missing from the output. Every other tag keeps its number, which is what lets
        // readFrom match fields by tag.
        if (this.sName != null) {
            stream.write(this.sName, 1);
        }

        if (this.sDesc != null) {
            stream.write(this.sDesc, 2);
        }

        stream.write(this.iType, 3);
        stream.write(this.iProgressMode, 4);
        stream.write(this.iTargetLevel, 5);
        if (this.tSubTaskTargetLevel != null) {
            stream.write(this.tSubTaskTargetLevel, 6);
        }

        if (this.sClassName != null) {
            stream.write(this.sClassName, 7);
        }

        // Booleans and ints are always written, so tags 0, 3 to 5, 8 to 10, 13 and 14 appear in
        // every encoding.
        stream.write(this.bEnable, 8);
        stream.write(this.iProgress, 9);
        stream.write(this.bAwardPrize, 10);
        if (this.tPrize != null) {
            stream.write(this.tPrize, 11);
        }

        if (this.sIcon != null) {
            stream.write(this.sIcon, 12);
        }

        stream.write(this.iExper, 13);
        stream.write(this.iDisplay, 14);
        if (this.sMobileDesc != null) {
            stream.write(this.sMobileDesc, 15);
        }

        if (this.sBizId != null) {
            stream.write(this.sBizId, 16);
        }

        if (this.sTaskAction != null) {
            stream.write(this.sTaskAction, 17);
        }

        if (this.sTaskText != null) {
            stream.write(this.sTaskText, 18);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Public and static, so both sample maps are shared across all UserTaskInfo instances. Each
     * stays null until the first readFrom fills it with its one sample entry.
     */
    public static Map<String, Integer> cache_tSubTaskTargetLevel;
    public static Map<String, Integer> cache_tPrize;
    public static final Creator<UserTaskInfo> CREATOR = new Creator<UserTaskInfo>() {
        public UserTaskInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Decodes the byte array written by writeToParcel. Because readFrom runs here on a new
            // instance, this is also where the two static sample maps get created if no earlier
            // read has done so.
            stream.warp(bytes);
            UserTaskInfo info = new UserTaskInfo();
            info.readFrom(stream);
            return info;
        }

        public UserTaskInfo[] newArray(int size) {
            return new UserTaskInfo[size];
        }
    };
}
