/*
 * Holds a reply made of a result code, a message and a map from job key to JobStatus, encoded as a
 * JCE struct under tags 0 to 2 and made Parcelable by wrapping that encoding in a byte array.
 * readFrom relies on a static template map, built once and shared by every instance, to tell the
 * stream which key and value types to decode for tag 2. writeTo omits null fields, so readers see
 * those tags as absent.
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

public class GetProcessJobRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array written by writeToParcel into a fresh instance through
     * readFrom, so missing optional tags fall back to the field defaults.
     */
    public static final Parcelable.Creator<GetProcessJobRsp> CREATOR = new Parcelable.Creator<GetProcessJobRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetProcessJobRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetProcessJobRsp getProcessJobRsp = new GetProcessJobRsp();
            getProcessJobRsp.readFrom(jceInputStream);
            return getProcessJobRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetProcessJobRsp[] newArray(int size) {
            return new GetProcessJobRsp[size];
        }
    };
    /**
     * This is a template: its one entry pairs an empty-string key with a blank JobStatus so the
     * decoder knows the map's element types, and readFrom assigns the read's return value to the
     * field.
     */
    public static Map<String, JobStatus> cache_jobKey2JobStatus;
    public int ret = 0;
    @Nullable
    public String msg = "succ";
    @Nullable
    public Map<String, JobStatus> jobKey2JobStatus = null;

    public GetProcessJobRsp() {
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.jobKey2JobStatus, "jobKey2JobStatus");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetProcessJobRsp.class != obj.getClass()) {
            return false;
        }
        GetProcessJobRsp getProcessJobRsp = (GetProcessJobRsp) obj;
        return JceUtil.equals(this.ret, getProcessJobRsp.ret) && JceUtil.equals(this.msg, getProcessJobRsp.msg) && JceUtil.equals(this.jobKey2JobStatus, getProcessJobRsp.jobKey2JobStatus);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetProcessJobRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.jobKey2JobStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // ret keeps its current value as the default when tag 0 is absent; on a fresh instance
        // that value is 0.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        // Builds the shared template lazily on the first decode; later calls reuse it.
        if (cache_jobKey2JobStatus == null) {
            cache_jobKey2JobStatus = new HashMap<>();
            JobStatus jobStatus = new JobStatus();
            cache_jobKey2JobStatus.put("", jobStatus);
        }
        // The cast is unchecked; the element types come from the template's entry.
        this.jobKey2JobStatus = (Map) jceInputStream.read(cache_jobKey2JobStatus, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        // A null map writes no tag 2 at all, so readers see that field as absent.
        Map<String, JobStatus> jobKey2JobStatus = this.jobKey2JobStatus;
        if (jobKey2JobStatus != null) {
            jceOutputStream.write(jobKey2JobStatus, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetProcessJobRsp(int ret, String msg, Map<String, JobStatus> jobKey2JobStatus) {
        this.ret = ret;
        this.msg = msg;
        this.jobKey2JobStatus = jobKey2JobStatus;
    }

    public String className() {
        return "HUYA.GetProcessJobRsp";
    }
}
