/*
 * An activity task record, with its prize list and nested subtasks, that is encoded in the JCE
 * tagged format and carried through Android Parcels as those same JCE bytes. writeTo writes the 21
 * fields under tags 0 to 20, and readFrom reads them back by the same tags. readFrom relies on two
 * static sample lists to decode the list fields. writeToParcel and CREATOR only wrap writeTo and
 * readFrom, so a Parcel round trip is a JCE round trip. equals, hashCode and display visit the
 * fields in the same order as the tags.
 */
package com.duowan.ActTask;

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

public class TActOuterTaskDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and filled on first use in readFrom with one empty
     * TActOuterPrizeInfo. It is passed to the tag 11 read so the reader has an element of the
     * expected type. The decoded prizes are assigned to prizeList, not stored here.
     */
    public static ArrayList<TActOuterPrizeInfo> cache_prizeList;
    /**
     * Same role as cache_prizeList, for tag 20. Its sample element is itself a
     * TActOuterTaskDetail, because subtasks share this type.
     */
    public static ArrayList<TActOuterTaskDetail> cache_subTaskList;
    /**
     * Reverses writeToParcel: takes the single byte array from the parcel, wraps it in a
     * JceInputStream and fills a default-constructed instance with readFrom. The parcel must hold
     * exactly the array writeToParcel wrote at this position.
     */
    public static final Creator<TActOuterTaskDetail> CREATOR = new Creator<TActOuterTaskDetail>() {
        public TActOuterTaskDetail createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(b);
            TActOuterTaskDetail p = new TActOuterTaskDetail();
            p.readFrom(inputStream);
            return p;
        }

        public TActOuterTaskDetail[] newArray(int size) {
            return new TActOuterTaskDetail[size];
        }
    };
    public int actCount;
    public int actId;
    public int groupLogic;
    public int isFinalTask;
    public int isGroupTask;
    /**
     * When null, writeTo leaves out tag 11 entirely.
     */
    @Nullable
    public ArrayList<TActOuterPrizeInfo> prizeList;
    @Nullable
    public ArrayList<TActOuterTaskDetail> subTaskList;
    public int taskAttr;
    public int taskCanComplete;
    public long taskEndTime;
    public int taskFrequency;
    @Nullable
    public String taskIcon;
    public int taskId;
    @Nullable
    public String taskParams;
    public int taskScope;
    public long taskStartTime;
    @Nullable
    public String taskTarget;
    public int taskType;
    @Nullable
    public String taskUrl;
    @Nullable
    public String taskDesc;
    @Nullable
    public String taskName;

    /**
     * Strings start as "" and both lists as null, so a default instance writes empty strings but
     * no list tags. CREATOR builds on this constructor before calling readFrom.
     */
    public TActOuterTaskDetail() {
        this.actId = 0;
        this.taskId = 0;
        this.taskName = "";
        this.taskAttr = 0;
        this.taskType = 0;
        this.taskFrequency = 0;
        this.taskParams = "";
        this.taskTarget = "";
        this.taskIcon = "";
        this.taskDesc = "";
        this.isFinalTask = 0;
        this.prizeList = null;
        this.taskUrl = "";
        this.actCount = 0;
        this.taskStartTime = 0;
        this.taskEndTime = 0;
        this.taskCanComplete = 0;
        this.taskScope = 0;
        this.isGroupTask = 0;
        this.groupLogic = 0;
        this.subTaskList = null;
    }

    /**
     * Defaults are set first and then overwritten by the arguments, so a null string or list
     * argument stays null. writeTo then skips that tag.
     */
    public TActOuterTaskDetail(int actId, int taskId, String taskName, int taskAttr, int taskType, int taskFrequency, String taskParams, String taskTarget, String taskIcon, String taskDesc, int isFinalTask, ArrayList<TActOuterPrizeInfo> prizeList, String taskUrl, int actCount, long taskStartTime, long taskEndTime, int taskCanComplete, int taskScope, int isGroupTask, int groupLogic, ArrayList<TActOuterTaskDetail> subTaskList) {
        this.actId = 0;
        this.taskId = 0;
        this.taskName = "";
        this.taskAttr = 0;
        this.taskType = 0;
        this.taskFrequency = 0;
        this.taskParams = "";
        this.taskTarget = "";
        this.taskIcon = "";
        this.taskDesc = "";
        this.isFinalTask = 0;
        this.prizeList = null;
        this.taskUrl = "";
        this.actCount = 0;
        this.taskStartTime = 0;
        this.taskEndTime = 0;
        this.taskCanComplete = 0;
        this.taskScope = 0;
        this.isGroupTask = 0;
        this.groupLogic = 0;
        this.subTaskList = null;
        this.actId = actId;
        this.taskId = taskId;
        this.taskName = taskName;
        this.taskAttr = taskAttr;
        this.taskType = taskType;
        this.taskFrequency = taskFrequency;
        this.taskParams = taskParams;
        this.taskTarget = taskTarget;
        this.taskIcon = taskIcon;
        this.taskDesc = taskDesc;
        this.isFinalTask = isFinalTask;
        this.prizeList = prizeList;
        this.taskUrl = taskUrl;
        this.actCount = actCount;
        this.taskStartTime = taskStartTime;
        this.taskEndTime = taskEndTime;
        this.taskCanComplete = taskCanComplete;
        this.taskScope = taskScope;
        this.isGroupTask = isGroupTask;
        this.groupLogic = groupLogic;
        this.subTaskList = subTaskList;
    }

    /**
     * Returns whatever super.clone() produces. If that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    /**
     * Short name without the com.duowan prefix. fullClassName gives the qualified one.
     */
    public String className() {
        return "ActTask.TActOuterTaskDetail";
    }

    /**
     * No file descriptors are written, since the parcel only ever holds one byte array.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.TActOuterTaskDetail";
    }

    /**
     * The whole record goes into the parcel as one JCE byte array, and flags is not used. Any
     * field added to writeTo therefore travels through Parcels with no change here.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Prints each field with its name in tag order. Both lists are handed to JceDisplayer as they
     * are, including when null.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.actId, "actId");
        jceDisplayer.display(this.taskId, "taskId");
        jceDisplayer.display(this.taskName, "taskName");
        jceDisplayer.display(this.taskAttr, "taskAttr");
        jceDisplayer.display(this.taskType, "taskType");
        jceDisplayer.display(this.taskFrequency, "taskFrequency");
        jceDisplayer.display(this.taskParams, "taskParams");
        jceDisplayer.display(this.taskTarget, "taskTarget");
        jceDisplayer.display(this.taskIcon, "taskIcon");
        jceDisplayer.display(this.taskDesc, "taskDesc");
        jceDisplayer.display(this.isFinalTask, "isFinalTask");
        jceDisplayer.display(this.prizeList, "prizeList");
        jceDisplayer.display(this.taskUrl, "taskUrl");
        jceDisplayer.display(this.actCount, "actCount");
        jceDisplayer.display(this.taskStartTime, "taskStartTime");
        jceDisplayer.display(this.taskEndTime, "taskEndTime");
        jceDisplayer.display(this.taskCanComplete, "taskCanComplete");
        jceDisplayer.display(this.taskScope, "taskScope");
        jceDisplayer.display(this.isGroupTask, "isGroupTask");
        jceDisplayer.display(this.groupLogic, "groupLogic");
        jceDisplayer.display(this.subTaskList, "subTaskList");
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to this one. All 21
     * fields are compared through JceUtil.equals, including both lists.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TActOuterTaskDetail.class != obj.getClass()) {
            return false;
        }
        TActOuterTaskDetail tActOuterTaskDetail = (TActOuterTaskDetail) obj;
        if (!JceUtil.equals(this.actId, tActOuterTaskDetail.actId) || !JceUtil.equals(this.taskId, tActOuterTaskDetail.taskId) || !JceUtil.equals(this.taskName, tActOuterTaskDetail.taskName) || !JceUtil.equals(this.taskAttr, tActOuterTaskDetail.taskAttr) || !JceUtil.equals(this.taskType, tActOuterTaskDetail.taskType) || !JceUtil.equals(this.taskFrequency, tActOuterTaskDetail.taskFrequency) || !JceUtil.equals(this.taskParams, tActOuterTaskDetail.taskParams) || !JceUtil.equals(this.taskTarget, tActOuterTaskDetail.taskTarget) || !JceUtil.equals(this.taskIcon, tActOuterTaskDetail.taskIcon) || !JceUtil.equals(this.taskDesc, tActOuterTaskDetail.taskDesc) || !JceUtil.equals(this.isFinalTask, tActOuterTaskDetail.isFinalTask) || !JceUtil.equals(this.prizeList, tActOuterTaskDetail.prizeList) || !JceUtil.equals(this.taskUrl, tActOuterTaskDetail.taskUrl) || !JceUtil.equals(this.actCount, tActOuterTaskDetail.actCount) || !JceUtil.equals(this.taskStartTime, tActOuterTaskDetail.taskStartTime) || !JceUtil.equals(this.taskEndTime, tActOuterTaskDetail.taskEndTime) || !JceUtil.equals(this.taskCanComplete, tActOuterTaskDetail.taskCanComplete) || !JceUtil.equals(this.taskScope, tActOuterTaskDetail.taskScope) || !JceUtil.equals(this.isGroupTask, tActOuterTaskDetail.isGroupTask) || !JceUtil.equals(this.groupLogic, tActOuterTaskDetail.groupLogic) || !JceUtil.equals(this.subTaskList, tActOuterTaskDetail.subTaskList)) {
            return false;
        }
        return true;
    }

    /**
     * Each field's hash goes into the slot matching its tag, and Arrays.hashCode combines the 21
     * slots. Because these are the same fields equals compares, equal records hash alike.
     */
    public int hashCode() {
        int[] iArr = new int[21];
        iArr[0] = JceUtil.hashCode(this.actId);
        iArr[1] = JceUtil.hashCode(this.taskId);
        iArr[2] = JceUtil.hashCode(this.taskName);
        iArr[3] = JceUtil.hashCode(this.taskAttr);
        iArr[4] = JceUtil.hashCode(this.taskType);
        iArr[5] = JceUtil.hashCode(this.taskFrequency);
        iArr[6] = JceUtil.hashCode(this.taskParams);
        iArr[7] = JceUtil.hashCode(this.taskTarget);
        iArr[8] = JceUtil.hashCode(this.taskIcon);
        iArr[9] = JceUtil.hashCode(this.taskDesc);
        iArr[10] = JceUtil.hashCode(this.isFinalTask);
        iArr[11] = JceUtil.hashCode(this.prizeList);
        iArr[12] = JceUtil.hashCode(this.taskUrl);
        iArr[13] = JceUtil.hashCode(this.actCount);
        iArr[14] = JceUtil.hashCode(this.taskStartTime);
        iArr[15] = JceUtil.hashCode(this.taskEndTime);
        iArr[16] = JceUtil.hashCode(this.taskCanComplete);
        iArr[17] = JceUtil.hashCode(this.taskScope);
        iArr[18] = JceUtil.hashCode(this.isGroupTask);
        iArr[19] = JceUtil.hashCode(this.groupLogic);
        iArr[20] = JceUtil.hashCode(this.subTaskList);
        return Arrays.hashCode(iArr);
    }

    /**
     * Every field is read as optional (required is false), in the same tag order writeTo uses. For
     * the numeric fields the current value is passed in as the fallback, so on a fresh instance a
     * missing tag 13 leaves actCount at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.actId = jceInputStream.read(this.actId, 0, false);
        this.taskId = jceInputStream.read(this.taskId, 1, false);
        this.taskName = jceInputStream.readString(2, false);
        this.taskAttr = jceInputStream.read(this.taskAttr, 3, false);
        this.taskType = jceInputStream.read(this.taskType, 4, false);
        this.taskFrequency = jceInputStream.read(this.taskFrequency, 5, false);
        this.taskParams = jceInputStream.readString(6, false);
        this.taskTarget = jceInputStream.readString(7, false);
        this.taskIcon = jceInputStream.readString(8, false);
        this.taskDesc = jceInputStream.readString(9, false);
        this.isFinalTask = jceInputStream.read(this.isFinalTask, 10, false);
        // The sample list is created only once, and later calls reuse it.
        if (cache_prizeList == null) {
            cache_prizeList = new ArrayList();
            cache_prizeList.add(new TActOuterPrizeInfo());
        }
        // The read is driven by the sample list, and its result is cast to ArrayList and stored as
        // this record's own prizeList.
        this.prizeList = (ArrayList) jceInputStream.read(cache_prizeList, 11, false);
        this.taskUrl = jceInputStream.readString(12, false);
        this.actCount = jceInputStream.read(this.actCount, 13, false);
        this.taskStartTime = jceInputStream.read(this.taskStartTime, 14, false);
        this.taskEndTime = jceInputStream.read(this.taskEndTime, 15, false);
        this.taskCanComplete = jceInputStream.read(this.taskCanComplete, 16, false);
        this.taskScope = jceInputStream.read(this.taskScope, 17, false);
        this.isGroupTask = jceInputStream.read(this.isGroupTask, 18, false);
        this.groupLogic = jceInputStream.read(this.groupLogic, 19, false);
        // Creating the sample TActOuterTaskDetail does not recurse, because its constructor leaves
        // subTaskList null and touches no static cache.
        if (cache_subTaskList == null) {
            cache_subTaskList = new ArrayList();
            cache_subTaskList.add(new TActOuterTaskDetail());
        }
        // Nested subtasks are decoded under tag 20 using the self-typed sample list.
        this.subTaskList = (ArrayList) jceInputStream.read(cache_subTaskList, 20, false);
    }

    /**
     * Tags here must match readFrom one for one. Numeric fields are always written. String and
     * list fields are written only when they are not null, so readers see those tags as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.actId, 0);
        jceOutputStream.write(this.taskId, 1);
        // Guards against writing a null String under tag 2. A null taskName is simply left out,
        // and the other string tags follow the same rule.
        if (this.taskName != null) {
            jceOutputStream.write(this.taskName, 2);
        }
        jceOutputStream.write(this.taskAttr, 3);
        jceOutputStream.write(this.taskType, 4);
        jceOutputStream.write(this.taskFrequency, 5);
        if (this.taskParams != null) {
            jceOutputStream.write(this.taskParams, 6);
        }
        if (this.taskTarget != null) {
            jceOutputStream.write(this.taskTarget, 7);
        }
        if (this.taskIcon != null) {
            jceOutputStream.write(this.taskIcon, 8);
        }
        if (this.taskDesc != null) {
            jceOutputStream.write(this.taskDesc, 9);
        }
        jceOutputStream.write(this.isFinalTask, 10);
        // A null prizeList leaves out tag 11, while an empty list is still written.
        if (this.prizeList != null) {
            jceOutputStream.write(this.prizeList, 11);
        }
        if (this.taskUrl != null) {
            jceOutputStream.write(this.taskUrl, 12);
        }
        jceOutputStream.write(this.actCount, 13);
        jceOutputStream.write(this.taskStartTime, 14);
        jceOutputStream.write(this.taskEndTime, 15);
        jceOutputStream.write(this.taskCanComplete, 16);
        jceOutputStream.write(this.taskScope, 17);
        jceOutputStream.write(this.isGroupTask, 18);
        jceOutputStream.write(this.groupLogic, 19);
        // Each subtask is encoded under tag 20 in the same format as this record, because the list
        // holds TActOuterTaskDetail elements.
        if (this.subTaskList != null) {
            jceOutputStream.write(this.subTaskList, 20);
        }
    }
}
