/*
 * Holds one activity task as a tagged JCE record and moves it between the JCE binary format and
 * Android Parcels. writeTo emits each of the 27 fields under a fixed numeric tag from 0 to 26, and
 * readFrom reads the same tags back as optional fields, so both methods must keep identical tag
 * numbers and types. writeToParcel wraps the JCE bytes in a single Parcel byte array, and CREATOR
 * unwraps them through readFrom, so parceling always goes through the JCE encoding. Tasks can nest
 * through subTaskList. The static cache lists are element prototypes that every instance shares
 * while reading.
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

/**
 * equals, hashCode, display, readFrom and writeTo all walk the same 27 fields. A field added here
 * must be added to each of them, and the two stream methods must give it a new tag.
 */
public class TActOuterTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Assigned in the static block below. Android looks up this field to rebuild instances that
     * writeToParcel wrote.
     */
    public static final Creator<TActOuterTaskInfo> CREATOR;
    /**
     * Prototype list for tag 11. The first readFrom creates it with one empty TActOuterPrizeInfo
     * so the stream knows what element type to decode. It is static and shared by every instance.
     */
    public static ArrayList<TActOuterPrizeInfo> cache_prizeList;
    /**
     * Prototype list for tag 25, built the same lazy way with one empty TActOuterTaskInfo as its
     * element.
     */
    public static ArrayList<TActOuterTaskInfo> cache_subTaskList;
    public int actCount = 0;
    public int actId = 0;
    public int groupLogic = 0;
    public int isClientReceive = 0;
    public int isFinalTask = 0;
    public int isGroupTask = 0;
    public int prizeCount = 0;
    /**
     * May be null, and writeTo then leaves tag 11 out of the encoding.
     */
    @Nullable
    public ArrayList<TActOuterPrizeInfo> prizeList = null;
    public int prizeStatus = 0;
    @Nullable
    public ArrayList<TActOuterTaskInfo> subTaskList = null;
    public int taskAttr = 0;
    public int taskCanComplete = 0;
    public int taskCount = 0;
    @Nullable
    public String taskDesc = "";
    public long taskEndTime = 0L;
    public int taskFrequency = 0;
    @Nullable
    public String taskIcon = "";
    public int taskId = 0;
    @Nullable
    public String taskName = "";
    @Nullable
    public String taskParams = "";
    public int taskScope = 0;
    public long taskStartTime = 0L;
    public int taskStatus = 0;
    @Nullable
    public String taskTarget = "";
    public int taskType = 0;
    @Nullable
    public String taskUrl = "";
    @Nullable
    public String taskValue = "";

    /**
     * Leaves every field at its declared default: zero numbers, empty strings and null lists.
     * CREATOR fills such an instance through readFrom.
     */
    public TActOuterTaskInfo() {
    }

    /**
     * Sets all 27 fields in one call. Both lists are stored as the given references, so later
     * changes the caller makes to them show up in this task.
     */
    public TActOuterTaskInfo(int actId, int taskId, String taskName, int taskAttr, int taskType, int taskFrequency,
            String taskParams, String taskTarget, String taskIcon, String taskDesc, int isFinalTask,
            ArrayList<TActOuterPrizeInfo> prizeList, int taskStatus, int prizeStatus, String taskUrl, String taskValue,
            int actCount, int taskCount, int prizeCount, long taskStartTime, long taskEndTime, int taskCanComplete,
            int taskScope, int isGroupTask, int groupLogic, ArrayList<TActOuterTaskInfo> subTaskList,
            int isClientReceive) {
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
        this.taskStatus = taskStatus;
        this.prizeStatus = prizeStatus;
        this.taskUrl = taskUrl;
        this.taskValue = taskValue;
        this.actCount = actCount;
        this.taskCount = taskCount;
        this.prizeCount = prizeCount;
        this.taskStartTime = taskStartTime;
        this.taskEndTime = taskEndTime;
        this.taskCanComplete = taskCanComplete;
        this.taskScope = taskScope;
        this.isGroupTask = isGroupTask;
        this.groupLogic = groupLogic;
        this.subTaskList = subTaskList;
        this.isClientReceive = isClientReceive;
    }

    static {
        // Parcel side of the format. It takes the single byte array that writeToParcel wrote,
        // points a fresh JceInputStream at it and fills a default instance through readFrom.
        CREATOR = new Creator<TActOuterTaskInfo>() {
            public TActOuterTaskInfo createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                TActOuterTaskInfo info = new TActOuterTaskInfo();
                info.readFrom(stream);
                return info;
            }

            // Only allocates the array; its slots start as null.
            public TActOuterTaskInfo[] newArray(int size) {
                return new TActOuterTaskInfo[size];
            }
        };
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers have to check the
     * result.
     */
    public Object clone() {
        Object result;
        try {
            result = super.clone();
        }
        catch(CloneNotSupportedException e) {
            result = null;
        }

        return result;
    }

    /**
     * Short name without the package prefix that fullClassName includes.
     */
    public String className() {
        return "ActTask.TActOuterTaskInfo";
    }

    /**
     * Reports 0 because the Parcel content is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its label in tag order, at the given indent level. The two lists are
     * handed to JceDisplayer whole.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.actId, "actId");
        displayer.display(this.taskId, "taskId");
        displayer.display(this.taskName, "taskName");
        displayer.display(this.taskAttr, "taskAttr");
        displayer.display(this.taskType, "taskType");
        displayer.display(this.taskFrequency, "taskFrequency");
        displayer.display(this.taskParams, "taskParams");
        displayer.display(this.taskTarget, "taskTarget");
        displayer.display(this.taskIcon, "taskIcon");
        displayer.display(this.taskDesc, "taskDesc");
        displayer.display(this.isFinalTask, "isFinalTask");
        displayer.display(this.prizeList, "prizeList");
        displayer.display(this.taskStatus, "taskStatus");
        displayer.display(this.prizeStatus, "prizeStatus");
        displayer.display(this.taskUrl, "taskUrl");
        displayer.display(this.taskValue, "taskValue");
        displayer.display(this.actCount, "actCount");
        displayer.display(this.taskCount, "taskCount");
        displayer.display(this.prizeCount, "prizeCount");
        displayer.display(this.taskStartTime, "taskStartTime");
        displayer.display(this.taskEndTime, "taskEndTime");
        displayer.display(this.taskCanComplete, "taskCanComplete");
        displayer.display(this.taskScope, "taskScope");
        displayer.display(this.isGroupTask, "isGroupTask");
        displayer.display(this.groupLogic, "groupLogic");
        displayer.display(this.subTaskList, "subTaskList");
        displayer.display(this.isClientReceive, "isClientReceive");
    }

    /**
     * Equality requires the other object to have exactly this class, so a subclass never matches.
     * All 27 fields must also compare equal through JceUtil.equals, lists included.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(TActOuterTaskInfo.class != o.getClass()) {
            return false;
        }

        TActOuterTaskInfo other = (TActOuterTaskInfo) o;
        // The whole negated chain is the ternary's condition. Any single mismatch makes it true
        // and yields false; the result is true only when every field matches.
        return !JceUtil.equals(this.actId, other.actId) || !JceUtil.equals(this.taskId, other.taskId) || !JceUtil.equals(this.taskName, other.taskName) || !JceUtil.equals(this.taskAttr, other.taskAttr) || !JceUtil.equals(this.taskType, other.taskType) || !JceUtil.equals(this.taskFrequency, other.taskFrequency) || !JceUtil.equals(this.taskParams, other.taskParams) || !JceUtil.equals(this.taskTarget, other.taskTarget) || !JceUtil.equals(this.taskIcon, other.taskIcon) || !JceUtil.equals(this.taskDesc, other.taskDesc) || !JceUtil.equals(this.isFinalTask, other.isFinalTask) || !JceUtil.equals(this.prizeList, other.prizeList) || !JceUtil.equals(this.taskStatus, other.taskStatus) || !JceUtil.equals(this.prizeStatus, other.prizeStatus) || !JceUtil.equals(this.taskUrl, other.taskUrl) || !JceUtil.equals(this.taskValue, other.taskValue) || !JceUtil.equals(this.actCount, other.actCount) || !JceUtil.equals(this.taskCount, other.taskCount) || !JceUtil.equals(this.prizeCount, other.prizeCount) || !JceUtil.equals(this.taskStartTime, other.taskStartTime) || !JceUtil.equals(this.taskEndTime, other.taskEndTime) || !JceUtil.equals(this.taskCanComplete, other.taskCanComplete) || !JceUtil.equals(this.taskScope, other.taskScope) || !JceUtil.equals(this.isGroupTask, other.isGroupTask) || !JceUtil.equals(this.groupLogic, other.groupLogic) || !JceUtil.equals(this.subTaskList, other.subTaskList) || !JceUtil.equals(this.isClientReceive, other.isClientReceive) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.TActOuterTaskInfo";
    }

    /**
     * Hashes the same 27 fields that equals compares, in the same order, so equal tasks get equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.actId),
            JceUtil.hashCode(this.taskId),
            JceUtil.hashCode(this.taskName),
            JceUtil.hashCode(this.taskAttr),
            JceUtil.hashCode(this.taskType),
            JceUtil.hashCode(this.taskFrequency),
            JceUtil.hashCode(this.taskParams),
            JceUtil.hashCode(this.taskTarget),
            JceUtil.hashCode(this.taskIcon),
            JceUtil.hashCode(this.taskDesc),
            JceUtil.hashCode(this.isFinalTask),
            JceUtil.hashCode(this.prizeList),
            JceUtil.hashCode(this.taskStatus),
            JceUtil.hashCode(this.prizeStatus),
            JceUtil.hashCode(this.taskUrl),
            JceUtil.hashCode(this.taskValue),
            JceUtil.hashCode(this.actCount),
            JceUtil.hashCode(this.taskCount),
            JceUtil.hashCode(this.prizeCount),
            JceUtil.hashCode(this.taskStartTime),
            JceUtil.hashCode(this.taskEndTime),
            JceUtil.hashCode(this.taskCanComplete),
            JceUtil.hashCode(this.taskScope),
            JceUtil.hashCode(this.isGroupTask),
            JceUtil.hashCode(this.groupLogic),
            JceUtil.hashCode(this.subTaskList),
            JceUtil.hashCode(this.isClientReceive)
        });
    }

    /**
     * Reads tags 0 to 26, all as optional. Numeric reads pass the current value as the default, so
     * a tag missing from the stream leaves that field as it was. String and list fields are
     * overwritten with whatever the stream returns.
     */
    public void readFrom(JceInputStream stream) {
        this.actId = stream.read(this.actId, 0, false);
        this.taskId = stream.read(this.taskId, 1, false);
        this.taskName = stream.readString(2, false);
        this.taskAttr = stream.read(this.taskAttr, 3, false);
        this.taskType = stream.read(this.taskType, 4, false);
        this.taskFrequency = stream.read(this.taskFrequency, 5, false);
        this.taskParams = stream.readString(6, false);
        this.taskTarget = stream.readString(7, false);
        this.taskIcon = stream.readString(8, false);
        this.taskDesc = stream.readString(9, false);
        this.isFinalTask = stream.read(this.isFinalTask, 10, false);
        // Seeds the shared prototype only when it is still null, so the first read builds it and
        // later reads by any instance reuse it.
        if(TActOuterTaskInfo.cache_prizeList == null) {
            TActOuterTaskInfo.cache_prizeList = new ArrayList<>();
            TActOuterPrizeInfo prizeInfo = new TActOuterPrizeInfo();
            TActOuterTaskInfo.cache_prizeList.add(prizeInfo);
        }

        // The prototype only guides decoding. The stream's return value is what gets stored, cast
        // to ArrayList without checking its elements.
        this.prizeList = (ArrayList) stream.read(TActOuterTaskInfo.cache_prizeList, 11, false);
        this.taskStatus = stream.read(this.taskStatus, 12, false);
        this.prizeStatus = stream.read(this.prizeStatus, 13, false);
        this.taskUrl = stream.readString(14, false);
        this.taskValue = stream.readString(15, false);
        this.actCount = stream.read(this.actCount, 16, false);
        this.taskCount = stream.read(this.taskCount, 17, false);
        this.prizeCount = stream.read(this.prizeCount, 18, false);
        // taskStartTime and taskEndTime are longs and go through the long read overload with the
        // field as default.
        this.taskStartTime = stream.read(this.taskStartTime, 19, false);
        this.taskEndTime = stream.read(this.taskEndTime, 20, false);
        this.taskCanComplete = stream.read(this.taskCanComplete, 21, false);
        this.taskScope = stream.read(this.taskScope, 22, false);
        this.isGroupTask = stream.read(this.isGroupTask, 23, false);
        this.groupLogic = stream.read(this.groupLogic, 24, false);
        // Same lazy prototype for the nested task list. Its element is a TActOuterTaskInfo, which
        // is how sub-tasks decode as full tasks.
        if(TActOuterTaskInfo.cache_subTaskList == null) {
            TActOuterTaskInfo.cache_subTaskList = new ArrayList<>();
            TActOuterTaskInfo subTask = new TActOuterTaskInfo();
            TActOuterTaskInfo.cache_subTaskList.add(subTask);
        }

        this.subTaskList = (ArrayList) stream.read(TActOuterTaskInfo.cache_subTaskList, 25, false);
        this.isClientReceive = stream.read(this.isClientReceive, 26, false);
    }

    /**
     * Writes fields in ascending tag order from 0 to 26. Numeric fields are always written. A null
     * string or list is skipped entirely, so its tag is absent and readFrom treats it as missing.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.actId, 0);
        stream.write(this.taskId, 1);
        if(this.taskName != null) {
            stream.write(this.taskName, 2);
        }

        stream.write(this.taskAttr, 3);
        stream.write(this.taskType, 4);
        stream.write(this.taskFrequency, 5);
        if(this.taskParams != null) {
            stream.write(this.taskParams, 6);
        }

        if(this.taskTarget != null) {
            stream.write(this.taskTarget, 7);
        }

        if(this.taskIcon != null) {
            stream.write(this.taskIcon, 8);
        }

        if(this.taskDesc != null) {
            stream.write(this.taskDesc, 9);
        }

        stream.write(this.isFinalTask, 10);
        if(this.prizeList != null) {
            stream.write(this.prizeList, 11);
        }

        stream.write(this.taskStatus, 12);
        stream.write(this.prizeStatus, 13);
        if(this.taskUrl != null) {
            stream.write(this.taskUrl, 14);
        }

        if(this.taskValue != null) {
            stream.write(this.taskValue, 15);
        }

        stream.write(this.actCount, 16);
        stream.write(this.taskCount, 17);
        stream.write(this.prizeCount, 18);
        stream.write(this.taskStartTime, 19);
        stream.write(this.taskEndTime, 20);
        stream.write(this.taskCanComplete, 21);
        stream.write(this.taskScope, 22);
        stream.write(this.isGroupTask, 23);
        stream.write(this.groupLogic, 24);
        // A null sub-task list leaves tag 25 out, while an empty non-null list is still written.
        if(this.subTaskList != null) {
            stream.write(this.subTaskList, 25);
        }

        // Tag 26 is the last one; readFrom stops after reading it, so a new field needs tag 27 on
        // both sides.
        stream.write(this.isClientReceive, 26);
    }

    /**
     * Serializes through writeTo into a fresh stream and stores the result as one byte array;
     * flags are not used. This single writeByteArray is matched by the single createByteArray in
     * CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
