/*
 * Holds one user's progress on an activity task as a tagged JCE record: ids, status values,
 * counts, a value string and nested sub-task details. writeTo emits tags 0 to 7 and readFrom reads
 * them back as optional fields, so both must keep the same tag numbers. Parceling goes through the
 * same encoding: writeToParcel stores the JCE bytes as one array, and CREATOR decodes them with
 * readFrom.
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
 * equals, hashCode, display and both stream methods cover the same eight fields. Keep them in step
 * when adding a field.
 */
public class TActOuterUserTaskDetail extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<TActOuterUserTaskDetail> CREATOR;
    /**
     * Shared prototype for tag 7, built lazily with one empty detail so the stream decodes entries
     * as TActOuterUserTaskDetail.
     */
    public static ArrayList<TActOuterUserTaskDetail> cache_subTaskDetail;
    public int actId = 0;
    public int prizeCount = 0;
    public int prizeStatus = 0;
    @Nullable
    public ArrayList<TActOuterUserTaskDetail> subTaskDetail = null;
    public int taskCount = 0;
    public int taskId = 0;
    public int taskStatus = 0;
    @Nullable
    public String taskValue = "";

    public TActOuterUserTaskDetail() {
    }

    /**
     * The sub-detail list is stored by reference, so later changes the caller makes to it show up
     * here.
     */
    public TActOuterUserTaskDetail(int actId, int taskId, int taskStatus, int prizeStatus, String taskValue,
            int taskCount, int prizeCount, ArrayList<TActOuterUserTaskDetail> subTaskDetail) {
        this.actId = actId;
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.prizeStatus = prizeStatus;
        this.taskValue = taskValue;
        this.taskCount = taskCount;
        this.prizeCount = prizeCount;
        this.subTaskDetail = subTaskDetail;
    }

    static {
        // Reverses writeToParcel: it reads one byte array and decodes it into a default instance
        // through readFrom.
        CREATOR = new Creator<TActOuterUserTaskDetail>() {
            public TActOuterUserTaskDetail createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                TActOuterUserTaskDetail detail = new TActOuterUserTaskDetail();
                detail.readFrom(stream);
                return detail;
            }

            public TActOuterUserTaskDetail[] newArray(int size) {
                return new TActOuterUserTaskDetail[size];
            }
        };
    }

    /**
     * Returns null rather than throwing when cloning is refused.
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

    public String className() {
        return "ActTask.TActOuterUserTaskDetail";
    }

    /**
     * Reports 0 because the Parcel holds only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Appends the eight fields with labels in tag order at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.actId, "actId");
        displayer.display(this.taskId, "taskId");
        displayer.display(this.taskStatus, "taskStatus");
        displayer.display(this.prizeStatus, "prizeStatus");
        displayer.display(this.taskValue, "taskValue");
        displayer.display(this.taskCount, "taskCount");
        displayer.display(this.prizeCount, "prizeCount");
        displayer.display(this.subTaskDetail, "subTaskDetail");
    }

    /**
     * Requires exactly this class and all eight fields equal through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(TActOuterUserTaskDetail.class != o.getClass()) {
            return false;
        }

        TActOuterUserTaskDetail other = (TActOuterUserTaskDetail) o;
        // The negated chain is the ternary's condition, so one mismatched field makes the result
        // false.
        return !JceUtil.equals(this.actId, other.actId) || !JceUtil.equals(this.taskId, other.taskId) || !JceUtil.equals(this.taskStatus, other.taskStatus) || !JceUtil.equals(this.prizeStatus, other.prizeStatus) || !JceUtil.equals(this.taskValue, other.taskValue) || !JceUtil.equals(this.taskCount, other.taskCount) || !JceUtil.equals(this.prizeCount, other.prizeCount) || !JceUtil.equals(this.subTaskDetail, other.subTaskDetail) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.TActOuterUserTaskDetail";
    }

    /**
     * Combines the same eight fields that equals compares, keeping equal details at equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.actId),
            JceUtil.hashCode(this.taskId),
            JceUtil.hashCode(this.taskStatus),
            JceUtil.hashCode(this.prizeStatus),
            JceUtil.hashCode(this.taskValue),
            JceUtil.hashCode(this.taskCount),
            JceUtil.hashCode(this.prizeCount),
            JceUtil.hashCode(this.subTaskDetail)
        });
    }

    /**
     * All tags are optional. Numeric reads pass the current value as the fallback, so absent tags
     * keep their earlier values, while taskValue and the list take whatever the stream returns.
     */
    public void readFrom(JceInputStream stream) {
        this.actId = stream.read(this.actId, 0, false);
        this.taskId = stream.read(this.taskId, 1, false);
        this.taskStatus = stream.read(this.taskStatus, 2, false);
        this.prizeStatus = stream.read(this.prizeStatus, 3, false);
        this.taskValue = stream.readString(4, false);
        this.taskCount = stream.read(this.taskCount, 5, false);
        this.prizeCount = stream.read(this.prizeCount, 6, false);
        // The first call by any instance seeds the prototype; later calls reuse it.
        if(TActOuterUserTaskDetail.cache_subTaskDetail == null) {
            TActOuterUserTaskDetail.cache_subTaskDetail = new ArrayList<>();
            TActOuterUserTaskDetail subDetail = new TActOuterUserTaskDetail();
            TActOuterUserTaskDetail.cache_subTaskDetail.add(subDetail);
        }

        this.subTaskDetail = (ArrayList) stream.read(TActOuterUserTaskDetail.cache_subTaskDetail, 7, false);
    }

    /**
     * Tags go out in order from 0 to 7. A null taskValue or subTaskDetail is skipped, so its tag
     * is absent, which readFrom accepts because every read is optional.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.actId, 0);
        stream.write(this.taskId, 1);
        stream.write(this.taskStatus, 2);
        stream.write(this.prizeStatus, 3);
        if(this.taskValue != null) {
            stream.write(this.taskValue, 4);
        }

        stream.write(this.taskCount, 5);
        stream.write(this.prizeCount, 6);
        if(this.subTaskDetail != null) {
            stream.write(this.subTaskDetail, 7);
        }
    }

    /**
     * Wraps the JCE encoding in one Parcel byte array, which CREATOR reads back with
     * createByteArray; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
