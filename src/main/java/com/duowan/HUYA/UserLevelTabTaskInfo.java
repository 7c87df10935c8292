/*
 * Describes one tab in a list of tasks: a name, a tips string, a list of task entries and an int
 * show flag, stored under Jce tags 0 to 3. writeTo skips null strings and a null list but always
 * writes the int, while readFrom treats every tag as optional. Decoding the list depends on the
 * static cache_vTaskInfo prototype, which is built on the first readFrom and then shared. The
 * Parcel support reuses the Jce encoding as one byte array, and equals, hashCode and display all
 * cover the same four fields.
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

public class UserLevelTabTaskInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTabName = "";
    @Nullable
    public String sTabTips = "";
    @Nullable
    public ArrayList<UserLevelTaskInfo> vTaskInfo = null;
    /**
     * The only field that is never skipped on write. When tag 3 is absent, readFrom keeps its
     * current value, which is 0 on a fresh instance.
     */
    public int iIsShowTab = 0;

    public UserLevelTabTaskInfo() {
    }

    public UserLevelTabTaskInfo(String sTabName, String sTabTips, ArrayList<UserLevelTaskInfo> vTaskInfo, int iIsShowTab) {
        this.sTabName = sTabName;
        this.sTabTips = sTabTips;
        this.vTaskInfo = vTaskInfo;
        this.iIsShowTab = iIsShowTab;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings and a null list are omitted entirely rather than written as empty values.
        if (this.sTabName != null) {
            jceOutputStream.write(this.sTabName, 0);
        }
        if (this.sTabTips != null) {
            jceOutputStream.write(this.sTabTips, 1);
        }
        if (this.vTaskInfo != null) {
            jceOutputStream.write(this.vTaskInfo, 2);
        }
        // Written even when it is 0, so a reader always finds tag 3 in output produced here.
        jceOutputStream.write(this.iIsShowTab, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The strings are read without a fallback value, unlike the int at tag 3, which passes its
        // current value in as the fallback.
        this.sTabName = jceInputStream.readString(0, false);
        this.sTabTips = jceInputStream.readString(1, false);
        // The one placeholder task only signals the element type of the list at tag 2 to the
        // reader, and it is built once for all instances.
        if (cache_vTaskInfo == null) {
            cache_vTaskInfo = new ArrayList<>();
            UserLevelTaskInfo userLevelTaskInfo = new UserLevelTaskInfo();
            cache_vTaskInfo.add(userLevelTaskInfo);
        }
        // The raw cast narrows the reader's result to an ArrayList without checking the element
        // types.
        this.vTaskInfo = (ArrayList)jceInputStream.read(cache_vTaskInfo, 2, false);
        this.iIsShowTab = jceInputStream.read(this.iIsShowTab, 3, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.sTabName, "sTabName");
        jceDisplayer.display(this.sTabTips, "sTabTips");
        jceDisplayer.display(this.vTaskInfo, "vTaskInfo");
        jceDisplayer.display(this.iIsShowTab, "iIsShowTab");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && UserLevelTabTaskInfo.class == object.getClass()) {
            UserLevelTabTaskInfo userLevelTabTaskInfo = (UserLevelTabTaskInfo)object;
            // Compares the exact class, then all four fields through JceUtil.
            return JceUtil.equals(this.sTabName, userLevelTabTaskInfo.sTabName) && JceUtil.equals(this.sTabTips, userLevelTabTaskInfo.sTabTips) && JceUtil.equals(this.vTaskInfo, userLevelTabTaskInfo.vTaskInfo) && JceUtil.equals(this.iIsShowTab, userLevelTabTaskInfo.iIsShowTab);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTabName), JceUtil.hashCode(this.sTabTips), JceUtil.hashCode(this.vTaskInfo), JceUtil.hashCode(this.iIsShowTab)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserLevelTabTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTabTaskInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The Parcel stores exactly the bytes that writeTo produces, so the Parcel layout follows
        // any change to the tags.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Declared below readFrom but static, so it is initialized when the class loads, before any
     * instance method can run. The explicit null is the same as the default value.
     */
    public static ArrayList<UserLevelTaskInfo> cache_vTaskInfo = null;

    public static final Parcelable.Creator<UserLevelTabTaskInfo> CREATOR = new Parcelable.Creator<UserLevelTabTaskInfo>(){

        @Override
        public UserLevelTabTaskInfo createFromParcel(Parcel parcel) {
            // Decodes through readFrom on a new instance, so fields missing from the bytes keep
            // their constructor defaults.
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            UserLevelTabTaskInfo userLevelTabTaskInfo = new UserLevelTabTaskInfo();
            userLevelTabTaskInfo.readFrom(jceInputStream);
            return userLevelTabTaskInfo;
        }

        @Override
        public UserLevelTabTaskInfo[] newArray(int n) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            UserLevelTabTaskInfo[] userLevelTabTaskInfoArray = new UserLevelTabTaskInfo[n];
            return userLevelTabTaskInfoArray;
        }
    };

}
