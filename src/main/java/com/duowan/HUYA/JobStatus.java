/*
 * Holds a job description stored as a JSON string, together with an integer version and a status
 * code. These are encoded as a JCE struct with jobVersion, jobJson and statusCode under tags 0, 1
 * and 2. Parcel transport stores the whole JCE encoding as one byte array and rebuilds it through
 * readFrom, so the tag layout in writeTo and readFrom governs both forms.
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

public class JobStatus extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<JobStatus> CREATOR = new Parcelable.Creator<JobStatus>() {

        // Reverses writeToParcel: takes the stored byte array, decodes it with readFrom and
        // returns the new object.
        public JobStatus createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            JobStatus jobStatus = new JobStatus();
            jobStatus.readFrom(jceInputStream);
            return jobStatus;
        }

        public JobStatus[] newArray(int size) {
            return new JobStatus[size];
        }
    };
    /**
     * Marked nullable: the constructor accepts null, and writeTo then leaves tag 1 out.
     */
    @Nullable
    public String jobJson = "";
    public int jobVersion = 0;
    public int statusCode = 0;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public JobStatus() {
    }

    /**
     * Argument order differs from the field declaration order; it matches tags 0, 1 and 2.
     */
    public JobStatus(int jobVersion, String jobJson, int statusCode) {
        this.jobVersion = jobVersion;
        this.jobJson = jobJson;
        this.statusCode = statusCode;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Ints are written unconditionally, so tags 0 and 2 appear even when both values are 0.
        jceOutputStream.write(this.jobVersion, 0);
        String jobJson = this.jobJson;
        if (jobJson != null) {
            jceOutputStream.write(jobJson, 1);
        }
        jceOutputStream.write(this.statusCode, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field as the fallback for an absent tag. A missing tag
        // therefore keeps the old value instead of resetting it.
        this.jobVersion = jceInputStream.read(this.jobVersion, 0, false);
        this.jobJson = jceInputStream.readString(1, false);
        this.statusCode = jceInputStream.read(this.statusCode, 2, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JobStatus.class != obj.getClass()) {
            return false;
        }
        JobStatus jobStatus = (JobStatus) obj;
        // Compares the same three fields that hashCode combines, so equal objects get equal
        // hashes.
        if (JceUtil.equals(this.jobVersion, jobStatus.jobVersion) && JceUtil.equals(this.jobJson, jobStatus.jobJson) && JceUtil.equals(this.statusCode, jobStatus.statusCode)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.jobVersion), JceUtil.hashCode(this.jobJson), JceUtil.hashCode(this.statusCode)});
    }

    public String className() {
        return "HUYA.JobStatus";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JobStatus";
    }

    public void display(StringBuilder sb, int level) {
        // Output order follows tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.jobVersion, "jobVersion");
        jceDisplayer.display(this.jobJson, "jobJson");
        jceDisplayer.display(this.statusCode, "statusCode");
    }
}
