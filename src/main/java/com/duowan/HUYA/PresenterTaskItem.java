/*
 * Holds one task entry: two ids, a name, a status code, current and target values, create and
 * expire times, a group id, a weight, a day string and two nested structs for prize and target
 * statistics. readFrom and writeTo share a tag layout of 0 to 5, 7, 8 and 10 to 14, so tags 6 and
 * 9 carry nothing from this class. The class is also the element type of
 * PresenterTaskGroup.vItems, and its Parcelable methods wrap the JCE bytes produced by writeTo.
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

public class PresenterTaskItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes telling the stream which struct types to decode tags 11 and 13 into;
     * created on the first readFrom and reused by every instance after that.
     */
    public static PresenterPrizeInfo cache_tPrizeInfo;
    public static TargetInfoStat cache_tTargetInfoStat;
    public long lTaskItemId = 0;
    public long lTaskId = 0;
    @Nullable
    public String sTaskName = "";
    public int iTaskStatus = 0;
    public long lCurrentValue = 0;
    public long lTargetValue = 0;
    public long lCreateTime = 0;
    public long lExpireTime = 0;
    public int iGroupId = 0;
    @Nullable
    public PresenterPrizeInfo tPrizeInfo = null;
    public int iWeight = 0;
    @Nullable
    public TargetInfoStat tTargetInfoStat = null;
    @Nullable
    public String sTaskStatDay = "";

    public PresenterTaskItem() {
    }

    public String className() {
        return "HUYA.PresenterTaskItem";
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares tPrizeInfo and tTargetInfoStat
        // with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterTaskItem";
    }

    @Override
    public void display(StringBuilder sb, int v) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, v);
        jceDisplayer.display(this.lTaskItemId, "lTaskItemId");
        jceDisplayer.display(this.lTaskId, "lTaskId");
        jceDisplayer.display(this.sTaskName, "sTaskName");
        jceDisplayer.display(this.iTaskStatus, "iTaskStatus");
        jceDisplayer.display(this.lCurrentValue, "lCurrentValue");
        jceDisplayer.display(this.lTargetValue, "lTargetValue");
        jceDisplayer.display(this.lCreateTime, "lCreateTime");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.iGroupId, "iGroupId");
        jceDisplayer.display(this.tPrizeInfo, "tPrizeInfo");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.tTargetInfoStat, "tTargetInfoStat");
        jceDisplayer.display(this.sTaskStatDay, "sTaskStatDay");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterTaskItem.class != obj.getClass()) {
            return false;
        }
        PresenterTaskItem jceStruct = (PresenterTaskItem) obj;
        // Compares all thirteen fields through JceUtil.equals, so the nested prize and target
        // structs must also compare equal for two items to be equal.
        return JceUtil.equals(this.lTaskItemId, jceStruct.lTaskItemId) && JceUtil.equals(this.lTaskId, jceStruct.lTaskId) && JceUtil.equals(this.sTaskName, jceStruct.sTaskName) && JceUtil.equals(this.iTaskStatus, jceStruct.iTaskStatus) && JceUtil.equals(this.lCurrentValue, jceStruct.lCurrentValue) && JceUtil.equals(this.lTargetValue, jceStruct.lTargetValue) && JceUtil.equals(this.lCreateTime, jceStruct.lCreateTime) && JceUtil.equals(this.lExpireTime, jceStruct.lExpireTime) && JceUtil.equals(this.iGroupId, jceStruct.iGroupId) && JceUtil.equals(this.tPrizeInfo, jceStruct.tPrizeInfo) && JceUtil.equals(this.iWeight, jceStruct.iWeight) && JceUtil.equals(this.tTargetInfoStat, jceStruct.tTargetInfoStat) && JceUtil.equals(this.sTaskStatDay, jceStruct.sTaskStatDay);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields in the same order as equals, so equal items give equal
        // hashes; keep both in step when adding a field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTaskItemId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sTaskName), JceUtil.hashCode(this.iTaskStatus), JceUtil.hashCode(this.lCurrentValue), JceUtil.hashCode(this.lTargetValue), JceUtil.hashCode(this.lCreateTime), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iGroupId), JceUtil.hashCode(this.tPrizeInfo), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.tTargetInfoStat), JceUtil.hashCode(this.sTaskStatDay)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional (false); an absent tag leaves a primitive at the current value
        // passed as default, which is 0 on a new instance.
        this.lTaskItemId = jceInputStream.read(this.lTaskItemId, 0, false);
        this.lTaskId = jceInputStream.read(this.lTaskId, 1, false);
        this.sTaskName = jceInputStream.readString(2, false);
        this.iTaskStatus = jceInputStream.read(this.iTaskStatus, 3, false);
        this.lCurrentValue = jceInputStream.read(this.lCurrentValue, 4, false);
        this.lTargetValue = jceInputStream.read(this.lTargetValue, 5, false);
        // No field is read from tag 6; lCreateTime comes from tag 7, matching where writeTo puts
        // it.
        this.lCreateTime = jceInputStream.read(this.lCreateTime, 7, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 8, false);
        // Tag 9 is also not read; iGroupId comes from tag 10.
        this.iGroupId = jceInputStream.read(this.iGroupId, 10, false);
        // Built on first use and shared, the prize prototype gives the decoder the struct type for
        // tag 11.
        if (cache_tPrizeInfo == null) {
            cache_tPrizeInfo = new PresenterPrizeInfo();
        }
        this.tPrizeInfo = jceInputStream.read(cache_tPrizeInfo, 11, false);
        this.iWeight = jceInputStream.read(this.iWeight, 12, false);
        if (cache_tTargetInfoStat == null) {
            cache_tTargetInfoStat = new TargetInfoStat();
        }
        this.tTargetInfoStat = jceInputStream.read(cache_tTargetInfoStat, 13, false);
        this.sTaskStatDay = jceInputStream.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here mirror readFrom one for one; for example lExpireTime is written as
        // tag 8 and read back from tag 8.
        jceOutputStream.write(this.lTaskItemId, 0);
        jceOutputStream.write(this.lTaskId, 1);
        String sTaskName = this.sTaskName;
        if (sTaskName != null) {
            jceOutputStream.write(sTaskName, 2);
        }
        jceOutputStream.write(this.iTaskStatus, 3);
        jceOutputStream.write(this.lCurrentValue, 4);
        jceOutputStream.write(this.lTargetValue, 5);
        // Writing skips tag 6 as readFrom does, so lCreateTime round-trips through tag 7.
        jceOutputStream.write(this.lCreateTime, 7);
        jceOutputStream.write(this.lExpireTime, 8);
        jceOutputStream.write(this.iGroupId, 10);
        // A null nested struct is left out, so its tag is absent from the encoding.
        PresenterPrizeInfo presenterPrizeInfo = this.tPrizeInfo;
        if (presenterPrizeInfo != null) {
            jceOutputStream.write(presenterPrizeInfo, 11);
        }
        // iWeight is a primitive and is always written, even when it is 0.
        jceOutputStream.write(this.iWeight, 12);
        TargetInfoStat targetInfoStat = this.tTargetInfoStat;
        if (targetInfoStat != null) {
            jceOutputStream.write(targetInfoStat, 13);
        }
        String sTaskStatDay = this.sTaskStatDay;
        if (sTaskStatDay != null) {
            jceOutputStream.write(sTaskStatDay, 14);
        }
    }

    public static final Creator<PresenterTaskItem> CREATOR = new Parcelable.Creator<PresenterTaskItem>() {

        @Override
        public PresenterTaskItem createFromParcel(Parcel in) {
            // Reads back the single byte array stored by writeToParcel and decodes it with
            // readFrom into a new item.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PresenterTaskItem jceStruct = new PresenterTaskItem();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public PresenterTaskItem[] newArray(int size) {
            return new PresenterTaskItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the bytes as one array, the same
        // layout PresenterTaskGroup produces for each element of vItems.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores each argument by reference without copying or null checks, so a null name, day string
     * or nested struct makes writeTo leave that tag out.
     */
    public PresenterTaskItem(long lTaskItemId, long lTaskId, String sTaskName, int iTaskStatus, long lCurrentValue, long lTargetValue, long lCreateTime, long lExpireTime, int iGroupId, PresenterPrizeInfo tPrizeInfo, int iWeight, TargetInfoStat tTargetInfoStat, String sTaskStatDay) {
        this.lTaskItemId = lTaskItemId;
        this.lTaskId = lTaskId;
        this.sTaskName = sTaskName;
        this.iTaskStatus = iTaskStatus;
        this.lCurrentValue = lCurrentValue;
        this.lTargetValue = lTargetValue;
        this.lCreateTime = lCreateTime;
        this.lExpireTime = lExpireTime;
        this.iGroupId = iGroupId;
        this.tPrizeInfo = tPrizeInfo;
        this.iWeight = iWeight;
        this.tTargetInfoStat = tTargetInfoStat;
        this.sTaskStatDay = sTaskStatDay;
    }
}
